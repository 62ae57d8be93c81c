package app.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cytato.hdvideodownloadermp4.view.ShineView;

/**
 * Clears the shine rings when their animation ends, so the view draws nothing until the next shine.
 */
public class ShineAnimationListener extends AnimatorListenerAdapter {

    public final ShineView view;

    public ShineAnimationListener(ShineView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Empty bounds draw nothing. This also runs after a cancel, so a cancelled shine clears
        // too.
        view.outerBounds.setEmpty();
        view.innerBounds.setEmpty();
        view.invalidate();
    }
}
