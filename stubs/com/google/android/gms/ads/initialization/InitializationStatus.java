// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** What SDK start-up reports: the state of each ad adapter, by name. */
public interface InitializationStatus {
    Map<String, ?> getAdapterStatusMap();
}
