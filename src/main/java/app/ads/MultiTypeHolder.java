/*
 * Wraps one value of any of many types in a single object that implements a long list of callback
 * and source interfaces, so one class can be passed wherever any of them is expected. Each
 * constructor stores its argument and fixes a numeric tag. Most methods cast value to the one type
 * they need, while show, dispatch, clearPending and onResult switch on tag to pick that type. A
 * method therefore works only on a holder built with a matching constructor; any other value fails
 * its cast with ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.JsonWriter;
import android.webkit.WebView;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzs;

import java.io.IOException;
import java.security.interfaces.ECPrivateKey;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

// Holds a single value; the tag set by the constructor selects how each callback treats it.
public class MultiTypeHolder implements
        Scheduled,
        InitializationStatus,
        OnH5AdsEventListener,
        StatusMapSource,
        Dispatchable,
        JsonSerializable,
        ConnectableTarget,
        EventSink,
        Resolver,
        Stateful,
        ResultSink,
        Cancellable,
        Lifecycle,
        Producer,
        Handler {

    /**
     * Its runtime type matches the constructor used; it stays null when the (int, Bundler)
     * constructor gets tag 3, and is set to Default.INSTANCE for any other tag there.
     */
    public Object value;
    /**
     * Set once by each constructor and read by the switch-based methods; the (int, Bundler)
     * constructor accepts any tag from the caller, including ones other constructors use.
     */
    public final int tag;

    public MultiTypeHolder(AdSource value) {
        tag = 0;
        this.value = value;
    }

    public MultiTypeHolder(Scheduled[] value) {
        tag = 1;
        this.value = value;
    }

    public MultiTypeHolder(WebView value) {
        tag = 5;
        this.value = value;
    }

    public MultiTypeHolder(EngineReference engineReference) {
        tag = 6;
        this.value = engineReference;
    }

    public MultiTypeHolder(EngineHost engineHost) {
        tag = 7;
        this.value = engineHost;
    }

    public MultiTypeHolder(AdEventInfo value) {
        tag = 14;
        this.value = value;
    }

    public MultiTypeHolder(com.google.android.gms.internal.ads.k2_2 value) {
        tag = 11;
        this.value = value;
    }

    public MultiTypeHolder(com.google.android.gms.internal.ads.d2_2 value) {
        tag = 18;
        this.value = value;
    }

    public MultiTypeHolder(ConnectorHolder value) {
        tag = 17;
        this.value = value;
    }

    public MultiTypeHolder(AdCallbacks value) {
        tag = 16;
        this.value = value;
    }

    public MultiTypeHolder(ResponseHolder value) {
        tag = 13;
        this.value = value;
    }

    public MultiTypeHolder(AdShowException value) {
        tag = 12;
        this.value = value;
    }

    public MultiTypeHolder(com.google.android.gms.internal.ads.i0_2 value) {
        tag = 4;
        this.value = value;
    }

    public MultiTypeHolder(RequestInfo value) {
        tag = 22;
        this.value = value;
    }

    public MultiTypeHolder(String value) {
        tag = 9;
        this.value = value;
    }

    public MultiTypeHolder(AdapterHolder value) {
        tag = 19;
        this.value = value;
    }

    public MultiTypeHolder(byte[] value) {
        tag = 10;
        this.value = value;
    }

    public MultiTypeHolder(ECPrivateKey value) {
        tag = 28;
        this.value = value;
    }

    public MultiTypeHolder(AdLoadRequest value) {
        tag = 21;
        this.value = value;
    }

    public MultiTypeHolder(AdRequestParams value) {
        tag = 23;
        this.value = value;
    }

    public MultiTypeHolder(JSONObject value) {
        tag = 25;
        this.value = value;
    }

    public MultiTypeHolder(PendingCall value) {
        tag = 26;
        this.value = value;
    }

    public MultiTypeHolder(factories.ResolveFactory value) {
        tag = 27;
        this.value = value;
    }

    public MultiTypeHolder(com.google.android.gms.internal.ads.n4_2 n4) {
        tag = 20;
        this.value = n4;
    }

    public MultiTypeHolder(com.google.android.gms.internal.ads.f5_2 f5) {
        tag = 24;
        this.value = f5;
    }

    public MultiTypeHolder(ListenerRegistry value) {
        tag = 15;
        this.value = value;
    }

    public MultiTypeHolder(Bundle value) {
        tag = 8;
        this.value = value;
    }

    public MultiTypeHolder(int tag, common.Bundler b) {
        this.tag = tag;
        if (tag != 3) {
            this.value = Default.INSTANCE;
        }
    }

    /**
     * Tag 29 holder whose value is an insertion-ordered map filled by putProvider; capacity passes
     * through MapSizes.capacityFor before the map is sized.
     */
    public MultiTypeHolder(int capacity) {
        this.tag = 29;
        this.value = new LinkedHashMap<>(collect.MapSizes.capacityFor(capacity));
    }

    /**
     * Forwards the seek to every child in array order; an empty array does nothing.
     */
    @Override
    public void seekAll(long targetTimestamp) {
        for (final Scheduled scheduled : (Scheduled[]) this.value) {
            scheduled.seekAll(targetTimestamp);
        }
    }

    /**
     * Advances the children in rounds until a round makes no progress, and returns true if any
     * round did.
     */
    @Override
    public boolean advanceTo(long targetNextTime) {
        boolean result = false;

        long lastNextTime;
        boolean loopResult;
        do {
            loopResult = false;
            // Long.MIN_VALUE means no child has a pending time, which ends the loop, even on the
            // first pass.
            lastNextTime = getMinNextTime();
            if (lastNextTime == Long.MIN_VALUE) {
                break;
            }
            for (Scheduled scheduled : (Scheduled[]) this.value) {
                final long scheduledLastNextTime = scheduled.getMinNextTime();
                // A child runs if it holds the earliest time, even one past the target, or if its
                // time is set and not after the target. With child times 5 and 12 and a target of
                // 10, only the first advances; with 15 and 20, the child at 15 still advances.
                if (scheduledLastNextTime == lastNextTime || (scheduledLastNextTime != Long.MIN_VALUE && scheduledLastNextTime <= targetNextTime)) {
                    loopResult |= scheduled.advanceTo(targetNextTime);
                }
            }
            // A round that reports no progress ends the loop; result keeps true if any earlier
            // round reported progress.
            result |= loopResult;
        } while (loopResult);

        return result;
    }

    /**
     * Returns the smallest child timestamp, skipping children that report Long.MIN_VALUE; for
     * children reporting MIN_VALUE, 7 and 3 it returns 3.
     */
    @Override
    public long getMinTimestamp() {
        long min = Long.MAX_VALUE;
        for (final Scheduled scheduled : (Scheduled[]) this.value) {
            final long scheduledLastNextTime = scheduled.getMinTimestamp();
            if (scheduledLastNextTime != Long.MIN_VALUE) {
                min = Math.min(min, scheduledLastNextTime);
            }
        }
        // No child contributed, either because the array is empty or because all children reported
        // MIN_VALUE, so the MIN_VALUE sentinel is returned instead of MAX_VALUE.
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    /**
     * Same reduction over getMinNextTime; advanceTo relies on its MIN_VALUE result to stop
     * looping.
     */
    @Override
    public long getMinNextTime() {
        long min = Long.MAX_VALUE;
        for (final Scheduled scheduled : (Scheduled[]) this.value) {
            final long scheduledLastNextTime = scheduled.getMinNextTime();
            if (scheduledLastNextTime != Long.MIN_VALUE) {
                min = Math.min(min, scheduledLastNextTime);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    /**
     * Stops at the first ready child; an empty array yields false.
     */
    @Override
    public boolean anyReady() {
        for (Scheduled scheduled : (Scheduled[]) this.value) {
            if (scheduled.anyReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hands the stored Bundle of a tag 8 holder to the sink.
     */
    @Override
    public void applyBundle(BundleSink sink) {
        sink.onBundle((Bundle) this.value);
    }

    /**
     * Starts or joins a connection on the stored connector and returns the task that callers wait
     * on.
     */
    @Override
    public Task connectWith(com.google.android.gms.internal.ads.q1_2 connectionRequest) {
        ServiceConnector connector = (ServiceConnector) ((ConnectorHolder) this.value).connector;
        String request = connectionRequest.p;
        // The state, connecting and request fields are read and changed only under the connector's
        // lock, so concurrent callers see a single transition.
        synchronized (connector.lock) {
            int state = connector.state;
            Task task;
            // Only states 1 and 3 may connect; any other state gets a task built from
            // ConnectorError(2) and leaves the connector unchanged.
            if (state != 1 && state != 3) {
                ConnectorError error = new ConnectorError(2);
                task = new com.google.android.gms.internal.ads.z8_2<>(error);
            } else if (connector.connecting) {
                // A connection is already in progress, so the caller gets the shared future
                // instead of starting a second attempt.
                task = connector.future;
            } else {
                // Sets state 3 and the connecting flag before starting the client, so later calls
                // take the in-progress branch above.
                connector.state = 3;
                connector.connecting = true;
                connector.request = request;
                connector.client.checkAvailabilityAndConnect();
                com.google.android.gms.internal.ads.d2_2 future = connector.future;
                ConnectorTask callback = new ConnectorTask(connector, 1);
                AdExecutor executor = AdExecutors.listenerExecutor;
                future.g.a(callback, executor);
                task = connector.future;
            }
            return task;
        }
    }

    /**
     * Builds a new map on every call, holding one entry: a DefaultAdapterStatus keyed by the
     * MobileAds class name.
     */
    @Override
    public Map getAdapterStatusMap() {
        com.google.android.gms.internal.ads.i0_2 source = (com.google.android.gms.internal.ads.i0_2) this.value;
        HashMap map = new HashMap<>();
        map.put("com.google.android.gms.ads.MobileAds", new DefaultAdapterStatus());
        return map;
    }

    /**
     * Writes a params object into an object the writer already has open; a null description yields
     * an empty params object.
     */
    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        String description = (String) this.value;
        Object defaults = JsonFields.DEFAULT;
        writer.name("params").beginObject();
        if (description != null) {
            writer.name("error_description").value(description);
        }
        writer.endObject();
    }

    /**
     * Tag 18 opens an overlay using the result of the stored value's get(); every other tag treats
     * value as an AdapterHolder and shows through its AdapterWrapper.
     */
    @Override
    public void show(boolean isExclusiveDiffer, Context context, ShowCallback callback) throws AdShowException {
        switch (tag) {
            case 18:
                final com.google.android.gms.internal.ads.d2_2 d2 = (com.google.android.gms.internal.ads.d2_2) this.value;
                try {
                    zzs.zzb();
                    zzm.zza(context, (AdOverlayInfoParcel) d2.get(), true);
                } catch (Exception e) {
                }
                break;
            default:
                final AdapterHolder holder = (AdapterHolder) this.value;
                try {
                    ((AdapterWrapper) holder.b).setShowFlag(isExclusiveDiffer);
                    AdapterWrapper wrapper = ((AdapterWrapper) holder.b);
                    // Any Throwable from zzp, checked or not, becomes an AdapterException; the
                    // outer catch logs it and rethrows an AdShowException whose cause is the
                    // original Throwable.
                    try {
                        wrapper.adapter.zzp();
                    } catch (Throwable cause) {
                        throw new AdapterException(cause);
                    }
                } catch (AdapterException exc) {
                    AdLog.warn("Cannot show rewarded video.", exc);
                    throw new AdShowException(exc.getCause());
                }
        }

    }


    /**
     * Marks the failure target as failed; the Throwable itself is not inspected.
     */
    @Override
    public void onFailure(Throwable t) {
        ((FailureTarget) ((AdCallbacks) this.value).failureTarget).setFailed(true);
    }

    /**
     * Does nothing when the stored value has no listener set.
     */
    @Override
    public void notifyState(boolean state, long time) {
        final StateListener listener = ((com.google.android.gms.internal.ads.k2_2) this.value).t;
        if (listener != null) {
            listener.onStateChanged(state, time);
        }
    }

    /**
     * Adds an entry to the tag 29 map and returns this, so calls can be chained. A null key or
     * provider throws before the map changes; a duplicate key replaces the old provider but keeps
     * its first position in iteration order.
     */
    public MultiTypeHolder putProvider(Object key, Provider provider) {
        LinkedHashMap map = (LinkedHashMap) this.value;
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        map.put(key, provider);
        return this;
    }

    /**
     * Runs the event string as JavaScript in the stored WebView and discards the result; Android
     * requires WebView calls to run on its UI thread.
     */
    @Override
    public void onH5AdsEvent(String event) {
        WebView webView = (WebView) this.value;
        int level = AdFlags.level;
        webView.evaluateJavascript(event, null);
    }

    /**
     * Calls read, check and create in that order on the same factory, so create only receives a
     * result that check has already seen.
     */
    public ResolveResult resolve(ResolveRequest request) {
        ResolveResult result = ((factories.ResolveFactory) this.value).read(request);
        ((factories.ResolveFactory) this.value).check(result);
        return (ResolveResult) ((factories.ResolveFactory) this.value).create(result);
    }

    /**
     * Maps media_type 0 to 2 and 1 to 1; a missing key reads as -1 and, like any other value,
     * gives 3.
     */
    public int mediaTypeCode() {
        switch (((JSONObject) this.value).optInt("media_type", -1)) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 3;
        }
    }
    /**
     * What result holds depends on tag: it is ignored for 6, is an Engine for 7, and is a listener
     * or callback for the rest. Any tag not listed falls to the PendingCall branch, which only a
     * tag 26 holder can pass.
     */
    @Override
    public void dispatch(Object result) {
        switch(tag) {
            case 6:
                zze.zza("Releasing engine reference.");
                ((EngineReference) this.value).engine.release();
                break;
            case 7:
                // The engine goes to an EngineTask, together with this holder, and runs on the
                // shared task executor rather than on the caller's thread.
                final Engine engine = (Engine) result;
                ((PoolExecutor) AdExecutors.taskExecutor).execute(new tasks.EngineTask(this, engine));
                break;
            case 12:
                // Only the stored exception's message is passed on, not the exception itself.
                final Exception exception = (AdShowException) this.value;
                ((ErrorCallback) result).onError(errors.AdErrors.create(12, exception.getMessage(), null));
                break;
            case 13:
                ((ResponseListener) result).onResponse((ResponseHolder) this.value);
                break;
            case 14:
                ((AdEventListener) result).onEvent(((AdEventInfo) this.value));
                break;
            case 22:
                ((RequestInfoListener) result).onRequestInfo(((RequestInfo) this.value));
                break;
            default:
                // Tag 26 case: forwards the pending call's target and name to the receiver.
                final PendingCall call = (PendingCall) this.value;
                ((CallReceiver) result).receive((com.google.android.gms.internal.ads.q5_2) call.target, call.name);
        }
    }

    /**
     * Tag 15 notifies each registered listener through onCleared; any tag other than 15 or 20
     * clears field m while holding the same monitor onResult holds when setting it.
     */
    @Override
    public void clearPending() {
        switch (this.tag) {
            case 15:
                ListenerRegistry registry = (ListenerRegistry) this.value;
                registry.listeners.dispatchAll(PendingListener::onCleared);
                break;
            case 20:
                // Only takes the lock; nothing is cleared here.
                synchronized ((com.google.android.gms.internal.ads.n4_2) this.value) {
                }
                break;
            default:
                synchronized ((com.google.android.gms.internal.ads.f5_2) this.value) {
                    ((com.google.android.gms.internal.ads.f5_2) this.value).m = null;
                }
        }
    }

    /**
     * Tag 16 delivers p1 as an AdResult; tag 20 copies a ResponseHolder's data and then closes it;
     * any other tag stores p1 as an Attachable and attaches it.
     */
    @Override
    public void onResult(Object p1) {
        switch (tag) {
            case 16:
                AdCallbacks callbacks = (AdCallbacks) this.value;
                ((ResultListener) callbacks.listener).deliver(((AdResult) p1));
                break;
            case 20:
                com.google.android.gms.internal.ads.n4_2 n4 = (com.google.android.gms.internal.ads.n4_2) this.value;
                synchronized (n4) {
                    // The data is taken before close is called, and both steps run under the
                    // stored value's lock.
                    n4.c = ((ResponseHolder) p1).data;
                    ((ResponseHolder) p1).close();
                }
                break;
            default:
                // Storing and attaching under one lock keeps clearPending from setting m to null
                // between the two steps.
                synchronized ((com.google.android.gms.internal.ads.f5_2) this.value) {
                    ((com.google.android.gms.internal.ads.f5_2) this.value).m = ((Attachable) p1);
                    ((com.google.android.gms.internal.ads.f5_2) this.value).m.attach();
                }
        }
    }

    /**
     * Wraps the byte array of a tag 10 holder in a ByteBufferImpl.
     */
    @Override
    public ByteBufferHolder toByteBuffer() {
        return new ByteBufferImpl((byte[]) this.value);
    }
    /**
     * Ignores both tag and value; the result comes from y8_2.a called with null.
     */
    @Override
    public Task immediateFuture() {
        return com.google.android.gms.internal.ads.y8_2.a(null);
    }

}
