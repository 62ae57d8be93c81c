package android.support.v4.view;

// Shim (see package-info).
public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
