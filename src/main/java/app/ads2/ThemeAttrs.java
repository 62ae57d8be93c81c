package app.ads2;

/**
 * Resource attribute ids read together as one styleable array; order matters to indexed lookups.
 */
public final class ThemeAttrs {
    public static final int[] ATTR_IDS = {2130968656, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672};
}
