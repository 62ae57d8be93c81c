package app.ads;

import android.util.SparseBooleanArray;

// Stand-in (see package-info).
public class l6_2 {
    public SparseBooleanArray a = new SparseBooleanArray();

    public int a() {
        return a.size();
    }
}
