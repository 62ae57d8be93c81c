package android.support.v4.view;

import android.content.Context;

// Shim (see package-info).
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    /**
     * Only a Context constructor; the support ViewPager also takes an AttributeSet for XML.
     */
    public ViewPager(Context context) {
        super(context);
    }
}
