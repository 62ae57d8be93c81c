/*
 * Each switch is loaded from PrefUtils in initViews and writes its new state back the moment it
 * changes; the save-password switch also posts SavePasswordEvent. The search engine is kept as an
 * int under YINQIN_TYPE: showEngine turns it into the label, and the picker dialog's listener
 * stores the choice, relabels and posts YinqinEvent. Clearing the cache or the history runs on an
 * I/O thread and reports on the main thread to ClearCacheCallback, subscribed only for the
 * activity's lifecycle.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads2.AdUnits;
import app.ads2.BaseActivity;
import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.ClearCacheCallback;
import app.ui.listeners.ClearHistorySettingAction;
import app.ui.listeners.MultiAdCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.popup.Yinqin_Dialog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.kyleduo.switchbutton.SwitchButton;

import events.SavePasswordEvent;
import events.YinqinEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;

import util.PrefUtils;

/**
 * Settings: ad-block, save-password and Wi-Fi-only switches, the search engine, clearing the cache
 * and the history, the tutorial, sharing the app and a native ad.
 */
public class Act_Setting extends BaseActivity {
    @BindView(R.id.ni)
    public SwitchButton mSbAdBlock;
    @BindView(R.id.nj)
    public SwitchButton mSbSavePass;
    @BindView(R.id.nk)
    public SwitchButton mSbWifi;
    @BindView(R.id.rt)
    public TextView mTvYinqin;

    public NativeAd nativeAd;
    public FrameLayout adPlaceholder;
    public FrameLayout tempBigLayout;
    public int screenHeight;

    /** Told the engine picked in Yinqin_Dialog: 1 Google, 2 Bing, 3 DuckDuckGo, 4 Yahoo, 5 Baidu, 6 YouTube. */
    public interface EngineListener {
        /**
         * Implemented by the lambda that clickView gives the dialog; the int uses the same
         * numbering as showEngine.
         */
        void onEngineSelected(int type);
    }

    @Override
    public int layoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void initViews() {
        // Defaults apply while a key was never written: ad blocking starts on, the other two start
        // off.
        mSbAdBlock.setChecked(PrefUtils.getBoolean(this, "AD_BLOCK", true));
        mSbSavePass.setChecked(PrefUtils.getBoolean(this, "SAVE_PASSWORD", false));
        mSbWifi.setChecked(PrefUtils.getBoolean(this, "DOANLOAD_WIFI", false));
        mSbAdBlock.setOnCheckedChangeListener((button, checked) -> PrefUtils.putValue(this, "AD_BLOCK", checked));
        mSbSavePass.setOnCheckedChangeListener((button, checked) -> {
            PrefUtils.putValue(this, "SAVE_PASSWORD", checked);
            // The event follows the stored value, so a subscriber reading the preference sees the
            // new state.
            EventBus.getDefault().post(new SavePasswordEvent(checked));
        });
        mSbWifi.setOnCheckedChangeListener((button, checked) -> PrefUtils.putValue(this, "DOANLOAD_WIFI", checked));
        // 1, Google, is shown until an engine is first picked.
        showEngine(PrefUtils.getInt(this, "YINQIN_TYPE", 1));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Window height in pixels from the default display, read once here.
        screenHeight = displayMetrics.heightPixels;
        tempBigLayout = findViewById(R.id.lytTempBig);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // As on the player screen: the native ad is asked for only with a network.
        if (AdUnits.isNetworkAvailable(this)) {
            tempBigLayout.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(this, AdUnits.nativeAdUnitId0)
                    .forNativeAd(new MultiAdCallback(this))
                    .build();
            AdRequestHelper.loadAd(adLoader);
        }
    }

    @Override
    public void initData() {
    }

    public void showEngine(int type) {
        // Every value outside 2 to 6 shows Google: 1, but also 0 or 7.
        switch (type) {
            case 2:
                mTvYinqin.setText(R.string.engine_bing);
                break;
            case 3:
                mTvYinqin.setText(R.string.engine_duckgo);
                break;
            case 4:
                mTvYinqin.setText(R.string.engine_yahoo);
                break;
            case 5:
                mTvYinqin.setText(R.string.engine_baidu);
                break;
            case 6:
                mTvYinqin.setText(R.string.engine_youtube);
                break;
            default:
                mTvYinqin.setText(R.string.engine_google);
                break;
        }
    }

    @OnClick({R.id.hc, R.id.gv, R.id.h_, R.id.k7, R.id.h0, R.id.h2, R.id.h1, R.id.h9, R.id.h9_shrae, R.id.ha, R.id.he})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.gv:
                Yinqin_Dialog dialog = new Yinqin_Dialog(this);
                dialog.listener = type -> {
                    // Stored first, so the label and subscribers to YinqinEvent agree with the
                    // preference.
                    PrefUtils.putValue(this, "YINQIN_TYPE", type);
                    showEngine(type);
                    EventBus.getDefault().post(new YinqinEvent(type));
                };
                dialog.showPopupWindow();
                break;
            case R.id.h_:
                Observable.create(emitter -> {
                    // An exception from cleanDirectory reaches ClearCacheCallback as an error
                    // instead of the success item.
                    FileUtils.cleanDirectory(getCacheDir());
                    emitter.onNext("success");
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle()).subscribe(new ClearCacheCallback(this, this, true));
                break;
            case R.id.k7:
                // Same threading and callback as the cache case; the work itself is done by
                // ClearHistorySettingAction.
                Observable.create(ClearHistorySettingAction.INSTANCE)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle()).subscribe(new ClearCacheCallback(this, this, true));
                break;
            case R.id.h9:
                PrefUtils.putValue(this, "IS_YINDAO2", true);
                startActivity(new Intent(this, Act_Jiaocheng.class));
                break;
            case R.id.h9_shrae:
                shareText(null, null);
                break;
            default:
                break;
        }
    }
}
