/*
 * Collects a shipping address for claiming one reward product and submits the claim. Product
 * details arrive as string intent extras. State and city spinners are filled from the bundled
 * allstate.json and allcityarea.json assets, and a saved address fetched from the server prefills
 * the form. The spinner listeners keep SelectedState and SelectedCity current, and both validation
 * and the claim request read those fields. The state adapter has to exist before the saved address
 * arrives, and the city is chosen only after the state pick has rebuilt the city list.
 */
package com.ixnoria.fitket.views.rewards;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityRewardsAddressBinding;
import com.ixnoria.fitket.models.request.ClaimRewardProductRequest;
import com.ixnoria.fitket.models.request.ClaimRewardShippingRequest;
import com.ixnoria.fitket.models.request.ClaimRewardsRequest;
import com.ixnoria.fitket.models.response.ClaimRewardsResponse;
import com.ixnoria.fitket.models.response.RewardNonPromoList;
import com.ixnoria.fitket.models.response.UserDetailsResponse;
import com.ixnoria.fitket.network.CricFitService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsAddress extends CommonMobileActivity implements AdapterView.OnItemSelectedListener {
    ActivityRewardsAddressBinding binding;
    PopupWindow popupWindow;
    /**
     * Set only when the "sizeType" extra is present; otherwise it stays 0 and postOrderData leaves
     * the size unset.
     */
    int sizeType;
    /**
     * Comma-joined address built by the order button and shown in the confirmation popup.
     */
    String verifyAddress;
    /**
     * Holds the spinner's current text, or "" before any pick. Validation rejects both "" and the
     * placeholder text.
     */
    String SelectedState = "";
    String SelectedCity = "";

    /**
     * Backing list for the city spinner, replaced on every state selection.
     */
    List<String> city;
    RewardNonPromoList productParticularList;
    int intProductId, qty, strProductPriceClaimType;
    String strProductPriceClaimValue;
    String strProductThumbImage;
    CardView popuplayout;
    String productTitle, ProductDesc, ClaimProduct;
    /**
     * Tell retryRequest which network call to repeat after an offline attempt.
     */
    private boolean isGetAddressFromApi, isPostOrderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards_address);

        // Each numeric extra arrives as a String, so a missing or non-numeric "intProductId",
        // "strProductPriceClaimType" or "qty" extra makes Integer.parseInt throw here.
        intProductId = Integer.parseInt(getIntent().getStringExtra("intProductId"));
        strProductPriceClaimType = Integer.parseInt(getIntent().getStringExtra("strProductPriceClaimType"));
        strProductPriceClaimValue = getIntent().getStringExtra("strProductPriceClaimValue");
        strProductThumbImage = getIntent().getStringExtra("strProductThumbImage");
        if (getIntent().hasExtra("sizeType"))
            sizeType = Integer.parseInt(getIntent().getStringExtra("sizeType"));
        qty = Integer.parseInt(getIntent().getStringExtra("qty"));
        productTitle = getIntent().getStringExtra("productTitle");
        ProductDesc = getIntent().getStringExtra("ProductDesc");

        if (!isFinishing())
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(strProductThumbImage, Integer.valueOf(2))).into(binding.imageList);
        binding.rewardclaimTitle.setText(productTitle);
        binding.rewardclaimdesc.setText(ProductDesc);

        binding.imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.orderPlaced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in a fixed order: all six text fields, then state, then city, and
                // only the first failure is toasted. Whitespace counts as filled, and the country
                // field is not checked.
                if (!binding.firstName.getText().toString().equalsIgnoreCase("") && !binding.address1.getText().toString().equalsIgnoreCase("")
                        && !binding.address2.getText().toString().equalsIgnoreCase("") && !binding.zip.getText().toString().equalsIgnoreCase("") && !binding.landMark.getText().toString().equalsIgnoreCase("")
                        && !binding.phoneNumber.getText().toString().equalsIgnoreCase("")
                ) {
                    if (!SelectedState.equalsIgnoreCase("") && !SelectedState.equalsIgnoreCase("Select State")) {
                        if (!SelectedCity.equalsIgnoreCase("") && !SelectedCity.equalsIgnoreCase("Select City")) {
                            // Gives, for example, "N, L1, L2, 560001, C, S, IN"; landmark and
                            // phone are left out, and the popup shows the phone separately.
                            verifyAddress = binding.firstName.getText().toString() + ", " + binding.address1.getText().toString() + ", " + binding.address2.getText().toString() + ", " + binding.zip.getText().toString() + ", "
                                    + SelectedCity + ", " + SelectedState + ", " + binding.country.getText().toString();
                            confirmpopup();
                        } else {
                            Toast.makeText(getApplicationContext(), "Select the City", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Select the State", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Fill all details", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The state adapter must be in place before getAddressFromApi runs, because its response
        // uses getIndex on the state spinner's items.
        loadStateCityArea();
        binding.state.setOnItemSelectedListener(this);
        // loadcity later replaces this city listener with one that only updates SelectedCity.
        binding.city.setOnItemSelectedListener(this);
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardsAddress.this.showDeleteAlert("Are you sure you want to delete?",true);
            }
        });
        getAddressFromApi();
        binding.clearAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAddress();
            }
        });

    }

    /**
     * Resets both spinners to their placeholders. city is created here if no state pick has
     * created it yet.
     */
    public void clearAddress() {
        // The fresh state adapter puts the state spinner back on "Select State".
        loadStateCityArea();
        binding.firstName.setText("");
        binding.address1.setText("");
        binding.address2.setText("");
        binding.zip.setText("");
        binding.landMark.setText("");
        binding.phoneNumber.setText("");
        // Clearing these makes validation fail until the user picks a state and city again.
        SelectedState = "";
        SelectedCity = "";
        if (city == null)
            city = new ArrayList<>();
        city.clear();
        city.add("Select City");
        loadcity(city);
    }

    public void postOrderData() {
        if (!internetCheck()) {
            // When offline, the order becomes the pending retry and the address flag is cleared,
            // so retryRequest reposts the order instead of refetching the address.
            isPostOrderData = true;
            isGetAddressFromApi = false;
        } else {
            CommonDialog.getProgressDialog(RewardsAddress.this, "Placing the Order...", false);
            ClaimRewardsRequest request = new ClaimRewardsRequest();
            ClaimRewardProductRequest requestProduct = new ClaimRewardProductRequest();
            requestProduct.setIntProductId(intProductId);
            requestProduct.setIntProductPriceClaimType(strProductPriceClaimType);
            // The claim value is parsed as a float and truncated, so "150.75" is sent as 150; a
            // non-numeric value throws NumberFormatException.
            requestProduct.setIntProductPriceClaimValue((int) Float.parseFloat(strProductPriceClaimValue));
            // Matches onCreate: the size is sent only when the extra was supplied.
            if (getIntent().hasExtra("sizeType"))
                requestProduct.setSizeType(sizeType);
            requestProduct.setQty(qty);
            request.setProduct(requestProduct);
            ClaimRewardShippingRequest requestShipping = new ClaimRewardShippingRequest();
            requestShipping.setStrName(binding.firstName.getText().toString());
            requestShipping.setStrAddressLine1(binding.address1.getText().toString());
            requestShipping.setStrAddressLine2(binding.address2.getText().toString());
            requestShipping.setStrState(SelectedState);
            requestShipping.setStrCity(SelectedCity);
            requestShipping.setStrCountry(binding.country.getText().toString());
            // Pincode and mobile number are passed as the entered text.
            requestShipping.setIntPincode(binding.zip.getText().toString());
            requestShipping.setStrLandmark(binding.landMark.getText().toString());
            requestShipping.setIntMobileNumber1(binding.phoneNumber.getText().toString());
            request.setShippingInfo(requestShipping);

            // The call is authenticated with the session token stored in shared preferences.
            CricFitService.getInstance().claimRewards(getStringFromSharedPref("SESSION_TOKEN"), request).enqueue(new Callback<ClaimRewardsResponse>() {
                @Override
                public void onResponse(Call<ClaimRewardsResponse> call, Response<ClaimRewardsResponse> response) {
                    // Every branch dismisses the progress dialog. Code 200 succeeds, codes 2000
                    // and 2001 sign out, and any other code shows the server's message. Retrofit
                    // gives a null body for a non-2xx HTTP status, which falls to the generic
                    // message.
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        CommonDialog.dismiss();
                        // Result code 1782 is set before finish so the launching screen receives
                        // it.
                        setResult(1782);
                        Toast.makeText(getApplicationContext(), "Your order placed successfully !!!", Toast.LENGTH_LONG).show();
                        finish();
                    } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                        CommonDialog.dismiss();
                        signOut();
                    } else if (response.body() != null && response.body().getIntCode() != 200) {
                        CommonDialog.dismiss();
                        // The isFinishing guard skips the alert when the activity is already
                        // closing.
                        if (!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<ClaimRewardsResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if (!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        }
    }

    public void getAddressFromApi() {
        if (!internetCheck()) {
            // Offline here sets both flags; retryRequest checks the address flag first, so a retry
            // fetches the address.
            isGetAddressFromApi = true;
            isPostOrderData = true;
        } else {
            try {
                CommonDialog.getProgressDialog(RewardsAddress.this, "Fetching Address...", false);
                CricFitService.getInstance().getAddress(getStringFromSharedPref("SESSION_TOKEN")).enqueue(new Callback<UserDetailsResponse>() {
                    @Override
                    public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                        if (response.body() != null && response.body().getIntCode() == 200) {
                            // With no saved shipping info there is nothing to prefill, so the
                            // clear button is hidden.
                            if (response.body().getResponse().getShippingInfo() == null) {
                                binding.clearAddress.setVisibility(View.GONE);
                                CommonDialog.dismiss();
                            } else {
                                binding.clearAddress.setVisibility(View.VISIBLE);

                                binding.firstName.setText(response.body().getResponse().getShippingInfo().getStrName());
                                binding.address1.setText(response.body().getResponse().getShippingInfo().getStrAddressLine1());
                                binding.address2.setText(response.body().getResponse().getShippingInfo().getStrAddressLine2());
                                binding.zip.setText(response.body().getResponse().getShippingInfo().getIntPincode());
                                binding.landMark.setText(response.body().getResponse().getShippingInfo().getStrLandmark());
                                binding.phoneNumber.setText(response.body().getResponse().getShippingInfo().getIntMobileNumber1());

                                // getIndex falls back to 0 (the placeholder) if the saved state is
                                // not in the list. The spinner's listener then rebuilds the city
                                // adapter for the chosen state.
                                binding.state.setSelection(getIndex(binding.state, response.body().getResponse().getShippingInfo().getStrState()));
                                // The city list is rebuilt after the state selection, so select the city a little later
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs 100 ms later, once the city adapter should hold the
                                        // saved state's cities; getIndex1 falls back to 0 if the
                                        // city is missing. In this branch the progress dialog
                                        // stays up until this point.
                                        binding.city.setSelection(getIndex1(binding.city, response.body().getResponse().getShippingInfo().getStrCity()));
                                        CommonDialog.dismiss();
                                    }
                                }, 100);

                            }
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
                    public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                });

            } catch (
                    Exception e) {
                // Only exceptions thrown while building or enqueuing the call land here. The
                // callbacks run later, outside this try.
                CommonDialog.dismiss();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


    /**
     * Scans every item with equals and returns the last match, or 0 when nothing matches or str is
     * null. For ["Select State","A","B"], "B" gives 2 and "Z" gives 0.
     */
    private int getIndex(Spinner spinner, String str) {
        int myCode = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(str)) {
                myCode = i;
            }
        }
        return myCode;
    }

    /**
     * Same scan as getIndex, used for the city spinner.
     */
    private int getIndex1(Spinner spinner, String str) {
        int myCode = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(str)) {
                myCode = i;
            }
        }
        return myCode;
    }

    /**
     * Shows a full-screen confirmation of the product, verifyAddress and phone number. Place Order
     * dismisses the popup and calls postOrderData; Cancel only dismisses it and leaves the form as
     * it was.
     */
    public void confirmpopup() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.order_confirm_popup, null);
        ImageView imageList = (ImageView) customView.findViewById(R.id.image_list);
        TextView rewardclaimTitle = (TextView) customView.findViewById(R.id.claimedItemTitle);
        TextView rewardclaimdesc = (TextView) customView.findViewById(R.id.claimedItemdesc);
        TextView tvShippingAddress = (TextView) customView.findViewById(R.id.shipping_address);
        TextView tvMobileNumber = (TextView) customView.findViewById(R.id.orderMobileNumber);
        popuplayout = (CardView) customView.findViewById(R.id.popuplayout);

        // -1 is MATCH_PARENT for width and height, and true makes the popup focusable so it takes
        // touches and the back key.
        popupWindow = new PopupWindow(customView, -1, -1, true);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);

        Button orderPlaced = (Button) customView.findViewById(R.id.orderPlaced_button);
        Button cancel = (Button) customView.findViewById(R.id.cancel_button);

        if (!isFinishing())
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(strProductThumbImage, Integer.valueOf(2))).into(imageList);
        rewardclaimTitle.setText(productTitle);
        rewardclaimdesc.setText(ProductDesc);
        tvShippingAddress.setText(verifyAddress);
        tvMobileNumber.setText(binding.phoneNumber.getText().toString());
        orderPlaced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                postOrderData();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

            }
        });

    }

    /**
     * Parses allstate.json as a JSON array and turns each element into a String with
     * String.valueOf. "Select State" is placed at position 0, which is why getIndex falls back to
     * the placeholder. If parsing fails, the spinner keeps its previous adapter.
     */
    public void loadStateCityArea() {
        try {
            JSONArray m_jArry = new JSONArray(loadJSONFromState());
            List<String> country_name = new ArrayList<>();
            country_name.add("Select State");
            for (int i = 0; i < m_jArry.length(); i++) {
                country_name.add(String.valueOf(m_jArry.get(i)));
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter(RewardsAddress.this,
                    android.R.layout.simple_spinner_item, country_name);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            binding.state.setAdapter(dataAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the asset into a buffer sized by available() and decodes it as UTF-8. It returns null
     * on an IOException.
     */
    public String loadJSONFromState() {
        String json = null;
        try {
            InputStream is = this.getApplicationContext().getAssets().open("allstate.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Reads allcityarea.json the same way. onItemSelected treats it as an object keyed by state
     * name whose values are objects keyed by city name.
     */
    public String loadJSONFromAssets() {
        String json = null;
        Log.e("log", "data");
        try {
            InputStream is = getResources().getAssets().open("allcityarea.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Whatever item is picked becomes SelectedState, and the city file is parsed again on every
     * pick. For "Select State", or a state absent from the file, getJSONObject throws
     * JSONException, so the city list is not rebuilt. For example, {"S":{"C1":{},"C2":{}}} with S
     * picked gives ["Select City","C1","C2"].
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
        // On selecting a spinner item
        SelectedState = adapterView.getItemAtPosition(i).toString();
        try {
            JSONObject developerArray = new JSONObject(loadJSONFromAssets());
            JSONObject jsonObject = developerArray;
            JSONObject phpDevArray3 = jsonObject.getJSONObject(SelectedState);
            JSONArray names = phpDevArray3.names();
            // A new list is made each time instead of reusing the one behind the current adapter.
            city = new ArrayList<>();

            city.clear();
            city.add("Select City");

            for (int j = 0; j < names.length(); j++) {

                city.add(names.get(j).toString());
            }
            loadcity(city);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Installs a new adapter over the given list. It also replaces the city listener, so after
     * this call a city pick updates only SelectedCity and no longer reaches this class's
     * onItemSelected.
     */
    public void loadcity(List<String> city) {
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter(RewardsAddress.this,
                android.R.layout.simple_spinner_item, city);
        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.city.setAdapter(dataAdapter3);
        binding.city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SelectedCity = String.valueOf(parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Back closes the screen without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void retryRequest() {
        if (isGetAddressFromApi) {
            getAddressFromApi();
        } else if (isPostOrderData) {
            postOrderData();
        }
    }
}
