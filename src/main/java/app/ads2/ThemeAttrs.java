package app.ads2;

/**
 * Resource attribute ids read together as one styleable array; order matters to indexed lookups.
 */
public final class ThemeAttrs {
    public static final int[] ATTR_IDS = com.cytato.hdvideodownloadermp4.R.styleable.Base_TopBar;
}
