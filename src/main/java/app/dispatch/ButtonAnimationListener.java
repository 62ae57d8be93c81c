/*
 * Ends a MovableFloatingActionButton's ring effect: when the animator finishes, it clears the
 * button's animating flag and asks for a redraw.
 */
package app.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cytato.hdvideodownloadermp4.view.MovableFloatingActionButton;

/**
 * Stops the button's ring drawing when the ring animation ends.
 */
public class ButtonAnimationListener extends AnimatorListenerAdapter {

    public final MovableFloatingActionButton button;

    public ButtonAnimationListener(MovableFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.animating = false;
        // Invalidates so that the next draw already sees animating set to false.
        button.invalidate();
    }
}
