/*
 * Checks two custom views outside their usual screens, with the tutorial activity serving only as
 * the context and window. A MovableFloatingActionButton sits in a 1000x1000 frame and is fed
 * synthetic touch events, so a tap can be told from a drag and the drag's clamping checked. A
 * CircleCardView sits in a ConstraintLayout, and its margin and padding setters are read back from
 * its layout params and padding.
 */
package com.cytato.hdvideodownloadermp4.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytato.hdvideodownloadermp4.ui.Act_Jiaocheng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import util.PrefUtils;

/** The guide views: the movable download button and the card whose margins the motion scene animates. */
@RunWith(RobolectricTestRunner.class)
public class GuideViewsTest {

    /**
     * Builds one event at the current uptime with zero meta state, dispatches it straight to the
     * button, then recycles it because MotionEvent.obtain draws from a shared pool.
     */
    private static void touch(MovableFloatingActionButton fab, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        fab.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void movableButtonTellsADragFromAClick() {
        Activity act = Robolectric.buildActivity(Act_Jiaocheng.class).setup().get();
        PrefUtils.putValue(act, "YINDAO_2", false);
        FrameLayout parent = new FrameLayout(act);
        MovableFloatingActionButton fab = new MovableFloatingActionButton(act, null);
        parent.addView(fab, new FrameLayout.LayoutParams(100, 100));
        // An exact 1000x1000 parent gives the final drag a known bound. The idle lets the layout
        // pass run, so the button and parent have real widths.
        act.setContentView(parent, new FrameLayout.LayoutParams(1000, 1000));
        ShadowLooper.idleMainLooper();
        AtomicInteger clicks = new AtomicInteger();
        fab.setOnClickListener(v -> clicks.incrementAndGet());

        touch(fab, MotionEvent.ACTION_DOWN, 50, 50);
        // A 5-pixel shift between down and up still counts as a click and leaves the button at x
        // 0.
        touch(fab, MotionEvent.ACTION_UP, 55, 55);
        assertEquals(1, clicks.get());
        assertEquals(0f, fab.getX(), 0f);

        touch(fab, MotionEvent.ACTION_DOWN, 50, 50);
        // The move is (300, 200) away from the down point, so the button slides from (0, 0) to
        // (300, 200). The following up is not counted as a click.
        touch(fab, MotionEvent.ACTION_MOVE, 350, 250);
        touch(fab, MotionEvent.ACTION_UP, 350, 250);
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks.get());
        assertEquals(300f, fab.getX(), 1f);
        assertEquals(200f, fab.getY(), 1f);

        // Dragged past the edge, it stays inside its parent.
        touch(fab, MotionEvent.ACTION_DOWN, 350, 250);
        // x 5000 would put the button far past the 1000-wide parent, so it is expected to stop at
        // 1000 - 100 = 900.
        touch(fab, MotionEvent.ACTION_MOVE, 5000, 250);
        touch(fab, MotionEvent.ACTION_UP, 5000, 250);
        ShadowLooper.idleMainLooper();
        assertEquals(parent.getWidth() - fab.getWidth(), fab.getX(), 1f);
    }

    @Test
    public void cardMarginSettersSetTheMarginTheyName() {
        Activity act = Robolectric.buildActivity(Act_Jiaocheng.class).setup().get();
        ConstraintLayout parent = new ConstraintLayout(act);
        CircleCardView card = new CircleCardView(act, null);
        parent.addView(card, new ConstraintLayout.LayoutParams(100, 100));
        // Margins are read back as ints from the layout params the card was added with, so 30f and
        // 12f come back as 30 and 12.
        card.setCardMarginTop(30f);
        card.setCardMarginStartEnd(12f);
        card.setRadius(8f); // the radius leaves the margins alone
        card.setContentPadding(1, 2, 3, 4);
        // Changing only the left padding keeps the other three values from the earlier call, as
        // the right value of 3 shows.
        card.setContentPaddingLeft(7);
        assertEquals(7, card.getContentPaddingLeft());
        assertEquals(3, card.getContentPaddingRight());
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) card.getLayoutParams();
        assertEquals(30, lp.topMargin);
        assertEquals(12, lp.getMarginStart());
        assertEquals(12, lp.getMarginEnd());
    }
}
