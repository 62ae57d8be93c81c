// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

/** Holds the page's progress indicator, or null when the page has none. */
public class IndicatorController {
    public final ProgressLoader indicator;

    public IndicatorController(ProgressLoader indicator) {
        this.indicator = indicator;
    }
}
