/*
 * Gives the progress pager one fragment per category title and builds each one from the map entry
 * at the same position. The page count and titles come from the category list, so the map needs a
 * key for every index from 0 to size minus one.
 */
package com.ixnoria.fitket.views.userprogress;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;

public class UserProgressFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<String> categories;
    private HashMap<Integer,Object> userProgressData;


    public UserProgressFragmentPagerAdapter(FragmentManager fm, Context context, List<String> categories, HashMap<Integer,Object> userProgressData) {
        super(fm);
        this.context=context;
        this.categories=categories;
        this.userProgressData = userProgressData;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A missing key passes null, which gives a page with no statistics filled in.
        return UserProgressFragment.newInstance(userProgressData.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position);
    }
}
