package android.support.design.widget;

import android.content.Context;

// Shim (see package-info).
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * Only a Context constructor; the support class also has AttributeSet constructors for XML
     * inflation.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
