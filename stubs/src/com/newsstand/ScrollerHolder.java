// Stand-in for the newsstand sample's ScrollerHolder: a page that scrolls itself to match the shared header.
package com.newsstand;

public interface ScrollerHolder {
    void adjustScroll(int scrollHeight);
}
