/*
 * Shows a centred popup, which closes on an outside tap, that lets the user report a page URL
 * where no video was found. Tapping OK shows a progress bar and posts the URL, the device brand
 * and model, and the app version as a form through an OkHttp background call. The result travels
 * through an RxJava Observable, arrives on the main thread and is tied to the host activity's
 * lifecycle. On success the popup turns into a thank-you view that repeats the URL; on failure it
 * hides the progress so the user can try again, and the requesting flag keeps submissions from
 * overlapping.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.ui2.LoadCallback;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.internal.functions.Functions;

import utils.NetworkUtils;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;

public class NoVideo_Dialog extends BasePopupWindow {

    public BaseActivity hostActivity;

    public String url;

    public NoVideo_Dialog(Context context, String url) {
        super(context, 0, 0);
        // The cast requires the context to be a BaseActivity, whose lifecycle binding is used when
        // OK is tapped; any other context throws ClassCastException here.
        hostActivity = (BaseActivity) context;
        this.url = url;
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        // Runs after url is stored and inflates and binds the views, so every bound field is set
        // before any click can arrive.
        setContentView(createContentView());
    }

    public Unbinder unbinder;

    @BindView(R.id.tv_cancel)
    public TextView mCancel;

    @BindView(R.id.iv_close)
    public ImageView mClose;

    @BindView(R.id.ll_down)
    public LinearLayout mDown;

    @BindView(R.id.progress)
    public ProgressBar mProgress;

    @BindView(R.id.tv_tip_1)
    public TextView mTvTip1;

    @BindView(R.id.tv_tip_2)
    public TextView mTvTip2;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_ok)
    public TextView mok;

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;


            case R.id.tv_ok:
                // Taps are ignored while a submission is in flight; only onError clears the flag,
                // so after a success further taps do nothing, and OK is hidden then as well.
                if (requesting) {
                    return;
                }
                requesting = true;
                mProgress.setVisibility(View.VISIBLE);

                Observable observable = Observable
                        .create(emitter -> {
                            try {
                                submitFeedback(emitter);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        });

                Scheduler ioScheduler = Schedulers.io();
                if (ioScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }

                // Subscription and disposal both happen on the IO scheduler; the lifecycle hooks
                // passed here do nothing.
                Observable observableCallbacks = observable.subscribeOn(ioScheduler).unsubscribeOn(ioScheduler).doOnLifecycle(
                        Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION
                        // no-op subscribe and dispose hooks
                );

                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }

                // The results are moved to the main thread because both callbacks change views,
                // and the lifecycle transformer ends the subscription together with the host
                // activity.
                observableCallbacks.observeOn(mainScheduler)
                        .compose(hostActivity.bindToLifecycle())
                        .subscribe(new LoadCallback<String>(null) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                requesting = false;
                                mProgress.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onSuccess(String data) {
                                // The prompt becomes an acknowledgement: the title and tips
                                // change, OK and the download row are hidden, and Cancel is
                                // relabelled so that it only closes the popup.
                                mTvTitle.setText(R.string.thanks_feed);
                                mTvTip1.setText(url);
                                mTvTip1.setVisibility(View.VISIBLE);
                                mTvTip2.setText(R.string.found_video_msg2);
                                mok.setVisibility(View.GONE);
                                mDown.setVisibility(View.GONE);
                                mCancel.setText(R.string.ok);
                                mProgress.setVisibility(View.INVISIBLE);
                            }
                        });

                break;
        }
    }

    /**
     * Set when OK starts a request and cleared only when that request fails.
     */
    public boolean requesting;

    // Posts the page URL together with the device and app version as feedback.
    public void submitFeedback(ObservableEmitter emitter) {

        // enqueue runs the call on OkHttp's own thread, so this method returns at once and the
        // emitter is fed later from the callback.
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("url", url);
        Request.Builder request = new Request.Builder();
        request.url("http://feedback.example/api/feedbackurl");
        String deviceBrand = Build.BRAND;
        String model = Build.MODEL;
        // For example, brand B and model M give the device value "B_M".
        String device = deviceBrand + "_" + model;
        formBody.add("device", device);
        formBody.add("version", String.valueOf(NetworkUtils.getVersion(getContext())));
        request.post(formBody.build());
        Call call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any network failure becomes a plain Exception with the message "error", which
                // sends the popup down its retry path in onError.
                emitter.onError(new Exception("error"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for every HTTP status, so the trimmed body of any
                // response is emitted as one value and the stream then completes.
                String result = response.body().string().trim();
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    /** Builds the content view; the constructor sets it. */
    public View createContentView() {

        View v = createPopupById(R.layout.novideo_dialog);

        // Binding right after inflation fills the @BindView fields and routes Cancel and OK to
        // clickView; the close icon gets its dismiss handler on the next line because the binding
        // gives it no listener.
        unbinder = ButterKnife.bind(this, v);

        mClose.setOnClickListener(button -> dismiss());

        return v;
    }


    /**
     * Shows the popup at the centre gravity set in the constructor.
     */
    public void showPopup() {
        showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields and click listeners; the binding throws if this runs
        // twice, so it happens only here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
