/*
 * Shows a list of past reward entries in the shared fragment_reward_this_week layout, or that
 * layout's empty-state panel when there is nothing to show. The creator must supply an ArrayList
 * under the "historyArrayList" argument key, and onCreateView hands it unchanged to
 * ThisWeekRewardAdapter.
 */
package com.ixnoria.fitket.views.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.profile.adapter.ThisWeekRewardAdapter;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {

    private RecyclerView thisWeekRecycler;
    private LinearLayout noChoresLinear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The list is read raw and cast to ArrayList, so the cast checks only the container class;
        // the element type is whatever ThisWeekRewardAdapter expects.
        ArrayList historyArrayList = (ArrayList) getArguments().getSerializable("historyArrayList");
        View myView = inflater.inflate(R.layout.fragment_reward_this_week, container, false);
        thisWeekRecycler = myView.findViewById(R.id.this_week_recycler);
        noChoresLinear = myView.findViewById(R.id.no_chores_linear);
        // A null list and an empty list both take the else branch, and the empty-state text keeps
        // its layout default because this fragment never sets it.
        if (historyArrayList != null && historyArrayList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            thisWeekRecycler.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            thisWeekRecycler.setLayoutManager(layoutManager);
            ThisWeekRewardAdapter thisWeekRewardAdapter = new ThisWeekRewardAdapter(getContext(), historyArrayList);
            thisWeekRecycler.setAdapter(thisWeekRewardAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            thisWeekRecycler.setVisibility(View.GONE);
        }
        return myView;
    }
}
