// Stand-in for BasePopup's translation config as the original build merged it in under this name; hands on to the
// served razerdp.util.animation.TranslationConfig. The ints are its Direction values as R8 stored them (ordinal + 1).
package anim;

import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class TranslateBuilder {
    public final TranslationConfig config = new TranslationConfig();

    public void setFrom(int first, int second) {
        config.from(direction(first), direction(second));
    }

    public void setTo(int first, int second) {
        config.to(direction(first), direction(second));
    }

    static Direction direction(int stored) {
        return Direction.values()[stored - 1];
    }
}
