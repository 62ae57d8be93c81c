package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

// Stand-in (see package-info).
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);

    void onFailure(String error);
}
