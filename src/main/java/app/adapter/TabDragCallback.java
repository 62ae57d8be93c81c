/*
 * ItemTouchHelper callback for the tab list that disables dragging and lets cards be swiped away.
 * A swipe removes that tab through Act_Main's tab manager, reached via its static mainInstance. If
 * the removed tab was the only one, slideInTabView is also called.
 */
package app.adapter;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;

public class TabDragCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    public TabDragCallback(TabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    public TabAdapter tabAdapter;

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // No drag flags are granted, so no move ever reaches this.
        return false;
    }
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions; swipe flags 12 are ItemTouchHelper.LEFT (4) plus RIGHT (8).
        return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(0,  12);
    }
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Read before removal, while the position still points at the swiped tab.
        int adapterPosition = viewHolder.getAdapterPosition();
        TabAdapter.TabListener listener = tabAdapter.listener;
        // With no listener set, a swipe removes nothing.
        if (listener != null) {
            // the listener is an inner class of Act_Main; reach the activity through it
            Act_Main main = Act_Main.mainInstance;
            // Counted before removeTab, so a count of 1 means the swiped tab was the last one.
            int tabCount = main.tabAdapter.getItemCount();
            main.tabManager.removeTab(adapterPosition);
            if (tabCount == 1) {
                main.slideInTabView();
            }
        }
    }
}
