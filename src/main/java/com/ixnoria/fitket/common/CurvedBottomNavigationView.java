/*
 * Paints a white shape behind the bar's children. The path is rebuilt on each size change, with a
 * notch dipping from the top edge at the horizontal centre, and onDraw fills it.
 */
package com.ixnoria.fitket.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Bottom bar background with a curved notch at the top centre (room for a centre button).
public class CurvedBottomNavigationView extends LinearLayout {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float notchRadius;

    public CurvedBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        // 32 dp in pixels, e.g. 64 px at density 2.
        notchRadius = 32 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        // Caps the dip at the view height. With w 1080, h 150 and r 64, the notch spans x 444 to
        // 636 and reaches y 64.
        float r = Math.min(notchRadius, h);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(cx - r * 1.5f, 0);
        path.cubicTo(cx - r, 0, cx - r, r, cx, r);
        path.cubicTo(cx + r, r, cx + r, 0, cx + r * 1.5f, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so they sit on top of this shape.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
