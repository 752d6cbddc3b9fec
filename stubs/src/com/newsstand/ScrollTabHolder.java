// Stand-in for the newsstand sample's ScrollTabHolder: the screen that owns a shared header and hears its pages scroll.
package com.newsstand;

import android.view.ViewGroup;

public interface ScrollTabHolder {
    int getHeaderHigth();

    void onScroll(ViewGroup view, int pagePosition);
}
