// Stand-in for BubbleSeekBar (com.xw.repo, not served): com.xw.repo.BubbleSeekBar, a horizontal
// seek bar with section marks and the value in a bubble above the thumb. Dragging sets the value.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Paints the track, the section dots, the thumb and a value bubble on this view's own canvas, and
 * turns a touch along the padded track into a value clamped to min..max. Both setProgress and
 * touches report to the one listener, and getProgressOnActionUp is called only when the finger is
 * released. In this stub the bubble is painted within the view's own height, unlike the library,
 * which shows the bubble in a separate floating window.
 */
public class BubbleSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private int sectionCount = 10;
    private float progress;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Clamped to the range; reported to the listener as not from the user. */
    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(this.progress), this.progress, false);
            listener.getProgressOnFinally(this, Math.round(this.progress), this.progress, false);
        }
    }

    /** The bubble is drawn inside this view, so it moves with it; a redraw is all that is needed. */
    public void correctOffsetWhenContainerOnScrolling() {
        invalidate();
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this, min, max, sectionCount);
    }

    void config(BubbleConfigBuilder builder) {
        if (builder.max <= builder.min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        min = builder.min;
        max = builder.max;
        sectionCount = Math.max(1, builder.sectionCount);
        progress = clamp(progress);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(value, max));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float trackLeft() {
        return getPaddingLeft() + dp(14);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - dp(14);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec),
                resolveSize((int) (dp(64) + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = trackLeft();
        float r = trackRight();
        if (r <= l) {
            return;
        }
        float y = getHeight() - getPaddingBottom() - dp(16);
        float x = l + (progress - min) / (max - min) * (r - l);
        paint.setStrokeWidth(dp(2));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(l, y, r, y, paint);
        for (int i = 0; i <= sectionCount; i++) {
            canvas.drawCircle(l + (r - l) * i / sectionCount, y, dp(2), paint);
        }
        paint.setColor(Color.rgb(255, 64, 129));
        canvas.drawLine(l, y, x, y, paint);
        canvas.drawCircle(x, y, dp(dragging ? 10 : 7), paint);
        float bubbleY = y - dp(30);
        canvas.drawCircle(x, bubbleY, dp(14), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(Math.round(progress)), x, bubbleY + dp(4), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                dragging = true;
                float r = trackRight();
                float l = trackLeft();
                progress = r <= l ? min : clamp(min + (event.getX() - l) / (r - l) * (max - min));
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, Math.round(progress), progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                if (listener != null) {
                    listener.getProgressOnActionUp(this, Math.round(progress), progress);
                    listener.getProgressOnFinally(this, Math.round(progress), progress, true);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
