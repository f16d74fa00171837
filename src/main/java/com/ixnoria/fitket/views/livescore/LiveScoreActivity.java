package com.ixnoria.fitket.views.livescore;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists live-score rows built from the bundled feedlist.json asset. Each row holds a
 * horizontal strip of ball outcomes.
 */
public class LiveScoreActivity extends CommonMobileActivity {

    GridView livelist;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    LinearLayoutManager HorizontalLayout ;
    Adapter adapter;
    ArrayList<String> source;

    ArrayList<HashMap<String,String>>livescore_list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_score);
        ImageView back=(ImageView)findViewById(R.id.imageback);
        livelist=(GridView) findViewById(R.id.livelist);

        try {
            // Malformed JSON or a missing "id" throws JSONException, which skips setAdapter below,
            // so the grid stays empty. Entries parsed before the failure stay in livescore_list
            // but are not shown.
            JSONArray array=new JSONArray(loadJSONFromAssets());
            Log.e("array", String.valueOf(array));
            for (int i=0;i<array.length();i++){
                JSONObject jsonObject=array.getJSONObject(i);
                HashMap<String,String>map = new HashMap<>();

                // Only the "id" of each feed entry is kept. getString also turns a numeric id into
                // text.
                map.put("id",jsonObject.getString("id"));
                livescore_list.add(map);
            }

            livelist.setAdapter(new LiveScoreAdapter(LiveScoreActivity.this,livescore_list));
            livelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }
    /**
     * Reads the whole asset as UTF-8 text. Returns null if the file cannot be opened or read.
     */
    public String loadJSONFromAssets() {
        Log.e("log","data");
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("feedlist.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }
    public class LiveScoreAdapter extends BaseAdapter {

        Context context;
        ArrayList<HashMap<String,String>>score_list = new ArrayList<>();

        public LiveScoreAdapter(Context context, ArrayList<HashMap<String,String>>score_list) {
            this.context = context;
            this.score_list = score_list;
        }

        @Override
        public int getCount() {
            return score_list.size();

        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the row map. Callers that need the data must index
            // score_list.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }



        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call, and the activity-wide recyclerView field is
            // pointed at it before recyclerview() wires it up. That method therefore always acts
            // on the row just built.
            view= LayoutInflater.from(context).inflate(R.layout.livescore_adapter,null,false);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            recyclerview();
            return view;
        }
    }
    /**
     * Every row gets a fresh source list and Adapter, so all rows show the same outcomes. The
     * horizontal manager set last replaces the vertical one, since 0 is
     * LinearLayoutManager.HORIZONTAL.
     */
    public void recyclerview(){

        // Assign LinearLayoutManager to new Layout Manager.
        RecyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());

        // Setting up layout manager to RecyclerView.
        recyclerView.setLayoutManager(RecyclerViewLayoutManager);



        // Adding items to RecyclerView array list.
        AddItemsToRecyclerViewArrayList();

        // Creating adapter object.
        adapter = new Adapter(source);

        // Creating Horizontal Layout Manager for Recycler view.
        HorizontalLayout = new LinearLayoutManager(this, 0, false);

        // Set LayoutManager on Recycler View
        recyclerView.setLayoutManager(HorizontalLayout);

        // Set Adapter for RecyclerView.
        recyclerView.setAdapter(adapter);
    }
    // Adding items to RecyclerView array list.
    public void AddItemsToRecyclerViewArrayList() {

        // Ball outcomes shown in the row.
        source = new ArrayList<>();

        // Insertion order is display order, left to right: 1, 2, 6, 4, W, 2.
        source.add("1");

        source.add("2");

        source.add("6");

        source.add("4");


        source.add("W");

        source.add("2");



    }
    public class Adapter extends RecyclerView.Adapter<Adapter.MyView> {

        private List<String> list;

        // View Holder class which
        // extends RecyclerView.ViewHolder
        public class MyView extends RecyclerView.ViewHolder {

            TextView ball_count;
            LinearLayout item_click;
            // parameterised constructor for View Holder class
            // which takes the view as a parameter
            public MyView(View view)
            {

                super(view);

                // initialise TextView with id

                ball_count = (TextView)view.findViewById(R.id.ball_count);

            }
        }

        // Constructor for adapter class
        // which takes a list of String type
        public Adapter(List<String> horizontalList)
        {

            this.list = horizontalList;
        }

        // Override method which inflates the layout
        // for each item in the RecyclerView
        @Override
        public MyView onCreateViewHolder(ViewGroup parent,
                                         int viewType)
        {
            // Create a view as per the layout id
            // sixball_adapter.xml for each item
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sixball_adapter,
                            parent, false);

            return new MyView(itemView);
        }

        // Override method which binds the data with each item
        // in RecyclerView
        @Override
        public void onBindViewHolder(final MyView holder,
                                     final int position)
        {

            // Set the data as String to textView
            holder.ball_count.setText(
                    list.get(position));

        }

        // Override method to return the size of the list
        @Override
        public int getItemCount()
        {
            return list.size();
        }
    }


    /**
     * Closes the screen directly, the same as the back arrow.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }
}
