/*
 * Builds the swipe menu with a single red delete item, 90 dp wide through the activity's dpToPx,
 * with a white title at size 18.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class SwipeMenuCreatorListener implements SwipeMenuCreator {
    final MyInterestActivity activity;

    SwipeMenuCreatorListener(MyInterestActivity myInterestActivity) {
        this.activity = myInterestActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplicationContext());
        openItem.setBackground(new ColorDrawable(Color.rgb(251, 75, 60)));
        openItem.setWidth(activity.dpToPx(90));
        openItem.setTitle("删除");
        openItem.setTitleSize(18);
        openItem.setTitleColor(Color.WHITE);
        // Being the only item added, it arrives as index 0 in SwipeMenuItemClickListener2.
        menu.addMenuItem(openItem);
    }
}
