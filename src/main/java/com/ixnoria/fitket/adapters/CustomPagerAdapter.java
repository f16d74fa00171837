/*
 * Supplies ViewPager pages, one per string in the list, each an inflated pager_item whose
 * ImageView Glide loads from that string. instantiateItem adds the page to the container and
 * returns the view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem can remove the key object directly.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {
    Context context;

    List<String> pager;

    public CustomPagerAdapter(Context context, List<String> pager) {
        this.context = context;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View myImageLayout = LayoutInflater.from(context).inflate(R.layout.pager_item, container, false);
        ImageView myImage = (ImageView) myImageLayout.findViewById(R.id.image);
        Glide.with(context).load(pager.get(position)).into(myImage);
        container.addView(myImageLayout);
        return myImageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited default reports every page as unchanged, so notifyDataSetChanged does not
        // rebuild pages already created.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
