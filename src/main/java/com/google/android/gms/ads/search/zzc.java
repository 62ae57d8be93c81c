package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import app.ads.ln;

/**
 * Builder whose setters return this so calls can be chained.
 */
public final class zzc {
    public final ln a = new ln();
    public String b;

    public final zzc zza(NetworkExtras networkExtras) {
        a.a(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapter, Bundle bundle) {
        // Extras are keyed by the adapter class's full name, so a second bundle for the same class
        // replaces the first.
        a.b.putBundle(adapter.getName(), bundle);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> adapter, Bundle bundle) {
        a.b(adapter, bundle);
        return this;
    }

    /**
     * Stores the query on this builder; a later call overwrites it.
     */
    public final zzc zzd(String query) {
        this.b = query;
        return this;
    }
}
