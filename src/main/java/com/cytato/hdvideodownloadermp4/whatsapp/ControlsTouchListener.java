/*
 * Touch listener for a video item's control area: every touch event shows the play/pause button
 * and posts a check that hides it again after 2 seconds if the player is still set to play.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class ControlsTouchListener implements View.OnTouchListener {
    public final Video_Player player;
    public final Video_Player.VideoAdapter.ControlsHolder holder;

    public ControlsTouchListener(Video_Player player, Video_Player.VideoAdapter.ControlsHolder holder) {
        this.player = player;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        holder.playPauseButton.setVisibility(View.VISIBLE);
        // A new runnable is posted for each event, including every MOVE. Each one reads
        // playWhenReady when it fires, so the button stays if playback was paused in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (player.exoPlayer.getPlayWhenReady())
                    holder.playPauseButton.setVisibility(View.GONE);
            }
        }, 2000);

        // Returning false leaves the event unconsumed so other handlers still receive it.
        return false;
    }

}
