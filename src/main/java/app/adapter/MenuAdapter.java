/*
 * Binds a menu entry to a row with its icon, its name and a text color.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.MenuInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuInfo, BaseViewHolder> {
    public MenuAdapter(int layoutResId, List<MenuInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MenuInfo item) {
        holder.getAdapterPosition();
        holder.setImageResource(R.id.iy, item.getIconId());
        holder.setText(R.id.r4, item.getName());
        // A color of 0 means unset and falls back to black_100, so a fully transparent color (also
        // 0) can't be chosen.
        if (item.getTextColor() != 0) {
            holder.setTextColor(R.id.r4, item.getTextColor());
        } else {
            holder.setTextColor(R.id.r4, ContextCompat.getColor(getContext(), R.color.black_100));
        }
    }
}
