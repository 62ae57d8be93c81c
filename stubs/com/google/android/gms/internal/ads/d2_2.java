package com.google.android.gms.internal.ads;

import app.ads.Task;
import app.ads.pc1;

// Stand-in (see package-info).
public class d2_2 implements Task {
    public pc1 g;

    public Object get() throws Exception {
        return null;
    }
}
