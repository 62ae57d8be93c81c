/*
 * Screen for in-progress downloads: it hosts a single Xiazai_Frag of type 1 in a ViewPager and
 * binds to Xiazai_Service. Once connected, it registers a listener that receives start, progress
 * and completion callbacks. Each callback finds the row whose file name equals the reported path
 * and redraws or removes it. Toolbar actions and start/pause-all are forwarded to the fragment. A
 * native ad is requested when online, and an interstitial is shown on create and on back.
 * onDestroy unregisters the listener and then unbinds the service.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads2.AdUnits;
import app.ads2.BaseActivity;
import app.ads2.DownloadAidlInterface;
import app.ads2.DownloadListener;
import app.ads2.InterstitialManager;
import app.adapter.FragmentTabAdapter;
import app.ui.listeners.AdFailureListener;
import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.DownloadAdInitListener;
import app.ui.listeners.DownloadToolbarListener;
import app.ui.listeners.NativeAdLoadedListener;
import app.ui.listeners.ToolbarResetListener;

import butterknife.BindView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.download.Xiazai_Service;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfoDao;
import com.cytato.hdvideodownloadermp4.view.Base_TopBar;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.PrefUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Act_Download extends BaseActivity {
    //========== View
    @BindView(R.id.q6)
    public Base_TopBar mToolbar;
    @BindView(R.id.s7)
    public ViewPager mPager;

    //========== Fragment
    public Xiazai_Frag downloadFragment;
    /**
     * Only the one download fragment is added, so the pager has a single page.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.act_download;
    }
    public FirebaseAnalytics firebaseAnalytics;

    public com.google.android.gms.ads.nativead.NativeAd nativeAd;
    public FrameLayout tempLayout;
    public FrameLayout bottomLayout;
    public FrameLayout adPlaceholder;

    public static final int DEFAULT_FLAG = 0;


    //===========  ============================ 下载 ======================================================================================
    public DownloadAidlInterface downloadService;
    //===========  下载事件的监听器, 供Service进行注册.  通知类
    public DownloadListener callback = new DownloadListener.DownloadListenerStub() {
        @Override
        public void onDownloadStart(String path) {
            //========== 刷新列表(初始添加)
            if (downloadFragment == null || downloadFragment.downloadList == null) return;
            for (int i = 0; i < downloadFragment.adapter.getData().size(); i++) {
                VideoInfo videoInfo = downloadFragment.adapter.getItem(i);
                if (TextUtils.equals(videoInfo.getFileName(), path)) {
                    downloadFragment.adapter.notifyItemChanged(i);  // 去刷新
                    break;
                }
            }
        }

        @Override
        public void onDownloadProgress(String path, int progress, long currentPosition, String speedString, long totalSize, long fileLeng) {
            //========== 只有是"正在下载"的tab才需要进行状态更新
            if (downloadFragment == null || downloadFragment.type != 1 || downloadFragment.adapter == null) return;
            //========== 刷新列表
            for (int i = 0; i < downloadFragment.adapter.getData().size(); i++) {
                VideoInfo videoInfo = downloadFragment.adapter.getItem(i);
                if (TextUtils.equals(videoInfo.getFileName(), path)) {
                    downloadFragment.adapter.notifyItemChanged(i); //去刷新
                    break;
                }
            }
        }

        @Override
        public void onDownloadComplete(String path) {
            if (downloadFragment != null) {
                //========== 刷新"已完成tab"
                if (downloadFragment.type == 0) {
                    downloadFragment.refreshData(true);
                } else {//========== 刷新"正在下载tab"
                    if (downloadFragment.downloadList != null) {
                        for (VideoInfo videoInfo : downloadFragment.downloadList) {
                            if (TextUtils.equals(videoInfo.getFileName(), path)) {
                                downloadFragment.downloadList.remove(videoInfo);
                                downloadFragment.adapter.notifyDataSetChanged();
                                //========== 如果已经没有数据,则显示初始状态
                                if (downloadFragment.adapter.getData().size() == 0)
                                    downloadFragment.adapter.setEmptyView(downloadFragment.adapter.getEmptyLayout().getChildAt(0));
                                // Breaking right after the removal is required: continuing the
                                // for-each over a list that was just modified would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    //=========== 服务连接的监听器
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into the service interface. Registering the
            // callback here is what starts delivery of download events.
            downloadService = DownloadAidlInterface.DownloadAidlStub.asInterface(service);
            try {
                if (downloadService != null) {
                    downloadService.registerListener(callback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The listener is removed only when a service reference was obtained. A
            // RemoteException is printed and not thrown further.
            try {
                if (downloadService != null) {
                    downloadService.unregisterListener(callback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void initData() {
        //========== 重置标识符
        PrefUtils.put(Act_Download.this, "NEW_DOWNLOAD", false);
        //=========== 启动下载Service
        bindService(new Intent(this, Xiazai_Service.class), serviceConnection, BIND_AUTO_CREATE);
    }


    @Override
    public void initViews() {

        tempLayout = findViewById(R.id.lytTemp1);
        bottomLayout = findViewById(R.id.linear_bottom);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);


        // Initialize the Mobile Ads SDK
        if (AdUnits.isNetworkAvailable(Act_Download.this)){
            MobileAds.initialize(Act_Download.this, new DownloadAdInitListener(Act_Download.this));

            AdLoader.Builder builder = new AdLoader.Builder(Act_Download.this, AdUnits.nativeAdUnitId1);
            builder.forNativeAd(new NativeAdLoadedListener(Act_Download.this));
            AdLoader adLoader = builder.withAdListener(new AdFailureListener(Act_Download.this)).build();


            AdRequestHelper.loadAd(adLoader);
        }


        downloadFragment = new Xiazai_Frag();
        Bundle bundle = new Bundle();
        // Type 1 is the value that onDownloadProgress requires before it refreshes rows.
        bundle.putInt("type", 1);
        downloadFragment.setArguments(bundle);
        fragments.add(downloadFragment);
        mPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        mPager.setCurrentItem(0);

        mToolbar.setRighticonResouce(0);
        mToolbar.setBarRightClickListener(new DownloadToolbarListener(this));
        mToolbar.setBaTextListener(new ToolbarResetListener(this));
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setRighticonResouce(R.drawable.hb);
        mToolbar.setLeftText(null);
        mToolbar.setRightText(null);

        //========== 有失败项时自动切换tab
        if (Base_App.getInstance().getDaoSession().getVideoInfoDao().queryBuilder().
                where(VideoInfoDao.Properties.IsCopySuccess.eq(false)).
                list().size() > 0)
            mPager.setCurrentItem(0);


        //========== FirebaseAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("vd_DownloadActivity", params);

    } //initViews


    //========== 切换bar右侧点击的颜色
    public void updateRightTextColor(boolean hasSelected) {
        if (hasSelected)
            mToolbar.setRightTvColor(ContextCompat.getColor(Act_Download.this, R.color.blue_1));
        else
            mToolbar.setRightTvColor(ContextCompat.getColor(Act_Download.this, R.color.black_40));
    }


    public void startAllDownloads(View view) {
        // Passes true to toggleDownloads on the single fragment; pauseAllDownloads below passes
        // false. The View parameter lets either method be wired as a click handler.
        downloadFragment.toggleDownloads(true);
    }


    public void pauseAllDownloads(View view) {
        downloadFragment.toggleDownloads(false);
    }


    @Override
    public void onDestroy() {

        // The listener is removed while the binding still exists, before unbindService. Any
        // exception is printed so that teardown continues.
        try {
            if (downloadService != null) {
                downloadService.unregisterListener(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // unbindService throws IllegalArgumentException when the connection is not bound. That
            // and any other exception are swallowed here so that super.onDestroy still runs.
            unbindService(serviceConnection);
        } catch (Exception e) {

        }

        super.onDestroy();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the default back handling, which normally finishes
        // this activity.
        InterstitialManager.showAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An interstitial is requested every time this activity is created, after the base class
        // setup has run.
        InterstitialManager.showAd(this);
    }

}
