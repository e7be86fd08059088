/*
 * Handles taps on swipe menu items. Index 0, the delete item, calls cancelFollow for the swiped
 * row when getNetworkType returns non-zero; otherwise it toasts that the network is not connected.
 */
package cn.valdetix.liaoning;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class SwipeMenuItemClickListener2 implements SwipeMenuListView.OnMenuItemClickListener {
    final MyInterestActivity activity;

    SwipeMenuItemClickListener2(MyInterestActivity myInterestActivity) {
        this.activity = myInterestActivity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
                    activity.cancelFollow(position);
                    break;
                }
                ToastHelper.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false lets the swipe library close the menu after the tap, whichever index was
        // hit.
        return false;
    }
}
