/*
 * Shows marathon options as selectable cards, each described by a map with "text", "value" and
 * "select" keys. Binding colours a card by its "select" flag and labels it from the raceType
 * preference. Clicking a card stores its "value" in Config.marathonSelectType, rewrites the flags
 * so that only that card is selected, and redraws the list. The list passed in is changed in
 * place, so the caller's list shows the selection.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.utils.Config;

import java.util.ArrayList;
import java.util.HashMap;

public class MarathonJoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, String>> arrayList;

    public MarathonJoinAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView kmMarathonTxt, walkRunTxt;
        private CardView joinCardView;

        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            kmMarathonTxt = itemView.findViewById(R.id.km_marathon_txt);
            joinCardView = itemView.findViewById(R.id.join_card_view);
            walkRunTxt = itemView.findViewById(R.id.walk_run_txt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marathon_list_item, parent, false);
        return new LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LandingMenuViewHolder mHolder = (LandingMenuViewHolder) holder;
        mHolder.kmMarathonTxt.setText(arrayList.get(position).get("text"));

        // The preference is read on every bind. An empty value leaves the label as it was, so a
        // recycled holder keeps whatever it showed before.
        String raceType = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getString("raceType", "");
        if (!raceType.equalsIgnoreCase("")) {
            if (raceType.equalsIgnoreCase("Steps")) {
                mHolder.walkRunTxt.setText("Steps");
            } else {
                mHolder.walkRunTxt.setText("Walk/Run");
            }
        }

        // Every map must hold a "select" entry, because equalsIgnoreCase is called on it directly.
        if (arrayList.get(position).get("select").equalsIgnoreCase("yes")) {
            mHolder.joinCardView.setCardBackgroundColor(context.getResources().getColor(R.color.marathon_select_clor));
        } else {
            mHolder.joinCardView.setCardBackgroundColor(context.getResources().getColor(R.color.marathon_unselect_clor));
        }

        mHolder.joinCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; notifyDataSetChanged below rebinds
                // every row, so each listener is replaced after a click.
                Config.marathonSelectType = arrayList.get(position).get("value");
                ArrayList<HashMap<String, String>> selectList = new ArrayList<>();
                // New maps are built so that only the clicked index gets "yes"; with three options
                // and a click on index 1, the flags become no, yes, no. Any key other than text
                // and value is dropped from the maps.
                for (int i = 0; i < arrayList.size(); i++) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    if (position == i) {
                        hashMap.put("text", arrayList.get(i).get("text"));
                        hashMap.put("value", arrayList.get(i).get("value"));
                        hashMap.put("select", "yes");
                    } else {
                        hashMap.put("text", arrayList.get(i).get("text"));
                        hashMap.put("value", arrayList.get(i).get("value"));
                        hashMap.put("select", "no");
                    }
                    selectList.add(hashMap);
                }
                // Clearing and refilling keeps the same list object, which is the caller's list
                // and the one getItemCount reads.
                arrayList.clear();
                arrayList.addAll(selectList);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
