/*
 * Confirms with a dialog before removing a bookmark, then runs the removal off the main thread and
 * hands the outcome to the list's load callback on the main thread. Keeping the dialog on the
 * activity lets a second tap be ignored while one is already open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

public class CollUnfavoriteClickListener implements View.OnClickListener {
    public final Act_CollList act_collList;
    public final int position;

    public CollUnfavoriteClickListener(final Act_CollList act_CollList, final int position) {
        this.act_collList = act_CollList;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        Dialog shownDialog = act_collList.dialog;
        // Goes on only when no dialog has been stored yet or the stored one is closed; a dialog
        // still showing makes the tap a no-op.
        if (shownDialog == null || (shownDialog != null && !shownDialog.isShowing())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(act_collList);
            builder.setTitle("Bookmark");
            builder.setMessage("Are you sure to Unfavorite Bookmark.");
            final DialogInterface.OnClickListener unfavoriteCallback = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Observable observable = Observable.create(new CollDeleteCallback(act_collList, position));
                    Scheduler background = Schedulers.io();
                    if (background == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    // subscribeOn io runs the CollDeleteCallback source on a background thread,
                    // keeping the removal off the main thread.
                    Observable scheduled = observable.subscribeOn(background);
                    Consumer onSubscribe = Functions.emptyConsumer();
                    Action onDispose = Functions.EMPTY_ACTION;
                    // Both hooks are the empty consumer and empty action, so this stage passes
                    // every event through unchanged.
                    Observable lifecycle = new ObservableDoOnLifecycle<>(scheduled, onSubscribe, onDispose);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    if (mainThread == null) {
                        throw new NullPointerException("scheduler == null");
                    }
                    // Results arrive on the main thread, the stream is composed with the
                    // activity's bindToLifecycle, and CollListLoadCallback gets the same position
                    // the removal used.
                    lifecycle.observeOn(mainThread).compose(act_collList.bindToLifecycle()).subscribe(new CollListLoadCallback(act_collList, null, true, position));
                    // The confirm dialog closes right after subscribing, without waiting for the
                    // background removal to finish.
                    dialog.dismiss();
                }
            };
            builder.setPositiveButton("Unfavorite", unfavoriteCallback);
            final DialogInterface.OnClickListener cancelCallback = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            };
            builder.setNegativeButton("Cancel", cancelCallback);
            AlertDialog alertDialog = builder.create();
            // Stored before show so the guard above sees this dialog on the next tap.
            act_collList.dialog = alertDialog;
            alertDialog.show();
        }
    }
}
