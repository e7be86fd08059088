/*
 * Shows the reviews for one product. onCreate reads the product id from the launching intent,
 * sizes the title bar and three rating rows, and attaches the list with a header view. It starts
 * loading only when a network is reported. loadEvaluations shows a progress dialog and queues one
 * request whose success and error listeners both receive that dialog and the activity.
 * showImagePopup builds a full-screen image pager but leaves showing it to the caller.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.customview.MyViewPager;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;

public class CommodityEvaluationActivity extends Activity {
	
	private ListView listView;
	private ImageView backButton;
	
	/**
	 * These fields are package-private, so any class in this package can read and write them,
	 * including the listeners constructed with this activity.
	 */
	int goodsId;
	ArrayList items;
	TextView scoreLabel1;
	ProgressBar progressBar1;
	TextView scoreLabel2;
	ProgressBar progressBar2;
	TextView scoreLabel3;
	ProgressBar progressBar3;
	
	CommodityEvaluationAdapter adapter;
	
	int page = 1;
	int pageSize = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_evaluation);

		Intent intent = getIntent();
		// getIntExtra returns the default 0 when there is no goods_id extra, so a launch without
		// one carries on with id 0.
		goodsId = intent.getIntExtra("goods_id", 0);

		FrameLayout titleBar = (FrameLayout) findViewById(R.id.title_layout);
		// The title bar spans the parent width and takes a height of 86 through the application
		// helper. Its background is a bitmap taken from the application object.
		LinearLayout.LayoutParams titleLayoutParams = NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 86);
		titleBar.setLayoutParams(titleLayoutParams);
		titleBar.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));

		// 返回按鈕
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new CommodityEvaluationFinishListener(this));

		// All three rating rows follow one pattern: a full-width row with left and top margins,
		// then a 302 by 32 wrapper around its progress bar, centered vertically with 25 on each
		// side. Only the first row gets a top margin of 50, and only the third gets a bottom
		// margin of 50, so the block is padded above and below.
		LinearLayout labelLayout1 = (LinearLayout) findViewById(R.id.commodityDetail_page2_favorable_rating1);
		LinearLayout.LayoutParams llp1 = NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llp1.topMargin = NWApplication.getInstance().scaleHeight(50);
		llp1.leftMargin = NWApplication.getInstance().scaleHeight(50);
		labelLayout1.setLayoutParams(llp1);
		progressBar1 = (ProgressBar) findViewById(R.id.commodityDetail_page2_favorable_progressbar1);
		
		FrameLayout progressWrap1 = (FrameLayout) findViewById(R.id.commodityDetail_page2_favorable_rating1_wrap);
		LinearLayout.LayoutParams flp1 = NWApplication.getInstance().createLinearLayoutParams(302, 32);
		flp1.gravity = Gravity.CENTER_VERTICAL;
		flp1.rightMargin = NWApplication.getInstance().scaleHeight(25);
		flp1.leftMargin = NWApplication.getInstance().scaleHeight(25);
		progressWrap1.setLayoutParams(flp1);
		
		LinearLayout labelLayout2 = (LinearLayout) findViewById(R.id.commodityDetail_page2_favorable_rating2);
		LinearLayout.LayoutParams llp2 = NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llp2.topMargin = NWApplication.getInstance().scaleHeight(20);
		llp2.leftMargin = NWApplication.getInstance().scaleHeight(50);
		labelLayout2.setLayoutParams(llp2);
		progressBar2 = (ProgressBar) findViewById(R.id.commodityDetail_page2_favorable_progressbar2);
		
		FrameLayout progressWrap2 = (FrameLayout) findViewById(R.id.commodityDetail_page2_favorable_rating2_wrap);
		LinearLayout.LayoutParams flp2 = NWApplication.getInstance().createLinearLayoutParams(302, 32);
		flp2.gravity = Gravity.CENTER_VERTICAL;
		flp2.rightMargin = NWApplication.getInstance().scaleHeight(25);
		flp2.leftMargin = NWApplication.getInstance().scaleHeight(25);
		progressWrap2.setLayoutParams(flp2);
		
		LinearLayout labelLayout3 = (LinearLayout) findViewById(R.id.commodityDetail_page2_favorable_rating3);
		LinearLayout.LayoutParams llp3 = NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llp3.topMargin = NWApplication.getInstance().scaleHeight(20);
		llp3.leftMargin = NWApplication.getInstance().scaleHeight(50);
		llp3.bottomMargin = NWApplication.getInstance().scaleHeight(50);
		labelLayout3.setLayoutParams(llp3);
		progressBar3 = (ProgressBar) findViewById(R.id.commodityDetail_page2_favorable_progressbar3);
		
		FrameLayout progressWrap3 = (FrameLayout) findViewById(R.id.commodityDetail_page2_favorable_rating3_wrap);
		LinearLayout.LayoutParams flp3 = NWApplication.getInstance().createLinearLayoutParams(302, 32);
		flp3.gravity = Gravity.CENTER_VERTICAL;
		flp3.rightMargin = NWApplication.getInstance().scaleHeight(25);
		flp3.leftMargin = NWApplication.getInstance().scaleHeight(25);
		progressWrap3.setLayoutParams(flp3);
		
		scoreLabel1 = (TextView) findViewById(R.id.commodityDetail_page2_favorable_score1);
		scoreLabel2 = (TextView) findViewById(R.id.commodityDetail_page2_favorable_score2);
		scoreLabel3 = (TextView) findViewById(R.id.commodityDetail_page2_favorable_score3);
		
		// 商品评价列表
		listView = (ListView) findViewById(R.id.listView);
		items = new ArrayList();
		adapter = new CommodityEvaluationAdapter(this);
		// The header is added before setAdapter because older Android releases throw when
		// addHeaderView follows it. The header then takes list position 0, which shifts list
		// positions one past the adapter positions.
		View wrapView = getLayoutInflater().inflate(R.layout.adapter_commodity_evaluation, null);
		listView.addHeaderView(wrapView);
		listView.setAdapter(adapter);
		// A fully transparent selector hides the pressed highlight on rows.
		listView.setSelector(new ColorDrawable(0x00000000));
		
		// A network type of 0 counts as no connection. In that case the user sees a short toast,
		// no request is made and the list stays empty.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadEvaluations();
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
	
	final void loadEvaluations() {
		// The dialog is shown before the request is queued, and both listeners receive it, so
		// whichever callback runs holds the same dialog.
		final ProgressDialog dialog = ProgressDialog.show(CommodityEvaluationActivity.this, null, "获取数据中...");
		CommodityEvaluationRequest request = new CommodityEvaluationRequest(CommodityEvaluationActivity.this, 
				1, 
				"http://api.vendor.example/data.api.php", 
				new CommodityEvaluationListener(CommodityEvaluationActivity.this, dialog), 
				new CommodityEvaluationErrorListener(CommodityEvaluationActivity.this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
	
	/**
	 * The pager opens at index page; this parameter shadows the page field, which stays untouched.
	 * The popup is returned without being shown.
	 */
	final PopupWindow showImagePopup(final ArrayList urls, final int page) {
		LayoutInflater inflater = LayoutInflater.from(CommodityEvaluationActivity.this);
		View wrapView = inflater.inflate(R.layout.popup_picture_browser, null);
		MyViewPager viewPager = (MyViewPager) wrapView.findViewById(R.id.viewPager1);
		CommodityImagePagerAdapter imagePagerAdapter = new CommodityImagePagerAdapter(CommodityEvaluationActivity.this, urls);
		viewPager.setAdapter(imagePagerAdapter);
		viewPager.setCurrentItem(page);
		// Both the popup and its root view are made focusable so that key events reach the root
		// view's key listener, which is handed the popup.
		final PopupWindow popup = new PopupWindow(wrapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		wrapView.setFocusable(true);
		wrapView.setFocusableInTouchMode(true);
		popup.setFocusable(true);
		
		wrapView.setOnKeyListener(new CommodityEvaluationKeyListener(CommodityEvaluationActivity.this, popup));
		
		return popup;
	}

}
