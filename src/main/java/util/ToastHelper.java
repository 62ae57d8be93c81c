package util;

import android.widget.Toast;

import com.cytato.hdvideodownloadermp4.base.Base_App;

/** Short toasts shown through the application context. */
public class ToastHelper {

    public static void show(String msg) {
        // Needs the application instance created; no activity context is used.
        Toast.makeText(Base_App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
