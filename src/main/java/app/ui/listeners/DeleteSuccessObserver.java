/*
 * Receives the outcome of a downloaded-video delete and shows a delete-success toast, leaving
 * error handling to the LoadCallback base.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import app.ui2.LoadCallback;
import mvp.SubscriberParams;
import util.ToastHelper;

public class DeleteSuccessObserver extends LoadCallback<String> {
    public final Xiazai_Frag xiazai_Frag;

    public DeleteSuccessObserver(final Xiazai_Frag xiazai_Frag, SubscriberParams subscriberParams, boolean showDialog) {
        super(null, showDialog);
        this.xiazai_Frag = xiazai_Frag;
    }

    @Override
    public void onError(Throwable e) {
        // Delegates straight to the base, so errors get its default handling.
        super.onError(e);
    }

    @Override
    public void onSuccess(String result) {
        // The result value is not read; every success shows the same toast.
        ToastHelper.show(xiazai_Frag.getString(R.string.delete_success));
    }
}
