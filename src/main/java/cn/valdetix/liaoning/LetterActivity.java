/*
 * Lists the user's messages in a swipe-menu list with single-item delete, a select-all toggle and
 * a delete control, loading the list once on create when a network is present. Every network
 * action (load, delete one, delete selected, send ids) queues a request on the application
 * instance, with listener objects built from this activity and, where a dialog is shown, that
 * dialog. letters is the list backing the adapter; position records the item last opened, so a
 * RESULT_OK return for request code 30 removes that entry. The activity sets RESULT_OK on its way
 * out.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.customview.AllSelectTextView;
import cn.valdetix.liaoning.customview.BtnTextView;
import cn.valdetix.liaoning.model.LetterItem;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

public class LetterActivity extends StatActivity {
	
	private SwipeMenuListView listView;
	LetterListAdapter adapter;
	int pageNum = 1;
	int pageSize = 1;
	boolean loading = false;
	ArrayList<LetterItem> letters;
	/**
	 * Index into letters of the item last opened; onActivityResult removes that index.
	 */
	int position;
	AllSelectTextView selectAllView;
	BtnTextView deleteBtn;
	FrameLayout footerLayout;
	
	/**
	 * Built with this activity as a field initializer, so it exists before onCreate.
	 */
	Handler handler = new NotificationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mail_list);
		
		letters = new ArrayList();
		
		
		FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout);
		LinearLayout.LayoutParams layoutParams = NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86);
		titleLayout.setLayoutParams(layoutParams);
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		ImageView backButton = (ImageView) findViewById(R.id.back_button);

		
		backButton.setOnClickListener(new FinishOnClickListener3(this));
		
		footerLayout = (FrameLayout) findViewById(R.id.footer_layout);
		deleteBtn = (BtnTextView) findViewById(R.id.edit_button);
		selectAllView = (AllSelectTextView) findViewById(R.id.select_all_text);
		// Select-all starts unchecked so nothing is selected when the list first appears.
		selectAllView.setChecked(false);
		
		selectAllView.setOnClickListener(new SelectAllOnClickListener(this));
		
		deleteBtn.setOnClickListener(new EditModeOnClickListener(this));
		
		listView = (SwipeMenuListView) findViewById(R.id.letter_list);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The creator receives the activity and supplies the swipe menu for each row; item clicks
		// in that menu go to SwipeMenuItemClickListener.
		SwipeMenuCreator creator = new SwipeMenuCreator(this);
		
		listView.setMenuCreator(creator);
		
		listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
		
		adapter = new LetterListAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new LetterItemClickListener(this));
		
		TextView clearBtn = (TextView) findViewById(R.id.clear_button);
		clearBtn.setOnClickListener(new LetterDeleteClickListener(this));
		
		// Swiped rows close with a bounce.
		listView.setCloseInterpolator(new BounceInterpolator());
		
		
		
		// A network type of 0 is treated as no connection, so only a toast is shown and the list
		// stays empty.
		if (NetworkUtil.getNetworkType(getApplicationContext())!=0) {
			loadLetters();
		} else{
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Sends the given ids string with the request; the reply is handled by
	 * LetterDeleteResponseListener.
	 */
	void sendAuthRequest(String ids) {
		MessageInfoRequest sendRequest = new MessageInfoRequest(
				this, 1, "https://api.m.store.example/userAuth.api.php",
				new LetterDeleteResponseListener(this), new ErrorToastListener3(this), ids);
		NWApplication.getInstance().addRequest(sendRequest);
	}
	
	/**
	 * Must equal the request code used when starting an activity for result, or onActivityResult
	 * ignores the reply.
	 */
	private static final int REQUEST_CODE = 30;
	
	/**
	 * Converts dp to pixels with the current density and truncates, e.g. 10 dp at density 3.0
	 * gives 30 px.
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE:
			if (resultCode==RESULT_OK) {
				Log.i("123", String.valueOf(position));
				// Removes by index, so position must still index letters; the adapter is then told
				// to redraw.
				letters.remove(position);
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * The local dialog is passed to both listeners along with this activity.
	 */
	final void loadLetters() {
		final ProgressDialog loadingDialog = ProgressDialog.show(this, null, "获取数据中...");

		MessageListRequest messageListRequest = new MessageListRequest(this,
				1, "https://api.m.store.example/userAuth.api.php",
				new MessageListResponseListener(this, loadingDialog),
				new ProgressDismissErrorListener(this, loadingDialog));

		NWApplication.getInstance().addRequest(messageListRequest);
	}
	
	/**
	 * position goes both to the request and to the response listener, which receive the same
	 * index.
	 */
	final void deleteLetter(final int position) {
		final ProgressDialog loadingDialog = ProgressDialog.show(this, null, "删除...");

		DeleteMessageRequest deleteMessageRequest = new DeleteMessageRequest(
				LetterActivity.this, 1, "https://api.m.store.example/userAuth.api.php",
				new DeleteMessageResponseListener(this, loadingDialog,position), new ReadMarkErrorListener(this, loadingDialog), position);

		NWApplication.getInstance().addRequest(deleteMessageRequest);
	}
	
	/**
	 * Like deleteLetter, but without a position; both listeners get the dialog.
	 */
	final void clearLetters() {
		final ProgressDialog loadingDialog = ProgressDialog.show(this, null, "删除...");

		DeleteSelectedRequest clearRequest = new DeleteSelectedRequest(LetterActivity.this,
				1, "https://api.m.store.example/userAuth.api.php",
				new DeleteAllResponseListener(this, loadingDialog),
				new DeleteAllErrorListener(this, loadingDialog));

		NWApplication.getInstance().addRequest(clearRequest);
	}

	@Override
	protected void onDestroy() {
		setResult(RESULT_OK);
		super.onDestroy();
	}
}
