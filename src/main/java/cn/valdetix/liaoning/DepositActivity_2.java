/*
 * Loads up to six charge levels, lets the user fill in or pick an amount and a pay method, and
 * submits a top-up for the user's own account. onCreate wires six level buttons by index, builds
 * the pay-method dialog once, and queues the charge-level request. A level tap writes presets'
 * amount into amountEdit, whose watcher reacts to it. submit checks the amount and network, stores
 * the amount and queues a WeChat or Alipay order according to useWxPay. RSA_PRIVATE is also read
 * by DepositActivity and DepositActivity_other.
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
 * 充值: the balance, up to six charge levels (amount and bonus), a typed amount and the pay method
 * (WeChat or Alipay, picked in a dialog). Submitting creates the top-up order and hands it to the
 * chosen payment.
 */
public class DepositActivity_2 extends StatActivity implements OnClickListener {

	/**
	 * The merchant's key for signing Alipay orders (PKCS#8, Base64). The original key is not in the
	 * source; this one was made for this build.
	 */
	static final String RSA_PRIVATE = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgSZYkXCKJZ89WYbTZy2l/EjHqzEAU8OVG/M8RP2bWuD17sNz6qgBX/9KANL9QbZNREzqNYU8TIFNi3a4PW/HWJWoSY4nZdnW3ihKWJKll4Q4UXy/p3IixaqAgNWnXdbmCKFmXkiKIIJGT3QANlN0RlX3sNVexfwOFc3Tv+FjMCbfioyXQF0YoRFKHZSrSS0+2lMx3Oj50XRojcm79OlF7BdPauEkzifIn7FdHPtpmzr1SOlTFnsI0j94sxArsQ2XPwxHwnH+ZIZy0NSmxkLB4VfJLDeD9+NfhybdgzOchdEFv2zSnhGRpx+OJxDk9fRxu/HJF/P43GF2JIPOPv+D/7rUEqFLneYRxsAgYIK/ECTUJvl5vjJMLYsi0MmpkD3qq+vnYn+cC+dH5gL8EV0NLdYClugiHOvlWf28EiTBSqKpZs4H/w+mtu6PMlNBhxL23eSBUJTJciDIIbTC7SLTyB9waEfTMtBNuh37RzUwG/qoYSprbsBvdQSUYFidBHBbbhawnAdngHQOcHgzV3rwvUSUo3KRaUFRXrMSjUr69Y3TKrM5Ff62kVCVEdwDaPm6Kgft++DzfH9LLpmt3YbWIu1fPQYPuWVtSI8P5UrvhW2G5e0FCQfEtZs7zPwOWetSD9H5IT7hiO1pbFAMCtUm5zVN75RC2mFQRYqSpdt4ZNaes3uKkfOycd/VZSBRWDGU1JRueP6clc7NkSZrf5TuB5/RliR5s/seVKrqf2TV3ii+Cc53EkN1J+hYwI2h9mpbfB3V0eNUwiNubSh301F/1J9/ZgHBWQewhTM";

	/**
	 * Bound to the deposit_balance view.
	 */
	TextView titleText;
	TextView presetButton1, presetButton2, presetButton3, presetButton4, presetButton5, presetButton6;
	EditText amountEdit;
	TextView btnSubmit;
	ImageView logoImage;
	/**
	 * submit reads only this flag: false, the default, sends the order through Alipay.
	 */
	boolean useWxPay = false;
	boolean useAlipay = true;
	/**
	 * Starts empty; a level tap reads the entry at the button's tag, so the list must hold at
	 * least that many entries by then.
	 */
	ArrayList<PriceRange> presets = new ArrayList<PriceRange>();
	/** The amount of the order being submitted, as typed. */
	String amount;
	Handler handler = new Deposit2PayResultHandler(this);
	/**
	 * Created once in onCreate and shown again on every tap of the pay layout.
	 */
	private Dialog payDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit2);

		findViewById(R.id.deposit_close).setOnClickListener(new Deposit2CloseClickListener(this));
		findViewById(R.id.deposit_other).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.deposit_balance);
		presetButton1 = (TextView) findViewById(R.id.deposit_level1);
		presetButton2 = (TextView) findViewById(R.id.deposit_level2);
		presetButton3 = (TextView) findViewById(R.id.deposit_level3);
		presetButton4 = (TextView) findViewById(R.id.deposit_level4);
		presetButton5 = (TextView) findViewById(R.id.deposit_level5);
		presetButton6 = (TextView) findViewById(R.id.deposit_level6);
		// The array order sets the tags: level1 gets 0, level6 gets 5.
		TextView[] levels = { presetButton1, presetButton2, presetButton3, presetButton4, presetButton5, presetButton6 };
		for (int i = 0; i < levels.length; i++) {
			// The tag is the level's index in presets.
			levels[i].setTag(i);
			levels[i].setOnClickListener(this);
		}
		amountEdit = (EditText) findViewById(R.id.deposit_amount);
		amountEdit.addTextChangedListener(new RechargeAmountWatcher(this));
		logoImage = (ImageView) findViewById(R.id.deposit_pay_logo);
		findViewById(R.id.deposit_pay_layout).setOnClickListener(this);
		btnSubmit = (TextView) findViewById(R.id.deposit_submit);
		btnSubmit.setOnClickListener(this);

		// The two option listeners get both this activity and the dialog.
		payDialog = new Dialog(this, R.style.CustomDialogTheme);
		payDialog.setContentView(R.layout.dialog_pay_option);
		payDialog.findViewById(R.id.pay_option_wechat).setOnClickListener(new Deposit2OptionOneClickListener(this, payDialog));
		payDialog.findViewById(R.id.pay_option_alipay).setOnClickListener(new Deposit2OptionTwoClickListener(this, payDialog));

		// The charge levels are asked for only when the network type is not 0; if offline, presets
		// stays empty.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			Deposit2ChargeLevelRequest request = new Deposit2ChargeLevelRequest(this,
					Request.Method.POST, "https://api.app.example/userAuth.api.php",
					new Deposit2ChargeLevelListener(this), new Deposit2ErrorListener(this));
			NWApplication.getInstance().addRequest(request);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// The submit button is matched by reference and the others by id; any other view
		// registered here is a level button, whose Integer tag is cast.
		if (v == btnSubmit) {
			submit();
		} else if (v.getId() == R.id.deposit_pay_layout) {
			payDialog.show();
		} else if (v.getId() == R.id.deposit_other) {
			// The page for topping up another number opens on top of this one.
			startActivity(new Intent(this, DepositActivity_other.class));
		} else {
			// A charge level: its amount goes into the field, whose watcher shows what arrives.
			amountEdit.setText(presets.get((Integer) v.getTag()).formatMinValue());
		}
	}

	/**
	 * Checks an empty field, then an amount of 0 or less, then the network, showing a toast and
	 * stopping at the first failure.
	 */
	private void submit() {
		String text = amountEdit.getText().toString();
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
		// Kept on the activity, which every order listener receives, before the request is queued.
		amount = text;
		ProgressDialog dialog = ProgressDialog.show(this, null, "提交订单中...");
		// Unlike DepositActivity, no phone is passed, so these order requests take only the
		// activity and listeners.
		if (useWxPay) {
			Deposit2PriceRequest request = new Deposit2PriceRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php?act=recharge_wxpay",
					new Deposit2WxPayResponseListener(this, dialog), new Deposit2WxPayErrorListener(this, dialog));
			NWApplication.getInstance().addRequest(request);
		} else {
			AlipayOrderRequest request = new AlipayOrderRequest(this, Request.Method.POST,
					"https://api.app.example/userAuth.api.php?act=recharge_alipay",
					new AlipayOrderListener(this, dialog), new Deposit2ProgressErrorListener(this, dialog));
			NWApplication.getInstance().addRequest(request);
		}
	}

	/** Signs an Alipay order with the merchant's key. */
	String rsaEncrypt(String content) {
		// Hands content and RSA_PRIVATE to RsaSigner.sign and returns its signature.
		return RsaSigner.sign(content, RSA_PRIVATE);
	}
}
