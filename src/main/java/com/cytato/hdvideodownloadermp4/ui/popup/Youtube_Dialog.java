package com.cytato.hdvideodownloadermp4.ui.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MenuAdapter;
import app.ui.SiteShortcutClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.MenuInfo;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom-anchored popup that shows a four-column grid of site shortcuts; taps go to
 * SiteShortcutClickListener.
 */
public class Youtube_Dialog extends BasePopupWindow  {
    @BindView(R.ResourceIds.ip)
    public ImageView mClose;
    @BindView(R.ResourceIds.mt)
    public RecyclerView mRcView;
    public MenuAdapter adapter;
    public ArrayList<MenuInfo> menuInfos;
    public UrlLoadListener urlLoadListener;
    public Unbinder unbinder;

    public Youtube_Dialog(Context context) {
        super(context, 0, 0);
        // Set before the content is shown so the popup sits at the bottom of the window.
        i.z = Gravity.BOTTOM;
        y(true);
    }

    @Override
    public void onDestroy() {
        // Unbind after the superclass teardown; unbinder is null if p() never ran, hence the
        // check.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View p() {
        // Views exist only after this inflation, so ButterKnife must bind here and not in the
        // constructor.
        View view = j(R.layout.youtube_dialog);
        unbinder = ButterKnife.bind(this, view);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                k();
            }
        });
        // Four columns, so the five entries below take one full row plus one cell.
        mRcView.setLayoutManager(new GridLayoutManager(j, 4));
        menuInfos = new ArrayList<>();
        menuInfos.add(new MenuInfo(j.getString(R.string.tuijian_fb), R.drawable.ic_fb));
        menuInfos.add(new MenuInfo(j.getString(R.string.tuijian_ins), R.drawable.ic_instagram));
        menuInfos.add(new MenuInfo(j.getString(R.string.tuijian_dai), R.drawable.ic_dailymotion));
        menuInfos.add(new MenuInfo(j.getString(R.string.tuijian_twitter), R.drawable.ic_twiiter));
        menuInfos.add(new MenuInfo(j.getString(R.string.tuijian_vimeo), R.drawable.ic_vimeo));
        // The adapter holds this same list, so later edits to menuInfos need a notify call to show
        // up.
        adapter = new MenuAdapter(R.layout.adap_yt_menuinfo,menuInfos);
        mRcView.setAdapter(adapter);
        // Set after setAdapter; the listener is given this dialog so it can act on it.
        adapter.itemClickListener = new SiteShortcutClickListener(this);
        return view;
    }

    @Override
    public Animator t() {
        int duration = 100;
        return ObjectAnimator.ofFloat(n, View.TRANSLATION_Y, n.getHeight(), 0f)
                .setDuration(duration);
    }

    @Override
    public Animator r() {
        int duration = 100;
        return ObjectAnimator.ofFloat(n, View.TRANSLATION_Y, 0, n.getHeight())
                .setDuration(duration);
    }


    public interface UrlLoadListener {
        void loadUrl(String url);
    }

}
