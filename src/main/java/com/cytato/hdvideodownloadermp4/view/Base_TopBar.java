/*
 * A custom title bar that inflates its layout into itself, binds its child views, and applies XML
 * attributes for background, title, side texts, icons, colors and status-bar spacing. All clicks
 * go through onViewClicked. The left icon triggers the host Activity's back action, and the two
 * side texts forward to an optional BarTextListener. The right icon opens a small start/pause
 * popup menu placed at that icon's screen position. Setters let callers switch either side between
 * text and icon at runtime. The constructor's Context must be an Activity, and the right-click
 * listener must be a DownloadToolbarListener.
 */
package com.cytato.hdvideodownloadermp4.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;
import app.ads2.ThemeAttrs;
import app.ui.listeners.StartAllClickListener;
import app.ui.listeners.PauseAllClickListener;
import app.ui.listeners.DownloadToolbarListener;
import app.ui.listeners.EmptyClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Download;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

import utils.StatusBarUtils;

public class Base_TopBar extends FrameLayout {
    @BindView(R.id.n0)
    public LinearLayout mRootView;
    @BindView(R.id.ii)
    public ImageView mDownloadIcon;
    @BindView(R.id.ij)
    public ImageView mIvLeftIcon;
    @BindView(R.id.qj)
    public TextView mTvLeft;
    @BindView(R.id.qk)
    public TextView mTvMidTitle;
    @BindView(R.id.ik)
    public ImageView mIvRightIcon;
    /**
     * Kept so onViewClicked can cast it to Activity for the back action.
     */
    public Context context;
    @BindView(R.id.ql)
    public TextView mTvRight;
    @BindView(R.id.s1)
    public View mViewStatus;

    /**
     * Both listeners are null until their setters run, and onViewClicked ignores the matching
     * clicks while they are null.
     */
    public BarTextListener barTextListener;
    public BarRightClickListener barRightClickListener;

    public Base_TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this view as root attaches the layout's children. This must happen before
        // ButterKnife.bind, which searches this hierarchy.
        LayoutInflater.from(context).inflate(R.layout.base_topbar, this);
        ButterKnife.bind(this);
        // Values are read with the R.styleable.Base_TopBar_* indexes from an array obtained with
        // ThemeAttrs.ATTR_IDS. They line up only when that array lists the attributes in the same
        // order as the Base_TopBar styleable.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttrs.ATTR_IDS);
        // A value of 0 means "not set" for the resource and color attributes. For example, a color
        // given explicitly as 0 (fully transparent) is skipped below and leaves the layout's own
        // color in place.
        int backgroundRes = typedArray.getResourceId(R.styleable.Base_TopBar_tb_background, 0);
        boolean leftIconVisible = typedArray.getBoolean(R.styleable.Base_TopBar_tb_left_icon_visible, true);
        boolean fitStatusBar = typedArray.getBoolean(R.styleable.Base_TopBar_tb_status_bar, false);
        int rightIconRes = typedArray.getResourceId(R.styleable.Base_TopBar_tb_right_icon, 0);
        int leftIconRes = typedArray.getResourceId(R.styleable.Base_TopBar_tb_left_icon, 0);
        int titleColor = typedArray.getColor(R.styleable.Base_TopBar_tb_title_color, 0);
        int rightTextColor = typedArray.getColor(R.styleable.Base_TopBar_tb_right_text_color, 0);
        int leftTextColor = typedArray.getColor(R.styleable.Base_TopBar_tb_left_text_color, 0);
        // hasValue turns a missing attribute into "", which the TextUtils.isEmpty checks below
        // treat as "leave the layout default".
        String title = typedArray.hasValue(R.styleable.Base_TopBar_tb_title) ? typedArray.getString(R.styleable.Base_TopBar_tb_title) : "";
        String rightText = typedArray.hasValue(R.styleable.Base_TopBar_tb_right_text) ? typedArray.getString(R.styleable.Base_TopBar_tb_right_text) : "";
        String leftText = typedArray.hasValue(R.styleable.Base_TopBar_tb_left_text) ? typedArray.getString(R.styleable.Base_TopBar_tb_left_text) : "";
        // Every attribute is read before recycle, and the TypedArray must not be touched after
        // this call.
        typedArray.recycle();

        if (backgroundRes != 0) {
            mRootView.setBackgroundResource(backgroundRes);
        }
        // The attribute can only hide the left icon. When it is true, the layout's own visibility
        // is kept.
        if (!leftIconVisible) {
            mIvLeftIcon.setVisibility(View.GONE);
        }
        if (leftIconRes != 0) {
            mIvLeftIcon.setImageResource(leftIconRes);
        }
        if (!TextUtils.isEmpty(title)) {
            mTvMidTitle.setText(title);
        }
        if (titleColor != 0) {
            mTvMidTitle.setTextColor(titleColor);
        }
        if (rightTextColor != 0) {
            mTvRight.setTextColor(rightTextColor);
        }
        if (leftTextColor != 0) {
            mTvLeft.setTextColor(leftTextColor);
        }
        // The right text, left text and right icon are only ever switched to VISIBLE here. When no
        // value is given, they keep whatever visibility the layout declares.
        if (!TextUtils.isEmpty(rightText)) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(rightText);
        }
        if (!TextUtils.isEmpty(leftText)) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(leftText);
        }
        if (rightIconRes != 0) {
            mIvRightIcon.setVisibility(View.VISIBLE);
            mIvRightIcon.setImageResource(rightIconRes);
        }
        // Status-bar spacing is applied to mViewStatus only when the attribute is true (the
        // default is false).
        if (fitStatusBar) {
            StatusBarUtils.setupStatusView(context, mViewStatus);
        }
    }

    /**
     * Exposes the right icon as a plain View. The right-icon click path uses it to read the anchor
     * position for the popup.
     */
    public View getRightIv(){
        return mIvRightIcon;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @OnClick({R.id.ij, R.id.qj, R.id.ik, R.id.ql})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Throws ClassCastException if the constructor's Context is not an Activity.
            case R.id.ij:
                ((Activity) context).onBackPressed();
                break;
            case R.id.qj:
                if (barTextListener != null) {
                    barTextListener.onLeftClick();
                }
                break;
            case R.id.ql:
                if (barTextListener != null) {
                    barTextListener.onRightClick();
                }
                break;
            case R.id.ik:
                if (barRightClickListener != null) {
                    // Throws ClassCastException unless the listener set through
                    // setBarRightClickListener is a DownloadToolbarListener. The popup is built
                    // from that listener's activity.
                    Act_Download activity = ((DownloadToolbarListener) barRightClickListener).activity;
                    int[] location = new int[2];

                    // Fills location with the screen x and y of the right icon on the activity's
                    // own toolbar. The popup is shown at that point below.
                    activity.mToolbar.getRightIv().getLocationOnScreen(location);

                    // The enter animation moves from the top-right toward the bottom-left over 200
                    // ms. The exit animation built next runs the same path in reverse, also over
                    // 200 ms.
                    AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
                    TranslationConfig translate = new TranslationConfig();
                    translate.from(Direction.RIGHT, Direction.TOP);
                    translate.to(Direction.LEFT, Direction.BOTTOM);
                    builder.withTranslation(translate);
                    Animation enterAnimation = builder.toShow();
                    enterAnimation.setDuration(200);

                    builder = AnimationHelper.asAnimation();
                    translate = new TranslationConfig();
                    translate.from(Direction.LEFT, Direction.BOTTOM);
                    translate.to(Direction.RIGHT, Direction.TOP);
                    builder.withTranslation(translate);
                    Animation exitAnimation = builder.toDismiss();
                    exitAnimation.setDuration(200);

                    QuickPopupBuilder popupBuilder = QuickPopupBuilder.with(activity);
                    popupBuilder.contentView(R.layout.down_menu_popup);
                    QuickPopupConfig config = new QuickPopupConfig();
                    // Three ids in the down_menu_popup layout get click handlers: start all, pause
                    // all, and an empty handler. Each is passed true as its third argument.
                    config.withClick(R.id.rk, new StartAllClickListener(activity), true);
                    config.withClick(R.id.r_, new PauseAllClickListener(activity), true);
                    config.withClick(R.id.qv, EmptyClickListener.instance, true);
                    // A transparent background leaves the screen behind the menu undimmed, and
                    // touching outside the menu closes it.
                    config.backgroundColor(getResources().getColor(R.color.transparent));
                    config.outSideDismiss(true);
                    config.gravity(8388615);
                    config.withShowAnimation(enterAnimation);
                    config.withDismissAnimation(exitAnimation);
                    popupBuilder.config(config);
                    popupBuilder.show(location[0], location[1]);
                }

                break;
            default:
                break;

        }
    }

    public void setBaTextListener(BarTextListener barTextListener) {
        this.barTextListener = barTextListener;
    }

    public void setBarRightClickListener(BarRightClickListener barRightClickListener) {
        this.barRightClickListener = barRightClickListener;
    }

    /**
     * Text and icon on the left are mutually exclusive. Non-empty text shows the text and makes
     * the icon INVISIBLE, so it keeps its space. Null or empty text does the reverse.
     */
    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvLeft.setText(text);
            mTvLeft.setVisibility(View.VISIBLE);
            mIvLeftIcon.setVisibility(View.INVISIBLE);
        } else {
            mIvLeftIcon.setVisibility(View.VISIBLE);
            mTvLeft.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same exchange on the right side. Non-empty text hides the right icon, and null or empty text
     * brings the icon back and hides the text.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvRight.setText(text);
            mTvRight.setVisibility(View.VISIBLE);
            mIvRightIcon.setVisibility(View.INVISIBLE);
        } else {
            mIvRightIcon.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightTvColor(int color) {
        mTvRight.setTextColor(color);
    }

    public void setRighticonResouce(int resourceId) {
        mIvRightIcon.setImageResource(resourceId);
    }

    public interface BarTextListener {
        void onRightClick();

        void onLeftClick();
    }

    /**
     * Declares no methods. onViewClicked only works when the object set here is a
     * DownloadToolbarListener.
     */
    public interface BarRightClickListener {
    }
}
