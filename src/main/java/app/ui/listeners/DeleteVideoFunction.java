/*
 * Map step that deletes one downloaded video through the fragment and turns the outcome into a
 * stream value.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import app.functional.Transformer;

public class DeleteVideoFunction implements Transformer {
    public final VideoInfo videoInfo;
    public final Xiazai_Frag xiazai_Frag;

    public DeleteVideoFunction(final Xiazai_Frag xiazai_Frag, final VideoInfo videoInfo) {
        this.xiazai_Frag = xiazai_Frag;
        this.videoInfo = videoInfo;
    }

    @Override
    public final Object apply(Object video) {
        try {
            this.xiazai_Frag.deleteVideo(this.videoInfo, (VideoInfo) video);
            return "";
        } catch (Throwable e) {
            e.printStackTrace();
            return video;
        }
    }
}
