/*
 * Shows one list of activities in a list view. The list travels in the fragment's arguments, so it
 * is still there when the system recreates the fragment. newInstance writes the list under
 * ACTIVITIES_LIST, and onCreateView reads it back for the adapter.
 */
package com.ixnoria.fitket.views.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.ActivitiesAdapter;
import com.ixnoria.fitket.databinding.ActivitiesFragmentBinding;
import com.ixnoria.fitket.models.response.ActivitiesList;

import java.util.ArrayList;

/**
 * One category page of the activities screen: lists that category's activities.
 */
public class ActivitiesCategoryFragment extends Fragment {

    /**
     * Use this rather than the constructor, because onCreateView reads the arguments and fails
     * when none were set.
     */
    public static ActivitiesCategoryFragment newInstance(ArrayList<ActivitiesList> activitiesLists) {
        ActivitiesCategoryFragment fragment = new ActivitiesCategoryFragment();
        Bundle args = new Bundle();
        // A category missing from the map arrives as null and shows an empty list.
        args.putSerializable("ACTIVITIES_LIST", activitiesLists != null ? activitiesLists : new ArrayList<ActivitiesList>());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivitiesFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.activities_fragment, container, false);
        // The unchecked cast holds because newInstance only ever stores an ArrayList under this
        // key.
        binding.listView.setAdapter(new ActivitiesAdapter(getContext(), (ArrayList<ActivitiesList>) getArguments().getSerializable("ACTIVITIES_LIST")));
        return binding.getRoot();
    }
}
