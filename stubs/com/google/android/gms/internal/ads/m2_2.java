package com.google.android.gms.internal.ads;

import org.json.JSONObject;

import app.ads.t31;
import app.ads.w31;

// Stand-in (see package-info).
public interface m2_2 {
    void a0(t31 first, w31 second);

    void s(String event, JSONObject data);
}
