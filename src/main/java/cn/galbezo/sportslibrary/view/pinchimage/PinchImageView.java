package cn.galbezo.sportslibrary.view.pinchimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture in the centre and lets the user zoom it with two fingers (up to
 * four times), double-tap to zoom in at the tap or back out, and drag a zoomed picture within its
 * edges. A single tap is a click.
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    /**
     * The user's zoom and pan, applied on top of the fit-centre placement.
     */
    private Matrix outerMatrix;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1.01f) {
                    reset();
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                outerMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Drops the user's zoom and pan: the picture fits the view again.
     */
    public void reset() {
        outerMatrix.reset();
        applyMatrix();
    }

    /**
     * The user's zoom, 1 when the picture just fits.
     */
    public float getScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also reached from the super constructor, before the fields are set.
        if (outerMatrix != null) {
            applyMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getImageRect();
        if (rect == null) {
            return false;
        }
        return direction > 0 ? rect.right > getWidth() + 0.5f : rect.left < -0.5f;
    }

    private void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
        outerMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Where the picture lands in the view with the current zoom and pan, or null while there is
     * no picture or no size yet.
     */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getFullMatrix().mapRect(rect);
        return rect;
    }

    private Matrix getFullMatrix() {
        Drawable drawable = getDrawable();
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(outerMatrix);
        return matrix;
    }

    /**
     * Keeps the picture centred along a side where it is smaller than the view, and without a gap
     * at the edges along a side where it is larger; then shows it.
     */
    private void applyMatrix() {
        RectF rect = getImageRect();
        if (rect == null) {
            setImageMatrix(outerMatrix);
            return;
        }
        outerMatrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
        setImageMatrix(getFullMatrix());
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return size / 2f - (start + end) / 2f;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
