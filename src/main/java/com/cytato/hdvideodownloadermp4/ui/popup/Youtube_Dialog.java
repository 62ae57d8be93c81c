/*
 * A popup anchored to the bottom of the screen that shows a four-column grid of site shortcuts,
 * each with a label and an icon. It closes when the close icon is tapped or when the user touches
 * outside it. The constructor builds its content through createContentView, which binds the close
 * icon and the grid and fills them with five entries. It also routes grid item clicks to a
 * SiteShortcutClickListener that receives this popup. Showing and dismissing slide the content
 * vertically by its own height over 100 ms, and onDestroy releases the view bindings.
 */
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

public class Youtube_Dialog extends BasePopupWindow  {
    @BindView(R.id.ip)
    public ImageView mClose;
    @BindView(R.id.mt)
    public RecyclerView mRcView;
    public MenuAdapter adapter;
    public ArrayList<MenuInfo> menuInfos;
    public UrlLoadListener urlLoadListener;
    public Unbinder unbinder;

    /**
     * Gravity and outside-dismiss are set before the content view is attached. setContentView runs
     * createContentView here, so mClose, mRcView, adapter and unbinder are all assigned by the
     * time the constructor returns.
     */
    public Youtube_Dialog(Context context) {
        super(context, 0, 0);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(true);
        setContentView(createContentView());
    }

    @Override
    public void onDestroy() {
        // Unbind after the superclass teardown; unbinder is null if createContentView() never ran, hence the
        // check.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** Builds the content view; the constructor sets it. */
    public View createContentView() {
        View view = createPopupById(R.layout.youtube_dialog);
        // Binding must follow inflation, because mClose and mRcView stay null until ButterKnife
        // finds them in the inflated view.
        unbinder = ButterKnife.bind(this, view);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        // With four columns, the five entries below fill one full row and leave a single item on
        // the second row.
        mRcView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuInfos = new ArrayList<>();
        menuInfos.add(new MenuInfo(getContext().getString(R.string.tuijian_fb), R.drawable.ic_fb));
        menuInfos.add(new MenuInfo(getContext().getString(R.string.tuijian_ins), R.drawable.ic_instagram));
        menuInfos.add(new MenuInfo(getContext().getString(R.string.tuijian_dai), R.drawable.ic_dailymotion));
        menuInfos.add(new MenuInfo(getContext().getString(R.string.tuijian_twitter), R.drawable.ic_twiiter));
        menuInfos.add(new MenuInfo(getContext().getString(R.string.tuijian_vimeo), R.drawable.ic_vimeo));
        adapter = new MenuAdapter(R.layout.adap_yt_menuinfo,menuInfos);
        mRcView.setAdapter(adapter);
        // The click listener receives the popup itself rather than the adapter, so it can reach
        // this dialog's public fields and methods.
        adapter.setOnItemClickListener(new SiteShortcutClickListener(this));
        return view;
    }

    @Override
    public Animator onCreateShowAnimator() {
        int duration = 100;
        // The content starts one full content height below its resting position and slides up to
        // zero offset. The height is read when the animator is created.
        return ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, getDisplayAnimateView().getHeight(), 0f)
                .setDuration(duration);
    }

    @Override
    public Animator onCreateDismissAnimator() {
        int duration = 100;
        // This reverses the show animation, moving the content from its resting position down by
        // its own height.
        return ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, 0, getDisplayAnimateView().getHeight())
                .setDuration(duration);
    }


    public void setOnLoadUrlListener(UrlLoadListener urlLoadListener) {
        this.urlLoadListener = urlLoadListener;
    }

    public void showPopup() {
        showPopupWindow();
    }

    /**
     * Single callback that takes a URL string; setOnLoadUrlListener stores it in the public
     * urlLoadListener field.
     */
    public interface UrlLoadListener {
        void loadUrl(String url);
    }

}
