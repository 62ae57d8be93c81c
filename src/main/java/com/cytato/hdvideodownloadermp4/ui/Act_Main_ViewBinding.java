/*
 * Wires Act_Main's views by hand in the ButterKnife pattern: the constructor looks up each
 * required view in the given root, stores it in the activity's fields and gives the three buttons
 * one shared click listener, and unbind undoes all of it. The binding must be made after the
 * layout is set and unbound at most once.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds Act_Main's tab container, tab grid and drawer, and routes the grid's new-tab, back and clear-all buttons to
 * cliclView.
 */
public class Act_Main_ViewBinding implements Unbinder {
    public Act_Main target;
    public View newTabView;
    public View backView;
    public View clearView;

    public Act_Main_ViewBinding(Act_Main target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    public Act_Main_ViewBinding(final Act_Main target, View source) {
        this.target = target;
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.gs, "field 'mTabView'", FrameLayout.class);
        target.mRvTab = Utils.findRequiredViewAsType(source, R.id.nc, "field 'mRvTab'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        // One debouncing listener serves all three buttons, so a tap that follows another too
        // quickly is dropped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cliclView(v);
            }
        };
        newTabView = Utils.findRequiredView(source, R.id.ic, "method 'cliclView'");
        newTabView.setOnClickListener(click);
        backView = Utils.findRequiredView(source, R.id.f516if, "method 'cliclView'");
        backView.setOnClickListener(click);
        clearView = Utils.findRequiredView(source, R.id.iq, "method 'cliclView'");
        clearView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        Act_Main target = this.target;
        if (target == null) {
            // A second unbind fails here instead of touching cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTabView = null;
        target.mRvTab = null;
        target.navigationView = null;
        newTabView.setOnClickListener(null);
        newTabView = null;
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
