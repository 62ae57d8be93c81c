/*
 * Ad listener for the WhatsApp activity whose load-failure callback has an empty body, so a failed
 * ad load causes no action.
 */
package app.whatsapp.status;

import com.cytato.hdvideodownloadermp4.whatsapp.WhatsappActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class WhatsappAdListener extends AdListener {

    public WhatsappAdListener(WhatsappActivity activity) {
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
