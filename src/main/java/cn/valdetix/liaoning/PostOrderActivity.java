/*
 * Loads a created order's payment details, lets the user choose pay methods in a bottom popup, and
 * submits the payment. onCreate reads the order id and, when a network is up, queues the
 * order-detail request, whose listeners get this activity and a progress dialog. The three checked
 * flags are the state shared between the popup's toggle listeners and pay(). pay() reads those
 * flags together with amountDue and balance to choose between a warning dialog, the WeChat prepay
 * request and the Alipay order request.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.util.RsaSigner;

import com.android.volley.Request;
import android.graphics.Color;

/**
 * Pays a created order (extra "data", a bundle holding "oid"): goto_pay_order loads the amount, the
 * goods pictures and the member's balance; the pay-method popup picks balance, Alipay or WeChat Pay
 * (balance may be joined with one of the other two); paying with Alipay or the balance alone goes
 * through the Alipay order request, WeChat Pay through the WeChat prepay request.
 */
public class PostOrderActivity extends Activity implements View.OnClickListener {

	/**
	 * The launcher must supply a "data" bundle extra, or reading it in onCreate throws; the id is
	 * that bundle's "oid" string.
	 */
	String orderId;
	/** The order's amount to pay. */
	double amountDue;
	/** The number of goods in the order. */
	int payMethod;
	/** The member's balance. */
	double balance;
	/** The member's points. */
	int pendingCount;
	/**
	 * All three flags start off, so pay() refuses to submit until the popup has set at least one
	 * of them.
	 */
	boolean balanceChecked = false;
	boolean alipayChecked = false;
	boolean wxpayChecked = false;
	/** "共N件商品，实付金额：￥X" */
	TextView balanceView;
	/** The order number. */
	TextView payTitleView;
	/** The chosen pay methods. */
	TextView amountView;
	/** The goods pictures. */
	LinearLayout payOptionsLayout;
	PayResultHandler2 handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_order);

		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.titlebar);
		frameLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(-1, 86));
		frameLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		orderId = getIntent().getBundleExtra("data").getString("oid");
		handler = new PayResultHandler2(this);

		balanceView = (TextView) findViewById(R.id.textview_paymoney);
		payTitleView = (TextView) findViewById(R.id.paytext);
		amountView = (TextView) findViewById(R.id.textview_howtopay);
		payOptionsLayout = (LinearLayout) findViewById(R.id.paylyout);

		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.howtopay).setOnClickListener(this);
		findViewById(R.id.paynow).setOnClickListener(this);

		// With a network type of 0 only a toast shows, and amountDue and balance keep their
		// default of 0.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
			OrderDetailRequest2 request = new OrderDetailRequest2(this, Request.Method.POST,
					"https://api.shop.example/userAuth.api.php",
					new OrderDetailListener2(this, dialog), new OrderDetailErrorListener2(this, dialog));
			NWApplication.getInstance().addRequest(request);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.howtopay:
			// A new popup is built on every tap, so it always shows the current balance and flags;
			// the tapped view supplies the window it is shown at the bottom of.
			createPayPopup().showAtLocation(view, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.paynow:
			pay();
			break;
		default:
			break;
		}
	}

	/**
	 * WeChat Pay goes through the WeChat prepay request; Alipay, or the balance alone, through the
	 * Alipay order request, which the server settles from the balance when that covers the amount.
	 */
	private void pay() {
		// The checks run in order and the first match wins: no network, then no method chosen,
		// then the balance alone not covering the amount, then WeChat Pay, and otherwise Alipay.
		if (NetworkUtil.getNetworkType(getApplicationContext()) == 0) {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		} else if (!balanceChecked && !alipayChecked && !wxpayChecked) {
			ToastUtil.makeToast(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
		} else if (amountDue > balance && balanceChecked && !wxpayChecked && !alipayChecked) {
			createBalanceDialog(this).show();
		} else if (wxpayChecked) {
			ProgressDialog dialog = ProgressDialog.show(this, null, "提交订单...");
			NWApplication.getInstance().addRequest(new OrderPayRequest(this, Request.Method.POST,
					"https://api.shop.example/userAuth.api.php?act=order_wxpay",
					new PrepayResponseListener(this, dialog), new PayErrorListener2(this, dialog)));
		} else {
			// Reached for Alipay, with or without the balance, and for the balance alone when it
			// covers amountDue.
			ProgressDialog dialog = ProgressDialog.show(this, null, "提交订单...");
			NWApplication.getInstance().addRequest(new PayOrderRequest(this, Request.Method.POST,
					"https://api.shop.example/userAuth.api.php?act=order_alipay",
					new PayOrderListener(this, dialog), new PayOrderErrorListener(this, dialog)));
		}
	}

	/**
	 * The pay-method popup: balance toggles on its own, Alipay and WeChat Pay exclude each other.
	 * On closing it writes the choice into amountView.
	 */
	private PopupWindow createPayPopup() {
		// Inflated without a parent view; the popup's size is given explicitly when it is
		// constructed below instead.
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_pay_method, null);
		((TextView) popupView.findViewById(R.id.fund_balance)).setText("当前余额：￥" + balance);
		ImageView balanceCheck = (ImageView) popupView.findViewById(R.id.balance_check);
		ImageView alipayCheck = (ImageView) popupView.findViewById(R.id.alipay_check);
		ImageView wxpayCheck = (ImageView) popupView.findViewById(R.id.wechat_check);
		// The check marks mirror the current flags, so reopening the popup shows the earlier
		// choice.
		balanceCheck.setVisibility(balanceChecked ? View.VISIBLE : View.INVISIBLE);
		alipayCheck.setVisibility(alipayChecked ? View.VISIBLE : View.INVISIBLE);
		wxpayCheck.setVisibility(wxpayChecked ? View.VISIBLE : View.INVISIBLE);

		// Full screen width and height -2, which is WRAP_CONTENT; focus is switched on below so
		// the popup view can receive key presses.
		PopupWindow popupWindow = new PopupWindow(popupView, NWApplication.getInstance().getScreenWidth(), -2, false);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupWindow.setFocusable(true);
		popupView.setOnKeyListener(new PopupDismissKeyListener(this, popupWindow));
		popupWindow.setOnDismissListener(new PopupDismissListener3(this));

		// The listener arguments set the exclusion rule: the balance listener gets only its own
		// mark, while the Alipay and WeChat listeners each get their own mark and the other one's.
		popupView.findViewById(R.id.balance_container).setOnClickListener(new CheckToggleListener(this, balanceCheck));
		popupView.findViewById(R.id.alipay_container).setOnClickListener(new DualToggleListener(this, alipayCheck, wxpayCheck));
		popupView.findViewById(R.id.wechat).setOnClickListener(new ToggleCheckClickListener(this, wxpayCheck, alipayCheck));
		popupView.findViewById(R.id.back_view).setOnClickListener(new PopupDismissClickListener2(this, popupWindow));
		popupView.findViewById(R.id.check_button).setOnClickListener(new PayClickListener(this, popupWindow));
		return popupWindow;
	}

	/**
	 * Tells that the balance alone does not cover the amount; both buttons just close it.
	 */
	AlertDialog createBalanceDialog(Activity activity) {
		// Built from a custom layout and returned unshown, so the caller has to call show(); the
		// button listeners are given this activity rather than the activity argument.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choice, null);
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(view);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText("提示");
		// setFakeBoldText makes the title look bold through its paint rather than through a bold
		// typeface.
		title.getPaint().setFakeBoldText(true);
		((TextView) view.findViewById(R.id.message)).setText("您的余额不足，请选择其他支付方式");
		TextView previous = (TextView) view.findViewById(R.id.previous);
		previous.setText("取消");
		previous.setOnClickListener(new CancelDialogClickListener(this, dialog));
		TextView next = (TextView) view.findViewById(R.id.next);
		next.setText("确定");
		next.setOnClickListener(new CancelDialogClickListener2(this, dialog));
		return dialog;
	}

	/** Signs an Alipay order string with the merchant's key (RSA, SHA1). */
	String sign(String content) {
		// Passes the content string through unchanged and returns RsaSigner's result, using the
		// key constant read from DepositActivity_2.
		return RsaSigner.sign(content, DepositActivity_2.RSA_PRIVATE);
	}
}
