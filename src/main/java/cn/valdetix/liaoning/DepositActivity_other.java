/*
 * Tops up the account of a phone number typed on the page, using the same six-level, typed-amount
 * and pay-dialog flow as DepositActivity_2. onCreate tags the level buttons, builds the pay dialog
 * and queues the charge-level request. submit checks the phone, amount and network in that order,
 * stores the amount and queues a WeChat or Alipay order that carries the trimmed phone. encrypt
 * signs Alipay content with DepositActivity_2's key.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.model.PriceRange;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.util.RsaSigner;

import com.android.volley.Request;

import java.util.ArrayList;

/**
 * 为他人充值: tops up the account of another phone number, with the same charge levels, typed
 * amount and pay methods as DepositActivity_2; its records are in DepositHistoryActivity.
 */
public class DepositActivity_other extends StatActivity implements OnClickListener {

	EditText phoneEdit;
	TextView optionView1, optionView2, optionView3, optionView4, optionView5, optionView6;
	EditText amountEdit;
	TextView submitButton;
	ImageView contactIcon;
	/**
	 * submit reads only wechatSelected; with the default false the order goes through Alipay.
	 */
	boolean wechatSelected = false;
	boolean alipaySelected = true;
	/**
	 * Filled after onCreate; a level tap reads the entry at the tapped button's tag.
	 */
	ArrayList<PriceRange> rechargeOptions = new ArrayList<PriceRange>();
	/** The amount of the order being submitted, as typed. */
	String amount;
	Handler handler = new PayResultHandler(this);
	/**
	 * Built once in onCreate and reshown on each pay-layout tap.
	 */
	private Dialog payDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_other);

		findViewById(R.id.deposit_close).setOnClickListener(new CloseClickListener2(this));
		findViewById(R.id.deposit_history).setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.deposit_phone);
		optionView1 = (TextView) findViewById(R.id.deposit_level1);
		optionView2 = (TextView) findViewById(R.id.deposit_level2);
		optionView3 = (TextView) findViewById(R.id.deposit_level3);
		optionView4 = (TextView) findViewById(R.id.deposit_level4);
		optionView5 = (TextView) findViewById(R.id.deposit_level5);
		optionView6 = (TextView) findViewById(R.id.deposit_level6);
		// Tags follow this order, 0 for level1 through 5 for level6.
		TextView[] levels = { optionView1, optionView2, optionView3, optionView4, optionView5, optionView6 };
		for (int i = 0; i < levels.length; i++) {
			// The tag is the level's index in rechargeOptions.
			levels[i].setTag(i);
			levels[i].setOnClickListener(this);
		}
		amountEdit = (EditText) findViewById(R.id.deposit_amount);
		amountEdit.addTextChangedListener(new DepositAmountWatcher(this));
		contactIcon = (ImageView) findViewById(R.id.deposit_pay_logo);
		findViewById(R.id.deposit_pay_layout).setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.deposit_submit);
		submitButton.setOnClickListener(this);

		payDialog = new Dialog(this, R.style.CustomDialogTheme);
		payDialog.setContentView(R.layout.dialog_pay_option);
		payDialog.findViewById(R.id.pay_option_wechat).setOnClickListener(new OptionOneClickListener(this, payDialog));
		payDialog.findViewById(R.id.pay_option_alipay).setOnClickListener(new OptionTwoClickListener(this, payDialog));

		// Offline, no levels are loaded and rechargeOptions stays empty.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			ChargeLevelRequest request = new ChargeLevelRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php",
					new ChargeLevelListener(this), new ChargeLevelErrorListener(this));
			NWApplication.getInstance().addRequest(request);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// The submit button is compared by reference; the rest go by id, and anything else is
		// taken to be a tagged level button.
		if (v == submitButton) {
			submit();
		} else if (v.getId() == R.id.deposit_pay_layout) {
			payDialog.show();
		} else if (v.getId() == R.id.deposit_history) {
			startActivity(new Intent(this, DepositHistoryActivity.class));
		} else {
			// A charge level: its amount goes into the field, whose watcher shows what arrives.
			amountEdit.setText(rechargeOptions.get((Integer) v.getTag()).formatMinValue());
		}
	}

	private void submit() {
		// Trimmed before the length check, so " 13800000000 " passes as 11 characters; only the
		// length is checked, not the characters.
		String phone = phoneEdit.getText().toString().trim();
		String text = amountEdit.getText().toString();
		// The phone is checked before the amount, so a wrong number is reported even when the
		// amount is empty too.
		if (phone.length() != 11) {
			ToastUtil.makeToast(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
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
		// Stored on the activity before the request is queued; both order listeners receive the
		// activity.
		amount = text;
		ProgressDialog dialog = ProgressDialog.show(this, null, "提交订单中...");
		// Both order requests take the trimmed phone as their last argument.
		if (wechatSelected) {
			PhoneOrderRequest request = new PhoneOrderRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php?act=recharge_wxpay",
					new WeChatOrderListener(this, dialog), new WeChatErrorListener(this, dialog), phone);
			NWApplication.getInstance().addRequest(request);
		} else {
			AlipayPhoneOrderRequest request = new AlipayPhoneOrderRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php?act=recharge_alipay",
					new OtherAlipayOrderListener(this, dialog), new PayErrorListener(this, dialog), phone);
			NWApplication.getInstance().addRequest(request);
		}
	}

	/** Signs an Alipay order with the merchant's key. */
	String encrypt(String content) {
		// Same signing as the other deposit pages: RsaSigner.sign with
		// DepositActivity_2.RSA_PRIVATE.
		return RsaSigner.sign(content, DepositActivity_2.RSA_PRIVATE);
	}
}
