/*
 * Draws a 270-degree grey arc with a 3dp stroke and animates it by redrawing itself. Each onDraw
 * moves the start angle by 10 degrees and asks for the next frame 30 ms later while running.
 */
package cn.galbezo.sportslibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: a turning arc drawn in code, 40dp unless the layout says otherwise. It turns
 * from creation; stop() halts it and start() turns it again.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running = true;
    private float angle;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF999999);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // resolveSize keeps 40dp under wrap_content, uses an exact size as given, and shrinks to
        // an AT_MOST bound smaller than 40dp.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The full stroke width is taken off the radius so the stroke stays inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, angle, 270, false, paint);
        // Frames stop when stopped or not shown; start() invalidates to resume. At 10 degrees a
        // frame, 36 frames make one turn, about 1.08 s.
        if (running && isShown()) {
            angle = (angle + 10) % 360;
            postInvalidateDelayed(30);
        }
    }
}
