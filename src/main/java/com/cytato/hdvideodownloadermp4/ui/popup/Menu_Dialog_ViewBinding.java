/*
 * Binds Menu_Dialog's dismiss area and grid list to views found by id in the inflated menu layout,
 * and nulls both on unbind. ButterKnife.bind() in createContentView() creates it and onDestroy()
 * unbinds it; a second unbind() throws.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytato.hdvideodownloadermp4.R;

public class Menu_Dialog_ViewBinding implements Unbinder {
  public Menu_Dialog target;

  public Menu_Dialog_ViewBinding(Menu_Dialog target, View source) {
    this.target = target;

    target.mDismiss = Utils.findRequiredViewAsType(source, R.id.jy, "field 'mDismiss'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.na, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Menu_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDismiss = null;
    target.mList = null;
  }
}
