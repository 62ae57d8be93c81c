// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.view.View;
import android.widget.ProgressBar;

/** The progress bar over the top of the page: shown while a page loads, hidden at 100 %. */
public class ProgressLoader {
    private final ProgressBar bar;

    public ProgressLoader(ProgressBar bar) {
        this.bar = bar;
    }

    public void show() {
        bar.setVisibility(View.VISIBLE);
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
        bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
