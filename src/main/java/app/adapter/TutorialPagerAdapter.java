/*
 * Supplies one tutorial page per list item to a ViewPager. Each position gets a freshly inflated
 * view showing the item's name and icon, and that view is removed when the pager drops the page.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.JiaochengInfo;

import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    public final List<JiaochengInfo> items;
    public final Context context;

    public TutorialPagerAdapter(Context context, List<JiaochengInfo> items) {
        this.context= context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added by hand, because the pager expects
        // instantiateItem to attach the page to the container itself.
        View view = View.inflate(context, R.layout.adap_jiaochengpager, null);
        TextView title = view.findViewById(R.id.r4);
        title.setText(items.get(position).getName());
        ImageView icon = view.findViewById(R.id.iy);
        icon.setImageResource(items.get(position).getIconRes());
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
