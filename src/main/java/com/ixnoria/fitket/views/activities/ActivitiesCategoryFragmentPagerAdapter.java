/*
 * Supplies one ActivitiesCategoryFragment page per category, in the order of the categories list.
 * Each page gets the activity list stored under that category's int key in the grouped map, and
 * tab titles come from each category's string value. A key that is missing from the map passes
 * null to the fragment.
 */
package com.ixnoria.fitket.views.activities;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixnoria.fitket.models.response.ActivitiesList;
import com.ixnoria.fitket.models.response.Catagory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivitiesCategoryFragmentPagerAdapter extends FragmentPagerAdapter {


    private Context context;
    private List<Catagory> categories;
    private HashMap<Integer, ArrayList<ActivitiesList>> activitiesHashMap;

    public ActivitiesCategoryFragmentPagerAdapter(FragmentManager fragmentManager, Context context, List<Catagory> categories, HashMap<Integer, ArrayList<ActivitiesList>> activitiesHashMap) {
        super(fragmentManager);
        this.context = context;
        this.categories = categories;
        this.activitiesHashMap = activitiesHashMap;
    }

    @Override
    public int getCount() {
        // The page count follows the categories list, so that list must not change without
        // notifying the adapter.
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Looks up by the category's int key rather than by position, so pages line up with the
        // map built in getCategorizedActivities.
        return ActivitiesCategoryFragment.newInstance(activitiesHashMap.get(categories.get(position).getIntkey()));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getStrValue();
    }
}
