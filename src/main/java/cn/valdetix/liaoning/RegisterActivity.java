/*
 * First step of sign-up, on which the send-code button starts out unclickable and a text watcher
 * on the phone field is attached to it. requestVerifyCode shows a progress dialog and queues the
 * send-code POST, whose listeners get this activity and that dialog. When a result for request
 * code 10 comes back OK, this screen passes OK on to its own caller and closes.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

/**
 * 注册第一步：输入手机号并获取短信验证码（sendCode），之后转到RegisterSecondActivity。
 */
public class RegisterActivity extends StatActivity {

	EditText phoneEdit;
	TextView sendCodeButton;
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		findViewById(R.id.back).setOnClickListener(new RegisterBackClickListener(this));
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		phoneEdit.addTextChangedListener(new RegisterPhoneTextWatcher(this));
		sendCodeButton = (TextView) findViewById(R.id.sendcode);
		sendCodeButton.setOnClickListener(new RegisterSubmitClickListener(this));
		/* 输入11位手机号后才可获取验证码（RegisterPhoneTextWatcher） */
		sendCodeButton.setClickable(false);
	}

	final void requestVerifyCode() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "获取验证码");
		RegisterSendCodeRequest request = new RegisterSendCodeRequest(this, Request.Method.POST,
				"http://api.m.sample.example/user.api.php",
				new RegisterSendCodeResponseListener(this, dialog),
				new RegisterSendCodeErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/* 第二步注册成功（已登录） */
		if (requestCode == 10 && resultCode == RESULT_OK) {
			// Forwarded so that the screen which opened registration sees the same OK result, and
			// this screen then leaves the back stack.
			setResult(RESULT_OK);
			finish();
		}
	}
}
