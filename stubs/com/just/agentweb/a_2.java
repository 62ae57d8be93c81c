// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the short names they use.
package com.just.agentweb;

import android.app.Activity;

/** AgentWeb under the name AgentWebSettingsImpl gives it: the page's activity. */
public abstract class a_2 {
    public Activity a;
}
