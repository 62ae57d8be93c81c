package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.ads.ry1;

// Stand-in (see package-info).
public class v9_2 {
    public SparseArray<ry1> j = new SparseArray<>();
}
