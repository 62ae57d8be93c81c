package app.ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

/**
 * A tap on a history row opens its page in the current tab; day headers (item type 0) do nothing.
 */
public class HistoryItemClickListener implements OnItemClickListener {
    public final Act_HistoryList activity;

    public HistoryItemClickListener(Act_HistoryList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads the activity's adapter rather than the one passed in, so both must hold the same
        // list.
        HistoryEneity item = activity.adapter.getData().get(position);
        // Only type 1 rows open a page; every other type is ignored.
        if (item.getItemType() == 1) {
            activity.openUrl(item.getUrl(), item.getTitle());
        }
    }
}
