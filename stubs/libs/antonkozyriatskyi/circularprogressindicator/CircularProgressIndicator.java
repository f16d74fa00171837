// Stand-in for CircularProgressIndicator (antonkozyriatskyi, JitPack only, not served):
// antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator, a ring filled clockwise
// from the top by progress / max, with the progress as text in the middle.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a grey ring, a blue arc clockwise from the top for progress over max, and the whole-number
 * progress in the middle; setProgress tells a listener when either value changes.
 */
public class CircularProgressIndicator extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;
    private double maxProgress = 100;
    private OnProgressChangeListener listener;

    public CircularProgressIndicator(Context context) {
        super(context);
    }

    /**
     * The attributes go only to View: the library's styling attributes are not read, so colors and
     * stroke width stay fixed.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(double current, double max) {
        if (max <= 0) {
            throw new IllegalArgumentException("Max progress must be positive");
        }
        boolean changed = current != progress || max != maxProgress;
        progress = current;
        maxProgress = max;
        invalidate();
        if (changed && listener != null) {
            listener.onProgressChanged(progress, maxProgress);
        }
    }

    public void setCurrentProgress(double current) {
        setProgress(current, maxProgress);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= stroke) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.rgb(225, 225, 225));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(63, 81, 181));
        float sweep = (float) (360 * Math.max(0, Math.min(progress, maxProgress)) / maxProgress);
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(radius / 2f);
        textPaint.setColor(Color.BLACK);
        canvas.drawText(String.valueOf((long) progress), cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(double progress, double maxProgress);
    }
}
