/*
 * Handles taps on a history row's swipe menu. Index 0 deletes the row at listPosition when a
 * network is present and shows a toast otherwise.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import cn.valdetix.liaoning.util.NetworkUtil;

class DeleteMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
	final DepositHistoryActivity activity;

	DeleteMenuItemListener(DepositHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int listPosition, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			// delete
			if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
				activity.deleteItem(listPosition);
			} else {
				ToastUtil.makeToast(activity.getApplicationContext(),
						"网络未连接！", Toast.LENGTH_SHORT).show();
			}

			break;
		}

		// Returning false lets the swipe menu close after the tap.
		return false;
	}

}
