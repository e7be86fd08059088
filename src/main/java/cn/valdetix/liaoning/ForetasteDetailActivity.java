/*
 * Shows a tasting item's detail page in a ProgressWebView with JavaScript enabled, plus a bottom
 * action button whose behaviour depends on actionState. onCreate loads the detail through
 * ForetasteDetailInfoRequest when a network is present. The request is kept in a field so
 * onDestroy can cancel it. Results from the login, order and comment screens either reload the
 * detail or mark the item as reviewed.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import cn.valdetix.liaoning.customview.ProgressWebView;
import cn.valdetix.liaoning.util.NetworkUtil;

public class ForetasteDetailActivity extends StatActivity implements View.OnClickListener {

	TextView actionView;
	ProgressWebView webView;
	ForetasteDetailInfoRequest detailRequest;
	String teId;
	/**
	 * Chooses what the bottom button does: 1 opens ordering (or login first), and 4 opens the
	 * review screen. Any other value, including the initial 0 and the reviewed state 5, does
	 * nothing.
	 */
	int actionState=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foretaste_detail);
		teId=this.getIntent().getStringExtra("te_id");		
		FrameLayout top=(FrameLayout)findViewById(R.id.topFrame);
		top.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT,86));
		top.setBackgroundDrawable(new BitmapDrawable(getResources(),NWApplication.getInstance().getCachedBitmapA()));
		ImageView back=(ImageView)findViewById(R.id.backview);
		back.setOnClickListener(new ForetasteDetailBackListener(this));
		actionView=(TextView)findViewById(R.id.submitView);
		LayoutParams params=NWApplication.getInstance().createRelativeLayoutParams(LayoutParams.MATCH_PARENT,100);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		actionView.setLayoutParams(params);
		actionView.setOnClickListener(this);
		webView=(ProgressWebView)findViewById(R.id.contentView);
		webView.getSettings().setJavaScriptEnabled(true);	
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		if(NetworkUtil.getNetworkType(getApplicationContext())!=0)
		{
			loadDetailData();
		}
		else
		{
			ToastUtil.makeToast(this.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(detailRequest!=null)
		{
			detailRequest.cancel();
		}
		// Cancelling keeps Volley from delivering the response to a destroyed activity.
		// detailRequest holds only the most recent load, because each reload replaces it.
		webView=null;
	}


	private void loadDetailData()
	{
		final ProgressDialog loading = ProgressDialog.show(ForetasteDetailActivity.this, "", "加载数据中...");
		detailRequest=new ForetasteDetailInfoRequest(ForetasteDetailActivity.this,
				Request.Method.POST,
				"http://api.m.service.example/data.api.php",
				new ForetasteDetailInfoListener(ForetasteDetailActivity.this,loading),
				new ForetasteDetailErrorListener(ForetasteDetailActivity.this,loading));
		NWApplication.getInstance().addRequest(detailRequest);		
	}
	
	String goodsAttrId;
	String itemId;
	String goodsName;
	String picUrl;
	private final int REQUEST_LOGIN=22;
	private final int REQUEST_ORDER=23;
	private final int REQUEST_COMMENT=25;
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId())
		{
		case R.id.submitView:{
			switch(actionState)
			{
			case 1:{    //预约
				// A non-null uid counts as logged in. Otherwise login is opened, and a RESULT_OK
				// from it triggers a detail reload.
				if(NWApplication.getInstance().getPrefs().getUid()!=null)
				{
					Intent intent=new Intent(this,FirmOrderActivity.class);
					intent.putExtra("order_type", 5);
					intent.putExtra("try_eat_id", teId);
					startActivityForResult(intent, REQUEST_ORDER);
				}else
				{
					Intent intent=new Intent(this,LoginActivity.class);
					startActivityForResult(intent, REQUEST_LOGIN);
				}
			}
				break;
			case 4:{    //评论
				// The four extras use the keys that ForetasteCommondActivity reads in onCreate.
				Intent intent=new Intent(this,ForetasteCommondActivity.class);
				intent.putExtra("goods_attr_id", goodsAttrId);
				intent.putExtra("item_id", itemId);				
				intent.putExtra("picurl", picUrl);
				intent.putExtra("name", goodsName);
				startActivityForResult(intent, REQUEST_COMMENT);
			}
				break;
			}			
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
		// Success from login or from ordering reloads the detail, so the page is fetched again.
		case REQUEST_LOGIN:    
			/**登陆成功*/
			if(resultCode==Activity.RESULT_OK)
			{				
				loadDetailData();
			}
			break;
		case REQUEST_ORDER:    
			/**预约成功*/
			if(resultCode==Activity.RESULT_OK)
			{				
				loadDetailData();
			}
			break;
		case REQUEST_COMMENT:    
			/**评价成功*/
			if(resultCode==Activity.RESULT_OK)
			{				
				// State 5 matches no case in onClick, so the greyed button stops responding to
				// taps.
				this.actionState=5;
				actionView.setText("已评价");
				actionView.setBackgroundColor(0xffcccccc);
				actionView.setTextColor(0xff878787);
			}
			break;
		}
	}

}
