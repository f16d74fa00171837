// Stand-in for the phone's camera under the served cameraview (com.otaliastudios:cameraview), which
// finds no camera device under Robolectric: opening does nothing, a picture snapshot yields a small
// JPEG and a stopped video yields the file it was asked to record into.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Implements(CameraView.class)
public class StandInCamera extends ShadowViewGroup {
    @RealObject
    private CameraView view;
    private File video;

    @Implementation
    protected void open() {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void takePictureSnapshot() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.data = jpeg.toByteArray();
        for (CameraListener listener : view.mListeners) {
            listener.onPictureTaken(new PictureResult(stub));
        }
    }

    @Implementation
    protected void takeVideo(File file) {
        video = file;
    }

    @Implementation
    protected void stopVideo() {
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = video;
        for (CameraListener listener : view.mListeners) {
            listener.onVideoTaken(new VideoResult(stub));
        }
    }
}
