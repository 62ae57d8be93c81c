package app.ui.listeners;

import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

import adapters.ItemAdapter;
import animation.AnimationConfig;
import animation.TranslateBuilder;
import clicks.ItemChildClickHandler;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * Opens the per-item popup menu of the collection list when the item's R.id.it child is tapped.
 */
public class CollPopupMenuListener implements ItemChildClickHandler {
    public final Act_CollList act_collList;

    public CollPopupMenuListener(final Act_CollList act_CollList) {
        this.act_collList = act_CollList;
    }

    @Override
    public final void onItemChildClick(ItemAdapter itemAdapter, final View v, final int n) {
        if (v.getId() == R.id.it) {
            // The popup is anchored at the tapped view's top-left corner on screen.
            final int[] location = new int[2];
            v.getLocationOnScreen(location);
            final QuickPopupBuilder builder = new QuickPopupBuilder(act_collList);
            builder.g.a = R.layout.menu_popup;
            QuickPopupConfig config = new QuickPopupConfig();
            // Each menu entry is bound to the same row index n, so the entries act on the row that
            // was tapped.
            config.c(R.id.r6, new CollectionItemClickListener(this.act_collList, n), true);
            config.c(R.id.rg, new CollOpenClickListener(this.act_collList, n), true);
            config.c(R.id.qs, new CollCopyUrlClickListener(this.act_collList, n), true);
            config.c(R.id.qr, new CollUnfavoriteClickListener(this.act_collList, n), true);
            config.c(R.id.qx, new EditCollClickListener(this.act_collList, n), true);
            config.a(R.color.transparent);
            config.b(true);
            config.f = null;
            // 8388611 is Gravity.START.
            config.e = 8388611;

            // Show animation, built from a single translation config
            TranslateBuilder showTranslation = new TranslateBuilder();
            showTranslation.from(4, 3);
            showTranslation.to(2, 5);
            SparseArray showConfigs = new SparseArray<>();
            // The SparseArray is keyed by the builder class name's hash code, so it holds at most
            // one translation. The delete before the append keeps that key unique.
            showConfigs.delete(String.valueOf(TranslateBuilder.class).hashCode());
            showConfigs.append(String.valueOf(TranslateBuilder.class).hashCode(), showTranslation);
            AnimationSet showSet = new AnimationSet(false);
            // The set takes on the fill flags of each child animation, so fill-after on the
            // translation still applies once the children are grouped.
            for (int i = 0; i < showConfigs.size(); i++) {
                Animation animation = ((AnimationConfig) showConfigs.valueAt(i)).buildAnimation(false);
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
            showSet.setDuration(100L);
            config.b = showSet;

            // Dismiss animation, the reverse translation
            TranslateBuilder dismissTranslation = new TranslateBuilder();
            // The from and to values are the show values swapped, so dismissing plays the show
            // movement in reverse.
            dismissTranslation.from(2, 5);
            dismissTranslation.to(4, 3);
            SparseArray dismissConfigs = new SparseArray<>();
            dismissConfigs.delete(String.valueOf(TranslateBuilder.class).hashCode());
            dismissConfigs.append(String.valueOf(TranslateBuilder.class).hashCode(), dismissTranslation);
            AnimationSet dismissSet = new AnimationSet(false);
            for (int i = 0; i < dismissConfigs.size(); i++) {
                // The argument true asks for the dismiss variant of the animation, while the show
                // set passes false.
                Animation animation = ((AnimationConfig) dismissConfigs.valueAt(i)).buildAnimation(true);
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
            dismissSet.setDuration(100L);
            config.c = dismissSet;

            builder.h(config);
            builder.i(location[0], location[1]);
        }
    }
}
