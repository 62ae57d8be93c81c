/*
 * Supplies a mobile ads SDK initialization callback for the picture activity; the constructor and
 * onInitializationComplete have empty bodies, so completion triggers nothing.
 */
package app.whatsapp.status;

import com.cytato.hdvideodownloadermp4.whatsapp.Picture_Activity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PictureAdInitListener implements OnInitializationCompleteListener {

    public PictureAdInitListener(Picture_Activity activity) {

    }


    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
