package com.google.android.gms.ads.mediation;

import android.view.View;

// Stand-in (see package-info).
public interface MediationBannerAd {
    View getView();
}
