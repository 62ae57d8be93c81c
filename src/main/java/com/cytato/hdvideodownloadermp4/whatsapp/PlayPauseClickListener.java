/*
 * Click handler for a video item's play/pause button that toggles the player's playWhenReady and
 * swaps the icon to match.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.os.Handler;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;

public class PlayPauseClickListener implements View.OnClickListener {
    public final Video_Player.VideoAdapter adapter;
    public final Video_Player.VideoAdapter.ControlsHolder holder;

    public PlayPauseClickListener(Video_Player.VideoAdapter adapter, Video_Player.VideoAdapter.ControlsHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // If playing: pause and show the play icon; the button stays visible in this branch.
        if (adapter.player.exoPlayer.getPlayWhenReady()) {
            adapter.player.exoPlayer.setPlayWhenReady(false);
            holder.playPauseButton.setImageResource(R.drawable.exo_controls_play);
        } else {
            adapter.player.exoPlayer.setPlayWhenReady(true);
            holder.playPauseButton.setImageResource(R.drawable.exo_controls_pause);
            // After resuming, the button hides itself in 2 seconds unless playback was paused
            // again by then, since the check reads playWhenReady when it fires.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter.player.exoPlayer.getPlayWhenReady())
                        holder.playPauseButton.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

}
