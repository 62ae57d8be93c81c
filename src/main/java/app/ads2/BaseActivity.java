/*
 * Base for screens. onCreate sets the subclass layout, lays a hidden splash view over the decor
 * view, binds ButterKnife views and styles the system bars through an ImmersionController. It then
 * calls initViews and initData in that order and logs an analytics event. When the IS_ACTION_BAR
 * preference is true, onCreate and onResume apply immersive flags and register a SystemUiListener
 * that reapplies them on each visibility change. A static touch timestamp, shared by all
 * instances, drops rapid repeated touch-downs, and back is ignored while the splash view is
 * visible.
 */
package app.ads2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.gyf.immersionbar.OSUtils;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import color.ColorMixer;
import androidx.core.content.ContextCompat;
import mvp.SubscriberParams;
import utils.StatusBarUtils;
import util.PrefUtils;
import immersion.BarMetrics;
import immersion.BarSettings;
import immersion.ImmersionController;
import immersion.ImmersionUtils;
import immersion.NavBarObserver;
import util.ToastHelper;
import util.UrlUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cytato.hdvideodownloadermp4.R;

import java.util.Map;

/**
 * Subclasses supply layoutId, initViews and initData. The SubscriberParams methods are implemented
 * here, and showLoading and hideLoading do nothing.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements SubscriberParams
{
    /**
     * Time in ms of the last accepted touch-down. It is static, so the 200 ms filter also spans
     * switches between activities.
     */
    public static long   lastTouchTime;
    public  FirebaseAnalytics analytics;
    /**
     * Splash overlay found by id in onCreate. onBackPressed reads its visibility, so it must be
     * set before back is handled.
     */
    public  View         splashView;
    /**
     * Picks the light-status-bar flag in applySystemUiFlags and is also passed to StatusBarUtils
     * in onCreate.
     */
    public  boolean      lightStatusBar = true;
    public  Unbinder     butterKnifeUnbinder;

    public abstract int layoutId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void showToast(String msg)
    {
        ToastHelper.show(msg);
    }

    /**
     * With a blank url, message is ignored and the text is the share_msg string, two newlines,
     * then a store listing link ending in this app's package name. Otherwise the text is message,
     * CRLF, url. The subject is the app name in both cases, and the intent is started through a
     * chooser titled with the share string.
     */
    public void shareText(String url, String message)
    {
        android.content.Intent intent = new android.content.Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
        if (UrlUtils.isBlank(url))
        {
            String shareMessage = getResources().getString(com.cytato.hdvideodownloadermp4.R.string.share_msg).concat("\n\n").concat("https://play.google.com/store/apps/details?id=");
            StringBuilder fullMessage = new StringBuilder().append(shareMessage).append(getPackageName());
            intent.putExtra("android.intent.extra.TEXT", fullMessage.toString());
        } else {
            StringBuilder sb = new StringBuilder().append(message).append("\r\n").append(url);
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
        }
        startActivity(android.content.Intent.createChooser(intent, this.getString(com.cytato.hdvideodownloadermp4.R.string.share)));
    }

    @Override
    public void showLoading()
    {
    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public android.content.Context getHostContext()
    {
        return this;
    }

    /**
     * Builds immersive, full-screen-layout and hidden-navigation flags and replaces the decor
     * view's whole visibility with them. From KITKAT on it uses sticky immersive mode; below that
     * it adds low profile instead. lightStatusBar adds the light-status-bar flag; without it,
     * layout-stable is added.
     */
    public void applySystemUiFlags(Window window)
    {
        int uiFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else
        {
            uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        View decorView = window.getDecorView();
        uiFlags = uiFlags | (lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        decorView.setSystemUiVisibility(uiFlags);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            long currentTouchTime = System.currentTimeMillis();
            // Example: touch-downs at 1000 and 1150 ms give diff 150, so the second is consumed
            // and lastTouchTime stays 1000. A third at 1250 gives diff 250 and passes. A diff of
            // zero or below passes too.
            long diff = currentTouchTime - lastTouchTime;
            // Swallow a touch-down that follows the previous one within 200 ms.
            if ((0 < diff) && (diff < 200))
            {
                return true;
            }
            lastTouchTime = currentTouchTime;
        }

        // Consumed touch-downs return true without reaching any view. All other actions pass
        // through unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed()
    {
        // While the splash view is visible, back does nothing. Otherwise it calls
        // super.onBackPressed, the ordinary back.
        if (splashView.getVisibility() != View.VISIBLE)
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views. The splash is inflated
        // after it, so the splash is added to the decor view later than the content.
        setContentView(this.layoutId());


        // Using the decor view as root attaches splash_act to it so it can cover the content. It
        // is found by id kb and starts GONE.
        LayoutInflater.from(this).inflate(com.cytato.hdvideodownloadermp4.R.layout.splash_act, (ViewGroup) getWindow().getDecorView());
        splashView = findViewById(com.cytato.hdvideodownloadermp4.R.id.kb);
        splashView.setVisibility(View.GONE);

        butterKnifeUnbinder = ButterKnife.bind(this);

        // Bar styling runs first. StatusBarUtils.setStatusBar then applies lightStatusBar, and
        // initViews and initData run after both.
        initializeImmersionBar();

        StatusBarUtils.setStatusBar(this, lightStatusBar);
        initViews();
        initData();

        // Defaults to false when the preference is absent.
        boolean showActionBar = PrefUtils.getBoolean(BaseActivity.this, "IS_ACTION_BAR", false);
        if (showActionBar) {
            Window window = getWindow();
            applySystemUiFlags(window);
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiListener(BaseActivity.this, window));
        }

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The bundle is empty, so the event carries only its name.
        analytics.logEvent("vd_BaseActivity", bundle);

    }

    /**
     * Configures the status and navigation bars along three paths. On LOLLIPOP and later, unless
     * OSUtils.isEMUI3_x holds, it colours the bars through the window. Otherwise, on KITKAT and
     * later, it uses translucent flags plus coloured views added to the decor view. Below KITKAT
     * only the vendor checks and the per-view backgrounds at the end run.
     */
    private void initializeImmersionBar() {
        // One controller per activity instance, keyed by toString()
        Map<String, ImmersionController> instances = ImmersionController.instances;
        String tag = toString();
        ImmersionController immersionBar = instances.get(tag);
        if (immersionBar == null) {
            immersionBar = new ImmersionController(this);
            instances.put(tag, immersionBar);
        }
        // The status bar colour starts as transparent and is blended toward black by
        // statusBarAlpha wherever it is applied.
        int color = ContextCompat.getColor(immersionBar.activity, com.cytato.hdvideodownloadermp4.R.color.transparent);
        immersionBar.barParams.statusBarColor = color;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (OSUtils.isEMUI3_x()) {
                BarSettings barParams = immersionBar.barParams;
                // When OSUtils.isEMUI3_x holds, a transparent navigation bar request is reset to
                // navigationBarTransparentDefault.
                if (barParams.navigationBarTransparent) {
                    barParams.navigationBarTransparent = barParams.navigationBarTransparentDefault;
                }
            }
            // BarMetrics supplies the bar heights, the navigation width and position, and
            // hasNavBar, which the later branches read. It is created only inside the same KITKAT
            // guard that uses it.
            immersionBar.barConfig = new BarMetrics(immersionBar.activity);
        }


        int systemUi = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !OSUtils.isEMUI3_x()) {


                // The cutout mode and the window's original navigation colour are each captured
                // once per controller, guarded by their flags. The colour is read before the
                // window colours are changed below and is restored when navigationBarEnabled is
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !immersionBar.cutoutInited) {
                    WindowManager.LayoutParams attributes = immersionBar.window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    immersionBar.window.setAttributes(attributes);
                    immersionBar.cutoutInited = true;
                }

                if (!immersionBar.navColorInited) {
                    immersionBar.barParams.navigationBarColor = immersionBar.window.getNavigationBarColor();
                    immersionBar.navColorInited = true;
                }

                // Lays content out behind the status bar. LAYOUT_STABLE keeps insets steady as the
                // bars show and hide.
                systemUi = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;


                // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added
                // for setStatusBarColor to take effect.
                immersionBar.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                if (immersionBar.barConfig.hasNavBar) {
                    immersionBar.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }


                immersionBar.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


                immersionBar.window.setStatusBarColor(ColorMixer.blend(immersionBar.barParams.statusBarColor, Color.BLACK, immersionBar.barParams.statusBarAlpha));
                if (immersionBar.barParams.navigationBarEnabled) {
                    immersionBar.window.setNavigationBarColor(ColorMixer.blend(Color.BLACK, Color.BLACK, immersionBar.barParams.navigationBarAlpha));
                } else {
                    immersionBar.window.setNavigationBarColor(immersionBar.barParams.navigationBarColor);
                }


                // Dark icons need API 23 for the status bar and API 26 for the navigation bar,
                // hence the separate version checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (immersionBar.barParams.darkStatusFont) {
                        systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && immersionBar.barParams.darkNavFont) {
                    systemUi |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }

            } else {
                // Before 21, or when OSUtils.isEMUI3_x() holds, the bar cannot be colored directly. A view
                // sized to the status bar height is placed at the top of the decor view instead.
                immersionBar.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // The view is reused by id if an earlier call added it, so repeated calls do not
                // stack views.
                View statusBarView = immersionBar.decorView.findViewById(com.cytato.hdvideodownloadermp4.R.id.immersion_status_bar_view);

                if (statusBarView == null) {
                    statusBarView = new View(immersionBar.activity);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            immersionBar.barConfig.statusBarHeight);
                    params.gravity = Gravity.TOP;
                    statusBarView.setLayoutParams(params);
                    statusBarView.setVisibility(View.VISIBLE);
                    statusBarView.setId(com.cytato.hdvideodownloadermp4.R.id.immersion_status_bar_view);
                    immersionBar.decorView.addView(statusBarView);
                }

                statusBarView.setBackgroundColor(ColorMixer.blend(immersionBar.barParams.statusBarColor, Color.BLACK, immersionBar.barParams.statusBarAlpha));


                // The navigation handling also runs when OSUtils.isEMUI3_x holds, even if
                // hasNavBar is false.
                if (immersionBar.barConfig.hasNavBar || OSUtils.isEMUI3_x()) {
                    if (immersionBar.barParams.navigationBarEnabled
                            && immersionBar.barParams.navigationBarTransparent) {
                        immersionBar.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    } else {
                        immersionBar.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    }

                    // Stored sizes are filled from BarMetrics only while they are still zero, so
                    // earlier values are kept.
                    if (immersionBar.navBarHeight == 0) {
                        immersionBar.navBarHeight = immersionBar.barConfig.navBarHeight;
                    }
                    if (immersionBar.navBarWidth == 0) {
                        immersionBar.navBarWidth = immersionBar.barConfig.navBarWidth;
                    }

                    View navBarView = immersionBar.decorView.findViewById(com.cytato.hdvideodownloadermp4.R.id.immersion_navigation_bar_view);

                    if (navBarView == null) {
                        navBarView = new View(immersionBar.activity);
                        navBarView.setId(com.cytato.hdvideodownloadermp4.R.id.immersion_navigation_bar_view);
                        immersionBar.decorView.addView(navBarView);
                    }

                    FrameLayout.LayoutParams navBarParams;
                    // A bottom bar gets a full-width strip navBarHeight tall. A side bar gets a
                    // full-height strip navBarWidth wide at the end edge.
                    if (immersionBar.barConfig.isNavBarAtBottom()) {
                        navBarParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                immersionBar.barConfig.navBarHeight);
                        navBarParams.gravity = Gravity.BOTTOM;
                    } else {
                        navBarParams = new FrameLayout.LayoutParams(
                                immersionBar.barConfig.navBarWidth,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        navBarParams.gravity = Gravity.END;
                    }

                    navBarView.setLayoutParams(navBarParams);

                    navBarView.setBackgroundColor(ColorMixer.blend(
                            Color.BLACK,
                            Color.BLACK,
                            immersionBar.barParams.navigationBarAlpha));

                    // The overlay is visible only when the bar is both enabled and transparent,
                    // matching the translucent flag chosen above.
                    if (immersionBar.barParams.navigationBarEnabled && immersionBar.barParams.navigationBarTransparent) {
                        navBarView.setVisibility(View.VISIBLE);
                    } else {
                        navBarView.setVisibility(View.GONE);
                    }
                }

                // Sets only LAYOUT_STABLE here. The full-screen layout and light-icon flags of the
                // other branch are not used on this path.
                systemUi = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }


            // Both paths add sticky immersive mode before the flags are written to the decor view.
            systemUi = systemUi | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !OSUtils.isEMUI3_x()) {

                // Padding is adjusted only when the content view does not fit system windows. On
                // this path it is reset to zero.
                if (!ImmersionController.hasFitSystemWindows(immersionBar.decorView.findViewById(android.R.id.content))) {
                    immersionBar.setPadding(0, 0, 0, 0);
                }

            } else {

                // On this path, padding leaves room for a transparent navigation bar: its height
                // at the bottom, or its width on the right.
                if (!ImmersionController.hasFitSystemWindows(immersionBar.decorView.findViewById(android.R.id.content))) {
                    int paddingTop = 0;
                    int paddingBottom = 0;
                    int rightPadding = 0;
                    int leftPadding = 0;

                    if (immersionBar.barConfig.hasNavBar
                            && immersionBar.barParams.navigationBarEnabled
                            && immersionBar.barParams.navigationBarTransparent) {
                        if (immersionBar.barConfig.isNavBarAtBottom()) {
                            paddingBottom = immersionBar.barConfig.navBarHeight;
                        } else {
                            rightPadding = immersionBar.barConfig.navBarWidth;
                        }

                        if (!immersionBar.barConfig.isNavBarAtBottom()) {
                            rightPadding = immersionBar.barConfig.navBarWidth;
                        }
                    }

                    immersionBar.setPadding(leftPadding, paddingTop, rightPadding, paddingBottom);
                }

                if (OSUtils.isEMUI3_x()) {
                    final View navigationBarView = immersionBar.decorView.findViewById(com.cytato.hdvideodownloadermp4.R.id.immersion_navigation_bar_view);
                    if (immersionBar.barParams.navigationBarEnabled
                            && immersionBar.barParams.navigationBarTransparent) {

                        // The observer is created at most once per controller. It is registered
                        // for changes to a system setting, with descendants included.
                        if (navigationBarView != null

                                && immersionBar.navObserver == null) {
                            final Handler handler = new Handler();
                            immersionBar.navObserver = new NavBarObserver(immersionBar,handler,navigationBarView);
                            if (immersionBar.activity != null && immersionBar.activity.getContentResolver() != null && immersionBar.navObserver != null) {
                                immersionBar.activity.getContentResolver().registerContentObserver(Settings.System.
                                        getUriFor("navigationbar_is_min"), true, immersionBar.navObserver);
                            }
                        }


                    } else {
                        navigationBarView.setVisibility(View.GONE);

                    }

                }
            }


            // Replaces the decor view's whole visibility flags with systemUi.
            immersionBar.decorView.setSystemUiVisibility(systemUi);


        }

        // These extra window flags are set only when OSUtils.isMIUI6Later() holds. The navigation one also needs
        // navigationBarEnabled.
        if (OSUtils.isMIUI6Later()) {
            immersionBar.setExtraFlag(immersionBar.window, "EXTRA_FLAG_STATUS_BAR_DARK_MODE", immersionBar.barParams.darkStatusFont);
            if (immersionBar.barParams.navigationBarEnabled) {
                immersionBar.setExtraFlag(immersionBar.window, "EXTRA_FLAG_NAVIGATION_BAR_DARK_MODE", immersionBar.barParams.darkNavFont);
            }
        }

        if (OSUtils.isFlymeOS4Later()) {
            ImmersionUtils.setFlymeLightBar(immersionBar.activity, immersionBar.barParams.darkStatusFont, true);
        }
        if (immersionBar.barParams.viewAlphaMap.size() != 0) {
            // Each registered view gets a background blended by statusBarAlpha from the last entry
            // its map yields, taking the key as the colour and the value as the second colour. An
            // empty map falls back to statusBarColor and black.
            for (Map.Entry<View, Map<Integer, Integer>> entry : immersionBar.barParams.viewAlphaMap.entrySet()) {
                View view = entry.getKey();
                Map<Integer, Integer> map = entry.getValue();
                int colorInt = immersionBar.barParams.statusBarColor;
                int alphaInt = Color.BLACK;
                for (Map.Entry<Integer, Integer> integerEntry : map.entrySet()) {
                    colorInt = integerEntry.getKey();
                    alphaInt = integerEntry.getValue();
                }
                if (view != null) {
                    if (Math.abs(0.0F) == 0.0F) {
                        view.setBackgroundColor(ColorMixer.blend(colorInt, alphaInt, immersionBar.barParams.statusBarAlpha));
                    } else {
                        view.setBackgroundColor(ColorMixer.blend(colorInt, alphaInt, 0.0F));
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // The null and EMPTY checks skip a binding that is missing or a no-op. Clearing the field
        // stops a second unbind.
        if (butterKnifeUnbinder != null && butterKnifeUnbinder != Unbinder.EMPTY)
        {
            butterKnifeUnbinder.unbind();
            butterKnifeUnbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onCreate check so the flags are reapplied on every resume. Setting a new
        // listener replaces the previous one.
        boolean showActionBar = PrefUtils.getBoolean(BaseActivity.this, "IS_ACTION_BAR", false);
        if (showActionBar) {
            Window window = getWindow();
            applySystemUiFlags(window);
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiListener(BaseActivity.this, window));
        }
    }

}
