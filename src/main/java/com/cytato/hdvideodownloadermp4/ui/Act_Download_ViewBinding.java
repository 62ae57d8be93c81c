/*
 * Binds two views of Act_Download, the pager and the top bar, from an inflated view, and clears
 * them again on unbind. Each lookup is required and type-checked, so a missing or mismatched view
 * fails in the constructor rather than later.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.view.Base_TopBar;

public class Act_Download_ViewBinding implements Unbinder {
    public Act_Download target;

    public Act_Download_ViewBinding(Act_Download target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.s7 is absent or not a ViewPager; the string names
        // the field in that error.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.s7, "field 'mPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.q6, "field 'mToolbar'", Base_TopBar.class);
    }

    @Override
    public void unbind() {
        Act_Download target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mToolbar = null;
    }
}
