/*
 * Shows the saved collection entries in a vertical list, lets them be edited and logs a screen
 * event. CollectionLoader loads the entries on the IO scheduler, and the result reaches the
 * adapter on the main thread, so the adapter created in initViews must exist before that result
 * arrives. Row clicks and popup menus are handled by listener objects that receive this activity.
 * An edit comes back as a CollEditEvent over EventBus, is applied to the row at selectedPosition
 * and is saved through greenDAO. When the network is available, the Mobile Ads SDK is started and
 * one native ad is requested.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUnits;
import app.ads2.BaseActivity;
import app.adapter.CollectionAdapter;
import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.CollAdInitListener;
import app.ui.listeners.CollItemClickListener;
import app.ui.listeners.CollListAdListener;
import app.ui.listeners.CollListNativeAdListener;
import app.ui.listeners.CollPopupMenuListener;
import app.ui.listeners.CollectionLoader;

import butterknife.BindView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui2.LoadCallback;



import events.CollEditEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class Act_CollList extends BaseActivity {
    //========== View
    @BindView(R.id.na)
    public RecyclerView mRvList;

    //========== Adapter
    public CollectionAdapter adapter;

    //========== 用于记录当前列表正在被编辑的item位置
    public int selectedPosition;
    public FirebaseAnalytics firebaseAnalytics;

    public com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * These three containers are filled by findViewById in initViews and stay null until then.
     */
    public FrameLayout tempLayout;
    public FrameLayout bottomLayout;
    public FrameLayout adPlaceholder;
    public AlertDialog dialog;

    public static final int DEFAULT_FLAG = 0;


    @Override
    public int layoutId() {
        return R.layout.act_coll_list;
    }


    /**
     * Builds the load pipeline: create from CollectionLoader, subscribe on IO, pass through a
     * lifecycle hook that does nothing, observe on the main thread, then bind to this activity's
     * lifecycle.
     */
    @Override
    public void initData() {
        //========== 初始化数据
        Observable source = Observable.create(CollectionLoader.INSTANCE);
        Scheduler ioScheduler = Schedulers.io();
        // This is the same null guard that subscribeOn applies itself, so it throws before any
        // subscription is made.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Both the subscription and the work run on the IO scheduler.
        Observable subscribed = source.subscribeOn(ioScheduler);
        // The subscribe and dispose hooks do nothing: an empty consumer and an empty action.
        // The loaded rows pass through unchanged.
        Observable observable = new ObservableDoOnLifecycle<>(subscribed, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // bindToLifecycle ties the stream to this activity, so no result is delivered to the adapter
        // after the activity is gone.
        observable.observeOn(mainScheduler)
                .compose(bindToLifecycle())
                .subscribe(new LoadCallback<List<CollEntity>>(null, true) {
                    @Override
                    public void onSuccess(List<CollEntity> t) {
                        // Replaces the whole list with the loaded rows. This dereferences the
                        // adapter field, which exists only after initViews has run.
                        adapter.setNewData(t);
                    }
                });
    }


    @Override
    public void initViews() {
        //========== view与event的注册
        EventBus.getDefault().register(this);
        // Registering here is paired with the unregister in onDestroy. Without that pairing
        // EventBus would keep a reference to a destroyed activity and still deliver edit events to
        // it.
        mRvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null data, so the empty view set just below is what shows until
        // the load in initData delivers rows.
        adapter = new CollectionAdapter(R.layout.adap_coll_list, null);
        mRvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.adap_coll_list_empty);


        tempLayout = findViewById(R.id.lytTemp1);
        bottomLayout = findViewById(R.id.linear_bottom);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);


        // Initialize the Mobile Ads SDK
        if (AdUnits.isNetworkAvailable(Act_CollList.this)){
            MobileAds.initialize(Act_CollList.this, new CollAdInitListener(Act_CollList.this));

            // The loader is built for native ads on nativeAdUnitId1. Loaded ads go to
            // CollListNativeAdListener and failures or other ad events go to CollListAdListener;
            // both receive this activity.
            AdLoader.Builder builder = new AdLoader.Builder(Act_CollList.this, AdUnits.nativeAdUnitId1);
            builder.forNativeAd(new CollListNativeAdListener(Act_CollList.this));
            AdLoader adLoader = builder.withAdListener(new CollListAdListener(Act_CollList.this)).build();




            AdRequestHelper.loadAd(adLoader);
        }


        //========== 点击事件
        adapter.setOnItemClickListener(new CollItemClickListener(this));

        //========== 弹框事件
        adapter.setOnItemChildClickListener(new CollPopupMenuListener(this));

        //========== FirebaseAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The event is logged with an empty parameter bundle, so only the event name is recorded.
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("vd_CollListActivity", params);

    }


    /** Opens the url in the current tab of the main screen and closes this list. */
    public void openUrl(String url, String title) {
        Act_Main.intentHandled = true;
        EventBus.getDefault().post(new events.UrlEvent(url, false));
        finish();
    }

    /**
     * Unregistering before super.onDestroy stops edit events from reaching the list after the
     * activity is torn down.
     */
    @Override
    public void onDestroy() {
        //========== view与event的反注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    // item编辑事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(final CollEditEvent event) {
        CollEntity entity = adapter.getItem(selectedPosition);
        entity.setUrl(event.url);
        entity.setTitle(event.title);
        adapter.notifyItemChanged(selectedPosition);
        //========== 数据库的更新
        Base_App
                .getInstance()
                .getDaoSession()
                .getCollEntityDao()
                .insertOrReplace(adapter.getItem(selectedPosition));
    }


}
