/*
 * Binds a search entity to a row that shows only its title.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {
    public SearchAdapter(int layoutResId, List<SearchEntity> data) {
        super(layoutResId, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchEntity item) {
        holder.setText(R.id.r4,item.getTitle());
    }
}
