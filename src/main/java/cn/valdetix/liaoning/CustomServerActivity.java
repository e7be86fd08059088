/*
 * Customer service screen. It sizes the shared header and a 300-unit service block, and gives two
 * icon buttons their own click listeners. It then fills a list of service entries through a
 * request queued on NWApplication. The list object is created here and passed to TitleIconAdapter,
 * and CustomServerItemClickListener handles taps on rows. Loading happens only when a network is
 * present; otherwise a toast is shown and the list stays empty. The ProgressDialog is handed to
 * both the response and error listener.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.TitleIconAdapter;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;
import android.graphics.Color;

public class CustomServerActivity extends StatActivity {
	/**
	 * Despite its name, this holds the server_layout RelativeLayout, not the FrameLayout header;
	 * the header is only a local in onCreate.
	 */
	private RelativeLayout headerLayout;
	private ImageView backButton;
	private TextView serviceButton;
	private TextView contactButton;
	private ListView serverListView;
	/**
	 * Created empty in onCreate and given to serverAdapter as the same object, before any request
	 * is queued.
	 */
	ArrayList serverList;
	TitleIconAdapter serverAdapter;
	String serverName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_server);
		FrameLayout headerLayout2 = (FrameLayout) findViewById(R.id.commodity_web_header);
		headerLayout2.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		headerLayout2.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		backButton = (ImageView) findViewById(R.id.commodity_web_back);
		backButton.setOnClickListener(new CustomServerBackListener(this));
		headerLayout = (RelativeLayout) findViewById(R.id.server_layout);
		LinearLayout.LayoutParams linearParams = NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 300);
		headerLayout.setLayoutParams(linearParams);
		/*在线客服*/
		serviceButton = (TextView) findViewById(R.id.server_chat_button);
		// setCompoundDrawables draws using the drawable's own bounds, so the bounds are set first
		// to a 108 by 108 scaled box. Without them the icon would not take that size.
		Drawable serverDrawable = getResources().getDrawable(R.drawable.ic_server);
		serverDrawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(108), NWApplication.getInstance().scaleHeight(108));
		serviceButton.setCompoundDrawables(null, serverDrawable, null, null);
		// The left padding shifts the online-chat button's content to the right. The contact
		// button below uses right padding instead.
		serviceButton.setPadding(NWApplication.getInstance().scaleWidth(100), 0, 0, 0);
		serviceButton.setOnClickListener(new CustomServerOnlineChatListener(this));
		contactButton = (TextView) findViewById(R.id.server_onlinephone_button);
		Drawable serverDrawable2 = getResources().getDrawable(R.drawable.ic_contact);
		serverDrawable2.setBounds(0, 0, NWApplication.getInstance().scaleWidth(108), NWApplication.getInstance().scaleHeight(108));
		contactButton.setCompoundDrawables(null, serverDrawable2, null, null);
		contactButton.setPadding(0, 0, NWApplication.getInstance().scaleWidth(100), 0);
		// The contact button gets a separate listener from the chat button; both listeners are
		// given only this activity.
		contactButton.setOnClickListener(new CustomServerCallListener(this));
		/*加载列表*/
		serverList = new ArrayList();
		serverListView = (ListView) findViewById(R.id.custom_server_msg_list);
		serverAdapter = new TitleIconAdapter(getApplicationContext(), serverList);
		serverListView.setAdapter(serverAdapter);
		// A transparent selector hides the default row highlight when an item is pressed.
		serverListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		serverListView.setOnItemClickListener(new CustomServerItemClickListener(this));
		// A network type of 0 counts as no connection, as in the other screens. The list is then
		// left empty and no retry is scheduled here.
		if(NetworkUtil.getNetworkType(getApplicationContext())!=0){
			loadServers();
		}else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Shows a blocking dialog and enqueues the request on the application-wide queue. The dialog
	 * goes to both listeners so either outcome can close it.
	 */
	private void loadServers() {
		ProgressDialog pd = ProgressDialog.show(this, null, "获取数据中...");
		CustomServerProblemRequest request = new CustomServerProblemRequest(this, 1, "http://api.m.webshop.example/data.api.php", new CustomServerResponseListener(this, pd),
				new CustomServerErrorListener(this, pd));
		NWApplication.getInstance().addRequest(request);
	}
}
