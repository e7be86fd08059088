/*
 * Shows a list filled by an OrderListRequest. onCreate sets up the header, the list with a
 * transparent selector and an item click listener, then calls loadComments when a connection is
 * reported. loadComments shows a progress dialog and queues the request, giving the dialog to both
 * listeners. onActivityResult handles request code 23: unless the result was cancelled, it empties
 * commentList, tells the adapter, resets page to 1 and loads again.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;
import android.graphics.Color;

public class CommentActivity extends StatActivity {
	
	private ListView listView;
	CommentAdapter adapter;
	ArrayList commentList;
	
	TextView titleView;
	
	/**
	 * Matches the literal 23 in onActivityResult's switch. A child screen has to be started with
	 * this code for its result to trigger a reload.
	 */
	private final int requestCode = 23;
	
	/**
	 * page is set back to 1 before each reload triggered from onActivityResult.
	 */
	int page = 1;
	int pageSize = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		
		FrameLayout topFrame = (FrameLayout)findViewById(R.id.top_layout);
		LinearLayout.LayoutParams topFrameLayoutParams = NWApplication.getInstance().createLinearLayoutParams(
				LayoutParams.MATCH_PARENT,
				86);
		topFrame.setLayoutParams(topFrameLayoutParams);
		topFrame.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));
		
		ImageView close = (ImageView)findViewById(R.id.close);
		close.setOnClickListener(new CommentCloseListener(this));
		
		titleView = (TextView)findViewById(R.id.comment_title);

		commentList = new ArrayList();
		
		listView = (ListView)findViewById(R.id.list);

		adapter = new CommentAdapter(this);

		listView.setAdapter(adapter);
		// A transparent selector means rows show no highlight when pressed.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		
		if( NetworkUtil.getNetworkType(getApplicationContext()) != 0 ){

			loadComments();

		}else{
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	final void loadComments(){
		ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
		
		OrderListRequest orderListRequest = new OrderListRequest(this, 
				1,
				"https://api.shop.example/userAuth.api.php", 
				new OrderListResponseListener(this, dialog),
				new OrderListErrorListener(this, dialog));

		NWApplication.getInstance().addRequest(orderListRequest);
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED counts, including RESULT_OK and custom codes. A
		// cancelled return leaves the list as it is.
		if( resultCode != RESULT_CANCELED  ){
    		switch(requestCode){
    		case
    		     23:
    		if( NetworkUtil.getNetworkType(getApplicationContext()) != 0 ){

        		// commentList is emptied and the adapter notified before the new request is
        		// queued, and page returns to 1, so the reload starts again from the first page.
        		commentList.clear();
        		adapter.notifyDataSetChanged();
        		page = 1;
				loadComments();

			}else{
				// Without a connection the list has already been kept as is, so the user only sees
				// the toast.
				ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
			}
    		break;
    		}

		}
    	
		// super runs for every result, including cancelled ones and request codes other than 23.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
