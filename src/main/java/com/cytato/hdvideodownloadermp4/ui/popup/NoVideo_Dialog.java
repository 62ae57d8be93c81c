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

import ed.a0_2;
import ed.c0_2;
import ed.f_2;
import ed.g0_2;
import ed.g_2;
import ed.t_2;

import hc.e_2;

import java.io.IOException;

import net.ResponseUtils;

import app.ui2.LoadCallback;

import razerdp.basepopup.BasePopupWindow;

import reactive.SchedulerUtils;

import util.NetworkUtils;
import util.NoopConsumer;

import zb.h_2;

/**
 * Popup that submits the current page URL as feedback and, on success, switches to a thank-you
 * state. The context passed in must be a BaseActivity; any other context throws ClassCastException
 * here.
 */
public class NoVideo_Dialog extends BasePopupWindow {

    public BaseActivity listener;

    public String url;

    public NoVideo_Dialog(Context context, String url) {
        super(context, 0, 0);
        listener = (BaseActivity) context;
        this.url = url;
        i.z = Gravity.CENTER;
        y(true);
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

    /**
     * Both buttons are wired here by the binding class. The close icon gets its own listener after
     * binding.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                k();
                break;


            case R.id.tv_ok:
                // Guards against duplicate submissions. The flag is cleared only in the failure
                // callback, and success hides the OK button instead.
                if (requesting) {
                    return;
                }
                requesting = true;
                mProgress.setVisibility(View.VISIBLE);

                // Exceptions thrown while building or sending the request are printed here, not
                // passed to the emitter.
                zb.b_2 observable = zb.b_2
                        .e(emitter -> {
                            try {
                                submitFeedback(emitter);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        });

                h_2 ioScheduler = oc.a_2.b;
                // Fail fast before anything is subscribed, so no request is sent with a missing
                // scheduler.
                if (ioScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }

                zb.b_2 observableCallbacks = new hc.g_2<>(
                        SchedulerUtils.applySchedulers(observable, ioScheduler, ioScheduler),
                        NoopConsumer.INSTANCE,
                        ec.a_2.c_4
                );

                h_2 mainScheduler = yb.b_2.a;
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }

                // Results are delivered on the main-thread scheduler, because the callbacks below
                // change views. The stream is tied to the activity lifecycle.
                observableCallbacks.l(mainScheduler)
                        .d(listener.bindLifecycle())
                        .b(new LoadCallback<String>(null) {
                            // Receives the failure. Clearing the flag and hiding the progress bar
                            // lets the user tap OK again.
                            @Override
                            public void f(Throwable e) {
                                super.f(e);
                                requesting = false;
                                mProgress.setVisibility(View.INVISIBLE);
                            }

                            // The dialog stays open in its thank-you state. The download row and
                            // OK button are hidden, and Cancel is relabelled, so the only
                            // remaining action closes it.
                            @Override
                            public void g(String data) {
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

    public boolean requesting;

    // Posts the page URL together with the device and app version as feedback.
    public void submitFeedback(zb.c_2 emitter) {

        a0_2 client = new a0_2();
        t_2.a_2 formBody = new t_2.a_2();
        formBody.a("url", url);
        c0_2.a_2 request = new c0_2.a_2();
        request.f("http://feedback.example/api/feedbackurl");
        // The device field joins brand and model with an underscore, e.g. brand "brandA" and model
        // "M1" give "brandA_M1".
        String BRAND = Build.BRAND;
        String model = Build.MODEL;
        String device = BRAND + "_" + model;
        formBody.a("device", device);
        formBody.a("version", String.valueOf(NetworkUtils.getVersion(j)));
        request.c("POST", new t_2(formBody.a, formBody.b));
        f_2 call = client.a(request.a());
        ((id.d_2) call).F(new g_2() {
            // Every I/O failure reaches the stream as the same generic exception; the original
            // cause is not forwarded.
            @Override
            public void b(f_2 call, IOException e) {
                ((e_2.a_2) emitter).c(new Exception("error"));
            }

            // The parsed body is trimmed, emitted once, and then the stream is completed.
            @Override
            public void a(f_2 call, g0_2 response) {
                String result = ResponseUtils.parse(response.m.m()).trim();
                ((e_2.a_2) emitter).e(result);
                ((e_2.a_2) emitter).b();
            }
        });
    }

    @Override
    public View p() {

        View v = j(R.layout.novideo_dialog);

        unbinder = ButterKnife.bind(this, v);

        mClose.setOnClickListener(v1 -> k());

        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
