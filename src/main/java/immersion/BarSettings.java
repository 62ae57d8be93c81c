package immersion;

import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The bar colours and options BaseActivity's bar styling applies (library defaults). */
public class BarSettings {

    /**
     * The status bar starts transparent so content can draw under it; the navigation bar starts
     * black.
     */
    public int statusBarColor = Color.TRANSPARENT;
    public int navigationBarColor = Color.BLACK;
    /** How far the bar colours are blended toward black, 0 to 1. */
    public float statusBarAlpha = 0f;
    /**
     * Same 0 to 1 blend as statusBarAlpha; 0 leaves the colour as set.
     */
    public float navigationBarAlpha = 0f;
    public boolean navigationBarEnabled = true;
    public boolean navigationBarTransparent = false;
    public boolean navigationBarTransparentDefault = false;
    public boolean darkStatusFont = false;
    public boolean darkNavFont = false;
    /** Views that get a blended background: view to {colour to blend-to colour}. */
    public Map<View, Map<Integer, Integer>> viewAlphaMap = new HashMap<>();
}
