/*
 * Child-click handler for download rows. A tap on the R.id.it child opens a popup menu at that
 * view's screen position, with rename, share and delete each wired to a listener that carries the
 * fragment and the row position. Taps on other child ids do nothing.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * Opens a download row's menu (rename, share, delete) when the row's R.id.it child is tapped.
 */
public class DownloadItemMenuListener implements OnItemChildClickListener {
    public final Xiazai_Frag frag;

    public DownloadItemMenuListener(Xiazai_Frag frag) {
        this.frag = frag;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.it) {
            int[] location = new int[2];
            // Fills location with the tapped view's top-left screen coordinates. show uses them as
            // the popup's anchor point, with START gravity.
            view.getLocationOnScreen(location);
            QuickPopupConfig config = new QuickPopupConfig();
            // The third argument, true, dismisses the popup after the item's listener runs. The
            // same holds for share and delete.
            config.withClick(R.id.menu_rename, new RenameClickListener(frag, position), true);
            config.withClick(R.id.menu_share, new ShareVideoClickListener(frag, position), true);
            config.withClick(R.id.menu_delete, new DeleteVideoClickListener(frag, position), true);
            // With a transparent backdrop and no background drawable, only the down_item_popup
            // layout itself is drawn over the list.
            config.backgroundColor(ContextCompat.getColor(frag.requireContext(), R.color.transparent));
            config.background(null);
            config.gravity(Gravity.START);
            QuickPopupBuilder.with(frag.requireContext()).contentView(R.layout.down_item_popup)
                    .config(config).show(location[0], location[1]);
        }
    }
}
