package app.ui.listeners;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.r0_2;

import com.cytato.hdvideodownloadermp4.R;

import app.menu.PopupMenuInflater;

/**
 * Opens the per-item options popup for one video row.
 */
public class VideoPopupMenuListener implements View.OnClickListener {
    
    public final VideoListAdapter parentAdapter;
    public final int position;

    public VideoPopupMenuListener(VideoListAdapter adapter, int position) {
        this.parentAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = parentAdapter.activity;
        r0_2 popup = new r0_2(activity, view);
        
        // Every menu item click is reported as handled, and no item triggers an action here.
        popup.e = new r0_2.a_2() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return true;
            }
        };
        
        // The menu is inflated into the popup's menu before it is shown.
        new PopupMenuInflater(activity).inflate(R.menu.video_item_popup, popup.b);
        
        // Shows the popup; fails when it has no anchor view
        if (!popup.d.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
