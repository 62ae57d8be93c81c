/*
 * Shows history as one list that mixes date header rows and entry rows, with the layout chosen
 * from each item's type. A header turns its entry's timestamp into a day label. An entry row shows
 * title and URL and picks its icon exactly as the collection list does. Header date patterns
 * depend on whether the default locale language is Chinese. FileSizeFormat.isWithin decides
 * between the today label, a pattern without year and one with year.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import thumbnail.ThumbnailLookup;
import util.FileSizeFormat;
import util.UrlUtils;

public class HistoryAdapter extends BaseMultiItemQuickAdapter<HistoryEneity, BaseViewHolder> {
    public HistoryAdapter(List data) {
        super(data);
        // view type 0: date header, any other type: history entry
        addItemType(0, R.layout.adap_his);
        addItemType(1, R.layout.adap_coll_list);
        addChildClickViewIds(R.id.it);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HistoryEneity historyEneity) {
        // BaseMultiItemQuickAdapter takes the view type from the item's own type, so the entity
        // decides whether it binds as a header or an entry. That type must match one registered in
        // the constructor.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // The time is used as milliseconds since the epoch, since it is passed straight to
                // new Date below.
                long date = historyEneity.getTime();
                String title;
                Context context = getContext();
                if (TextUtils.equals(Locale.getDefault().getLanguage(), "zh")) {
                    // The first isWithin check wins: when it holds, the today string is shown and
                    // no pattern is built. Only otherwise does the second check choose between a
                    // pattern without year and one with year.
                    if (FileSizeFormat.isWithin(date, 2)) {
                        title = context.getString(R.string.today);
                    } else {
                        SimpleDateFormat simpleDateFormat;
                        if (FileSizeFormat.isWithin(date, 0)) {
                            // In the Chinese patterns MM and dd are always two digits, so
                            // single-digit months and days gain a leading zero, and each field is
                            // followed by its Chinese unit character.
                            simpleDateFormat = new SimpleDateFormat("MM" + "月" + "dd" + "日");
                        } else {
                            simpleDateFormat = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日");
                        }
                        title = simpleDateFormat.format(new Date(date));
                    }
                } else {
                    if (FileSizeFormat.isWithin(date, 2)) {
                        title = context.getString(R.string.today);
                    } else {
                        SimpleDateFormat simpleDateFormat;
                        if (FileSizeFormat.isWithin(date, 0)) {
                            // MMM gives the month's short name and d is not zero-padded. No Locale
                            // is passed, so the month name follows the device's default locale.
                            simpleDateFormat = new SimpleDateFormat("MMM d");
                        } else {
                            simpleDateFormat = new SimpleDateFormat("MMM d, yyyy");
                        }
                        title = simpleDateFormat.format(new Date(date));
                    }

                }


                baseViewHolder.setText(R.id.r4, title);
                break;
            // Any type other than 0 is bound as an entry, including 1, the only other type
            // registered.
            default:
                baseViewHolder.setText(R.id.r4, historyEneity.getTitle());
                baseViewHolder.setText(R.id.rq, historyEneity.getUrl());
                // Same icon choice as the collection list: a stored thumbnail first, then an exact
                // host match, otherwise the view is left empty.
                String thumbnail = ThumbnailLookup.getThumbnail(getContext(), historyEneity.getUrl());
                ImageView iconIv = baseViewHolder.getView(R.id.iy);
                iconIv.setImageDrawable(null);
                if (TextUtils.isEmpty(thumbnail)) {
                    String host = UrlUtils.getHost(historyEneity.getUrl());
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
                break;
        }
    }
}
