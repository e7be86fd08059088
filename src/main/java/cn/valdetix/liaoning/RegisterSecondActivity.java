/*
 * Second step of sign-up: it fills the phone field from the "tel" bundle extra, starts a countdown
 * at once, and offers two POSTs, one to resend the code and one to register. register passes the
 * account and password both to the request and to its response listener, so the listener still has
 * them after the reply arrives. The countdown timer is kept in a field so that onDestroy can
 * cancel it.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

/**
 * 注册第二步：填写短信验证码和密码完成注册（doReg），可重新获取验证码。
 */
public class RegisterSecondActivity extends StatActivity {

	TextView resendButton;
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	EditText confirmEdit;
	CodeCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_second);
		// The "tel" bundle extra must be present, because the code reads the bundle and the "tel"
		// string inside it without a null check.
		Bundle extras = getIntent().getBundleExtra("tel");
		findViewById(R.id.back).setOnClickListener(new RegisterSecondBackClickListener(this));
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		phoneEdit.setText(extras.getString("tel"));
		codeEdit = (EditText) findViewById(R.id.edit_code);
		codeEdit.requestFocus();
		passwordEdit = (EditText) findViewById(R.id.edit_setpwd);
		confirmEdit = (EditText) findViewById(R.id.edit_surepwd);
		resendButton = (TextView) findViewById(R.id.sendcode);
		resendButton.setOnClickListener(new RegisterSecondSendCodeClickListener(this));
		findViewById(R.id.submit).setOnClickListener(new RegisterSecondSubmitClickListener(this));
		/* 验证码刚在上一步发出 */
		countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000);
		// Its arguments are 60 * 1000 = 60000 and 1000, and it is started before the user has done
		// anything on this screen.
		countDownTimer.start();
	}

	final void requestVerifyCode() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "获取验证码");
		RegisterSecondSendCodeRequest request = new RegisterSecondSendCodeRequest(this, Request.Method.POST,
				"http://api.m.sample.example/user.api.php",
				new RegisterSecondSendCodeResponseListener(this, dialog),
				new RegisterSecondSendCodeErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	final void register(String account, String password) {
		ProgressDialog dialog = ProgressDialog.show(this, null, "正在注册...");
		RegisterDoRegRequest request = new RegisterDoRegRequest(this, Request.Method.POST,
				"https://api.m.sample.example/user.api.php",
				new RegisterDoRegResponseListener(this, account, password, dialog),
				new RegisterDoRegErrorListener(this, dialog), account, password);
		NWApplication.getInstance().addRequest(request);
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy so that it stops ticking against a screen
		// that is being torn down.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
