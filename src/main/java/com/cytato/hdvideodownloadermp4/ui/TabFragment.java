/*
 * Runs one browser tab: an AgentWeb-built WebView sits inside clView, and a MotionLayout switches
 * between a home layout (state p0) and a page layout (state p1). Text typed in the address bar
 * goes through submitInput, which either loads it as a URL or turns it into a search-engine query.
 * While a page loads, WebClient.onLoadResource puts likely video URLs on detectedQueue. The
 * VideoSniffer started in initData drains that queue into foundVideoInfoMap, and refreshDownload
 * highlights the download button whose click opens a download dialog. Ad requests are blocked when
 * AD_BLOCK is on and counted across threads. initListener uses the adapters built in initView and
 * the dialogs built in initData, so both must run first.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUnits;
import app.ads2.InterstitialManager;
import app.adapter.HomeLinkAdapter;
import app.adapter.RecommendAdapter;
import app.adapter.SearchAdapter;
import androidx.core.content.ContextCompat;
import ui.HistoryView;
import app.ui2.BaseFragment;
import app.ui2.AgentWebSettingsImpl;
import app.ui.DownloadListDialog;
import events.DownloadEvent;
import events.SavePasswordEvent;
import events.YinqinEvent;
import com.just.agentweb.IndicatorController;
import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.AdsInitListener;
import app.ui.listeners.DelayedRefreshTask;
import app.ui.listeners.RateAppDialog;
import app.ui.listeners.TabAdListener;
import app.ui.listeners.TabNativeAdListener;
import app.history.HistoryRepository;
import app.dispatch.AdCallbackHub;
import util.ToastHelper;
import util.UrlUtils;
import utils.NetworkUtils;
import util.PrefUtils;
import utils.StatusBarUtils;
import utils.VideoInfoMap;
import com.just.agentweb.ChromeClient;
import com.just.agentweb.ProgressLoader;
import com.just.agentweb.SettingsHolder;
import com.just.agentweb.WebClient;
import com.just.agentweb.WebHandle;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.DetectedVideoInfo;
import com.cytato.hdvideodownloadermp4.entity.TuijianInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntityDao;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.sniffer.VideoSniffer;
import com.cytato.hdvideodownloadermp4.ui.popup.DownloadList_Dialog2;
import com.cytato.hdvideodownloadermp4.ui.popup.Menu_Dialog;
import com.cytato.hdvideodownloadermp4.ui.popup.NoVideo_Dialog;
import com.cytato.hdvideodownloadermp4.ui.popup.TopYinqin_Dialog;
import com.cytato.hdvideodownloadermp4.ui.popup.Youtube_Dialog;
import com.cytato.hdvideodownloadermp4.view.CircleCardView;
import com.cytato.hdvideodownloadermp4.view.MaskView;
import com.cytato.hdvideodownloadermp4.view.MovableFloatingActionButton;
import com.cytato.hdvideodownloadermp4.view.ShineView;
import com.cytato.hdvideodownloadermp4.whatsapp.WhatsappActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.just.agentweb.AgentWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标签 内容页面
 *
 */
public class TabFragment extends BaseFragment<HistoryRepository> implements HistoryView {


    /**
     * Floating download button. It is hidden at home and for a blank tab URL, shown by
     * submitInput, tinted by refreshDownload, and its click (R.id.iv) opens the download dialogs.
     */
    @BindView(R.id.iv)
    public MovableFloatingActionButton mDownloadStatus;
    @BindView(R.id.cw)
    public CircleCardView cardView;
    @BindView(R.id.di)
    public CoordinatorLayout clView;
    @BindView(R.id.o4)
    public ShineView shineView;
    /**
     * Image that startFlyAnimation moves from the centre of mDownloadStatus to the centre of
     * mIvDownload.
     */
    @BindView(R.id.id)
    public ImageView mIvAni;
    @BindView(R.id.ir)
    public ImageView mIvDownload;
    @BindView(R.id.j7)
    public ImageView mIvRefresh;
    @BindView(R.id.j8)
    public ImageView mIvserch;
    @BindView(R.id.iu)
    public ImageView mFenye;
    @BindView(R.id.ix)
    public ImageView mHome;
    @BindView(R.id.f516if)
    public ImageView mBack;
    @BindView(R.id.jj)
    public ImageView mYinqin;
    @BindView(R.id.j9)
    public ImageView mIvyinqin;
    /**
     * A touch-down here hides the keyboard and empties collAdapter; the listener returns false so
     * the touch still reaches the views below.
     */
    @BindView(R.id.s_)
    public View mTouchView;
    @BindView(R.id.ie)
    public ImageView mIvAnquan;
    /**
     * Together with mMaskGroup, shows a one-time guide whose hole is centred on mDownloadStatus;
     * refreshDownload shows it while YINDAO_2 is still true.
     */
    @BindView(R.id.ki)
    public MaskView mMaskView;
    @BindView(R.id.de)
    public ConstraintLayout mMaskGroup;
    /**
     * Shown by initView, and by onHiddenChanged until IS_YINDAO2 is set; clicking it sets that
     * flag and opens Act_Jiaocheng.
     */
    @BindView(R.id.h9)
    public FrameLayout mJiaochengView;
    /**
     * Badge dot. startFlyAnimation and updateTabCount show it through the NEW_DOWNLOAD preference,
     * and both download buttons hide it.
     */
    @BindView(R.id.s8)
    public View mRedView;
    /**
     * Editable address bar, visible only while the user edits. submitInput reads its text, and the
     * web callbacks only overwrite it when it is not visible, so typing in progress is never
     * replaced.
     */
    @BindView(R.id.f4)
    public EditText mEtView;
    /**
     * Read-only address label showing the page title or URL; clicking it reveals and focuses
     * mEtView.
     */
    @BindView(R.id.rq)
    public TextView mInputView;
    /**
     * Overlay holding the history and search lists, visible while the address bar has focus;
     * onTextChanged filters search history only while this is visible.
     */
    @BindView(R.id.dc)
    public ConstraintLayout mHisBg;
    @BindView(R.id.n8)
    public RecyclerView mRvHis;
    @BindView(R.id.n_)
    public RecyclerView mRvLianxiang;
    @BindView(R.id.nb)
    public RecyclerView mRvSearch;
    @BindView(R.id.c8)
    public AppBarLayout mBarView;
    @BindView(R.id.iv_menu)
    public ImageView iv_menu;
    @BindView(R.id.download)
    public ImageView download;
    @BindView(R.id.nd)
    public RecyclerView rvTuijian;
    @BindView(R.id.ne)
    public RecyclerView rvTuijian2;
    @BindView(R.id.s1)
    public View viewBar;
    /**
     * Its states p0 (home) and p1 (page) are switched by loadUrl, goHome, the cardView click and
     * the focus listener; onTransitionCompleted reacts to arriving at p1.
     */
    @BindView(R.id.kf)
    public MotionLayout motionView;


    /**
     * AgentWeb
     */
    public AgentWeb agentWeb;
    /**
     * Recommendation grids with 4 and 5 columns. An entry whose URL is the marker "whatsapp" opens
     * WhatsappActivity instead of loading a page.
     */
    public RecommendAdapter tuijianAdapter,tuijianAdapter2;
    public SearchAdapter searchAdapter;
    /**
     * Both use HomeLinkAdapter; historyAdapter is filled through setHistory and collAdapter
     * through setCollections.
     */
    public HomeLinkAdapter historyAdapter,collAdapter;
    public FrameLayout tempLayout,bottomLayout,adPlaceholder;

    public AlertDialog historyDialog;
    public DownloadListDialog videoDialog;
    public DownloadList_Dialog2 downloadListDialog;
    public Menu_Dialog menuDialog;
    public TopYinqin_Dialog yinqinDialog;
    public Youtube_Dialog youtubeDialog;

    /**
     * Created once in startFlyAnimation and reused on every later call.
     */
    public AnimatorSet flyAnimator;
    /**
     * Built lazily by the first refreshDownload that finds videos, then restarted on each later
     * one; cancelled in onDestroy.
     */
    public AnimatorSet downloadAnimator;


    /**
     * Producer is WebClient.onLoadResource; consumer is the VideoSniffer created on this same
     * queue in initData. LinkedBlockingQueue lets the UI thread add while sniffer threads take.
     */
    public LinkedBlockingQueue<DetectedVideoInfo> detectedQueue = new LinkedBlockingQueue<DetectedVideoInfo>();

    /**
     * Found video info map.
     * Key of the map is page url while value
     * is the video info list which videos
     * all in the same page，In most cases，
     * the page only have one video.
     */
    public VideoInfoMap<String, List<VideoInfo>> foundVideoInfoMap = new VideoInfoMap<>();
    /**
     * Last page URL seen by onLoadResource. A change clears the found videos, and the download
     * click checks it for youtube.com.
     */
    public String currentUrl; // 当前html地址
    /** The sniffer initData started; its threads stop when the tab is destroyed. */
    public VideoSniffer videoSniffer;
    public NativeAd nativeAd;

    /**
     * Owns the WebView and the pull-to-refresh view returned by getPrimary(); it is handed to
     * AgentWeb as the web layout. webView comes from it and is drawn by captureThumbnail.
     */
    public AdCallbackHub webContainer;
    public WebView webView;


    /**
     * ARG_TITLE and ARG_URI seed tabEntity in onCreate; the arguments bundle is required there.
     */
    public static TabFragment newInstance(String title, String uri,boolean ifNativeAd) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", title);
        args.putString("ARG_URI", uri);
        args.putBoolean("ARG_NATIVE", ifNativeAd);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tab's current title, URL and icon. The web callbacks, submitInput and goHome update it,
     * and it is pushed to Act_Main through updateCurrentTab.
     */
    public TabEntity tabEntity = new TabEntity();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the bundle set by newInstance: if the fragment is created any other way,
        // getArguments() returns null and this line throws.
        tabEntity.setTitle(getArguments().getString("ARG_TITLE"));
        tabEntity.setUrl(getArguments().getString("ARG_URI"));
        // Needed for the @Subscribe methods below; it is paired with the unregister at the start
        // of onDestroy.
        EventBus.getDefault().register(this);


        // 初始化状态栏
        StatusBarUtils.setStatusBar(requireActivity(), true);

    }

    @Override
   public void initPresenter() {
        // HistoryRepository serves as presenter for history, search history, favicons and the fly
        // animation, and reports back through the HistoryView callbacks.
        presenter = new HistoryRepository();
    }



    @Override
    public int getLayoutId() {
        return R.layout.tab_fragment;
    }

    @Override
    public void initView(View rootView) {
        tempLayout = rootView.findViewById(R.id.lytTemp1);
        bottomLayout = rootView.findViewById(R.id.linear_bottom);
        adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
        // Shown at start; onHiddenChanged hides it again once IS_YINDAO2 has been set.
        mJiaochengView.setVisibility(View.VISIBLE);

        NetworkUtils.adjustStatusBarPadding(getContext(),viewBar);

        rvTuijian.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        rvTuijian2.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        mRvSearch.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRvHis.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRvLianxiang.setLayoutManager(new LinearLayoutManager(requireActivity()));

        List<TuijianInfo> list = new ArrayList<>();
        list.add(new TuijianInfo(getString(R.string.tuijian_fb), R.drawable.ic_fb, "https://m.facebook.com",false));
        list.add(new TuijianInfo(getString(R.string.tuijian_ins), R.drawable.ic_instagram, "https://www.instagram.com",false));
        list.add(new TuijianInfo(getString(R.string.tuijian_twitter), R.drawable.ic_twiiter, "https://mobile.twitter.com",false));
        list.add(new TuijianInfo(getString(R.string.tuijian_dai), R.drawable.ic_dailymotion, "https://www.dailymotion.com",false));
        list.add(new TuijianInfo(getString(R.string.tuijian_vimeo), R.drawable.ic_vimeo, "https://vimeo.com/watch",false));
        list.add(new TuijianInfo(getString(R.string.tuijian_tumble), R.drawable.ic_tumblr, "https://www.tumblr.com/",false));
        // The WhatsappActivity entry is offered only below API level R (Android 11), in both
        // grids.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            list.add(new TuijianInfo(getString(R.string.whatsapp), R.drawable.ic_whatsapp, "whatsapp",false));
        }

        List<TuijianInfo> list2 = new ArrayList<>();
        list2.add(new TuijianInfo(getString(R.string.tuijian_fb), R.drawable.ic_fb, "https://m.facebook.com",false));
        list2.add(new TuijianInfo(getString(R.string.tuijian_ins), R.drawable.ic_instagram, "https://www.instagram.com",false));
        list2.add(new TuijianInfo(getString(R.string.tuijian_dai), R.drawable.ic_dailymotion, "https://www.dailymotion.com",false));
        list2.add(new TuijianInfo(getString(R.string.tuijian_twitter), R.drawable.ic_twiiter, "https://mobile.twitter.com",false));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            list2.add(new TuijianInfo(getString(R.string.whatsapp), R.drawable.ic_whatsapp, "whatsapp",false));
        }

        tuijianAdapter = new RecommendAdapter(R.layout.adap_tuijian,list);
        tuijianAdapter2 = new RecommendAdapter(R.layout.adap_tuijian2,list2);
        // These three adapters start empty; initData and the presenter's HistoryView callbacks
        // fill them later.
        searchAdapter = new SearchAdapter(R.layout.adap_search, null);
        collAdapter = new HomeLinkAdapter(R.layout.adap_coll_list, null);
        historyAdapter = new HomeLinkAdapter(R.layout.adap_coll_list, null);

        rvTuijian.setAdapter(tuijianAdapter);
        rvTuijian2.setAdapter(tuijianAdapter2);
        mRvHis.setAdapter(historyAdapter);
        mRvSearch.setAdapter(searchAdapter);
        mRvLianxiang.setAdapter(collAdapter);

        // 初始化AgentWeb
        clView.setVisibility(View.INVISIBLE);

        webContainer = new AdCallbackHub(requireActivity());
        webView = webContainer.getWebView();

        // ScrollingViewBehavior ties the web layout's scrolling to mBarView, so scrolling the page
        // can collapse the app bar; goHome expands it again.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
        );
        // 动态添加行为
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        Activity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        // The builder's fields are set directly. index 1 asks AgentWeb to insert its layout at
        // position 1 of clView, which is the child the code later toggles with
        // clView.getChildAt(1).
        AgentWeb.AgentBuilder builder = new AgentWeb.AgentBuilder(activity, this);
        builder.parent = clView;
        builder.layoutParams = layoutParams;
        builder.index = 1;
        builder.enableIndicator = true;
        builder.webLayout = webContainer;
        builder.webChromeClient = chromeClient;
        builder.webViewClient = webClient;
        builder.settings = new AgentWebSettingsImpl(requireActivity());
        builder.securityType = AgentWeb.SecurityType.STRICT_CHECK;
        builder.interceptUnknownUrl = true;
        if (builder.tag == 1 && builder.parent == null) {
            throw new NullPointerException("ViewGroup is null,Please check your parameters .");
        }
        // ready() is called once, and again only if isReady is still false, before agentWeb is
        // read from preAgentWeb.
        AgentWeb.PreAgentWeb preAgentWeb = new AgentWeb.PreAgentWeb(new AgentWeb(builder, null));
        preAgentWeb.ready();
        String startUrl = tabEntity.getUrl();
        if (!preAgentWeb.isReady) {
            preAgentWeb.ready();
        }
        AgentWeb createdWeb = preAgentWeb.agentWeb;
        // The start URL is passed to the loader even when it is empty, but the progress indicator
        // is shown only for a non-empty URL.
        createdWeb.urlLoader.loadUrl(startUrl);
        if (!TextUtils.isEmpty(startUrl)) {
            IndicatorController indicatorController = createdWeb.indicatorController;
            if (indicatorController != null) {
                ProgressLoader progressLoader = indicatorController.indicator;
                if (progressLoader != null) {
                    progressLoader.show();
                }
            }
        }
        agentWeb = createdWeb;

        // Hides the web layout until submitInput or the focus listener shows it.
        clView.getChildAt(1).setVisibility(View.INVISIBLE);

        // A tab opened with a blank URL starts on the home layout, so the download button has
        // nothing to offer yet.
        if (UrlUtils.isBlank(tabEntity.getUrl())) {
            mDownloadStatus.setVisibility(View.INVISIBLE);
        }
        // 更新搜索引擎图标
        int type = PrefUtils.getInt(requireActivity(), "YINQIN_TYPE", 1);
        updateYinqinIcon(type);
        // The static flag is raised before loadAd, so a second tab running initView does not start
        // another interstitial load while the flag stays true.
        if (!InterstitialManager.isLoading){
            InterstitialManager.isLoading = true;
            InterstitialManager.loadAd(Act_Main.currentActivity);
        }
        // MobileAds is initialised and a native ad is requested only when the network is
        // available; the results go to AdsInitListener, TabNativeAdListener and TabAdListener,
        // each given this fragment.
        if (AdUnits.isNetworkAvailable(Act_Main.currentActivity)) {
            MobileAds.initialize(Act_Main.currentActivity, new AdsInitListener(this));

            AdLoader.Builder adBuilder = new AdLoader.Builder(Act_Main.currentActivity, AdUnits.nativeAdUnitId1);
            adBuilder.forNativeAd(new TabNativeAdListener(this));
            AdRequestHelper.loadAd(adBuilder.withAdListener(new TabAdListener(this)).build());
        }


        // A URL shared into the app is submitted once and then set to null, so it is not loaded
        // again. An empty value or a single space is not submitted and not cleared; a toast
        // appears instead.
        if (Act_Main.sharedUrl != null) {
            if (!TextUtils.isEmpty(Act_Main.sharedUrl) && !Act_Main.sharedUrl.equals(" ")) {
                mEtView.setText(Act_Main.sharedUrl);
                submitInput();
                Act_Main.sharedUrl = null;
            }else {
                Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();

            }
        }

    }

    public ChromeClient chromeClient = new ChromeClient() {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The count is reported once, when the page reaches 100 percent, and then reset to 0,
            // so each page load counts from zero; for example, 3 blocked requests produce one
            // toast with 3. The lock matches the increments made in shouldInterceptRequest, which
            // WebView calls off the UI thread.
            if (newProgress==100){
                synchronized (TabFragment.this) {
                if (interceptedAdCount > 0) {
                    ToastHelper.show(getString(R.string.intercept_ad,interceptedAdCount));
                    interceptedAdCount = 0;
                }
                }
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            // The icon is stored on the tab for the tab switcher and cached by URL through the
            // presenter.
            tabEntity.setIcon(icon);
            ((Act_Main)requireActivity()).updateCurrentTab(tabEntity);

            presenter.cacheFavicon(tabEntity.getUrl(), icon);

        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A history row is written only when the title is non-empty and the tab URL is not
            // blank, so blank pages never enter history.
            tabEntity.setTitle(title);

            mInputView.setText(title);
            ((Act_Main)requireActivity()).updateCurrentTab(tabEntity);


            // 保存浏览记录
            if (!TextUtils.isEmpty(tabEntity.getTitle()) && !UrlUtils.isBlank(tabEntity.getUrl())) {
                presenter.insertHistory(tabEntity);
            }
        }
    };
    public int interceptedAdCount;
    public WebClient webClient = new WebClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            // Pages whose URL is null or contains "twitter" are skipped entirely: nothing is
            // sniffed there and the tab URL is not updated by this callback.
            if (view.getUrl() == null || view.getUrl().contains("twitter")) {
                return;
            }
            String webUrl = view.getUrl();
            String webTitle = view.getTitle();
            tabEntity.setUrl(webUrl);

            // The first resource of a new page clears the previous page's videos and greys the
            // download button through refreshDownload(null).
            if (!TextUtils.equals(webUrl, currentUrl)) {
                currentUrl = webUrl;
                foundVideoInfoMap.clear();
                refreshDownload(null);
            }
            // Cheap substring test for video candidates. For example, clip.mp4 is queued, while a
            // URL containing both "video" and "webp", or one ending in .ts or .jpg, is dropped as
            // an image or stream segment.
            if (url.contains("m3u8") || url.contains("mp4") || url.contains("video")) {
                if ((url.contains("webp") && url.contains("video")) ||
                        url.endsWith(".ts") ||
                        url.endsWith(".jpg")) {
                } else {
                    //检测到可能的视频地址，做进一步处理
                    LinkedBlockingQueue<DetectedVideoInfo> queue = new WeakReference<>(detectedQueue).get();
                    if (queue != null) {
                        // Each candidate carries the resource URL, the page URL and the page
                        // title, so the sniffer can group results by page.
                        queue.add(new DetectedVideoInfo(url, webUrl, webTitle));
                    }
                }
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // An empty or about:blank page means the tab went home. Clearing history stops back
            // navigation from returning to the previous page, and goHome resets the layout.
            if (TextUtils.isEmpty(url) || TextUtils.equals(url, "about:blank")) {
                view.clearHistory();
                if (mEtView.getVisibility() != View.VISIBLE) {
                    mEtView.setText("");
                }
                mInputView.setText(R.string.search_hint);
                goHome(TabFragment.this);
            }  else {
                if (mEtView.getVisibility() != View.VISIBLE) {
                    mEtView.setText(url);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // 显示 Youtube 使用引导
            if (PrefUtils.getBoolean(requireContext(), "YOUTUBE_TIP", true)
                    && Base_App.getInstance().getDataDTO().getMedia_type() != 2
                    && url.contains("youtube.com")) {
                PrefUtils.putValue(requireContext(),"YOUTUBE_TIP", false);
                if (youtubeDialog == null) {
                    youtubeDialog = new Youtube_Dialog(requireContext());
                    youtubeDialog.setOnLoadUrlListener(TabFragment.this::loadUrl);
                }
                youtubeDialog.showPopup();
            }
            // A real URL fills both bars and shows mIvAnquan; an empty or about:blank start resets
            // the bars, returns home and clears the title.
            if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "about:blank")) {
                // 地址栏有链接时
                if (mEtView.getVisibility() != View.VISIBLE) {
                    mEtView.setText(url);
                }
                mInputView.setText(url);
                // 显示安全图标
                mIvAnquan.setVisibility(View.VISIBLE);
            } else {
                mIvAnquan.setVisibility(View.INVISIBLE);
                if (mEtView.getVisibility() != View.VISIBLE) {
                    mEtView.setText("");
                }
                mInputView.setText(R.string.search_hint);
                goHome(TabFragment.this);
                tabEntity.setTitle("");

            }
            // This runs after goHome, so for a blank start the tab URL ends up as the started
            // value, for example about:blank, rather than goHome's empty string.
            tabEntity.setUrl(url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // requireActivity would throw once the fragment is detached, so the default handling
            // is used in that case.
            if (getActivity() == null) {
                return super.shouldInterceptRequest(view, url);
            }
            WebResourceResponse blockedResource = null; // 用于存储最终返回的拦截结果

            // 检查广告拦截开关
            boolean isAdBlockEnabled = PrefUtils.getBoolean(requireActivity(), "AD_BLOCK", true);
            if (isAdBlockEnabled) {
                // A substring pre-filter: any URL containing "ad", "banner" or "pop" (for example
                // "download" or "header") goes to Act_Main.shouldBlockUrl, which makes the real
                // decision; all other URLs skip that lookup.
                boolean isAdUrl = url.contains("ad") || url.contains("banner") || url.contains("pop");
                if (isAdUrl) {
                    if (((Act_Main)requireActivity()).shouldBlockUrl(url)) { // 检查是否为广告URL
                        synchronized (TabFragment.this) { interceptedAdCount++; }
                        // A blocked request gets an empty JavaScript response with no body, and
                        // the counter reported in onProgressChanged is raised under the fragment's
                        // lock.
                        blockedResource = new WebResourceResponse("text/javascript", "UTF-8", null);
                        return blockedResource;
                    }
                }
            }

            return super.shouldInterceptRequest(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs starting with "intent" are consumed by returning true, so the WebView neither
            // loads them nor passes them on; everything else uses AgentWeb's default handling.
            if (!url.startsWith("intent")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same rule as the String overload, applied to the URL taken from the request object.
            String url = request.getUrl().toString();
            if (!url.startsWith("intent")) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                return true;
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The request-based path applies the same ad rule, but answers a blocked request with
            // a response that has no MIME type, encoding or body.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return super.shouldInterceptRequest(view, request);
            }

            if (getActivity() == null) {
                return super.shouldInterceptRequest(view, request);
            }

            String url = request.getUrl().toString();
            // 检查广告拦截开关
            boolean isAdBlockEnabled = PrefUtils.getBoolean(requireActivity(), "AD_BLOCK", true);
            if (isAdBlockEnabled) {
                boolean isAdUrl = url.contains("ad") || url.contains("banner") || url.contains("pop");
                if (isAdUrl) {
                    if (((Act_Main)requireActivity()).shouldBlockUrl(url)) { // 检查是否为广告URL
                        synchronized (TabFragment.this) { interceptedAdCount++; }
                        return new WebResourceResponse(null, null, null);
                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    };


    /**
     * 下载图标飞入动画，并记录新下载
     */
    public final void startFlyAnimation() {
        // RATINGTAB counts completed downloads started from this screen; the value only grows.
        int ratingCount = PrefUtils.getInt(requireActivity(), "RATINGTAB", 0) + 1;
        PrefUtils.putValue(requireActivity(), "RATINGTAB", ratingCount);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Act_Main.currentActivity);
        // 随机弹出评分框
        if (!AdUnits.rateDialogShown && new Random().nextInt(2) == 0 && preferences.getInt("firsttime", 0) < 1) {
            new RateAppDialog(Act_Main.currentActivity).show();
            AdUnits.rateDialogShown = true;
        }

        if (flyAnimator == null) {
            flyAnimator = new AnimatorSet();
        }
        int[] locationStart = new int[2];
        mDownloadStatus.getLocationInWindow(locationStart);
        int[] locationEnd = new int[2];
        mIvDownload.getLocationInWindow(locationEnd);

        // Start and end points are centres adjusted by half of mIvAni's size. For example, a
        // button at x 900 with width 120 and an image width of 40 give a start x of 900 + 60 - 20
        // = 940.
        presenter.startFlyAnimation(flyAnimator, mIvAni,
                locationStart[0] + mDownloadStatus.getWidth() / 2 - mIvAni.getWidth() / 2,
                locationStart[1] + mDownloadStatus.getHeight() / 2 - mIvAni.getHeight() / 2,
                locationEnd[0] + mIvDownload.getWidth() / 2 - mIvAni.getWidth() / 2,
                locationEnd[1] + mIvDownload.getHeight() / 2 - mIvAni.getHeight() / 2);
        mIvAni.setVisibility(View.VISIBLE);
        mRedView.setVisibility(View.VISIBLE);
        // The flag makes updateTabCount show the badge dot again on later calls until a download
        // screen is opened.
        PrefUtils.putValue(requireActivity(), "NEW_DOWNLOAD", true);
    }

    @Override
    public void initData() {
        // The sniffer works on the same queue and map that the WebClient fills; its threads keep
        // running until onDestroy calls stopSniffer.
        VideoSniffer sniffer = new VideoSniffer(detectedQueue, foundVideoInfoMap, 3, 1);
        sniffer.startSniffer();
        videoSniffer = sniffer;

        videoDialog = new DownloadListDialog(requireContext());

        downloadListDialog = new DownloadList_Dialog2(requireContext());

        menuDialog = new Menu_Dialog(requireContext());

        // 加载搜索
        List<SearchEntity> searchList = Base_App.getInstance().getDaoSession().getSearchEntityDao().queryBuilder().orderDesc(SearchEntityDao.Properties.Id).list();
        searchAdapter.setNewInstance(searchList);
        if (!TextUtils.isEmpty(tabEntity.getUrl()) && !TextUtils.equals(tabEntity.getUrl(), "about:blank") ){
            // The first load is posted with a 100 ms delay, so the views and the MotionLayout are
            // laid out before loadUrl starts the transition.
            motionView.postDelayed(()->{
                loadUrl(tabEntity.getUrl());
            }, 100);
        }
        // The tab-count icon is set from the number of tabs in Act_Main's adapter.
        updateTabCount(((Act_Main)requireActivity()).tabAdapter.getItemCount());

        // The presenter loads the records and delivers them through setHistory and setCollections.
        presenter.loadHistory();

    }

    /**
     * 回到首页，若之前不在首页则返回 true
     */
    public static boolean goHome(TabFragment fragment) {
        // The download button is hidden even when the tab is already at home; the rest runs only
        // on a real switch, and the method returns true only in that case.
        fragment.mDownloadStatus.setVisibility(View.INVISIBLE);
        boolean wentHome = false;
        // 显示首页
        if (!fragment.atHome) {
            fragment.mBarView.setExpanded(true);
            fragment.atHome = true;

            // Clearing the tab's URL, title and icon makes Act_Main show the tab as blank once
            // updateCurrentTab runs below.
            fragment.tabEntity.setUrl("");
            fragment.tabEntity.setTitle("");
            fragment.tabEntity.setIcon(null);

            fragment.mEtView.setText("");

            fragment.mInputView.setText(R.string.search_hint);
            fragment.mIvRefresh.setVisibility(View.VISIBLE);
            fragment.mIvserch.setVisibility(View.INVISIBLE);

            fragment.clView.setVisibility(View.INVISIBLE);
            // This sets the transition to run from p1 to p0 and plays it to the end, which
            // reverses the expand animation started in loadUrl and returns to the home layout.
            fragment.motionView.setTransition(R.id.p1, R.id.p0);
            fragment.motionView.transitionToEnd();
            // 状态栏黑色字体
            StatusBarUtils.setStatusBar(fragment.requireActivity(), true);
            int type = PrefUtils.getInt(fragment.requireActivity(), "YINQIN_TYPE", 1);
            fragment.updateYinqinIcon(type);
            fragment.mBack.setImageResource(R.drawable.ic_unback);
            fragment.mHome.setImageResource(R.drawable.ic_unhome);

            // Clears the found videos so refreshDownload greys the download button.
            fragment.foundVideoInfoMap.clear();
            fragment.refreshDownload(null);

            ((Act_Main)fragment.requireActivity()).updateCurrentTab(fragment.tabEntity);
            wentHome = true;
        }
        return wentHome;
    }
    /**
     * 点击事件
     */
    @OnClick({R.id.jj, R.id.j9, R.id.rq, R.id.j7, R.id.j8, R.id.h9, R.id.ix, R.id.io,
            R.id.ir, R.id.download, R.id.iu, R.id.iv, R.id.f516if, R.id.qp, R.id.qq, R.id.iv_menu})
    public void clickView(View view) {
        // One handler serves every id listed in @OnClick.
        switch (view.getId()) {
            case R.id.qp:
                presenter.clearSearch();
                break;
            case R.id.qq:
                // With no history rows a toast appears instead of the dialog. A new confirmation
                // dialog is built only when none exists or the previous one is no longer showing,
                // so repeated taps do not stack dialogs.
                if (mRvHis.getAdapter().getItemCount() == 0) {
                    Toast.makeText(getContext(), "No History", Toast.LENGTH_SHORT).show();
                } else {
                    if (historyDialog == null || !historyDialog.isShowing()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("History");
                        builder.setMessage("Are you sure to all Clear History.");
                        DialogInterface.OnClickListener positiveClickListener = (di, which) -> {
                            presenter.clearAllHistory();
                            Toast.makeText(getContext(), "Clear Successfully", Toast.LENGTH_SHORT).show();
                        };
                        builder.setPositiveButton("Clear", positiveClickListener);
                        DialogInterface.OnClickListener negativeClickListener = (dialog, which) -> {};
                        builder.setNegativeButton("Cancel", negativeClickListener);
                        historyDialog = builder.create();
                        historyDialog.show();
                    }
                }
                break;
            case R.id.j9:
            case R.id.jj:
                // The screen position of the engine icon anchors the picker popup.
                int[] location = new int[2];
                mYinqin.getLocationOnScreen(location);
                // The picker and its listener are created once. Types 1 to 6 are saved to
                // YINQIN_TYPE; any other type is not saved but is still passed to
                // updateYinqinIcon.
                if (yinqinDialog == null){
                    yinqinDialog = new TopYinqin_Dialog(requireContext());
                    yinqinDialog.setListener(type -> {
                        switch (type) {
                            case 1:
                                PrefUtils.putValue(getContext(),"YINQIN_TYPE", 1);
                                break;
                            case 2:
                                PrefUtils.putValue(getContext(),"YINQIN_TYPE", 2);
                                break;
                            case 3:
                                PrefUtils.putValue(getContext(),"YINQIN_TYPE", 3);
                                break;
                            case 4:
                                PrefUtils.putValue(getContext(),"YINQIN_TYPE", 4);
                                break;
                            case 5:
                                PrefUtils.putValue(getContext(),"YINQIN_TYPE", 5);
                                break;
                            case 6:
                                PrefUtils.putValue(getContext(),"YINQIN_TYPE", 6);
                                break;
                        }
                        updateYinqinIcon(type);
                    });
                }
                yinqinDialog.showAt(location[0], location[1]);
                break;
            case R.id.iv:
                // Any tap on the download button dismisses the one-time guide mask first.
                if (mMaskGroup.getVisibility() == View.VISIBLE) {
                    mMaskGroup.setVisibility(View.GONE);
                }
                // Youtube视频提示弹框
                String url = currentUrl;
                // On youtube.com pages (unless the media type is 2) the tip dialog replaces the
                // download dialogs, and return skips the video lookup.
                if (url!=null && url.contains("youtube.com") && Base_App.getInstance().getDataDTO().getMedia_type() != 2) {
                    if (youtubeDialog == null) {
                        youtubeDialog = new Youtube_Dialog(requireContext());
                        youtubeDialog.setOnLoadUrlListener(this::loadUrl);
                    }
                    youtubeDialog.showPopup();
                    return;
                }
                // One page's videos go to the single-list dialog; several pages' videos go to the
                // grouped dialog; no videos opens NoVideo_Dialog with the tab URL.
                if (foundVideoInfoMap.size() > 0) {
                    if (foundVideoInfoMap.size() == 1) {
                        List<VideoInfo> videoListInfo = foundVideoInfoMap.entrySet().iterator().next().getValue();
                        videoDialog.setData(videoListInfo);
                        videoDialog.show();
                    } else {
                        downloadListDialog.setData(foundVideoInfoMap);
                        downloadListDialog.showPopup();
                    }
                } else {
                    new NoVideo_Dialog(requireContext(), tabEntity.getUrl()).showPopup();
                }
                break;
            case R.id.download:
                // Both download buttons clear the badge and the shared badgeCount before opening
                // their download activities.
                mRedView.setVisibility(View.GONE);
                TabFragment.badgeCount = 0;
                startActivity(new Intent(requireActivity(), Act_Download1.class));
                break;
            case R.id.ir:
                mRedView.setVisibility(View.GONE);
                TabFragment.badgeCount = 0;
                startActivity(new Intent(requireActivity(), Act_Download.class));
                break;
            case R.id.iu:
                // The page is paused before Act_Main shows the tab switcher.
                agentWeb.webViewHolder.webView.onPause();
                ((Act_Main)requireActivity()).showTabWithAnimation();
                break;
            case R.id.iv_menu:
                Act_Main.drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.h9:
                PrefUtils.putValue(requireContext(),"IS_YINDAO2", true);
                startActivity(new Intent(requireActivity(), Act_Jiaocheng.class));
                break;
            case R.id.ix:
                // Loading about:blank fires onPageStarted and onPageFinished with a blank URL, and
                // those handlers call goHome.
                agentWeb.urlLoader.loadUrl("about:blank");
                break;
            case R.id.j7:
                // Reload is skipped when the page has no original URL, such as on the home page.
                if (!UrlUtils.isBlank(agentWeb.webViewHolder.webView.getOriginalUrl())) {
                    agentWeb.urlLoader.reload();
                }
                break;
            case R.id.j8:
                submitInput();
                break;
            case R.id.f516if:
                // When there is no page to go back to, loading about:blank returns the tab home.
                if (!agentWeb.back()) {
                    agentWeb.urlLoader.loadUrl("about:blank");
                }
                break;
            case R.id.io:
                menuDialog.show(tabEntity.getUrl(), tabEntity.getTitle());
                break;
            case R.id.rq:
                // Reveals and focuses the editable bar; the focus listener then shows the history
                // overlay and the keyboard.
                mEtView.setVisibility(View.VISIBLE);
                mEtView.setFocusable(true);
                mEtView.setFocusableInTouchMode(true);
                mEtView.requestFocus();
                break;

        }
    }

    @Override
   public void initListener() {
        // 发起搜索
        mEtView.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action submits and reports the event handled; other actions fall
            // through to default handling.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitInput();
                handled = true;
            }
            return handled;
        });
        mEtView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHisBg.getVisibility() == View.VISIBLE) {
                    presenter.searchHistory(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 地址栏焦点监听
        mEtView.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus with a page loaded restores the tab URL and shows the web layout again.
            // Without a page, the layout goes back from p1 to home (p0) and clView is hidden.
            if (!hasFocus) {
                mIvRefresh.setVisibility(View.VISIBLE);
                mIvserch.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(agentWeb.webViewHolder.webView.getUrl()) && !TextUtils.equals(agentWeb.webViewHolder.webView.getUrl(), "about:blank")) {
                    mEtView.setText(tabEntity.getUrl());
                    clView.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    cardView.setVisibility(View.VISIBLE);
                    clView.setVisibility(View.INVISIBLE);
                    motionView.setTransition(R.id.p1, R.id.p0);
                    motionView.transitionToEnd();
                    // 恢复状态栏
                    StatusBarUtils.setStatusBar(requireActivity(), true);
                }
                mHisBg.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtView, 0);
                imm.hideSoftInputFromWindow(mEtView.getWindowToken(), 0);
            } else {
                mHisBg.setVisibility(View.VISIBLE);
                clView.getChildAt(1).setVisibility(View.INVISIBLE);
                mIvRefresh.setVisibility(View.INVISIBLE);
                mIvserch.setVisibility(View.VISIBLE);
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtView, 0);
            }
        });
        collAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Setting intentHandled before loadUrl makes the p1 arrival in onTransitionCompleted
            // consume the flag instead of processing the launch intent again.
            Act_Main.intentHandled = true;
            loadUrl(collAdapter.getData().get(position).getUrl());
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Act_Main.intentHandled = true;
            loadUrl(historyAdapter.getData().get(position).getUrl());
        });
        // Expanding to p1 without a URL makes onTransitionCompleted see a blank page, so it shows
        // clView and focuses the address bar.
        cardView.setOnClickListener(v -> {
            Act_Main.intentHandled = true;
            motionView.setTransition(R.id.p0, R.id.p1);
            motionView.transitionToEnd();
            mHisBg.setVisibility(View.VISIBLE);
            StatusBarUtils.setStatusBar(requireActivity(), true);
        });
        // Tapping the overlay background ends editing; the focus listener then restores either the
        // page or the home layout.
        mHisBg.setOnClickListener(v -> {
            mHisBg.setVisibility(View.INVISIBLE);
            mEtView.clearFocus();
            mEtView.setVisibility(View.INVISIBLE);
        });
        mTouchView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (requireActivity().getCurrentFocus() != null && requireActivity().getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                collAdapter.setNewInstance(null);
            }
            return false;
        });
        MotionLayout.TransitionListener transitionListener = new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int currentId, boolean fromUser, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // Acts only on arriving at p1 during a forward transition (end state p1), not when
                // p1 is passed through while returning home.
                if (currentId == R.id.p1) {
                    if (motionLayout.getEndState() == R.id.p1) {
                        // With no page loaded yet, the expanded layout opens straight into
                        // editing. The try block keeps a failure while focusing from stopping the
                        // intent handling below.
                        if (TextUtils.isEmpty(agentWeb.webViewHolder.webView.getUrl()) || TextUtils.equals(agentWeb.webViewHolder.webView.getUrl(), "about:blank")) {


                            clView.setVisibility(View.VISIBLE);
                            try {
                                mEtView.setVisibility(View.VISIBLE);
                                mEtView.setFocusable(true);
                                mEtView.setFocusableInTouchMode(true);
                                mEtView.requestFocus();
                            } catch (Exception e) {
                            }
                        }
                        // A flag set by a user action is consumed here; otherwise the launch
                        // intent is checked. ACTION_SEND submits its EXTRA_TEXT, and ACTION_VIEW
                        // submits its data string; an empty value shows a toast instead.
                        if (Act_Main.intentHandled){
                            Act_Main.intentHandled = false;
                        }else {
                            Intent launchIntent = getActivity().getIntent();
                            if (launchIntent != null) {
                                Bundle bundle = launchIntent.getExtras();
                                if (bundle != null) {
                                    if (launchIntent.getAction().equals(Intent.ACTION_SEND)) {
                                        String url = bundle.get(Intent.EXTRA_TEXT).toString();
                                        if (!TextUtils.isEmpty(url)){
                                            mEtView.setText(url);
                                            submitInput();
                                        }else {
                                            Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                                if (launchIntent.getDataString() != null && launchIntent.getAction().equals(Intent.ACTION_VIEW)) {
                                    String data = launchIntent.getDataString();
                                    if (!TextUtils.isEmpty(data)){
                                        mEtView.setText(data);
                                        submitInput();
                                    }else {
                                        Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }
                    }
                }
            }
        };
       if (transitionListener != null) {
           motionView.addTransitionListener(transitionListener);
        }

        // 增加一个加载监听
        webContainer.getPrimary().setOnRefreshListener(refreshLayout -> {
            if (!UrlUtils.isBlank(agentWeb.webViewHolder.webView.getOriginalUrl())) {
                agentWeb.urlLoader.reload();
            }
            webContainer.getPrimary().postDelayed(new DelayedRefreshTask(TabFragment.this), 2000);
        });
        // 推荐列表
        tuijianAdapter.setOnItemClickListener((adapter, view, position) -> {
            Act_Main.intentHandled = true;
            // The "whatsapp" marker opens WhatsappActivity; any other entry loads as a URL.
            if (tuijianAdapter.getData().get(position).getUrl().equals("whatsapp")) {
                startActivity(new Intent(Act_Main.currentActivity,WhatsappActivity.class));
            } else {
                loadUrl(tuijianAdapter.getData().get(position).getUrl());
            }
        });

        tuijianAdapter2.setOnItemClickListener((adapter, view, position) -> {
            Act_Main.intentHandled = true;
            if (tuijianAdapter2.getData().get(position).getUrl().equals("whatsapp")) {
                startActivity(new Intent(Act_Main.currentActivity,WhatsappActivity.class));
            } else {
                loadUrl(tuijianAdapter2.getData().get(position).getUrl());
            }
        });

        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Act_Main.intentHandled = true;
            // A saved search stores the query in its title, so loading it runs the query through
            // submitInput again.
            loadUrl(searchAdapter.getData().get(position).getTitle());
        });

        // Each listener object is given this fragment so that the dialogs can act on this tab.
        menuDialog.setListener(new TabMenuListener(this) {
        });



        downloadListDialog.setListener(new DownloadSelection(this) {
        });

        videoDialog.setListener(new DownloadSelection(this) {

        });
    }

    @Override
    public void setHistory(List<HistoryEneity> historyList) {
        // Called by the presenter, for example after loadHistory; the list replaces the adapter's
        // data.
        historyAdapter.setNewInstance(historyList);
    }

    @Override
    public void setCollections(List<HistoryEneity> historyList) {
        // Supplies collAdapter, the list shown in mRvLianxiang.
        collAdapter.setNewInstance(historyList);
    }

    @Override
    public void setSearchResults(List<SearchEntity> searchList) {
        // Replaces the search list; the presenter's searchHistory results arrive here while the
        // user types.
        searchAdapter.setNewInstance(searchList);
    }

    public void loadUrl(String url) {

        // Expands to the page layout and shows clView before loading. mEtView must hold the URL
        // first, because submitInput reads its text and performs the actual load.
        motionView.setTransition(R.id.p0, R.id.p1);
        motionView.transitionToEnd();
        clView.setVisibility(View.VISIBLE);
        // 恢复状态栏
        StatusBarUtils.setStatusBar(requireActivity(), true);
        mEtView.setText(url);
        mInputView.setText(url);

        submitInput();
    }

    /**
     * 更新 搜索引擎图标
     */
    public final void updateYinqinIcon(int type) {
        // Types 1 to 6 set the same image on both engine icons; any other value leaves both icons
        // unchanged.
        switch (type) {
            case 1:
                mYinqin.setImageResource(R.drawable.jx);
                mIvyinqin.setImageResource(R.drawable.jx);
                break;
            case 2:
                mYinqin.setImageResource(R.drawable.jv);
                mIvyinqin.setImageResource(R.drawable.jv);
                break;
            case 3:
                mYinqin.setImageResource(R.drawable.jw);
                mIvyinqin.setImageResource(R.drawable.jw);
                break;
            case 4:
                mYinqin.setImageResource(R.drawable.k0);
                mIvyinqin.setImageResource(R.drawable.k0);
                break;
            case 5:
                mYinqin.setImageResource(R.drawable.ju);
                mIvyinqin.setImageResource(R.drawable.ju);
                break;
            case 6:
                mYinqin.setImageResource(R.drawable.k1);
                mIvyinqin.setImageResource(R.drawable.k1);
                break;
        }
        // mIvAnquan follows atHome: shown only while a page is open.
        if (!atHome) {
            mIvAnquan.setVisibility(View.VISIBLE);
        } else {
            mIvAnquan.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 下载图标 的状态
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDownload(DownloadEvent event) {
        // The event itself is ignored; the decision rests only on foundVideoInfoMap, which is why
        // the method is also called directly with null.
        if (foundVideoInfoMap.size() > 0) {
            // 设置一个有下载内容的提示
            if (downloadAnimator == null) {
                downloadAnimator = new AnimatorSet();
                // Over 400 ms the button scales 1.0 to 1.2 twice and rotates +20 then -20 degrees
                // twice, always ending at its resting size and angle.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(mDownloadStatus, View.SCALE_X, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(mDownloadStatus, View.SCALE_Y, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f);
                // 添加一个ObjectAnimator，指定了旋转属性“rotation”，将对象顺时针旋转20度，然后逆时针旋转20度
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(mDownloadStatus, View.ROTATION, 0.0f, 20.0f, 0.0f, -20.0f, 0.0f, 20.0f, 0.0f, -20.0f, 0.0f);
                downloadAnimator.playTogether(animatorX, animatorY, rotationAnimator);
                downloadAnimator.setDuration(400);
            }
            downloadAnimator.start();
            // 显示扫光效果
            shineView.startShine(mDownloadStatus);
            // The guide mask appears only the first time videos are found. Its hole is centred on
            // the button, for example x 800 with width 140 gives a centre of 870.
            if (PrefUtils.getBoolean(requireContext(),"YINDAO_2", true)) {
                PrefUtils.putValue(requireContext(), "YINDAO_2", false);
                mMaskGroup.setVisibility(View.VISIBLE);

                mMaskView.setHoleCenter(mDownloadStatus.getX() + mDownloadStatus.getWidth() / 2,
                        mDownloadStatus.getY() + mDownloadStatus.getHeight() / 2);
            }
            // The accent tint means videos are available; the grey color_b2 tint means none are.
            mDownloadStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent)));

        } else {
            mDownloadStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_b2)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYinqin(YinqinEvent event){
        // The event's type uses the same 1 to 6 numbering as YINQIN_TYPE.
        updateYinqinIcon(event.type);
    }

    /**
     * 此处加密码监听
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSavePAss(SavePasswordEvent event) {
        ((SettingsHolder) agentWeb.settings).webSettings.setSavePassword(event.savePassword);
        // The current page is reloaded so the new save-password setting applies to it; a blank tab
        // is not reloaded.
        if (!UrlUtils.isBlank(agentWeb.webViewHolder.webView.getOriginalUrl())) {
            agentWeb.urlLoader.reload();
        }
    }

    /**
     * 更新 标签数量图标
     */
    public void updateTabCount(int count) {
        // mFenye is null until the views are bound, so calls that come earlier do nothing.
        if (mFenye != null) {
            if (PrefUtils.getBoolean(requireActivity(), "NEW_DOWNLOAD", false)) {
                mRedView.setVisibility(View.VISIBLE);
            } else {
                mRedView.setVisibility(View.GONE);
            }
            // Counts 1 to 10 each have an icon; any other count, such as 11, leaves the current
            // icon in place.
            switch (count) {
                case 1:
                    mFenye.setImageResource(R.drawable.gx);
                    break;
                case 2:
                    mFenye.setImageResource(R.drawable.gz);
                    return;
                case 3:
                    mFenye.setImageResource(R.drawable.h0);
                    return;
                case 4:
                    mFenye.setImageResource(R.drawable.h1);
                    return;
                case 5:
                    mFenye.setImageResource(R.drawable.h2);
                    return;
                case 6:
                    mFenye.setImageResource(R.drawable.h3);
                    return;
                case 7:
                    mFenye.setImageResource(R.drawable.h4);
                    return;
                case 8:
                    mFenye.setImageResource(R.drawable.h5);
                    return;
                case 9:
                    mFenye.setImageResource(R.drawable.h6);
                    return;
                case 10:
                    mFenye.setImageResource(R.drawable.gy);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops EventBus from delivering events to a fragment whose WebView is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        WebHandle webHandle = agentWeb.webHandle;
        if (webHandle.webView != null) {
            // resumeTimers acts on every WebView in the process, so a tab paused at this point
            // does not leave the others' timers stopped.
            webHandle.webView.resumeTimers();
        }
        // 释放 WebView
        WebView destroyedView = webHandle.webView;
        // Teardown runs only on the main thread, where the WebView was created. The view loads a
        // blank page, is detached from its parent and has its clients cleared before destroy(), so
        // no callback reaches this fragment afterwards.
        if (destroyedView != null && Looper.myLooper() == Looper.getMainLooper()) {
            destroyedView.loadUrl("about:blank");
            destroyedView.stopLoading();
            if (destroyedView.getHandler() != null) {
                destroyedView.getHandler().removeCallbacksAndMessages(null);
            }
            destroyedView.removeAllViews();
            ViewGroup parent = (ViewGroup) destroyedView.getParent();
            if (parent != null) {
                parent.removeView(destroyedView);
            }
            destroyedView.setWebChromeClient(null);
            destroyedView.setWebViewClient(null);
            destroyedView.setTag(null);
            destroyedView.clearHistory();
            destroyedView.destroy();
        }
        if (downloadAnimator != null) downloadAnimator.cancel();
        // Stops the sniffer threads that initData started.
        if (videoSniffer != null) videoSniffer.stopSniffer();
        super.onDestroy();
    }

    /**
     * Static, so the value is shared by every tab; both download buttons reset it to 0.
     */
    public static int badgeCount;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden tab pauses its page. A tab shown again resumes it and re-checks IS_YINDAO2 to
        // decide whether the guide view stays visible.
        if (hidden) {
            agentWeb.webViewHolder.webView.onPause();
        } else {
            WebHandle webHandle = agentWeb.webHandle;
            if (webHandle.webView != null) {
                webHandle.webView.onResume();
                webHandle.webView.resumeTimers();
            }
            if (!PrefUtils.getBoolean(requireContext(),"IS_YINDAO2",false)) {
                mJiaochengView.setVisibility(View.VISIBLE);
            } else {
                mJiaochengView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        // Hidden tabs were already paused in onHiddenChanged, so only the visible tab is paused
        // here.
        if (!isHidden()) agentWeb.webViewHolder.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

            // 刷新历史浏览记录
        if (presenter!=null){
            presenter.loadHistory();
            historyAdapter.notifyDataSetChanged();
        }
        // Only the visible tab's page is resumed; hidden tabs stay paused until onHiddenChanged
        // shows them.
        if (!isHidden()) {
            WebHandle webHandle = agentWeb.webHandle;
            if (webHandle.webView != null) {
                webHandle.webView.onResume();
                webHandle.webView.resumeTimers();
            }
        }
    }

    /**
     * 提交地址栏变更
     */
    public final void submitInput() {
        // Empty or whitespace-only input does nothing. When the text equals the string resource
        // we_guan or we_kai, MUMA is set to false or true, and the text is still loaded below.
        String url = mEtView.getText().toString().trim();
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.equals(url,getString(R.string.we_guan))){
                PrefUtils.putValue(requireContext(),"MUMA",false);
            }else if (TextUtils.equals(url,getString(R.string.we_kai))){
                PrefUtils.putValue(requireContext(),"MUMA",true);
            }


            // Anything that does not match Patterns.WEB_URL is treated as a search query. Only
            // such queries are saved to the search history, and the query text is appended to the
            // engine URL encoded.
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                // 保存搜索历史记录
                presenter.saveSearchHistory(url);
                // Example: "cat videos" fails the pattern, is saved as a search, is encoded to
                // "cat%20videos", and is appended to the engine URL for the stored type; type 1
                // and any unlisted value use the default case.
                url = Uri.encode(url);


                int type = PrefUtils.getInt(requireContext(), "YINQIN_TYPE", 1);
                // 不是网址，转换为搜索
                switch (type) {
                    default:
                        url = "https://www.google.com/search?q=" + url;
                        break;
                    case 2:
                        url = "https://cn.bing.com/search?q=" + url;
                        break;
                    case 3:
                        url = "https://duckduckgo.com/" + url;
                        break;
                    case 4:
                        url = "https://search.yahoo.com/search?p=" + url;
                        break;
                    case 5:
                        url = "https://m.baidu.com/s?word=" + url;
                        break;
                    case 6:
                        url = "https://www.youtube.com/results?search_query=" + url;
                        break;
                }
            } else {
                if (!url.startsWith("http")) {
                    url = "https://" + url;
                }
            }



            tabEntity.setUrl(url);
            // atHome becomes false before the load, so goHome called from the following blank-page
            // callbacks can still detect a switch.
            atHome = false;
            // The URL is loaded directly on the WebView. The bars are reset, the web layout is
            // shown and the download button appears, since the tab now shows a page.
            agentWeb.webViewHolder.webView.loadUrl(url);
            mBack.setImageResource(R.drawable.ic_back);
            mHome.setImageResource(R.drawable.ic_home);
            clView.getChildAt(1).setVisibility(View.VISIBLE);
            mHisBg.setVisibility(View.INVISIBLE);
            mEtView.clearFocus();
            mEtView.setVisibility(View.INVISIBLE);
            mDownloadStatus.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts true. submitInput sets it to false and goHome sets it back to true; updateYinqinIcon
     * reads it.
     */
    public boolean atHome = true;


    public Bitmap captureThumbnail() {

        // A blank tab draws the home layout instead of the page, so the thumbnail matches what the
        // user sees.
        View thumbnailView = webView;
        if (TextUtils.isEmpty(agentWeb.webViewHolder.webView.getUrl()) || TextUtils.equals(agentWeb.webViewHolder.webView.getUrl(), "about:blank")) {
            thumbnailView = motionView;
        }

        int targetWidth = getResources().getDimensionPixelOffset(R.dimen.dp_148);
        int targetHeight = getResources().getDimensionPixelOffset(R.dimen.dp_186);

        // A zero or negative target size returns null, because Bitmap.createBitmap rejects
        // non-positive dimensions.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }

        // RGB_565 stores 2 bytes per pixel and has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(targetWidth,targetHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        // 计算并应用变换
        int scrollX = thumbnailView.getScrollX();
        int scrollY = thumbnailView.getScrollY();
        // Translating by minus the scroll, then scaling about the scroll point, puts the visible
        // top-left at the bitmap's origin. For example, with scrollY 2000 and scale 0.25, view y
        // 2100 maps to 25. Only the width ratio is used, so height is scaled by the same factor
        // and clipped by the bitmap.
        canvas.translate(-scrollX, -scrollY);
        float scaleX = (float) targetWidth / (float) thumbnailView.getWidth();
        canvas.scale(scaleX, scaleX, scrollX, scrollY);

        thumbnailView.draw(canvas);
        // Detaches the bitmap from the canvas before it is returned.
        canvas.setBitmap(null);
        return bitmap;
    }


    /** The menu's listener: gives Menu_Dialog's items this tab. */
    public static class TabMenuListener implements Menu_Dialog.MenuListener {
        /**
         * A strong reference to the tab, kept for as long as Menu_Dialog holds this listener.
         */
        public final TabFragment tabFragment;

        public TabMenuListener(TabFragment tabFragment) {
            this.tabFragment = tabFragment;
        }
    }

    /** Listener handed to the two download dialogs: gives them this fragment. */
    public static class DownloadSelection implements DownloadListDialog.SelectionListener, DownloadList_Dialog2.SelectionListener {
        /**
         * The same fragment is shared by the listeners of both download dialogs.
         */
        public final TabFragment tabFragment;

        public DownloadSelection(TabFragment tabFragment) {
            this.tabFragment = tabFragment;
        }
    }

    /** The engine picker's callback: engine 1 to 6 in YINQIN_TYPE numbering. */
    public interface TopEngineListener {
        void onEngineSelected(int type);
    }
}
