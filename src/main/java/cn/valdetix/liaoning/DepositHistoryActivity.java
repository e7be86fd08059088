/*
 * Lists the top-ups recorded for other numbers and deletes them one at a time or all together.
 * onCreate wires the swipe-menu list to a ChargeListAdapter and, if online, queues the list
 * request behind a progress dialog. deleteItem queues a delete request for one position. The
 * delete listener, the clear confirm listener and pendingPosition together decide whether one row
 * or the whole list goes.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.model.Payment;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

/**
 * 充值记录: the top-ups made for other phone numbers; a row's swipe menu deletes it, and the clear
 * button deletes all after a confirm dialog.
 */
public class DepositHistoryActivity extends StatActivity {

	/**
	 * The records shown by historyAdapter; the list and delete listeners receive this activity.
	 */
	ArrayList<Payment> historyItems = new ArrayList<Payment>();
	ChargeListAdapter historyAdapter;
	/**
	 * The empty_list_single view.
	 */
	TextView emptyView;
	/** 0 while deleting one row; 1 once the clear button is confirmed, to clear the whole list. */
	int pendingPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_history);

		findViewById(R.id.deposit_close).setOnClickListener(new FinishClickListener2(this));
		findViewById(R.id.deposit_clear).setOnClickListener(new ClearAllClickListener(this));
		emptyView = (TextView) findViewById(R.id.empty_list_single);
		SwipeMenuListView listView = (SwipeMenuListView) findViewById(R.id.deposit_history_list);
		historyAdapter = new ChargeListAdapter(this);
		listView.setAdapter(historyAdapter);
		// Each row's swipe menu comes from DeleteMenuCreator, and its taps go to
		// DeleteMenuItemListener.
		listView.setMenuCreator(new DeleteMenuCreator(this));
		listView.setOnMenuItemClickListener(new DeleteMenuItemListener(this));
		listView.setOnItemClickListener(new NoOpItemClickListener(this));

		// Offline, only a toast is shown and the list stays empty.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
			ChargeListRequest request = new ChargeListRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php",
					new ChargeListListener(this, dialog), new ChargeListErrorListener(this, dialog));
			NWApplication.getInstance().addRequest(request);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Turns dp into pixels with the screen's density and truncates; at a density of 2.0, 90 dp
	 * gives 180 px, and at 1.5, 25 dp gives 37.5, truncated to 37.
	 */
	final int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/** Deletes the record at this position (with pendingPosition 1: every record). */
	final void deleteItem(int position) {
		// The position goes to both the request and the success listener; the dialog goes to both
		// listeners.
		ProgressDialog dialog = ProgressDialog.show(this, null, "删除中...");
		DeleteChargeRequest request = new DeleteChargeRequest(this, Request.Method.POST,
				"https://api.app.example/userAuth.api.php",
				new DeleteChargeListener(this, position, dialog),
				new DepositHistoryErrorListener(this, dialog), position);
		NWApplication.getInstance().addRequest(request);
	}

	/** 提示是否清空所有充值记录 */
	Dialog createConfirmDeleteDialog(Activity activity) {
		// Built fresh on each call; the caller shows it.
		Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.dialog_confirm_layout);
		TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
		title.setText("提示");
		TextView tips = (TextView) dialog.findViewById(R.id.dialog_tips);
		tips.setText("您是否要清空所有充值记录?");
		TextView cancel = (TextView) dialog.findViewById(R.id.dialog_cancel_button);
		cancel.setText("取消");
		cancel.setOnClickListener(new DialogCancelListener2(this, dialog));
		TextView confirm = (TextView) dialog.findViewById(R.id.dialog_confirm_button);
		confirm.setText("清空");
		confirm.setOnClickListener(new ClearAllConfirmListener(this, dialog));
		// Back or an outside touch closes the dialog without clearing anything; only the confirm
		// button's listener goes on.
		dialog.setCancelable(true);
		return dialog;
	}
}
