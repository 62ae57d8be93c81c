/*
 * Click listener for the bookmark list. The tapped position indexes the activity's adapter data,
 * and that entry's URL and title are passed to Act_CollList.openUrl.
 */
package app.ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

/**
 * A tap on a bookmark row opens its page in the current tab.
 */
public class CollItemClickListener implements OnItemClickListener {
    public final Act_CollList activity;

    public CollItemClickListener(Act_CollList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads from activity.adapter and not from the adapter argument, so the two must hold the
        // same list. A position outside that list throws IndexOutOfBoundsException.
        CollEntity item = activity.adapter.getData().get(position);
        activity.openUrl(item.getUrl(), item.getTitle());
    }
}
