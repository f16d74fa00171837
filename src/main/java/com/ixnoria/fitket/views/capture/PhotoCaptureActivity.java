/*
 * Shows a camera preview with front/back and flash toggles and takes a snapshot picture when the
 * capture button is pressed. The picture bytes are decoded as RGB_565, re-encoded as JPEG at
 * quality 90 into SelfieUpload.jpg in the app's external files directory, and the path is returned
 * under PHOTO_URI with result code 123 before the activity finishes. The camera is closed in
 * onStop and opened again in onRestart, or once checkPermissions passes after a permission
 * request.
 */
package com.ixnoria.fitket.views.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityPhotoCaptureBinding;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoCaptureActivity extends CommonMobileActivity  {

    private ActivityPhotoCaptureBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_capture);
        // Opened right in onCreate; if permissions are still missing, onRequestPermissionsResult
        // opens it again once they pass checkPermissions.
        binding.photoCamera.open();
        binding.ivCameraChange.setOnClickListener(view -> {
            // Switches only between BACK and FRONT, swapping the icon at the same time.
            if(binding.photoCamera.getFacing().equals(Facing.BACK)){
                binding.ivCameraChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_rear));
                binding.photoCamera.setFacing(Facing.FRONT);
            }else if(binding.photoCamera.getFacing().equals(Facing.FRONT)){
                binding.ivCameraChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_front));
                binding.photoCamera.setFacing( Facing.BACK);
            }
        });

        binding.ivFlashChange.setOnClickListener(view -> {
            // Toggles only between ON and OFF; any other flash mode matches neither branch, so a
            // tap then changes nothing.
            if(binding.photoCamera.getFlash().equals(Flash.ON)){
                binding.ivFlashChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                binding.photoCamera.setFlash( Flash.OFF);
            }else if(binding.photoCamera.getFlash().equals(Flash.OFF)){
                binding.ivFlashChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
                binding.photoCamera.setFlash( Flash.ON);
            }
        });

        binding.photoCamera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                try{
                    // The file name never changes, so each capture overwrites the previous one.
                    File f = new File(PhotoCaptureActivity.this.getExternalFilesDir(null), "SelfieUpload.jpg");
                    FileOutputStream stream = new FileOutputStream(f);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses half the memory per pixel of ARGB_8888 and drops alpha, which
                    // JPEG cannot store anyway.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // If decoding or writing fails, the exception is caught below; the activity
                    // then stays open and sets no result.
                    Bitmap bitmap= BitmapFactory.decodeByteArray(result.getData(), 0,result.getData().length,options);
                    bitmap.compress(Bitmap.CompressFormat.JPEG,90, stream);
                    stream.close();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("PHOTO_URI",f.getAbsolutePath());
                    // The caller receives the absolute file path under PHOTO_URI with result code
                    // 123.
                    PhotoCaptureActivity.this.setResult(123,returnIntent);
                    PhotoCaptureActivity.this.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken from the preview stream, and its result arrives in
                // onPictureTaken above.
                binding.photoCamera.takePictureSnapshot();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopens the camera that onStop released when the activity returns to the foreground.
        binding.photoCamera.open();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.photoCamera.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (checkPermissions(requestCode, permissions, grantResults)) {
            binding.photoCamera.open();
        }
    }
}
