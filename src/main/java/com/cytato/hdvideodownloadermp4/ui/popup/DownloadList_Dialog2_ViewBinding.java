/*
 * Binds the popup's download button layout and video list to views found by id in the given
 * source, and nulls them on unbind. ButterKnife.bind() in createContentView() creates it and
 * onDestroy() unbinds it; a second unbind() throws.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class DownloadList_Dialog2_ViewBinding implements Unbinder {
  public DownloadList_Dialog2 target;

  public DownloadList_Dialog2_ViewBinding(DownloadList_Dialog2 target, View source) {
    this.target = target;

    target.mDownloadBt = Utils.findRequiredViewAsType(source, R.id.jz, "field 'mDownloadBt'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.na, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadList_Dialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadBt = null;
    target.mList = null;
  }
}
