package app.dispatch;

import android.animation.ValueAnimator;

/**
 * Drives the dot rings of MovableFloatingActionButton and ShineView: a float from 1 to maxValue
 * over duration, after startDelay.
 */
public class RingAnimator extends ValueAnimator {

    public RingAnimator(long duration, float maxValue, long startDelay) {
        // Starting at 1 makes the first frame's ring exactly half the button's larger side.
        setFloatValues(1f, maxValue);
        setDuration(duration);
        setStartDelay(startDelay);
    }
}
