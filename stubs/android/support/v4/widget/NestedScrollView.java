package android.support.v4.widget;

import android.content.Context;

// Shim (see package-info).
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    /**
     * Only a Context constructor; the support class also has AttributeSet constructors for XML
     * inflation.
     */
    public NestedScrollView(Context context) {
        super(context);
    }
}
