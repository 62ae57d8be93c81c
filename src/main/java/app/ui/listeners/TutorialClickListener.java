/*
 * Starts the Act_Jiaocheng screen from the download fragment, using its attached activity as the
 * intent's context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Jiaocheng;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

public class TutorialClickListener implements View.OnClickListener {
    public final Xiazai_Frag xiazai_Frag;

    public TutorialClickListener(final Xiazai_Frag xiazai_Frag) {
        this.xiazai_Frag = xiazai_Frag;
    }

    @Override
    public final void onClick(final View v) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        xiazai_Frag.startActivity(new Intent(xiazai_Frag.requireActivity(), Act_Jiaocheng.class));
    }
}
