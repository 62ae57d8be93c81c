package t6;

import android.database.ContentObserver;

// Stand-in (see package-info).
public class b2_2 extends ContentObserver {
    public b2_2() {
        super(null);
    }
}
