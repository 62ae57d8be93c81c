package app.ads;

import com.google.android.gms.internal.ads.q5_2;

// Stand-in (see package-info).
public interface CallReceiver {
    void receive(q5_2 target, String name);
}
