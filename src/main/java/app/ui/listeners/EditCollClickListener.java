/*
 * Opens the bookmark editor for one row, recording the row's index on the list activity and
 * passing the row's title and URL as extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_CollList;
import com.cytato.hdvideodownloadermp4.ui.Act_EditColl;

public class EditCollClickListener implements View.OnClickListener {
    public final Act_CollList act_collList;
    public final int position;

    public EditCollClickListener(final Act_CollList act_CollList, final int position) {
        this.act_collList = act_CollList;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // Recorded before the editor starts; INTENT_KEY1 carries the title and INTENT_KEY2 the
        // URL.
        this.act_collList.selectedPosition = this.position;
        this.act_collList.startActivity(new Intent(this.act_collList, Act_EditColl.class).putExtra("INTENT_KEY1", this.act_collList.adapter.getData().get(this.position).getTitle()).putExtra("INTENT_KEY2", this.act_collList.adapter.getData().get(this.position).getUrl()));
    }
}
