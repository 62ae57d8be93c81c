/*
 * Plays a video file whose path arrives in the launching intent. The screen has its own seek bar,
 * elapsed and total time labels, a play/pause button and a share action. onCreate wires every
 * listener and starts playback. A Runnable posted on handler then refreshes the labels and the
 * seek bar every 100 ms until it is removed or completed becomes true. The seek bar's maximum is
 * set to the duration in milliseconds, so its progress can be passed straight to seekTo. When a
 * network is available a native ad is also requested. A back press shows an interstitial and
 * clears AppOpenManagerNew.adsEnabled, which onCreate set to true.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import utils.AppUtils;

import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.MultiAdCallback;
import app.ui.listeners.PlayVideoAdListener;

import com.cytato.hdvideodownloadermp4.AppOpenManagerNew;
import com.cytato.hdvideodownloadermp4.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.ads2.AdUnits;
import app.ads2.InterstitialManager;

/**
 * One instance serves as the click listener for the back, share and play views, as the seek bar
 * listener, and as the player's play/pause listener.
 */
public class PlayVideoActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, VideoPLayerView.OnPlayPauseListener {
    public ImageView backButton;
    /**
     * Set to true by the completion listener and back to false when the user starts playback.
     * While it is true, progressUpdater neither updates the UI nor reposts itself, so the refresh
     * loop ends.
     */
    public boolean completed;
    public int currentPosition;
    public TextView endDurationText;
    /**
     * Grows by 100 on every updater tick. It therefore counts ticks times 100 ms, not the player's
     * actual position.
     */
    public Long elapsedMillis = 0L;
    public FirebaseAnalytics firebaseAnalytics;
    public Handler handler = new Handler();
    /**
     * Each run reads the player position, writes both time labels and the seek bar, and then
     * reposts itself 100 ms later. It stops when completed is true or when the pending post is
     * removed with removeCallbacks.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (!PlayVideoActivity.this.completed) {
                PlayVideoActivity.this.currentPosition = PlayVideoActivity.this.videoPlayer.getCurrentPosition();
                PlayVideoActivity.this.elapsedMillis = Long.valueOf(PlayVideoActivity.this.elapsedMillis.longValue() + 100);
                PlayVideoActivity.this.startDurationText.setText(PlayVideoActivity.formatTime(PlayVideoActivity.this, PlayVideoActivity.this.videoPlayer.getCurrentPosition()));
                PlayVideoActivity.this.endDurationText.setText(PlayVideoActivity.formatTime(PlayVideoActivity.this, PlayVideoActivity.this.videoPlayer.getDuration()));
                PlayVideoActivity.this.seekBar.setProgress(PlayVideoActivity.this.currentPosition);
                PlayVideoActivity.this.handler.postDelayed(this, 100L);
            }
        }
    };
    public int screenHeight;
    public SeekBar seekBar;
    public ImageView shareButton;
    public Space spaceView;
    public TextView startDurationText;
    public FrameLayout tempBigLayout;
    public String videoPath;
    public VideoPLayerView videoPlayer;
    public ImageView playPauseButton;
    public NativeAd nativeAd;
    public FrameLayout adPlaceholder;

    // Formats the position within the current hour as mm:ss.
    public static String formatTime(PlayVideoActivity playVideoActivity, long millis) {
        // Throws NullPointerException when the activity argument is null; otherwise the argument
        // plays no part in the result.
        playVideoActivity.getClass();
        StringBuffer stringBuffer = new StringBuffer();
        // Example: millis = 3,725,000 leaves 125,000 after the hour is removed. That gives 125,000
        // / 60,000 = 2 minutes and (125,000 % 60,000) / 1,000 = 5 seconds, so the result is
        // "02:05". Whole hours never appear in the output.
        long millisInHour = millis % 3600000;
        int seconds = (int) ((millisInHour % 60000) / 1000);
        return stringBuffer.append(String.format("%02d",Integer.valueOf((int) (millisInHour / 60000)))).append(":").append(String.format("%02d",Integer.valueOf(seconds))).toString();
    }

    /**
     * Stops the refresh loop and switches the button to the play drawable. The completion listener
     * calls this.
     */
    public void showPlayIcon() {
        if (this.handler != null && this.progressUpdater != null) {
            this.handler.removeCallbacks(this.progressUpdater);
        }
        this.playPauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_play));
    }

    /**
     * percent is a percentage of durationMillis milliseconds. durationMillis is cut to whole seconds before scaling, and the
     * result is whole seconds in milliseconds. For example, percent=50 and durationMillis=125,500 give 125 s, then
     * 62.5, then 62, which returns 62,000.
     */
    public int calculateSeekPosition(int percent, int durationMillis) {
        double percentValue = percent;
        double durationSeconds = durationMillis / 1000;
        return ((int) ((percentValue / 100.0d) * durationSeconds)) * 1000;
    }

    /**
     * Removing any pending post first means repeated calls leave one loop running. Without it,
     * several loops would each tick every 100 ms.
     */
    public void startProgressUpdates() {
        try {
            this.handler.removeCallbacks(this.progressUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.handler.postDelayed(this.progressUpdater, 100L);
    }

    @Override
    public void onBackPressed() {
        // The ordinary back, then the interstitial.
        super.onBackPressed();
        InterstitialManager.showAd(PlayVideoActivity.this);
        // Cleared after the interstitial is requested. onCreate sets it back to true each time
        // this screen is created.
        AppOpenManagerNew.adsEnabled = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                return;
            // The button, the video view and the ClickVideo view all toggle playback the same way.
            // completed is cleared on start so that progressUpdater can run again.
            case R.id.ivPlayPause:
            case R.id.MyvideoView:
            case R.id.ClickVideo:
                if (!this.videoPlayer.isPlaying()) {
                    this.videoPlayer.start();
                    this.completed = false;
                } else {
                    this.videoPlayer.pause();
                }
                return;
            case R.id.share:
                File file = new File(this.videoPath);
                Uri videoUri = Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file) : Uri.parse("file://" + this.videoPath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, videoUri);
                String shareMessage = getString(R.string.share_msg);
                String storeUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage + "\n\n" + storeUrl);
                startActivity(Intent.createChooser(intent, "Share Video"));

                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attributeSet) {
        return super.onCreateView(name, context, attributeSet);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
        return super.onCreateView(parent, name, context, attributeSet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        AppOpenManagerNew.adsEnabled = true;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.tempBigLayout = findViewById(R.id.lytTempBig);
        this.spaceView = findViewById(R.id.space);
        this.adPlaceholder = findViewById(R.id.fl_adplaceholder);
        AppUtils.checkNotNull(this.spaceView);
        ViewGroup.LayoutParams layoutParams = this.spaceView.getLayoutParams();
        // The spacer is one fifth of the screen height at full width. For example, a 1920 px tall
        // screen gives a 384 px spacer.
        layoutParams.height = this.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.spaceView.setLayoutParams(layoutParams);

        // The ad is requested only when a network is available. The ad container is made visible
        // before the request completes.
        if (AdUnits.isNetworkAvailable(this)) {
            this.tempBigLayout.setVisibility(View.VISIBLE);

            AdLoader.Builder builder = new AdLoader.Builder(this, AdUnits.nativeAdUnitId0);
            MultiAdCallback callback = new MultiAdCallback(this);
            builder.forNativeAd(callback);
            AdLoader adLoader = builder
                    .withAdListener(new PlayVideoAdListener(this))
                    .build();
            AdRequestHelper.loadAd(adLoader);
        }
        this.videoPlayer = findViewById(R.id.MyvideoView);
        this.startDurationText = findViewById(R.id.tvStartDuration);
        TextView saveText = findViewById(R.id.save);
        this.endDurationText = findViewById(R.id.tvEndDuration);
        this.playPauseButton = findViewById(R.id.ivPlayPause);
        this.seekBar = findViewById(R.id.VideoSeekbar);
        // The caller must supply the path under "INTENT_KEY1". If it is missing, the path is null
        // and new File(null) below throws NullPointerException.
        this.videoPath = getIntent().getStringExtra("INTENT_KEY1");
        this.backButton = findViewById(R.id.back);
        this.shareButton = findViewById(R.id.share);
        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        new File(this.videoPath);
        this.videoPlayer.setVideoPath(this.videoPath);
        this.videoPlayer.setOnPlayPauseListner(this);
        this.videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts 100 ms in. Setting the seek bar's maximum to the duration in
                // milliseconds makes its progress and the player position share the same unit.
                mediaPlayer.seekTo(100);
                PlayVideoActivity.this.seekBar.setMax(mediaPlayer.getDuration());
                PlayVideoActivity.this.calculateSeekPosition(mediaPlayer.getDuration(), mediaPlayer.getDuration());
                PlayVideoActivity.this.startDurationText.setText(PlayVideoActivity.formatTime(PlayVideoActivity.this, mediaPlayer.getCurrentPosition()));
                PlayVideoActivity.this.endDurationText.setText(PlayVideoActivity.formatTime(PlayVideoActivity.this, mediaPlayer.getDuration()));
            }
        });

        findViewById(R.id.ClickVideo).setOnClickListener(this);
        this.videoPlayer.setOnClickListener(this);
        this.playPauseButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                PlayVideoActivity.this.completed = true;
                PlayVideoActivity.this.handler.removeCallbacks(PlayVideoActivity.this.progressUpdater);
                PlayVideoActivity.this.startDurationText.setText(PlayVideoActivity.formatTime(PlayVideoActivity.this, mediaPlayer.getDuration()));
                PlayVideoActivity.this.endDurationText.setText(PlayVideoActivity.formatTime(PlayVideoActivity.this, mediaPlayer.getDuration()));
                PlayVideoActivity.this.showPlayIcon();
            }
        });

        // Called before the video is prepared. VideoView keeps the request and starts playing once
        // preparation ends.
        this.videoPlayer.start();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        this.firebaseAnalytics.logEvent("vd_VideoPlay_Activity", params);
    }

    @Override
    public void onDestroy() {
        // Removing the pending updater stops the Runnable, which holds this activity, from firing
        // against a stopped player after destroy.
        this.videoPlayer.stopPlayback();
        this.handler.removeCallbacks(this.progressUpdater);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onStop both pause the video.
        this.videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback every time the activity comes back, even if the user had paused it.
        this.videoPlayer.start();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping the loop while dragging keeps the updater from moving the thumb under the
        // user's finger.
        this.handler.removeCallbacks(this.progressUpdater);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.videoPlayer.pause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressUpdater);
        this.currentPosition = calculateSeekPosition(seekBar.getProgress(), this.videoPlayer.getDuration());
        // Progress is already in milliseconds, so it is passed straight to seekTo. The loop
        // restarts only if the video is still playing, so a paused video stays where it was left.
        this.videoPlayer.seekTo(seekBar.getProgress());
        if (this.videoPlayer.isPlaying()) {
            startProgressUpdates();
        }
    }


}
