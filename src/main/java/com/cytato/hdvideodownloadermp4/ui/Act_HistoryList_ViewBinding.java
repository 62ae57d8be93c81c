/*
 * Binds Act_HistoryList's RecyclerView by id and type, and nulls it on unbind. A second unbind
 * throws IllegalStateException.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Act_HistoryList_ViewBinding implements Unbinder {
  public Act_HistoryList target;

  public Act_HistoryList_ViewBinding(Act_HistoryList target, View source) {
    this.target = target;

    // Throws if R.id.na is missing or is not a RecyclerView.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.na, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Act_HistoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
