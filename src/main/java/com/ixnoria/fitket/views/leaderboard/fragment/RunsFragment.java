/*
 * Shows the runs tab of the my-team leaderboard. It reads the shared my-team response and its
 * "Total run" label from the arguments and binds the runs-wise list to a vertical recycler when
 * that list has entries. The sibling karma tab receives the same response but reads a different
 * list from it.
 */
package com.ixnoria.fitket.views.leaderboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.LeaderboardMyTeamAdapter;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;

public class RunsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // This is null when the pager had no response, because the pager then attaches an empty
        // bundle.
        LeaderboardMyTeamResponse resultList = (LeaderboardMyTeamResponse) getArguments().getSerializable("rewardsList");
        String mSortType= (String) getArguments().getString("type");

        View rootView = inflater.inflate(R.layout.run_fragment, container, false);
        RecyclerView upcomingRecyclerView = rootView.findViewById(R.id.upcoming_recycler);
        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // Gated on the runs-wise list only; if it is null or empty the recycler gets no adapter
        // and shows nothing.
        if (resultList !=null && resultList.getRunsWise() != null && resultList.getRunsWise().size() > 0) {
            LeaderboardMyTeamAdapter upcoming = new LeaderboardMyTeamAdapter(getActivity(), resultList,mSortType);
            upcomingRecyclerView.setAdapter(upcoming);
        }
            return rootView;
        }
    }
