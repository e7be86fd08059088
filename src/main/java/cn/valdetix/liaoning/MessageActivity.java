/*
 * Shows one letter whose id and title come from the launching intent, then loads its details with
 * a POST to the user API when a network is up, and offers deletion through a second POST to the
 * same endpoint. Both requests get this activity plus a progress dialog, which is handed to their
 * success and error listeners, and both go into the application's shared request queue. The fields
 * hold the id and the two text views so they can still be reached after onCreate returns.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;

/**
 * 站内信详情: shows one letter (msg_info) and deletes it (del_msg).
 */
public class MessageActivity extends StatActivity {

	/**
	 * Read once in onCreate from the "articleId" extra; it is null if the launching intent did not
	 * carry that extra.
	 */
	String articleId;
	TextView titleView;
	TextView dateView; // the letter's content

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);

		articleId = getIntent().getStringExtra("articleId");

		FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout);
		// The title bar gets full width and a height argument of 86 from the application helper,
		// plus the application's cached bitmap as its background.
		titleLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 86));
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		findViewById(R.id.back_button).setOnClickListener(new MessageBackClickListener(this));
		findViewById(R.id.clear_button).setOnClickListener(new MessageDeleteClickListener(this));

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getIntent().getStringExtra("title"));
		dateView = (TextView) findViewById(R.id.summary);

		// A network type of 0 is treated as no connection: the load is skipped, only a toast is
		// shown, and the screen keeps just the title taken from the intent.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
			MessageInfoRequest2 request = new MessageInfoRequest2(this, Request.Method.POST,
					"https://api.m.store.example/userAuth.api.php",
					new MessageInfoListener(this, dialog), new MessageInfoErrorListener(this, dialog));
			NWApplication.getInstance().addRequest(request);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a blocking progress dialog, then queues the delete request; the dialog goes to both
	 * listeners, so closing it is up to them.
	 */
	final void deleteArticle() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "删除...");
		DeleteMessageRequest2 request = new DeleteMessageRequest2(this, Request.Method.POST,
				"https://api.m.store.example/userAuth.api.php",
				new DeleteMessageListener(this, dialog), new DeleteMessageErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
}
