/*
 * Shows the rewards passed in the fragment arguments, or an empty-state panel when there are none;
 * both add controls open AddRewardsActivity. callClaimApi posts a claim for one reward and member
 * and, when the server reports status "200", builds a full-screen popup. The popup shows the
 * reward name, the points deducted and the member's avatar, read from shared ConstantKey fields.
 * The popup lives in a static field so a later claim or onDestroyView can dismiss it. Closing it
 * clears those ConstantKey fields and restarts ChoresRewardsActivity; reward icons come through
 * signed, authenticated Cloudinary URLs from getUrlFromCloudinary.
 */
package com.ixnoria.fitket.views.choresrewardfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.CustomRewardsAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.choresaddrewards.AddRewardsActivity;
import com.ixnoria.fitket.views.choresrewards.ChoresRewardsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsFragment extends Fragment implements View.OnClickListener {

    /**
     * One map per reward row; the same list object is handed to the adapter, and null or empty
     * selects the empty-state layout.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private RecyclerView rewardsRecycler;
    private CustomRewardsAdapter customRewardsAdapter;
    private LinearLayout noChoresLinear;
    private Button addRewardsBtn;
    private FloatingActionButton addFloatIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments() must be non-null, so whoever creates this fragment has to supply a
        // Bundle; the unchecked cast throws if "rewardsList" holds a different Serializable type.
        arrayList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("rewardsList");
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        rewardsRecycler = view.findViewById(R.id.rewards_recycler);
        noChoresLinear = view.findViewById(R.id.no_chores_linear);
        addRewardsBtn =view.findViewById(R.id.add_rewards_btn);
        addFloatIcon = view.findViewById(R.id.add_float_icon);
        // Listeners are attached before the visibility branch, so whichever add control ends up
        // visible already responds.
        addFloatIcon.setOnClickListener(this);
        addRewardsBtn.setOnClickListener(this);
        // Example: a list of one reward shows the recycler and the floating button; a null or
        // zero-size list shows only the empty panel with its add button.
        if (arrayList != null && arrayList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            rewardsRecycler.setVisibility(View.VISIBLE);
            addFloatIcon.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            rewardsRecycler.setLayoutManager(layoutManager);
            // The adapter receives this fragment as its third argument, giving it a reference back
            // to this fragment.
            customRewardsAdapter = new CustomRewardsAdapter(getContext(), arrayList,this);
            rewardsRecycler.setAdapter(customRewardsAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            rewardsRecycler.setVisibility(View.GONE);
            addFloatIcon.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Both add controls open the same screen; clicks from any other view id do nothing.
        if(view.getId()==R.id.add_rewards_btn){
            Intent addRewards=new Intent(getActivity(), AddRewardsActivity.class);
            startActivity(addRewards);
        }else if (view.getId()==R.id.add_float_icon){
            Intent addRewards=new Intent(getActivity(), AddRewardsActivity.class);
            startActivity(addRewards);
        }
    }

    /**
     * Only guid, rewardId and memberId go to the server; rewards, points and rewardIcon are kept
     * solely to fill the success popup.
     */
    public void callClaimApi(final String rewardId, final String memberId, final String rewards, final String points, String rewardIcon) {
        JsonObject param = new JsonObject();
        param.addProperty("guid", ConstantKey.guid);
        param.addProperty("rewardId", rewardId);
        param.addProperty("memberId", memberId);
        Call<JsonElement> call = CricFitService.getInstance().claim(param);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit leaves body() null for non-2xx responses, which falls through to the
                // generic toast; the cast assumes the body is a JSON object.
                JsonObject responseBody = (JsonObject) response.body();
                Log.d("result", String.valueOf(responseBody));
                // A fragment detached before the answer arrives has no activity for the toast or
                // popup.
                if (getActivity() == null) {
                    return;
                }
                if (responseBody != null) {
                    // The status is compared as text, so a numeric 200 in the JSON also matches
                    // because getAsString renders it as "200".
                    if (responseBody.get("status").getAsString().equals("200")) {
                        claimPopup(rewards,points,rewardIcon);
                    } else {
                        // On every non-success path the shared CommonDialog progress dialog is
                        // dismissed before the message toast.
                        hideLoading();
                        Toast.makeText(getActivity(),responseBody.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getActivity(),"Server couldn't reponse, please try again!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failures are only logged; no toast is shown, so this path does not need
                // an activity.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Static, so it is shared by every instance and outlives the fragment that created it;
     * onDestroyView checks which activity owns it before clearing it.
     */
    private static PopupWindow popupWindow;

    private void claimPopup(String rewards, String points, String rewardIcon) {
        // Only the points are cleared here; member name and avatar are still read below and are
        // cleared when the popup is closed.
        ConstantKey.rewardsPoints = "";
        // Dismissing any earlier popup first keeps at most one claim popup on screen.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the popup window supplies its own parent.
        View popupView = inflater.inflate(R.layout.new_claim_popup, null);
        TextView rewards_name_new = popupView.findViewById(R.id.rewards_name_new);
        TextView deducted_points = popupView.findViewById(R.id.deducted_points);
        TextView userName = popupView.findViewById(R.id.user_name_new);
        ImageView rewardImg = popupView.findViewById(R.id.reward_img);
        CircleImageView userImg = popupView.findViewById(R.id.user_reward_img);
        Button closePopupBtn = popupView.findViewById(R.id.close_popup_btn);
        rewards_name_new.setText(rewards);
        userName.setText(ConstantKey.rewardsMemberName);
        deducted_points.setText("Deducted " + points + " points from");
        // fileType 2 asks getUrlFromCloudinary for a png image URL.
        Glide.with(getActivity()).load(getUrlFromCloudinary(rewardIcon,2)).into(rewardImg);
        // Each named avatar key selects a bundled drawable shown as a Glide placeholder; any other
        // value is treated as a URL or as Base64 image data.
        switch (ConstantKey.rewardsMemberAvatar) {
            case "first_avatar":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.profile_image1)
                        .into(userImg);
                break;
            case "second_avatar":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.profile_img3)
                        .into(userImg);
                break;
            case "third_avatar":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.profile_img4)
                        .into(userImg);
                break;
            case "fourth_avatar":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.profile_img5)
                        .into(userImg);
                break;
            case "fifth_avatar":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.profile_img6)
                        .into(userImg);
                break;
            case "child_image_one":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.child_image_one)
                        .into(userImg);
                break;
            case "child_image_two":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.child_image_two)
                        .into(userImg);
                break;
            case "child_image_three":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.child_image_three)
                        .into(userImg);
                break;
            case "child_image_four":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.child_image_four)
                        .into(userImg);
                break;
            case "child_image_five":
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.child_image_five)
                        .into(userImg);
                break;
            default:
                // Values that pass URLUtil's URL check are loaded remotely, with the camera
                // drawable as placeholder while loading.
                if (URLUtil.isValidUrl(ConstantKey.rewardsMemberAvatar)) {
                    Glide.with(this)
                            .load(ConstantKey.rewardsMemberAvatar)
                            .placeholder(R.drawable.select_camera)
                            .into(userImg);
                } else {
                    // Otherwise the avatar is stored as a Base64-encoded image
                    byte[] decodedString;
                    try {
                        // Text that is not valid Base64 throws IllegalArgumentException; the break
                        // leaves the switch with no avatar set.
                        decodedString = Base64.decode(ConstantKey.rewardsMemberAvatar, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                    // decodeByteArray returns null when the bytes are not a decodable image, in
                    // which case the view is left untouched.
                    final Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (decodedByte != null) {
                        // Posting defers the work until the view has been laid out, so getWidth
                        // and getHeight give the view's real size for scaling.
                        userImg.post(new Runnable() {
                            public void run() {
                                userImg.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, userImg.getWidth(), userImg.getHeight(), false));
                            }
                        });
                    }
                }
        }
        closePopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the shared selection means the next screen starts with no member or
                // points carried over from this claim.
                ConstantKey.rewardsPoints = "";
                ConstantKey.rewardsMemberId = "";
                ConstantKey.rewardsMemberName = "";
                ConstantKey.rewardsMemberAvatar = "";
                Intent choresRewardsPage = new Intent(getActivity(), ChoresRewardsActivity.class);
                // The current activity is finished before starting ChoresRewardsActivity, so it is
                // not left on the back stack under the new screen.
                getActivity().finish(); //Kill the activity from which you will go to next activity
                startActivity(choresRewardsPage);
                // The popup is dismissed after navigation starts, and only if it is still showing.
                if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        // MATCH_PARENT in both directions makes it full-screen; the final true makes it focusable
        // so it takes touches and the back key.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // Showing a window over an activity that is finishing can fail for lack of a valid window
        // token, so the popup is built but not shown then.
        if (!getActivity().isFinishing()) {
            popupWindow.showAtLocation(rewardsRecycler, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        // The popup's content view was inflated through this fragment's activity, so the context
        // check dismisses only a popup that this activity's fragment created. A popup created
        // under another activity is left in the shared field.
        if (popupWindow != null && popupWindow.getContentView().getContext() == getActivity()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroyView();
    }

    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(getActivity(), "", false);
    }

    /**
     * fileType 1 gives an mp4 video URL and 2 a png image URL; any other value leaves resourceType
     * and format null. The URL is signed, of type authenticated and uses quality auto:good.
     */
    public String getUrlFromCloudinary(String cloudinaryImageUrl, Integer fileType) {
        String resourceType = null;
        String format = null;
        if (fileType == 1) {
            format = "mp4";
            resourceType = "video";
        } else if (fileType == 2) {
            format = "png";
            resourceType = "image";
        }
        String signedUrl = null;
        try {
            // Any exception thrown while building the URL is printed and null is returned, and
            // that null is what Glide receives as the model to load.
            signedUrl = MediaManager.get().url()
                    .transformation(new Transformation().quality("auto:good"))
                    .signed(true)
                    .resourceType(resourceType)
                    .type("authenticated")
                    .format(format)
                    .generate(cloudinaryImageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signedUrl;
    }
}
