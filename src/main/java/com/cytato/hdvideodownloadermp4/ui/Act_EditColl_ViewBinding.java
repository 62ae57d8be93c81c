/*
 * Binds the two text fields and the top bar of Act_EditColl by id and type, and nulls them on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.view.Base_TopBar;

public class Act_EditColl_ViewBinding implements Unbinder {
  public Act_EditColl target;

  public Act_EditColl_ViewBinding(Act_EditColl target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view has the wrong type.
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.f0, "field 'mEtAddress'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.f3, "field 'mEtName'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.q6, "field 'mToolbar'", Base_TopBar.class);
  }

  @Override
  public void unbind() {
    Act_EditColl target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAddress = null;
    target.mEtName = null;
    target.mToolbar = null;
  }
}
