/*
 * Main screen of a tabbed in-app browser that also manages downloads, ads and incoming links.
 * TabManager places tab fragments in the tab container, while a two-column RecyclerView grid of
 * cards lets the user switch tabs. TabsChangedListener refreshes that grid whenever tabs change.
 * Links arrive through EventBus UrlEvents or through send and view intents, and shouldBlockUrl
 * matches URLs against the ad filter rules that AdFilterManager loads. initData registers with
 * EventBus and binds the download service, and onDestroy undoes both. Several static fields expose
 * this activity and its drawer to other code.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.OpenSettingsListener;
import app.ui.listeners.ExitDialogListener;
import app.ui.listeners.MainDrawerDialogListener;
import app.ui.listeners.RateAppClickListener;
import app.ui.listeners.AdFilterStore;
import app.ui.listeners.MainAdListener;
import app.ui.listeners.DismissAndFinishListener;
import app.ui.listeners.DismissListener;
import app.ui.listeners.ShareAppListener;

import app.ads2.BaseActivity;
import app.ads2.AdUnits;
import app.ads2.DownloadAidlInterface;
import app.ads2.InterstitialManager;

import app.adapter.TabAdapter;
import app.adapter.TabDragCallback;

import com.cytato.hdvideodownloadermp4.adblock.AdFilterManager;
import com.cytato.hdvideodownloadermp4.adblock.AdFilter;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytato.hdvideodownloadermp4.AppOpenManagerNew;
import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.download.Xiazai_Service;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntityDao;
import com.cytato.hdvideodownloadermp4.ui.popup.Clear_Dialog;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.ToastHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

import util.PrefUtils;

import app.ui2.TabManager;

import events.UrlEvent;

/**
 * Static fields hold the running activity and the data shared with other classes. The instance
 * fields hold the views, dialogs and services this screen owns.
 */
public class Act_Main extends BaseActivity {
    /**
     * Set to false once the user confirms clearing all tabs; nothing in this class sets it back to
     * true.
     */
    public static boolean clearTabsEnabled = true;
    /**
     * Both this field and mainInstance are set to this activity in initViews.
     */
    public static Act_Main currentActivity;
    public static Act_Main mainInstance;
    public static DrawerLayout drawerLayout;
    public static String appName;
    public static String imageDirName;
    /**
     * Filled from an ACTION_SEND text extra or an ACTION_VIEW data string. onNewIntent passes it
     * to loadUrl and then resets it to null.
     */
    public static String sharedUrl = null;

    public static boolean intentHandled = false;

    /**
     * Replaced by every expand, shrink or slide animation, so it always refers to the most
     * recently started one.
     */
    public AnimatorSet animatorSet;
    /**
     * Container for the tab fragments; TabManager is given the same id. INVISIBLE here means the
     * tab grid is showing, and onBackPressed reads that state.
     */
    @BindView(R.id.gs)
    public FrameLayout mTabView;
    @BindView(R.id.nc)
    public RecyclerView mRvTab;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    public FrameLayout tempBigLayout;
    public FrameLayout adPlaceholder;
    public TabManager tabManager;
    public TabAdapter tabAdapter;
    public Clear_Dialog clearDialog;
    public AlertDialog exitDialog;
    public BottomSheetDialog exitSheet;
    public GridLayoutManager tabLayoutManager;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Stays null until onServiceConnected runs, so callers must allow for a null proxy.
     */
    public DownloadAidlInterface downloadService;
    public ServiceConnection downloadConnection = new ServiceConnection() {
        // Turns the raw binder into the AIDL interface through the generated stub's asInterface.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //实例化

            downloadService = DownloadAidlInterface.DownloadAidlStub.asInterface(iBinder);

        }

        // Does nothing on disconnect, so downloadService keeps the proxy it last held.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {


        }
    };
    /**
     * shouldBlockUrl reads its loading flag and its filter list. initData starts filling it.
     */
    public AdFilterManager adFilterManager = new AdFilterManager();
    public RelativeLayout rootLayout;
    public AdView adView;
    public FrameLayout adContainer, adTempLayout;

    public TextView exitView, cancelView, shareView;


    /**
     * Clears the base class's lightStatusBar flag before handing back the layout to inflate.
     */
    @Override
    public int layoutId() {

       lightStatusBar = false;


        return R.layout.act_main;
    }

    /**
     * Counts launches, shows a mandatory-update dialog when the app config asks for one, then
     * binds the download service, registers for EventBus, creates the TabManager and starts
     * loading ad filters.
     */
    @Override
    public void initData() {


        // Adds one to the stored launch counter each time this runs: a stored 0 becomes 1 on the
        // first launch.
        PrefUtils.putInt(this, "RATINGMAIN", PrefUtils.getInt(this, "RATINGMAIN", 0) + 1);
        String updateMessage = null;
        // A value of 1 makes the dialog mandatory. If the configured message is empty, the default
        // upgrade text is shown instead.
        if (Base_App.getInstance().getDataDTO().getMandatory_up() == 1) {
            updateMessage = Base_App.getInstance().getDataDTO().getMandatory_content();
            if (TextUtils.isEmpty(updateMessage))
                updateMessage = this.getString(R.string.upgrade_message_default);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.version_update);
            builder.setMessage(updateMessage).setPositiveButton(R.string.ok, null);

            AlertDialog dialog = builder.create();
            // The dialog cannot be cancelled, and its OK button's listener is replaced after
            // show(). That bypasses the dialog's own dismiss-on-click, so only
            // RateAppClickListener decides what OK does.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(RateAppClickListener.instance);
        }

        // BIND_AUTO_CREATE starts the service if needed. onDestroy unbinds it.
        bindService(new Intent(this, Xiazai_Service.class), downloadConnection, BIND_AUTO_CREATE);
        // Needed for the @Subscribe loadUrl handler to get events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // TabManager gets the fragment manager, the tab container id and the adapter field as it
        // stands at this point.
        tabManager = new TabManager(this, getSupportFragmentManager(), 10, R.id.gs, tabAdapter);
        tabManager.listener = new TabsChangedListener();
        AdFilterManager filterManager = adFilterManager;
        // An empty string is passed along when no filter update time has been stored yet.
        String lastUpdatedJson = PrefUtils.getString(this, "adFiltersLastUpdated", "");
        AdFilterStore store = new AdFilterStore(this);
        filterManager.loadFilters(store, lastUpdatedJson);
    }


    /**
     * Publishes the static references, creates the download folders, builds the exit sheet, resets
     * the tab table, wires up the tab grid and drawer, and reads a shared or opened URL from the
     * launching intent.
     */
    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.relll);
        mainInstance = this;

        drawerLayout = findViewById(R.id.drawer_layout);

        currentActivity = this;

        appName = getResources().getString(R.string.app_name);
        // mkdir creates only one level, so this folder must exist before the image folder is
        // created inside it. A failed mkdir is ignored.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName);
        if (!f.exists()) {
            f.mkdir();
        }

        imageDirName = this.getResources().getString(R.string.wpimage);
        // Subfolder under the app's download folder, named by a string resource.
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName + "/" + imageDirName);
        if (!image.exists()) {
            image.mkdir();
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Built here once. onBackPressed rebuilds it if it is null.
        setupExitSheet();
        Base_App app = Base_App.getInstance();
        Database database = app.getDaoSession().getDatabase();

        // The tab table is dropped and recreated whenever the views are set up, so no tabs persist
        // into a new launch of this screen.
        TabEntityDao.DeleteTable(database);
        TabEntityDao.createTable(database, true);
        tabLayoutManager = new GridLayoutManager(this, 2);
       tabLayoutManager.setSmoothScrollbarEnabled(true);
        mRvTab.setLayoutManager(tabLayoutManager);
        tabAdapter = new TabAdapter(R.layout.adap_tab, null);
        // Attaches the drag and swipe handling defined by TabDragCallback to the grid.
        new ItemTouchHelper(new TabDragCallback(tabAdapter)).attachToRecyclerView(mRvTab);
        mRvTab.setAdapter(tabAdapter);
        // Tapping a card switches to that tab, then grows the tab view back out of the card.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
           tabManager.selectTab(position);
            expandTabView();
        });
        // The close button on a card. The count is read before removal, so a count of 1 means the
        // last tab was just closed, and the tab view slides back in.
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iq) {
                int currentTabCount = tabAdapter.getItemCount();
               tabManager.removeTab(position);
                if (currentTabCount == 1) {
                    slideInTabView();
                }
            }
        });
        tabAdapter.listener = new TabAdapter.TabListener() {
        };

        // Returning false means the tapped drawer item is not shown as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return false;
            }
        });

        // ACTION_SEND supplies the link as text in its extras, while ACTION_VIEW supplies it as
        // the intent's data string.
        Intent intent = getIntent();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (getIntent().getAction().equals(Intent.ACTION_SEND)) {
                sharedUrl = extras.get(Intent.EXTRA_TEXT).toString();
            }

        }
        if (intent.getDataString() != null) {
            if (getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                sharedUrl = getIntent().getDataString();
            }

        }
        // Turns off the app-open ad flag. A new AppOpenManagerNew is built only when no app-open
        // ad is loaded and the app's enabled flag is set. That flag is cleared first, so later
        // runs do not build another.
        AppOpenManagerNew.adsEnabled = false;
        if (AppOpenManagerNew.appOpenAd == null && com.cytato.hdvideodownloadermp4.base.Base_App.enabled) {
            com.cytato.hdvideodownloadermp4.base.Base_App.enabled = false;
            new AppOpenManagerNew(com.cytato.hdvideodownloadermp4.base.Base_App.instance);
        }
        // Permissions are asked for only when not yet granted; the analytics event below is
        // logged either way.
        if (!hasStoragePermissions()) {
            requestStoragePermissions();
        }


        // Logs a screen event with an empty parameter bundle.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();


        firebaseAnalytics.logEvent("vd_MainActivity", params);

    }


    /**
     * Builds the bottom-sheet exit dialog and, when a network is active, puts a medium-rectangle
     * banner ad into it.
     */
    public void setupExitSheet() {
        exitSheet = new BottomSheetDialog(this);
        exitSheet.setContentView(R.layout.online_back_layout);
        // Touches outside the sheet do not close it; only its exit button or other dismiss paths
        // do.
        exitSheet.setCanceledOnTouchOutside(false);

        tempBigLayout = exitSheet.findViewById(R.id.lytTempBig);
        Space space = exitSheet.findViewById(R.id.space);

        adPlaceholder = exitSheet.findViewById(R.id.fl_adplaceholder);
        // Exit closes the sheet first, then finishes the activity.
        exitSheet.findViewById(R.id.exit).setOnClickListener(v -> {
            exitSheet.dismiss();
            finish();
        });


        // Any exception while reading connectivity leaves activeNetwork null, which counts as
        // offline.
        boolean connected = false;
        BottomSheetDialog sheet = exitSheet;
        ConnectivityManager connectivityManager = null;
        NetworkInfo activeNetwork = null;
        try {
            connectivityManager = (ConnectivityManager)
                    this.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activeNetwork != null && // connected to the internet
                activeNetwork.isConnectedOrConnecting()) {
            connected = true;

        } else {
            connected = false;

        }

        // The ad is created only when online. Its size is set before loadAd, as the ads SDK
        // requires. Offline, the sheet shows without an ad.
        if (connected) {

            adContainer = sheet.findViewById(R.id.ad_view_container11);
            adTempLayout = sheet.findViewById(R.id.lytTemp11);

            adView = new AdView(this);
            adView.setAdUnitId(AdUnits.bannerAdUnitId0);

            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

            adView.loadAd(adRequest);
            adView.setAdListener(new MainAdListener(this));

        }

    }


    /**
     * Adds a tab entity built from the bitmap URL and page URL, in that order, and resets the tab
     * view to full size and position. Only when isAdd is true does the view slide up from below.
     */
    public void addTab(String url, String bitmpUrl, boolean isAdd) {
        tabManager.addTab(new TabEntity(bitmpUrl, url), false);


        mTabView.setTranslationX(0);
        mTabView.setTranslationY(0);
        mTabView.setScaleX(1f);
        mTabView.setScaleY(1f);
        mTabView.setVisibility(View.VISIBLE);
        if (isAdd) {
            slideInTabView();
        }
    }

    /**
     * Handles three buttons: new tab, back to the current tab, and clear all tabs. The return
     * button calls onResume on the visible fragment directly, because it becomes visible again
     * without a lifecycle change.
     */
    @OnClick({R.id.ic, R.id.f516if, R.id.iq})
    public void cliclView(View view) {
        int i = view.getId();
        if (i == R.id.ic) {
            addTab(null, null, true);
        } else if (i == R.id.f516if) {
            expandTabView();
            ((TabFragment) tabManager.findVisibleFragment(getSupportFragmentManager())).onResume();
        } else if (i == R.id.iq) {
            // The clear dialog is created on first use and reused after that; only its text and
            // listener are set again.
            if(clearDialog == null) {
                clearDialog = new Clear_Dialog(this);
            }
            clearDialog.setContent(getString(R.string.download_title), getString(R.string.download_msg));
            // On confirm, deletes every stored tab row, resets the index, empties the fragment
            // cache and the tab list, then adds one blank tab so a tab still exists to show.
            clearDialog.listener = () -> {
                TabManager manager = tabManager;
                clearTabsEnabled = false;
                Base_App.getInstance().getDaoSession().getTabEntityDao().deleteAll();
                manager.currentIndex = 0;
                manager.fragmentCache.evictAll();
                manager.tabs.clear();
                ToastHelper.show(Base_App.getInstance().getString(R.string.add_cleartab));

                tabManager.addTab(new TabEntity(), false);
                slideInTabView();
            };
            clearDialog.showPopupWindow();
        }
    }

    /**
     * Grows the tab view from the current card's screen position back to full size over 300 ms.
     * For a card at (40, 300) drawn at scale 0.45, the view starts at translation (40, 300) and
     * animates to (0, 0) and scale 1.
     */
    public final void expandTabView() {
        BaseViewHolder holder = (BaseViewHolder) mRvTab.findViewHolderForAdapterPosition(tabManager.currentIndex);

        int[] loc = new int[2];
        // If the card's view holder is not laid out, loc stays (0, 0) and only the scale animates.
        if (holder != null) {
            View view = holder.getView(R.id.im);
            view.getLocationOnScreen(loc);
        }
        animatorSet = new AnimatorSet();
        // Pivot values are pixels, so 0.5 sits at the view's top-left corner, the same corner
        // showTabWithAnimation shrinks toward.
        mTabView.setPivotX(0.5f);
        mTabView.setPivotY(0.5f);
        mTabView.setTranslationX(loc[0]);
        mTabView.setTranslationY(loc[1]);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTabView, View.SCALE_X, mTabView.getScaleX(), 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTabView, View.SCALE_Y, mTabView.getScaleY(), 1f);
        ObjectAnimator transX = ObjectAnimator.ofFloat(mTabView, View.TRANSLATION_X, mTabView.getTranslationX(), 0f);
        ObjectAnimator transY = ObjectAnimator.ofFloat(mTabView, View.TRANSLATION_Y, mTabView.getTranslationY(), 0f);
        animatorSet.playTogether(scaleX, scaleY, transX, transY);
        animatorSet.setDuration(300);
        animatorSet.start();
        // Undoes the INVISIBLE state left by showTabWithAnimation, so onBackPressed sees the tab
        // view as open.
        mTabView.setVisibility(View.VISIBLE);
    }




    /**
     * Returns true only when a blocking rule matches the URL. A matching exception rule
     * returns false at once and ends the search, so rule order matters. While the filters
     * are still loading, nothing is blocked.
     */
    public boolean shouldBlockUrl(String url) {
        AdFilterManager filterManager = adFilterManager;
        // Filters are tried in list order, and the first rule that matches decides the result.
        if (!filterManager.loading) {
            String tok;
            int tokStart;
            boolean foundToken;
            int hostStart;
            for (AdFilter filter : filterManager.data.filters) {
                if (filter.hasDomains) {
                    if (url.startsWith("http://")) {
                        hostStart = 7;
                    } else if (url.startsWith("https://")) {
                        hostStart = 8;
                    } else {
                        hostStart = 0;
                    }


                    if (url.startsWith("www.", hostStart)) {
                        hostStart += 4;
                    }

                    int domainEnd = url.indexOf("/", hostStart);

                    if (domainEnd == -1) {
                        domainEnd = url.length();
                    }


                    String domain = url.substring(hostStart, domainEnd);

                    Iterator<String> domains = filter.domains.iterator();
                    // Any listed domain may match, compared by substring. If the rule lists no
                    // domains, the rule goes on to the anchor and token checks.
                    if (domains.hasNext()) {
                        boolean listed = false;
                        while (!listed && domains.hasNext()) {
                            listed = domain.contains(domains.next());
                        }
                        if (!listed) {
                            continue;
                        }
                        // Excluded domains are checked only after a listed domain matched, again
                        // by substring. A rule listing "example.com" that excludes
                        // "cdn.example.com" skips "cdn.example.com" but not "example.com".
                        boolean excluded = false;
                        for (String excludedDomain : filter.excludedDomains) {
                            if (domain.contains(excludedDomain)) {
                                excluded = true;
                                break;
                            }
                        }
                        if (excluded) {
                            continue;
                        }
                    }

                }


                String anchor;
                // A start anchor must be a literal prefix of the URL, and the token search then
                // begins right after it.
                if (!filter.startAnchor.isEmpty()) {


                    if (url.startsWith(filter.startAnchor)) {

                        anchor = filter.startAnchor;
                    } else {

                        continue;

                    }

                } else {
                    anchor = "";
                }


                if (!filter.domainAnchor.isEmpty()) {

                    if (url.startsWith("http://")) {
                        if (url.startsWith("www.", 7)) {
                            if (url.startsWith(filter.domainAnchor, 11)) {
                                anchor = "http://www." + filter.domainAnchor;
                            } else {
                                continue;

                            }
                        } else if (url.startsWith(filter.domainAnchor, 7)) {

                            anchor = "http://" + filter.domainAnchor;
                        } else {

                            continue;

                        }
                    } else if (url.startsWith("https://")) {
                        if (url.startsWith("www.", 8)) {
                            if (url.startsWith(filter.domainAnchor, 12)) {
                                anchor = "https://www." + filter.domainAnchor;
                            } else {

                                continue;

                            }
                        } else if (url.startsWith(filter.domainAnchor, 8)) {

                            anchor = "https://" + filter.domainAnchor;
                        } else {

                            continue;

                        }
                    } else if (url.startsWith(filter.domainAnchor)) {
                        anchor = filter.domainAnchor;
                    } else {

                        continue;

                    }
                }


                // Scanning starts just after whatever prefix matched, or at 0 when the rule has no
                // anchor.
                int pos = anchor.length();

                foundToken = true;
                for (String plainToken : filter.tokens) {
                    if (plainToken.equals("^")) {

                        // At the end of the URL "^" matches too, as the end of the address.
                       char charToTest = pos < url.length() ? url.charAt(pos) : '/';

                        if (charToTest == '/' || charToTest == '?' || charToTest == ':') {

                            pos++;

                        } else {
                            foundToken = false;
                            break;

                        }
                    } else {

                        tok = plainToken;

                        tokStart = url.indexOf(tok, pos);

                        if (tokStart == -1) {
                            // At least one token from the filter wasn't found in the URL, so
                            // give up and continue to the next filter
                            foundToken = false;

                            break;
                        }

                        // pos moves past the token found, and the token is kept as the
                        // text that an end anchor must match.
                        pos = tokStart + tok.length();
                        anchor = tok;
                    }
                }

                if (!foundToken) {
                    continue;
                }
                // With an end anchor, the URL must end with the last plain token matched, or with
                // the prefix anchor if none matched. Token ".js" accepts "x.com/a.js" but not
                // "x.com/a.js?v=1". An empty anchor always passes.
                if (filter.endAnchor && !url.endsWith(anchor)) {
                    continue;
                }
                // a matching exception rule ends the search without blocking
                if (filter.isException) {
                    return false;
                }
                return true;


            }
        }
        // Reached while filters are loading or when no rule matched.
        return false;
    }

    /**
     * Slides the tab view up from one view-height below its place to its normal position over 300
     * ms, at full scale. If the view has no height yet, it simply appears.
     */
    public final void slideInTabView() {
        animatorSet = new AnimatorSet();
        mTabView.setTranslationX(0);
        mTabView.setTranslationY(mTabView.getHeight());
        mTabView.setScaleX(1f);
        mTabView.setScaleY(1f);
        ObjectAnimator transX = ObjectAnimator.ofFloat(mTabView, View.TRANSLATION_X, mTabView.getTranslationX(), 0f);
        ObjectAnimator transY = ObjectAnimator.ofFloat(mTabView, View.TRANSLATION_Y, mTabView.getTranslationY(), 0f);
        animatorSet.playTogether(transX, transY);
        animatorSet.setDuration(300);
        animatorSet.start();
        mTabView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when both the read and write storage permissions are granted.
     */
    public final boolean hasStoragePermissions() {
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermissions() {

        boolean result = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result) {
            result = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }


        // Asks for both permissions together under request code 1, which
        // onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);


    }


    /**
     * Copies icon, title, URL and bitmap into the tab object at currentIndex. The same object
     * stays in the list, and insertOrReplace saves it under its existing key. Nothing happens when
     * there are no tabs.
     */
    public void updateCurrentTab(TabEntity updated) {
        TabManager manager = tabManager;
        if (manager.tabs.size() != 0) {
            TabEntity tab = manager.tabs.get(manager.currentIndex);
            tab.setIcon(updated.getIcon());
            tab.setTitle(updated.getTitle());
            tab.setUrl(updated.getUrl());
            tab.setBitmap(updated.getBitmap());
            Base_App.getInstance().getDaoSession().getTabEntityDao().insertOrReplace(tab);


            // Lets the grid and the tab counter pick up the new title and thumbnail.
            if (manager.listener != null) {
                manager.listener.onTabsChanged();
            }
        }

    }

    /**
     * Runs on the main thread for EventBus events and is also called directly from onNewIntent. A
     * new-tab event opens a tab using the URL for both fields and no slide animation. Otherwise
     * the visible tab loads the URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadUrl(UrlEvent message) {
        if (message.newTab) {
            addTab(message.url, message.url, false);
        } else {
            ((TabFragment) tabManager.findVisibleFragment(getSupportFragmentManager())).loadUrl(message.url);
        }
    }

    /**
     * For request code 101, checks storage permissions again and asks once more if either is still
     * missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101: {
                if (hasStoragePermissions()) {

                } else {
                    requestStoragePermissions();
                }
                break;
            }

        }
    }

    /**
     * Back is handled in layers: open drawer, then the tab grid, then the visible tab's own
     * overlays and history. Only when the tab is on its home page does it fall through to the exit
     * flow, which shows the online exit sheet or the offline dialog.
     */
    @Override
    public void onBackPressed() {
        // Drops the held splash app-open ad reference on every back press.
        SplashOpenAds.appOpenAd=null;
        // Gravity.START targets the drawer on the leading side.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }


        // INVISIBLE means the grid is showing, so back returns to the current tab instead of
        // leaving.
        if (mTabView.getVisibility() == View.INVISIBLE) {
            expandTabView();
            ((TabFragment) tabManager.findVisibleFragment(getSupportFragmentManager())).onResume();
            return;
        } else if (mTabView.getVisibility() == View.INVISIBLE) {
            return;
        }

        // The loop runs over a one-element list holding the visible fragment, so its body runs at
        // most once.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (Fragment fragment : java.util.Collections.singletonList(tabManager.findVisibleFragment(getSupportFragmentManager()))) {
                if (fragment instanceof TabFragment) {
                    TabFragment tabFragment = (TabFragment) fragment;
                    // Every branch but the home-page case counts as handled. That includes web
                    // history going back, and, when there is no history, loading a blank page.
                    boolean handled = true;
                    if (tabFragment.mMaskGroup.getVisibility() == View.VISIBLE) {
                        tabFragment.mMaskGroup.setVisibility(View.GONE);
                    } else if (tabFragment.mHisBg.getVisibility() == View.VISIBLE) {
                        tabFragment.mHisBg.setVisibility(View.INVISIBLE);
                        tabFragment.mEtView.clearFocus();
                        tabFragment.mEtView.setVisibility(View.INVISIBLE);
                    } else if (tabFragment.atHome) {
                        handled = false;
                    } else if (!tabFragment.agentWeb.back()) {
                        ((com.just.agentweb.UrlLoader) tabFragment.agentWeb.urlLoader).loadUrl("about:blank");
                    }
                    if (handled) {
                        return;
                    }
                }
            }
        }


        // Online, the exit flow shows an interstitial and then, 500 ms later, the exit sheet. If
        // the sheet is null, this press only rebuilds it.
        if (AdUnits.isNetworkAvailable(this)) {
            if (exitSheet != null) {
                InterstitialManager.showAd(this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitSheet.show();
                    }
                }, 500);
            } else {
                setupExitSheet();
            }
        } else {
            // Offline, a custom exit dialog is built again on each press, with exit, cancel and
            // share buttons.
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();

            View view = inflater.inflate(R.layout.off_exit_dialog, null);

            exitView = view.findViewById(R.id.exit);
            cancelView = view.findViewById(R.id.cancle);
            shareView = view.findViewById(R.id.share_app);

            exitView.setOnClickListener(new DismissAndFinishListener(this));
            cancelView.setOnClickListener(new DismissListener(this));
            shareView.setOnClickListener(new ShareAppListener(this));

            builder.setView(view);
            exitDialog = builder.create();
            // A transparent window background lets the inflated layout's own shape show.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.show();

        }

    }

    /**
     * unbindService throws when the connection is not bound, so that is caught. Unregistering from
     * EventBus matches the register call in initData.
     */
    @Override
    public void onDestroy() {
        try {
            unbindService(downloadConnection);
        } catch (Exception ignored) {
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * setIntent makes later getIntent calls return this intent. The URL is taken the same way as
     * in initViews and handed to loadUrl, then cleared. An intent with neither action passes
     * whatever sharedUrl already held.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (intent.getAction().equals(Intent.ACTION_SEND)) {
                sharedUrl = extras.get(Intent.EXTRA_TEXT).toString();
            }

        }
        if (intent.getDataString() != null) {
            if (intent.getAction().equals(Intent.ACTION_VIEW)) {
                sharedUrl = intent.getDataString();
            }

        }
        loadUrl(new UrlEvent(sharedUrl));
        sharedUrl = null;


    }

    /**
     * Handles request code 1. Empty results mean the request was interrupted. Only the first
     * result, the write permission, decides success. If neither rationale should be shown, the
     * user is sent toward settings or exit; otherwise a plain explanation dialog appears.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0) {
                    return;
                }
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(rootLayout, "Permission granted successfully", Snackbar.LENGTH_LONG).show();
                } else {
                    boolean showWriteRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean showReadRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!showWriteRationale && !showReadRationale) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Required Permissions");
                        builder.setCancelable(false).setMessage("This app require permission to use awesome feature. Grant them in app settings.").setPositiveButton("Take Me To SETTINGS", new OpenSettingsListener(this)).setNegativeButton("Cancle", new ExitDialogListener(this));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Required Permission");
                        builder.setCancelable(false).setMessage("Give permission to access storage audio file").setPositiveButton("OK", new MainDrawerDialogListener(this));
                        AlertDialog dialog = builder.create();
                        dialog.setTitle("Required Permission");
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));

                    }


                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens the tab grid from the current tab: its page is captured as the card's thumbnail, then the tab view shrinks
     * towards the card and ends INVISIBLE (onBackPressed and the back button read that state).
     */
    public void showTabWithAnimation() {
        // The current page is captured as the card thumbnail and saved before the grid shows, so
        // the card matches the page.
        TabFragment current = (TabFragment) tabManager.findVisibleFragment(getSupportFragmentManager());
        if (current != null) {
            current.tabEntity.setBitmap(current.captureThumbnail());
            updateCurrentTab(current.tabEntity);
        }
        // Scrolls the grid to the current card so its holder can be found. If it is still not laid
        // out, the tab view shrinks to 0.5 toward the screen's top-left.
        mRvTab.scrollToPosition(tabManager.currentIndex);
        BaseViewHolder holder = (BaseViewHolder) mRvTab.findViewHolderForAdapterPosition(tabManager.currentIndex);
        int[] loc = new int[2];
        // Scale is card width over tab-view width: a 270 px card and a 1080 px view give 0.25.
        // Zero pivots plus translation to the card's screen position line up the top-left corners.
        float scale = 0.5f;
        if (holder != null) {
            View card = holder.getView(R.id.im);
            card.getLocationOnScreen(loc);
            if (mTabView.getWidth() > 0) {
                scale = (float) card.getWidth() / mTabView.getWidth();
            }
        }
        animatorSet = new AnimatorSet();
        mTabView.setPivotX(0f);
        mTabView.setPivotY(0f);
        animatorSet.playTogether(ObjectAnimator.ofFloat(mTabView, View.SCALE_X, 1f, scale),
                ObjectAnimator.ofFloat(mTabView, View.SCALE_Y, 1f, scale),
                ObjectAnimator.ofFloat(mTabView, View.TRANSLATION_X, 0f, loc[0]),
                ObjectAnimator.ofFloat(mTabView, View.TRANSLATION_Y, 0f, loc[1]));
        animatorSet.setDuration(300);
        animatorSet.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                mTabView.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Redraws the whole grid and sends the new tab count to the visible tab's counter. TabManager
     * calls it, and so does updateCurrentTab.
     */
    private class TabsChangedListener implements TabManager.TabListener {
        private TabsChangedListener() {
        }

        @Override
        public void onTabsChanged() {
            tabAdapter.notifyDataSetChanged();
            ((TabFragment) tabManager.findVisibleFragment(getSupportFragmentManager())).updateTabCount(tabAdapter.getData().size());
        }
    }
}
