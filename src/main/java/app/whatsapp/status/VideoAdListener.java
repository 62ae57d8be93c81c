/*
 * Ad listener for the video player whose load-failure callback has an empty body, so a failed ad
 * load causes no action.
 */
package app.whatsapp.status;

import com.cytato.hdvideodownloadermp4.whatsapp.Video_Player;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class VideoAdListener extends AdListener {

    public VideoAdListener(Video_Player player) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
