/*
 * Binds the views of an inflated TabFragment layout to that fragment's fields and routes their
 * taps to it. The constructor looks up each required view by id in the given root and casts it to
 * the field's type. For each clickable view, it also keeps the view in this binder and installs a
 * debounced listener that calls target.clickView with the tapped view. unbind() reverses all of
 * this: it nulls every field it set on the fragment, detaches every listener it installed and
 * drops its own view references. The binder must be built after the layout is inflated, and
 * unbind() may run only once.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.view.CircleCardView;
import com.cytato.hdvideodownloadermp4.view.MaskView;
import com.cytato.hdvideodownloadermp4.view.MovableFloatingActionButton;
import com.cytato.hdvideodownloadermp4.view.ShineView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the fragment and the clickable views between construction and unbind(); the caller keeps
 * it as an Unbinder and calls unbind() once when the views go away.
 */
public class TabFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here as its "already cleared"
     * marker.
     */
    public TabFragment target;
    /**
     * This field and the ones below keep only views that received a click listener, so unbind()
     * can detach each one; views bound without a click method are not stored on the binder.
     */
    public View mBackView;
    public View mDownloadStatusView;
    public View mFenyeView;
    public View mHomeView;
    public View mInputViewClick;
    public View mIvDownloadView;
    public View mIvRefreshView;
    public View mIvserchView;
    public View mIvyinqinView;
    public View mJiaochengClickView;
    public View ivMenuView;
    public View mYinqinView;
    public View pageMenuView;
    public View clearSearchView;
    public View clearHistoryView;
    public View downloadView;

    /**
     * source must be the inflated root holding every id used below; if an id is missing,
     * Butterknife throws IllegalStateException, and the quoted description names the field or
     * method in that message.
     */
    public TabFragment_ViewBinding(final TabFragment target, View source) {
        this.target = target;
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cw, "field 'cardView'", CircleCardView.class);
        target.clView = Utils.findRequiredViewAsType(source, R.id.di, "field 'clView'", CoordinatorLayout.class);
        // Clickable views are looked up as plain Views first, because the same object is needed
        // twice: cast for the fragment field, and uncast for the listener and for this binder's
        // field.
        View view = Utils.findRequiredView(source, R.id.f516if, "field 'mBack' and method 'clickView'");
        // castView throws if the view in the layout is not an ImageView, so the field type and the
        // layout's view class must agree.
        target.mBack = Utils.castView(view, R.id.f516if, "field 'mBack'", ImageView.class);
        this.mBackView = view;
        // Butterknife's debouncing listener ignores a second click that comes before the first has
        // been reset on the main thread, so a fast double tap gives a single clickView call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor passes its own view to the same clickView
                // method, so that view is the only thing telling clickView which control was
                // tapped.
                target.clickView(v);
            }
        });
        target.mBarView = Utils.findRequiredViewAsType(source, R.id.c8, "field 'mBarView'", AppBarLayout.class);
        View downloadStatus = Utils.findRequiredView(source, R.id.iv, "field 'mDownloadStatus' and method 'clickView'");
        // The layout's view must be a MovableFloatingActionButton or a subclass of it, or the cast
        // fails at bind time.
        target.mDownloadStatus = Utils.castView(downloadStatus, R.id.iv, "field 'mDownloadStatus'", MovableFloatingActionButton.class);
        this.mDownloadStatusView = downloadStatus;
        downloadStatus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.mEtView = Utils.findRequiredViewAsType(source, R.id.f4, "field 'mEtView'", EditText.class);
        View fenyeButton = Utils.findRequiredView(source, R.id.iu, "field 'mFenye' and method 'clickView'");
        target.mFenye = Utils.castView(fenyeButton, R.id.iu, "field 'mFenye'", ImageView.class);
        this.mFenyeView = fenyeButton;
        fenyeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.mHisBg = Utils.findRequiredViewAsType(source, R.id.dc, "field 'mHisBg'", ConstraintLayout.class);
        View homeButton = Utils.findRequiredView(source, R.id.ix, "field 'mHome' and method 'clickView'");
        target.mHome = Utils.castView(homeButton, R.id.ix, "field 'mHome'", ImageView.class);
        this.mHomeView = homeButton;
        homeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View inputText = Utils.findRequiredView(source, R.id.rq, "field 'mInputView' and method 'clickView'");
        target.mInputView = Utils.castView(inputText, R.id.rq, "field 'mInputView'", TextView.class);
        // The field name breaks the pattern of the others but does the same job: it keeps the
        // clickable view so unbind() can remove its listener.
        this.mInputViewClick = inputText;
        inputText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.mIvAni = Utils.findRequiredViewAsType(source, R.id.id, "field 'mIvAni'", ImageView.class);
        target.mIvAnquan = Utils.findRequiredViewAsType(source, R.id.ie, "field 'mIvAnquan'", ImageView.class);
        View ivDownload = Utils.findRequiredView(source, R.id.ir, "field 'mIvDownload' and method 'clickView'");
        target.mIvDownload = Utils.castView(ivDownload, R.id.ir, "field 'mIvDownload'", ImageView.class);
        this.mIvDownloadView = ivDownload;
        ivDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View downloadButton = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'clickView'");
        target.download = Utils.castView(downloadButton, R.id.download, "field 'download'", ImageView.class);
        this.downloadView = downloadButton;
        downloadButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View refreshButton = Utils.findRequiredView(source, R.id.j7, "field 'mIvRefresh' and method 'clickView'");
        target.mIvRefresh = Utils.castView(refreshButton, R.id.j7, "field 'mIvRefresh'", ImageView.class);
        this.mIvRefreshView = refreshButton;
        refreshButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View searchButton = Utils.findRequiredView(source, R.id.j8, "field 'mIvserch' and method 'clickView'");
        target.mIvserch = Utils.castView(searchButton, R.id.j8, "field 'mIvserch'", ImageView.class);
        this.mIvserchView = searchButton;
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View ivYinqin = Utils.findRequiredView(source, R.id.j9, "field 'mIvyinqin' and method 'clickView'");
        target.mIvyinqin = Utils.castView(ivYinqin, R.id.j9, "field 'mIvyinqin'", ImageView.class);
        this.mIvyinqinView = ivYinqin;
        ivYinqin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View jiaochengButton = Utils.findRequiredView(source, R.id.h9, "field 'mJiaochengView' and method 'clickView'");
        target.mJiaochengView = Utils.castView(jiaochengButton, R.id.h9, "field 'mJiaochengView'", FrameLayout.class);
        this.mJiaochengClickView = jiaochengButton;
        jiaochengButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.mMaskGroup = Utils.findRequiredViewAsType(source, R.id.de, "field 'mMaskGroup'", ConstraintLayout.class);
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.ki, "field 'mMaskView'", MaskView.class);
        // These views are bound without a type check, so any view class in the layout is accepted.
        target.mRedView = Utils.findRequiredView(source, R.id.s8, "field 'mRedView'");
        target.mRvHis = Utils.findRequiredViewAsType(source, R.id.n8, "field 'mRvHis'", RecyclerView.class);
        target.mRvLianxiang = Utils.findRequiredViewAsType(source, R.id.n_, "field 'mRvLianxiang'", RecyclerView.class);
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.nb, "field 'mRvSearch'", RecyclerView.class);
        target.mTouchView = Utils.findRequiredView(source, R.id.s_, "field 'mTouchView'");
        View menuButton = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'clickView'");
        target.iv_menu = Utils.castView(menuButton, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
        this.ivMenuView = menuButton;
        menuButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View yinqinButton = Utils.findRequiredView(source, R.id.jj, "field 'mYinqin' and method 'clickView'");
        target.mYinqin = Utils.castView(yinqinButton, R.id.jj, "field 'mYinqin'", ImageView.class);
        this.mYinqinView = yinqinButton;
        yinqinButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.motionView = Utils.findRequiredViewAsType(source, R.id.kf, "field 'motionView'", MotionLayout.class);
        target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.nd, "field 'rvTuijian'", RecyclerView.class);
        target.rvTuijian2 = Utils.findRequiredViewAsType(source, R.id.ne, "field 'rvTuijian2'", RecyclerView.class);
        target.shineView = Utils.findRequiredViewAsType(source, R.id.o4, "field 'shineView'", ShineView.class);
        target.viewBar = Utils.findRequiredView(source, R.id.s1, "field 'viewBar'");
        // The last three views are bound only for their click method, with no field on the
        // fragment, so this binder is the only place that holds them.
        View pageMenuButton = Utils.findRequiredView(source, R.id.io, "method 'clickView'");
        this.pageMenuView = pageMenuButton;
        pageMenuButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View clearSearchButton = Utils.findRequiredView(source, R.id.qp, "method 'clickView'");
        this.clearSearchView = clearSearchButton;
        clearSearchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View clearHistoryButton = Utils.findRequiredView(source, R.id.qq, "method 'clickView'");
        this.clearHistoryView = clearHistoryButton;
        clearHistoryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    /**
     * Can be called once; a second call finds target already null and throws.
     */
    @Override
    public void unbind() {
        TabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a later call fails at the check above instead
        // of running the cleanup twice.
        this.target = null;
        target.cardView = null;
        target.clView = null;
        target.mBack = null;
        target.mBarView = null;
        target.mDownloadStatus = null;
        target.mEtView = null;
        target.mFenye = null;
        target.mHisBg = null;
        target.mHome = null;
        target.mInputView = null;
        target.mIvAni = null;
        target.mIvAnquan = null;
        target.mIvDownload = null;
        target.download = null;
        target.mIvRefresh = null;
        target.mIvserch = null;
        target.mIvyinqin = null;
        target.mJiaochengView = null;
        target.mMaskGroup = null;
        target.mMaskView = null;
        target.mRedView = null;
        target.mRvHis = null;
        target.mRvLianxiang = null;
        target.mRvSearch = null;
        target.mTouchView = null;
        target.iv_menu = null;
        target.mYinqin = null;
        target.motionView = null;
        target.rvTuijian = null;
        target.rvTuijian2 = null;
        target.shineView = null;
        target.viewBar = null;
        // Each anonymous listener captured the fragment, so removing it stops the view from
        // keeping the fragment reachable; the views that only had a click method are cleared in
        // the same way below.
        this.mBackView.setOnClickListener(null);
        this.mBackView = null;
        this.mDownloadStatusView.setOnClickListener(null);
        this.mDownloadStatusView = null;
        this.mFenyeView.setOnClickListener(null);
        this.mFenyeView = null;
        this.mHomeView.setOnClickListener(null);
        this.mHomeView = null;
        this.mInputViewClick.setOnClickListener(null);
        this.mInputViewClick = null;
        this.mIvDownloadView.setOnClickListener(null);
        this.mIvDownloadView = null;
        this.downloadView.setOnClickListener(null);
        this.downloadView = null;
        this.mIvRefreshView.setOnClickListener(null);
        this.mIvRefreshView = null;
        this.mIvserchView.setOnClickListener(null);
        this.mIvserchView = null;
        this.mIvyinqinView.setOnClickListener(null);
        this.mIvyinqinView = null;
        this.mJiaochengClickView.setOnClickListener(null);
        this.mJiaochengClickView = null;
        this.ivMenuView.setOnClickListener(null);
        this.ivMenuView = null;
        this.mYinqinView.setOnClickListener(null);
        this.mYinqinView = null;
        this.pageMenuView.setOnClickListener(null);
        this.pageMenuView = null;
        this.clearSearchView.setOnClickListener(null);
        this.clearSearchView = null;
        this.clearHistoryView.setOnClickListener(null);
        this.clearHistoryView = null;
    }
}
