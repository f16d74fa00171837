/*
 * Lists this week's rewards from an ArrayList passed under the "thisWeekArrayList" argument key,
 * using ThisWeekRewardAdapter inside the shared fragment_reward_this_week layout. When the list is
 * null or empty, it shows the no_chores_linear panel with a coming-soon message instead.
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
import com.ixnoria.fitket.views.profile.adapter.ThisWeekRewardAdapter;

import java.util.ArrayList;

public class RewardThisWeekFragment extends Fragment {

    private RecyclerView thisWeekRecycler;
    private LinearLayout noChoresLinear;
    /**
     * Found in the inflated view and given the coming-soon text on every onCreateView.
     */
    private TextView dontHaveRewardTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ArrayList thisWeekArrayList = (ArrayList) getArguments().getSerializable("thisWeekArrayList");
        View myView = inflater.inflate(R.layout.fragment_reward_this_week, container, false);
        thisWeekRecycler = myView.findViewById(R.id.this_week_recycler);
        dontHaveRewardTxt = myView.findViewById(R.id.dont_have_reward_txt);
        noChoresLinear = myView.findViewById(R.id.no_chores_linear);
        // The \n in the text splits the message onto two lines in the TextView.
        dontHaveRewardTxt.setText("Something amazing is coming soon!! \n Get ready to grab it!");
        // Exactly one of the two views is visible afterwards, and the layout manager and adapter
        // are attached only when there is at least one entry.
        if (thisWeekArrayList != null && thisWeekArrayList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            thisWeekRecycler.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            thisWeekRecycler.setLayoutManager(layoutManager);
            ThisWeekRewardAdapter thisWeekRewardAdapter = new ThisWeekRewardAdapter(getContext(), thisWeekArrayList);
            thisWeekRecycler.setAdapter(thisWeekRewardAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            thisWeekRecycler.setVisibility(View.GONE);
        }
        return myView;
    }
}
