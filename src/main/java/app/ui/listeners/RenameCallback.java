/*
 * Receives the outcome of a rename started from the downloads list and reports it on the
 * Xiazai_Frag fragment.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import app.ui2.LoadCallback;
import util.ToastHelper;
import mvp.SubscriberParams;

/**
 * After a successful rename, refreshes the row and shows a success toast; a failed one says so.
 */
public class RenameCallback extends LoadCallback<String> {
    public final Xiazai_Frag frag;
    public final int position;

    /**
     * subscriberParams is ignored; null is passed to LoadCallback along with retainView.
     */
    public RenameCallback(Xiazai_Frag frag, SubscriberParams subscriberParams, boolean retainView, int position) {
        super(null, retainView);
        this.frag = frag;
        this.position = position;
    }

    @Override
    public void onError(Throwable th) {
        // The base error handling runs first, then the failure toast.
        super.onError(th);
        ToastHelper.show(this.frag.getString(R.string.rename_failed));
    }

    @Override
    public void onSuccess(String result) {
        // Rebinds only the row at the position captured when the callback was made; the result
        // string is not used.
        this.frag.adapter.notifyItemChanged(this.position);
        ToastHelper.show(this.frag.getString(R.string.rename_success));
    }
}
