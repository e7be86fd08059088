package cn.valdetix.liaoning.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import cn.valdetix.liaoning.R;

import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.c;
import com.baoyz.swipemenulistview.d;

/**
 * Builds the swipe actions only for menu type 0; other types get an empty menu.
 */
class CartSwipeMenuCreator implements c {

    CartSwipeMenuCreator(ShoppingCartFragment fragment) {

        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;


    @Override
    public void a(a_2 menu) {

        switch (menu.c()) {
            case 0:
                addMenuItems(menu);
                break;

            default:
                break;
        }
    }

    private void addMenuItems(a_2 menu) {

        // Creation order sets the click index: follow is index 0 and delete is index 1.
        d addItem = new d(fragment.getActivity());
        addItem.a(new ColorDrawable(Color.rgb(0xEE, 0xEE, 0xEE)));
        // Both actions are 90 dp wide.
        addItem.c(fragment.dpToPx(90));
        addItem.a("加入\n关注");
        addItem.a(18);
        addItem.b(R.color.nw_text_pink);
        menu.a(addItem);

        d irItem = new d(fragment.getActivity());
        irItem.a(new ColorDrawable(Color.rgb(0xFB, 0x4B, 0x3C)));
        irItem.c(fragment.dpToPx(90));
        irItem.a("删除");
        irItem.a(18);
        irItem.b(Color.WHITE);
        menu.a(irItem);
    }
}
