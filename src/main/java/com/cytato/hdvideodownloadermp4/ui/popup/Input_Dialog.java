package com.cytato.hdvideodownloadermp4.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.listeners.RenameDialogListener;
import app.ui.listeners.RenameCallback;
import app.ui.listeners.RenameFunction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import razerdp.basepopup.BasePopupWindow;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import io.reactivex.internal.functions.Functions;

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
        setContentView(createContentView());
        // On send, the rename runs on one scheduler and its result is delivered on another; the
        // popup is dismissed whether or not a listener is set.
        mTvSend.setOnClickListener((v) -> {
            if (listener != null) {
                String text = mEdInput.getText().toString();
                // the send callback is always the rename handler of Xiazai_Frag
                RenameDialogListener renameListener = (RenameDialogListener) listener;
                Xiazai_Frag fragment = renameListener.frag;
                int position = renameListener.position;
                // The position must still be valid in the adapter's list, or get throws.
                VideoInfo info = fragment.adapter.getData().get(position);
                Observable renamed = Observable.just(info).map(new RenameFunction(fragment, text, info));
                Scheduler subscribeScheduler = Schedulers.io();
                // Schedulers are checked before use so that a null fails here with a clear
                // message, not later in the chain.
                if (subscribeScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                Observable scheduled = renamed.subscribeOn(subscribeScheduler).unsubscribeOn(subscribeScheduler);
                io.reactivex.functions.Consumer onSubscribe = Functions.emptyConsumer();
                io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
                Observable hooked = scheduled.doOnLifecycle(onSubscribe, emptyAction);
                Scheduler observeScheduler = AndroidSchedulers.mainThread();
                if (observeScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                // bindToLifecycle() ties the subscription to the fragment; the result goes to RenameCallback at
                // the same position.
                hooked.observeOn(observeScheduler).compose(fragment.bindToLifecycle()).subscribe(new RenameCallback(fragment, null, true, position));
            }
            dismiss();
        });
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Shows by translating in from the bottom; onCreateDismissAnimation() is the mirror exit.
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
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

    /** Builds the content view; the constructor sets it. */
    public View createContentView() {
        // Only inflates here; binding is deferred to onViewCreated(), which gets the content view.
        return createPopupById(R.layout.input_dialog);
    }

    @Override
    public void onViewCreated(View contentView) {
        // This binds first, since the helper settings below read mEdInput.
        unbinder = ButterKnife.bind(this, contentView);
        // popup helper settings for the input field
        setKeyboardAdaptive(true);
        // The edit field is handed to the popup, which shows the keyboard for it.
        setAutoShowKeyboard(mEdInput, true);
        setAutoShowKeyboard(true);
        // The same field is also registered by id with the helper.
        setKeyboardAdaptionMode(R.id.et, FLAG_KEYBOARD_ALIGN_TO_ROOT | FLAG_KEYBOARD_ANIMATE_ALIGN);
        // the mode above replaces the earlier keyboard flags
        // and aligns the popup above the keyboard with an animation
    }


    public void show() {
        showPopupWindow();
    }

    public interface SendCallback {
    }

    public SendCallback listener;
}
