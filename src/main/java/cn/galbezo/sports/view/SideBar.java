/*
 * A touch's Y is turned into a row index by dividing the height evenly among the labels. That
 * index is kept in choose, which onDraw uses to colour the touched label. The listener and the
 * text view are both optional and are checked for null before each use.
 */
package cn.galbezo.sports.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index bar ("#", A to Z unless setTextArray gives other labels). Touching or sliding
 * over it reports the label under the finger and shows that label in the text view given by
 * setTextView; letting go hides the text view again.
 */
public class SideBar extends View {
    private String[] textArray = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textDialog;
    /**
     * Index of the highlighted label, or -1 while no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 12 in scaled pixels, so it follows the user's font scale as well as the
        // density.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setTextArray(String[] textArray) {
        this.textArray = textArray;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / textArray.length;
        for (int i = 0; i < textArray.length; i++) {
            paint.setColor(i == choose ? 0xFF3399FF : 0xFF666666);
            // ascent is negative, so this baseline centres the glyphs in the row; the CENTER
            // alignment centres them horizontally at half the width.
            float y = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(textArray[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, height 540 with 27 labels: a touch at y 105 gives 105 / 540 * 27 = 5.25, so
        // index 5, which is "E".
        int index = (int) (event.getY() / getHeight() * textArray.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Reporting only when the index changes means sliding inside one row gives a
                // single call. Indexes outside the array, from a finger dragged past the ends, are
                // ignored.
                if (index != choose && index >= 0 && index < textArray.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(textArray[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(textArray[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture, its moves and its lift, coming to this
        // view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
