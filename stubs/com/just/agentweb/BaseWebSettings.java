// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

/** Page settings that are told which page they belong to before they are applied. */
public abstract class BaseWebSettings extends SettingsHolder {
    public abstract void setAgentWeb(BaseAgentWeb agentWeb);
}
