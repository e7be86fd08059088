/*
 * Shows a recharge picture, then turns a typed amount into a WeChat or Alipay top-up order.
 * onCreate queues the picture request if there is a network. A tap on either pay option runs
 * onClick, which checks the amount and network and stores the amount. It then opens a progress
 * dialog and queues the order request for that option, which carries phone. sign gives the Alipay
 * side a signature made with the key held by DepositActivity_2.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.util.RsaSigner;

import com.android.volley.Request;

/**
 * 充值 with the shop's recharge picture: a typed amount paid by WeChat or Alipay. The top-up goes
 * to the user's own account, or to the phone number the intent's "phone" extra names.
 */
public class DepositActivity extends StatActivity implements OnClickListener {

	ImageView bannerImage;
	EditText amountEdit;
	/** The amount of the order being submitted, as typed. */
	String amount;
	/**
	 * Null when the intent carries no "phone" extra; it is passed as it is to both order requests.
	 */
	private String phone;
	Handler handler = new DepositResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit);
		phone = getIntent().getStringExtra("phone");

		findViewById(R.id.deposit_close).setOnClickListener(new DepositCloseClickListener(this));
		bannerImage = (ImageView) findViewById(R.id.deposit_banner);
		amountEdit = (EditText) findViewById(R.id.deposit_amount);
		findViewById(R.id.pay_option_wechat).setOnClickListener(this);
		findViewById(R.id.pay_option_alipay).setOnClickListener(this);

		// A network type of 0 is treated as offline, and then no request is queued.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			// The picture request's response and error go to listeners that are given this
			// activity.
			DepositRechargePicRequest request = new DepositRechargePicRequest(this, Request.Method.POST,
					"https://api.app.example/data.api.php",
					new DepositRechargePicResponseListener(this), new DepositErrorListener(this));
			NWApplication.getInstance().addRequest(request);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Both pay options share this handler, so the amount, network and amount-kept steps run
		// the same for either one.
		String text = amountEdit.getText().toString();
		// The checks run in order: empty text, then an amount of 0 or less (e.g. "0" or "-5"),
		// then the network; the first to fail shows its toast and stops.
		if (text.length() == 0) {
			ToastUtil.makeToast(getApplicationContext(), "请输入充值金额", Toast.LENGTH_SHORT).show();
			return;
		}
		if (Double.parseDouble(text) <= 0) {
			ToastUtil.makeToast(getApplicationContext(), "充值金额必须大于0", Toast.LENGTH_SHORT).show();
			return;
		}
		if (NetworkUtil.getNetworkType(getApplicationContext()) == 0) {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Kept on the activity before the request is queued; the listeners receive the activity.
		amount = text;
		// The same dialog goes to the order's response and error listeners.
		ProgressDialog dialog = ProgressDialog.show(this, null, "提交订单中...");
		// Only the WeChat option's id picks WeChat; any other view that reaches here is sent as
		// Alipay.
		if (v.getId() == R.id.pay_option_wechat) {
			DepositOrderRequest request = new DepositOrderRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php?act=recharge_wxpay",
					new DepositWxPayResponseListener(this, dialog), new DepositWxPayErrorListener(this, dialog), phone);
			NWApplication.getInstance().addRequest(request);
		} else {
			DepositAlipayOrderRequest request = new DepositAlipayOrderRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php?act=recharge_alipay",
					new DepositAlipayResponseListener(this, dialog), new DepositAlipayErrorListener(this, dialog), phone);
			NWApplication.getInstance().addRequest(request);
		}
	}

	/** Signs an Alipay order with the merchant's key. */
	String sign(String content) {
		return RsaSigner.sign(content, DepositActivity_2.RSA_PRIVATE);
	}
}
