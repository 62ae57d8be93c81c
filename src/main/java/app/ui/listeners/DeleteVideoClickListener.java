package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import consumers.SubscribeConsumer;
import functions.Action;
import operators.DoOnLifecycleObservable;
import rx.Observable;
import rx.Scheduler;
import rxandroid.AndroidSchedulers;
import rxinternal.Functions;
import rxutils.RxUtils;
import schedulers.Schedulers;

/**
 * Deletes the video at the bound position.
 */
public class DeleteVideoClickListener implements View.OnClickListener {
    public final Xiazai_Frag xiazai_Frag;
    public final int position;

    public DeleteVideoClickListener(final Xiazai_Frag xiazai_Frag, final int position) {
        this.xiazai_Frag = xiazai_Frag;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // The item is captured before the row is removed, because the adapter removes it
        // synchronously below.
        final VideoInfo videoInfo = xiazai_Frag.adapter.data.get(position);
        // VideoInfoUpdater receives the same VideoInfo twice, once as its field and once as the
        // stream value.
        Observable observable = Observable.just(videoInfo).map(new VideoInfoUpdater(xiazai_Frag, videoInfo));
        Scheduler background = Schedulers.background;
        if (background == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable scheduled = RxUtils.withSchedulers(observable, background, background);
        SubscribeConsumer onSubscribe = SubscribeConsumer.INSTANCE;
        Action onDispose = Functions.EMPTY_ACTION;
        Observable lifecycle = new DoOnLifecycleObservable<>(scheduled, onSubscribe, onDispose);
        Scheduler mainThread = AndroidSchedulers.mainThread;
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        lifecycle.observeOn(mainThread).compose(this.xiazai_Frag.bindToLifecycle()).subscribe(new DeleteSuccessObserver(xiazai_Frag, null, true));
        // The row leaves the list immediately, while the background delete is still running.
        xiazai_Frag.adapter.removeAt(this.position);
    }
}
