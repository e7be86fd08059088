/*
 * Builds the swipe actions for cart rows. Rows of view type 0 get two 90 dp items: a light-grey
 * one titled for following, then a red one titled for deleting. Other view types get an empty
 * menu. SwipeMenuClickListener acts on these items by their index.
 */
package cn.valdetix.liaoning.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import cn.valdetix.liaoning.R;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class CartSwipeMenuCreator implements SwipeMenuCreator {

    CartSwipeMenuCreator(ShoppingCartFragment fragment) {

        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;


    @Override
    public void create(SwipeMenu menu) {

        switch (menu.getViewType()) {
            case 0:
                addMenuItems(menu);
                break;

            default:
                break;
        }
    }

    /**
     * The order of the addMenuItem calls fixes the indexes, 0 for the first item and 1 for the
     * second, and the click listener depends on them.
     */
    private void addMenuItems(SwipeMenu menu) {

        SwipeMenuItem addItem = new SwipeMenuItem(fragment.getActivity());
        addItem.setBackground(new ColorDrawable(Color.rgb(0xEE, 0xEE, 0xEE)));
        addItem.setWidth(fragment.dpToPx(90));
        addItem.setTitle("加入\n关注");
        addItem.setTitleSize(18);
        addItem.setTitleColor(R.color.nw_text_pink);
        menu.addMenuItem(addItem);

        SwipeMenuItem irItem = new SwipeMenuItem(fragment.getActivity());
        irItem.setBackground(new ColorDrawable(Color.rgb(0xFB, 0x4B, 0x3C)));
        irItem.setWidth(fragment.dpToPx(90));
        irItem.setTitle("删除");
        irItem.setTitleSize(18);
        irItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(irItem);
    }
}
