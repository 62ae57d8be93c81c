/*
 * Implements the ButterKnife binding for Yinqin_Dialog: it fills the radio group, the YouTube
 * button and the two text buttons from the inflated layout, and unbind sets them back to null. It
 * attaches no listeners, because the dialog sets up Cancel and Save itself, and unbind throws if
 * it is called a second time.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Yinqin_Dialog_ViewBinding implements Unbinder {
  public Yinqin_Dialog target;

  public Yinqin_Dialog_ViewBinding(Yinqin_Dialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id.
    target.mRadioView = Utils.findRequiredViewAsType(source, R.id.radio_view, "field 'mRadioView'", RadioGroup.class);
    target.mRbYoutube = Utils.findRequiredViewAsType(source, R.id.rb_youtube, "field 'mRbYoutube'", RadioButton.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    Yinqin_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioView = null;
    target.mRbYoutube = null;
    target.mTvCancel = null;
    target.mTvSave = null;
  }
}
