/*
 * Implements the ButterKnife binding for NoVideo_Dialog. The constructor finds each required view
 * in the inflated layout, stores it in the dialog's fields and sends taps on Cancel and OK to
 * clickView through debouncing listeners. unbind undoes this by nulling the dialog's fields and
 * removing both listeners, and it may be called only once.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class NoVideo_Dialog_ViewBinding implements Unbinder {
  public NoVideo_Dialog target;

  /**
   * Kept so that unbind can remove the click listener from the Cancel view.
   */
  public View cancelView;

  public View okView;

  public NoVideo_Dialog_ViewBinding(NoVideo_Dialog target, View source) {
    this.target = target;

    View cancelView;
    // Throws IllegalStateException naming the field if the layout lacks this id, so the layout and
    // the dialog must stay in step.
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'clickView'");
    target.mCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    this.cancelView = cancelView;
    // DebouncingOnClickListener drops rapid repeat taps before they reach clickView.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The close icon gets no listener here; createContentView gives it its dismiss handler.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'mDown'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTvTip2'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    View okView;
    okView = Utils.findRequiredView(source, R.id.tv_ok, "field 'mok' and method 'clickView'");
    target.mok = Utils.castView(okView, R.id.tv_ok, "field 'mok'", TextView.class);
    this.okView = okView;
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoVideo_Dialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mClose = null;
    target.mDown = null;
    target.mProgress = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mTvTitle = null;
    target.mok = null;

    // Removing the listeners stops late taps from calling into a dialog whose view fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
