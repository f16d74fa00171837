/*
 * Shows the completed chores handed in through the fragment arguments. When the
 * "completedArrayList" entry holds at least one item, a vertical list is built with
 * CompletedAdapter. That adapter receives both the list and the "listDataChildComplete" map. When
 * the entry is missing or empty, a placeholder layout is shown instead.
 */
package com.ixnoria.fitket.views.chorescompletefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.CompletedAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CompletedFragment extends Fragment {

    private RecyclerView completedRecycler;
    private LinearLayout noChoresLinear;
    private CompletedAdapter completedAdapter;
    private HashMap<String,ArrayList<HashMap<String, String>>> listDataChildComplete;
    private ArrayList<HashMap<String,String>> completedArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values come from getArguments(), so the fragment must be created with a bundle that
        // holds them as Serializable entries.
        completedArrayList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("completedArrayList");
        listDataChildComplete = (HashMap<String, ArrayList<HashMap<String, String>>>) getArguments().getSerializable("listDataChildComplete");
        View inflate = inflater.inflate(R.layout.fragment_completed, container, false);
        completedRecycler = inflate.findViewById(R.id.completed_recycler);
        noChoresLinear = inflate.findViewById(R.id.no_chores_linear);
        if (completedArrayList != null && completedArrayList.size() > 0){
            //show recycler with items
            noChoresLinear.setVisibility(View.GONE);
            completedRecycler.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mCompletedManager = new LinearLayoutManager(getContext());
            completedRecycler.setLayoutManager(mCompletedManager);
            // The map is passed to the adapter unchanged and is not checked for null here.
            completedAdapter = new CompletedAdapter(getContext(), completedArrayList, listDataChildComplete);
            completedRecycler.setAdapter(completedAdapter);
        } else {
            //show recycler with placeholder view
            noChoresLinear.setVisibility(View.VISIBLE);
            completedRecycler.setVisibility(View.GONE);
        }
        return inflate;
    }
}
