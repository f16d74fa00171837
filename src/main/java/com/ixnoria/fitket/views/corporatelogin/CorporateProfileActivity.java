/*
 * Collects a corporate user's profile (photo, names, mobile, gender, category and user type),
 * checks it and posts it to the profile service. onCreate takes the sponsor image reference from
 * the launching intent. setUI then binds the views and reads shared preferences, whose
 * server-supplied JSON decides which fields show, which are mandatory and which user types the
 * spinner offers. Picking a photo runs selectImage, possibly onRequestPermissionsResult, then
 * onActivityResult, which leaves a Base64 JPEG in selectAvatar and imgCheckValue. Tapping the
 * login button runs the mandatory checks in onClick and then callApi, whose success opens
 * congratsPopup; closing that popup finishes the activity.
 */
package com.ixnoria.fitket.views.corporatelogin;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.common.ImageOrientation;
import com.ixnoria.fitket.network.CricFitService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateProfileActivity extends CommonMobileActivity implements View.OnClickListener {
    private ImageView backImg;
    /**
     * Any earlier popup is dismissed before a new one replaces it.
     */
    private PopupWindow popupWindow;
    private Spinner categorySpinner;
    private ImageView sponsorLogo;
    private EditText mobileNumberEdt, firstNameEdt, lastNameEdt;
    private TextView maleTxt, femaleTxt, otherTxt, dobTxt;
    private LinearLayout dobLinear;
    private Button loginBtn;
    /**
     * Holds the last birth date chosen in the picker; it starts at the current moment and sets the
     * picker's initial date each time the picker opens.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Stays empty until one of the three gender buttons is tapped; the mandatory gender check
     * looks for this empty value.
     */
    private String gender = "";
    private DatePickerDialog processDialog;
    private Calendar calendar;
    private Calendar calendar1;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private Spinner spinner;
    CircleImageView circularImage;
    private String corporateImg = "";
    TextView txtFirstName, txtLastName, txtMobileNo, txtGender, txtCategory, txtUserType;
    LinearLayout llGender, llCategory, llUserType;
    /**
     * All seven flags start false and are set only from profileMandatoryFields in setUI; onClick
     * skips the check for any flag left false.
     */
    boolean isProfileMandatory, isFirstMandatory, isLastMandatory, isMobileMandatory, isCategoryMandatory, isGenderMandatory, isUserTypeMandatory;

    /**
     * User-type spinner entries: index 0 is always the placeholder "Select type", followed by the
     * entries of the stored profileType array.
     */
    String[] dayOptions;

    /**
     * Both spinner selections are kept as empty strings while the placeholder is chosen, so
     * validation can test for "" instead of the placeholder text.
     */
    private String selectType = "";
    private String selectCategoryType = "";
    private String picturePath = "";
    /**
     * selectAvatar drives only the mandatory photo check and may hold a URL from the Google
     * account or the stored home image; imgCheckValue is the value actually sent, and it stays
     * empty until a photo is captured or picked here.
     */
    private String selectAvatar = "";
    private String imgCheckValue = "";
    /**
     * Records which dialog choice started the permission flow, so onRequestPermissionsResult can
     * resume the same one.
     */
    private String cameraOption = "";
    private String choosePath = "";
    /**
     * The storage and camera permission requests share this code, so both answers land in the same
     * branch of onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Activity request code for camera capture; gallery picks use the literal 2. It has the same
     * value as REQUEST_EXTERNAL_STORAGE, but the two arrive through separate callbacks.
     */
    static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Order matters: onRequestPermissionsResult inspects only grantResults[0], which for this
     * request is the READ_EXTERNAL_STORAGE result.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_otp);

        Intent int1 = getIntent();
        // May be null if the extra was not supplied; it is only passed to getUrlFromCloudinary for
        // the sponsor logo and the popup image.
        corporateImg = int1.getStringExtra("corporateImg");
        setUI();



    }

    private void setUI() {
        categorySpinner = findViewById(R.id.category_spinner);
        sponsorLogo = findViewById(R.id.sponsor_logo);
        mobileNumberEdt = findViewById(R.id.mobile_number_edt);
        firstNameEdt = findViewById(R.id.first_name_edt);
        lastNameEdt = findViewById(R.id.last_name_edt);
        maleTxt = findViewById(R.id.male_txt);
        femaleTxt = findViewById(R.id.female_txt);
        otherTxt = findViewById(R.id.other_txt);
        dobTxt = findViewById(R.id.dob_txt);
        dobLinear = findViewById(R.id.dob_linear);
        loginBtn = findViewById(R.id.login_btn);
        spinner = findViewById(R.id.spinner);
        circularImage = findViewById(R.id.avatar_name_img);
        txtFirstName = findViewById(R.id.txt_firstName);
        txtLastName = findViewById(R.id.txt_lastname);
        txtMobileNo = findViewById(R.id.txt_mobileno);
        txtGender = findViewById(R.id.txt_gender);
        txtCategory = findViewById(R.id.txt_category);
        txtUserType = findViewById(R.id.txt_usertype);
        llGender = findViewById(R.id.ll_gender);
        llCategory = findViewById(R.id.ll_category);
        llUserType = findViewById(R.id.ll_userType);

        loginBtn.setOnClickListener(this);
        dobLinear.setOnClickListener(this);
        maleTxt.setOnClickListener(this);
        femaleTxt.setOnClickListener(this);
        otherTxt.setOnClickListener(this);
        dobTxt.setOnClickListener(this);


        // Mode 0 is MODE_PRIVATE. Missing keys default to "", which sends the JSON parsing below
        // into its catch paths.
        SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES", 0);
        String firstName = sharedPreferences.getString("FIRST_NAME", "");
        String lastName = sharedPreferences.getString("LAST_NAME", "");

        String profileType = sharedPreferences.getString("profileType", "");
        String profileMandatoryFields = sharedPreferences.getString("profileMandatoryFields", "");
        String ProfileImageHome = sharedPreferences.getString("ProfileImageHome", "");

        // The Google photo is applied first and the stored home image second, so when both exist
        // the home image wins in both the preview and selectAvatar.
        GoogleSignInAccount account = getGoogleAccount(this);
        if (account.getPhotoUrl() != null) {
            Glide.with(this).load(account.getPhotoUrl().toString()).into(circularImage);
            selectAvatar = account.getPhotoUrl().toString();
        }

        if(!ProfileImageHome.isEmpty()){
            Glide.with(this)
                    .load(ProfileImageHome)
                    .into(circularImage);
            selectAvatar = ProfileImageHome;
        }

        try {
            // Example: a stored value of ["Employee","Guest"] gives dayOptions {"Select
            // type","Employee","Guest"}. If profileType is not a valid JSON array, the catch
            // leaves only the placeholder, so the spinner still has one item.
            JSONArray jArr1 = new JSONArray(profileType);
            dayOptions = new String[jArr1.length()+1];
            dayOptions[0] = "Select type";
            for (int i = 0; i < jArr1.length(); i++) {
                dayOptions[i+1] = jArr1.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dayOptions = new String[]{"Select type"};
        }

        try {
            // Each of the seven keys must hold an object with boolean isShow and mandatory. If any
            // lookup throws, the block stops there: none of the visibility changes below are
            // applied, the layout defaults stay, and any mandatory flag not yet read stays false.
            // A missing text entry inside the visibility section likewise leaves the later fields
            // untouched.
            JSONObject jObject = new JSONObject(profileMandatoryFields);
            JSONObject isProfileobj = jObject.getJSONObject("profilePic");
            JSONObject isFirstNameobj = jObject.getJSONObject("firstName");
            JSONObject isLastNameobj = jObject.getJSONObject("lastName");
            JSONObject isMobileNumberobj = jObject.getJSONObject("mobile");
            JSONObject isGenderobj = jObject.getJSONObject("gender");
            JSONObject isCategoryobj = jObject.getJSONObject("category");
            JSONObject isUserTypeobj = jObject.getJSONObject("userType");

            boolean isProfile = isProfileobj.getBoolean("isShow");
            boolean isFirstName = isFirstNameobj.getBoolean("isShow");
            boolean isLastName = isLastNameobj.getBoolean("isShow");
            boolean isMobileNumber = isMobileNumberobj.getBoolean("isShow");
            boolean isGender = isGenderobj.getBoolean("isShow");
            boolean isCategory = isCategoryobj.getBoolean("isShow");
            boolean isUserType = isUserTypeobj.getBoolean("isShow");

            isProfileMandatory = isProfileobj.getBoolean("mandatory");
            isFirstMandatory = isFirstNameobj.getBoolean("mandatory");
            isLastMandatory = isLastNameobj.getBoolean("mandatory");
            isMobileMandatory = isMobileNumberobj.getBoolean("mandatory");
            isGenderMandatory = isGenderobj.getBoolean("mandatory");
            isCategoryMandatory = isCategoryobj.getBoolean("mandatory");
            isUserTypeMandatory = isUserTypeobj.getBoolean("mandatory");

            // The photo has no label. For every other field, isShow toggles the label and the
            // input or button row together, and the label text comes from the server entry.
            if (isProfile) {
                circularImage.setVisibility(View.VISIBLE);
            }else{
                circularImage.setVisibility(View.GONE);
            }
            if (isFirstName) {
                txtFirstName.setVisibility(View.VISIBLE);
                firstNameEdt.setVisibility(View.VISIBLE);
                txtFirstName.setText(isFirstNameobj.getString("text"));
            }else{
                txtFirstName.setVisibility(View.GONE);
                firstNameEdt.setVisibility(View.GONE);
            }
            if (isLastName) {
                txtLastName.setVisibility(View.VISIBLE);
                lastNameEdt.setVisibility(View.VISIBLE);
                txtLastName.setText(isLastNameobj.getString("text"));
            }else{
                txtLastName.setVisibility(View.GONE);
                lastNameEdt.setVisibility(View.GONE);
            }
            if (isMobileNumber) {
                txtMobileNo.setVisibility(View.VISIBLE);
                mobileNumberEdt.setVisibility(View.VISIBLE);
                txtMobileNo.setText(isMobileNumberobj.getString("text"));
            }else{
                txtMobileNo.setVisibility(View.GONE);
                mobileNumberEdt.setVisibility(View.GONE);
            }

            if (isGender) {
                txtGender.setVisibility(View.VISIBLE);
                llGender.setVisibility(View.VISIBLE);
                txtGender.setText(isGenderobj.getString("text"));
            }else{
                txtGender.setVisibility(View.GONE);
                llGender.setVisibility(View.GONE);
            }

            if (isCategory) {
                txtCategory.setVisibility(View.VISIBLE);
                llCategory.setVisibility(View.VISIBLE);
                txtCategory.setText(isCategoryobj.getString("text"));
            }else{
                txtCategory.setVisibility(View.GONE);
                llCategory.setVisibility(View.GONE);
            }

            if (isUserType) {
                txtUserType.setVisibility(View.VISIBLE);
                llUserType.setVisibility(View.VISIBLE);
                txtUserType.setText(isUserTypeobj.getString("text"));
            }else{
                txtUserType.setVisibility(View.GONE);
                llUserType.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Prefills the stored names; the user can still edit them before submitting.
        firstNameEdt.setText(""+firstName);
        lastNameEdt.setText(""+lastName);

        // The Glide load is skipped when the activity is already finishing.
        if (!isFinishing())
            Glide.with(this)
                    .load(getUrlFromCloudinary(corporateImg, 2))
                    .into(sponsorLogo);

        // Fixed category choices. callApi sends the chosen one under strDOB, while the date picked
        // in the date picker is only displayed.
        List<String> categories = new ArrayList<String>();
        categories.add("Select type");
        categories.add("Below 40 Years");
        categories.add("Above 40 Years");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(dataAdapter);
        // Position 0 is the placeholder, which both listeners map to "", so a fresh screen counts
        // as having no selection in either spinner.
        categorySpinner.setSelection(0);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dayOptions);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(typeAdapter);
        spinner.setSelection(0);

        // Tapping the avatar is the entry point to the photo flow.
        circularImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                // Matching ignores case, so a server-supplied type spelled like the placeholder in
                // any case would also count as no selection.
                if (selectedItem.equalsIgnoreCase("Select type")) {
                    selectType = "";
                } else {
                    selectType = selectedItem;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                if (selectedItem.equalsIgnoreCase("Select type")) {
                    selectCategoryType = "";
                } else {
                    selectCategoryType = selectedItem;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    //profile Photo Start
    private void selectImage() {
        // The item index, not the label, picks the flow; Cancel (index 2) dismisses the dialog
        // before any permission check.
        final CharSequence[] items = {"Open camera", "Gallery to choose image", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // cameraOption is set before the permission check so that a granted request
                    // can continue the same flow.
                    cameraOption = "camera";
                } else if (item == 1) {
                    cameraOption = "gallery";
                } else {
                    dialog.dismiss();
                    return;
                }
                int permission1 = ActivityCompat.checkSelfPermission(CorporateProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permission2 = ActivityCompat.checkSelfPermission(CorporateProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Both storage permissions are required for either choice. If one is missing, the
                // system prompt appears and the flow resumes in onRequestPermissionsResult instead
                // of here.
                if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CorporateProfileActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {

                    if (items[item].equals("Open camera")) {
                        // The camera needs its own permission on top of storage. Its request
                        // reuses the storage request code, so its answer also arrives in
                        // onRequestPermissionsResult.
                        if (ActivityCompat.checkSelfPermission(CorporateProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CorporateProfileActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_EXTERNAL_STORAGE);
                        } else {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(takePictureIntent, RESULT_LOAD_IMAGE);
                        }
                    } else if (items[item].equals("Gallery to choose image")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);

                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }

                }
            }
        });
        builder.show();

    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Example: storage is granted, cameraOption is "camera" and camera permission is not
            // yet held, so a second request goes out with the same code. When that is granted,
            // this branch runs again and now starts the capture. A denial shows a toast naming the
            // pending choice.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraOption.equals("camera")) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_EXTERNAL_STORAGE);
                    } else {

                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(takePictureIntent, RESULT_LOAD_IMAGE);
                    }
                } else if (cameraOption.equals("gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }

            } else {
                if (cameraOption.equals("camera")) {
                    Toast.makeText(CorporateProfileActivity.this, "Camera permission denied", Toast.LENGTH_LONG).show();
                } else if (cameraOption.equals("gallery")) {
                    Toast.makeText(CorporateProfileActivity.this, "Gallery permission denied", Toast.LENGTH_LONG).show();
                }

            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks return a non-OK code and leave every photo field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_LOAD_IMAGE) {//image capture
                choosePath = "yes";
                // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail bitmap
                // under the "data" extra; it is compressed at quality 90.
                Bitmap photo = (Bitmap) data.getExtras().get("data");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                byte[] byteArray = bytes.toByteArray();

                // The same Base64 string, without line breaks, goes into both fields: selectAvatar
                // satisfies the mandatory photo check and imgCheckValue is what callApi uploads.
                selectAvatar = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                imgCheckValue = Base64.encodeToString(byteArray, Base64.NO_WRAP);


                // The JPEG is written to the external storage root under a millisecond timestamp
                // name. If the write fails, the preview shows the captured bitmap itself.
                File destination = new File(Environment.getExternalStorageDirectory(),
                        System.currentTimeMillis() + ".jpg");
                FileOutputStream fo;
                boolean saved = false;
                try {
                    destination.createNewFile();
                    fo = new FileOutputStream(destination);
                    fo.write(bytes.toByteArray());
                    fo.close();
                    saved = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (saved) {
                    picturePath = "" + destination;
                    String pathString = "file://" + destination;

                    Glide.with(this).load(pathString).placeholder(R.drawable.default_img).into(circularImage);
                } else {
                    picturePath = "";
                    Glide.with(this).load(photo).placeholder(R.drawable.default_img).into(circularImage);
                }

            } else if (requestCode == 2) { // gallery pick
                choosePath = "yes";
                Uri selectedImage = data.getData();

                // A failure to open the stream is only logged. If decoding then yields no bitmap,
                // the method returns with the earlier photo state intact.
                InputStream imageStream = null;
                try {
                    imageStream = getContentResolver().openInputStream(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap bmps = BitmapFactory.decodeStream(imageStream);
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bmps == null) {
                    return;
                }
                // Starts from the decoded bitmap, so an IOException from the orientation step
                // still leaves a usable image.
                Bitmap rotated = bmps;
                try {
                    rotated = ImageOrientation.modifyOrientation(getApplicationContext(), bmps, selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Gallery images are scaled so the longer side is 500 px, then compressed at
                // quality 30 before encoding.
                Bitmap photo = getResizedBitmap(rotated, 500);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 30, bytes);
                byte[] byteArray = bytes.toByteArray();

                selectAvatar = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                imgCheckValue = Base64.encodeToString(byteArray, Base64.NO_WRAP);

                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                picturePath = "";
                if (c != null) {
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    if (c.moveToFirst() && columnIndex != -1) {
                        picturePath = c.getString(columnIndex);
                    }
                    c.close();
                }
                String pathString = "file://" + picturePath;

                Glide.with(this).load(pathString).placeholder(R.drawable.default_img).into(circularImage);


            }

        }

    }

    //    Change Bitmap Image Ratio Size Start
    private Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // Keeps the aspect ratio and sets the longer side to maxSize; smaller images are enlarged
        // too. Examples with 500: 1000x800 gives ratio 1.25 and 500x400; 800x1000 gives ratio 0.8
        // and 400x500; 200x100 gives 500x250; a square takes the else branch and becomes 500x500.
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    //    Change Bitmap Image Ratio Size End

    //profile Photo End


    @Override
    public void onBackPressed() {

    }

    /**
     * One listener serves the login button, the three gender buttons and both date-of-birth views,
     * dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // onBackPressed is overridden with an empty body, so this case, like the system back
            // key, leaves the screen as it is.
            case R.id.back_img:
                onBackPressed();
                break;

            case R.id.login_btn:

                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);
                // Checks run in this order and only the first failure is reported; the API is
                // called only when every enabled check passes. A photo counts as present when
                // selectAvatar is non-blank, which includes a Google or stored image URL.
                if(isProfileMandatory && (selectAvatar.trim().equalsIgnoreCase("") || selectAvatar.isEmpty())){
                    Toast.makeText(this, "Please select profile image!", Toast.LENGTH_SHORT).show();
                }else if(isFirstMandatory && (firstNameEdt.getText().toString().trim().equalsIgnoreCase("") && firstNameEdt.getText().toString().trim().length() == 0)){
                    Toast.makeText(this, "Please enter First Name!", Toast.LENGTH_SHORT).show();
                }else if(isLastMandatory && (lastNameEdt.getText().toString().trim().equalsIgnoreCase("") && lastNameEdt.getText().toString().trim().length() == 0)){
                    Toast.makeText(this, "Please enter Last Name!", Toast.LENGTH_SHORT).show();
                }else if(isMobileMandatory && (mobileNumberEdt.getText().toString().trim().equalsIgnoreCase("") || mobileNumberEdt.getText().toString().trim().length()<10)){
                    Toast.makeText(this, "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();
                }else if(isGenderMandatory && gender.equalsIgnoreCase("")){
                    Toast.makeText(this, "Please select gender!", Toast.LENGTH_SHORT).show();
                }else if(isCategoryMandatory && selectCategoryType.equalsIgnoreCase("")){
                    Toast.makeText(this, "Please select category!", Toast.LENGTH_SHORT).show();
                }else if(isUserTypeMandatory && selectType.equalsIgnoreCase("")){
                    Toast.makeText(this, "Please select user type!", Toast.LENGTH_SHORT).show();
                }else {
                    callApi();
                }
                break;
            case R.id.male_txt:
                InputMethodManager inputManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager1.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);
                // Each gender button stores its value and restyles all three, so only the tapped
                // one has the selected background and white text.
                gender = "Male";
                maleTxt.setTextColor(getResources().getColor(R.color.white));
                femaleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                otherTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                maleTxt.setBackgroundResource(R.drawable.select_gender_bg);
                femaleTxt.setBackgroundResource(R.drawable.corporate_edittext);
                otherTxt.setBackgroundResource(R.drawable.corporate_edittext);
                break;
            case R.id.female_txt:
                InputMethodManager inputManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager2.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);
                gender = "Female";
                maleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                femaleTxt.setTextColor(getResources().getColor(R.color.white));
                otherTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                maleTxt.setBackgroundResource(R.drawable.corporate_edittext);
                femaleTxt.setBackgroundResource(R.drawable.select_gender_bg);
                otherTxt.setBackgroundResource(R.drawable.corporate_edittext);
                break;
            case R.id.other_txt:
                InputMethodManager inputManager3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager3.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);
                gender = "Other";
                maleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                femaleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                otherTxt.setTextColor(getResources().getColor(R.color.white));
                maleTxt.setBackgroundResource(R.drawable.corporate_edittext);
                femaleTxt.setBackgroundResource(R.drawable.corporate_edittext);
                otherTxt.setBackgroundResource(R.drawable.select_gender_bg);
                break;

            case R.id.dob_linear:
                dobCalendarPicker();
                break;

            case R.id.dob_txt:
                dobCalendarPicker();
                break;
        }

    }

    /**
     * Hides the keyboard, then opens a new date picker seeded from myCalendar; a chosen date
     * updates only myCalendar and dobTxt.
     */
    private void dobCalendarPicker() {
        InputMethodManager inputManager4 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager4.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);
        // calendar and calendar1 both start at the current moment and are shifted below to become
        // the picker's upper and lower bounds.
        calendar = Calendar.getInstance();
        calendar1 = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR);
        min = calendar.get(Calendar.MINUTE);

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "MMM dd, yyyy";
                // The fixed US locale keeps the month abbreviation in English whatever the device
                // language; the pattern gives abbreviated month, two-digit day and four-digit
                // year.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                dobTxt.setText(sdf.format(myCalendar.getTime()));
            }

        };

        // Each opening builds a new dialog and replaces the earlier reference in processDialog.
        processDialog = new DatePickerDialog(CorporateProfileActivity.this, R.style.MySpinnerDatePickerStyle, date,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Selectable birth dates range from 80 to 8 years ago
        calendar.add(Calendar.YEAR, -8);
        calendar1.add(Calendar.YEAR, -80);
        processDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        processDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
        processDialog.setTitle(null);
        processDialog.show();

    }

    /**
     * Returns silently when internetCheck fails; otherwise posts the form with the stored session
     * token and handles the reply in the Retrofit callback.
     */
    private void callApi(){

        if (!internetCheck())
            return;

        JsonObject params = new JsonObject();
        // imgCheckValue is empty unless a photo was captured or picked on this screen, so a
        // prefilled Google or home image is not uploaded.
        params.addProperty("profilePic", imgCheckValue);
        params.addProperty("strFirstName", firstNameEdt.getText().toString().trim());
        params.addProperty("strLastName", lastNameEdt.getText().toString().trim());
        params.addProperty("strGender", gender);
        // strDOB carries the category spinner choice ("Below 40 Years", "Above 40 Years", or ""
        // for none), not the date shown in dobTxt.
        params.addProperty("strDOB", selectCategoryType);
        params.addProperty("strMobile", mobileNumberEdt.getText().toString().trim());
        params.addProperty("strUserType", selectType);

        CricFitService.getInstance()
                .myProfile(getStringFromSharedPref("SESSION_TOKEN"),params)

                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // The cast expects a JSON object body. A null body, which Retrofit returns
                        // for non-2xx replies, falls through to the generic toast.
                        JsonObject body = (JsonObject) response.body();
                        Log.d("result",String.valueOf(body));
                        if (body != null) {
                            // Success is judged by intCode read as the string "200", not by the
                            // HTTP status; strMessage is shown either way.
                            String status = body.get("intCode").getAsString();
                            if (status.equalsIgnoreCase("200")) {
                                body.getAsJsonObject("response");
                                Toast.makeText(getApplicationContext(), body.get("strMessage").getAsString(), Toast.LENGTH_SHORT).show();
                                congratsPopup();

                            } else {
                                Toast.makeText(getApplicationContext(), body.get("strMessage").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A network failure is only logged; the user sees no message and can tap
                        // the button again.
                        Log.e("result", t.toString());
                    }
                });
    }

    /**
     * Replaces any showing popup with a full-screen one that shows the sponsor image; its close
     * button dismisses it and finishes the activity.
     */
    private void congratsPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) CorporateProfileActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.success_join_corporate_popup, null);

        ImageView teamImg = popupView.findViewById(R.id.team_img);
        Button closeButton = popupView.findViewById(R.id.btn_close);

        // The isFinishing guards skip the image load and the popup display when the activity is
        // already closing, since the response may arrive after the user has left.
        if (!isFinishing())
            Glide.with(this)
                    .load(getUrlFromCloudinary(corporateImg, 2))
                    .into(teamImg);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                finish();
            }
        });

        // The last argument makes the popup focusable, so it takes touches and key input while it
        // shows.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        if (!isFinishing())
            popupWindow.showAtLocation(loginBtn, Gravity.CENTER, 0, 0);
    }
}
