package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.TabFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Ends the pull-to-refresh animation of a tab's web layout, posted two seconds after the reload starts.
 */
public class DelayedRefreshTask implements Runnable {
    public final TabFragment fragment;

    public DelayedRefreshTask(TabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getPrimary must return a SmartRefreshLayout; any other view throws ClassCastException here.
     */
    @Override
    public void run() {
        ((SmartRefreshLayout) fragment.webContainer.getPrimary()).finishRefresh();
    }
}
