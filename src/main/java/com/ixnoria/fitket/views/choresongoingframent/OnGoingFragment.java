/*
 * Lists the ongoing chores. onCreateView pulls the chore list and a string-keyed map of child rows
 * from the fragment arguments, then inflates the ongoing layout. If the list has entries, both are
 * bound to OnGoingAdapter in a vertical RecyclerView and the bottom instruction bar is shown. If
 * the list is null or empty, the empty-state panel is shown and the list and bar are hidden. The
 * arguments must be set under "onGoingArrayList" and "listDataChild" before the view is created.
 */
package com.ixnoria.fitket.views.choresongoingframent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.OnGoingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class OnGoingFragment extends Fragment {

    private ArrayList<HashMap<String, String>> onGoingArrayList;
    private RecyclerView onGoingRecycler;
    private OnGoingAdapter onGoingAdapter;
    private LinearLayout noChoresLinear, bottom;
    private TextView intructionTxt;
    /**
     * Child rows grouped under string keys, handed to the adapter together with the parent list.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChild;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onGoingArrayList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("onGoingArrayList");
        listDataChild = (HashMap<String, ArrayList<HashMap<String, String>>>) getArguments().getSerializable("listDataChild");
        View v = inflater.inflate(R.layout.fragment_ongoing, container, false);
        onGoingRecycler = v.findViewById(R.id.ongoing_recycler);
        intructionTxt = v.findViewById(R.id.intruction_txt);
        bottom = v.findViewById(R.id.bottom);
        noChoresLinear = v.findViewById(R.id.no_chores_linear);
        // A TextView only runs a marquee scroll while it is selected, so focusing and selecting it
        // starts the scroll if the layout enables one.
        intructionTxt.requestFocus();
        intructionTxt.setSelected(true);

        if (onGoingArrayList != null && onGoingArrayList.size() > 0) {
            bottom.setVisibility(View.VISIBLE);
            noChoresLinear.setVisibility(View.GONE);
            onGoingRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            onGoingRecycler.setLayoutManager(linearLayoutManager);
            onGoingAdapter = new OnGoingAdapter(getContext(), onGoingArrayList, listDataChild);
            onGoingRecycler.setAdapter(onGoingAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            onGoingRecycler.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            // The adapter field belongs to the fragment instance and outlives its views. An
            // adapter from an earlier view of the same instance is therefore emptied and refreshed
            // here when the list has become empty.
            if (onGoingAdapter != null) {
                onGoingAdapter.removeItems();
                onGoingAdapter.notifyDataSetChanged();
            }
        }

        return v;
    }

}
