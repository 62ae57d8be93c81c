/*
 * Opens PlayVideoActivity on a small file written to the app's external Movies folder and checks
 * playback, times, sharing and going back. The intent extra INTENT_KEY1 carries the file path, and
 * the VideoView shadow records that path and the start call. Because the shadow never prepares a
 * player, the test registers a 125 s duration for the file, prepares its own MediaPlayer and
 * passes it to the view's prepared listener, which fills the seek bar and the end time. The
 * play/pause icon is read back as the drawable resource it was created from.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytato.hdvideodownloadermp4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Issue 13, job 5: the player opens a saved video, toggles play/pause, shows times, shares and goes back. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoJobsTest {

    /**
     * Returns the resource id the play/pause ImageView's drawable was made from, so tests can tell
     * the play icon from the pause icon.
     */
    private static int iconOf(PlayVideoActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.ivPlayPause)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerPlaysTheGivenFileTogglesAndShares() throws Exception {
        DownloadingJobsTest.forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        // Three bytes are enough because the shadows never decode the file; only its path matters.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("INTENT_KEY1", file.getPath());
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();

        ShadowVideoView video = shadowOf((android.widget.VideoView) activity.findViewById(R.id.MyvideoView));
        assertEquals(file.getPath(), video.getVideoPath());
        // START means start() was called on the view right after it opened, which is why the pause
        // icon shows at first.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(R.drawable.exo_controls_pause, iconOf(activity));

        // The VideoView's player gets prepared; the seek bar then spans the duration in ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(file.getPath());
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(125000, activity.seekBar.getMax());
        // 125000 ms is 125 s, which is 2 min 5 s, shown as "02:05".
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.tvEndDuration)).getText().toString());
        // The view's shadow needs its own duration, or a seek to 61000 ms could not go past zero.
        video.setDuration(125000);
        activity.seekBar.setProgress(61000);
        // Releasing the seek bar at 61000 ms seeks the player there; after 100 ms of looper time
        // the start label shows 61 s as "01:01".
        activity.onStopTrackingTouch(activity.seekBar);
        assertEquals(61000, activity.videoPlayer.getCurrentPosition());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("01:01", ((TextView) activity.findViewById(R.id.tvStartDuration)).getText().toString());

        // The first click pauses, since the video was playing; tapping the video area (ClickVideo)
        // resumes it, and the icon follows each time.
        activity.findViewById(R.id.ivPlayPause).performClick();
        assertFalse(activity.videoPlayer.isPlaying());
        assertEquals(R.drawable.exo_controls_play, iconOf(activity));
        activity.findViewById(R.id.ClickVideo).performClick();
        assertTrue(activity.videoPlayer.isPlaying());
        assertEquals(R.drawable.exo_controls_pause, iconOf(activity));

        activity.findViewById(R.id.share).performClick();
        // The share goes through a chooser, so the real send intent is inside EXTRA_INTENT and
        // carries the file as EXTRA_STREAM.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI authority is the package name plus ".fileProvider", and the file name inside it
        // is still clip.mp4.
        assertEquals(app.getPackageName() + ".fileProvider", uri.getAuthority());
        assertEquals("clip.mp4", DownloadingJobsTest.sharedFileName(uri));

        activity.findViewById(R.id.back).performClick();
        // Idling runs any work the back click posted before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
