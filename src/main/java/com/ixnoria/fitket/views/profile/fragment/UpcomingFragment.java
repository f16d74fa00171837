/*
 * Shows upcoming rewards read from the "upcomingArrayList" argument, listed vertically through
 * UpcomingRewardAdapter in the shared fragment_reward_this_week layout. The empty-state text is
 * replaced with a coming-soon message on every inflation. Only one of two views stays visible: the
 * recycler or the no_chores_linear panel.
 */
package com.ixnoria.fitket.views.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.profile.adapter.UpcomingRewardAdapter;

import java.util.ArrayList;

public class UpcomingFragment extends Fragment {

    private RecyclerView thisWeekRecycler;
    private LinearLayout noChoresLinear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments must be set before the fragment is shown. A missing key makes getSerializable
        // return null, which the branch below treats like an empty list.
        ArrayList upcomingArrayList = (ArrayList) getArguments().getSerializable("upcomingArrayList");
        View myView = inflater.inflate(R.layout.fragment_reward_this_week, container, false);
        thisWeekRecycler = myView.findViewById(R.id.this_week_recycler);
        noChoresLinear = myView.findViewById(R.id.no_chores_linear);
        TextView dont_have_reward_txt = myView.findViewById(R.id.dont_have_reward_txt);
        dont_have_reward_txt.setText("Something amazing is coming soon!! \n Get ready to grab it!");

        // The adapter receives the very list read from the arguments, so its rows follow that
        // list's order.
        if (upcomingArrayList != null && upcomingArrayList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            thisWeekRecycler.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            thisWeekRecycler.setLayoutManager(layoutManager);
            UpcomingRewardAdapter thisWeekRewardAdapter = new UpcomingRewardAdapter(getContext(), upcomingArrayList);
            thisWeekRecycler.setAdapter(thisWeekRewardAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            thisWeekRecycler.setVisibility(View.GONE);
        }
        return myView;
    }
}
