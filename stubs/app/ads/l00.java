package app.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i1_2;

// Stand-in (see package-info).
public interface l00 {
    boolean zza(Context context);

    String E(Context context);

    void k(m6.a_2 wrapper);

    void A(m6.a_2 wrapper);

    void F(m6.a_2 wrapper, View view);

    void H(m6.a_2 wrapper, View view);

    m6.a_2 G(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner, String partnerName);

    m6.a_2 D(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner);

    m6.a_2 C(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner, i1_2 creativeType, h1_2 impressionType, String partnerName);

    m6.a_2 B(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner, String partnerVersion, i1_2 creativeType, h1_2 impressionType, String partnerName);
}
