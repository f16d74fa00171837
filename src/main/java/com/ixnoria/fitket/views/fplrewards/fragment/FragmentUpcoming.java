/*
 * Shows the items passed in the "arrayList" argument as a vertical list through
 * UpcomingFPLAdapter, or shows the no_chores_linear placeholder instead when that list is missing
 * or empty. All the work happens once in onCreateView, and the fragment keeps no fields of its
 * own.
 */
package com.ixnoria.fitket.views.fplrewards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.fplrewards.adapter.UpcomingFPLAdapter;

import java.util.ArrayList;

public class FragmentUpcoming extends Fragment {

    public FragmentUpcoming() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The list arrives as a Serializable under the key "arrayList", so arguments must be set
        // before the fragment is shown; the raw ArrayList goes to the adapter with no element type
        // check.
        ArrayList challengeArrayList= (ArrayList) getArguments().getSerializable("arrayList");

        View root =inflater.inflate(R.layout.fragment_fragmentupcoming, container, false);
        RecyclerView recyclerView = (RecyclerView)root.findViewById(R.id.upcoming_recycler);
        LinearLayout no_chores_linear = (LinearLayout)root.findViewById(R.id.no_chores_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A null list and a list of size zero both take the else branch, so exactly one of the
        // placeholder and the RecyclerView is visible.
        if(challengeArrayList != null && challengeArrayList.size() > 0) {
            no_chores_linear.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new UpcomingFPLAdapter(getContext(),challengeArrayList));
        } else {
            no_chores_linear.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        return root;
    }

}
