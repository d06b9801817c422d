/*
 * Assigns MessageCenterActivity's refreshable message list and top bar from the source by id.
 * unbind nulls both fields and detaches the target.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.ReFlashListView;
import com.ixnevio.baobei.util.TopBar;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  public MessageCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListview = finder.findRequiredViewAsType(source, R.id.lv_message, "field 'mListview'", ReFlashListView.class);
    target.mTopBar = finder.findRequiredViewAsType(source, R.id.navigation, "field 'mTopBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;
    target.mTopBar = null;

    this.target = null;
  }
}
