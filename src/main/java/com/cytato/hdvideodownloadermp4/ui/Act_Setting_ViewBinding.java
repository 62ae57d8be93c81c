/*
 * Binds the settings screen's views to an Act_Setting instance and later releases them. The
 * constructor finds three SwitchButton views and one TextView in the given root view and stores
 * them in the activity's fields. It then finds eleven clickable views, keeps each one in a field,
 * and sends every click to the activity's single clickView method through a debouncing listener.
 * unbind undoes all of this, and target acts as the "still bound" flag, so a second unbind call
 * fails instead of quietly doing nothing.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;
import com.kyleduo.switchbutton.SwitchButton;

public class Act_Setting_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. It is set to null by unbind, and that null is
     * how a repeated unbind is detected.
     */
    public Act_Setting target;
    /**
     * Each of these fields holds the view found under the matching R.id in the constructor. They
     * are kept only so that unbind can detach the click listener it set on each one.
     */
    public View hcView;
    public View gvView;
    public View hView;
    public View k7View;
    public View h0View;
    public View h2View;
    public View h1View;
    public View h9View;
    public View h9ShraeView;
    public View haView;
    public View heView;

    public Act_Setting_ViewBinding(final Act_Setting activity, View source) {
        this.target = activity;
        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the requested class. The quoted text names the field in that exception's message.
        activity.mSbAdBlock = Utils.findRequiredViewAsType(source, R.id.ni, "field 'mSbAdBlock'", SwitchButton.class);
        activity.mSbSavePass = Utils.findRequiredViewAsType(source, R.id.nj, "field 'mSbSavePass'", SwitchButton.class);
        activity.mSbWifi = Utils.findRequiredViewAsType(source, R.id.nk, "field 'mSbWifi'", SwitchButton.class);
        activity.mTvYinqin = Utils.findRequiredViewAsType(source, R.id.rt, "field 'mTvYinqin'", TextView.class);
        View hcClickView = Utils.findRequiredView(source, R.id.hc, "method 'clickView'");
        this.hcView = hcClickView;
        // DebouncingOnClickListener ignores further clicks until the main thread has gone round
        // once more. A fast double tap on any bound view therefore reaches clickView only once.
        hcClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call the same clickView method. The activity must therefore
                // tell the views apart by v's id.
                activity.clickView(v);
            }
        });
        View gvClickView = Utils.findRequiredView(source, R.id.gv, "method 'clickView'");
        this.gvView = gvClickView;
        gvClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View hClickView = Utils.findRequiredView(source, R.id.h_, "method 'clickView'");
        this.hView = hClickView;
        hClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View k7ClickView = Utils.findRequiredView(source, R.id.k7, "method 'clickView'");
        this.k7View = k7ClickView;
        k7ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View h0ClickView = Utils.findRequiredView(source, R.id.h0, "method 'clickView'");
        this.h0View = h0ClickView;
        h0ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View h2ClickView = Utils.findRequiredView(source, R.id.h2, "method 'clickView'");
        this.h2View = h2ClickView;
        h2ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View h1ClickView = Utils.findRequiredView(source, R.id.h1, "method 'clickView'");
        this.h1View = h1ClickView;
        h1ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View h9ClickView = Utils.findRequiredView(source, R.id.h9, "method 'clickView'");
        this.h9View = h9ClickView;
        h9ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View h9ShraeClickView = Utils.findRequiredView(source, R.id.h9_shrae, "method 'clickView'");
        this.h9ShraeView = h9ShraeClickView;
        h9ShraeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View haClickView = Utils.findRequiredView(source, R.id.ha, "method 'clickView'");
        this.haView = haClickView;
        haClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
        View heClickView = Utils.findRequiredView(source, R.id.he, "method 'clickView'");
        this.heView = heClickView;
        heClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so any later call finds null and throws.
        Act_Setting target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSbAdBlock = null;
            target.mSbSavePass = null;
            target.mSbWifi = null;
            target.mTvYinqin = null;
            // Each listener captures activity. Detaching it before dropping the view stops a view
            // that outlives this binding from keeping the activity reachable.
            this.hcView.setOnClickListener(null);
            this.hcView = null;
            this.gvView.setOnClickListener(null);
            this.gvView = null;
            this.hView.setOnClickListener(null);
            this.hView = null;
            this.k7View.setOnClickListener(null);
            this.k7View = null;
            this.h0View.setOnClickListener(null);
            this.h0View = null;
            this.h2View.setOnClickListener(null);
            this.h2View = null;
            this.h1View.setOnClickListener(null);
            this.h1View = null;
            this.h9View.setOnClickListener(null);
            this.h9View = null;
            this.h9ShraeView.setOnClickListener(null);
            this.h9ShraeView = null;
            this.haView.setOnClickListener(null);
            this.haView = null;
            this.heView.setOnClickListener(null);
            this.heView = null;
            return;
        }
    }
}
