package com.google.android.gms.internal.ads;

import app.ads.Task;

// Stand-in (see package-info).
public class z8_2<T> implements Task {
    public z8_2(Object error) {
    }
}
