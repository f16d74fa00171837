/*
 * For each bitmap loaded with this transformation, Glide calls transform. It paints the image
 * through a shader onto a pooled bitmap of the same size, so only a rounded rectangle shows.
 * updateDiskCacheKey, equals and hashCode all come from one key string of the four settings. Any
 * new setting must join that string, or different results would share a cache entry.
 */
package com.ixnoria.fitket.views.fplrewards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

// Glide transformation: draws the image with rounded corners (radius, inset by margin) and an optional border.
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.ixnoria.fitket.views.fplrewards.RoundedCornersTransformation";

    private final int radius;
    private final int margin;
    private final String color;
    private final int border;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, null, 0);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, String color, int border) {
        this.radius = radius;
        this.margin = margin;
        this.color = color;
        this.border = border;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses the source size and ignores outWidth and outHeight, so the output keeps the input's
        // dimensions.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // ARGB_8888 with alpha, so the corners and margin outside the rect stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A 200x100 image with margin 10 gives a rect from (10,10) to (190,90); the area outside
        // stays transparent.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The three-argument constructor passes null and 0, so it never draws a border.
        if (color != null && border > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(border);
            // parseColor throws IllegalArgumentException for text it cannot parse.
            borderPaint.setColor(Color.parseColor(color));
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // image; border 4 moves each edge in by 2 px.
            rect.inset(border / 2f, border / 2f);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
        // Detaches the canvas before the bitmap goes back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    private String key() {
        return ID + "(radius=" + radius + ", margin=" + margin + ", color=" + color + ", border=" + border + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the same settings string into the disk cache key, so changed settings produce a
        // separate cached entry.
        messageDigest.update(key().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && key().equals(((RoundedCornersTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
