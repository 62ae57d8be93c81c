/*
 * Shows a four-page tutorial in a ViewPager with previous, next and close controls. A page-change
 * listener hides the previous button on page 0 and labels the next button "success" on the last
 * page. clickView moves one page at a time, and next on the last page or close leaves through
 * onBackPressed. The listener fires only on page changes, so the first page's button state comes
 * from the layout.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.TutorialPagerAdapter;
import app.ads2.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.JiaochengInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class Act_Jiaocheng extends BaseActivity {
    @BindView(R.id.ic_close)
    public ImageView ic_close;
    @BindView(R.id.j6)
    public ImageView mIvpre;
    @BindView(R.id.r7)
    public TextView mNextView;
    @BindView(R.id.s7)
    public ViewPager mPagerView;
    public TutorialPagerAdapter adapter;

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public int layoutId() {
        return R.layout.act_jiaocheng;
    }

    @Override
    public void initData() {
        ArrayList<JiaochengInfo> tutorialInfos = new ArrayList<>();
        // Pages 1 and 4 carry empty text; only the middle two have string resources.
        tutorialInfos.add(new JiaochengInfo("", R.drawable.image_1));
        tutorialInfos.add(new JiaochengInfo(getString(R.string.jiaocheng_2), R.drawable.image_2));
        tutorialInfos.add(new JiaochengInfo(getString(R.string.jiaocheng_3), R.drawable.image_3));
        tutorialInfos.add(new JiaochengInfo("", R.drawable.image_4));

        adapter = new TutorialPagerAdapter(this, tutorialInfos);
        mPagerView.setAdapter(adapter);
        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous button shows on every page but the first.
                mIvpre.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

                // With four pages the last index is 3, so only page 3 shows the success label.
                if (position == adapter.getCount() - 1) {
                    mNextView.setText(R.string.success);
                } else {
                    mNextView.setText(R.string.next);
                }
            }

        });
    }

    @Override
    public void initViews() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("vd_JiaochengActivity", params);

    }

    @Override
    public void onBackPressed() {
        // Only defers to super; clickView uses this to leave the screen.
        super.onBackPressed();
    }

    @OnClick({R.id.j6, R.id.r7, R.id.ic_close})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.j6:
                int current = mPagerView
                        .getCurrentItem();
                // On page 0 the previous button does nothing.
                if (current > 0) {
                    mPagerView
                            .setCurrentItem(current - 1,
                                    true);
                }
                // return and break behave the same here, since nothing follows the switch.
                return;
            case R.id.r7:
                int currentPosition = mPagerView.getCurrentItem();
                // Example: from page 2 it animates to page 3; on page 3, the last, it goes back
                // instead.
                if (currentPosition < adapter.getCount() - 1) {
                    mPagerView.setCurrentItem(currentPosition + 1, true);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.ic_close:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
