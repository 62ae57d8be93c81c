/*
 * Fills each collection row with an entry's title and URL, then picks its icon. A thumbnail found
 * for the URL is loaded through Glide, with an error drawable if loading fails. Otherwise a fixed
 * drawable is chosen by the URL's host, and an unmatched host leaves the icon empty. Taps on the
 * R.id.it child view reach the base adapter's child-click listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import thumbnail.ThumbnailLookup;
import util.UrlUtils;

public class CollectionAdapter extends BaseQuickAdapter<CollEntity, BaseViewHolder> {

    /**
     * The base adapter is given no list here, so rows appear only after items are supplied to it
     * later.
     */
    public CollectionAdapter(int layoutResId, List data) {
        super(layoutResId, null);
        addChildClickViewIds(R.id.it);
    }

    @Override
    public void convert(BaseViewHolder helper, CollEntity item) {
        helper.setText(R.id.r4, item.getTitle());
        helper.setText(R.id.rq, item.getUrl());
        // TextUtils.isEmpty below treats both a null and an empty result as no thumbnail, which
        // sends the row to the host fallback.
        String thumbnail = ThumbnailLookup.getThumbnail(getContext(), item.getUrl());
        ImageView iconIv = helper.getView(R.id.iy);
        // With no thumbnail, an unknown or null host leaves the ImageView empty, as in a new row,
        // so a recycled row does not keep the icon of the row it showed before.
        iconIv.setImageDrawable(null);
        if (TextUtils.isEmpty(thumbnail)) {
            String host = UrlUtils.getHost(item.getUrl());
            // The null check is needed because switching on a null String throws
            // NullPointerException. Matching is then exact against the string getHost returns.
            if (host != null) {
                switch (host) {
                    case "youtube.com":
                        iconIv.setImageResource(R.drawable.k1);
                        break;
                    case "facebook.com":
                        iconIv.setImageResource(R.drawable.ic_fb);
                        break;
                    case "twitter.com":
                        iconIv.setImageResource(R.drawable.ic_twiiter);
                        break;
                    case "instagram.com":
                        iconIv.setImageResource(R.drawable.ic_instagram);
                        break;
                    case "dailymotion.com":
                        iconIv.setImageResource(R.drawable.ic_dailymotion);
                        break;
                    case "tumblr.com":
                        iconIv.setImageResource(R.drawable.ic_tumblr);
                        break;
                    case "twitch.tv":
                        iconIv.setImageResource(R.drawable.hh);
                        break;
                    case "vimeo.com":
                        iconIv.setImageResource(R.drawable.ic_vimeo);
                        break;
                }
            }
        } else {
            Glide.with(getContext()).load(thumbnail).error(R.drawable.h_).into(iconIv);
        }
    }
}
