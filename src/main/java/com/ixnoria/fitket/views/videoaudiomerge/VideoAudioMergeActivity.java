package com.ixnoria.fitket.views.videoaudiomerge;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.views.capture.VideoCaptureActivity;

/**
 * Records a video with VideoCaptureActivity and hands its file path to PlayActivity as
 * "VIDEO_URI". Leaving the camera without a recording just closes this screen.
 */
public class VideoAudioMergeActivity extends CommonMobileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, VideoCaptureActivity.class), 124);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 124 && data != null) {
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra("VIDEO_URI", data.getStringExtra("VIDEO_URI"));
            startActivity(intent);
        }
        finish();
    }
}
