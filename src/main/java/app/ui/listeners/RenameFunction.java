package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import app.functional.Transformer;

/**
 * Runs the rename as a transform step.
 */
public class RenameFunction implements Transformer {
    public final Xiazai_Frag frag;
    public final String url;
    public final VideoInfo info;

    public RenameFunction(Xiazai_Frag frag, String url, VideoInfo info) {
        this.frag = frag;
        this.url = url;
        this.info = info;
    }

    @Override
    public final Object apply(Object video) {
        // Returns "" on success, and null (which fails the stream) when the file cannot be moved;
        // on other failures it returns the input itself.
        try {
            // The input is cast to VideoInfo; any other type throws and takes the failure path.
            return this.frag.renameVideo(this.url, this.info, (VideoInfo) video);
        } catch (Throwable th) {
            th.printStackTrace();
            return video;
        }
    }
}
