package android.support.v7.widget;

import android.content.Context;

// Shim (see package-info).
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Only a Context constructor; the support RecyclerView also has AttributeSet constructors for
     * XML.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}
