// Stand-in for the swipe-menu list library's SwipeMenu: the items shown when a row is swiped.
package com.handmark.pulltorefresh.library.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
