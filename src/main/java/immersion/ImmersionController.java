package immersion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Per-activity state of the system bar styling that BaseActivity applies. */
public class ImmersionController {

    /** One controller per activity, keyed by the activity's toString(). */
    public static Map<String, ImmersionController> instances = new HashMap<>();

    public final Activity activity;
    public final Window window;
    public final ViewGroup decorView;
    public BarSettings barParams = new BarSettings();
    public BarMetrics barConfig;
    public boolean cutoutInited;
    public boolean navColorInited;
    public int navBarHeight;
    public int navBarWidth;
    public NavBarObserver navObserver;

    /**
     * The activity's window must already exist; its decor view is taken to be a ViewGroup, and the
     * bar metrics are read at once.
     */
    public ImmersionController(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        this.decorView = (ViewGroup) window.getDecorView();
        this.barConfig = new BarMetrics(activity);
    }

    public static boolean hasFitSystemWindows(View view) {
        // Null counts as not fitting system windows and is never passed to the library.
        return view != null && ImmersionBar.checkFitsSystemWindows(view);
    }

    /** Pads the content view, e.g. to keep it clear of a translucent navigation bar. */
    public void setPadding(int left, int top, int right, int bottom) {
        View content = decorView.findViewById(android.R.id.content);
        // With no content view the call does nothing.
        if (content != null) {
            content.setPadding(left, top, right, bottom);
        }
    }

    /** Sets or clears a MIUI extra window flag such as EXTRA_FLAG_STATUS_BAR_DARK_MODE. */
    public void setExtraFlag(Window window, String key, boolean enable) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int flag = params.getField(key).getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask: only this flag's bit changes, set when enable is
            // true and cleared to 0 otherwise.
            setExtraFlags.invoke(window, enable ? flag : 0, flag);
        } catch (Exception ignored) {
            // not MIUI
        }
    }
}
