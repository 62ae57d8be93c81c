/*
 * Binds the title bar's eight view fields by id from the source view. It attaches debounced click
 * listeners to the left icon, right icon, left text and right text, and each listener forwards to
 * the target's onViewClicked. Those four views are kept in fields so unbind can detach their
 * listeners after nulling every bound field.
 */
package com.cytato.hdvideodownloadermp4.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Base_TopBar_ViewBinding implements Unbinder {
  public Base_TopBar target;

  /**
   * The four view fields hold the clickable views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  public View viewLeftIcon;

  public View viewRightIcon;

  public View viewLeftText;

  public View viewRightText;

  public Base_TopBar_ViewBinding(final Base_TopBar target, View source) {
    this.target = target;

    View view;
    target.mDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ii, "field 'mDownloadIcon'", ImageView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    // castView then enforces the ImageView type.
    view = Utils.findRequiredView(source, R.id.ij, "field 'mIvLeftIcon' and method 'onViewClicked'");
    target.mIvLeftIcon = Utils.castView(view, R.id.ij, "field 'mIvLeftIcon'", ImageView.class);
    viewLeftIcon = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // forwards the clicked view so onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ik, "field 'mIvRightIcon' and method 'onViewClicked'");
    target.mIvRightIcon = Utils.castView(view, R.id.ik, "field 'mIvRightIcon'", ImageView.class);
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.n0, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qj, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.qj, "field 'mTvLeft'", TextView.class);
    viewLeftText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMidTitle = Utils.findRequiredViewAsType(source, R.id.qk, "field 'mTvMidTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ql, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.ql, "field 'mTvRight'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, since the status spacer needs only View methods.
    target.mViewStatus = Utils.findRequiredView(source, R.id.s1, "field 'mViewStatus'");
  }

  @Override
  public void unbind() {
    Base_TopBar target = this.target;
    // The target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadIcon = null;
    target.mIvLeftIcon = null;
    target.mIvRightIcon = null;
    target.mRootView = null;
    target.mTvLeft = null;
    target.mTvMidTitle = null;
    target.mTvRight = null;
    target.mViewStatus = null;

    // Removing the anonymous listeners stops these views from keeping a reference to the title bar
    // through the listeners.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}
