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
    public void convert(@NonNull BaseViewHolder holder, TuijianInfo o) {
        // Ad entries load a remote icon by URL; others use a local resource id.
        if (o.isAd()) {
            Glide.with(getContext()).load(o.getIconUrl()).into((ImageView) holder.getView(R.id.iy));
        } else {
            holder.setImageResource(R.id.iy, o.getIcon());
        }
        holder.setText(R.id.r4, o.getName());
    }
}
