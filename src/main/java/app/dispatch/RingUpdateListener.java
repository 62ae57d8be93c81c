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
        MovableFloatingActionButton b = button;
        b.progress = (float) animation.getAnimatedValue();
        float outer = Math.max(b.width, b.height) / 2f * b.progress;
        float inner = outer * (1f - b.strokeRatio);
        b.outerBounds.set(b.centerX - outer, b.centerY - outer, b.centerX + outer, b.centerY + outer);
        b.innerBounds.set(b.centerX - inner, b.centerY - inner, b.centerX + inner, b.centerY + inner);
        b.invalidate();
    }
}
