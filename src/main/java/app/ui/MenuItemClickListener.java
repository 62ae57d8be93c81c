/*
 * Handles taps in the browser menu by fixed row position: new tab, bookmarks list, history,
 * bookmark toggle for the current page, reload, downloads, share and settings. Rows that need the
 * current tab reach it by casting menu.listener to TabFragment.TabMenuListener, and they skip
 * their action when the listener is null. Every position ends by dismissing the menu except the
 * bookmark row on an empty or blank page, which returns early and leaves the menu open.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;
import com.cytato.hdvideodownloadermp4.ui.Act_Download1;
import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.cytato.hdvideodownloadermp4.ui.Act_Setting;
import com.cytato.hdvideodownloadermp4.ui.TabFragment;
import com.cytato.hdvideodownloadermp4.ui.popup.Menu_Dialog;

import com.just.agentweb.UrlLoader;
import com.just.agentweb.WebViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ToastHelper;
import util.UrlUtils;

public class MenuItemClickListener implements OnItemClickListener {
    public final Menu_Dialog menu;

    public MenuItemClickListener(Menu_Dialog menu) {
        this.menu = menu;
    }

    @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cases rely on the menu rows sitting at exactly these positions; positions outside 0
        // to 7 only dismiss.
        switch (position) {
            case 0:
                if (menu.listener != null) {
                    ((Act_Main) ((TabFragment.TabMenuListener) menu.listener).tabFragment.requireActivity()).addTab(null, null, false);
                    break;
                }
                break;
            case 1:
                // Rows 1, 2, 5 and 7 only start an activity from the menu's context and need no
                // listener.
                menu.context.startActivity(new Intent(menu.context, Act_CollList.class));
                break;
            case 2:
                menu.context.startActivity(new Intent(menu.context, Act_HistoryList.class));
                break;
            case 3:
                if (TextUtils.isEmpty(menu.subtitle) || TextUtils.equals(menu.subtitle, "about:blank")) {
                    return;
                } else if (menu.collection != null) {
                    Base_App.getInstance().getDaoSession().getCollEntityDao().delete(menu.collection);
                    ToastHelper.show(menu.context.getString(R.string.coll_cancel_success));
                    break;
                } else {
                    CollEntity entity = new CollEntity();
                    entity.setTitle(menu.title);
                    entity.setUrl(menu.subtitle);
                    Base_App.getInstance().getDaoSession().getCollEntityDao().insert(entity);
                    ToastHelper.show(menu.context.getString(R.string.coll_success));
                    break;
                }
            case 4:
                if (menu.listener != null) {
                    TabFragment.TabMenuListener tabMenuListener = (TabFragment.TabMenuListener) menu.listener;
                    // Reload only runs when a page, not the blank home page, is loaded.
                    if (!UrlUtils.isBlank(((WebViewHolder) tabMenuListener.tabFragment.agentWeb.webViewHolder).webView.getOriginalUrl())) {
                        ((UrlLoader) tabMenuListener.tabFragment.agentWeb.urlLoader).reload();
                        break;
                    }
                }
                break;
            case 5:
                menu.context.startActivity(new Intent(menu.context, Act_Download1.class));
                break;
            case 6:
                if (menu.listener != null) {
                    // Shares the current tab's url and title as text through the main activity.
                    TabFragment.TabMenuListener tabMenuListener = (TabFragment.TabMenuListener) menu.listener;
                    ((Act_Main) tabMenuListener.tabFragment.requireActivity()).shareText(tabMenuListener.tabFragment.tabEntity.getUrl(), tabMenuListener.tabFragment.tabEntity.getTitle());
                    break;
                }
                break;
            case 7:
                menu.context.startActivity(new Intent(menu.context, Act_Setting.class));
                break;
        }
        // Reached for every position except the early return in row 3.
        menu.dismiss();
    }
}
