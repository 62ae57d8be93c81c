/*
 * Posts the source page URL of the download row at the stored index as a UrlEvent with its flag
 * true on the default EventBus, then sends a back press to the hosting activity.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import org.greenrobot.eventbus.EventBus;

import events.UrlEvent;

public class SourcePageBackClickListener implements View.OnClickListener {
    public final Xiazai_Frag xiazai_Frag;
    public final int position;

    public SourcePageBackClickListener(final Xiazai_Frag xiazai_Frag, final int position) {
        this.xiazai_Frag = xiazai_Frag;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        EventBus.getDefault().post(new UrlEvent(this.xiazai_Frag.adapter.getData().get(this.position).getSourcePageUrl(), true));
        this.xiazai_Frag.requireActivity().onBackPressed();
    }
}
