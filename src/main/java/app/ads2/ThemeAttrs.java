/*
 * Holds the Base_TopBar styleable attribute id array under a shorter name.
 */
package app.ads2;

import com.cytato.hdvideodownloadermp4.R;

public final class ThemeAttrs {
    public static final int[] ATTR_IDS = R.styleable.Base_TopBar;
}
