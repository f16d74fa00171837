/*
 * Records a video with the camera preview, front/back and flash toggles, and a chronometer that
 * runs while recording. The start button hides itself, starts the timer and records to
 * Dancercise.mp4 in the app's external files directory. The stop button, or the 10-minute limit,
 * ends the recording. onVideoTaken then returns the file path under VIDEO_URI with result code 124
 * and finishes. The camera is closed in onStop and opened again in onRestart, or once
 * checkPermissions passes.
 */
package com.ixnoria.fitket.views.capture;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityVideoCaptureBinding;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;

public class VideoCaptureActivity extends CommonMobileActivity{

    private ActivityVideoCaptureBinding binding;
    /**
     * Points first at the empty file from createFile and is then replaced by the file reported in
     * onVideoTaken.
     */
    private File file = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_capture);
        createFile();
        // Picks the largest supported video size whose width and height are both at most 1000
        // pixels; and() passes the sizes through each selector in turn.
        SizeSelector minSize= SizeSelectors.and(
                SizeSelectors.maxWidth(1000),
                SizeSelectors.maxHeight(1000),
                SizeSelectors.biggest()
        );
        binding.videoCamera.setVideoSize(minSize);
        // Recording stops by itself after 600000 ms (10 minutes), which also delivers
        // onVideoTaken.
        binding.videoCamera.setVideoMaxDuration(600000);
        binding.videoCamera.open();
        binding.videoCamera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                // The reported file's absolute path is returned under VIDEO_URI with result code
                // 124.
                file = result.getFile();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("VIDEO_URI",file.getAbsolutePath());
                VideoCaptureActivity.this.setResult(124,returnIntent);
                VideoCaptureActivity.this.finish();
            }
        });
        binding.btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chronometer starts from zero as recording begins.
                startTimer();
                binding.btnCapture.setVisibility(View.GONE);
                binding.btnStopCapture.setVisibility(View.VISIBLE);
                // Records into the same Dancercise.mp4 that createFile prepared, so each recording
                // replaces the last one.
                binding.videoCamera.takeVideo(new File(VideoCaptureActivity.this.getExternalFilesDir(null).getAbsolutePath()
                        + "/Dancercise.mp4"));
            }
        });
        binding.btnStopCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTimer();
                // Both buttons stay hidden after stopping, so no new recording can start before
                // the result is delivered and the activity finishes.
                binding.btnCapture.setVisibility(View.GONE);
                binding.btnStopCapture.setVisibility(View.GONE);
                binding.videoCamera.stopVideo();
            }
        });

        binding.ivCameraChange.setOnClickListener(view -> {
            if(binding.videoCamera.getFacing().equals(Facing.BACK)){
                binding.ivCameraChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_rear));
                binding.videoCamera.setFacing(Facing.FRONT);
            }else if(binding.videoCamera.getFacing().equals(Facing.FRONT)){
                binding.ivCameraChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_front));
                binding.videoCamera.setFacing( Facing.BACK);
            }
        });
        binding.ivFlashChange.setOnClickListener(view -> {
            if(binding.videoCamera.getFlash().equals(Flash.ON)){
                binding.ivFlashChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                binding.videoCamera.setFlash( Flash.OFF);
            }else if(binding.videoCamera.getFlash().equals(Flash.OFF)){
                binding.ivFlashChange.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
                binding.videoCamera.setFlash( Flash.ON);
            }
        });
    }

    private void stopTimer(){
        binding.tvTimer.stop();
    }

    private void startTimer(){
        // Setting the base to the current elapsed realtime makes the chronometer read 00:00 at
        // start.
        binding.tvTimer.setBase(SystemClock.elapsedRealtime());
        binding.tvTimer.start();
    }

    @Override
    public void onBackPressed() {
        // The camera is closed before finish, rather than waiting for onStop.
        binding.videoCamera.close();
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binding.videoCamera.open();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.videoCamera.close();
    }

    /**
     * Deletes any earlier Dancercise.mp4 and creates an empty one; exceptions are ignored, so file
     * may point to a file that was never created.
     */
    private void createFile() {
        try {
            file = new File(getExternalFilesDir(null), "Dancercise.mp4");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception ex) {}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens only once checkPermissions accepts the grant results; otherwise it
        // stays closed.
        if (checkPermissions(requestCode, permissions, grantResults)) {
            binding.videoCamera.open();
        }
    }
}
