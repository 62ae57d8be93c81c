package com.google.android.gms.common.api;

// Stand-in (see package-info).
public abstract class GoogleApiClient {
}
