/*
 * Shows one order, identified by the oid extra, and lets the user pay, cancel, contact service or
 * open the invoice. onCreate binds the views and, when online, requests the order details, whose
 * response goes to OrderDetailListener. onClick uses the orderType and payState fields to choose
 * between opening PostOrderActivity and resubmitting the order. When PostOrderActivity returns
 * RESULT_OK, this activity passes RESULT_OK to its own caller and finishes.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.ProductAdapter;
import cn.valdetix.liaoning.customview.MyListView;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;

import java.util.ArrayList;
import android.graphics.Color;

public class OrderDetailActivity extends StatActivity implements
		View.OnClickListener {
	TextView receiverText;
	TextView phoneText;
	TextView addressText;
	TextView invoiceText;
	TextView shippingText;
	TextView couponText;
	TextView freightText;
	TextView titleText;
	TextView goodsCountText;
	TextView payTimeText;
	TextView shipTimeText;
	TextView labelOneText;
	TextView labelTwoText;
	TextView labelThreeText;
	TextView totalPriceText;
	TextView discountText;
	TextView orderNoText;
	TextView payButton;
	TextView cancelButton;
	TextView statusText;
	ScrollView scrollView;
	ImageView helpIcon;
	FrameLayout invoiceLayout;

	private MyListView goodsList;
	ProductAdapter goodsAdapter;
	/**
	 * Backing list for goodsAdapter, which is built on this same list object.
	 */
	ArrayList goodsItems;

	String orderTime;
	String orderId;
	String remark;
	/**
	 * Request code for PostOrderActivity, matched as the literal 26 in onActivityResult.
	 */
	private final int requestCode = 26;

	int goodsCount = 0;
	int pageNo = 0;

	/**
	 * Compared against the status constants below; a pending order and a paid order lead to
	 * different pay actions.
	 */
	int orderType;
	/**
	 * Only consulted when orderType is the paid status; the values 0 and 1 both resubmit the
	 * order.
	 */
	int payState;

	Handler handler = new ShareResultHandler2(this);

	/**
	 * Values for orderType: 0 pending, 1 paid, 2 completed.
	 */
	private final int statusPending = 0;
	private final int statusPaid = 1;
	private final int statusCompleted = 2;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_orderdetail_page);

		orderId = getIntent().getStringExtra("oid");

		FrameLayout headerLayout = (FrameLayout) findViewById(R.id.head_layout);
		headerLayout.setLayoutParams(NWApplication.getInstance()
				.createLinearLayoutParams(LayoutParams.MATCH_PARENT,
						86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		ImageView backBtn = (ImageView) findViewById(R.id.header_back);
		backBtn.setOnClickListener(new OrderDetailCloseListener(this));

		receiverText = (TextView) findViewById(R.id.txt_receiver);
		phoneText = (TextView) findViewById(R.id.txt_phone);
		addressText = (TextView) findViewById(R.id.txt_address);
		invoiceText = (TextView) findViewById(R.id.txt_invoice);
		shippingText = (TextView) findViewById(R.id.txt_shipping);
		couponText = (TextView) findViewById(R.id.txt_coupon);
		freightText = (TextView) findViewById(R.id.txt_freight);
		titleText = (TextView) findViewById(R.id.txt_goodsname);
		goodsCountText = (TextView) findViewById(R.id.txt_goods_count);
		payTimeText = (TextView) findViewById(R.id.txt_pay_time);
		shipTimeText = (TextView) findViewById(R.id.txt_shipping_time);
		labelOneText = (TextView) findViewById(R.id.txt_label1);
		labelTwoText = (TextView) findViewById(R.id.txt_label2);
		labelThreeText = (TextView) findViewById(R.id.txt_label3);
		totalPriceText = (TextView) findViewById(R.id.txt_price_count);
		discountText = (TextView) findViewById(R.id.txt_discount);
		orderNoText = (TextView) findViewById(R.id.txt_order_no);
		payButton = (TextView) findViewById(R.id.txt_pay);
		cancelButton = (TextView) findViewById(R.id.txt_cancel);
		statusText = (TextView) findViewById(R.id.txt_status);
		invoiceLayout = (FrameLayout) findViewById(R.id.invoiceLayout);

		payButton.setOnClickListener(this);

		goodsItems = new ArrayList();
		goodsList = (MyListView) findViewById(R.id.listview);
		// The adapter is given goodsItems itself, so the list view shows whatever that list holds.
		goodsAdapter = new ProductAdapter(getApplicationContext(), goodsItems);
		goodsList.setAdapter(goodsAdapter);
		goodsList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Computed at this point while goodsItems is still empty.
		goodsList.setListViewHeightBasedOnChildren(goodsList);
		goodsList.setOnItemClickListener(new OrderItemClickListener(this));

		findViewById(R.id.invoiceLayout).setOnClickListener(this);
		findViewById(R.id.txt_contact_service).setOnClickListener(this);
		findViewById(R.id.txt_cancel).setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.scollview);
		helpIcon = (ImageView) findViewById(R.id.help_icon);
		FrameLayout.LayoutParams helpParams = NWApplication.getInstance()
				.createFrameLayoutParams(181, 202);
		helpParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		helpIcon.setLayoutParams(helpParams);

		helpIcon.setOnClickListener(this);

		scrollView.setOnTouchListener(new OrderDetailTouchListener(this));

		// Runs ScrollResetRunnable 300 ms after creation instead of immediately.
		scrollView.postDelayed(new ScrollResetRunnable(this), (long) 300);

		// 处理网络数据
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0)
			loadOrderDetail();
		else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Blocks the screen with a progress dialog and queues a POST to the user-auth endpoint; both
	 * listeners are handed the dialog.
	 */
	private void loadOrderDetail() {
		final ProgressDialog progressDialog = ProgressDialog.show(this, null,
				"获取数据中...");
		Response.Listener listener = new OrderDetailListener(this,
				progressDialog);
		ErrorListener errorListener = new OrderDetailErrorListener(this,
				progressDialog);

		OrderDetailRequest request = new OrderDetailRequest(this,
				Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php", listener,
				errorListener);
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Formats a price as ￥, the double and 元. Java prints doubles with at least one decimal, so 0
	 * shows as ￥0.0元 and 12.5 as ￥12.5元. A price of exactly zero is also coloured red; other
	 * prices keep the current colour.
	 */
	final void setPriceText(TextView textView, double price) {
		if (price == 0.00) {
			textView.setText("￥" + price + "元");
			textView.setTextColor(getResources().getColor(R.color.red_txt_color));
		} else {
			textView.setText("￥" + price + "元");
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		// Pay needs a connection. A pending order clears the stored pay-ok flag and opens
		// PostOrderActivity with the oid inside a bundle under data, awaiting request code 26. A
		// paid order with payState 0 or 1 calls submitOrder, and any other combination does
		// nothing.
		case R.id.txt_pay:
			if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
				if (orderType == statusPending) {
					NWApplication.getInstance().getPrefs().setPayOk(false);
					intent = new Intent(this, PostOrderActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("oid", orderId);
					intent.putExtra("data", bundle);
					startActivityForResult(intent, requestCode);
				} else if(orderType == statusPaid && payState ==0){
					submitOrder();
				} else if(orderType == statusPaid && payState ==1){
					submitOrder();
				}
			} else {
				ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.txt_contact_service:
			intent = new Intent(OrderDetailActivity.this,
					CommodityWebActivity4.class);
			intent.putExtra("oid", orderId);
			startActivity(intent);
			break;
		case R.id.txt_cancel:
			if (NetworkUtil.getNetworkType(getApplicationContext()) != 0)
				cancelOrder();
			else {
				ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
						Toast.LENGTH_SHORT).show();

			}
			break;
		// Only a paid order opens the invoice screen; taps in other states are ignored.
		case R.id.invoiceLayout:
			if (orderType == statusPaid) {
				intent = new Intent(OrderDetailActivity.this,
						InvoiceActivity.class);
				intent.putExtra("oid", orderId);
				startActivity(intent);
			}
			break;

		// The help icon is hidden once tapped, and nothing in this class makes it visible again.
		case R.id.help_icon:
			helpIcon.setVisibility(View.GONE);
			createHelpDialog(this).show();
			break;
		}

	}

	/**
	 * Cancels the order with a POST to the user-auth endpoint; both listeners receive the progress
	 * dialog.
	 */
	private void cancelOrder() {
		final ProgressDialog progressDialog = ProgressDialog.show(this, null,
				"取消订单中...");
		Response.Listener listener = new CancelOrderListener(this,
				progressDialog);
		ErrorListener errorListener = new CancelOrderErrorListener(this, progressDialog);

		CancelOrderRequest request = new CancelOrderRequest(this, Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php", listener, errorListener);
		NWApplication.getInstance().addRequest(request);
	}
	/**
	 * Sends a CartAddRequest by POST to the user-auth endpoint behind a progress dialog; the pay
	 * button calls it for paid orders.
	 */
	private void submitOrder() {
		final ProgressDialog progressDialog = ProgressDialog.show(this, null,
				"提交订单中...");
		Response.Listener listener = new CartAddListener(this, progressDialog);
		ErrorListener errorListener = new CartAddErrorListener(this,
				progressDialog);
		CartAddRequest request = new CartAddRequest(this, Method.POST,
				"https://api.m.shop.example/userAuth.api.php", listener, errorListener);
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Builds a help dialog that can be cancelled and that also closes on an outside touch. The
	 * close icon gets a listener holding the dialog, and the help text is drawn in fake bold.
	 */
	private Dialog createHelpDialog(Activity activity) {
		Dialog helpDialog = new Dialog(activity, R.style.style_ddimenudeng);
		helpDialog.setContentView(R.layout.layout_help_dialog);
		TextView helpTxt = (TextView) helpDialog.findViewById(R.id.txt_help);
		helpTxt.getPaint().setFakeBoldText(true);
		((ImageView) helpDialog.findViewById(R.id.help_close))
				.setOnClickListener(new ShareClickListener2(this, helpDialog));
		helpDialog.setCancelable(true);
		helpDialog.setCanceledOnTouchOutside(true);
		return helpDialog;
	}

	/**
	 * super runs first. Only request code 26 with RESULT_OK is acted on: it sets RESULT_OK for
	 * this activity's caller and closes this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 26:
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		default:
			break;
		}

	}
}
