package app.ads;

import android.view.View;

// Stand-in (see package-info).
public class ky {
    public Object g;
    public View k;
}
