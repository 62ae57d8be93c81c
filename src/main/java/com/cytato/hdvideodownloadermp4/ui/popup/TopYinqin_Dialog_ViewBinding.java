/*
 * Implements the ButterKnife binding for TopYinqin_Dialog. It fills the dialog's frame field and
 * its six icon fields from the inflated layout, and it attaches debouncing click listeners to the
 * YouTube frame and the five engine rows, each passing the tap to clickView. The row views are
 * kept only in this class, because the dialog has no fields for them, so that unbind can remove
 * their listeners later. unbind nulls the dialog's fields and removes all six listeners, and it
 * may be called only once.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class TopYinqin_Dialog_ViewBinding implements Unbinder {
  public TopYinqin_Dialog target;

  /**
   * Each of the six view fields holds a click listener that unbind removes.
   */
  public View flYoutubeView;

  public View googleView;

  public View bingView;

  public View duckgoView;

  public View yahooView;

  public View baiduView;

  public TopYinqin_Dialog_ViewBinding(TopYinqin_Dialog target, View source) {
    this.target = target;

    View flYoutubeView;
    // fl_youtube is both a field and a click target, so it is looked up once and then cast to
    // FrameLayout; a missing id throws IllegalStateException.
    flYoutubeView = Utils.findRequiredView(source, R.id.fl_youtube, "field 'mFlYoutube' and method 'clickView'");
    target.mFlYoutube = Utils.castView(flYoutubeView, R.id.fl_youtube, "field 'mFlYoutube'", FrameLayout.class);
    this.flYoutubeView = flYoutubeView;
    flYoutubeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The icons are only displayed: they get no listeners, and showPopupWindow switches their
    // visibility.
    target.mIvBaidu = Utils.findRequiredViewAsType(source, R.id.iv_baidu, "field 'mIvBaidu'", ImageView.class);
    target.mIvBing = Utils.findRequiredViewAsType(source, R.id.iv_bing, "field 'mIvBing'", ImageView.class);
    target.mIvDuckgo = Utils.findRequiredViewAsType(source, R.id.iv_duckgo, "field 'mIvDuckgo'", ImageView.class);
    target.mIvGoogle = Utils.findRequiredViewAsType(source, R.id.iv_google, "field 'mIvGoogle'", ImageView.class);
    target.mIvYahoo = Utils.findRequiredViewAsType(source, R.id.iv_yahoo, "field 'mIvYahoo'", ImageView.class);
    target.mIvYoutube = Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'mIvYoutube'", ImageView.class);

    View googleView;
    // The rows are needed only for their clicks, so they are found as plain views and not stored
    // in the dialog.
    googleView = Utils.findRequiredView(source, R.id.ll_google, "method 'clickView'");
    this.googleView = googleView;
    googleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });

    View bingView;
    bingView = Utils.findRequiredView(source, R.id.ll_bing, "method 'clickView'");
    this.bingView = bingView;
    bingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });

    View duckgoView;
    duckgoView = Utils.findRequiredView(source, R.id.ll_duckgo, "method 'clickView'");
    this.duckgoView = duckgoView;
    duckgoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });

    View yahooView;
    yahooView = Utils.findRequiredView(source, R.id.ll_yahoo, "method 'clickView'");
    this.yahooView = yahooView;
    yahooView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });

    View baiduView;
    baiduView = Utils.findRequiredView(source, R.id.ll_baidu, "method 'clickView'");
    this.baiduView = baiduView;
    baiduView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopYinqin_Dialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlYoutube = null;
    target.mIvBaidu = null;
    target.mIvBing = null;
    target.mIvDuckgo = null;
    target.mIvGoogle = null;
    target.mIvYahoo = null;
    target.mIvYoutube = null;

    // Removing the listeners keeps stale taps from reaching clickView after the dialog's fields
    // are nulled.
    flYoutubeView.setOnClickListener(null);
    flYoutubeView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    bingView.setOnClickListener(null);
    bingView = null;
    duckgoView.setOnClickListener(null);
    duckgoView = null;
    yahooView.setOnClickListener(null);
    yahooView = null;
    baiduView.setOnClickListener(null);
    baiduView = null;
  }
}
