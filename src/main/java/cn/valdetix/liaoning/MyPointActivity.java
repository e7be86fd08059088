/*
 * Shows the user's point balance and a list of point records, taking the balance from the
 * launching intent. onCreate styles the top bar, binds the list to an adapter over an initially
 * empty list, and wires the home, explain and back clicks to listener objects that each receive
 * this activity. When a network is available it calls loadPoints, which shows a progress dialog
 * and hands a POST request to the application, passing that dialog to both the response and error
 * listeners.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.PointsAdapter;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request.Method;

import java.util.ArrayList;

public class MyPointActivity extends StatActivity {
	
	private ImageView leftIcon;
	private TextView actionText;
	private ImageView arrowIcon;
	TextView pointsText;
	private ListView pointListView;
	PointsAdapter pointAdapter;
	ArrayList pointList;
	
	private TextView exchangeButton;
	
	/**
	 * Stays 0 when the intent carries no "data" bundle.
	 */
	int points = 0;
	
	int pageNumber = 1;
    private int pageSize = 1;
    String title;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_point);
		
		Intent intent = getIntent();
		Bundle data = intent.getBundleExtra("data");
		if(data != null){
			// Bundle.getInt yields 0 if the "point" key is absent.
			points = data.getInt("point");
		}
		
		FrameLayout topBar = (FrameLayout) findViewById(R.id.topbar);
		LinearLayout.LayoutParams topBarParams = NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 86);
		topBar.setLayoutParams(topBarParams);		
		topBar.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		leftIcon = (ImageView) findViewById(R.id.left_icon);
		
		actionText = (TextView) findViewById(R.id.right_text);
		
		arrowIcon = (ImageView) findViewById(R.id.arrow_icon);
		RelativeLayout.LayoutParams iconParams = NWApplication.getInstance().createRelativeLayoutParams(26, 26);
		iconParams.addRule(RelativeLayout.LEFT_OF, R.id.right_text);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconParams.rightMargin = 5;
		arrowIcon.setLayoutParams(iconParams);
		
		pointsText = (TextView) findViewById(R.id.points);		
		String text = points + "分";
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// The span covers only the last character, the 分 suffix, shrinking it to half size; for
		// 120 points the text is "120分" and the span runs from index 3 to 4.
		style.setSpan(new RelativeSizeSpan(0.5f), text.length()-1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		pointsText.setText(style);
		
		pointList = new ArrayList();
		pointListView = (ListView) findViewById(R.id.points_list);
		// The adapter gets the same pointList instance the field holds, so whatever fills that
		// field's list is what the ListView shows.
		pointAdapter    = new PointsAdapter(getApplicationContext(), pointList);        
		pointListView.setAdapter(pointAdapter);		
		// A transparent selector means tapped rows show no highlight.
		pointListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		exchangeButton = (TextView) findViewById(R.id.exchange_home);
		
		exchangeButton.setOnClickListener(new MyPointHomeClickListener(this));
		actionText.setOnClickListener(new MyPointExplainClickListener(this));	
		leftIcon.setOnClickListener(new MyPointBackListener(this));
		
		// 0 means no network connection
		if(NetworkUtil.getNetworkType(getApplicationContext()) != 0){	
			loadPoints();
		}
		else{
			// Without a network no request is made, so the list stays empty and the only data
			// shown is the balance from the intent.
			ToastHelper.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}		
	}
	
	private void loadPoints(){
		// The dialog is created before the request and passed to both callbacks, so whichever one
		// runs has access to it.
		final ProgressDialog progress = ProgressDialog.show(MyPointActivity.this, null, "获取数据中...");				
		
		MyPointRequest request = new MyPointRequest(MyPointActivity.this, Method.POST, "https://api.shop.example/userAuth.api.php", new MyPointResponseListener(this, progress), new MyPointErrorListener(this, progress));
		// The request is queued through the application object rather than executed here, so the
		// result arrives later in the listeners.
		NWApplication.getInstance().addRequest(request);
	}

}
