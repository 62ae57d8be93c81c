/*
 * Application subclass that prepares shared app state at launch. onCreate starts the download
 * service, stores whether the device shows a navigation bar, and seeds a fixed list of title/URL
 * entries into the database on first launch only. It then initializes OneSignal and registers
 * lifecycle callbacks that keep activity counts and the current BaseActivity. getDaoSession lazily
 * opens one DaoSession shared by the whole app. getDataDTO builds a cached default DataDTO from
 * preference flags, and loadFirstInfo posts device details to a server and emits the parsed
 * DataDTO to an RxJava emitter.
 */
package com.cytato.hdvideodownloadermp4.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.ads2.BaseActivity;

import com.cytato.hdvideodownloadermp4.download.Xiazai_Service;
import com.cytato.hdvideodownloadermp4.entity.FirstInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.DaoMaster;
import com.cytato.hdvideodownloadermp4.entity.greendao.DaoSession;
import com.cytato.hdvideodownloadermp4.entity.greendao.GreenDaoUpgradeHelper;
import com.onesignal.OneSignal;

import helper.BodyUtils;

import utils.NetworkUtils;
import util.PrefUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.ObservableEmitter;

public class Base_App extends Application {

    public static boolean enabled = true;

    /**
     * Assigned in onCreate, so it is null until the Application has been created.
     */
    public static Base_App instance;


    public BaseActivity currentActivity;

    /**
     * Returns whatever onCreate stored; callers running before that get null.
     */
    public static synchronized Base_App getInstance() {
        synchronized (Base_App.class) {
            return instance;
        }
    }

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so a value above zero
     * means at least one activity is started.
     */
    public int startedActivityCount = 0;
    /**
     * Tracks created minus destroyed activities through the lifecycle callbacks registered in
     * onCreate.
     */
    public int createdActivityCount = 0;
    /**
     * Read only when getDataDTO first builds dataDTO, so changing it afterwards does not alter the
     * cached value.
     */
    public boolean adReviewEnabled = true;
    public DaoSession daoSession;
    public FirstInfo.DataDTO dataDTO;

    /**
     * Only appends the new entity to the given list; nothing is written to the database until the
     * caller inserts the list.
     */
    public final void addCollEntity(List<CollEntity> collEntities, String title, String url) {
        CollEntity collEntity = new CollEntity();
        collEntity.setTitle(title);
        collEntity.setUrl(url);
        collEntities.add(collEntity);
    }


    /**
     * Opens video.db through the upgrade helper on first call and reuses the same session
     * afterwards. There is no locking, so only the null check guards against building the session
     * twice.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            GreenDaoUpgradeHelper upgradeHelper = new GreenDaoUpgradeHelper(this, "video.db");
            DaoMaster daoMaster = new DaoMaster(upgradeHelper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }



    /**
     * Built once and cached. For example, if MUMA or MUMA_A is true and adReviewEnabled is false,
     * the result is DataDTO(2, 1) with ad_review then set to 0. With neither flag set it is
     * DataDTO(1, 0).
     */
    public FirstInfo.DataDTO getDataDTO() {
        if (dataDTO == null) {
            if (PrefUtils.getBoolean(this, "MUMA", false) || PrefUtils.getBoolean(this, "MUMA_A", false)) {
                dataDTO = new FirstInfo.DataDTO(2, 1);
                if (!adReviewEnabled) {
                    dataDTO.setAd_review(0);
                }
            } else {
                dataDTO = new FirstInfo.DataDTO(1, 0);
            }
        }
        return dataDTO;
    }




    /**
     * The request runs asynchronously. The emitter receives at most one DataDTO followed by
     * onComplete, onComplete alone when the body or parse result is null, or onError when the call
     * fails.
     */
    public void loadFirstInfo(ObservableEmitter<FirstInfo.DataDTO> collectionEmitter) {
        Locale locale = null;
        // From API 24 the first entry of the user's locale list is used, and older versions fall
        // back to the default Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        OkHttpClient okHttpClient = new OkHttpClient();

        Request.Builder builder = new Request.Builder();
        builder.url("https://api.appserver.example/Videodw/first");

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("lang", locale.getLanguage());
        bodyBuilder.add("country", locale.getCountry());
        bodyBuilder.add("version", String.valueOf(NetworkUtils.getVersionCode(this)));
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // SIM operator strings start with the three-digit mobile country code, so only that prefix
        // is sent. A device with no SIM operator sends an empty string.
        bodyBuilder.add("or_code", TextUtils.isEmpty(telephonyManager.getSimOperator()) ? "" : telephonyManager.getSimOperator().substring(0, 3));
        boolean installYoutube = false;
        if (!TextUtils.isEmpty("com.google.android.youtube")) {
            try {
                // GET_UNINSTALLED_PACKAGES also finds the package when it was uninstalled but its
                // data was kept. NameNotFoundException is the only signal that it is absent.
                getPackageManager().getApplicationInfo("com.google.android.youtube", PackageManager.GET_UNINSTALLED_PACKAGES);
                installYoutube = true;
            } catch (PackageManager.NameNotFoundException e) {
                installYoutube = false;
            }
        }
        bodyBuilder.add("logic", installYoutube ? "1" : "0");
        builder.post(bodyBuilder.build());
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, so the
        // emitter is signalled from that thread.
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The original IOException is replaced by a generic exception, so subscribers
                // cannot see the network cause.
                collectionEmitter.onError(new Exception("error"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The raw body is passed through BodyUtils.readString before parsing, and a null
                // result ends the stream without emitting.
                String json = BodyUtils.readString(response.body().string());
                if (json == null) {
                    collectionEmitter.onComplete();
                    return;
                }
                // Trimming removes surrounding whitespace before Gson maps the text onto
                // FirstInfo.
                FirstInfo responseBean = new Gson().fromJson(json.trim(), FirstInfo.class);
                if (responseBean == null) {
                    collectionEmitter.onComplete();
                    return;
                }
                collectionEmitter.onNext(responseBean.getData());
                collectionEmitter.onComplete();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Started before any other setup, with an empty Intent.
        Xiazai_Service.start(this, new Intent());
        Resources resources = getResources();
        // getIdentifier returns 0 when the framework has no such resource, leaving
        // hasNavigationBar false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        // The qemu.hw.mainkeys system property can override the navigation bar setting
        try {
            // SystemProperties is a hidden API reached by reflection. Any failure is swallowed and
            // keeps the resource-based value.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        // Above API 28 the stored value is always false, whatever the detection found.
        PrefUtils.putValue(this, "IS_ACTION_BAR", Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? false : hasNavigationBar);
        // Seeds the default entries once. The flag is written only after the insert, so if the
        // insert throws, seeding is retried on the next launch.
        if (!PrefUtils.getBoolean(this, "FIRST_LUNCH", false)) {
            AbstractDao collEntityDao = getDaoSession().getCollEntityDao();
            List<CollEntity> collEntities = new ArrayList<>();
            addCollEntity(collEntities, "Dailymotion", "https://www.dailymotion.com");
            addCollEntity(collEntities, "Twitch", "https://m.twitch.tv/");
            addCollEntity(collEntities, "Tumblr", "https://www.tumblr.com/");
            addCollEntity(collEntities, "Vimeo", "https://vimeo.com/watch");
            addCollEntity(collEntities, "Twitter", "https://mobile.twitter.com");
            addCollEntity(collEntities, "Facebook", "https://m.facebook.com");
            addCollEntity(collEntities, "Instagram", "https://www.instagram.com");
            addCollEntity(collEntities, "Youtube", "https://www.youtube.com");
            // All eight entries are written in one transaction, replacing rows that have the same
            // key.
            collEntityDao.insertOrReplaceInTx(collEntities);
            PrefUtils.putValue(this, "FIRST_LUNCH", true);
        }
        //one signal app id
        OneSignal.setLogLevel(7, 1);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // These callbacks feed the counters and currentActivity, which other code reads through
        // the Application instance.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdActivityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                if (activity instanceof BaseActivity) {
                    // Set on both start and resume, so the reference follows the most recently
                    // shown BaseActivity.
                    currentActivity = (BaseActivity) activity;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof BaseActivity) {
                    currentActivity = (BaseActivity) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Paired with the increment in onActivityStarted. The counter drops back to zero
                // when every activity is stopped.
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Paired with the increment in onActivityCreated.
                createdActivityCount--;
                if (activity == currentActivity) {
                    // Only the held activity clears the reference, so one resumed before it stays
                    // held. The reference stays null until another BaseActivity starts or resumes.
                    currentActivity = null;
                }
            }
        });
    }


}
