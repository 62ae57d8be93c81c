/*
 * Supplies a mobile ads SDK initialization callback for the WhatsApp activity; the constructor and
 * onInitializationComplete have empty bodies, so completion triggers nothing.
 */
package app.whatsapp.status;

import com.cytato.hdvideodownloadermp4.whatsapp.WhatsappActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class WhatsappAdInitListener  implements OnInitializationCompleteListener {

    public WhatsappAdInitListener(WhatsappActivity whatsappActivity) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
