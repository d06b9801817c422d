/*
 * Fills MainActivity's indicator and pager fields from the layout in the constructor and nulls
 * them in unbind, which can run only once.
 */
package com.ixnevio.baobei.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.tabmain_indicator, "field 'mIndicator'", FixedIndicatorView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.tabmain_viewPager, "field 'mViewPager'", SViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
