// Stand-in for the SwipeMenuListView lib's SwipeMenuCreator: fills the menu each row shows when swiped left.
package com.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
