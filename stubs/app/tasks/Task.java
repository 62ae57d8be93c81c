// Stand-in for the Play services Task that the original build merged in under this name (used by the remote-config
// stand-in in app.remoteconfig): an already finished task that hands its result to the listeners at once.
package app.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public class Task<T> {
    public final T result;
    public final boolean successful;

    public Task(T result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addSuccessListener(Executor executor, final OnSuccessListener<? super T> listener) {
        if (successful) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }
}
