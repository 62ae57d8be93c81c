/*
 * A single class that serves as several unrelated callbacks. Its behaviour depends on a kind code,
 * set by whichever constructor was used, and on casting target to the matching type. Kinds 0 and 1
 * show a native ad on the settings or video player screen. Kinds 6 and 7 return decoder output
 * buffers to a free pool. The iteration, time-adjustment and codec-scoring methods each cast
 * target to one fixed type. A method called on an instance whose target is not that type throws
 * ClassCastException, so each instance must be registered only where its kind fits.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Setting;
import com.cytato.hdvideodownloadermp4.ui.PlayVideoActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class MultiAdCallback implements NativeAd.OnNativeAdLoadedListener, app.common.ListenerList.IterationCallback, app.player.PlayerCore.Callback, app.source.SourceBase.Callback, app.codec.CodecSelector.Scorer, app.decoder.OutputBuffer.Owner {
    /**
     * 0 Act_Setting, 1 PlayVideoActivity, 2 PlayerSession, 3 PlayerComponent, 4 TimeMapper, 5
     * Format, 6 VideoDecoder, 7 BufferPool.
     */
    public final int kind;
    /**
     * The object every callback acts on. Its real type is fixed by the constructor, and each cast
     * below depends on it.
     */
    public final Object target;

    /**
     * Each constructor pairs one target type with its kind code. Both fields are final, so an
     * instance never changes kind.
     */
    public MultiAdCallback(Act_Setting act) { this.kind = 0; this.target = act; }

    public MultiAdCallback(PlayVideoActivity act) { this.kind = 1; this.target = act; }

    public MultiAdCallback(app.player.PlayerSession src) { this.kind = 2; this.target = src; }

    public MultiAdCallback(app.player.PlayerComponent src) { this.kind = 3; this.target = src; }

    public MultiAdCallback(app.source.TimeMapper src) { this.kind = 4; this.target = src; }

    public MultiAdCallback(com.google.android.exoplayer2.Format src) { this.kind = 5; this.target = src; }

    public MultiAdCallback(app.video.VideoDecoder pool) { this.kind = 6; this.target = pool; }

    public MultiAdCallback(app.text.BufferPool pool) { this.kind = 7; this.target = pool; }

    @Override
    public void releaseBuffer(app.decoder.OutputBuffer buffer) {
        // Only kind 6 is tested. Every other kind falls through to the default branch, which
        // expects a text BufferPool target.
        switch (this.kind) {
            case 6: {
                app.video.VideoDecoder pool = (app.video.VideoDecoder) this.target;
                app.video.VideoOutputBuffer buf = (app.video.VideoOutputBuffer) buffer;
                // Clearing, pushing and notifying all happen while pool.lock is held, so code that
                // synchronizes on the same lock sees the count and the array change together.
                synchronized (pool.lock) {
                    buf.clear();
                    Object[] buffers = pool.freeOutputBuffers;
                    // This is a post-increment push. With 3 free buffers, the buffer goes into
                    // slot 3 and the count becomes 4. If the array is full, the store throws
                    // ArrayIndexOutOfBoundsException after the count has already been raised.
                    int count = pool.freeOutputCount;
                    pool.freeOutputCount = count + 1;
                    buffers[count] = buf;
                    pool.notifyBufferAvailable();
                }
                break;
            }
            default: {
                app.text.BufferPool pool = (app.text.BufferPool) this.target;
                app.text.BufferPool.Entry entry = (app.text.BufferPool.Entry) buffer;
                // Flags are reset and the data reference dropped before the entry goes back on the
                // free list, so a reused entry carries no earlier payload.
                entry.flags = 0;
                entry.data = null;
                pool.freeBuffers.add(entry);
                break;
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Kind 0 fills the settings screen, and every other kind is treated as the video player
        // screen. The two branches differ only in the target type.
        switch (this.kind) {
            case 0: {
                Act_Setting act = (Act_Setting) this.target;
                // The screen's previous ad is destroyed before the new one replaces it in the
                // screen's field.
                NativeAd previous = act.nativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                act.nativeAd = nativeAd;
                // The placeholder is shown and the temporary layout hidden only while the
                // placeholder is still GONE. After that, later loads leave visibility as it is.
                if (act.adPlaceholder.getVisibility() == View.GONE) {
                    act.adPlaceholder.setVisibility(View.VISIBLE);
                    act.tempBigLayout.setVisibility(View.GONE);
                }
                NativeAdView adView = (NativeAdView) act.getLayoutInflater().inflate(R.layout.ads_native_google, null);
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                // ad_media must exist in ads_native_google, because its layout params are read at
                // once and a missing view throws NullPointerException.
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
                // The media view fills the width and a fifth of the screen
                // height: 2000 px gives 400.
                lp.height = act.screenHeight / 5;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaView.setLayoutParams(lp);
                adView.setMediaView(mediaView);
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                // A missing icon is GONE and takes no space. A missing body or call to action is
                // INVISIBLE and keeps its space in the layout.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                // setNativeAd comes last, after every asset view is registered and filled.
                adView.setNativeAd(nativeAd);
                // Clearing the placeholder first keeps exactly one ad view in it across loads.
                act.adPlaceholder.removeAllViews();
                act.adPlaceholder.addView(adView);
                break;
            }
            default: {
                // This branch repeats the kind 0 steps on the video player screen's fields. A
                // change in one branch must be repeated in the other to keep both screens alike.
                PlayVideoActivity act = (PlayVideoActivity) this.target;
                NativeAd previous = act.nativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                act.nativeAd = nativeAd;
                if (act.adPlaceholder.getVisibility() == View.GONE) {
                    act.adPlaceholder.setVisibility(View.VISIBLE);
                    act.tempBigLayout.setVisibility(View.GONE);
                }
                NativeAdView adView = (NativeAdView) act.getLayoutInflater().inflate(R.layout.ads_native_google, null);
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
                // Uses the same sizing rule as kind 0, a fifth of this screen's height. For
                // example, 1920 px gives 384.
                lp.height = act.screenHeight / 5;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaView.setLayoutParams(lp);
                adView.setMediaView(mediaView);
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                adView.setNativeAd(nativeAd);
                act.adPlaceholder.removeAllViews();
                act.adPlaceholder.addView(adView);
                break;
            }
        }
    }

    /**
     * Kind 2 only. For each listener in the list, it forwards the flags to onEvents with the
     * session target and casts events to the session's Events type.
     */
    @Override
    public void invoke(Object listener, app.common.EventFlags events) {
        ((app.player.PlayerSession.Listener) listener).onEvents((app.player.PlayerSession) this.target, (app.player.PlayerSession.Events) events);
    }

    /**
     * Kind 4 only. The time is passed unchanged to the TimeMapper target's map, and its result is
     * returned.
     */
    @Override
    public long adjustTime(long time) {
        return ((app.source.TimeMapper) this.target).map(time);
    }

    /**
     * Kind 5 only. A codec scores 1 if it supports the target format, 0 if it does not, and -1 if
     * the support check throws SelectionException.
     */
    @Override
    public int score(Object candidate) {
        com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) this.target;
        app.codec.CodecInfo codec = (app.codec.CodecInfo) candidate;
        try {
            return !codec.supports(format) ? 0 : 1;
        } catch (app.codec.CodecSelector.SelectionException ex) {
            // A failed check gives -1, lower than both other scores.
            return -1;
        }
    }
}
