/*
 * Ad listener for the picture activity whose load-failure callback has an empty body, so a failed
 * ad load causes no action.
 */
package app.whatsapp.status;

import com.cytato.hdvideodownloadermp4.whatsapp.Picture_Activity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class PictureAdListener extends AdListener {

    public PictureAdListener(Picture_Activity activity) {
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
