package app.ads;

import com.google.android.gms.internal.ads.q1_2;

// Stand-in (see package-info).
public interface ConnectableTarget {
    Task connectWith(q1_2 connectionRequest);
}
