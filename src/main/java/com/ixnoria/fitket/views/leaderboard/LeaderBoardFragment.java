/*
 * Shows one page of the leaderboard pager as a vertical RecyclerView of rows. The rows arrive
 * through the arguments bundle filled by newInstance. onCreate reads them, and onCreateView hands
 * them to LeaderBoardAdapter. The context field is set by the constructor and set again in
 * onAttach.
 */
package com.ixnoria.fitket.views.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.LeaderBoardAdapter;

import java.util.ArrayList;

/**
 * Leader Board Fragment
 */

public class LeaderBoardFragment extends Fragment {
    private RecyclerView.LayoutManager recyclerViewLayoutManager;
    private LinearLayoutManager verticalLayout;
    private LeaderBoardAdapter leaderBoardAdapter;

    private ArrayList<Object> highestScoreWiseList;

    private Context context;
    /**
     * The framework uses this no-argument constructor when it re-creates the fragment; the context
     * then comes only from onAttach.
     */
    public LeaderBoardFragment() {
    }

    public LeaderBoardFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list comes back under the key newInstance used; the cast is unchecked.
        highestScoreWiseList = (ArrayList<Object>) getArguments().getSerializable("LEADERBOARD_HIGHSCOREWISE") ;

    }

    public static LeaderBoardFragment newInstance(Context context, ArrayList<Object> list) {
        Bundle arg = new Bundle();
        // Every page uses this same key; what differs is the list passed for each position.
        arg.putSerializable("LEADERBOARD_HIGHSCOREWISE", list);
        LeaderBoardFragment fragment = new LeaderBoardFragment(context);
        fragment.setArguments(arg);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.leaderboard_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // highestScoreWiseList is already set here because onCreate always runs before
        // onCreateView.
        leaderBoardAdapter = new LeaderBoardAdapter(context, highestScoreWiseList);

        verticalLayout = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.removeAllViews();
        recyclerView.setLayoutManager(verticalLayout);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(leaderBoardAdapter);



        return view;
    }


}
