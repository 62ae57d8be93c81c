/*
 * Collects network extras and a search query through chained setters; each setter updates this
 * object and returns it. zzb stores the given bundle in extras.b under the adapter's fully
 * qualified class name. zzd records the query, and zza and zzc pass their arguments on to extras.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import app.ads.ln;

public final class zzc {
    public final ln extras = new ln();
    /**
     * Stays null until zzd is called, and a later call replaces the earlier query.
     */
    public String searchQuery;

    public final zzc zza(NetworkExtras networkExtras) {
        extras.a(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapter, Bundle bundle) {
        extras.b.putBundle(adapter.getName(), bundle);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> adapter, Bundle bundle) {
        extras.b(adapter, bundle);
        return this;
    }

    public final zzc zzd(String query) {
        this.searchQuery = query;
        return this;
    }
}
