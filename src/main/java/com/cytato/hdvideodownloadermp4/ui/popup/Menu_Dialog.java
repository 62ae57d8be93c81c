/*
 * Bottom-sheet menu of eight icon entries in a four-column grid, plus a dismiss area. The
 * constructor stores the context before building the view, because createContentView() reads
 * menuContext. Item taps go to a MenuItemClickListener built around this popup. show() records the
 * page url and title and looks up the stored row for that url before the popup appears, so those
 * fields describe the page from the latest show() call.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.MenuItemClickListener;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.MenuInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;

import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntityDao;

import app.adapter.MenuAdapter;

import razerdp.basepopup.BasePopupWindow;

public class Menu_Dialog extends BasePopupWindow {
    /**
     * Overwritten by each show(); subtitle holds the url, not a second title.
     */
    public String title;
    public String subtitle;
    /**
     * Row matching the current url, or null when the url is empty or has no stored row.
     */
    public CollEntity collection;

    @BindView(R.id.jy)
    public LinearLayout mDismiss;
    @BindView(R.id.na)
    public RecyclerView mList;
    public Unbinder unbinder;

    public List<MenuInfo> menuItems;
    public MenuAdapter menuAdapter;

    public Menu_Dialog(Context context) {
       super(context, 0, 0);
        // Must be set before setContentView() below, since createContentView() reads menuContext,
        // and it is still null while the superclass constructor runs.
        menuContext = context;
        this.context = context;
        setPopupGravity(Gravity.BOTTOM);
       setContentView(createContentView());
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Slides off by the content height in 100 ms; onCreateShowAnimator() slides back in the same way.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, 0.0F, getDisplayAnimateView().getHeight());
        obj.setDuration(100L);
        return obj;
    }

    @Override
    public Animator onCreateShowAnimator() {
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, getDisplayAnimateView().getHeight(), 0.0F);
        obj.setDuration(100L);
        return obj;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when createContentView() never ran, in which case there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    // content view, set in the constructor (BasePopup 3)
   public View createContentView() {
        View view = createPopupById(R.layout.menu_dialog);
        unbinder = ButterKnife.bind(this, view);
        // Tapping the dismiss area closes the popup with the slide-down animator.
        mDismiss.setOnClickListener((v) -> {
            dismiss();
        });
        // Four columns give two full rows for the eight items added below.
        mList.setLayoutManager(new GridLayoutManager(menuContext, 4));
        // The list is rebuilt each time createContentView() runs, and MenuItemClickListener may depend on this
        // order.
        menuItems = new ArrayList<>();
        menuItems.add(new MenuInfo(menuContext.getString(R.string.menu_add), R.drawable.ic_new_page));
        menuItems.add(new MenuInfo(menuContext.getString(R.string.menu_coll_list), R.drawable.ic_bookmark));
        menuItems.add(new MenuInfo(menuContext.getString(R.string.menu_history), R.drawable.ic_history));
        menuItems.add(new MenuInfo(menuContext.getString(R.string.menu_coll), R.drawable.ic_unfavourite));
        menuItems.add(new MenuInfo(menuContext.getString(R.string.menu_refresh), R.drawable.ic_refresh));
        menuItems.add(new MenuInfo(menuContext.getString(R.string.menu_pc), R.drawable.ic_download));
        menuItems.add(new MenuInfo(menuContext.getString(R.string.share), R.drawable.ic_share));
        menuItems.add(new MenuInfo(menuContext.getString(R.string.menu_setting), R.drawable.ic_setting));
        menuAdapter = new MenuAdapter(R.layout.adap_menuinfo, menuItems);
        mList.setAdapter(menuAdapter);
       menuAdapter.setOnItemClickListener(new MenuItemClickListener(this));
        return view;
    }

    public interface MenuListener {
    }

   public MenuListener listener;
    /** The context the menu was built with (read by the content view). */
    public Context menuContext;
    public Context context;

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /** Shows the menu for the page with this url and title; the bookmark item acts on its stored row. */
    public void show(String url, String title) {
        this.subtitle = url;
        this.title = title;
        // An empty or null url skips the query. Otherwise at most one row is fetched, and unique()
        // yields null when none matches, so a page with no stored row leaves collection null.
        this.collection = TextUtils.isEmpty(url) ? null : Base_App.getInstance().getDaoSession().getCollEntityDao().queryBuilder().where(CollEntityDao.Properties.Url.eq(url)).limit(1).unique();
        // The fields are assigned before showPopupWindow(), so they already describe this page
        // once the popup is visible.
        showPopupWindow();
    }
}
