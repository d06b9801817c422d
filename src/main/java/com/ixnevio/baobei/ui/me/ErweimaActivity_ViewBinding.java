/*
 * Looks up ErweimaActivity's top bar, QR image and round avatar view by id in the source and
 * assigns them to the activity's fields. unbind nulls them again and detaches the target.
 */
package com.ixnevio.baobei.ui.me;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.RoundImageView;
import com.ixnevio.baobei.util.TopBar;

public class ErweimaActivity_ViewBinding<T extends ErweimaActivity> implements Unbinder {
  protected T target;

  public ErweimaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.imgErweima = finder.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.imgHead = finder.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;
    target.imgErweima = null;
    target.imgHead = null;

    this.target = null;
  }
}
