/*
 * Shows a small search engine picker that slides in diagonally and marks the stored engine with a
 * visible icon. Tapping a row sends a number to the listener (1 google, 2 bing, 3 duckgo, 4 yahoo,
 * 5 baidu, 6 youtube) and then dismisses; the same numbers are read from the YINQIN_TYPE
 * preference each time the popup is shown. The YouTube row is hidden at build time unless the
 * app's media type is 2. Callers register with setListener and open the picker with showAt.
 */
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

import razerdp.util.animation.AnimationHelper.AnimationBuilder;
import razerdp.util.animation.TranslationConfig;

public class TopYinqin_Dialog extends BasePopupWindow {

    /**
     * May stay null, in which case a tap only dismisses the popup.
     */
    public TopYinqinTypeListener listener;

   /**
    * Adds no methods; it only limits setListener to listeners of TabFragment's engine callback, so
    * the casts in clickView always succeed.
    */
   public interface TopYinqinTypeListener extends TabFragment.TopEngineListener {
    }


    public TopYinqin_Dialog(Context context) {
        super(context, 0, 0);
        setPopupGravity(8388615);
       setContentView(createContentView());
        // The null background set two lines below replaces this transparent drawable, so the popup
        // ends up with no background drawable.
        int color = ContextCompat.getColor(context, R.color.transparent);
       setBackground(new ColorDrawable(color));

       setBackground((android.graphics.drawable.Drawable) null);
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
        // Each row maps to its engine number; for example, tapping ll_duckgo sends 3.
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
        // Runs for every click, including when listener is null or the id matches no case.
        dismiss();
    }

    /**
     * Refreshes the marks on every show: after the popup appears, the number stored under
     * YINQIN_TYPE (default 1) makes one icon visible and hides the rest. A stored 3, for example,
     * shows only mIvDuckgo, while a value outside 1 to 6 shows none.
     */
    @Override
   public void showPopupWindow(int width, int height) {
       super.showPopupWindow(width, height);

        int type = PrefUtils.getInt(getContext(), "YINQIN_TYPE", 1);

        // INVISIBLE rather than GONE keeps each icon's space, so the rows stay put when the mark
        // moves.
        int visible = View.INVISIBLE;
        mIvGoogle.setVisibility(type == 1 ? View.VISIBLE : visible);
        mIvBing.setVisibility(type == 2 ? View.VISIBLE : visible);
        mIvDuckgo.setVisibility(type == 3 ? View.VISIBLE : visible);
        mIvYahoo.setVisibility(type == 4 ? View.VISIBLE : visible);
        mIvBaidu.setVisibility(type == 5 ? View.VISIBLE : visible);
        mIvYoutube.setVisibility(type == 6 ? View.VISIBLE : visible);
    }

    // content view, set in the constructor (BasePopup 3)
   public View createContentView() {
        View v = createPopupById(R.layout.top_yinqin_dialog);

        // Binding must come first, because mFlYoutube is read just below and showPopupWindow later
        // uses the icon fields.
        unbinder = ButterKnife.bind(this, v);

        // Hide the YouTube engine unless the media type is 2
        if (Base_App.getInstance().getDataDTO().getMedia_type() != 2) {
            mFlYoutube.setVisibility(View.GONE);
        }

        return v;
    }


    /**
     * Slides in from the bottom right toward the top left over 200 ms.
     */
    @Override
   public Animation onCreateShowAnimation() {
       AnimationBuilder animationSet = razerdp.util.animation.AnimationHelper.asAnimation();
       TranslationConfig translate = new TranslationConfig();
       translate.from(razerdp.util.animation.Direction.RIGHT, razerdp.util.animation.Direction.BOTTOM);
       translate.to(razerdp.util.animation.Direction.LEFT, razerdp.util.animation.Direction.TOP);
       animationSet.withTranslation(translate);
       Animation animation = animationSet.toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
   public Animation onCreateDismissAnimation() {
       AnimationBuilder animationSet = razerdp.util.animation.AnimationHelper.asAnimation();
       TranslationConfig translate = new TranslationConfig();
       translate.from(razerdp.util.animation.Direction.LEFT, razerdp.util.animation.Direction.TOP);
       translate.to(razerdp.util.animation.Direction.RIGHT, razerdp.util.animation.Direction.BOTTOM);
       animationSet.withTranslation(translate);
       Animation animation = animationSet.toDismiss();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields and row listeners once the popup is destroyed; the
        // binding throws if it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setListener(TopYinqinTypeListener listener) {
        this.listener = listener;
    }

    /** Shows the picker at the engine icon's screen position. */
    public void showAt(int x, int y) {
        // Passes the coordinates straight to the overridden showPopupWindow, which then refreshes
        // the engine marks.
        showPopupWindow(x, y);
    }
}
