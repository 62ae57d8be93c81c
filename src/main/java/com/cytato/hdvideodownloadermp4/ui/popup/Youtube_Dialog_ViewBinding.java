/*
 * Looks up the popup's close icon and grid by id in the given root view and assigns them to the
 * target's public fields. The lookup fails if either view is missing or has the wrong type. unbind
 * clears both fields and may succeed only once.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Youtube_Dialog_ViewBinding implements Unbinder {
  public Youtube_Dialog target;

  public Youtube_Dialog_ViewBinding(Youtube_Dialog target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.ip, "field 'mClose'", ImageView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.mt, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Youtube_Dialog target = this.target;
    // The target is nulled below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRcView = null;
  }
}
