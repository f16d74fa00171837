/*
 * Screen for editing the user's profile. On creation it fetches the profile with the stored
 * session token, and that reply decides which fields are shown, their labels, which are mandatory
 * and their starting values. The user can change name, mobile number, age and gender, where three
 * text views act as one choice. They can also set a date of birth from a bounded date picker and a
 * picture from the camera or the gallery, which is JPEG-compressed and Base64-encoded for the save
 * request. Saving checks the mandatory flags, posts the fields as JSON and, when intCode is "200",
 * returns to the profile screen. Permission prompts, activity results and server callbacks share
 * state only through instance fields such as cameraOption, gender and the flags.
 */
package com.ixnoria.fitket.views.editprofile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.common.ImageOrientation;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.userprogress.UserProfileNewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends CommonMobileActivity implements View.OnClickListener {
    private EditText firstNameEdt;
    private EditText lastNameEdt;
    private EditText mobileNumberEdt;
    private EditText ageEdt;
    private TextView maleTxt;
    private TextView femaleTxt;
    private TextView otherTxt;
    private LinearLayout dobLinear;
    private TextView dobTxt;
    private Button loginBtn;
    private ImageView backImg;
    private ImageView sponsorLogo;
    private DatePickerDialog processDialog;
    /**
     * Holds the last date of birth picked; it starts at the current time and seeds each new date
     * picker, so reopening the picker shows the previous choice.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * The gender sent on save: "Male", "Female", "Other", or "" when nothing is chosen yet, which
     * the mandatory gender check treats as missing.
     */
    private String gender = "";
    private String corporateImg = "";
    private String selectType = "";
    private String selectCategoryType = "";
    private String picturePath = "";
    /**
     * Base64 of the chosen picture, or the server's profilePic value after the profile loads; the
     * mandatory picture check reads only this field.
     */
    private String selectAvatar = "";
    /**
     * Base64 actually sent as profilePic on save; it is only filled when a new picture is picked,
     * so it stays "" if the user keeps the loaded picture.
     */
    private String imgCheckValue = "";
    /**
     * Remembers which source the user chose ("camera", "gallery" or "") so the permission callback
     * can resume that action after a grant.
     */
    private String cameraOption = "";
    private String choosePath = "";

    // boolean flags
    boolean isProfileMandatory;
    /**
     * All mandatory flags start false and are only set by updateUI, so before the profile GET
     * succeeds every save check passes.
     */
    boolean isFirstMandatory;
    boolean isLastMandatory;
    boolean isMobileMandatory;
    boolean isGenderMandatory;
    boolean isCategoryMandatory;
    boolean isUserTypeMandatory;

    // textview
    TextView txtFirstName, txtLastName, txtMobileNo, txtGender, txtCategory, txtUserType;

    // layout
    private LinearLayout llGender;
    /**
     * Order matters: the permission callback decides on grantResults[0] alone, which is
     * READ_EXTERNAL_STORAGE in this array.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static PopupWindow popupWindow;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    CircleImageView circularImage;
    String[] dayOptions;
    private Calendar calendar;
    private Calendar calendar1;
    static final int RESULT_LOAD_IMAGE = 1;

    private LinearLayout llCategory;
    private LinearLayout llUserType;
    //data
    String picValue = "";
    /**
     * Raw server values read in updateUI; they stay "" when the profile JSON cannot be parsed, and
     * those blanks are still written into the inputs.
     */
    String firstNameValue = "";
    String lastNameValue = "";
    String mobileNoValue = "";
    String genderValue = "";
    String ageValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Views must be bound before the GET is started, because its callback writes into them
        // through updateUI.
        setUI();
        callGETApi();
    }

    /**
     * Binds every view and routes clicks on the back arrow, gender options, date row, date text
     * and save button to onClick; the avatar gets its own listener that opens the picture source
     * dialog.
     */
    private void setUI() {
        sponsorLogo = (ImageView) findViewById(R.id.sponsor_logo);
        ageEdt = (EditText) findViewById(R.id.age_text);
        backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        firstNameEdt = (EditText) findViewById(R.id.first_name_edt);
        lastNameEdt = (EditText) findViewById(R.id.last_name_edt);
        mobileNumberEdt = (EditText) findViewById(R.id.mobile_number_edt);
        maleTxt = (TextView) findViewById(R.id.male_txt);
        femaleTxt = (TextView) findViewById(R.id.female_txt);
        otherTxt = (TextView) findViewById(R.id.other_txt);
        dobTxt = (TextView) findViewById(R.id.dob_txt);
        dobLinear = (LinearLayout) findViewById(R.id.dob_linear);
        loginBtn = (Button) findViewById(R.id.login_btn);
        circularImage = (CircleImageView) findViewById(R.id.avatar_name_img);
        txtFirstName = (TextView) findViewById(R.id.txt_firstName);
       txtLastName = (TextView) findViewById(R.id.txt_lastname);
        txtMobileNo = (TextView) findViewById(R.id.txt_mobileno);
        txtGender = (TextView)findViewById(R.id.txt_gender);
        txtCategory = (TextView) findViewById(R.id.txt_category);
        txtUserType = (TextView) findViewById(R.id.txt_usertype);

        llGender = (LinearLayout)findViewById(R.id.ll_gender);
        llCategory = (LinearLayout)findViewById(R.id.ll_category);
        llUserType = (LinearLayout)findViewById(R.id.ll_userType);

        loginBtn.setOnClickListener(this);
        dobLinear.setOnClickListener(this);
        maleTxt.setOnClickListener(this);
        femaleTxt.setOnClickListener(this);
        otherTxt.setOnClickListener(this);
        dobTxt.setOnClickListener(this);
        circularImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
    }

    /**
     * Shows a three-item chooser for the picture source. Storage permissions are checked before
     * either source starts, and the camera also needs CAMERA permission.
     */
    private void selectImage() {
        final CharSequence[] items = {"Open camera", "Gallery to choose image", "Cancel"};
        final CharSequence[] finalItems = items;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // cameraOption is set before any permission request so that
                // onRequestPermissionsResult knows what to launch; Cancel clears it and leaves at
                // once.
                if (item == 0) {
                    cameraOption = "camera";
                } else if (item == 1) {
                    cameraOption = "gallery";
                } else {
                    cameraOption = "";
                    dialog.dismiss();
                    return;
                }

                int permission1 = ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permission2 = ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                // If either storage permission is missing, both are requested and nothing launches
                // here; the chosen action resumes in onRequestPermissionsResult.
                if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            EditProfileActivity.this,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE
                    );
                } else {
                    // Request code 1 marks a camera capture and 2 a gallery pick; onActivityResult
                    // branches on these numbers.
                    if (finalItems[item].equals("Open camera")) {
                        if (ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EditProfileActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(takePictureIntent, 1);
                        }
                    } else if (finalItems[item].equals("Gallery to choose image")) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, 2);
                    } else if (finalItems[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            }
        });
        builder.show();
    }


    /**
     * Resumes the action stored in cameraOption after a permission prompt. The CAMERA request also
     * uses code 1, so its result lands in this same case; with cameraOption still "camera", a
     * grant there launches the capture intent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Only the first result is checked; an empty array, as when the prompt is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (cameraOption.equals("camera")) {
                        if (ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EditProfileActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(takePictureIntent, 1);
                        }
                    } else if (cameraOption.equals("gallery")) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, 2);
                    }
                } else {
                    // A denial with cameraOption "" shows no message.
                    if (cameraOption.equals("camera")) {
                        Toast.makeText(EditProfileActivity.this, "Camera permission denied", Toast.LENGTH_LONG).show();
                    } else if (cameraOption.equals("gallery")) {
                        Toast.makeText(EditProfileActivity.this, "Gallery permission denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Turns a returned picture into Base64 for saving and shows it in the avatar. Results other
     * than RESULT_OK, including a cancelled camera or gallery, change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Camera branch: the picture is the small bitmap the capture intent returns in the
            // "data" extra, so no file URI is passed to the camera.
            if (requestCode == 1) {
                choosePath = "yes";
                Bundle extras = data.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 90 keeps the small camera bitmap close to its original; the same bytes
                // feed both Base64 fields and the file written below.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                byte[] byte_arr = stream.toByteArray();
                selectAvatar = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
                imgCheckValue = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
                // The file name is the current time in milliseconds plus ".jpg", e.g.
                // 1700000000000.jpg, so each capture gets a new file in external storage.
                File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                FileOutputStream fo;
                boolean saved = false;
                try {
                    destination.createNewFile();
                    fo = new FileOutputStream(destination);
                    fo.write(stream.toByteArray());
                    fo.close();
                    saved = true;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (saved) {
                    picturePath = "" + destination;
                    String ImagePath = "file://" + destination;
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(ImagePath).placeholder(R.drawable.default_img);
                    requestBuilder.into(circularImage);
                } else {
                    picturePath = "";
                    Glide.with(this).load(bitmap).placeholder(R.drawable.default_img).into(circularImage);
                }

            } else if (requestCode == 2) {
                // Gallery branch: the picked URI is decoded, turned upright with ImageOrientation,
                // resized and compressed harder than camera output.
                choosePath = "yes";
                Uri imageUri = data.getData();
                InputStream imageStream = null;
                try {
                    imageStream = getContentResolver().openInputStream(
                            imageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap selectedImage_org = BitmapFactory.decodeStream(imageStream);
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A stream that failed to open or did not decode to an image gives null here, and
                // the result is ignored, so earlier picture fields stay unchanged.
                if (selectedImage_org == null) {
                    return;
                }
                Bitmap selectedImage = selectedImage_org;
                try {
                    // If the orientation step throws, the bitmap as decoded is kept.
                    selectedImage = ImageOrientation.modifyOrientation(getApplicationContext(), selectedImage_org, imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Longest side becomes 500 px; quality 30 below keeps the Base64 sent to the
                // server small.
                Bitmap resizedBitmap = getResizedBitmap(selectedImage, 500);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                byte[] byte_arr = stream.toByteArray();
                selectAvatar = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
                imgCheckValue = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
                // Looks up the file path behind the URI through the DATA column; a null cursor, a
                // missing column or an empty result leaves picturePath "".
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                picturePath = "";
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex != -1) {
                        picturePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }

                String newPath = "file://" + picturePath;
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(newPath).placeholder(R.drawable.default_img);
                requestBuilder.into(circularImage);
            }
        }
    }

    /**
     * Scales so the longer side equals maxSize and the aspect ratio holds, e.g. 1000x500 gives
     * ratio 2.0 and 500x250, while 400x800 gives ratio 0.5 and 250x500. Smaller images are scaled
     * up as well, e.g. 200x100 becomes 500x250.
     */
    private Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        // A square image has ratio 1, takes the else branch and becomes maxSize by maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Returns -1 for text that is not a whole number, e.g. "abc" or "12.5", so the age check's "<=
     * 5" test rejects it along with real ages of 5 or less.
     */
    private int parseAge(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Handles the back arrow, the three gender options, both date-of-birth views and the save
     * button; the keyboard is hidden through mobileNumberEdt's window token before the gender and
     * save actions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                // Going back opens the profile screen as a new activity and finishes this one, so
                // any edits not saved are dropped.
                Intent i = new Intent(EditProfileActivity.this, UserProfileNewActivity.class);
                finish();
                startActivity(i);
                break;
            case R.id.male_txt:
                // Each gender option marks itself selected (white text, select_gender_bg) and
                // resets the other two, so exactly one looks chosen and matches the gender field.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);
                gender = "Male";
                maleTxt.setTextColor(getResources().getColor(R.color.white));
                femaleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                otherTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                maleTxt.setBackgroundResource(R.drawable.select_gender_bg);
                femaleTxt.setBackgroundResource(R.drawable.corporate_edittext);
                otherTxt.setBackgroundResource(R.drawable.corporate_edittext);
                break;
            case R.id.female_txt:
                InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager1.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);

                gender = "Female";
                maleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                femaleTxt.setTextColor(getResources().getColor(R.color.white));
                otherTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
                maleTxt.setBackgroundResource(R.drawable.corporate_edittext);
                femaleTxt.setBackgroundResource(R.drawable.select_gender_bg);
                otherTxt.setBackgroundResource(R.drawable.corporate_edittext);

                break;
            case R.id.other_txt:
                InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);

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
            case R.id.login_btn:
                InputMethodManager inputMethodManager4 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager4.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);

              // Checks run in order and stop at the first failure, so only one message shows per
              // tap and a field is checked only when its mandatory flag is set.
              if(isProfileMandatory && (selectAvatar.trim().equalsIgnoreCase("")||selectAvatar.isEmpty())){
                  Toast.makeText(EditProfileActivity.this, "Please select profile image!", Toast.LENGTH_SHORT).show();
              }
              else if (isFirstMandatory && firstNameEdt.getText().toString().trim().equalsIgnoreCase("") && firstNameEdt.getText().toString().trim().length()== 0) {
                    Toast.makeText(EditProfileActivity.this, "Please enter First Name!", Toast.LENGTH_SHORT).show();

                } else if (isLastMandatory && lastNameEdt.getText().toString().trim().equalsIgnoreCase("") && lastNameEdt.getText().toString().trim().length()== 0) {
                    Toast.makeText(EditProfileActivity.this, "Please enter Last Name!", Toast.LENGTH_SHORT).show();

                } else if (isMobileMandatory && (mobileNumberEdt.getText().toString().trim().equalsIgnoreCase("") || mobileNumberEdt.getText().toString().trim().length() < 10)) {
                    Toast.makeText(EditProfileActivity.this, "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();

                } else if (isGenderMandatory && gender.equalsIgnoreCase("")) {
                    Toast.makeText(EditProfileActivity.this, "Please select gender!", Toast.LENGTH_SHORT).show();

                } else if (isCategoryMandatory && (ageEdt.getText().toString().trim().equalsIgnoreCase("") || parseAge(ageEdt.getText().toString().trim()) <= 5 || ageEdt.getText().toString().equalsIgnoreCase("0") || ageEdt.getText().toString().equalsIgnoreCase("00"))) {
                    Toast.makeText(EditProfileActivity.this, "Please Enter valid Age", Toast.LENGTH_SHORT).show();

                } else {
                    callApi();
                }
                break;
        }
    }

    /**
     * Sends the edited profile to the server with the session token. The inputs are read as they
     * are at this moment, and the date of birth is not part of the request.
     */
    private void callApi() {
        // internetCheck comes from the base activity; when it returns false no request is sent.
        if (!internetCheck()) {
            return;
        }
        JsonObject paramObject = new JsonObject();
        // profilePic is imgCheckValue, so it is "" unless a new picture was chosen on this screen.
        paramObject.addProperty("profilePic",imgCheckValue );
        paramObject.addProperty("firstName",firstNameEdt.getText().toString().trim() );
        paramObject.addProperty("lastName",lastNameEdt.getText().toString().trim() );
        paramObject.addProperty("gender", gender);
        paramObject.addProperty("age",ageEdt.getText().toString().trim() );
        paramObject.addProperty("mobile",mobileNumberEdt.getText().toString().trim() );
        CricFitService.getInstance().
                myuserProfile(getStringFromSharedPref("SESSION_TOKEN"),paramObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The body is cast straight to JsonObject; a null body, as on a non-2xx status,
                // takes the "Server didn't response" branch.
                JsonObject jsonObject=(JsonObject)response.body();
                Log.d("result",String.valueOf(jsonObject));
                if(jsonObject!=null)
                {
                    // intCode is compared as a string, so both 200 and "200" in the JSON count as
                    // success; any other code only shows strMessage and keeps the user here.
                    String intCode=jsonObject.get("intCode").getAsString();
                    if (intCode.equalsIgnoreCase("200")){
                        JsonObject response1=jsonObject.getAsJsonObject("response");
                        Toast.makeText(getApplicationContext(),jsonObject.get("strMessage").getAsString(),Toast.LENGTH_SHORT).show();
                        // On success the profile screen is started fresh and this one finished,
                        // the same as the back actions.
                        Intent i = new Intent(EditProfileActivity.this, UserProfileNewActivity.class);
                        finish();
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(),jsonObject.get("strMessage").getAsString(),Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Server didn't response, so please try again",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure is only logged; the user sees no message and can tap save
                // again.
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Loads the profile to fill the form. It uses the single-argument myuserProfile overload and
     * passes the "response" object on to updateUI as a string.
     */
    private void callGETApi() {
        if (!internetCheck()) {
            return;
        }
        CricFitService.getInstance().
                myuserProfile(getStringFromSharedPref("SESSION_TOKEN")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject=(JsonObject)response.body();
                Log.d("result",String.valueOf(jsonObject));
                if(jsonObject!=null)
                {
                    String intCode=jsonObject.get("intCode").getAsString();
                    if (intCode.equalsIgnoreCase("200")){
                        JsonObject response1=jsonObject.getAsJsonObject("response");

                        Toast.makeText(getApplicationContext(),jsonObject.get("strMessage").getAsString(),Toast.LENGTH_SHORT).show();
                        // String.valueOf gives "null" when "response" is absent; updateUI then
                        // fails to parse it and falls to its catch.
                        updateUI(String.valueOf(response1));
                    }else {
                        Toast.makeText(getApplicationContext(),jsonObject.get("strMessage").getAsString(),Toast.LENGTH_SHORT).show();

                    }

                }else {
                    Toast.makeText(getApplicationContext(),"Server didn't response, so please try again",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Expects {"profile":{...}} with profilePic, firstName, lastName, mobile, gender and age
     * blocks, each holding value, isShow and mandatory, plus text for every block but profilePic.
     * Any missing key throws, which skips the rest of the try block.
     */
    private void updateUI(String profile) {

        try {
            // All six block lookups come before any value is read, so if one block is missing, no
            // value, flag or visibility is updated.
            JSONObject j=new JSONObject(profile);
            JSONObject profileObject=j.getJSONObject("profile");
            JSONObject profilepicJson=profileObject.getJSONObject("profilePic");
            JSONObject firstNameJson=profileObject.getJSONObject("firstName");
            JSONObject lastNameJson=profileObject.getJSONObject("lastName");
            JSONObject mobileJson=profileObject.getJSONObject("mobile");
            JSONObject genderJson=profileObject.getJSONObject("gender");
            JSONObject ageJson=profileObject.getJSONObject("age");

            picValue = profilepicJson.getString("value");
            firstNameValue = firstNameJson.getString("value");
            lastNameValue=lastNameJson.getString("value");
            mobileNoValue=mobileJson.getString("value");
            genderValue=genderJson.getString("value");
            ageValue=ageJson.getString("value");

            //checking profile details

            boolean picVisible=profilepicJson.getBoolean("isShow");
            // isShow sets visibility through GONE, so a hidden field takes no layout space; its
            // mandatory flag still applies on save, as its input can still hold text.
            boolean firstNameVisibmle=firstNameJson.getBoolean("isShow");
            boolean lastNameVisible=lastNameJson.getBoolean("isShow");
            boolean mobileVisible=mobileJson.getBoolean("isShow");
            boolean genderVisible=genderJson.getBoolean("isShow");
            boolean ageVisible=ageJson.getBoolean("isShow");
            //checking profile details mandatory or not

            isProfileMandatory=profilepicJson.getBoolean("mandatory");
            // isCategoryMandatory comes from the age block and guards the age check in onClick.
            isFirstMandatory=firstNameJson.getBoolean("mandatory");
            isLastMandatory=lastNameJson.getBoolean("mandatory");
            isMobileMandatory=mobileJson.getBoolean("mandatory");
            isGenderMandatory=genderJson.getBoolean("mandatory");
            isCategoryMandatory=ageJson.getBoolean("mandatory");








            // When shown, each field's label comes from its block's "text"; the avatar has no
            // label.
            if (picVisible){
                circularImage.setVisibility(View.VISIBLE);
            }else {
                circularImage.setVisibility(View.GONE);

            }

            if (firstNameVisibmle){
                txtFirstName.setVisibility(View.VISIBLE);
                firstNameEdt.setVisibility(View.VISIBLE);
                txtFirstName.setText(firstNameJson.getString("text"));
            }else {
                txtFirstName.setVisibility(View.GONE);
                firstNameEdt.setVisibility(View.GONE);
            }
            if (lastNameVisible){
                txtLastName.setVisibility(View.VISIBLE);
                lastNameEdt.setVisibility(View.VISIBLE);
                txtLastName.setText(lastNameJson.getString("text"));
            }else {
                txtLastName.setVisibility(View.GONE);
                lastNameEdt.setVisibility(View.GONE);
            }
            if (mobileVisible){
                txtMobileNo.setVisibility(View.VISIBLE);
                mobileNumberEdt.setVisibility(View.VISIBLE);
                txtMobileNo.setText(mobileJson.getString("text"));
            }else {
                txtMobileNo.setVisibility(View.GONE);
                mobileNumberEdt.setVisibility(View.GONE);
            }
            if (genderVisible){
                txtGender.setVisibility(View.VISIBLE);
                llGender.setVisibility(View.VISIBLE);
                txtGender.setText(genderJson.getString("text"));
            }else {
                txtGender.setVisibility(View.GONE);
                llGender.setVisibility(View.GONE);
            }
            if (ageVisible){
                txtCategory.setVisibility(View.VISIBLE);
                llCategory.setVisibility(View.VISIBLE);
                txtCategory.setText(ageJson.getString("text"));
            }else {
                txtCategory.setVisibility(View.GONE);
                llCategory.setVisibility(View.GONE);
            }







        } catch (JSONException e) {
            // A malformed profile ends up here, and the fill below still runs with whatever the
            // value fields held, which is "" for a first load.
            e.printStackTrace();
        }

        //updating dynamic data

        firstNameEdt.setText(""+firstNameValue);
        // The "" + keeps the call on a String overload; the value fields start as "" and are set
        // only by getString, so none is null.
        lastNameEdt.setText(""+lastNameValue);
        mobileNumberEdt.setText(""+mobileNoValue);
        ageEdt.setText(""+ageValue);
        // Copying the server picture into selectAvatar lets an existing picture meet the mandatory
        // picture check without picking a new one.
        selectAvatar = picValue;
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(picValue).placeholder(R.drawable.default_img);
        requestBuilder.into(circularImage);
        // Gender is matched ignoring case and stored in its canonical spelling; any other value
        // leaves gender and the option styles as they were.
        if (genderValue.equalsIgnoreCase("Male")) {
            gender="Male";
            maleTxt.setTextColor(getResources().getColor(R.color.white));
            femaleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
            otherTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
            maleTxt.setBackgroundResource(R.drawable.select_gender_bg);
            femaleTxt.setBackgroundResource(R.drawable.corporate_edittext);
            otherTxt.setBackgroundResource(R.drawable.corporate_edittext);
        } else if (genderValue.equalsIgnoreCase("Female")){
            gender="Female";
            maleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
            femaleTxt.setTextColor(getResources().getColor(R.color.white));
            otherTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
            maleTxt.setBackgroundResource(R.drawable.corporate_edittext);
            femaleTxt.setBackgroundResource(R.drawable.select_gender_bg);
            otherTxt.setBackgroundResource(R.drawable.corporate_edittext);
        }else if (genderValue.equalsIgnoreCase("Other")){
            gender="Other";
            maleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
            femaleTxt.setTextColor(getResources().getColor(R.color.gender_unselect));
            otherTxt.setTextColor(getResources().getColor(R.color.white));
            maleTxt.setBackgroundResource(R.drawable.corporate_edittext);
            femaleTxt.setBackgroundResource(R.drawable.corporate_edittext);
            otherTxt.setBackgroundResource(R.drawable.select_gender_bg);
        }
        // The callback can arrive after the screen is closing, so the logo load is skipped for a
        // finishing activity.
        if (!this.isFinishing()) {
            Glide.with(this).load(getUrlFromCloudinary(corporateImg, 2)).into(sponsorLogo);
        }
    }

    /**
     * Opens a spinner-style date picker bounded to birth dates between 80 and 8 years before today
     * and writes the choice into dobTxt; nothing else reads the picked date.
     */
    private void dobCalendarPicker() {
        InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager2.hideSoftInputFromWindow(mobileNumberEdt.getWindowToken(), 0);

        // Two fresh calendars are needed because each bound is built by subtracting from its own
        // copy of now.
        calendar = Calendar.getInstance();
        calendar1 = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        hour = calendar.get(Calendar.HOUR);
        min = calendar.get(Calendar.MINUTE);

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based, as is Calendar.MONTH, so it is passed through
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Shows the date as a three-letter month, two-digit day and four-digit year;
                // Locale.US keeps English month names whatever the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                dobTxt.setText(sdf.format(myCalendar.getTime()));

            }
        };
        // The dialog opens on myCalendar's date, which is today until the user picks once.
        processDialog = new DatePickerDialog(this, R.style.MySpinnerDatePickerStyle, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        // date of birth limited to between 80 and 8 years ago
        calendar.add(Calendar.YEAR, -8);
        calendar1.add(Calendar.YEAR, -80);

        processDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        processDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
        // A null title removes the dialog's title line.
        processDialog.setTitle(null);
        processDialog.show();
    }

    /**
     * The system back action does the same as the back arrow: opens the profile screen anew and
     * finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(EditProfileActivity.this, UserProfileNewActivity.class);
        finish();
        startActivity(i);
    }
}
