package t6;

import android.content.Context;

// Stand-in (see package-info).
public class l2_2 {
    public Context a;
}
