/*
 * Shows one reward product's details: titles, descriptions, price, an image slider with page dots
 * and an optional size spinner. It lets the user start a claim when their credit covers the price.
 * onCreate reads the product and the credit from the launching intent, fills the views, wires the
 * spinner and the claim button, then builds the slider through viewPager. The spinner callback
 * keeps SelecetdSize, which the claim click forwards to RewardsAddress, and a 1782 result closes
 * this screen.
 */
package com.ixnoria.fitket.views.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityDetailspageBinding;
import com.ixnoria.fitket.models.response.RewardNonPromoList;

import java.util.ArrayList;
import java.util.List;

public class DetailspageActivity extends CommonMobileActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Holds the slider image URLs. viewPager sets it and addDot reads it to size the dot row, so
     * viewPager must assign it before any addDot call.
     */
    List<String> arrayList;
    ActivityDetailspageBinding binding;
    TextView[] dot;
    RewardNonPromoList productParticularList;
    String totalCricbucks;
    /**
     * Size type of the in-stock size last picked in the spinner. A value of 0 means none, and the
     * claim then sends no sizeType extra.
     */
    int SelecetdSize = 0;
    int ClaimType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detailspage);

        // Both extras are put by RewardActivity's item adapter: the serialized product, and the
        // displayed credit total as a string.
        productParticularList = (RewardNonPromoList) getIntent().getSerializableExtra("productTitlesample");
        totalCricbucks = getIntent().getStringExtra("totalCricbucks");
        binding.detailitemTitle.setText(productParticularList.getStrProductTitle());
        binding.itemShortDesc.setText(productParticularList.getStrProductSubTitle());
        binding.itemDetailDesc.setText(productParticularList.getStrProductDesc());
        binding.itemRuns.setText(productParticularList.getStrProductPriceClaimValue());
        binding.spinnersize.setOnItemSelectedListener(this);

        // Position 0 of the spinner is this "Size" prompt, so the real sizes start at position 1
        // and the spinner first shows the prompt.
        List<String> categories = new ArrayList<String>();
        categories.add("Size");

        if (productParticularList.getIntProductAttribute().size()==0)
        {
            binding.spinnersize.setVisibility(View.GONE);
        }
        else {
            // Only the first attribute's availability entries become spinner choices, in their
            // stored order.
            for (int i = 0; i < productParticularList.getIntProductAttribute().get(0).getAvailability().size(); i++) {
                categories.add(productParticularList.getIntProductAttribute().get(0).getAvailability().get(i).getSizeValue());
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, categories);

            dataAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);

            binding.spinnersize.setAdapter(dataAdapter);
        }

        binding.imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both strings must be plain decimal integers for parseInt. For example, credit "500"
        // against price "300" enables the claim button and hides the not-eligible notice. Credit
        // "200" against "300" shows the notice and disables the button.
        if (Integer.parseInt(totalCricbucks) >= Integer.parseInt(productParticularList.getStrProductPriceClaimValue())) {

            binding.notEligibleLayout.setVisibility(View.GONE);
            binding.claimButton.setEnabled(true);
        } else {

            binding.notEligibleLayout.setVisibility(View.VISIBLE);
            binding.claimButton.setEnabled(false);
        }
        binding.claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RewardsAddress parses each extra from a String and answers 1782 once ordered.
                Intent toAddress = new Intent(DetailspageActivity.this, RewardsAddress.class);
                // Every extra is sent as a String, including the numeric id and the claim type,
                // and the quantity is fixed at 1.
                toAddress.putExtra("intProductId", String.valueOf(productParticularList.getIntProductId()));
                toAddress.putExtra("strProductPriceClaimType", String.valueOf(productParticularList.getStrProductPriceClaimType()));
                toAddress.putExtra("strProductPriceClaimValue", productParticularList.getStrProductPriceClaimValue());
                toAddress.putExtra("strProductThumbImage", productParticularList.getStrTaskThumbnailImage());
                if (SelecetdSize != 0)
                    toAddress.putExtra("sizeType", String.valueOf(SelecetdSize));
                toAddress.putExtra("qty", "1");
                toAddress.putExtra("productTitle", productParticularList.getStrProductTitle());
                toAddress.putExtra("ProductDesc", productParticularList.getStrProductDesc());
                startActivityForResult(toAddress, 1782);
            }
        });
        viewPager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, so any started activity that returns 1782 closes this
        // screen. The isFinishing check avoids calling finish a second time.
        if (resultCode == 1782 && !isFinishing()) {
            finish();
        }
    }

    /**
     * Attaches the slider adapter to the product's slider images and draws the dots with the first
     * page highlighted. It highlights again on each page selection.
     */
    public void viewPager() {
        arrayList = productParticularList.getStrTaskSliderImages();
        DetailspageActivity.CustomPagerAdapter mCustomPagerAdapter = new DetailspageActivity.CustomPagerAdapter(getApplicationContext(), arrayList);
        binding.viewPager.setAdapter(mCustomPagerAdapter);
        // setPageMargin takes pixels, so the gap between pages is 20 px regardless of screen
        // density.
        binding.viewPager.setPageMargin(20);
        addDot(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                addDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Rebuilds the indicator: one gray dot per image, then the dot at position in the accent
     * color. For example, 3 images and position 1 give gray, accent, gray. With no images nothing
     * is drawn, and the guard skips the highlight.
     */
    public void addDot(int position) {
        dot = new TextView[arrayList.size()];
        binding.layoutDot.removeAllViews();

        for (int i = 0; i < dot.length; i++) {
            dot[i] = new TextView(this);
            dot[i].setText(Html.fromHtml("&#9673;"));
            dot[i].setTextSize(20);
            dot[i].setTextColor(getResources().getColor(R.color.light_gray));
            binding.layoutDot.addView(dot[i]);

        }
        if (position < dot.length) {
            dot[position].setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Records the size type of the picked size if it is in stock. An out-of-stock pick shows
     * a toast and clears SelecetdSize, as does picking the prompt.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        String item = parent.getItemAtPosition(position).toString();
        SelecetdSize = 0;

        // Every entry whose size value equals the picked text is checked. An out-of-stock match
        // leaves SelecetdSize as it is, so a later in-stock duplicate can still set it.
        for (int i = 0; i < productParticularList.getIntProductAttribute().get(0).getAvailability().size(); i++) {
            if (productParticularList.getIntProductAttribute().get(0).getAvailability().get(i).getSizeValue().equals(item)) {
                if (productParticularList.getIntProductAttribute().get(0).getAvailability().get(i).getQty() != 0) {
                    SelecetdSize = productParticularList.getIntProductAttribute().get(0).getAvailability().get(i).getSizeType();
                } else {
                    Toast.makeText(getApplicationContext(), "Now this size is not available", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Serves one page per slider URL. Each page is an inflated pager_item whose image Glide loads
     * from getUrlFromCloudinary applied to the URL with argument 2. The page view itself is the
     * key object, which is why isViewFromObject compares by identity and destroyItem removes that
     * same view.
     */
    public class CustomPagerAdapter extends PagerAdapter {
        Context mContext;
        List<String> pager;


        public CustomPagerAdapter(Context context, List<String> pager) {
            mContext = context;
            this.pager = pager;
        }

        @Override
        public int getCount() {
            return pager.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View itemView = inflater.inflate(R.layout.pager_item, container, false);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            Glide.with(mContext).load(getUrlFromCloudinary(pager.get(position), 2)).into(imageView);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The inherited result is POSITION_UNCHANGED, so existing pages are kept rather than
         * rebuilt after a data change.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
