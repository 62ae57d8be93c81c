/*
 * Dialog that lists a page's videos in a three-column grid, lets the user pick one, shows its size
 * and file name, and queues the pick for download. setData resets the selection,
 * VideoItemClickListener changes it, and DownloadSelectedClickListener passes the checked video to
 * startDownload. startDownload enqueues it through the main activity's download service and closes
 * the dialog. The videos field is read by those listeners, so setData must run before any click.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.cytato.hdvideodownloadermp4.ui.TabFragment;

import java.util.List;

import app.adapter.VideoSelectAdapter;
import util.FileSizeFormat;
import util.ToastHelper;

public class DownloadListDialog extends Dialog {
    public ImageView closeButton;
    public LinearLayout downloadButton;
    public LinearLayout optionsLayout;
    public ImageView clearButton;
    public RecyclerView videoList;
    public VideoSelectAdapter adapter;
    public EditText fileNameInput;
    public TextView sizeText;
    /**
     * startDownload casts this to TabFragment.DownloadSelection, so any other implementation fails
     * there with a ClassCastException.
     */
    public SelectionListener listener;
    /**
     * Null until setData runs; updateFileName and the click listeners read it without a null
     * check.
     */
    public List<VideoInfo> videos;

    public DownloadListDialog(Context context) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(true);
        setContentView(R.layout.down_list_dialog);
        closeButton = findViewById(R.id.iv_close);
        downloadButton = findViewById(R.id.jz);
        optionsLayout = findViewById(R.id.k0);
        clearButton = findViewById(R.id.iy);
        videoList = findViewById(R.id.n7);
        fileNameInput = findViewById(R.id.r4);
        sizeText = findViewById(R.id.rh);
        videoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts with no data; rows arrive through setData.
        adapter = new VideoSelectAdapter(R.layout.adap_videoinfo, null);
        videoList.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoItemClickListener(this));
        downloadButton.setOnClickListener(new DownloadSelectedClickListener(this));
        closeButton.setOnClickListener(new DismissClickListener(this));
    }

    public interface SelectionListener {
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows one page's videos with the first one picked, its size and its name.
     */
    public void setData(List<VideoInfo> videos) {
        this.videos = videos;
        // Clearing every flag first leaves exactly one video, the first, checked when the list is
        // non-empty.
        for (VideoInfo v : videos) {
            v.setChecked(false);
        }
        if (!videos.isEmpty()) {
            videos.get(0).setChecked(true);
        }
        adapter.setList(videos);
        // The size label shows only for a positive size of the first video; an empty list or a
        // zero size hides it.
        if (!videos.isEmpty() && videos.get(0).getSize() > 0) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(FileSizeFormat.format(videos.get(0).getSize(), true));
        } else {
            sizeText.setVisibility(View.GONE);
        }
        updateFileName(false);
    }

    /**
     * With editable true, the field shows the bare file name and is enabled, focused and fully
     * selected, and the keyboard opens. With false, it shows the name plus extension (clip and mp4
     * give clip.mp4) and is disabled. If no video is checked, the text stays as it was.
     */
    public final void updateFileName(boolean editable) {
        if (editable) {
            for (VideoInfo v : this.videos) {
                if (v.isChecked()) {
                    this.fileNameInput.setText(v.getFileName());
                    break;
                }
            }
            this.fileNameInput.setEnabled(true);
            this.fileNameInput.requestFocus();
            this.fileNameInput.selectAll();
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(this.fileNameInput, 0);
            return;
        }
        for (VideoInfo v : this.videos) {
            if (v.isChecked()) {
                this.fileNameInput.setText(v.getFileName() + "." + v.getType());
                break;
            }
        }
        this.fileNameInput.setEnabled(false);
        // The keyboard is requested and then hidden for the same field's window, so the disabled
        // field ends with no keyboard shown.
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(this.fileNameInput, 0);
        inputManager.hideSoftInputFromWindow(fileNameInput.getWindowToken(), 0);
    }

    public final void startDownload(VideoInfo video) {
        // With no listener set, nothing is queued and the dialog just closes.
        if (this.listener != null) {
            try {
                ((Act_Main) ((TabFragment.DownloadSelection) this.listener).tabFragment.requireActivity()).downloadService.enqueue(video);
                ToastHelper.show(Base_App.getInstance().getString(R.string.download_strat));
            } catch (RemoteException e) {
                // Nothing was queued: no toast or fly animation, and the dialog closes.
                e.printStackTrace();
                dismiss();
                return;
            }
            ((TabFragment.DownloadSelection) this.listener).tabFragment.startFlyAnimation();
        }
        // Reached after a successful enqueue and fly animation, or when no listener is set.
        dismiss();
    }
}
