package app.ads;

import android.util.SparseArray;

// Stand-in (see package-info).
public class ix1 {
    public void a(sy1 events, SparseArray<ry1> selected) {
    }
}
