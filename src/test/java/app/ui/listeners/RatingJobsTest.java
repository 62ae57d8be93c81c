/*
 * Robolectric tests of RateAppDialog on an Act_Jiaocheng host. The first test sets stars and
 * checks the label text, then presses OK, which stores "firsttime" as 1, shows a thanks toast,
 * opens the Play Store page for the package and dismisses the dialog. The second test presses
 * share, which starts a chooser around an ACTION_SEND carrying the store link, and then presses
 * not now, which dismisses the dialog.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Jiaocheng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rating prompt shown after downloads. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest {

    @Test
    public void starsSetTheLabelAndOkCountsAndOpensTheStorePage() {
        // setup creates, starts and resumes the host before the dialog is shown on it.
        Activity act = Robolectric.buildActivity(Act_Jiaocheng.class).setup().get();
        RateAppDialog dialog = new RateAppDialog(act);
        dialog.show();
        // Setting the rating fires the dialog's listener: 5 stars give "Great !!!" and 1 star
        // gives "Bad".
        dialog.ratingBar.setRating(5f);
        assertEquals("Great !!!", dialog.reviewText.getText().toString());
        dialog.ratingBar.setRating(1f);
        assertEquals("Bad", dialog.reviewText.getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        // 0 is the default for a missing key, so 1 shows that OK wrote the value.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(act).getInt("firsttime", 0));
        assertEquals("Thanks For Rating", ShadowToast.getTextOfLatestToast());
        // Robolectric only records started intents, so the store page is checked without being
        // launched.
        Intent store = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + act.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notNowDismissesAndShareSendsTheStoreLink() {
        Activity act = Robolectric.buildActivity(Act_Jiaocheng.class).setup().get();
        RateAppDialog dialog = new RateAppDialog(act);
        dialog.show();
        dialog.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the text is checked, so any words before the link are free.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + act.getPackageName()));
        dialog.findViewById(R.id.tv_not).performClick();
        assertFalse(dialog.isShowing());
    }
}
