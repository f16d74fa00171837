/*
 * Shows the details of one claimed reward order that arrives in the launching intent as a
 * serialized ClaimedRewardList under the key "OrderFullDetails". onCreate reads it once and fills
 * the header with the order id, dates and status text, then the phone number, a comma-joined
 * shipping address and the product views. The back arrow and the system back button both just
 * finish the screen.
 */
package com.ixnoria.fitket.views.rewards;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityRewardClaimedDetailsPageBinding;
import com.ixnoria.fitket.models.response.ClaimedRewardList;

public class RewardClaimedDetailsPage extends CommonMobileActivity {

    ActivityRewardClaimedDetailsPageBinding binding;
    ClaimedRewardList OrderFullDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_claimed_details_page);
        // The launching intent must carry this extra, as the claimed list's row click supplies it;
        // every line below dereferences it without a check.
        OrderFullDetails = (ClaimedRewardList) getIntent().getSerializableExtra("OrderFullDetails");
        binding.imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardClaimedDetailsPage.this.finish();
            }
        });
        binding.orderId.setText("Order Id - " + OrderFullDetails.getStrOrderId());
        binding.orderDate1.setText(OrderFullDetails.getOrderTime());
        binding.deliveryDate.setText(OrderFullDetails.getEstimatedDeliveryDate());
        binding.estDeliveryDate.setText(OrderFullDetails.getEstimatedDeliveryDate());
        // Status codes 1 to 4 map to fixed lowercase labels; any other value leaves the
        // orderStatus view with whatever text the layout gives it.
        if(OrderFullDetails.getIntOrderStatus() == 1){
            binding.orderStatus.setText("ordered");
        }else if(OrderFullDetails.getIntOrderStatus() == 2){
            binding.orderStatus.setText("order in progress");
        }else if(OrderFullDetails.getIntOrderStatus() == 3){
            binding.orderStatus.setText("dispatched");
        }else if(OrderFullDetails.getIntOrderStatus() == 4){
            binding.orderStatus.setText("delivered");
        }
        binding.orderMobileNumber.setText(OrderFullDetails.getShippingInfo().getIntMobileNumber1());
        // Joins name, both address lines, pincode, city, state and country in that fixed order
        // with ", " between each part.
        String shippingaddress = OrderFullDetails.getShippingInfo().getStrName()+", "
                +OrderFullDetails.getShippingInfo().getStrAddressLine1()+", "
                +OrderFullDetails.getShippingInfo().getStrAddressLine2()+", "
                +OrderFullDetails.getShippingInfo().getIntPincode()+", "
                +OrderFullDetails.getShippingInfo().getStrCity()+", "
                +OrderFullDetails.getShippingInfo().getStrState()+", "
                +OrderFullDetails.getShippingInfo().getStrCountry();
        binding.shippingAddress.setText(shippingaddress);
        // There is only one title, description and image view, so each pass overwrites the
        // previous one and the last product's values remain; an empty product list leaves them
        // unset.
        for(int i=0;i< OrderFullDetails.getProductList().size();i++){
         binding.claimedItemTitle.setText(OrderFullDetails.getProductList().get(i).getStrProductTitle());
         binding.claimedItemdesc.setText(OrderFullDetails.getProductList().get(i).getStrProductDesc());
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(OrderFullDetails.getProductList().get(i).getStrTaskThumbnailImage(),2)).into(binding.imageList);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
