/*
 * Drives the tutorial activity under Robolectric by clicking its views directly and idling the
 * main looper after each click, so posted page changes run before the assertions. Each test builds
 * its own activity. The first walks forward, back, then forward through all four pages to the
 * button that finishes the screen. The second checks that the close icon alone finishes it.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cytato.hdvideodownloadermp4.R;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The four-page tutorial: previous/next, the last page's button and the close icon. */
@RunWith(RobolectricTestRunner.class)
public class TutorialJobsTest {

    /** ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended without idling leaves it off. */
    @Before
    public void enableClicks() throws Exception {
        // The field is static, so setting it through a null receiver turns clicks back on for
        // every ButterKnife listener at once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void nextAndPreviousWalkThePagesAndTheLastPageCloses() {
        Act_Jiaocheng act = Robolectric.buildActivity(Act_Jiaocheng.class).setup().get();
        assertEquals(4, act.adapter.getCount());
        act.mNextView.performClick();
        // Without this idle the pager's page change and ButterKnife's re-enable runnable stay
        // queued, and the next click would be ignored.
        ShadowLooper.idleMainLooper();
        assertEquals(1, act.mPagerView.getCurrentItem());
        assertEquals(View.VISIBLE, act.mIvpre.getVisibility());
        act.mIvpre.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, act.mPagerView.getCurrentItem());
        // The previous arrow shows only past the first page: it is visible on page 1 and hidden
        // again on page 0.
        assertEquals(View.GONE, act.mIvpre.getVisibility());
        // Three more clicks from page 0 reach page 3, the last of the four.
        for (int i = 0; i < 3; i++) {
            act.mNextView.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, act.mPagerView.getCurrentItem());
        assertEquals(act.getString(R.string.success), act.mNextView.getText().toString());
        // Pages left behind are taken out of the pager.
        assertTrue(act.mPagerView.getChildCount() <= 3);
        assertFalse(act.isFinishing());
        // On the last page the same next view finishes the activity instead of paging.
        act.mNextView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(act.isFinishing());
    }

    @Test
    public void closeIconCloses() {
        Act_Jiaocheng act = Robolectric.buildActivity(Act_Jiaocheng.class).setup().get();
        act.ic_close.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(act.isFinishing());
    }
}
