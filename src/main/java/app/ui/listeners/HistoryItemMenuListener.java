package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

import razerdp.widget.QuickPopup;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

/**
 * The "more" button of a history row opens menu_popup at the button: open in a new tab, open here, copy the URL,
 * delete the row (the bookmark list's CollPopupMenuListener does the same for bookmarks).
 */
public class HistoryItemMenuListener implements OnItemChildClickListener {
    public final Act_HistoryList activity;

    public HistoryItemMenuListener(Act_HistoryList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Only the more button opens the menu; taps on other children of the row are ignored.
        if (v.getId() != R.id.it) {
            return;
        }
        int[] location = new int[2];
        // The button's screen coordinates anchor the popup beside it.
        v.getLocationOnScreen(location);
        // Each action captures the row position now, and true closes the popup after the tap. The
        // popup slides in from top right toward bottom left and leaves the reverse way.
        QuickPopupConfig config = new QuickPopupConfig()
                .withClick(R.id.r6, new HistoryNewTabClickListener(activity, position), true)
                .withClick(R.id.rg, new HistoryOpenHereClickListener(activity, position), true)
                .withClick(R.id.qs, new CopyUrlClickListener(activity, position), true)
                .withClick(R.id.qr, new HistoryDeleteClickListener(activity, position), true)
                .gravity(Gravity.START)
                .withShowAnimation(AnimationHelper.asAnimation().withTranslation(new TranslationConfig()
                        .from(Direction.RIGHT, Direction.TOP).to(Direction.LEFT, Direction.BOTTOM)).toShow())
                .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(new TranslationConfig()
                        .from(Direction.LEFT, Direction.BOTTOM).to(Direction.RIGHT, Direction.TOP)).toDismiss());
        // The popup is shown from a fresh config on every tap, so each menu carries this row's
        // position.
        QuickPopup popup = QuickPopupBuilder.with(activity).contentView(R.layout.menu_popup).config(config).show(location[0], location[1]);
        // menu_popup is the bookmark menu; a history row has nothing to edit.
        popup.findViewById(R.id.qx).setVisibility(View.GONE);
    }
}
