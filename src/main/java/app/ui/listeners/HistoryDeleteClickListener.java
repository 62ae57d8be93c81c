/*
 * Confirms with a dialog before deleting one history entry, then runs HistoryDeleteAction for the
 * captured row index on the io scheduler and passes the outcome to HistoryListLoadCallback on the
 * main thread. Keeping the dialog on the activity makes repeat taps do nothing while it is open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

public class HistoryDeleteClickListener implements View.OnClickListener {
    public final Act_HistoryList act_historyList;
    public final int position;

    public HistoryDeleteClickListener(final Act_HistoryList act_HistoryList, final int position) {
        this.act_historyList = act_HistoryList;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        Dialog shownDialog = act_historyList.dialog;
        // Goes on only when no dialog has been stored yet or the stored one has closed; a dialog
        // still showing turns the tap into a no-op.
        if (shownDialog == null || (shownDialog != null && !shownDialog.isShowing())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(act_historyList);
            builder.setTitle("History");
            builder.setMessage("Are you sure to History deleted.");
            final DialogInterface.OnClickListener deleteCallback = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Observable observable = Observable.create(new HistoryDeleteAction(act_historyList, position));
                    Scheduler background = Schedulers.io();
                    if (background == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    // subscribeOn io runs the delete source on a background thread, so the main
                    // thread is not blocked.
                    Observable scheduled = observable.subscribeOn(background);
                    Consumer onSubscribe = Functions.emptyConsumer();
                    Action onDispose = Functions.EMPTY_ACTION;
                    // Both hooks are no-ops, so this stage passes every event through unchanged.
                    Observable lifecycle = new ObservableDoOnLifecycle<>(scheduled, onSubscribe, onDispose);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    if (mainThread == null) {
                        throw new NullPointerException("scheduler == null");
                    }
                    // Results are observed on the main thread, the stream is composed with the
                    // activity's bindToLifecycle, and the callback receives the same position the
                    // delete used.
                    lifecycle.observeOn(mainThread).compose(act_historyList.bindToLifecycle()).subscribe(new HistoryListLoadCallback(act_historyList, null, true, position));
                    // The dialog closes right after subscribing, without waiting for the
                    // background delete to finish.
                    dialog.dismiss();
                }
            };
            builder.setPositiveButton("Delete", deleteCallback);
            final DialogInterface.OnClickListener cancelCallback = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            };
            builder.setNegativeButton("Cancel", cancelCallback);
            AlertDialog alertDialog = builder.create();
            // Stored before show so the guard above sees this dialog on the next tap.
            act_historyList.dialog = alertDialog;
            alertDialog.show();
        }
    }
}
