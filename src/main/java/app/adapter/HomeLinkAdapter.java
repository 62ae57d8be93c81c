/*
 * Binds a history entry to a row showing its title and URL, with view it hidden. The image is a
 * thumbnail when ThumbnailLookup finds one for the entry's URL. Otherwise it is a built-in icon
 * chosen by the URL's site domain, or nothing for unknown sites.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import util.UrlUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;
import thumbnail.ThumbnailLookup;

public class HomeLinkAdapter extends BaseQuickAdapter<HistoryEneity, BaseViewHolder> {
    public HomeLinkAdapter(int layoutResId, List<HistoryEneity> data) {
        super(layoutResId, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HistoryEneity item) {
        holder.setText(R.id.r4, item.getTitle());
        holder.setText(R.id.rq, item.getUrl());
        holder.setVisible(R.id.it, false);

        // Looked up by the entry's URL on every bind.
        String thumbnailUrl = ThumbnailLookup.find(getContext(), item.getUrl());
        ImageView iv = holder.getView(R.id.iy);

        // isEmpty treats both null and "" as no thumbnail.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            // Drawable h_ replaces the thumbnail if Glide fails to load it.
            Glide.with(getContext()).load(thumbnailUrl).error(R.drawable.h_).into(iv);
        } else {
            // 设置默认图片
            String domain = UrlUtils.domain(item.getUrl());
            // When no domain can be taken from the URL, the image view is left as it was.
            if (domain == null) {
                return;
            }
            // Matching is exact on the site domain, so a host such as "m.facebook.com" matches
            // as "facebook.com".
            switch (domain) {
                case "facebook.com":
                    iv.setImageResource(R.drawable.ic_fb);
                    break;
                case "instagram.com":
                    iv.setImageResource(R.drawable.ic_instagram);
                    break;
                case "tumblr.com":
                    iv.setImageResource(R.drawable.ic_tumblr);
                    break;
                case "vimeo.com":
                    iv.setImageResource(R.drawable.ic_vimeo);
                    break;
                case "twitter.com":
                    iv.setImageResource(R.drawable.ic_twiiter);
                    break;
                case "twitch.tv":
                    iv.setImageResource(R.drawable.hh);
                    break;
                case "dailymotion.com":
                    iv.setImageResource(R.drawable.ic_dailymotion);
                    break;
                case "youtube.com":
                    iv.setImageResource(R.drawable.k1);
                    break;
                // Unlisted domains also leave the image view untouched.
                default:
                    break;
            }
        }
    }
}
