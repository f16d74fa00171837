/*
 * Lists the reward catalogue in a two-column grid, along with the user's credit total, both
 * fetched from the rewards service. onCreate wires the back, claimed-rewards and pull-to-refresh
 * controls, then runs recyclerviewCategortItem, which is also the retry path. A successful reply
 * either fills CategortItemAdapter or shows the server's display message. Tapping a card opens
 * DetailspageActivity with that product and the credit text shown on screen.
 */
package com.ixnoria.fitket.views.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityRewardsBinding;
import com.ixnoria.fitket.models.request.RewardsRequest;
import com.ixnoria.fitket.models.response.RewardNonPromoList;
import com.ixnoria.fitket.models.response.RewardsResponse;
import com.ixnoria.fitket.network.CricFitService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardActivity extends CommonMobileActivity {

    ActivityRewardsBinding binding;
    /**
     * Recreated on each successful fetch, so a refresh replaces the whole list rather than
     * updating it.
     */
    CategortItemAdapter adapter;
    LinearLayoutManager HorizontalLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards);
        checkChoresActivation(binding.chores);
        binding.imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.claimedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ToReward = new Intent(RewardActivity.this, RewardclaimActivity.class);
                startActivity(ToReward);
            }
        });
        binding.rewardsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerviewCategortItem();
            }
        });
        recyclerviewCategortItem();
    }

    /**
     * Fetches the rewards and updates the screen. Every path through the callbacks stops the
     * refresh spinner and dismisses the progress dialog. When internetCheck returns false, the
     * method returns before showing any dialog or sending a request.
     */
    public void recyclerviewCategortItem() {
        if (!internetCheck()) {
            binding.rewardsRefresh.setRefreshing(false);
            return;
        }
        CommonDialog.getProgressDialog(this, "Fetching Item...", false);
        RewardsRequest rewardsRequest = new RewardsRequest();
        rewardsRequest.getIntGender();
        // The session token is read from shared preferences under "SESSION_TOKEN". Retrofit runs
        // the callback later on the Android main thread, so the views can be changed directly.
        CricFitService.getInstance().rewards(getStringFromSharedPref("SESSION_TOKEN"), rewardsRequest).enqueue(new Callback<RewardsResponse>() {
            @Override
            public void onResponse(Call<RewardsResponse> call, Response<RewardsResponse> response) {
                binding.rewardsRefresh.setRefreshing(false);
                // Code 200 shows the credit and either the list or a message, and 2000 or 2001
                // signs the user out. Any other code shows the server's message, and a missing
                // body shows a generic retry message.
                if (response.body() != null && response.body().getIntCode() == 200) {
                    // This text is later passed to DetailspageActivity as the credit, where it is
                    // parsed as an integer.
                    binding.totalruns.setText(String.valueOf(response.body().getResponse().getRewards().getUserCredit().getCricbucks()));
                    // isRewardShow picks between the grid and the no-rewards panel. The display
                    // message is set only when the panel is shown.
                    if (response.body().getResponse().isRewardShow()) {
                        binding.noRewardsLinear.setVisibility(View.GONE);
                        binding.rewardsLinear.setVisibility(View.VISIBLE);
                        List<RewardNonPromoList> rewarditem_list = response.body().getResponse().getRewards().getNonPromoList();
                        adapter = new CategortItemAdapter(RewardActivity.this, rewarditem_list);
                        HorizontalLayout = new LinearLayoutManager(RewardActivity.this, LinearLayoutManager.VERTICAL, false);
                        // The grid has two columns, so 5 items fill three rows with one cell left
                        // empty.
                        binding.categoryItemlist.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                        binding.categoryItemlist.setAdapter(adapter);
                    } else {
                        binding.noRewardsLinear.setVisibility(View.VISIBLE);
                        binding.rewardsLinear.setVisibility(View.GONE);
                        binding.noRewardDesc.setText(response.body().getResponse().getStrDisplayMessage());
                    }
                    CommonDialog.dismiss();
                } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                    CommonDialog.dismiss();
                    signOut();
                } else if (response.body() != null && response.body().getIntCode() != 200) {
                    CommonDialog.dismiss();
                    // isFinishing guards the alert so that no dialog is opened for an activity
                    // that is already closing.
                    if (!isFinishing()) {
                        showMessageAlert(response.body().getStrMessage());
                    }
                } else {
                    CommonDialog.dismiss();
                    if (!isFinishing()) {
                        showMessageAlert("Please try again later");
                    }
                }
            }

            @Override
            public void onFailure(Call<RewardsResponse> call, Throwable t) {
                CommonDialog.dismiss();
                binding.rewardsRefresh.setRefreshing(false);
                if (!isFinishing()) {
                    showMessageAlert("Please try again later");
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void retryRequest() {
        recyclerviewCategortItem();
    }

    /**
     * Binds RewardNonPromoList items to rewardverticalitemadapter cards. The list passed to the
     * constructor replaces the initial empty one and is used as given.
     */
    public class CategortItemAdapter extends RecyclerView.Adapter<CategortItemAdapter.MyView> {

        List<RewardNonPromoList> rewarditem_list = new ArrayList<>();
        Context context;


        public class MyView extends RecyclerView.ViewHolder {
            ImageView image_list;
            TextView itemrun, veri_itemName, desc;
            RelativeLayout card_adapter_layout;


            public MyView(View itemView) {
                super(itemView);
                card_adapter_layout = itemView.findViewById(R.id.card_adapter_layout);
                image_list = itemView.findViewById(R.id.image_list);
                itemrun = itemView.findViewById(R.id.itemrun);
                veri_itemName = itemView.findViewById(R.id.veri_itemName);
                veri_itemName.setSelected(true);
                desc = itemView.findViewById(R.id.desc);

            }
        }


        public CategortItemAdapter(Context context, List<RewardNonPromoList> list) {
            this.context = context;
            this.rewarditem_list = list;

        }

        @Override
        public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewardverticalitemadapter, parent, false);
            return new MyView(view);
        }

        @Override
        public void onBindViewHolder(MyView holder, final int position) {
            holder.veri_itemName.setText(rewarditem_list.get(position).getStrProductTitle());
            holder.desc.setText(rewarditem_list.get(position).getStrProductSubTitle());
            // Title, subtitle and price claim value appear exactly as the server sent them, with
            // no formatting.
            holder.itemrun.setText(rewarditem_list.get(position).getStrProductPriceClaimValue());

            // Skips the image load once the activity is finishing, so no new Glide request is tied
            // to a closing activity.
            if (!isFinishing()) {
                Glide.with(context).load(getUrlFromCloudinary(rewarditem_list.get(position).getStrTaskThumbnailImage(), 2)).into(holder.image_list);
            }
            holder.card_adapter_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product travels as a Serializable extra. The credit travels as the
                    // current text of totalruns rather than as a number.
                    Intent ToDetails = new Intent(RewardActivity.this, DetailspageActivity.class);
                    ToDetails.putExtra("productTitlesample", rewarditem_list.get(position));
                    ToDetails.putExtra("totalCricbucks", binding.totalruns.getText().toString());
                    startActivity(ToDetails);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rewarditem_list.size();
        }
    }
}
