package com.cytato.hdvideodownloadermp4.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.ui.TabFragment;

import razerdp.basepopup.BasePopupWindow;

import util.PrefUtils;

import xd.a_2;
import xd.d_2;

/**
 * Search-engine picker. Engine numbers 1 to 6 follow the order google, bing, duckgo, yahoo, baidu,
 * youtube, the same numbering stored under YINQIN_TYPE.
 */
public class TopYinqin_Dialog extends BasePopupWindow {

    /**
     * May stay null, and then taps only close the popup. A non-null listener must also implement
     * TabFragment.TopEngineListener, or the casts below throw.
     */
    public TopYinqinTypeListener listener;

    public interface TopYinqinTypeListener {
    }


    public TopYinqin_Dialog(Context context) {
        super(context, 0, 0);
        i.z = 8388615;
        y(true);
        int color = ContextCompat.getColor(context, R.color.transparent);
        i.G = new ColorDrawable(color);

        i.G = null;
    }


    public Unbinder unbinder;


    @BindView(R.id.fl_youtube)
    public FrameLayout mFlYoutube;

    @BindView(R.id.iv_baidu)
    public ImageView mIvBaidu;

    @BindView(R.id.iv_bing)
    public ImageView mIvBing;

    @BindView(R.id.iv_duckgo)
    public ImageView mIvDuckgo;

    @BindView(R.id.iv_google)
    public ImageView mIvGoogle;

    @BindView(R.id.iv_yahoo)
    public ImageView mIvYahoo;

    @BindView(R.id.iv_youtube)
    public ImageView mIvYoutube;

    @OnClick({R.id.ll_google, R.id.ll_bing, R.id.ll_duckgo, R.id.ll_yahoo, R.id.ll_baidu, R.id.fl_youtube})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_google:
                if (listener != null) {
                    ((TabFragment.TopEngineListener) listener).onEngineSelected(1);
                }
                break;
            case R.id.ll_bing:
                if (listener != null) {
                    ((TabFragment.TopEngineListener) listener).onEngineSelected(2);
                }

                break;
            case R.id.ll_duckgo:
                if (listener != null) {
                    ((TabFragment.TopEngineListener) listener).onEngineSelected(3);
                }
                break;
            case R.id.ll_yahoo:
                if (listener != null) {
                    ((TabFragment.TopEngineListener) listener).onEngineSelected(4);
                }

                break;
            case R.id.ll_baidu:
                if (listener != null) {
                    ((TabFragment.TopEngineListener) listener).onEngineSelected(5);
                }

                break;
            case R.id.fl_youtube:
                if (listener != null) {
                    ((TabFragment.TopEngineListener) listener).onEngineSelected(6);
                }
                break;
        }
        // Runs for every tap, whether or not a listener is set.
        k();
    }

    @Override
    public void A(int width, int height) {
        super.A(width, height);

        // Defaults to engine 1 when nothing is stored. A stored value outside 1 to 6 leaves every
        // marker hidden.
        int type = PrefUtils.getInt(j, "YINQIN_TYPE", 1);

        // INVISIBLE rather than GONE, so hidden markers keep their space and rows do not shift.
        int visible = View.INVISIBLE;
        mIvGoogle.setVisibility(type == 1 ? View.VISIBLE : visible);
        mIvBing.setVisibility(type == 2 ? View.VISIBLE : visible);
        mIvDuckgo.setVisibility(type == 3 ? View.VISIBLE : visible);
        mIvYahoo.setVisibility(type == 4 ? View.VISIBLE : visible);
        mIvBaidu.setVisibility(type == 5 ? View.VISIBLE : visible);
        mIvYoutube.setVisibility(type == 6 ? View.VISIBLE : visible);
    }

    @Override
    public View p() {
        View v = j(R.layout.top_yinqin_dialog);

        unbinder = ButterKnife.bind(this, v);

        // Hide the YouTube engine unless the media type is 2
        if (Base_App.getInstance().getDataDTO().getMedia_type() != 2) {
            mFlYoutube.setVisibility(View.GONE);
        }

        return v;
    }


    @Override
    public Animation q() {
        // Uses the same translate as the animation below with the argument pairs swapped, so each
        // plays the other's path in reverse. Keep both durations equal.
        a_2 animationSet = new a_2();
        d_2 translate = new d_2();
        translate.e(4, 5);
        translate.f(2, 3);
        animationSet.a(translate);
        Animation animation = animationSet.j();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation s() {
        a_2 animationSet = new a_2();
        d_2 translate = new d_2();
        translate.e(2, 3);
        translate.f(4, 5);
        animationSet.a(translate);
        Animation animation = animationSet.l();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
