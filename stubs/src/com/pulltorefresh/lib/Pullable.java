// Stand-in for the pulltorefresh lib's Pullable: a content view that says whether a pull may start.
package com.pulltorefresh.lib;

public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
