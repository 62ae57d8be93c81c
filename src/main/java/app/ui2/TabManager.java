/*
 * Keeps tabs in step in three places: the list of tab records, one fragment per tab in a shared
 * container, and the adapter of the tab strip. The constructor loads saved records from the
 * database and shows the last one. addTab, removeTab and selectTab then change the records, the
 * database, the adapter selection and the shown fragment. Fragments sit in a bounded LRU cache,
 * and selectTab rebuilds a tab's fragment when it is not cached.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.TabAdapter;
import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.cytato.hdvideodownloadermp4.ui.TabFragment;

import util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class TabManager {

  public final List<TabEntity> tabs = new ArrayList<>();
  public final FragmentManager fragmentManager;
  public int currentIndex;
  public int containerId;
  public TabAdapter tabAdapter;
  public TabListener listener;
  public LruCache<TabEntity, Fragment> fragmentCache;

  public TabManager(Context context, FragmentManager fragmentManager, int fragmentCacheSize, int containerId,
      TabAdapter tabAdapter) {
    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
    this.tabAdapter = tabAdapter;

    fragmentCache = new LruCache<TabEntity, Fragment>(fragmentCacheSize) {
      @Override
      //tabcache 清理的时候调用
      public void entryRemoved(boolean evicted, TabEntity key, Fragment oldValue,
          Fragment newValue) {
        // Fires on eviction, on explicit remove and on replacement by put, so a dropped or
        // replaced fragment also leaves the screen and an uncached tab has no live fragment.
        if (fragmentManager != null && key != null && oldValue != null) {
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.remove(oldValue);
         transaction.commitAllowingStateLoss();
        }
      }
    };
    this.tabs.addAll(Base_App.getInstance().getDaoSession().getTabEntityDao().loadAll());
    // Drops records from the front until nine remain; for example, twelve records lose the first
    // three, which keeps the foreground addTab of the last tab below the ten-tab limit.
    while (this.tabs.size() > 9) {
      this.tabs.remove(0);
    }
    if (this.tabs.size() > 0) {
      String jumpUrl = ((Activity) context).getIntent().getStringExtra("jumpurl");
      if (!TextUtils.isEmpty(jumpUrl)) {
        this.tabs.get(this.tabs.size() - 1).setUrl(jumpUrl);
      }
    }
    this.tabAdapter.setNewInstance(this.tabs);

    for (int i = 0; i < this.tabs.size(); i++) {
      // addTab ignores background calls, so only the last tab gets a fragment here; the others get
      // one from selectTab when they are first shown.
      addTab(this.tabs.get(i), i < this.tabs.size() - 1);
    }

    if (this.tabs.size() >= 1) {
      this.currentIndex = this.tabs.size() - 1;
    } else {
      this.currentIndex = 0;
      // With no saved tabs, a record for the jumpurl, which may be null, is added in the
      // foreground; registerTab does not find it in tabs and appends it to the adapter's data.
      String url = ((Activity) context).getIntent().getStringExtra("jumpurl");
      TabEntity newTab = new TabEntity();
      newTab.setUrl(url);
      addTab(newTab, false);
    }
  }


  /**
   * A tab equal to a record in tabs only has its fragment cached; otherwise it is appended to the
   * adapter's data, with a full refresh when that data then holds one item.
   */
  public final void registerTab(TabEntity tab, Fragment fragment) {
    int index = -1;
    for (int i = 0; i < tabs.size(); i++) {
      if (tab.equals(tabs.get(i))) {
        index = i;
        break;
      }
    }
    if (index < 0) {
     tabAdapter.getData().add(tab);
     tabAdapter.notifyItemInserted(tabAdapter.getData().size() - 1);
     if (tabAdapter.getData().size() == 1) {
       tabAdapter.notifyDataSetChanged();
      }
    }
    fragmentCache.put(tab, fragment);
  }

  public Fragment findVisibleFragment(FragmentManager fragmentManager) {
    Fragment visibleFragment = null;
    if (fragmentManager == null) {
      return visibleFragment;
    }
    List<Fragment> fragments = fragmentManager.getFragments();
    for (int i = 0; i < fragments.size(); i++) {
      Fragment f = fragments.get(i);
      if (f instanceof TabFragment && !f.isHidden()) {
        visibleFragment = fragments.get(i);
      }
    }
    return visibleFragment;
  }

  public void removeTab(int position) {
    TabEntity tab = tabs.get(position);
    int removedIndex = -1;
    for (int i = 0; i < tabs.size(); i++) {
      if (tab.getId().equals(tabs.get(i).getId())) {
        removedIndex = i;
        break;
      }
    }
    ToastHelper.show("Tab Delete Successfully");
    // Deleting the record and removing its cache entry also removes its fragment through
    // entryRemoved.
    Base_App.getInstance().getDaoSession().getTabEntityDao().delete(tab);
    fragmentCache.remove(tab);
    for (int i = 0; i < tabs.size(); i++) {
      if (tab.equals(tabs.get(i))) {
       tabAdapter.removeAt(i);
        break;
      }
    }
    if (tabs.size() <= 0) {
      addTab(new TabEntity(), false);
    } else {
      // Removing a tab after the selected one keeps the selection, and listeners are not told; for
      // example, currentIndex 1 with removedIndex 3 stays 1. Removing an earlier tab shifts the
      // selection down, so 3 becomes 2, and removing the selected tab selects the one before it,
      // or index 0 when it was first.
      if (currentIndex < removedIndex) {
        tabAdapter.selectedPosition = currentIndex;
        ((TabFragment) findVisibleFragment(fragmentManager)).updateTabCount(tabs.size());

      } else {
        if (currentIndex > removedIndex) {
          currentIndex = currentIndex - 1;
          tabAdapter.selectedPosition = currentIndex;

        } else if (removedIndex > 0) {
          selectTab(removedIndex - 1);
        } else if (removedIndex <= 0) {
          selectTab(0);
        }
        if (listener != null) {
          listener.onTabsChanged();
        }
      }
    }
  }

  /**
   * Background calls do nothing. A foreground call is refused with a toast at ten tabs; otherwise
   * the record is saved, a new fragment is added and shown in place of the visible one, and the
   * selection moves to index tabs.size(), just past the current list.
   */
  public void addTab(TabEntity tab, boolean isBg) {
    if (!isBg) {
      if (tabs.size() >= 10) {
        ToastHelper.show(Base_App.getInstance().getString(R.string.add_biaoqian_toast));
      } else {
        // clearTabsEnabled is shared with Act_Main: the new-tab toast shows only when it is
        // already true, and every add that reaches here sets it.
        if (Act_Main.clearTabsEnabled) {
          ToastHelper.show(Base_App.getInstance().getString(R.string.add_newtab));
        }
        // The returned row id becomes the tab's id, which removeTab uses to find the tab.
        tab.setId(Base_App.getInstance().getDaoSession().getTabEntityDao().insertOrReplace(tab));
        Act_Main.clearTabsEnabled = true;

        if (fragmentManager != null) {
          Fragment currentFragment = findVisibleFragment(fragmentManager);
          TabFragment newFragment = TabFragment.newInstance(tab.getTitle(), tab.getUrl(), !isBg);
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.add(containerId, newFragment);
          if (currentFragment != null && !isBg) {
            currentIndex = tabs.size();
            tabAdapter.selectedPosition = currentIndex;
           transaction.hide(currentFragment);
          } else if (currentFragment != null) {
           transaction.hide(newFragment);
          } else if (!isBg) {
            currentIndex = tabs.size();
            tabAdapter.selectedPosition = currentIndex;
          }
         transaction.commitAllowingStateLoss();
          registerTab(tab, newFragment);
          if (listener != null) {
            listener.onTabsChanged();
          }
        }
      }
    }
  }

  /**
   * position must be a valid index in tabs. A cached fragment is shown in place of the visible
   * one; an evicted or never-built fragment is rebuilt from the record's title and URL, added to
   * the container and cached through registerTab.
   */
  public final void selectTab(int position) {
    if (currentIndex != position) {
      this.currentIndex = position;
      tabAdapter.selectedPosition = position;
    }

    TabEntity tab = tabs.get(position);

    Fragment currentFragment = findVisibleFragment(fragmentManager);
    Fragment newFragment = fragmentCache.get(tab);

    if (currentFragment == null && newFragment != null) {
     FragmentTransaction transaction = fragmentManager.beginTransaction();
     transaction.show(newFragment);
     transaction.commit();
    } else if (newFragment != null) {
     ((TabFragment) newFragment).updateTabCount(tabs.size());
     FragmentTransaction transaction = fragmentManager.beginTransaction();
     transaction.hide(currentFragment);
     transaction.show(newFragment);
     transaction.commit();
    } else {
      newFragment = TabFragment.newInstance(tab.getTitle(), tab.getUrl(), true);
      if (currentFragment == null) {
       FragmentTransaction transaction = fragmentManager.beginTransaction();
       transaction.add(containerId, newFragment);
       transaction.commit();
      } else {
       FragmentTransaction transaction = fragmentManager.beginTransaction();
       transaction.hide(currentFragment);
       transaction.add(containerId, newFragment);
       transaction.commit();
      }

      registerTab(tab, newFragment);
    }
  }

 /**
  * Told after a tab is added and after removals that move or reset the selection.
  */
 public interface TabListener {
    void onTabsChanged();
  }

}
