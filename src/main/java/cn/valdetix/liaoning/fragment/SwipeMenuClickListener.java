/*
 * Dispatches taps on a cart row's swipe menu. Index 0 calls fragment.followItem and index 1 calls
 * fragment.deleteItem for the tapped row, each only when NetworkUtil.getNetworkType returns
 * something other than 0. Otherwise a no-network toast is shown. Other indexes do nothing.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Context;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class SwipeMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    SwipeMenuClickListener(ShoppingCartFragment fragment) {

        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;


    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Index 0 is the first action CartSwipeMenuCreator adds (the follow action).
            case 0:
                // A type of 0 counts as no connection. The check is repeated on every tap, so a
                // lost connection is caught at the moment of the click.
                if (NetworkUtil.getNetworkType((Context) fragment.getActivity()) != 0) {
                    fragment.followItem(position);
                } else {
                    Toast toast = ToastUtil.makeToast(fragment.getActivity(), "网络未连接！", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Index 1 is the second, delete-styled action.
            case 1:
                if (NetworkUtil.getNetworkType((Context) fragment.getActivity()) != 0) {
                    fragment.deleteItem(position);
                } else {
                    Toast toast = ToastUtil.makeToast(fragment.getActivity(), "网络未连接！", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;
        }
        // The same false is returned whatever index was tapped and whether or not the action ran.
        return false;
    }
}
