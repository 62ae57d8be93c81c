/*
 * Fills the four text fields of Clear_Dialog from its inflated popup view and empties them on
 * unbind. Clear_Dialog gets one through ButterKnife.bind() in createContentView() and calls
 * unbind() from onDestroy(); after that the fields are null, so setContent() skips them.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Clear_Dialog_ViewBinding implements Unbinder {
  public Clear_Dialog target;

  public Clear_Dialog_ViewBinding(Clear_Dialog target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the source view or is not a TextView.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.qn, "field 'mTvCancel'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.r3, "field 'mTvMsg'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.re, "field 'mTvSave'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.rp, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Clear_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvMsg = null;
    target.mTvSave = null;
    target.mTvTitle = null;
  }
}
