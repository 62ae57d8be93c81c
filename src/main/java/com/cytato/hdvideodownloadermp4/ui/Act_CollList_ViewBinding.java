/*
 * Binds the activity's list field: the constructor finds the required RecyclerView by id inside
 * the given root view and assigns it to Act_CollList. unbind clears it again.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Act_CollList_ViewBinding implements Unbinder {
  public Act_CollList target;

  public Act_CollList_ViewBinding(Act_CollList target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.na, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Act_CollList target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
