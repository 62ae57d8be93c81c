/*
 * Binds a recommendation to a row with its name and an icon.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.TuijianInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<TuijianInfo, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, List<TuijianInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TuijianInfo item) {
        // Ad entries carry an icon URL that Glide loads; the rest use a drawable resource id from
        // getIcon.
        if (item.isAd()) {
            Glide.with(getContext()).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.iy));
        } else {
            holder.setImageResource(R.id.iy, item.getIcon());
        }
        holder.setText(R.id.r4, item.getName());
    }
}
