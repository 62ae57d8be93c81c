package mvp;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;

/** The screen a presenter or a LoadCallback reports to. */
public interface SubscriberParams {

    /**
     * The screen decides how the message appears to the user.
     */
    void showToast(String msg);

    void showLoading();

    void hideLoading();

    <T> LifecycleTransformer<T> bindToLifecycle();

    Context getHostContext();
}
