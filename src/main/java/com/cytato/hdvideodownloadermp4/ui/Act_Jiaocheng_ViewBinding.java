/*
 * Binds Act_Jiaocheng's four views by id and wires the close, previous and next views to its
 * clickView through debouncing click listeners. The three clickable views are kept so unbind can
 * detach their listeners. Unbind nulls every bound field, removes those listeners, and throws if
 * called twice.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Act_Jiaocheng_ViewBinding implements Unbinder {
  public Act_Jiaocheng target;

  /**
   * Held only so unbind can remove the click listener from each clickable view.
   */
  public View icCloseView;
  public View prevView;
  public View nextView;

  public Act_Jiaocheng_ViewBinding(final Act_Jiaocheng target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'ic_close' and method 'clickView'");
    target.ic_close = Utils.castView(view, R.id.ic_close, "field 'ic_close'", ImageView.class);
    icCloseView = view;
    // DebouncingOnClickListener drops quick repeat clicks before calling clickView with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.j6, "field 'mIvpre' and method 'clickView'");
    target.mIvpre = Utils.castView(view, R.id.j6, "field 'mIvpre'", ImageView.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r7, "field 'mNextView' and method 'clickView'");
    target.mNextView = Utils.castView(view, R.id.r7, "field 'mNextView'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The pager is bound with no listener, so there is none to remove.
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.s7, "field 'mPagerView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Act_Jiaocheng target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_close = null;
    target.mIvpre = null;
    target.mNextView = null;
    target.mPagerView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity referenced.
    icCloseView.setOnClickListener(null);
    icCloseView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
