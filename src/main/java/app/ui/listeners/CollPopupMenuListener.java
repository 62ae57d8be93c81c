/*
 * Shows a floating action menu beside a bookmark row when the row's child view with id it is
 * tapped. The five menu entries are wired to listeners for that row, the popup is placed at the
 * tapped view's screen position, and short slide-in and slide-out animations are attached before
 * it opens.
 */
package app.ui.listeners;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class CollPopupMenuListener implements OnItemChildClickListener {
    public final Act_CollList act_collList;

    public CollPopupMenuListener(final Act_CollList act_CollList) {
        this.act_collList = act_CollList;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, final View v, final int position) {
        // Other child views of the row fall through, so tapping them opens no popup.
        if (v.getId() == R.id.it) {
            final int[] location = new int[2];
            // Fills location with the view's x and y on screen, which show uses as the popup's
            // anchor.
            v.getLocationOnScreen(location);
            final QuickPopupBuilder builder = QuickPopupBuilder.with(act_collList);
            builder.contentView(R.layout.menu_popup);
            QuickPopupConfig config = new QuickPopupConfig();
            // Each menu entry is bound to the same row index position, so the entries act on the row that
            // was tapped.
            config.withClick(R.id.r6, new CollNewTabClickListener(this.act_collList, position), true);
            config.withClick(R.id.rg, new CollOpenClickListener(this.act_collList, position), true);
            config.withClick(R.id.qs, new CollCopyUrlClickListener(this.act_collList, position), true);
            config.withClick(R.id.qr, new CollUnfavoriteClickListener(this.act_collList, position), true);
            config.withClick(R.id.qx, new EditCollClickListener(this.act_collList, position), true);
            config.backgroundColor(R.color.transparent);
            
            config.background(null);
            config.gravity(Gravity.START);

            // Show animation, built from a single translation config
            TranslationConfig showTranslation = new TranslationConfig();
            // The menu slides from the right-top toward the left-bottom; the dismiss translation
            // below runs the same path backwards.
            showTranslation.from(razerdp.util.animation.Direction.RIGHT, razerdp.util.animation.Direction.TOP);
            showTranslation.to(razerdp.util.animation.Direction.LEFT, razerdp.util.animation.Direction.BOTTOM);
            SparseArray showConfigs = new SparseArray<>();
            // Keyed by the hash of the class's string form; deleting that key first leaves exactly
            // one entry, so the loop below runs once.
            showConfigs.delete(String.valueOf(TranslationConfig.class).hashCode());
            showConfigs.append(String.valueOf(TranslationConfig.class).hashCode(), showTranslation);
            // false lets each child animation keep its own interpolator instead of sharing one
            // from the set.
            AnimationSet showSet = new AnimationSet(false);
            for (int i = 0; i < showConfigs.size(); i++) {
                Animation animation = AnimationHelper.asAnimation().withTranslation((TranslationConfig) showConfigs.valueAt(i)).toShow();
                // Copies the child's fill settings up to the set, so the set keeps the start or
                // end state the child asked for.
                if (animation.isFillEnabled()) {
                    showSet.setFillEnabled(true);
                }
                if (animation.getFillBefore()) {
                    showSet.setFillBefore(true);
                }
                if (animation.getFillAfter()) {
                    showSet.setFillAfter(true);
                }
                showSet.addAnimation(animation);
            }
            // A duration on an AnimationSet is pushed down to its children, so the whole show
            // animation lasts 100 ms.
            showSet.setDuration(100L);
            config.withShowAnimation(showSet);

            // Dismiss animation, the reverse translation
            TranslationConfig dismissTranslation = new TranslationConfig();
            dismissTranslation.from(razerdp.util.animation.Direction.LEFT, razerdp.util.animation.Direction.BOTTOM);
            dismissTranslation.to(razerdp.util.animation.Direction.RIGHT, razerdp.util.animation.Direction.TOP);
            SparseArray dismissConfigs = new SparseArray<>();
            // Same single-entry setup as the show side, here holding the reverse translation.
            dismissConfigs.delete(String.valueOf(TranslationConfig.class).hashCode());
            dismissConfigs.append(String.valueOf(TranslationConfig.class).hashCode(), dismissTranslation);
            AnimationSet dismissSet = new AnimationSet(false);
            for (int i = 0; i < dismissConfigs.size(); i++) {
                Animation animation = AnimationHelper.asAnimation().withTranslation((TranslationConfig) dismissConfigs.valueAt(i)).toDismiss();
                if (animation.isFillEnabled()) {
                    dismissSet.setFillEnabled(true);
                }
                if (animation.getFillBefore()) {
                    dismissSet.setFillBefore(true);
                }
                if (animation.getFillAfter()) {
                    dismissSet.setFillAfter(true);
                }
                dismissSet.addAnimation(animation);
            }
            // Matches the 100 ms show duration so opening and closing feel symmetric.
            dismissSet.setDuration(100L);
            config.withDismissAnimation(dismissSet);

            // The config has to be attached before show, which then opens the popup at the tapped
            // view's screen coordinates.
            builder.config(config);
            builder.show(location[0], location[1]);
        }
    }
}
