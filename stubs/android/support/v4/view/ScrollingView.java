package android.support.v4.view;

// Shim (see package-info).
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
