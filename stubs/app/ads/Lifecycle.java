package app.ads;

import android.content.Context;

// Stand-in (see package-info).
public interface Lifecycle {
    void show(boolean isExclusiveDiffer, Context context, ShowCallback callback) throws AdShowException;
}
