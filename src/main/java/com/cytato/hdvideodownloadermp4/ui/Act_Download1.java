/*
 * Builds a two-tab screen (videos, then pictures) on a ViewPager and resets a stored new-download
 * flag. When the device has a network, it starts mobile ads and requests one native ad; the result
 * callbacks go to listener objects that receive this activity. InterstitialManager.showAd is
 * called when the screen opens and again after back is pressed. Activity results are passed to the
 * videos fragment, and onDestroy releases whatever native ad _nativeAd holds.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads2.AdUnits;
import app.ads2.BaseActivity;
import app.ads2.InterstitialManager;
import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.DownloadAdListener;
import app.ui.listeners.DownloadNativeAdListener;
import app.ui.listeners.DownloadedVideosFragment;
import app.ui.listeners.DownloadsAdInitListener;
import app.ui.listeners.PicturesFragment;

import com.cytato.hdvideodownloadermp4.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.PrefUtils;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Screen with two tabs, downloaded videos and pictures. The static instance always points at the
 * screen that most recently ran initViews, until that screen is destroyed.
 */
public class Act_Download1 extends BaseActivity {
    /**
     * onDestroy nulls this only when it still refers to the screen being destroyed, so an older
     * screen's teardown does not wipe a newer screen's reference.
     */
    public static Act_Download1 instance;
    public FrameLayout _tempFrame, _bottomFrame;
    public FrameLayout _adFrame;
    /**
     * No code in this class assigns this field; onDestroy destroys it only if something else has
     * set it.
     */
    public NativeAd _nativeAd;
    /**
     * Kept so onActivityResult reaches the same fragment instance that became tab 0; it is set
     * only in initViews.
     */
    public DownloadedVideosFragment videoFragment;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Act_Download1.FragmentTabAdapter adapter;

    public FirebaseAnalytics firebaseAnalytics;


    @Override
    public int layoutId() {
        return R.layout.act_download1;
    }


    @Override
    public void initData() {
        // Writes false under "NEW_DOWNLOAD" each time this screen's data is initialised.
        PrefUtils.put(this, "NEW_DOWNLOAD", Boolean.FALSE);
    }

    @Override
    public void initViews() {
        // The returned value is discarded, so this extra has no effect on the screen.
        getIntent().getBooleanExtra("Intentn", false);

        instance = this;
        // Zeroes the counter held as a static field of TabFragment whenever this screen builds its
        // views.
        TabFragment.badgeCount = 0;
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.container);
        adapter = new Act_Download1.FragmentTabAdapter(getSupportFragmentManager());
        videoFragment = new DownloadedVideosFragment();

        // Insertion order fixes the positions: "Videos" is 0 and "Image" is 1, and getItem and
        // getPageTitle both read that same index.
        adapter.addTab(videoFragment, "Videos");
        adapter.addTab(new PicturesFragment(), "Image");

        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // count and page titles.
        tabLayout.setupWithViewPager(viewPager);

        _tempFrame = findViewById(R.id.lytTemp1);
        _bottomFrame = findViewById(R.id.linear_bottom);
        _adFrame = findViewById(R.id.fl_adplaceholder);

        // With no network, no ad work is started at all, neither ads initialisation nor the native
        // request.
        if(AdUnits.isNetworkAvailable(this)){
            MobileAds.initialize(Act_Download1.this, new DownloadsAdInitListener(this));
            // forNativeAd receives the loaded native ad, and the AdListener receives load events
            // such as failure; both come from the unit id in AdUnits.nativeAdUnitId1.
            AdLoader.Builder builder = new AdLoader.Builder(Act_Download1.this, AdUnits.nativeAdUnitId1);
            builder.forNativeAd(new DownloadNativeAdListener(this));
            AdLoader adLoader = builder.withAdListener(new DownloadAdListener(this)).build();
            AdRequestHelper.loadAd(adLoader);
        }

        // Runs whether or not a network is available.
        InterstitialManager.showAd(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("vd_DownloadActivity1", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initViews must have run first; otherwise videoFragment is still null here.
        videoFragment.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which normally starts finishing this activity, so the
        // call is made with an activity on its way out.
        InterstitialManager.showAd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (_nativeAd != null) {
            _nativeAd.destroy();
        }
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only defers to super and never calls setIntent, so getIntent() keeps returning the
        // intent that started the screen.
        super.onNewIntent(intent);
    }

    /**
     * fragments and titles are parallel lists. addTab always grows both together, so a position
     * valid in one is valid in the other. A position outside 0..size-1 makes getItem or getPageTitle throw
     * IndexOutOfBoundsException.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public ArrayList<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The only place the two lists grow, one element each, which keeps their sizes equal.
         */
        void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reads the size from fragments; addTab keeps titles the same length.
            return this.fragments.size();
        }
    }

}
