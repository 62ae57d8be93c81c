/*
 * Implements twelve callback interfaces in one class. Each constructor sets a fixed integer kind
 * that picks the role, and primary and secondary hold that role's two collaborators. Some methods
 * switch on kind; others just cast the fields for the one role that uses them, so each instance
 * should only receive the calls of the role it was built for, or a ClassCastException follows.
 * Roles include a refresh layout with a web view, an SQLite event read with metadata merge,
 * query-info and mediation-banner result forwarding, JSON events pushed to an ad web view, a
 * flag-driven choice between two l00 delegates, a cached content-provider lookup, and
 * throwable-keyed list registration.
 */
package app.dispatch;

import a6.k_2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import bb.f0_2;
import bb.u0_2;

import com.cytato.hdvideodownloadermp4.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaf;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.v9_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.z1_2;
import com.onesignal.OneSignal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e2.g_2;

import f6.c0_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.ads.ah0;
import app.ads.av0;
import app.ads.b5_2;
import app.ads.b80;
import app.ads.bz1;
import app.ads.c5_2;
import app.ads.cf0;
import app.ads.cl;
import app.ads.e50;
import app.ads.ef0;
import app.ads.fq1;
import app.ads.g41;
import app.ads.gk0;
import app.ads.hy;
import app.ads.ia1;
import app.ads.ix1;
import app.ads.k50;
import app.ads.kc1;
import app.ads.kj1;
import app.ads.kp;
import app.ads.ky;
import app.ads.l00;
import app.ads.l30;
import app.ads.l6_2;
import app.ads.lv0;
import app.ads.n40;
import app.ads.n41;
import app.ads.n50;
import app.ads.n71;
import app.ads.nk0;
import app.ads.nw;
import app.ads.ob0;
import app.ads.pc1;
import app.ads.pg0;
import app.ads.ps0;
import app.ads.q6_2;
import app.ads.rv0;
import app.ads.ry1;
import app.ads.se0;
import app.ads.sl0;
import app.ads.sy1;
import app.ads.t31;
import app.ads.t50;
import app.ads.tl0;
import app.ads.to;
import app.ads.ty;
import app.ads.u00;
import app.ads.u51;
import app.ads.vw;
import app.ads.w31;
import app.ads.w50;
import app.ads.wh;
import app.ads.xf0;
import app.ads.xl0;
import app.ads.xx;
import app.ads.y30;
import app.ads.yo;

import org.json.JSONException;
import org.json.JSONObject;

import t3.h_2;

import t6.b2_2;
import t6.c2_2;
import t6.i2_2;
import t6.l2_2;

import v8.g0_2;

import w6.q5_2;
import w6.t5_2;
import w6.y2_2;

import x3.j_2;

import y3.n_2;

import z5.t_2;

import z6.i_2;

/**
 * Which interface methods apply depends on kind: b and m switch on 3, 12 and a default used by
 * kind 14; onFailure and onSuccess switch on 6 and 7; zza_6 handles 4 and 24; zza_4 handles 18 and
 * the scheduler kind 25.
 */
public class AdCallbackHub implements n_2.b_2, e50, kc1, ia1, w50,
        MediationAdLoadCallback, b5_2, l00, tl0,
        u51, q6_2, i2_2 {

    // Selects which of the callback roles this instance plays; primary and secondary hold its arguments.
    public final int kind;
    /**
     * Its runtime type is fixed by the constructor, for example the refresh layout for kind 0, a
     * ConcurrentHashMap of lists for kind 20, or a ConcurrentHashMap of trackers for kind 29; it
     * is public and never checked against kind before casting.
     */
    public Object primary;
    /**
     * Like primary, typed by kind: for kind 20 it is the ReferenceQueue drained by
     * getErrorListeners, and for kinds 3, 5, 6 and 12 it holds the constructor's first argument
     * rather than its second.
     */
    public Object secondary;

    /**
     * Only kinds 19 and 20 get fields built here; any other value returns early and leaves primary
     * and secondary null.
     */
    public AdCallbackHub(int kind) {
        this.kind = kind;
        if (kind != 19) {
            if (kind != 20) {
                return;
            }
            // Initial capacity 16, load factor 0.75 and concurrency level 10; getErrorListeners
            // reads this map together with the queue created on the next line.
            this.primary = new ConcurrentHashMap<>(16, 0.75F, 10);
            this.secondary = new ReferenceQueue<>();
            return;
        }
        // A single n71 instance is stored directly and also handed to the ob0 in secondary, so
        // both fields share the same object.
        n71 engine = new n71();
        this.primary = engine;
        this.secondary = new ob0(engine);
    }

    public AdCallbackHub(Activity activity) {
        this.kind = 0;
        // Inflating with a null parent means layout parameters from the XML root are not applied
        // until something adds the view to a container.
        this.primary = (SmartRefreshLayout) activity.getLayoutInflater().inflate(R.layout.smartrefresh_weblayout, null).findViewById(R.id.oc);
        // The web view is looked up inside the inflated refresh layout, so it must be a descendant
        // of that layout in the XML or this field is null.
        this.secondary = (WebView) ((SmartRefreshLayout) this.primary).findViewById(R.id.webView);
    }

    /** Kind 0: the refresh layout that holds the web view (AgentWeb adds it to the page). */
    @Override
    public SmartRefreshLayout getLayout() {
        return (SmartRefreshLayout) this.primary;
    }

    /** Kind 0: the refresh layout, as TabFragment names it. */
    public SmartRefreshLayout getPrimary() {
        return (SmartRefreshLayout) this.primary;
    }

    /** Kind 0: the web view inside the refresh layout. */
    @Override
    public WebView getWebView() {
        return (WebView) this.secondary;
    }

    /**
     * Kind 1 serves apply, which reads events for this transport context from the store's
     * database.
     */
    public AdCallbackHub(n_2 store, h_2 transportContext) {
        this.kind = 1;
        this.primary = store;
        this.secondary = transportContext;
    }

    /**
     * Kind 2 serves a(String), which passes the context and this stored string on with the text.
     */
    public AdCallbackHub(Context context, String value) {
        this.kind = 2;
        this.primary = context;
        this.secondary = value;
    }

    /**
     * The fields are crossed relative to the parameter order: the n40 callback goes into primary
     * and the signal generator into secondary, which is how b and m read them.
     */
    public AdCallbackHub(zzt signalGenerator, n40 callback) {
        this.kind = 3;
        this.secondary = signalGenerator;
        this.primary = callback;
    }

    /**
     * Kind 4 serves zza_6, which passes source.e to the flag's d method.
     */
    public AdCallbackHub(j0_2 source, to flag) {
        this.kind = 4;
        this.primary = source;
        this.secondary = flag;
    }

    /**
     * Crossed again: the holder goes into secondary and the engine into primary, matching zza_7.
     */
    public AdCallbackHub(x0_2 engineHolder, vw engine) {
        this.kind = 5;
        this.secondary = engineHolder;
        this.primary = engine;
    }

    /**
     * Crossed: the adapter wrapper goes into secondary and the listener into primary, as the kind
     * 6 branches of onFailure and onSuccess expect.
     */
    public AdCallbackHub(ky adapterWrapper, xx listener) {
        this.kind = 6;
        this.secondary = adapterWrapper;
        this.primary = listener;
    }

    /**
     * Kind 7 uses the default branches of onFailure and onSuccess; on a successful load it returns
     * an hy built from secondary.
     */
    public AdCallbackHub(ty listener, xx adapterListener) {
        this.kind = 7;
        this.primary = listener;
        this.secondary = adapterListener;
    }

    /**
     * Kind 8 serves dispatchErrorEvent and the notify methods, which cast primary to the ad web
     * view.
     */
    public AdCallbackHub(m2_2 adWebView, String action) {
        this.kind = 8;
        this.primary = adWebView;
        this.secondary = action;
    }

    public AdCallbackHub(j6.c_2 owner, y30 listener) {
        this.kind = 9;
        this.primary = owner;
        this.secondary = listener;
    }

    /**
     * Kind 10 serves zza_2, which builds a fresh b80 on every call.
     */
    public AdCallbackHub(com.google.android.gms.internal.ads.l2_2 adConfig, b5_2 delegate) {
        this.kind = 10;
        this.primary = adConfig;
        this.secondary = delegate;
    }

    public AdCallbackHub(Map firstMap, Map secondMap) {
        this.kind = 11;
        this.primary = firstMap;
        this.secondary = secondMap;
    }

    /**
     * Crossed: the loader goes into secondary and the callback into primary, matching case 12 of b
     * and m.
     */
    public AdCallbackHub(ef0 loader, kc1 callback) {
        this.kind = 12;
        this.secondary = loader;
        this.primary = callback;
    }

    public AdCallbackHub(tl0 delegate, m2_2 adWebView) {
        this.kind = 13;
        this.primary = delegate;
        this.secondary = adWebView;
    }

    /**
     * Kind 14 reaches the default branch of b, which passes both stored objects to the argument's
     * a0.
     */
    public AdCallbackHub(t31 first, w31 second) {
        this.kind = 14;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 16 serves the l00 forwarding methods through selectAdapter.
     */
    public AdCallbackHub(l00 preferred, l00 fallback) {
        this.kind = 16;
        this.primary = preferred;
        this.secondary = fallback;
    }

    /**
     * Kind 17 serves l, which shows through the adapter's wrapper.
     */
    public AdCallbackHub(rv0 presenter, av0 adapter) {
        this.kind = 17;
        this.primary = presenter;
        this.secondary = adapter;
    }

    /**
     * Kind 18 serves zza_4, which passes the payload to T2 on owner.b.
     */
    public AdCallbackHub(lv0 owner, p0_2 payload) {
        this.kind = 18;
        this.primary = owner;
        this.secondary = payload;
    }

    /**
     * Kind 28 only changes toString, which renders the two states as a from/to JSON object.
     */
    public AdCallbackHub(u0_2 fromState, u0_2 toState) {
        this.kind = 28;
        this.primary = fromState;
        this.secondary = toState;
    }

    /**
     * Kind 24 serves the default branch of zza_6, which looks the key up through a static cache in
     * c2_2.
     */
    public AdCallbackHub(l2_2 provider, String key) {
        this.kind = 24;
        this.primary = provider;
        this.secondary = key;
    }

    /**
     * Primary is left null, so the default branch of zza_4 skips removing a pending callback
     * unless some other code has assigned primary.
     */
    public AdCallbackHub(t5_2 scheduler) {
        this.kind = 25;
        this.secondary = scheduler;
    }

    /**
     * Kind 26 serves onLoadResult, which sends either the error or the stored result to the
     * completion.
     */
    public AdCallbackHub(i_2 completion, g0_2 result) {
        this.kind = 26;
        this.primary = completion;
        this.secondary = result;
    }

    /**
     * Stores the client together with its runtime class; it throws NullPointerException when
     * client is null.
     */
    public AdCallbackHub(GoogleApiClient client) {
        this.kind = 27;
        this.primary = client;
        this.secondary = client.getClass();
    }

    /**
     * Both trackers share one k2.f_2 built from the preferences, plus the same logger and time
     * provider; they are stored under cb.a_2.a and cb.a_2.b for getStandardAd and getAppOpenAd.
     */
    public AdCallbackHub(u00 preferences, f0_2 logger, l30 timeProvider) {
        this.kind = 29;
        wh.g(logger, "logger");
        wh.g(timeProvider, "timeProvider");
        this.primary = new ConcurrentHashMap();
        this.secondary = new k2.f_2(preferences);
        ((ConcurrentHashMap) this.primary).put(cb.a_2.a, new db.b_2((k2.f_2) this.secondary, logger, timeProvider));
        ((ConcurrentHashMap) this.primary).put(cb.a_2.b, new db.c_2((k2.f_2) this.secondary, logger, timeProvider));
    }

    /**
     * The handler is kept only when a listener is given; then it must be non-null or
     * requireNonNull throws. With a null listener the handler is dropped, so scheduleUpdate and
     * dispatchErrorEvent post nothing.
     */
    public AdCallbackHub(Handler handler, bz1 listener) {
        this.kind = 23;
        if (listener != null) {
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Kind 22 serves d(Object, l6_2), which selects entries from source.j.
     */
    public AdCallbackHub(v9_2 source, ix1 tracker) {
        this.kind = 22;
        this.primary = source;
        this.secondary = tracker;
    }

    public AdCallbackHub(String name, fq1 value) {
        this.kind = 21;
        this.primary = name;
        this.secondary = value;
    }

    /**
     * Reads the Boolean flag yo.e3 through cl.d.c.a on every call: true picks primary, false picks
     * secondary. Each forwarding method evaluates it again, so a flag change between two calls can
     * send them to different delegates.
     */
    public l00 selectAdapter() {
        if (((Boolean) cl.d.c.a(yo.e3)).booleanValue()) {
            return (l00) this.primary;
        }
        return (l00) this.secondary;
    }

    @Override
    public boolean zza(Context context) {
        // Each override below delegates to whichever adapter selectAdapter returns at that moment.
        return selectAdapter().zza(context);
    }

    @Override
    public void k(m6.a_2 wrapper) {
        selectAdapter().k(wrapper);
    }

    @Override
    public String E(Context context) {
        return selectAdapter().E(context);
    }

    @Override
    public void A(m6.a_2 wrapper) {
        selectAdapter().A(wrapper);
    }

    @Override
    public void F(m6.a_2 wrapper, View view) {
        selectAdapter().F(wrapper, view);
    }

    @Override
    public m6.a_2 G(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner, String partnerName) {
        // The incoming customReferenceData and impressionOwner are ignored; the delegate always
        // receives an empty string and "javascript" in those positions.
        return selectAdapter().G(version, webView, "", "javascript", mediaEventsOwner, partnerName);
    }

    @Override
    public m6.a_2 D(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner) {
        // Same substitution as G: the empty string and "javascript" replace the caller's values.
        return selectAdapter().D(version, webView, "", "javascript", mediaEventsOwner);
    }

    @Override
    public void H(m6.a_2 wrapper, View view) {
        selectAdapter().H(wrapper, view);
    }

    @Override
    public m6.a_2 C(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner, i1_2 creativeType, h1_2 impressionType, String partnerName) {
        // Same substitution; creativeType, impressionType and partnerName pass through unchanged.
        return selectAdapter().C(version, webView, "", "javascript", mediaEventsOwner, creativeType, impressionType, partnerName);
    }

    @Override
    public m6.a_2 B(String version, WebView webView, String customReferenceData, String impressionOwner, String mediaEventsOwner, String partnerVersion, i1_2 creativeType, h1_2 impressionType, String partnerName) {
        // Same substitution; partnerVersion and the type arguments are forwarded unchanged.
        return selectAdapter().B(version, webView, "", "javascript", mediaEventsOwner, partnerVersion, creativeType, impressionType, partnerName);
    }

    /**
     * Trace: APP_CLOSE returns an empty list; APP_OPEN returns [app-open tracker, standard
     * tracker]; any other action returns only [standard tracker]. The app-open entry always comes
     * first when present.
     */
    public List<db.a_2> getAdsForAction(OneSignal.AppEntryAction entryAction) {
        wh.g(entryAction, "entryAction");
        ArrayList<db.a_2> trackers = new ArrayList<>();
        if (entryAction.equals(OneSignal.AppEntryAction.APP_CLOSE)) {
            return trackers;
        }
        db.a_2 appOpenAd = entryAction.equals(OneSignal.AppEntryAction.APP_OPEN) ? getAppOpenAd() : null;
        if (appOpenAd != null) {
            trackers.add(appOpenAd);
        }
        trackers.add(getStandardAd());
        return trackers;
    }

    public db.a_2 getStandardAd() {
        // The entry under cb.a_2.a is put there by the kind 29 constructor, so on a kind 29
        // instance the lookup finds the standard tracker.
        Object tracker = ((ConcurrentHashMap) this.primary).get(cb.a_2.a);
        wh.e(tracker);
        return (db.a_2) tracker;
    }

    public db.a_2 getAppOpenAd() {
        // The entry under cb.a_2.b is the db.c_2 built by the kind 29 constructor.
        Object tracker = ((ConcurrentHashMap) this.primary).get(cb.a_2.b);
        wh.e(tracker);
        return (db.a_2) tracker;
    }

    /**
     * A non-null exception goes to the completion's a; otherwise the result stored at construction
     * goes to its b.
     */
    public void onLoadResult(Exception exception) {
        g0_2 result = (g0_2) this.secondary;
        y8.g_2 shared = f9.b_2.b;
        if (exception != null) {
            ((i_2) this.primary).a(exception);
        } else {
            ((i_2) this.primary).b(result);
        }
    }

    /**
     * Returns the list registered for the given throwable after dropping entries whose references were collected.
     * When {@code create} is {@code true} and none is registered yet, a new list is registered and returned.
     */
    public List<Throwable> getErrorListeners(Throwable error, boolean create) {
        // Entries whose references have been enqueued are removed first, so dead keys do not pile
        // up between calls.
        Reference collected;
        while (true) {
            collected = ((ReferenceQueue) this.secondary).poll();
            if (collected == null) {
                break;
            }
            ((ConcurrentHashMap) this.primary).remove(collected);
        }
        // The lookup key is built without a queue, while keys inserted below carry the queue; the
        // lookup relies on kj1 matching them.
        List<Throwable> list = (List) ((ConcurrentHashMap) this.primary).get(new kj1(error, null));
        // With create false this may return null when nothing is registered for the throwable.
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        // A Vector with initial capacity 2 is used for new lists.
        List<Throwable> created = new Vector<>(2);
        // putIfAbsent covers a race: if another thread registered a list first, that list is
        // returned and the new Vector is discarded. The key carries the queue so it can be drained
        // later.
        List<Throwable> existing = (List) ((ConcurrentHashMap) this.primary).putIfAbsent(new kj1(error, (ReferenceQueue) this.secondary), created);
        return existing == null ? created : existing;
    }

    @Override
    public void b(Object obj) {
        // Kind 3 handles a query-info result, kind 12 chains the response's futures, and any other
        // kind runs the kind 14 a0 call.
        switch (this.kind) {
            case 3:
                zzaf queryInfo = (zzaf) obj;
                // When flag yo.L4 is off, the callback gets the disabled message and nothing else
                // runs; a RemoteException from that call is only logged.
                if (!((Boolean) cl.d.c.a(yo.L4)).booleanValue()) {
                    try {
                        ((n40) this.primary).d("QueryInfo generation has been disabled.");
                        return;
                    } catch (RemoteException e) {
                        String errorText = String.valueOf(e);
                        // The builder capacity is the error text length plus 39, the length of the
                        // fixed prefix.
                        k50.zzf(new StringBuilder(errorText.length() + 39).append("QueryInfo generation has been disabled.").append(errorText).toString());
                        return;
                    }
                }

                try {
                    // A null result is still reported as success, with three nulls, and logged
                    // under "sgs" with rid "-1".
                    if (queryInfo == null) {
                        ((n40) this.primary).a1(null, null, null);
                        zzt.Z2((zzt) this.secondary, "sgs", "rid", "-1");
                        return;
                    }

                    try {
                        // The request id comes from the JSON in zzb; a missing or empty
                        // "request_id" is reported as an error with reason "rid_missing" and the
                        // success path is skipped.
                        JSONObject requestJson = new JSONObject(queryInfo.zzb);
                        String requestId = requestJson.optString("request_id", "");
                        if (TextUtils.isEmpty(requestId)) {
                            k50.zzi("The request ID is empty in request JSON.");
                            ((n40) this.primary).d("Internal error: request ID is empty in request JSON.");
                            zzt.Z2((zzt) this.secondary, "sgf", "sgf_reason", "rid_missing");
                            return;
                        }
                        // Only with flag yo.E4 on is the request id mapped to the raw JSON in the
                        // generator's q before success is reported.
                        if (((Boolean) cl.d.c.a(yo.E4)).booleanValue()) {
                            ((zzt) this.secondary).q.zza(requestId, queryInfo.zzb);
                        }
                        ((n40) this.primary).a1(queryInfo.zza, queryInfo.zzb, queryInfo.zzc);
                        zzt.Z2((zzt) this.secondary, "sgs", "rid", requestId);
                        return;
                    } catch (JSONException e) {
                        k50.zzi("Failed to create JSON object from the request string.");
                        n40 listener = (n40) this.primary;
                        String errorDetail = String.valueOf(e);
                        // 33 is the length of the "Internal error for request JSON: " prefix;
                        // unparsable JSON is logged under "sgf" with reason "request_invalid".
                        listener.d(new StringBuilder(errorDetail.length() + 33).append("Internal error for request JSON: ").append(errorDetail).toString());
                        zzt.Z2((zzt) this.secondary, "sgf", "sgf_reason", "request_invalid");
                        return;
                    }
                } catch (RemoteException e) {
                    // A RemoteException from the callback is logged and the method returns.
                    k50.zzg("", e);
                    return;
                }
            case 12:
                cf0 response = (cf0) obj;
                ef0 loader = (ef0) this.secondary;
                kc1 callback = (kc1) this.primary;

                List futures = response.a;

                // With no futures, only j_2 runs on the loader's executor, and no chain is built.
                if (futures == null || futures.isEmpty()) {
                    loader.a.execute(new j_2(callback));
                    return;
                }
                // The chain starts from y8_2.a(null); each pass wraps the previous future with a
                // Throwable handler and then with a k_2 for the next item, so steps are linked in
                // list order on loader.a.
                pc1 future = y8_2.a(null);
                for (pc1 item : (List<pc1>) futures) {
                    future = y8_2.i(y8_2.g(future, Throwable.class, new ps0(callback), loader.a), new k_2(loader, callback, item), loader.a);
                }
                Executor executor = loader.a;
                // The t_2 listener with xl0 is attached to the last future of the chain and runs
                // on the same executor.
                future.a(new t_2(future, new xl0(loader, callback)), executor);
                return;
            default:
                ((m2_2) obj).a0((t31) this.primary, (w31) this.secondary);
                return;
        }
    }

    @Override
    public void d(Object obj, l6_2 flags) {
        // Kind 22: selects from source.j the entries whose keys appear in flags.
        v9_2 source = (v9_2) this.primary;
        ix1 tracker = (ix1) this.secondary;
        sy1 events = (sy1) obj;
        SparseArray<ry1> entries = source.j;
        // Sized to flags.a() so one entry fits per flag key.
        SparseArray selected = new SparseArray<>(flags.a());
        for (int index = 0; index < flags.a(); index++) {
            com.google.android.gms.internal.ads.e_2.e(index, flags.a.size());
            int key = flags.a.keyAt(index);
            ry1 entry = entries.get(key);
            // A flag key with no entry in source.j throws NullPointerException here before the
            // tracker is called.
            Objects.requireNonNull(entry);
            // append keeps the flag order; for example flag keys {3, 7} give {3: j[3], 7: j[7]}.
            selected.append(key, entry);
        }
        tracker.a(events, selected);
    }

    @Override
    public c5_2 zza_2() {
        // Kind 10: the delegate's zza_2 is called again on each invocation, so each b80 gets a new
        // c5_2 from it.
        com.google.android.gms.internal.ads.l2_2 adConfig = (com.google.android.gms.internal.ads.l2_2) this.primary;
        b5_2 delegate = (b5_2) this.secondary;
        return new b80(adConfig.i, delegate.zza_2(), adConfig.v, adConfig.w, adConfig, new se0(adConfig));
    }

    @Override
    public Object zza_6() {
        switch (this.kind) {
            case 4:
                j0_2 source = (j0_2) this.primary;
                // Kind 4: the result is whatever the flag's d returns for source.e.
                return ((to) this.secondary).d(source.e);
            default:
                l2_2 provider = (l2_2) this.primary;
                String key = (String) this.secondary;
                String result = null;
                ContentResolver contentResolver = provider.a.getContentResolver();
                Uri uri = c2_2.a;
                Object version;
                // The cache setup and lookup happen under the class lock; the provider query below
                // runs outside it.
                synchronized (c2_2.class) {
                    // First use creates the cache and a new version object, and registers a b2_2
                    // observer on c2_2.a with descendants included.
                    if (c2_2.e == null) {
                        c2_2.d.set(false);
                        c2_2.e = new HashMap();
                        c2_2.j = new Object();
                        contentResolver.registerContentObserver(c2_2.a, true, new b2_2());
                    } else if (c2_2.d.getAndSet(false)) {
                        c2_2.e.clear();
                        c2_2.f.clear();
                        c2_2.g.clear();
                        c2_2.h.clear();
                        c2_2.i.clear();
                        c2_2.j = new Object();
                    }
                    // The version object is captured while the lock is held, so a later reset
                    // replaces c2_2.j with a different object than the one passed to c2_2.a below.
                    version = c2_2.j;
                    // A key that is present is answered from the cache even when it maps to null,
                    // so absent values are not queried again until a reset.
                    if (c2_2.e.containsKey(key)) {
                        String cached = c2_2.e.get(key);
                        if (cached != null) {
                            result = cached;
                        }
                        return result;
                    }
                    int length = c2_2.k.length;
                }
                // The key is passed only as the selection argument, and the value is read from
                // column 1 of the first row.
                Cursor cursor = contentResolver.query(c2_2.a, null, null, new String[]{key}, null);
                // A null cursor returns null and records nothing, so the next call queries again.
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            String string = cursor.getString(1);
                            if (string != null && string.equals(null)) {
                                string = null;
                            }
                            c2_2.a(version, key, string);
                            if (string != null) {
                                result = string;
                            }
                        } else {
                            // An empty result is recorded as null for this key.
                            c2_2.a(version, key, null);
                        }
                    } finally {
                        // The cursor is closed in finally, even if reading a column throws.
                        cursor.close();
                    }
                }

                return result;
        }
    }

    public Set<nk0<pg0>> getPrimarySignalSet(xf0 source) {
        // Returns a one-element immutable set pairing the source with t50.f.
        return Collections.singleton(new nk0<>(source, t50.f));
    }

    public Set<nk0<gk0>> getSecondarySignalSet(xf0 source) {
        // Same pairing as getPrimarySignalSet, typed for gk0 listeners.
        return Collections.singleton(new nk0<>(source, t50.f));
    }

    @Override
    public void m(Throwable error) {
        switch (this.kind) {
            case 3:
                // Kind 3: the message may be null; it becomes the "sgf" reason and is appended to
                // "Internal error. " as the text "null".
                String message = error.getMessage();
                z1_2 state = zzs.zzg();
                // The error is passed to n1_2's a under the tag
                // "SignalGeneratorImpl.generateSignals", using state e and f from zzs.zzg(),
                // before the callback is told.
                n1_2.d(state.e, state.f).a(error, "SignalGeneratorImpl.generateSignals");
                zzt.Z2((zzt) this.secondary, "sgf", "sgf_reason", message);
                try {
                    ((n40) this.primary).d(new StringBuilder(String.valueOf(message).length() + 17).append("Internal error. ").append(message).toString());
                    return;
                } catch (RemoteException e) {
                    k50.zzg("", e);
                    return;
                }
            case 12:
                ((kc1) this.primary).m(error);
                ef0.a((ef0) this.secondary);
                return;
            default:
                // Any other kind ignores the error.
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 1: given an open database, returns the context's events with their metadata merged
        // in.
        n_2 store = (n_2) this.primary;
        h_2 transportContext = (h_2) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        q3.a_2 encoding = n_2.k;
        Objects.requireNonNull(store);

        ArrayList events = new ArrayList();

        // A null id from l skips the events query, so the list stays empty.
        Long contextId = store.l(database, transportContext);
        if (contextId != null) {
            // Rows are filtered by context id and limited to String.valueOf(store.j.c()); g_2
            // reads each row into the events list.
            n_2.t(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.j.c())), new g_2(store, events, transportContext));
        }

        HashMap metadata = new HashMap();
        StringBuilder selection = new StringBuilder("event_id IN (");
        // Builds the id list with commas between items only: ids [5, 9] give "event_id IN (5,9)".
        for (int index = 0; index < events.size(); index++) {
            selection.append(((y3.h_2) events.get(index)).b());
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // k2.f_2 gathers the rows into metadata, which is read below as a Long event id mapping to
        // a set of n_2.c_2 name/value pairs.
        n_2.t(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new k2.f_2(metadata));

        ListIterator eventIterator = events.listIterator();
        while (eventIterator.hasNext()) {
            y3.h_2 event = (y3.h_2) eventIterator.next();
            if (metadata.containsKey(Long.valueOf(event.b()))) {
                // Events with metadata are rebuilt from a builder copy of their payload, with each
                // name and value added.
                t3.e_2.a_2 eventBuilder = event.a().i();
                Iterator metadataIterator = ((Set) metadata.get(Long.valueOf(event.b()))).iterator();
                while (metadataIterator.hasNext()) {
                    n_2.c_2 entry = (n_2.c_2) metadataIterator.next();
                    eventBuilder.a(entry.a, entry.b);
                }
                // set replaces the element in place, so the list keeps the order from the query;
                // events without metadata stay as they were.
                eventIterator.set(new y3.b_2(event.b(), event.c(), eventBuilder.b()));
            }
        }
        return events;
    }

    @Override
    public void zza_4() {
        switch (this.kind) {
            case 18:
                lv0 owner = (lv0) this.primary;
                p0_2 payload = (p0_2) this.secondary;
                ((kp) owner.b).T2(payload);
                return;
            default:
                ((t5_2) this.secondary).f();
                q5_2 pending = (q5_2) this.primary;
                if (pending != null) {
                    ((t5_2) this.secondary).c.removeCallbacks(pending);
                }
                // Only when a.g.q(null, y2_2.r0) holds is b(false) called on a.o().q.
                if (((t5_2) this.secondary).a.g.q(null, y2_2.r0)) {
                    ((t5_2) this.secondary).a.o().q.b(false);
                    return;
                }
                return;
        }
    }

    @Override
    public void zza_7(Object obj) {
        nw loaded = (nw) obj;
        // Everything runs under the holder's lock a, so replacing the engine and resetting h
        // happen as one step.
        synchronized (((x0_2) this.secondary).a) {
            ((x0_2) this.secondary).h = 0;
            // u is called only when there is a current engine and it is a different object from
            // this one; re-loading the same engine just resets h.
            if (((x0_2) this.secondary).g != null && ((vw) this.primary) != ((x0_2) this.secondary).g) {
                zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                ((x0_2) this.secondary).g.u();
            }
            ((x0_2) this.secondary).g = (vw) this.primary;
        }
    }

    public void scheduleUpdate(f4.d_2 update) {
        // The handler is read after this block, so a null handler means the update is dropped and
        // c0_2 is never posted.
        synchronized (update) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new c0_2(this, update));
        }
    }

    @Override
    public void a(String text) {
        // Kind 2: zzs.zzc() is called first, then zzN gets the stored context and string with the
        // text.
        zzs.zzc();
        zzr.zzN((Context) this.primary, (String) this.secondary, text);
    }

    public void dispatchErrorEvent(String message) {
        switch (this.kind) {
            case 8:
                try {
                    // Kind 8: the event carries the message and the stored action; a null web view
                    // drops it silently.
                    JSONObject event = new JSONObject().put("message", message).put("action", (String) this.secondary);
                    m2_2 adWebView = (m2_2) this.primary;
                    if (adWebView != null) {
                        adWebView.s("onError", event);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    k50.zzg("Error occurred while dispatching error event.", e);
                    return;
                }
            default:
                // Other kinds, such as 23, post y5.c_2 to the handler; a null handler posts
                // nothing.
                Handler handler = (Handler) this.primary;
                if (handler != null) {
                    handler.post(new y5.c_2(this, message));
                    return;
                }
                return;
        }
    }

    public void notifySizeChanged(int x, int y, int width, int height) {
        try {
            ((m2_2) this.primary).s("onSizeChanged", new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height));
        } catch (JSONException e) {
            k50.zzg("Error occurred while dispatching size change.", e);
        }
    }

    @Override
    public void onFailure(String message) {
        // Both branches wrap the text in an AdError with code 0 and domain "undefined"; the
        // AdError overload does the kind-specific work.
        switch (this.kind) {
            case 6:
                onFailure(new AdError(0, message, "undefined"));
                return;
            default:
                onFailure(new AdError(0, message, "undefined"));
                return;
        }
    }

    @Override
    public void onFailure(AdError error) {
        switch (this.kind) {
            case 6:
                try {
                    // Kind 6 logs the mediation adapter's class name with the code, message and
                    // domain.
                    String canonicalName = ((ky) this.secondary).g.getClass().getCanonicalName();
                    int code = error.getCode();
                    String message = error.getMessage();
                    String domain = error.getDomain();
                    int nameLength = String.valueOf(canonicalName).length();
                    int messageLength = String.valueOf(message).length();
                    k50.zzd(new StringBuilder(String.valueOf(domain).length() + 87 + nameLength + messageLength).append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
                    ((xx) this.primary).F1(error.zza());
                    ((xx) this.primary).Q2(error.getCode(), error.getMessage());
                    ((xx) this.primary).o(error.getCode());
                    return;
                } catch (RemoteException e) {
                    k50.zzg("", e);
                    return;
                }

            default:
                try {
                    ((ty) this.primary).b(error.zza());
                    return;
                } catch (RemoteException e) {
                    k50.zzg("", e);
                    return;
                }
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        switch (this.kind) {
            case 6:
                MediationBannerAd bannerAd = (MediationBannerAd) obj;
                try {
                    ((ky) this.secondary).k = bannerAd.getView();
                    ((xx) this.primary).zzj();
                } catch (RemoteException e) {
                    k50.zzg("", e);
                }
                // The hy is returned even when zzj failed with a RemoteException.
                return new hy((xx) this.primary, 0);

            default:
                MediationBannerAd loadedAd = (MediationBannerAd) obj;
                // A null ad is reported through the listener's a and the method returns null;
                // otherwise the wrapped view goes to h and an hy over secondary is returned.
                if (loadedAd == null) {
                    k50.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((ty) this.primary).a("Adapter returned null.");
                    } catch (RemoteException e) {
                        k50.zzg("", e);
                    }

                } else {
                    try {
                        ((ty) this.primary).h(new m6.b_2<>(loadedAd.getView()));
                    } catch (RemoteException e) {
                        k50.zzg("", e);
                    }
                    return new hy((xx) this.secondary, 1);
                }
                return null;
        }
    }

    public void notifyStateChanged(String state) {
        try {
            ((m2_2) this.primary).s("onStateChanged", new JSONObject().put("state", state));
        } catch (JSONException e) {
            k50.zzg("Error occurred while dispatching state change.", e);
        }
    }

    public void notifyScreenInfoChanged(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
        try {
            ((m2_2) this.primary).s("onScreenInfoChanged", new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", density).put("rotation", rotation));
        } catch (JSONException e) {
            k50.zzg("Error occurred while obtaining screen information.", e);
        }
    }

    @Override
    public void l(boolean enabled, Context context, ah0 callback) throws sl0 {
        rv0 presenter = (rv0) this.primary;
        av0 adapter = (av0) this.secondary;
        Objects.requireNonNull(presenter);
        try {
            ((n41) adapter.b).b(enabled);
            // Compares presenter.d.i with the integer flag yo.q0: with i = 3 and a threshold of 5,
            // zzh runs; with i = 5, F2 runs with the wrapped context.
            if (((n50) presenter.d).i < ((Integer) cl.d.c.a(yo.q0)).intValue()) {
                n41 wrapper = (n41) adapter.b;
                Objects.requireNonNull(wrapper);
                try {
                    wrapper.a.zzh();
                    return;
                } catch (Throwable e) {
                    // Any Throwable from either show call becomes a g41, which the outer catch
                    // logs and turns into an sl0 with the original cause.
                    throw new g41(e);
                }

            }
            n41 wrapper = (n41) adapter.b;
            Objects.requireNonNull(wrapper);
            try {
                wrapper.a.F2(new m6.b_2<>(context));
            } catch (Throwable e) {
                throw new g41(e);
            }
        } catch (g41 e) {
            k50.zzh("Cannot show interstitial.");
            throw new sl0(e.getCause());
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 28:
                // Kind 28: a Throwable from either put is printed and the partial JSON is
                // returned, for example "{}" when "from" fails.
                JSONObject json = new JSONObject();
                try {
                    json.put("from", ((u0_2) this.primary).b());
                    json.put("to", ((u0_2) this.secondary).b());
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return json.toString();
            default:
                // Other kinds use Object's default toString.
                return super.toString();
        }
    }
}
