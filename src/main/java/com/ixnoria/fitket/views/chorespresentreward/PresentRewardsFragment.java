/*
 * Shows the rewards that can be claimed and carries out a claim. onCreateView binds the argument
 * list to CustomRewardsFirstTabAdapter, which receives this fragment; callClaimApi is the public
 * entry for a claim. That method posts the guid, reward id and member id through CricFitService. A
 * status of "200" opens a full-screen popup built from the reward fields plus the member name and
 * avatar held in ConstantKey; any other answer dismisses the shared loading dialog and shows a
 * toast. Closing the popup clears those ConstantKey fields and restarts ChoresRewardsActivity.
 */
package com.ixnoria.fitket.views.chorespresentreward;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.CustomRewardsFirstTabAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.choresrewards.ChoresRewardsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresentRewardsFragment extends Fragment implements View.OnClickListener {

    /**
     * One map of string fields per reward, read from the "MasterarrayList" argument.
     */
    private ArrayList<HashMap<String, String>> MasterarrayList;
    private CustomRewardsFirstTabAdapter customRewardsFirstTabAdapter;
    private RecyclerView rewardsRecycler;
    /**
     * Static, so one popup is shared by every instance of this fragment and outlives each of them.
     * claimPopup and onDestroyView both check it before using it.
     */
    private static PopupWindow popupWindow;
    private LinearLayout noChoresLinear;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MasterarrayList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("MasterarrayList");
        View v = inflater.inflate(R.layout.fragment_custom_rewards, container, false);
        rewardsRecycler = v.findViewById(R.id.rewards_recycler);
        noChoresLinear = v.findViewById(R.id.no_chores_linear);

        if (MasterarrayList != null && MasterarrayList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            rewardsRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rewardsRecycler.setLayoutManager(linearLayoutManager);
            // Passing this gives the adapter a handle to the fragment. The fragment's own onClick
            // does nothing.
            customRewardsFirstTabAdapter = new CustomRewardsFirstTabAdapter(getContext(), MasterarrayList, this);
            rewardsRecycler.setAdapter(customRewardsFirstTabAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            rewardsRecycler.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Required by View.OnClickListener; any click routed here is ignored.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Sends the claim asynchronously. reward, rewardPoint and rewardIcon are not sent; they are
     * kept only to fill the success popup. Only the non-success paths dismiss the CommonDialog
     * loading dialog; on success the popup opens and the dialog is left as it is.
     */
    public void callClaimApi(String rewardId, String memberId, String reward, String rewardPoint, String rewardIcon) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", ConstantKey.guid);
        jsonObject.addProperty("rewardId", rewardId);
        jsonObject.addProperty("memberId", memberId);

        Call<JsonElement> call = CricFitService.getInstance().claim(jsonObject);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The cast expects a JSON object body. Retrofit gives a null body for non-2xx
                // responses, which falls through to the generic toast below.
                JsonObject jsonObject1 = (JsonObject) response.body();
                Log.d("result", String.valueOf(jsonObject1));
                // A fragment detached before the answer arrives has no activity for the toast or
                // popup.
                if (getActivity() == null) {
                    return;
                }
                if (jsonObject1 != null) {
                    // status is compared as text through getAsString, so both a numeric 200 and
                    // the string "200" match.
                    if (jsonObject1.get("status").getAsString().equals("200")) {
                        claimPopup(reward, rewardPoint, rewardIcon);
                    } else {
                        hideLoading();
                        Toast.makeText(getActivity(), jsonObject1.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getActivity(), "Server couldn't reponse, please try again!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure only dismisses the loading dialog and logs the error; the user
                // sees no message.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    private void claimPopup(String reward, String rewardPoint, String rewardIcon) {

        // The points value is cleared as soon as the popup is built. Member name and avatar stay
        // set until the close button clears them.
        ConstantKey.rewardsPoints = "";
        // Dismisses a popup left over from an earlier claim so that two popups never stack.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the PopupWindow supplies the window the view lives
        // in.
        View customView = inflater1.inflate(R.layout.new_claim_popup, null);

        TextView rewardsNameText = customView.findViewById(R.id.rewards_name_new);
        TextView deductedPointsText = customView.findViewById(R.id.deducted_points);
        TextView userNameText = customView.findViewById(R.id.user_name_new);
        ImageView rewardImage = customView.findViewById(R.id.reward_img);
        CircleImageView userImg = customView.findViewById(R.id.user_reward_img);
        Button button = customView.findViewById(R.id.close_popup_btn);

        rewardsNameText.setText(reward);
        userNameText.setText(ConstantKey.rewardsMemberName);
        // For example, a rewardPoint of "50" gives "Deducted 50 points from".
        deductedPointsText.setText("Deducted " + rewardPoint + " points from");

        // Type 2 asks getUrlFromCloudinary for a signed png image URL built from the reward's
        // image id.
        Glide.with(getActivity()).load(getUrlFromCloudinary(rewardIcon, 2)).into(rewardImage);

        // Each named avatar key maps to a bundled drawable, shown as the placeholder of an empty
        // load. Any other value is tried first as a URL and then as a Base64 image.
        switch (ConstantKey.rewardsMemberAvatar) {
            case "first_avatar":
                Glide.with(this).load("")
                        .placeholder(R.drawable.profile_image1).into(userImg);
                break;
            case "second_avatar":
                Glide.with(this).load("")
                        .placeholder(R.drawable.profile_img3).into(userImg);
                break;
            case "third_avatar":
                Glide.with(this).load("")
                        .placeholder(R.drawable.profile_img4).into(userImg);
                break;
            case "fourth_avatar":
                Glide.with(this).load("")
                        .placeholder(R.drawable.profile_img5).into(userImg);
                break;
            case "fifth_avatar":
                Glide.with(this).load("")
                        .placeholder(R.drawable.profile_img6).into(userImg);
                break;
            case "child_image_one":
                Glide.with(this).load("")
                        .placeholder(R.drawable.child_image_one).into(userImg);
                break;
            case "child_image_two":
                Glide.with(this).load("")
                        .placeholder(R.drawable.child_image_two).into(userImg);
                break;
            case "child_image_three":
                Glide.with(this).load("")
                        .placeholder(R.drawable.child_image_three).into(userImg);
                break;
            case "child_image_four":
                Glide.with(this).load("")
                        .placeholder(R.drawable.child_image_four).into(userImg);
                break;
            case "child_image_five":
                Glide.with(this).load("")
                        .placeholder(R.drawable.child_image_five).into(userImg);
                break;
            default:
                if (URLUtil.isValidUrl(ConstantKey.rewardsMemberAvatar)){
                    Glide.with(this).load(ConstantKey.rewardsMemberAvatar)
                            .placeholder(R.drawable.select_camera).into(userImg);
                }else {
                    // not a URL: the avatar is stored as a Base64-encoded image
                    byte[] byteArray1;
                    try {
                        byteArray1 = Base64.decode(ConstantKey.rewardsMemberAvatar, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                    // Base64.decode throws IllegalArgumentException on malformed input, and
                    // decodeByteArray returns null for bytes that are not an image. Either way the
                    // view keeps its current image.
                    Bitmap bmp = BitmapFactory.decodeByteArray(byteArray1, 0, byteArray1.length);
                    if (bmp != null)
                        userImg.post(new Runnable() {
                            @Override
                            public void run() {
                                userImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, userImg.getWidth(), userImg.getHeight(), false));
                            }
                        });
                }
                break;
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the claim's member data in ConstantKey so none of it carries over to the
                // restarted screen.
                ConstantKey.rewardsPoints = "";
                ConstantKey.rewardsMemberId = "";
                ConstantKey.rewardsMemberName = "";
                ConstantKey.rewardsMemberAvatar = "";
                Intent intent = new Intent(getActivity(), ChoresRewardsActivity.class);
                // The current activity is finished before startActivity, so the new
                // ChoresRewardsActivity replaces it instead of stacking on top of it.
                getActivity().finish();
                startActivity(intent);

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // create the popup window
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup is focusable and fills the screen, so it takes touches away from the list
        // behind it until it is closed.
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // show the popup window
        // which view you pass in doesn't matter, it is only used for the window token
        if (!getActivity().isFinishing()) {
            // Showing is skipped while the activity is finishing, because a window cannot be added
            // on a dying activity's token.
            popupWindow.showAtLocation(rewardsRecycler, Gravity.CENTER, 0, 0);
        }
    }


    @Override
    public void onDestroyView() {
        // Because the popup is static, it may belong to another instance. Its content view was
        // inflated with this activity's inflater, so comparing that context with getActivity()
        // limits the dismissal to a popup from this activity.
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
     * Builds a signed, authenticated delivery URL with "auto:good" quality: type 1 gives an mp4
     * video URL and type 2 a png image URL. Any other type leaves the format and resource type
     * null. Any exception thrown while building is printed, and null is returned.
     */
    public String getUrlFromCloudinary(String imageId, Integer type)
    {
        String mediaType = null,channel=null;
        if (type==1){
            mediaType="mp4";
            channel="video";
        }else if (type==2){
            mediaType="png";
            channel="image";
        }

        String url=null;
        try {
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good"))
                    .signed(true).resourceType(channel).type("authenticated").format(mediaType).generate(imageId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }
}
