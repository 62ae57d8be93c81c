package com.cytato.hdvideodownloadermp4.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import app.rx.RxChains;
import app.rx.SubscribeConsumer;
import app.ui.listeners.RenameDialogListener;
import app.ui.listeners.RenameCallback;
import app.ui.listeners.RenameFunction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import hc.g_2;

import oc.a_2;

import razerdp.basepopup.BasePopupWindow;

import xd.AnimationSetBuilder;
import xd.TranslationConfig;

import zb.h_2;

/**
 * Rename prompt: the typed text is applied to the video at the listener's position.
 */
public class Input_Dialog extends BasePopupWindow {

    @BindView(R.id.et)
    public EditText mEdInput;
    @BindView(R.id.rf)
    public TextView mTvSend;

    public Input_Dialog(Context context) {
        super(context, 0, 0);
        // On send, the rename runs on one scheduler and its result is delivered on another; the
        // popup is dismissed whether or not a listener is set.
        mTvSend.setOnClickListener((v) -> {
            if (listener != null) {
                String text = mEdInput.getText().toString();
                // the send callback is always the rename handler of Xiazai_Frag
                RenameDialogListener renameListener = (RenameDialogListener) listener;
                Xiazai_Frag fragment = renameListener.fragment;
                int position = renameListener.position;
                // The position must still be valid in the adapter's list, or get throws.
                VideoInfo info = fragment.adapter.c.get(position);
                zb.b_2 renamed = zb.b_2.j(info).k(new RenameFunction(fragment, text, info));
                h_2 subscribeScheduler = a_2.b;
                // Schedulers are checked before use so that a null fails here with a clear
                // message, not later in the chain.
                if (subscribeScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                zb.b_2 scheduled = RxChains.scheduleOn(renamed, subscribeScheduler, subscribeScheduler);
                SubscribeConsumer onSubscribe = SubscribeConsumer.INSTANCE;
                cc.a_2 emptyAction = ec.a_2.c_4;
                zb.b_2 hooked = new g_2<>(scheduled, onSubscribe, emptyAction);
                h_2 observeScheduler = yb.b_2.a;
                if (observeScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                // d() ties the subscription to the fragment; the result goes to RenameCallback at
                // the same position.
                hooked.l(observeScheduler).d(fragment.d()).b(new RenameCallback(fragment, null, true, position));
            }
            k();
        });
    }

    @Override
    public Animation q() {
        // Shows by translating in from the bottom; s() is the mirror exit.
        AnimationSetBuilder builder = new AnimationSetBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public Animation s() {
        AnimationSetBuilder builder = new AnimationSetBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public Unbinder unbinder;

    @Override
    public View p() {
        // Only inflates here; binding is deferred to w(), which gets the content view.
        return j(R.layout.input_dialog);
    }

    @Override
    public void w(View contentView) {
        // w() binds first, since the helper settings below read mEdInput.
        unbinder = ButterKnife.bind(this, contentView);
        // popup helper settings for the input field
        razerdp.basepopup.a_2 helper = this.i;
        helper.M = 16;
        // The edit field is handed to the popup helper, alongside the 16 set just before.
        helper.I = mEdInput;
        helper.t(1024, true);
        razerdp.basepopup.a_2 sameHelper = this.i;
        // The same field is also registered by id with the helper.
        sameHelper.S = R.id.et;
        sameHelper.t(2031616, false);
        this.i.t(655360, true);
    }


    public interface SendCallback {
    }

    public SendCallback listener;
}
