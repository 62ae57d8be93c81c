/*
 * Shows stored history in a vertical list. initData subscribes to HistoryLoadAction on the io
 * scheduler and delivers the result on the main thread to the adapter, which initViews creates;
 * onSuccess depends on that adapter existing. loadHistory turns the time-descending rows into one
 * flat list with a header entity at the start of each calendar day. clearHistory empties the
 * on-screen list at once, then runs ClearHistoryListAction in the background. Taps are handled by
 * listener objects that get this activity, and openUrl posts a UrlEvent and closes the screen. A
 * native ad is requested only when a network is available.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;
import app.ads2.AdUnits;
import app.ads2.BaseActivity;
import app.ui2.LoadCallback;
import io.reactivex.ObservableEmitter;
import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.ClearHistoryListAction;
import app.ui.listeners.HistoryAdInitListener;
import app.ui.listeners.HistoryAdListener;
import app.ui.listeners.HistoryItemClickListener;
import app.ui.listeners.HistoryItemMenuListener;
import app.ui.listeners.HistoryLoadAction;
import app.ui.listeners.HistoryNativeAdListener;

import butterknife.BindView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class Act_HistoryList extends BaseActivity {
    @BindView(R.id.na)
    public RecyclerView mRvList;
    public FrameLayout _tempFrame, _bottomFrame;
    public FrameLayout _adFrame;
    public NativeAd _nativeAd;
   public androidx.appcompat.app.AlertDialog dialog;
    public HistoryAdapter adapter;

    public static final int DEFAULT_POSITION = 0;

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public int layoutId() {
        return R.layout.act_historylist;
    }

    @Override
    public void initData() {
        // The load runs on the io scheduler and is delivered on the main thread. If either is null, it
        // throws before anything subscribes.
        Observable source = Observable.create(HistoryLoadAction.INSTANCE);
        Scheduler io = Schedulers.io();
        if (io == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable scheduled = source.subscribeOn(io);
        Consumer onSubscribe = Functions.emptyConsumer();
        Action onDispose = Functions.EMPTY_ACTION;
        // Both callbacks are no-ops, so this wrapper changes nothing about subscribe or dispose.
        Observable tracked = new ObservableDoOnLifecycle<>(scheduled, onSubscribe, onDispose);
        Scheduler main = AndroidSchedulers.mainThread();
        if (main == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The stream is composed with BaseActivity's bindToLifecycle() before subscribing, so the
        // subscription ends as that lifecycle binding defines.
        tracked.observeOn(main).compose(bindToLifecycle()).subscribe(new LoadCallback<List<HistoryEneity>>(null, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(List<HistoryEneity> entities) {
                        // Replaces the adapter's data with the flat header-and-entry list.
                        adapter.setNewInstance(entities);
                    }
                });
    }


    @Override
    public void initViews() {

        _tempFrame = findViewById(R.id.lytTemp1);
        _bottomFrame = findViewById(R.id.linear_bottom);
        _adFrame = findViewById(R.id.fl_adplaceholder);

        // Without a network, no ads initialisation or native request happens.
        if(AdUnits.isNetworkAvailable(this)){
            MobileAds.initialize(this, new HistoryAdInitListener(this));
            AdLoader.Builder builder = new AdLoader.Builder(Act_HistoryList.this, AdUnits.nativeAdUnitId1);
            builder.forNativeAd(new HistoryNativeAdListener(this));

            AdLoader adLoader = builder.withAdListener(new HistoryAdListener(this)).build();
            AdRequestHelper.loadAd(adLoader);
        }

        // Vertical and not reversed, so rows appear top to bottom in data order.
        mRvList.setLayoutManager(new LinearLayoutManager(Act_HistoryList.this,
                LinearLayoutManager.VERTICAL, false));

        adapter = new HistoryAdapter(new ArrayList<>());

       mRvList.setAdapter(adapter);
        // Shown in place of rows while the adapter has no data, for example right after
        // clearHistory.
        adapter.setEmptyView(R.layout.adap_coll_list_empty);
        adapter.setOnItemClickListener(new HistoryItemClickListener(this));
        adapter.setOnItemChildClickListener(new HistoryItemMenuListener(this));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("vd_HistoryListActivity", params);
    }



    /**
     * Reads all history newest first and emits it as one flat list with a header before each day.
     * An empty table ends after onComplete() with nothing passed to onNext().
     */
    public static void loadHistory(ObservableEmitter e){

        // Sorted newest first, so index 0 holds the latest entry, and its time labels the first
        // header.
        List<HistoryEneity> historyEneities = Base_App.getInstance().getDaoSession().getHistoryEneityDao().queryBuilder()
                .orderDesc(HistoryEneityDao.Properties.Time)
                .list();

        // An empty table completes without emitting, so no list is ever delivered.
        if(historyEneities.size() == 0) {
            e.onComplete();
            return;
        }

        //同一天历史排序
        LinkedHashMap<Long, List<HistoryEneity>> historyPops = new LinkedHashMap<>();
        List<HistoryEneity> popList = new ArrayList<HistoryEneity>();
        // A header is a bare entity with only its time set. Only data rows get item type 1 below,
        // which keeps headers a different row type.
        HistoryEneity historyHead = new HistoryEneity();
        historyHead.setTime(historyEneities.get(0).getTime());
        popList.add(historyHead);

        // sub is the last index, so every entry is visited once and i + 1 is valid only while i <
        // sub.
        for (int i = 0, size = historyEneities.size(), sub = size - 1; i <= sub; i++) {
            historyEneities.get(i).setItemType(1);
            popList.add(historyEneities.get(i));



            if (i + 1 <= sub) {
                long time = historyEneities.get(i).getTime();
                long nextTime = historyEneities.get(i + 1).getTime();
                // Calendar.getInstance uses the default time zone and locale, so day boundaries
                // are local calendar days.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date(time));

                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date(nextTime));
                int nextYear = calendar2.get(Calendar.YEAR);
                int year = calendar1.get(Calendar.YEAR);
                int nextDay = calendar2.get(Calendar.DAY_OF_YEAR);
                int day = calendar1.get(Calendar.DAY_OF_YEAR);
                // Same year and day of year means the same group. Example in one year: day 100
                // 18:00, day 100 09:00, day 99 22:00. The first two share a group; the third
                // starts a new one. The flattened result is header(100), e0, e1, header(99), e2.
                if (!(nextYear == year && nextDay - day == 0)) {
                    // The key is the time of the group's last, oldest, entry. Groups are on
                    // different days, so keys cannot collide and overwrite one another.
                    historyPops.put(historyEneities.get(i).getTime(), popList);
                    popList = new ArrayList<>();
                    HistoryEneity nextHeader = new HistoryEneity();
                    nextHeader.setTime(historyEneities.get(i + 1).getTime());
                    popList.add(nextHeader);

                }
            }
            // Stores the final group, including one that a new header started on the previous
            // step.
            if (i == sub) historyPops.put(historyEneities.get(i).getTime(), popList);
        }
        //再归纳成一个list
        List<HistoryEneity> mHistoryPopList = new ArrayList<>(); //最终排序列表
        // A LinkedHashMap iterates in insertion order, so groups come out newest day first.
        Set<Long> set = historyPops.keySet();
        for (Iterator<Long> iter = set.iterator(); iter.hasNext();) {
            List<HistoryEneity> lists = historyPops.get(iter.next());
            mHistoryPopList.addAll(Objects.requireNonNull(lists));
        }

        // The whole result goes out in one onNext, followed by completion.
        e.onNext(mHistoryPopList);
        e.onComplete();
    }
    /**
     * position must be a valid index into the adapter's data. The entity at that index is deleted from the dao,
     * then "success" is emitted.
     */
    public void deleteItem(final int position, ObservableEmitter e) {
        // Removes the row from the database only; the adapter's data is not changed here.
        Base_App.getInstance().getDaoSession().getHistoryEneityDao().delete(adapter.getData().get(position));
        e.onNext("success");
        e.onComplete();
    }
    public void clearHistory(View clearButton) {
        // The screen is emptied before the background clear runs, without waiting for its outcome.
        adapter.setNewInstance(null);
        Observable source = Observable.create(ClearHistoryListAction.INSTANCE);
        Scheduler io = Schedulers.io();
        if (io == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable scheduled = source.subscribeOn(io);
        Consumer onSubscribe = Functions.emptyConsumer();
        Action onDispose = Functions.EMPTY_ACTION;
        Observable tracked = new ObservableDoOnLifecycle<>(scheduled, onSubscribe, onDispose);
        Scheduler main = AndroidSchedulers.mainThread();
        if (main == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Success needs no work because the list was already cleared.
        tracked.observeOn(main).compose(bindToLifecycle()).subscribe(new LoadCallback<String>(null, true) {
                    @Override
                    public void onSuccess(String message) {
                    }
                });
    }
    /** Opens the url in the current tab of the main screen and closes this list. */
    public void openUrl(String url, String title) {
        // Sets the static flag on Act_Main before posting the event and closing.
        Act_Main.intentHandled = true;
        EventBus.getDefault().post(new events.UrlEvent(url, false));
        finish();
    }

    @Override
   public void onDestroy() {
        super.onDestroy();
    }
}
