/*
 * Supplies a mobile ads SDK initialization callback for the video player; the constructor and
 * onInitializationComplete have empty bodies, so completion triggers nothing.
 */
package app.whatsapp.status;

import com.cytato.hdvideodownloadermp4.whatsapp.Video_Player;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class VideoAdInitListener implements OnInitializationCompleteListener {

    public VideoAdInitListener(Video_Player player) {

    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
