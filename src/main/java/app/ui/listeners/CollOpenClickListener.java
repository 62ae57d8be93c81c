/*
 * Opens one bookmark by handing the URL and title of the row at the stored index to the list
 * activity's openUrl.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

public class CollOpenClickListener implements View.OnClickListener {
    public final Act_CollList act_collList;
    /**
     * Fixed when the listener is built, so the click reads whatever row sits at that index then.
     */
    public final int position;

    public CollOpenClickListener(final Act_CollList act_CollList, final int position) {
        this.act_collList = act_CollList;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        act_collList.openUrl(act_collList.adapter.getData().get(this.position).getUrl(), act_collList.adapter.getData().get(this.position).getTitle());
    }
}
