/*
 * Adds a new family member or edits an existing one. onCreate reads optional extras, and a
 * non-empty memberId makes setUI switch to edit mode and prefill the name, gender, date of birth
 * and avatar. The avatar lives in one shared string, selectAvatar, which holds a short preset
 * name, a Base64 JPEG from the camera or gallery, or a link; a length under 20 is what separates
 * preset names from the rest. On submit, onClick validates the form, uploads a new photo through
 * getImageUrl when one is pending, and then calls callApi to create the member or callUpdateApi to
 * update it. showLoading runs before requests, and their callbacks call hideLoading.
 */
package com.ixnoria.fitket.views.addmember;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.ImageOrientation;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.choreshome.ChoresHomeActivity;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for every tappable view wired in setUI, so a single onClick
 * dispatches on the view id.
 */
public class AddMemberActivity extends AppCompatActivity implements View.OnClickListener{

    private ProgressDialog pDialog;
    private CircleImageView cameraCapImage;
    private RelativeLayout captureImageRelative;
    /**
     * Tappable containers: five preset avatars and five child images. In onClick each one writes
     * its own fixed name into selectAvatar.
     */
    private RelativeLayout childImageOneRelative, childImageTwoRelative,childImageThreeRelative,childImageFourRelative,childImageFiveRelative,firstAvatarRelative,secondAvatarRelative,thirdAvatarRelative,fourthAvatarRelative,fifthAvatarAelative;
    /**
     * Highlight layouts paired with the containers above. Every branch in this class that changes
     * them sets all ten, so at most one is VISIBLE at any time.
     */
    private LinearLayout childImageOneLinear, childImageTwoLinear,childImageThreeLinear,childImageFourLinear,childImageFiveLinear,firstAvatarLinear,secondAvatarLinear,thirdAvatarLinear,fourthAvatarLinear,fifthAvatarLinear;
    /**
     * Shared avatar value read by validation and by every request. It holds a preset name (under
     * 20 characters), Base64 JPEG data from onActivityResult, or a link from the intent or from
     * getImageUrl. It stays "" until something is chosen.
     */
    private String selectAvatar = "";

    static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Request code sent with PERMISSIONS_STORAGE. The camera permission request also passes 1, so
     * onRequestPermissionsResult handles both under the same code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    // Storage Permissions variables
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String picturePath = "";

    /**
     * "M", "F", or "" until a radio button is checked by the user or by the edit-mode prefill.
     */
    private String gender = "";

    private RadioButton femaleRadiobtn, maleRadiobtn;
    private RadioGroup genderRadioGroup;
    private LinearLayout dateOfBirthLinear;
    private TextView dateOfBirthTxt,cancelTxt,titleMember;
    private RecyclerView memberListRecycler;
    private EditText enterNameEdt;
    private Button addBtn;
    private LinearLayout backLinear;
    /**
     * "" means add mode. A value from the intent switches the screen to edit mode and sends
     * submits to callUpdateApi.
     */
    private String memberId = "";
    private String memberAvator = "";
    private String memberName = "";
    private String dob = "";
    /**
     * Filled by callMemberListApi with one map per member.
     */
    private ArrayList<HashMap<String, String>> memberArrayList;
    /**
     * Remembers which picker option ("camera" or "gallery") is pending, so
     * onRequestPermissionsResult can resume it after the permission prompt.
     */
    private String cameraOption = "";
    private TextView cameraOpenTxt;
    /**
     * Set to "yes" once onActivityResult receives a photo. In edit mode it decides whether a long
     * selectAvatar must be uploaded before updating.
     */
    private String choosePath ="";
    /**
     * Starts at the time the activity is created and then holds the last date picked. It seeds the
     * picker whenever the date text is empty.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private DatePickerDialog datePickerDialog;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    /**
     * Refreshed on every tap on the date field. Its time becomes the picker's latest selectable
     * date.
     */
    private Calendar calendar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_member);

        Intent intent = getIntent();
        if(intent!=null)
        {
            memberId = intent.getStringExtra("memberId")!=null?intent.getStringExtra("memberId"):"";
            memberAvator = intent.getStringExtra("memberAvator")!=null?intent.getStringExtra("memberAvator"):"";
            memberName = intent.getStringExtra("memberName")!=null?intent.getStringExtra("memberName"):"";
            dob = intent.getStringExtra("dob")!=null?intent.getStringExtra("dob"):"";
            gender = intent.getStringExtra("gender")!=null?intent.getStringExtra("gender"):"";
        }
        setUI();

    }

    /**
     * Binds the views and click listeners first, then prefills the form from the intent values in
     * edit mode only. The listeners are in place before any early return further down.
     */
    private void setUI()
    {
        genderRadioGroup = (RadioGroup) findViewById(R.id.gender_radio_group);
        femaleRadiobtn = (RadioButton) findViewById(R.id.female_radiobtn);
        maleRadiobtn = (RadioButton) findViewById(R.id.male_radiobtn);
        dateOfBirthLinear = (LinearLayout) findViewById(R.id.date_of_birth_linear);
        dateOfBirthTxt = (TextView) findViewById(R.id.date_of_birth_txt);
        dateOfBirthLinear.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel_txt);
        titleMember = (TextView) findViewById(R.id.title_member);
        memberListRecycler = (RecyclerView) findViewById(R.id.member_list_recycler);
        enterNameEdt = (EditText) findViewById(R.id.enter_name_edt);
        addBtn = (Button) findViewById(R.id.add_btn);
        backLinear = (LinearLayout) findViewById(R.id.back_linear);
        cameraOpenTxt = (TextView) findViewById(R.id.camera_open_txt);
        backLinear.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        cameraOpenTxt.setOnClickListener(this);

        // The member list grid uses three columns. No adapter is attached in this class.
        GridLayoutManager mLayoutManager = new GridLayoutManager(AddMemberActivity.this, 3);
        memberListRecycler.setLayoutManager(mLayoutManager);

        cameraCapImage = (CircleImageView) findViewById(R.id.camera_cap_image);
        captureImageRelative = (RelativeLayout) findViewById(R.id.capture_image_relative);
        captureImageRelative.setOnClickListener(this);

        childImageOneLinear = (LinearLayout) findViewById(R.id.child_image_one_linear);
        childImageTwoLinear = (LinearLayout) findViewById(R.id.child_image_two_linear);
        childImageThreeLinear = (LinearLayout) findViewById(R.id.child_image_three_linear);
        childImageFourLinear = (LinearLayout) findViewById(R.id.child_image_four_linear);
        childImageFiveLinear = (LinearLayout) findViewById(R.id.child_image_five_linear);

        childImageOneRelative = (RelativeLayout) findViewById(R.id.child_image_one_relative);
        childImageTwoRelative = (RelativeLayout) findViewById(R.id.child_image_two_relative);
        childImageThreeRelative = (RelativeLayout) findViewById(R.id.child_image_three_relative);
        childImageFourRelative = (RelativeLayout) findViewById(R.id.child_image_four_relative);
        childImageFiveRelative = (RelativeLayout) findViewById(R.id.child_image_five_relative);

        childImageOneRelative.setOnClickListener(this);
        childImageTwoRelative.setOnClickListener(this);
        childImageThreeRelative.setOnClickListener(this);
        childImageFourRelative.setOnClickListener(this);
        childImageFiveRelative.setOnClickListener(this);

        firstAvatarLinear = (LinearLayout) findViewById(R.id.first_avatar_linear);
        secondAvatarLinear = (LinearLayout) findViewById(R.id.second_avatar_linear);
        thirdAvatarLinear = (LinearLayout) findViewById(R.id.third_avatar_linear);
        fourthAvatarLinear = (LinearLayout) findViewById(R.id.fourth_avatar_linear);
        fifthAvatarLinear = (LinearLayout) findViewById(R.id.fifth_avatar_linear);

        firstAvatarRelative = (RelativeLayout) findViewById(R.id.first_avatar_relative);
        secondAvatarRelative = (RelativeLayout) findViewById(R.id.second_avatar_relative);
        thirdAvatarRelative = (RelativeLayout) findViewById(R.id.third_avatar_relative);
        fourthAvatarRelative = (RelativeLayout) findViewById(R.id.fourth_avatar_relative);
        fifthAvatarAelative = (RelativeLayout) findViewById(R.id.fifth_avatar_relative);

        firstAvatarRelative.setOnClickListener(this);
        secondAvatarRelative.setOnClickListener(this);
        thirdAvatarRelative.setOnClickListener(this);
        fourthAvatarRelative.setOnClickListener(this);
        fifthAvatarAelative.setOnClickListener(this);

        // Registered before the edit-mode prefill below, so setChecked there also fires this
        // listener and keeps gender in step. Any change that leaves male unchecked yields "F".
        genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(maleRadiobtn.isChecked())
                {
                    gender = "M";
                }
                else {
                    gender = "F";
                }
            }
        });

        // Edit mode: the title and button text change, and every field is filled from the values
        // read in onCreate.
        if(memberId!=null && !memberId.equals(""))
        {
            titleMember.setText("Edit Member");// set title edit member
            addBtn.setText("Update");//set button text Update
            // Any stored gender other than "M", including "", checks female. Through the listener
            // above, that sets gender to "F".
            if(gender.equals("M"))
            {
                maleRadiobtn.setChecked(true);
            }else  {
                femaleRadiobtn.setChecked(true);
            }
            // Server dates arrive as yyyy-MM-dd and are shown as MMM dd, yyyy; for example,
            // 2015-03-05 becomes Mar 05, 2015. If parsing fails, strDate stays "", the date field
            // stays blank, and submit then asks for a DOB.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = "";
            try {
                strDate = simpleDateFormat.format(sdf.parse(dob));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dateOfBirthTxt.setText(strDate);
            // Seeding selectAvatar with the stored value lets an unchanged avatar pass validation
            // and be sent back as it is on update.
            selectAvatar = memberAvator;
            enterNameEdt.setText(memberName);

            // Values under 20 characters are preset names, such as first_avatar (12) or
            // child_image_three (17). Only the matching highlight is made visible, and a short
            // value that matches none leaves the highlights as laid out.
            if(memberAvator!=null && !memberAvator.equals("") && memberAvator.length()<20)
            {
                if(memberAvator.equals("first_avatar"))
                {
                    firstAvatarLinear.setVisibility(View.VISIBLE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("second_avatar"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.VISIBLE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("third_avatar"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.VISIBLE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("fourth_avatar"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.VISIBLE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("fifth_avatar"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.VISIBLE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("child_image_one"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.VISIBLE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("child_image_two"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.VISIBLE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("child_image_three"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.VISIBLE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("child_image_four"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.VISIBLE);
                    childImageFiveLinear.setVisibility(View.GONE);

                } else if(memberAvator.equals("child_image_five"))
                {
                    firstAvatarLinear.setVisibility(View.GONE);
                    secondAvatarLinear.setVisibility(View.GONE);
                    thirdAvatarLinear.setVisibility(View.GONE);
                    fourthAvatarLinear.setVisibility(View.GONE);
                    fifthAvatarLinear.setVisibility(View.GONE);
                    childImageOneLinear.setVisibility(View.GONE);
                    childImageTwoLinear.setVisibility(View.GONE);
                    childImageThreeLinear.setVisibility(View.GONE);
                    childImageFourLinear.setVisibility(View.GONE);
                    childImageFiveLinear.setVisibility(View.VISIBLE);
                }
            } else {
                // A longer value is either a link, which Glide loads at the preview's layout-param
                // size, or raw Base64 image data, which is decoded by hand below.
                if (URLUtil.isValidUrl(memberAvator))
                {
                    Glide.with(this)
                            .load(memberAvator)
                            .centerCrop().placeholder(R.drawable.select_camera)
                            .apply(new RequestOptions().override(cameraCapImage.getLayoutParams().width, cameraCapImage.getLayoutParams().height))
                            .into(cameraCapImage);
                }else
                {
                    // Avatar is a Base64-encoded image
                    byte[] imageByteArray;
                    // Malformed Base64 ends setUI here. Every view and listener is already bound,
                    // so only the preview stays as laid out.
                    try {
                        imageByteArray = Base64.decode(memberAvator, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // decodeByteArray returns null for bytes that are not a decodable image, and
                    // then the preview is left untouched.
                    final Bitmap bmp = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
                    if (bmp != null) {
                        // Posted so it runs after layout, when getWidth and getHeight report the
                        // real preview size that the bitmap is scaled to.
                        cameraCapImage.post(new Runnable() {
                            @Override
                            public void run() {
                                cameraCapImage.setImageBitmap(Bitmap.createScaledBitmap(bmp, cameraCapImage.getWidth(), cameraCapImage.getHeight(), false));
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * One dispatcher for all registered views. LibraryHelper.disableAndEnableButton is called with
     * the tapped view before any case runs.
     */
    @Override
    public void onClick(View view) {
        LibraryHelper.disableAndEnableButton(view);
        switch (view.getId())
        {
            // Each preset or child-image case stores its name in selectAvatar, shows only its own
            // highlight and resets the circular preview. Choosing a preset therefore replaces any
            // photo picked earlier, both in the value sent and on screen.
            case  R.id.first_avatar_relative :

                selectAvatar = "first_avatar";
                firstAvatarLinear.setVisibility(View.VISIBLE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                // An empty model with default_img as the placeholder replaces whatever photo the
                // preview showed before.
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.second_avatar_relative :

                selectAvatar = "second_avatar";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.VISIBLE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.third_avatar_relative :

                selectAvatar = "third_avatar";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.VISIBLE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.fourth_avatar_relative :

                selectAvatar = "fourth_avatar";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.VISIBLE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.fifth_avatar_relative :

                selectAvatar = "fifth_avatar";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.VISIBLE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.child_image_one_relative :

                selectAvatar = "child_image_one";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.VISIBLE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.child_image_two_relative :

                selectAvatar = "child_image_two";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.VISIBLE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.child_image_three_relative :

                selectAvatar = "child_image_three";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.VISIBLE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.child_image_four_relative :

                selectAvatar = "child_image_four";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.VISIBLE);
                childImageFiveLinear.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.child_image_five_relative :

                selectAvatar = "child_image_five";
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
                break;
            case R.id.back_linear:

                this.onBackPressed(); // call onBackPressed();
                break ;
            // The camera label and the preview circle both lead to the photo picker.
            case R.id.camera_open_txt:
            case R.id.capture_image_relative:
                // Short values are avatar names; a picked photo is kept
                if(selectAvatar.length()<20)
                {
                    // Dropping the preset means a cancelled picker leaves no avatar, and submit
                    // then asks for one. A longer photo or link value survives a cancel.
                    selectAvatar = "";
                }

                // All highlights are hidden, because the photo preview now represents the choice.
                firstAvatarLinear.setVisibility(View.GONE);
                secondAvatarLinear.setVisibility(View.GONE);
                thirdAvatarLinear.setVisibility(View.GONE);
                fourthAvatarLinear.setVisibility(View.GONE);
                fifthAvatarLinear.setVisibility(View.GONE);
                childImageOneLinear.setVisibility(View.GONE);
                childImageTwoLinear.setVisibility(View.GONE);
                childImageThreeLinear.setVisibility(View.GONE);
                childImageFourLinear.setVisibility(View.GONE);
                childImageFiveLinear.setVisibility(View.GONE);
                selectImage();
                break;
            case R.id.date_of_birth_linear:

                // A fresh Calendar per tap; its time becomes the picker's maximum, so a future
                // birth date cannot be chosen. The year, month, day, hour and min fields are
                // filled from it.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR);
                min = calendar.get(Calendar.MINUTE);

                // Writes the chosen day into myCalendar and shows it as MMM dd, yyyy. Validation
                // and both API methods parse this text later, not a stored Date.
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "MMM dd, yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        dateOfBirthTxt.setText(sdf.format(myCalendar.getTime()));
                    }
                };

                // If a date is already shown, the picker opens on it instead of on myCalendar.
                // Example: Mar 05, 2015 parses to 2015, 3 and 5. DatePickerDialog counts months
                // from 0, so parsemonth-1 passes 2 below.
                int parsedYear = 0;
                int parsemonth = 0;
                int parsedDate = 0;
                Date date1 = null;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                SimpleDateFormat simpleYearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat simpleMonthFormat = new SimpleDateFormat("MM");
                SimpleDateFormat simpleDateFormatOfDD = new SimpleDateFormat("dd");

                if(!dateOfBirthTxt.getText().toString().trim().equals(""))
                {
                    try {
                        date1 = simpleDateFormat.parse(dateOfBirthTxt.getText().toString().trim());
                        parsedYear = Integer.parseInt(simpleYearFormat.format(date1));
                        parsemonth = Integer.parseInt(simpleMonthFormat.format(date1));
                        parsedDate = Integer.parseInt(simpleDateFormatOfDD.format(date1));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The same empty-text test chooses, for each of year, month and day, between
                // myCalendar and the parsed values.
                datePickerDialog = new DatePickerDialog(AddMemberActivity.this, date,
                        dateOfBirthTxt.getText().toString().trim().equals("") ? myCalendar
                                .get(Calendar.YEAR) : parsedYear, dateOfBirthTxt.getText().toString().trim().equals("") ? myCalendar.get(Calendar.MONTH) : parsemonth-1,dateOfBirthTxt.getText().toString().trim().equals("") ? myCalendar.get(Calendar.DAY_OF_MONTH) : parsedDate);
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.setTitle(null);
                datePickerDialog.show();
                break;
            // Goes back to ChoresHomeActivity with the shared guid and finishes, so this screen
            // does not stay on the back stack.
            case R.id.cancel_txt:
                LibraryHelper.disableAndEnableButton(view);
                Intent intent = new Intent(AddMemberActivity.this,ChoresHomeActivity.class);
                intent.putExtra("guid",ConstantKey.guid);
                startActivity(intent);
                finish();
                break;
            case R.id.add_btn:

                LibraryHelper.disableAndEnableButton(view);
                // Checks run in the order name, DOB, gender, avatar. Only the first missing field
                // gets a toast, and nothing is sent until all four pass.
                if(!enterNameEdt.getText().toString().trim().equals(""))
                {
                    if(!dateOfBirthTxt.getText().toString().trim().equals(""))
                    {
                        if(!gender.trim().equals(""))
                        {
                            if(!selectAvatar.trim().equals(""))
                            {
                                // The loader appears only after the network check passes. Without
                                // a connection, just the failure toast is shown.
                                if (LibraryHelper.isNetworkAvailable(getApplicationContext()))                                {
                                    showLoading();
                                    // In edit mode a long selectAvatar is either a photo picked in
                                    // this session (choosePath "yes"), which is uploaded first, or
                                    // the link or data received from the intent, which is sent
                                    // back unchanged.
                                    if(memberId!=null && !memberId.equals("")) {
                                        if (!(selectAvatar.length() < 20)) {
                                            if (choosePath.equals("yes")) {
                                                getImageUrl();
                                            } else {
                                                callUpdateApi();
                                            }
                                        } else {
                                            callUpdateApi();
                                        }
                                    } else {
                                        // In add mode a long value can only come from
                                        // onActivityResult, so it is uploaded before the member is
                                        // created. A preset name goes straight to callApi.
                                        if (!(selectAvatar.length() < 20)) {
                                            getImageUrl();
                                        } else {
                                            callApi();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                                }
                            }else {
                                Toast.makeText(getApplicationContext(), "Please select Avatar!", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getApplicationContext(), "Please select Gender!", Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(getApplicationContext(), "Please select DOB!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter the Name!", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    /**
     * Uploads the Base64 photo held in selectAvatar. On intCode "200" it swaps in the returned
     * link and chains to callUpdateApi or callApi, which then hide the loader. Call it only while
     * selectAvatar holds image data.
     */
    private void getImageUrl()
    {
        JsonObject passObj = new JsonObject();
        passObj.addProperty("profilePic", selectAvatar);

        Call<JsonElement> call = CricFitService.getInstance().profilePic(passObj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(response!=null && response.body()!=null)
                {
                    JsonObject result = (JsonObject) response.body();
                    Log.d("result", result.toString());

                    // This endpoint reports success in intCode, while the member endpoints use
                    // status. Any other code hides the loader without a message, and the submit
                    // ends there.
                    if(result.get("intCode").getAsString().equals("200"))
                    {
                        JsonObject jsonObject = result.getAsJsonObject("response");
                        String strOfImgUrl = jsonObject.get("strProfilePicLink").getAsString();
                        // Overwriting the shared field makes the following create or update send
                        // the link instead of the image data.
                        selectAvatar = strOfImgUrl;
                        if(memberId!=null && !memberId.equals(""))
                        {
                            callUpdateApi(); // Call update member api
                        }else {
                            callApi();// Call add member api
                        }
                    }else {
                        hideLoading();
                    }

                }else {
                    // An empty body ends the chain with a generic toast.
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A transport failure hides the loader and shows the throwable's text.
                hideLoading();
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Call api
     */
    private void callApi()
    {
        // Builds the create request from the form. Only the first character of the trimmed name is
        // uppercased; for example, " anna " becomes "Anna". substring(0, 1) needs a non-empty
        // trimmed name, which the add_btn check guarantees.
        String strFirstLatter = enterNameEdt.getText().toString().trim().substring(0, 1).toUpperCase();
        String strOthers = enterNameEdt.getText().toString().trim().substring(1, enterNameEdt.getText().toString().trim().length());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String strDate = "";
        try {
            // Converts the shown date back to the server format; for example, Mar 05, 2015 becomes
            // 2015-03-05. If parsing fails, "" is sent as dob.
            strDate = sdf.format(simpleDateFormat.parse(dateOfBirthTxt.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        JsonObject passObj = new JsonObject();
        // The owning account id comes from the shared ConstantKey.guid, not from this screen.
        passObj.addProperty("guid",ConstantKey.guid);
        passObj.addProperty("memberName",strFirstLatter+strOthers);
        passObj.addProperty("memberAvator",selectAvatar);
        passObj.addProperty("dob",strDate);
        passObj.addProperty("gender",gender);

        Call<JsonElement> call = CricFitService.getInstance().inviteMember(passObj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(response!=null && response.body()!=null)
                {
                    JsonObject result = (JsonObject) response.body();
                    Log.d("result", result.toString());

                    // Member endpoints report success in status. On "200" the server message is
                    // shown, the app returns to ChoresHomeActivity and this screen finishes.
                    if(result.get("status").getAsString().equals("200"))
                    {

                        JsonObject jsonObject = result.getAsJsonObject("data");
                        String strGuid = jsonObject.get("guid").getAsString();

                        Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(),ChoresHomeActivity.class);
                        intent.putExtra("guid",ConstantKey.guid);
                        startActivity(intent);
                        finish();

                        hideLoading();

                    }else {
                        // On any other status the loader is hidden and the server's message is
                        // shown, leaving the form as filled so the user can retry.
                        hideLoading();
                        Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();

                    }

                }else {
                    // An empty body gives a generic toast.
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a transport failure the form stays as filled.
                hideLoading();
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Call Update api
     */
    private void callUpdateApi()
    {
        // Formats the name and date exactly like callApi. The request differs only by carrying
        // memberId and by going to the updateMember endpoint.
        String strFirstLatter = enterNameEdt.getText().toString().trim().substring(0, 1).toUpperCase();
        String strOthers = enterNameEdt.getText().toString().trim().substring(1, enterNameEdt.getText().toString().trim().length());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String strDate = "";
        try {
            strDate = sdf.format(simpleDateFormat.parse(dateOfBirthTxt.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        JsonObject passObj = new JsonObject();
        passObj.addProperty("guid",ConstantKey.guid);
        passObj.addProperty("memberId",memberId);
        passObj.addProperty("memberName",strFirstLatter+strOthers);
        passObj.addProperty("memberAvator",selectAvatar);
        passObj.addProperty("dob",strDate);
        passObj.addProperty("gender",gender);

        Log.d("reQUEST", passObj.toString());

        Call<JsonElement> call = CricFitService.getInstance().updateMember(passObj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(response!=null && response.body()!=null)
                {
                    JsonObject result = (JsonObject) response.body();
                    Log.d("result", result.toString());

                    // Success is read from status, as in callApi.
                    if(result.get("status").getAsString().equals("200"))
                    {

                        JsonObject jsonObject = result.getAsJsonObject("data");
                        String strGuid = jsonObject.get("guid").getAsString();

                        Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();

                        // On success this opens MemberTaskListActivity for the member and stores
                        // the new name and avatar in ConstantKey statics. This activity is not
                        // finished here, so it stays on the back stack beneath.
                        Intent intent = new Intent(getApplicationContext(),MemberTaskListActivity.class);
                        intent.putExtra("memberId",memberId);
                        ConstantKey.memberName = strFirstLatter+strOthers;
                        ConstantKey.avatarName = selectAvatar;
                        startActivity(intent);
                        hideLoading();

                    }else {
                        // On failure the loader is hidden and the server message is shown. The
                        // form keeps its edits.
                        hideLoading();
                        Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();

                    }

                }else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     *  member List
     */
    private void callMemberListApi()
    {
        // Fetches the members for ConstantKey.guid and rebuilds memberArrayList, one map per
        // member. An empty array leaves any earlier list as it was and only hides the loader.
        Call<JsonElement> call = CricFitService.getInstance().memberList(ConstantKey.guid);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject result = (JsonObject) response.body();
                Log.d("result", result.toString());

                if(result.get("status").getAsString().equals("200"))
                {
                    JsonArray jsonArray = result.getAsJsonArray("data");

                    if(jsonArray.size()>0) {
                        memberArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                            // Every member object is expected to carry all six keys, because each
                            // one is read with get(...).getAsString().
                            map.put("memberName",jsonObject.get("memberName").getAsString());
                            map.put("memberAvator",jsonObject.get("memberAvator").getAsString());
                            map.put("memberId",jsonObject.get("memberId").getAsString());
                            map.put("isActive",jsonObject.get("isActive").getAsString());
                            map.put("earnedPoints",jsonObject.get("earnedPoints").getAsString());
                            map.put("onGoingCount",jsonObject.get("onGoingCount").getAsString());
                            memberArrayList.add(map);
                        }
                        hideLoading();
                    }else {
                        hideLoading();
                    }

                }else {
                    hideLoading();
                    // A non-200 status shows the server message. A transport failure below only
                    // logs.
                    Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Popup Call
     * @param imageView
     * @param memberId
     */
    public void popupCall(ImageView imageView,final String memberId)
    {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(AddMemberActivity.this,imageView );

        // Only the "Delete" title leads anywhere: it opens the confirmation dialog for the
        // memberId given. Returning true marks the click as handled.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                if(item.getTitle().equals("Edit"))
                {

                }else if(item.getTitle().equals("Delete"))
                {
                    deletePopup(memberId);
                }
                return true;
            }
        });

        popup.show(); //showing popup menu
    }

    /**
     * Delete popup
     */
    private void deletePopup(final String memberId)
    {
        // A custom dialog without a title or a background frame, so only the layout's own views
        // show.
        final Dialog dialog = new Dialog(AddMemberActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_member_popup);
        // Neither an outside touch nor back closes it, so the user must press cancel or confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        LinearLayout cancelLinear = (LinearLayout) dialog.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = (LinearLayout) dialog.findViewById(R.id.confirm_linear);

        cancelLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                dialog.dismiss();
            }
        });

        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                // Confirm closes the dialog whether or not the request is sent. Without a network
                // connection only a toast appears.
                if (LibraryHelper.isNetworkAvailable(getApplicationContext()))                {
                    showLoading();
                    deleteMemberApi(memberId);
                } else {
                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * delete member api
     */
    private void deleteMemberApi(final String memberId) {
        // Deletes the given member under the shared guid.
        JsonObject passObj = new JsonObject();
        passObj.addProperty("guid",ConstantKey.guid);
        passObj.addProperty("memberId",memberId);

        Call<JsonElement> call = CricFitService.getInstance().deleteMember(passObj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject result = (JsonObject) response.body();
                Log.d("result", result.toString());

                // On status "200" a fresh AddMemberActivity starts without extras, so it opens in
                // add mode. Any other status shows the server message.
                if (result.get("status").getAsString().equals("200")) {

                    Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(),AddMemberActivity.class);
                    startActivity(intent);
                    hideLoading();

                }else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onFailure (Call < JsonElement > call, Throwable t){
                // A transport failure hides the loader and only logs.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Hide Loading
     */
    private void hideLoading() {

        // Counterpart of showLoading. It goes through the static CommonDialog instead of the
        // pDialog field.
        CommonDialog.dismiss();
    }


    /**
     * Show Loading
     */
    private void showLoading() {
        // Shows the shared progress dialog from CommonDialog with an empty message.
        CommonDialog.getProgressDialog(this,"",false);
    }

    /**
     * Offers camera, gallery or cancel. Index 0 sets cameraOption to "camera" and index 1 to
     * "gallery"; any other index dismisses the dialog without touching permissions.
     */
    private void selectImage() {

        final CharSequence[] items = { "Open camera", "Gallery to choose image",
                "Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if(item == 0) {

                    cameraOption = "camera";
                }else if(item == 1){
                    cameraOption = "gallery";
                }else {
                    dialog.dismiss();
                    return;
                }

                        // Both storage permissions are checked for the camera and gallery choices.
                        // If either is missing they are requested and this tap ends there; the
                        // chosen action resumes in onRequestPermissionsResult under request code
                        // 1.
                        int permissionWrite = ActivityCompat.checkSelfPermission(AddMemberActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionRead = ActivityCompat.checkSelfPermission(AddMemberActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                    if (permissionWrite != PackageManager.PERMISSION_GRANTED || permissionRead != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        ActivityCompat.requestPermissions(
                                    AddMemberActivity.this,
                                    PERMISSIONS_STORAGE,
                                    REQUEST_EXTERNAL_STORAGE
                            );

                            return;

                    }

                    // With storage granted, the camera path still needs CAMERA. The capture result
                    // returns under request code 1 and a gallery pick under 2, matching the
                    // branches of onActivityResult.
                    if (items[item].equals("Open camera")) {

                        if (ActivityCompat.checkSelfPermission(AddMemberActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AddMemberActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, 1);
                        }

                    } else if (items[item].equals("Gallery to choose image")) {
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }


            }
        });
        builder.show();
    }

    /**
     * Storage and camera requests both use code 1, and only grantResults[0] is checked:
     * READ_EXTERNAL_STORAGE for the storage request, CAMERA for the camera one. For the camera
     * choice this can loop once: a storage grant requests CAMERA, and that grant comes back here
     * and starts the capture.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 1) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED )) {
                if (cameraOption.equals("camera")) {

                    if (ActivityCompat.checkSelfPermission(AddMemberActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddMemberActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, 1);
                    }

                }else if(cameraOption.equals("gallery")){
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
            }else
            {
                // A denial shows the message for the camera or gallery choice that asked.
                if(cameraOption.equals("camera"))
                {
                    Toast.makeText(this, "Camera permission denied", Toast.LENGTH_LONG).show();
                }else if(cameraOption.equals("gallery"))
                {
                    Toast.makeText(this, "Gallery permission denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Turns a captured or picked photo into a Base64 JPEG in selectAvatar, sets choosePath so an
     * edit submit uploads it, and shows it in the preview. Cancelled results are ignored, leaving
     * selectAvatar as it was set before the picker opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == 1) {
                choosePath = "yes";
                // The capture intent names no output file, so the result is the small thumbnail
                // bitmap in the "data" extra.
                Bitmap photo = (Bitmap) data.getExtras().get("data");

              ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // A JPEG at quality 90. The same bytes feed both selectAvatar and the file written
                // below.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

                selectAvatar = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);

                // A copy goes to the root of external storage, named after the current time in
                // milliseconds. Write errors are only logged, and the preview still loads from
                // that path.
                File destination = new File(Environment.getExternalStorageDirectory(),
                        System.currentTimeMillis() + ".jpg");
                FileOutputStream fo;
                try {
                    destination.createNewFile();
                    fo = new FileOutputStream(destination);
                    try {
                        fo.write(bytes.toByteArray());
                    } finally {
                        fo.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                picturePath = "" + destination;

                String path = "file://" + destination;
                Glide.with(this)
                        .load(path)
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);

            } else if (requestCode == 2) {
                choosePath = "yes";
                // If the returned URI cannot be opened, handling ends and selectAvatar keeps its
                // previous value.
                Uri imageUri = data.getData();
                InputStream imageStream = null;
                try {
                    imageStream = getContentResolver().openInputStream(imageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A stream that decodes to no bitmap is likewise ignored.
                if (bitmap == null) {
                    return;
                }

                Bitmap rotatePhoto = null;
                try {
                    // ImageOrientation's rotation is applied when it succeeds. On an IOException
                    // the unrotated bitmap is used instead.
                    rotatePhoto = ImageOrientation.modifyOrientation(getApplicationContext(),bitmap, imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    rotatePhoto = bitmap;
                }
                // The longest side becomes 500 px before a quality-30 JPEG encode, which keeps the
                // Base64 string sent to profilePic smaller than the full image would give.
                rotatePhoto = getResizedBitmap(rotatePhoto, 500);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                rotatePhoto.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                String imageBitmapArray = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
                selectAvatar = imageBitmapArray;

                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(imageUri,filePathColumn, null, null, null);
                picturePath = "";
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex != -1) {
                        picturePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                String path = "file://" + picturePath;

                Glide.with(this)
                        .load(path)
                        .placeholder(R.drawable.default_img)
                        .into(cameraCapImage);
            }
        }
    }


    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio; smaller images are
     * scaled up too. Example with maxSize 500: 4000x3000 gives a ratio of 1.333, so 500x375.
     * 3000x4000 gives 0.75, so 375x500. A square hits the else branch and becomes 500x500.
     */
    private Bitmap getResizedBitmap(Bitmap temp, int maxSize) {
        int width = temp.getWidth();
        int height = temp.getHeight();


        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            // The cast to int truncates, so 500 / 1.333 becomes 375 and not a fractional height.
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // Filtering is passed as true, so the downscaled pixels are smoothed.
        return Bitmap.createScaledBitmap(temp, width, height, true);

    }
    /**
     * Hides the keyboard tied to the name field, then finishes directly without calling super; the
     * back button and back_linear both end up here.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(enterNameEdt.getWindowToken(), 0);
        finish();
    }
}
