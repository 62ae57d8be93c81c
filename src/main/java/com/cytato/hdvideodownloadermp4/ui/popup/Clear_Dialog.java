package com.cytato.hdvideodownloadermp4.ui.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet asking to confirm a clear; the save button runs the callback, then dismisses.
 */
public class Clear_Dialog extends BasePopupWindow {

    @BindView(R.id.qn)
    public TextView mTvCancel;
    @BindView(R.id.r3)
    public TextView mTvMsg;
    @BindView(R.id.re)
    public TextView mTvSave;
    @BindView(R.id.rp)
    public TextView mTvTitle;

    public Unbinder unbinder;

    /**
     * Width and height of 0 are handed to BasePopupWindow unchanged.
     */
    public Clear_Dialog(Context context) {
        super(context, 0, 0);
        setPopupGravity(Gravity.BOTTOM);
       setContentView(createContentView());
    }

    /**
     * The views exist only after createContentView() has bound them, so calls made before that are ignored.
     */
    public void setContent(String title, String msg) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        if (mTvMsg != null) {
            mTvMsg.setText(msg);
        }
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Slides the content down by its own height, from in place to off the bottom edge, over
        // 100 ms.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, 0.0F, getDisplayAnimateView().getHeight());
        obj.setDuration(100L);
        return obj;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // The reverse of onCreateDismissAnimator(): starts one content height below and slides up to rest.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, getDisplayAnimateView().getHeight(), 0.0F);
        obj.setDuration(100L);
        return obj;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if createContentView() never ran, so a popup destroyed before inflation skips
        // unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    // content view, set in the constructor (BasePopup 3)
   public View createContentView() {
        // Binding must follow inflation, and the click listeners need the bound fields.
        View view = createPopupById(R.layout.clear_dialog);
        unbinder = ButterKnife.bind(this, view);
        mTvCancel.setOnClickListener(v -> dismiss());
        mTvSave.setOnClickListener(v -> {
            // With no listener set, save only dismisses the dialog.
            if( listener != null){
                listener.clear();
            }
            dismiss();
        });
        return view;
    }

    public interface ClearCallback {
        void clear();
    }

    public ClearCallback listener;
}
