package com.cytato.hdvideodownloadermp4.whatsapp;

import android.os.Handler;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;

/**
 * Toggles playback and swaps the icon; after resuming, the button hides itself after 2 seconds.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final Video_Player.VideoViewHolder owner;
    public final Video_Player.VideoViewHolder.ControlsHolder holder;

    public PlayPauseClickListener(Video_Player.VideoViewHolder owner, Video_Player.VideoViewHolder.ControlsHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        if (owner.outer.mediaPlayer.p()) {
            owner.outer.mediaPlayer.h(false);
            holder.playPauseButton.setImageResource(R.drawable.exo_controls_play);
        } else {
            owner.outer.mediaPlayer.h(true);
            holder.playPauseButton.setImageResource(R.drawable.exo_controls_pause);
            // Checked again after the delay, so the button stays visible if playback was paused in
            // the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (owner.outer.mediaPlayer.p())
                        holder.playPauseButton.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

}
