/*
 * Bottom sheet that lists found videos and queues the checked ones for download. The constructor
 * inflates and binds the layout through createContentView(), and setData() then flattens a map of
 * video lists into the adapter. confirmDownload() either dispatches at once or asks for storage
 * permission first. dispatchSelected() keeps the checked items, hands them to the activity's
 * download service and starts the fragment's fly animation. Without a listener set through
 * setListener(), dispatching queues nothing and only closes the popup.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.DownloadStartClickListener;
import app.ui.PermissionDialogClickListener;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.cytato.hdvideodownloadermp4.ui.TabFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.FoundVideoAdapter;

import razerdp.basepopup.BasePopupWindow;

public class DownloadList_Dialog2 extends BasePopupWindow {

    @BindView(R.id.jz)
    public LinearLayout mDownloadBt;
    @BindView(R.id.na)
    public RecyclerView mList;
    public Unbinder unbinder;
    public FoundVideoAdapter adapter;

    public DownloadList_Dialog2(Context context) {
        super(context, 0, 0);

        // Anchored at the bottom, and a touch outside closes it.
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(true);
        setContentView(createContentView());
    }

    @Override
    public Animator onCreateDismissAnimator() {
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
        // Skipped when createContentView() never ran, since only createContentView() sets unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** Builds the content view; the constructor sets it. */
    public View createContentView() {
        View view = createPopupById(R.layout.down_list_dialog2);
        unbinder = ButterKnife.bind(this, view);
        // The adapter is created before any videos exist; setData() supplies the list later.
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FoundVideoAdapter(R.layout.adap_videoinfo2, null);
        mList.setAdapter(adapter);
        mDownloadBt.setOnClickListener(new DownloadStartClickListener(this));

        return view;
    }
    /**
     * Keeps only checked items, in their original order; for example, three items with the second
     * and third checked queue a two-item list. An empty selection is still passed to
     * addDownloads().
     */
    public final void dispatchSelected(List<VideoInfo> datas) {

        if (listener != null) {
            ArrayList<VideoInfo> selected = new ArrayList<>();
            for (VideoInfo data : datas) {
                if (data.isChecked()) {
                    selected.add(data);
                }
            }
            // the listener is always the selection handler of TabFragment
            TabFragment fragment = ((TabFragment.DownloadSelection) listener).tabFragment;
            // On a RemoteException nothing was queued: the popup closes with no fly animation.
            try {
                ((Act_Main) fragment.requireActivity()).downloadService.addDownloads(selected);
            } catch (RemoteException e) {
                e.printStackTrace();
                dismiss();
                return;
            }
            // Reached only when addDownloads() returned without throwing.
            fragment.startFlyAnimation();
        }
        // Closes the popup on both the no-listener path and the success path.
        dismiss();
    }
    public List<VideoInfo> videoList;

    /**
     * hasExternalStorage is unboxed, so it must not be null. With access, the selection is
     * dispatched at once; otherwise the same datas go to the permission dialog's OK handler.
     */
    public void confirmDownload(List<VideoInfo> datas, Boolean hasExternalStorage) {
        if (hasExternalStorage) {
            dispatchSelected(datas);
        }else {
            // The permission prompt appears only while the popup is showing; otherwise nothing happens and the
            // popup stays open.
            if( isShowing()){
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.permiss_title)
                            .setMessage(R.string.permiss_message)
                            .setPositiveButton(R.string.ok, new PermissionDialogClickListener(this, datas))
                            .setNegativeButton(R.string.cancel, null).create().show();
            }
        }
    }
    public interface SelectionListener {
    }

    /**
     * Stays null until setListener(); dispatchSelected() casts it to
     * TabFragment.DownloadSelection, so any other implementation fails that cast.
     */
    public SelectionListener listener;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** Lists the videos of every page found. */
    public void setData(Map<String, List<VideoInfo>> map) {
        // A fresh list replaces videoList on every call, so earlier results are dropped. Lists are
        // joined in the map's own iteration order; for example, values of sizes 2 and 3 give five
        // rows, and an empty map gives none.
        videoList = new ArrayList<>();
        for (List<VideoInfo> videos : map.values()) {
            videoList.addAll(videos);
        }
        adapter.setList(videoList);
    }

    public void showPopup() {
        showPopupWindow();
    }

}
