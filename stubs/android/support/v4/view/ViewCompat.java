package android.support.v4.view;

// Shim (see package-info): the static helpers are inherited.
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
