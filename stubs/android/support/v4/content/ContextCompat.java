package android.support.v4.content;

// Shim (see package-info): the static helpers are inherited.
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
