// Stand-in for the BlurBehind lib: captures an activity's screen as a blurred bitmap and sets it, tinted, as the
// window background of the next activity.
package com.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BlurBehind {
    private static final BlurBehind INSTANCE = new BlurBehind();
    private static final int SCALE = 8;
    private Bitmap blurred;
    private int alpha = 255;
    private int filterColor;
    private boolean hasFilterColor;

    public static BlurBehind getInstance() {
        return INSTANCE;
    }

    /** Captures the activity's window, blurs it (down- then up-scaling) and calls the listener. */
    public void execute(Activity activity, OnBlurCompleteListener listener) {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(SCALE, root.getWidth()), h = Math.max(SCALE, root.getHeight());
        Bitmap screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        Bitmap small = Bitmap.createScaledBitmap(screen, w / SCALE, h / SCALE, true);
        blurred = Bitmap.createScaledBitmap(small, w, h, true);
        screen.recycle();
        small.recycle();
        listener.onBlurComplete();
    }

    public BlurBehind withAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BlurBehind withFilterColor(int color) {
        filterColor = color;
        hasFilterColor = true;
        return this;
    }

    /** Uses the last capture as the activity's window background; without one the background stays. */
    public void setBackground(Activity activity) {
        if (blurred == null)
            return;
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), blurred);
        drawable.setAlpha(alpha);
        if (hasFilterColor)
            drawable.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        activity.getWindow().setBackgroundDrawable(drawable);
    }
}
