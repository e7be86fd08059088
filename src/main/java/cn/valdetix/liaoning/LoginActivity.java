/*
 * Logs in with an account and password, or through QQ, WeChat, Weibo or Alipay. onClick sends each
 * control to its own path. login checks the fields and network and queues LoginRequest.
 * Third-party sign-in goes through ShareSDK or an Alipay auth thread, then to retryLoginWithPhone
 * with an openId and type. Any child page that returns RESULT_OK ends this page with RESULT_OK
 * too.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;

/**
 * 登录：账号密码登录（doLogin），或经QQ、微信、微博、支付宝授权后的第三方登录（oauthDoLogin）；
 * 登录成功后向打开本页的界面返回RESULT_OK。
 */
public class LoginActivity extends StatActivity implements View.OnClickListener {

	/* 第三方登录类型（openType） */
	private static final String TYPE_QQ = "1";
	private static final String TYPE_ALIPAY = "2";
	private static final String TYPE_WECHAT = "3";
	private static final String TYPE_WEIBO = "4";

	/**
	 * Codes for the register and find-password pages; onActivityResult does not tell them apart.
	 */
	private static final int REQUEST_REGISTER = 10;
	private static final int REQUEST_FIND_PASSWORD = 11;

	/**
	 * Given this activity; ShareLoginListener's results reach it.
	 */
	LoginHandler handler = new LoginHandler(this);
	/* 第三方平台授权后取得的用户头像、昵称、性别，绑定手机时带给oauthSetPhoneActivity */
	String savedUserIcon;
	String savedUserName;
	String savedUserGender;

	private EditText accountEdit;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// ShareSDK is set up here, before authorize asks it for a platform.
		ShareSDK.initSDK(this);
		accountEdit = (EditText) findViewById(R.id.edit_phone);
		passwordEdit = (EditText) findViewById(R.id.edit_pwd);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		findViewById(R.id.btn_findpwd).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.weixin).setOnClickListener(this);
		findViewById(R.id.weibo).setOnClickListener(this);
		findViewById(R.id.alipay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back) {
			finish();
		} else if (id == R.id.btn_login) {
			login();
		} else if (id == R.id.btn_register) {
			startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
		} else if (id == R.id.btn_findpwd) {
			startActivityForResult(new Intent(this, FindPassWordActivity.class), REQUEST_FIND_PASSWORD);
		} else if (id == R.id.qq) {
			authorize(QQ.NAME, TYPE_QQ);
		} else if (id == R.id.weixin) {
			authorize(Wechat.NAME, TYPE_WECHAT);
		} else if (id == R.id.weibo) {
			authorize(SinaWeibo.NAME, TYPE_WEIBO);
		} else if (id == R.id.alipay) {
			// target_id is the current time in milliseconds, so each Alipay auth string is
			// different.
			String authInfo = "apiname=com.alipay.account.auth&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
					+ "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + System.currentTimeMillis();
			// The Alipay auth runs off the main thread in AlipayAuthRunnable.
			new Thread(new AlipayAuthRunnable(this, authInfo)).start();
		}
	}

	private void login() {
		// The account is trimmed but the password is used as typed, so spaces in a password are
		// kept.
		String accountName = accountEdit.getText().toString().trim();
		String accountPassword = passwordEdit.getText().toString();
		if (accountName.length() == 0) {
			ToastUtil.makeToast(getApplicationContext(), "账号不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (accountPassword.length() == 0) {
			ToastUtil.makeToast(getApplicationContext(), "密码不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (NetworkUtil.getNetworkType(getApplicationContext()) == 0) {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
			return;
		}
		ProgressDialog dialog = ProgressDialog.show(this, null, "正在登录...");
		// The response listener gets the account and password as well as the dialog.
		LoginRequest request = new LoginRequest(this, Request.Method.POST,
				"https://api.m.sample.example/user.api.php",
				new LoginResponseListener2(this, dialog, accountName, accountPassword),
				new LoginErrorListener(this, dialog), accountName, accountPassword);
		NWApplication.getInstance().addRequest(request);
	}

	/** 请第三方平台授权并取用户信息，结果经ShareLoginListener交给handler */
	private void authorize(String platformName, String type) {
		Platform platform = ShareSDK.getPlatform(platformName);
		// Set before showUser so the result goes to ShareLoginListener, which is given the
		// openType.
		platform.setPlatformActionListener(new ShareLoginListener(this, type));
		platform.showUser(null);
	}

	/** 以第三方账号登录；服务器要求绑定手机时转到oauthSetPhoneActivity */
	final void retryLoginWithPhone(String openType, String openId) {
		ProgressDialog dialog = ProgressDialog.show(this, null, "正在登录...");
		// openId and openType go to both the response listener and the request.
		OauthLoginRequest2 request = new OauthLoginRequest2(this, Request.Method.POST,
				"http://api.m.sample.example/user.api.php",
				new OauthLoginResponseListener2(this, dialog, openId, openType),
				new OauthLoginErrorListener2(this, dialog), openId, openType);
		NWApplication.getInstance().addRequest(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/* 注册成功或绑定手机后已登录 */
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
