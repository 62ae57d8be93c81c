package support;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.cytato.hdvideodownloadermp4.download.VideoDownloadTask;

/**
 * Scan callback for a copied download; the task needs nothing back from the scan.
 */
public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoDownloadTask task;

    public MediaScanCallback(VideoDownloadTask task) {
        this.task = task;
    }

    /**
     * Called once per scanned path; the Uri is null if the scan failed.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
