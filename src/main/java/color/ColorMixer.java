package color;

import androidx.core.graphics.ColorUtils;

/** Colour blending for the bar styling in BaseActivity. */
public class ColorMixer {

    /** Blends from toward to by ratio (0 gives from, 1 gives to). */
    public static int blend(int from, int to, float ratio) {
        // Each ARGB channel, alpha included, is interpolated on its own. 0xFF000000 to 0xFFFFFFFF
        // at 0.5 gives 0xFF7F7F7F.
        return ColorUtils.blendARGB(from, to, ratio);
    }
}
