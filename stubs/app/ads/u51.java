package app.ads;

import android.content.Context;

// Stand-in (see package-info).
public interface u51 {
    void l(boolean enabled, Context context, ah0 callback) throws sl0;
}
