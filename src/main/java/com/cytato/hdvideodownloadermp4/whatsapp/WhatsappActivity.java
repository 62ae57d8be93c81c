/*
 * Screen with two tabs of WhatsApp statuses, videos from StatusFragment and pictures from
 * StatusImagesFragment, in a ViewPager linked to a TabLayout. It calls InterstitialManager.showAd
 * when created and again on leaving by back press or the toolbar's navigation icon. It loads a
 * native ad when the network is available. SectionsAdapter keeps fragments and tab titles in two
 * parallel lists, so each fragment must be added together with its title at the same index.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads2.AdUnits;
import app.ads2.InterstitialManager;
import app.ui.listeners.AdRequestHelper;
import app.whatsapp.status.StatusFragment;
import app.whatsapp.status.WhatsappAdInitListener;
import app.whatsapp.status.WhatsappAdListener;
import app.whatsapp.status.WhatsappNativeAdListener;

import com.cytato.hdvideodownloadermp4.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class WhatsappActivity extends androidx.appcompat.app.AppCompatActivity {


    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SectionsAdapter sectionsAdapter;
    public Toolbar toolbar;
    public FirebaseAnalytics analytics;
    public NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        InterstitialManager.showAd(this); // Ad yeh run karega

        // finish is called right after the ad call, in place of super.onBackPressed.
        finish();

    }
    public FrameLayout adTopContainer,adBottomContainer,adPlaceholder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView on every creation of this activity, including recreation
        // after a configuration change.
        InterstitialManager.showAd(this); // Ad yeh run karega
        setContentView(R.layout.activity_whatsapp);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // onBackPressed shows the ad and closes the screen.
                WhatsappActivity.this.onBackPressed();
            }
        });
        adTopContainer = findViewById(R.id.lytTemp1);
        adBottomContainer= findViewById(R.id.linear_bottom);
        adPlaceholder= findViewById(R.id.fl_adplaceholder);

        // Same ad sequence as the picture viewer: initialize, build the loader for nativeAdUnitId1
        // with this activity's listeners, then request.
        if( AdUnits.isNetworkAvailable(this)) {
            MobileAds.initialize(this, new WhatsappAdInitListener(this));//1 mobile ad initialize
            AdLoader.Builder builder = new AdLoader.Builder(this, AdUnits.nativeAdUnitId1);// 2 add unit ID
            builder.forNativeAd(new WhatsappNativeAdListener(this));//3 response for loaded ad

            AdLoader adLoader = builder
                    .withAdListener(new WhatsappAdListener(this))
                    .build();

            AdRequestHelper.loadAd(adLoader); // Reusable method se ad load karein
        }

        tabLayout = findViewById(R.id.tabs);

        this.viewPager = findViewById(R.id.container);
        sectionsAdapter = new SectionsAdapter(getSupportFragmentManager());

        // Added in tab order: index 0 is "Videos" and index 1 is "Pictures"; getPageTitle reads
        // the title at the fragment's index.
        sectionsAdapter.fragments.add(new StatusFragment());
        sectionsAdapter.titles.add("Videos");

        sectionsAdapter.fragments.add(new StatusImagesFragment());
        sectionsAdapter.titles.add("Pictures");

        viewPager.setAdapter(sectionsAdapter);
        // setupWithViewPager creates one tab per page and labels it from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle eventParams = new Bundle();
        analytics.logEvent("vd_WhatsappActivity", eventParams);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Positions map straight into both lists; a fragment without a matching title would make
     * getPageTitle throw IndexOutOfBoundsException.
     */
    public class SectionsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;

        public SectionsAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance; FragmentPagerAdapter asks for it only when no
            // fragment for that position is already in the manager.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

}
