// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.app.Activity;

/** The part of AgentWeb that AgentWebSettingsImpl reads: the page's activity. */
public abstract class BaseAgentWeb {
    public Activity activity;
}
