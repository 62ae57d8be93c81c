/*
 * Listener that runs on every frame: it turns the animated value into two concentric square bounds
 * on the button and asks for a redraw. It writes the button's public progress, outerBounds and
 * innerBounds fields.
 */
package app.dispatch;

import android.animation.ValueAnimator;

import com.cytato.hdvideodownloadermp4.view.MovableFloatingActionButton;

/**
 * Each frame sizes the button's two dot rings around its centre by the animator's progress and
 * redraws the button.
 */
public class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MovableFloatingActionButton button;

    public RingUpdateListener(MovableFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.progress = (float) animation.getAnimatedValue();
        // The outer radius is half the larger side times progress. For a 100x80 button at progress
        // 1.5, the radius is 50 × 1.5 = 75.
        float outer = Math.max(button.width, button.height) / 2f * button.progress;
        // The inner radius is the outer radius shrunk by strokeRatio. With a ratio of 0.2 and an
        // outer radius of 75, it comes to 60.
        float inner = outer * (1f - button.strokeRatio);
        button.outerBounds.set(button.centerX - outer, button.centerY - outer, button.centerX + outer, button.centerY + outer);
        button.innerBounds.set(button.centerX - inner, button.centerY - inner, button.centerX + inner, button.centerY + inner);
        button.invalidate();
    }
}
