/*
 * Customizes web view setup for a web container in one of two modes, fixed by the constructor
 * used. The Activity constructor gives mode 0, which applies the web settings below and removes
 * any download listener. The no-argument constructor gives mode 1, which keeps only the base
 * settings, stores the container passed to setAgentWeb, and installs a download handler bound to
 * that container's activity.
 */
package app.ui2;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cytato.hdvideodownloadermp4.base.Base_App;

import util.PrefUtils;
import com.just.agentweb.BaseWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebSettingsHandle;

public class AgentWebSettingsImpl
    extends BaseWebSettings {

  // 0: configures the web settings, 1: installs the download listener
  public final int mode;
  /**
   * Holds the Activity in mode 0 and the web container in mode 1; in mode 1, setAgentWeb must run
   * before setDownloadListener casts this field.
   */
  public Object agentWeb;

  public AgentWebSettingsImpl(Activity activity) {
    super();
    mode = 0;
    this.agentWeb = activity;
  }

  @Override
  public void setAgentWeb(com.just.agentweb.BaseAgentWeb agentWeb) {
    if (mode != 0) {
      this.agentWeb = agentWeb;
    }
  }

  @Override
  public WebSettingsHandle configure(WebView webView) {
    super.configure(webView);
    if (mode != 0) {
      return this;
    }
    WebSettings settings = webView.getSettings();
    settings.setGeolocationEnabled(false);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setUserAgentString(
        "Mozilla/5.0 (Linux; U; Android 4.2.3; ko-kr; LG-L160L Build/IML74K) "
            + "AppleWebkit/534.30 (KHTML, like Gecko) "
            + "Version/4.0 Mobile Safari/534.30");
    // The user agent was just set to the fixed string above, which does not contain PC, so in PC
    // mode that string is what gets saved under WEB_USER_AGENT.
    if (PrefUtils.getBoolean(Base_App.getInstance(), "WEB_PC_MODE", false)) {
      if (!TextUtils.isEmpty(settings.getUserAgentString()) && !settings
          .getUserAgentString().contains("PC")) {
        PrefUtils.put(Base_App.getInstance(), "WEB_USER_AGENT", settings.getUserAgentString());
      }
    }

    if (PrefUtils.getBoolean(Base_App.getInstance(), "SAVE_PASSWORD", false)) {
      settings.setSavePassword(true);
    }
    return this;
  }

  @Override
  public WebListenerManager setDownloadListener(WebView webView,
      DownloadListener listener) {
    if (mode == 1) {
      Activity activity = ((com.just.agentweb.BaseAgentWeb) agentWeb).activity;
      webView.setDownloadListener(
          new com.just.agentweb.DefaultDownloadImpl(activity,
              webView, null));
    } else {
      webView.setDownloadListener(null);
    }

    return this;
  }

  public AgentWebSettingsImpl() {
    super();
    mode = 1;
  }
}
