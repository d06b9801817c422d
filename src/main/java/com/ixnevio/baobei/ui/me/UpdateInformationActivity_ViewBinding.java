/*
 * Binds UpdateInformationActivity's top bar, round avatar image and name text, plus the head and
 * name rows whose debounced clicks both go to the activity's onClick; unbind nulls every field,
 * detaches both listeners and throws if it runs twice.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.RoundImageView;
import com.ixnevio.baobei.util.TopBar;

public class UpdateInformationActivity_ViewBinding<T extends UpdateInformationActivity> implements Unbinder {
  protected T target;

  private View lineHeadView;
  private View lineUpateNameView;

  /**
   * The listeners capture this final constructor argument rather than the field, so only removing
   * them in unbind stops clicks from reaching the activity.
   */
  public UpdateInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.imageCustom = finder.findRequiredViewAsType(source, R.id.image_custom, "field 'imageCustom'", RoundImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the field and the listener; if lineHead is missing this throws before
    // the later views are bound.
    view = finder.findRequiredView(source, R.id.lineHead, "field 'lineHead' and method 'onClick'");
    target.lineHead = finder.castView(view, R.id.lineHead, "field 'lineHead'", LinearLayout.class);
    lineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineUpateName, "field 'lineUpateName' and method 'onClick'");
    target.lineUpateName = finder.castView(view, R.id.lineUpateName, "field 'lineUpateName'", LinearLayout.class);
    lineUpateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;
    target.imageCustom = null;
    target.tvName = null;
    target.lineHead = null;
    target.lineUpateName = null;

    // Uses the binding's own view references, which the field nulling above does not touch.
    lineHeadView.setOnClickListener(null);
    lineHeadView = null;
    lineUpateNameView.setOnClickListener(null);
    lineUpateNameView = null;

    this.target = null;
  }
}
