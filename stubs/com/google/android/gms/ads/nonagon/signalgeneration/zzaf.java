package com.google.android.gms.ads.nonagon.signalgeneration;

// Stand-in (see package-info).
public class zzaf {
    public String zza;
    public String zzb;
    public String zzc;
}
