/*
 * Binds each open tab to a card with its title, small icon and screenshot. A border is shown only
 * on the selected position. Taps on child view iq go through the base adapter's child-click
 * handling.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {


    /**
     * Read only while binding, so after changing it the affected rows must be rebound for the
     * border to move.
     */
    public int selectedPosition;


    public TabAdapter(int layoutResId, List<TabEntity> data) {
        super(layoutResId, null);
        // Makes the base adapter report taps on iq to its child-click listener.
        addChildClickViewIds(R.id.iq);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TabEntity item) {
        // A tab titled exactly about:blank shows the home_tab string instead.
        if (TextUtils.equals(item.getTitle(), "about:blank")) {
            holder.setText(R.id.r4, R.string.home_tab);
        } else {
            holder.setText(R.id.r4, item.getTitle());
        }

        // 小图标
        if (item.getIcon() == null) {
            // Tabs without an icon show drawable h7.
            holder.setImageResource(R.id.iy, R.drawable.h7);
        } else {
            holder.setImageBitmap(R.id.iy, item.getIcon());
        }

        AppUtils.checkBitmap(item.getBitmap());
        // 显示截屏
        holder.setImageBitmap(R.id.im, item.getBitmap());

        // 显示边框
        holder.setVisible(R.id.s3, holder.getAdapterPosition() == selectedPosition);
    }

    public interface TabListener {

    }

    /**
     * TabDragCallback checks only that this is non-null before it removes a swiped tab.
     */
    public TabListener listener;
}
