/*
 * Wires the fragment's list and delete-label fields to views found by id in the given root, and
 * clears them again on unbind. The constructor fills both fields; unbind() may run only once, and
 * a second call throws.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Xiazai_Frag_ViewBinding implements Unbinder {
  public Xiazai_Frag target;

  public Xiazai_Frag_ViewBinding(Xiazai_Frag target, View source) {
    this.target = target;

    target.mRecView = Utils.findRequiredViewAsType(source, R.id.na, "field 'mRecView'", RecyclerView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.qt, "field 'mTvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    Xiazai_Frag target = this.target;
    // target doubles as the already-unbound flag, since it is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecView = null;
    target.mTvDelete = null;
  }
}
