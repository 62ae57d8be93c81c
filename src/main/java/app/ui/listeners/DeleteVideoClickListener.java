/*
 * Deletes the downloaded video at one row: the delete runs on a background thread through
 * DeleteVideoFunction, its outcome reaches DeleteSuccessObserver on the main thread, and the row
 * leaves the adapter at once.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class DeleteVideoClickListener implements View.OnClickListener {
    public final Xiazai_Frag xiazai_Frag;
    public final int position;

    public DeleteVideoClickListener(final Xiazai_Frag xiazai_Frag, final int position) {
        this.xiazai_Frag = xiazai_Frag;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // Read before removeAt below, since afterwards the index would point at the next row or
        // past the end.
        final VideoInfo videoInfo = xiazai_Frag.adapter.getData().get(position);
        // DeleteVideoFunction receives the same VideoInfo twice, once as its field and once as the
        // stream value.
        Observable observable = Observable.just(videoInfo).map(new DeleteVideoFunction(xiazai_Frag, videoInfo));
        Scheduler background = Schedulers.io();
        if (background == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Both the delete and any disposal of the subscription run on the io scheduler.
        Observable scheduled = observable.subscribeOn(background).unsubscribeOn(background);
        Consumer onSubscribe = Functions.emptyConsumer();
        Action onDispose = Functions.EMPTY_ACTION;
        // Empty hooks, so this stage leaves the stream as it is.
        Observable lifecycle = scheduled.doOnLifecycle(onSubscribe, onDispose);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        lifecycle.observeOn(mainThread).compose(this.xiazai_Frag.bindToLifecycle()).subscribe(new DeleteSuccessObserver(xiazai_Frag, null, true));
        // Runs right after subscribing on the main thread, so the list updates without waiting for
        // the background delete.
        xiazai_Frag.adapter.removeAt(this.position);
    }
}
