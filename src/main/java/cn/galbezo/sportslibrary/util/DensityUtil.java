/*
 * Pixel helpers built on the display metrics: converting dp, reading the screen size and measuring
 * a view at its content size.
 */
package cn.galbezo.sportslibrary.util;

import android.content.Context;
import android.view.View;

public class DensityUtil {

    /**
     * dp 转 px，四舍五入，例如密度 3 时 90dp 为 270px。
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 10.5 dp at density 1.5 is 15.75, giving 16.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 未布局的控件按内容测量出的高度。
     */
    public static int getViewMeasuredHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getViewMeasuredWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    private static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED in both directions lets the view take the size it wants.
        view.measure(spec, spec);
    }
}
