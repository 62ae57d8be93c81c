/*
 * Supplies a ViewPager with fragments from a shared list, by index.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * Read live by getCount and getItem, so callers change this list and then call
     * notifyDataSetChanged.
     */
    public List<Fragment> fragments;

    public FragmentTabAdapter(androidx.fragment.app.FragmentManager supportFragmentManager,
                              List<Fragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }

    /**
     * Does not call super, so a fragment paged out of range is not detached and keeps its view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every existing page counts as changed, so all pages are rebuilt on each
        // notifyDataSetChanged.
        return POSITION_NONE;// POSITION_NONE，重写此方法避免调用notifyDataSetChanged()时item位置不更新
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
