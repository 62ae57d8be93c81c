package com.cytato.hdvideodownloadermp4.whatsapp;

import android.os.Handler;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;

/**
 * Toggles playback and swaps the icon; after resuming, the button hides itself after 2 seconds.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final Video_Player.VideoAdapter owner;
    public final Video_Player.VideoAdapter.ControlsHolder holder;

    public PlayPauseClickListener(Video_Player.VideoAdapter owner, Video_Player.VideoAdapter.ControlsHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        if (owner.outer.playerHolder.getPlayWhenReady()) {
            owner.outer.playerHolder.setPlayWhenReady(false);
            holder.playPauseButton.setImageResource(R.drawable.exo_controls_play);
        } else {
            owner.outer.playerHolder.setPlayWhenReady(true);
            holder.playPauseButton.setImageResource(R.drawable.exo_controls_pause);
            // Checked again after the delay, so the button stays visible if playback was paused in
            // the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (owner.outer.playerHolder.getPlayWhenReady())
                        holder.playPauseButton.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

}
