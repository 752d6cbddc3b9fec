/*
 * State lives in two fields: on is the value callers read, and position is where the knob is
 * drawn. setOn writes on at once and moves position either directly or through a ValueAnimator.
 * onDraw paints from both fields, so a running animation changes only the picture. Taps reach
 * performClick through View's own click handling, which works because the constructor makes the
 * view clickable.
 */
package cn.galbezo.sports.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn in code: a rounded track, green when on, with a white knob that slides to
 * the on side. A tap toggles it (when enabled) and tells the listener; setOn changes it from code
 * without telling the listener.
 */
public class ShSwitchView extends View {
    private boolean on;
    /**
     * Knob position, 0 at the off side to 1 at the on side.
     */
    private float position;
    /**
     * The running knob animation, if any; it is kept so that a later setOn can cancel it before it
     * writes position again.
     */
    private ValueAnimator animator;
    private OnSwitchStateChangeListener onSwitchStateChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    public void setOn(boolean on, boolean animated) {
        this.on = on;
        if (animator != null) {
            animator.cancel();
        }
        float target = on ? 1f : 0f;
        if (!animated) {
            position = target;
            invalidate();
            return;
        }
        // Starting from the current position lets a tap during an animation reverse the knob
        // smoothly from where it is, over 200 ms.
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.onSwitchStateChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // A disabled switch still consumes the click, because the method returns true, but it
        // neither flips nor notifies the listener.
        if (isEnabled()) {
            setOn(!on, true);
            if (onSwitchStateChangeListener != null) {
                onSwitchStateChangeListener.onSwitchStateChange(on);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The switch asks for 50 by 30 dp, for example 150 by 90 px at density 3; resolveSize
        // gives way to an exact or smaller size from the parent.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight(), width = getWidth(), radius = height / 2;
        int alpha = isEnabled() ? 255 : 128;
        // Turning on paints green at once because on is already true; turning off stays green
        // until the knob passes halfway.
        paint.setColor(on || position > 0.5f ? 0xFF4CD964 : 0xFFDDDDDD);
        paint.setAlpha(alpha);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = height / 15;
        // The knob centre runs from radius to width minus radius. With 150 by 90 px, radius is 45,
        // and position 0.5 gives 45 + 60 * 0.5 = 75; the inset of 6 leaves a knob radius of 39.
        float cx = radius + (width - height) * position;
        paint.setColor(0xFFFFFFFF);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
