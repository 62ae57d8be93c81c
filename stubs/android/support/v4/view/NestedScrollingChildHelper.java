package android.support.v4.view;

import android.view.View;

// Shim (see package-info).
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
