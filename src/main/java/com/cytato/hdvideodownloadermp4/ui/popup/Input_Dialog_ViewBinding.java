/*
 * Binds Input_Dialog's edit field and send label to views found by id in the content view, and
 * nulls them on unbind. Input_Dialog reads mTvSend right after setContentView(), so these fields
 * must be bound by then, and a second unbind() throws.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Input_Dialog_ViewBinding implements Unbinder {
  public Input_Dialog target;

  public Input_Dialog_ViewBinding(Input_Dialog target, View source) {
    this.target = target;

    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEdInput'", EditText.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mTvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    Input_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdInput = null;
    target.mTvSend = null;
  }
}
