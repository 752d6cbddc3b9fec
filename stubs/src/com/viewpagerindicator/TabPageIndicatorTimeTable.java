// Stand-in for the app's time-table tab indicator: viewpagerindicator's TabPageIndicator (one tab per page title) under
// the name the time-table layout uses.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

public class TabPageIndicatorTimeTable extends TabPageIndicator {
    public TabPageIndicatorTimeTable(Context context) {
        super(context);
    }

    public TabPageIndicatorTimeTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
