/*
 * Turns the right compound drawable declared on an EditText into a clear button that shows only
 * while the field has focus and holds text. The attribute constructor captures all four compound
 * drawables and hides the right one. A focus listener and a text watcher then put it back or take
 * it away, sharing the focus flag isfouce, and a touch on the icon's area empties the field.
 */
package cn.galbezo.sports.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextWithCloseImage extends EditText {
    /**
     * Compound drawables read at inflation, in left, top, right, bottom order; every later
     * setCompoundDrawables call reuses entries 0, 1 and 3 from here.
     */
    Drawable[] drawables;
    Drawable rightDrawable;
    /**
     * Last focus state seen by MyFoucs; afterTextChanged reads it because a TextWatcher gets no
     * focus information.
     */
    boolean isfouce = false;
    public EditTextWithCloseImage(Context context) {
        super(context);
    }

    public EditTextWithCloseImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawables = getCompoundDrawables();
        rightDrawable = drawables[2];
        setOnFocusChangeListener(new MyFoucs());
        this.addTextChangedListener(new MyTextFocus());
        this.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
    }

    public EditTextWithCloseImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 点击右侧清除图标时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Hits strictly between width minus total right padding and width minus plain right
            // padding, the strip the right drawable occupies. With width 500, paddingRight 20 and
            // total right padding 80, x strictly between 420 and 480 clears.
            if (event.getX() > getWidth()
                    - getTotalPaddingRight()
                    && event.getX() < (getWidth() - getPaddingRight())) {
                this.setText("");
                this.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            }
        }
        // The event still goes to EditText, so focus and cursor handling run after a clear as
        // well.
        return super.onTouchEvent(event);
    }

    class MyFoucs implements OnFocusChangeListener{


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Drawable dd = null;
            if(getText().toString().length() > 0&&hasFocus){
                dd = rightDrawable;
            }
            isfouce = hasFocus;
            setCompoundDrawables(drawables[0], drawables[1], dd, drawables[3]);
        }

    }

    class MyTextFocus implements TextWatcher{


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Drawable dd = null;
            if(isfouce){
                if(s.length() > 0){
                    dd = rightDrawable;
                }
            }
            else {
                dd = null;
            }
            setCompoundDrawables(drawables[0], drawables[1],dd, drawables[3]);
        }

    }
}
