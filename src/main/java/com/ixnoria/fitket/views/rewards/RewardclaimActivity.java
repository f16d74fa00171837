/*
 * Lists the user's claimed rewards in pages of 10, appending each page to a RecyclerView as
 * NoPaginate reports that the user has scrolled near the end. onLoadMore sends a request for the
 * static page counter k only while no other request is in flight; a non-empty page is appended and
 * k advances, while a short page, an empty page, a network failure or a thrown exception stops
 * further loading. Response codes 2000 and 2001 sign the user out. Tapping a row opens
 * RewardClaimedDetailsPage with that row's order, and onDestroy resets k so the next visit starts
 * again at page 1.
 */
package com.ixnoria.fitket.views.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityRewardsClaimBinding;
import com.ixnoria.fitket.models.request.ClaimedRewardsRequest;
import com.ixnoria.fitket.models.response.ClaimedRewardList;
import com.ixnoria.fitket.models.response.ClaimedRewardsResponse;
import com.ixnoria.fitket.network.CricFitService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.paginate.NoPaginate;

public class RewardclaimActivity extends CommonMobileActivity {

    ImageView imageback;
    GridView rewardclaimitemlist;
    ArrayList<HashMap<String, String>> rewardclaimarrayList=new ArrayList<HashMap<String,String>>();
    ActivityRewardsClaimBinding binding;
    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    RewardclaimAdapter adapter;
    /**
     * This counter is static, so every instance of the activity shares one page number. onDestroy
     * resets it to 1 so the next instance starts from the first page.
     */
    static int k=1;
    /**
     * Set before each request and cleared in onResponse, onFailure and the catch block, so
     * repeated onLoadMore triggers cannot send overlapping requests for the same page.
     */
    boolean isclaimedRequestSent = false;
    NoPaginate noPaginate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards_claim);
        RecyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.list.setLayoutManager(RecyclerViewLayoutManager);
        adapter = new RewardclaimAdapter(this);
        binding.list.setAdapter(adapter);
        setuppagination();
        binding.imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardclaimActivity.this.finish();
            }
        });
    }
    public void setuppagination() {
        // NoPaginate watches binding.list and calls onLoadMore as the list nears its end, using a
        // trigger threshold of 10.
        noPaginate = NoPaginate.with(binding.list)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (!isclaimedRequestSent) {
                            isclaimedRequestSent = true;
                            // The static k is passed as the page number, and the parameter of the
                            // same name shadows it inside sendClaimedRequest, so the callback logs
                            // the page that was requested even after incrementPageValue has
                            // advanced the field.
                            sendClaimedRequest(k);
                            Log.e("k value pagination", String.valueOf(k));
                        }
                    }
                })
                .setLoadingTriggerThreshold(10)
                .build();
    }
    public void sendClaimedRequest(int k) {
        if (!internetCheck()) return;
        try {
            ClaimedRewardsRequest claimedRewardsRequest=new ClaimedRewardsRequest();
            claimedRewardsRequest.setIntpage(k);
            // The page size of 10 must match the "< 10" test in onResponse that recognises the
            // last page.
            claimedRewardsRequest.setIntproductContentSize(10);
            CricFitService.getInstance().claimedRewards(getStringFromSharedPref("SESSION_TOKEN"), claimedRewardsRequest)
                    .enqueue(new Callback<ClaimedRewardsResponse>() {
                        @Override
                        public void onResponse(Call<ClaimedRewardsResponse> call, Response<ClaimedRewardsResponse> response) {
                            // Cleared before any branch runs, so every outcome, including the
                            // error alerts, lets the next scroll trigger a new request.
                            isclaimedRequestSent = false;
                            if (response.body() != null && response.body().getIntCode() == 200) {
                                Log.e("claim list size",String.valueOf(response.body().getResponse().getRewards().getList().size()) +" k value "+k);
                                // Example: page 1 returns 10 items, so they are appended, k
                                // becomes 2 and loading continues. Page 2 returns 4 items, so
                                // loading stops, the 4 items are still appended and k becomes 3.
                                // An empty page only stops loading.
                                if(response.body().getResponse().getRewards().getList().size()>0){
                                    // a short page means there is nothing more to load
                                    if(response.body().getResponse().getRewards().getList().size()<10){
                                        hidePaginationLoading();
                                    }

                                    adapter.addClaimedItem(response.body().getResponse().getRewards().getList());

                                    incrementPageValue();
                                }else {
                                    hidePaginationLoading();
                                }
                                CommonDialog.dismiss();
                            } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                                CommonDialog.dismiss();
                                signOut();
                            } else if (response.body() != null && response.body().getIntCode() != 200) {
                                CommonDialog.dismiss();
                                if (!isFinishing())
                                    showMessageAlert(response.body().getStrMessage());
                            } else {
                                CommonDialog.dismiss();
                                if (!isFinishing())
                                    showMessageAlert("Please try again later");
                            }

                        }
                        @Override
                        public void onFailure(Call<ClaimedRewardsResponse> call, Throwable t) {
                            CommonDialog.dismiss();
                            isclaimedRequestSent = false;
                            if (!isFinishing())
                                showMessageAlert("Please try again later");
                            // A transport failure marks the list as having no more items, so
                            // scrolling will not retry after the alert.
                            hidePaginationLoading();
                        }
                    });
        } catch (Exception e) {
            CommonDialog.dismiss();
            isclaimedRequestSent = false;
            FirebaseCrashlytics.getInstance().recordException(e);
            hidePaginationLoading();
        }
    }
    /**
     * Checks for null because noPaginate is only assigned in setuppagination. setNoMoreItems(true)
     * marks the list as complete so no further onLoadMore calls follow.
     */
    private void hidePaginationLoading() {
        if (noPaginate != null) {
            noPaginate.showLoading(false);
            noPaginate.setNoMoreItems(true);
        }
    }
    private void incrementPageValue() {
        // Called only after a non-empty page has been appended, so k always names the next page to
        // fetch.
        k++;
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because k is static, skipping this reset would make the next instance of the screen
        // start from a later page and miss the first items.
        resetPageCount();
    }
    private void resetPageCount() {
        k = 1;
    }
    @Override
    public void retryRequest() {
        // Requests page 1 directly without changing k or the in-flight flag, and the results are
        // appended to whatever the adapter already holds.
        sendClaimedRequest(1);
    }
    public class RewardclaimAdapter extends RecyclerView.Adapter<RewardclaimAdapter.MyView> {
        Context context;
        /**
         * Only addClaimedItem grows this list and nothing removes entries, so the positions used
         * in onBindViewHolder and in the click handler stay valid.
         */
        List<ClaimedRewardList> claimedList=new ArrayList<>();


        public RewardclaimAdapter(Context context) {
            this.context = context;
        }

        public void addClaimedItem(List<ClaimedRewardList> orderList) {
            claimedList.addAll(orderList);
            Log.e("Adapter feed list size", String.valueOf(claimedList.size()));
            // Appends the page and rebinds every row.
            notifyDataSetChanged();
        }

        @Override
        public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rewardclaimadapter, parent, false);

            return new MyView(itemView);
        }

        @Override
        public void onBindViewHolder(MyView holder, int position) {
            // Each row has one title and one image view, so with several products the last one
            // wins; a row with no products sets neither.
            for (int i=0;i<claimedList.get(position).getProductList().size();i++){
                holder.rewardclaimTitle.setText(claimedList.get(position).getProductList().get(i).getStrProductTitle());
                // Skips the image load once the activity is finishing, because Glide is tied to
                // this activity's context.
                if(!isFinishing())
                Glide.with(context).load(getUrlFromCloudinary(claimedList.get(position).getProductList().get(i).getStrTaskThumbnailImage(),2)).into(holder.image_list);
            }
            // A non-empty estimated delivery date gives a row such as "Delivery on <date>"; an
            // empty string falls back to "Ordered on <orderTime>". The value must not be null,
            // because equalsIgnoreCase is called on it.
            if(!claimedList.get(position).getEstimatedDeliveryDate().equalsIgnoreCase("")){
                holder.deliveredDate.setText("Delivery on "+claimedList.get(position).getEstimatedDeliveryDate());
            }else {
                holder.deliveredDate.setText("Ordered on "+claimedList.get(position).getOrderTime());
            }

            holder.clicklayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(RewardclaimActivity.this, RewardClaimedDetailsPage.class);
                    // The order is sent as a Serializable extra under the key that
                    // RewardClaimedDetailsPage reads back with getSerializableExtra. The position
                    // captured when the row was bound selects the order.
                    i.putExtra("OrderFullDetails",claimedList.get(position));
                    startActivity(i);
                }
            });


        }
        @Override
        public int getItemCount() {
            return claimedList.size();
        }
        /**
         * Finds the row's views once, when the holder is created, so rebinding does not repeat the
         * lookups.
         */
        public class MyView extends RecyclerView.ViewHolder {
            TextView rewardclaimTitle,rewardclaimdesc,orderStatus,deliveredDate;
            ImageView image_list;
            RelativeLayout clicklayout;
            public MyView(View view) {
                super(view);
                clicklayout=(RelativeLayout) view.findViewById(R.id.clicklayout);
                image_list=(ImageView) view.findViewById(R.id.image_list);
                rewardclaimTitle=(TextView) view.findViewById(R.id.rewardclaimTitle);
                rewardclaimdesc=(TextView) view.findViewById(R.id.rewardclaimdesc);
                orderStatus=(TextView) view.findViewById(R.id.orderStatus);
                deliveredDate=(TextView) view.findViewById(R.id.deliveredDate);
            }
        }
    }
}
