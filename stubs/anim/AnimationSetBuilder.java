// Stand-in for BasePopup's animation builder as the original build merged it in under this name; hands on to the
// served razerdp.util.animation.AnimationHelper.
package anim;

import android.view.animation.Animation;

import razerdp.util.animation.AnimationHelper;

public class AnimationSetBuilder {
    public final AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();

    public AnimationSetBuilder add(TranslateBuilder translate) {
        builder.withTranslation(translate.config);
        return this;
    }

    public Animation buildEnterAnimation() {
        return builder.toShow();
    }

    public Animation buildExitAnimation() {
        return builder.toDismiss();
    }
}
