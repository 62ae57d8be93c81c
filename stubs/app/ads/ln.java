package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;

// Stand-in (see package-info).
public class ln {
    public final Bundle b = new Bundle();

    public void a(NetworkExtras extras) {
    }

    public void b(Class<?> adapter, Bundle bundle) {
    }
}
