/*
 * Extends VideoView so that start() and pause() also update a playback screen. After the base
 * call, a registered listener is treated as a PlayVideoActivity: start() begins its progress
 * updates and shows the pause icon, and pause() shows the play icon. With no listener set, both
 * behave like a plain VideoView.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.cytato.hdvideodownloadermp4.R;

public class VideoPLayerView extends VideoView {
    public OnPlayPauseListener playPauseListener;

    public interface OnPlayPauseListener {
    }

    public VideoPLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.widget.VideoView, android.media.MediaController.MediaPlayerControl
    public void start() {
        super.start();
        OnPlayPauseListener onPlayPauseListener = this.playPauseListener;
        if (onPlayPauseListener != null) {
            // Any listener set here must be a PlayVideoActivity, since both overrides cast it to
            // that class.
            PlayVideoActivity playVideoActivity = (PlayVideoActivity) onPlayPauseListener;
            playVideoActivity.startProgressUpdates();
            playVideoActivity.playPauseButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(playVideoActivity, R.drawable.exo_controls_pause));
        }
    }

    @Override // android.widget.VideoView, android.media.MediaController.MediaPlayerControl
    public void pause() {
        super.pause();
        OnPlayPauseListener onPlayPauseListener = this.playPauseListener;
        if (onPlayPauseListener != null) {
            ((PlayVideoActivity) onPlayPauseListener).showPlayIcon();
        }
    }

    public void setOnPlayPauseListner(OnPlayPauseListener listener) {
        this.playPauseListener = listener;
    }
}
