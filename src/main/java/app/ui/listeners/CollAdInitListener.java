/*
 * Ad-initialization listener tied to the collection list screen. Its constructor and its
 * completion callback are both empty, so completion has no effect here.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_CollList;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CollAdInitListener implements OnInitializationCompleteListener {

    public CollAdInitListener(Act_CollList activity) {
        
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
