package com.ixnoria.fitket.views.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.ActivitiesAdapter;
import com.ixnoria.fitket.databinding.ActivitiesFragmentBinding;
import com.ixnoria.fitket.models.response.ActivitiesList;

import java.util.ArrayList;

/**
 * One category page of the activities screen: lists that category's activities.
 */
public class ActivitiesCategoryFragment extends Fragment {

    public static ActivitiesCategoryFragment newInstance(ArrayList<ActivitiesList> activitiesLists) {
        ActivitiesCategoryFragment fragment = new ActivitiesCategoryFragment();
        Bundle args = new Bundle();
        // A category missing from the map arrives as null and shows an empty list.
        args.putSerializable("ACTIVITIES_LIST", activitiesLists != null ? activitiesLists : new ArrayList<ActivitiesList>());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivitiesFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.activities_fragment, container, false);
        final ActivitiesAdapter adapter = new ActivitiesAdapter(getContext(), (ArrayList<ActivitiesList>) getArguments().getSerializable("ACTIVITIES_LIST"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // ActivitiesAdapter is a list adapter that builds a new row for every position, so each
        // position gets its own view type and its row is taken from the adapter as is.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
                View row = adapter.getView(position, null, parent);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return adapter.getCount();
            }
        });
        return binding.getRoot();
    }
}
