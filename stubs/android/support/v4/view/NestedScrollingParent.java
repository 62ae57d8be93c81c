package android.support.v4.view;

// Shim (see package-info).
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
