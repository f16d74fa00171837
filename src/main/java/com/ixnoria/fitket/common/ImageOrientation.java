/*
 * Reads the EXIF orientation tag from the content at a Uri and applies the matching rotation or
 * mirror to an already decoded bitmap.
 */
package com.ixnoria.fitket.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class ImageOrientation {

    // Turns the bitmap upright according to the EXIF orientation of the image at uri.
    public static Bitmap modifyOrientation(Context context, Bitmap bitmap, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // No stream from the resolver means there is no tag to read, so the bitmap is returned
        // unchanged.
        if (in == null) return bitmap;
        int orientation;
        try {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } finally {
            // Closed even when reading the tag throws; that IOException still reaches the caller.
            in.close();
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // postRotate then postScale: a quarter turn first, then a left-to-right mirror.
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(270);
                matrix.postScale(-1, 1);
                break;
            // Normal, undefined or unknown orientations return the same bitmap object, not a copy,
            // so callers cannot count on a new bitmap.
            default:
                return bitmap;
        }
        // A rotation of 90 or 270 swaps the size, e.g. 400 by 300 becomes 300 by 400. Filtering
        // smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
