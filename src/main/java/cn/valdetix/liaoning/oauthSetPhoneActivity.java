/*
 * Runs the screen where a user who signed in with an outside account binds a phone number, reading
 * the account's id, type, name, gender and avatar URL from the launching intent. onCreate sizes
 * views through the NWApplication scaling helpers and hands each click to a listener object that
 * is given this activity. The package-visible final methods each build one request, or one file
 * write, and add it to the shared application request queue. uploadHeadImage sends the file that
 * saveHeadImage writes, so the image has to be saved before it is uploaded.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;

import cn.valdetix.liaoning.util.MultipartUploadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class oauthSetPhoneActivity extends Activity {

	/**
	 * Fields without a modifier are package-visible, so the listener classes given this activity
	 * can read and change them.
	 */
	String openType;
	String openid;
	private String avatarUrl;
	String userName;
	String userGender;
	private ImageView avatarView;
	private TextView tipText;
	private TextView bindButton;
	RelativeLayout layoutPhone, layoutCode;
	EditText phoneField, codeField;
	TextView codeButton;
	TextView submitButton;
	SendCodeCountDownTimer countDownTimer;
	/**
	 * Becomes true only after saveHeadImage writes the PNG without an exception, and stays false
	 * if loading or writing fails.
	 */
	boolean avatarSaved = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oauth_set_phone);
		
		openType = getIntent().getStringExtra("openType");
		openid = getIntent().getStringExtra("openid");
		// The userIcon extra must be present, because onCreate calls equals on it; an empty string
		// means there is no avatar to load.
		avatarUrl = getIntent().getStringExtra("userIcon");
		userName = getIntent().getStringExtra("userName");
		userGender = getIntent().getStringExtra("userGender");
		FrameLayout statusArea = (FrameLayout) findViewById(R.id.statusArea);
		statusArea.setLayoutParams(NWApplication.getInstance()
				.createFrameLayoutParams(-1, 100));
		statusArea.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));
		avatarView = (ImageView) findViewById(R.id.avatar);
		avatarView.setOnClickListener(new OauthBackClickListener(this));
		layoutPhone = (RelativeLayout) findViewById(R.id.pageTip11);
		layoutCode = (RelativeLayout) findViewById(R.id.pageTip12);
		phoneField = (EditText) findViewById(R.id.editMobile);
		codeField = (EditText) findViewById(R.id.editVerifyCode);
		codeField.requestFocus();
		codeButton = (TextView) findViewById(R.id.sendButton);
		submitButton = (TextView) findViewById(R.id.submitButton);
		// Counts 60000 ms in 1000 ms ticks, which gives 60 ticks; it is created once here for the
		// send-code flow.
		countDownTimer = new SendCodeCountDownTimer(this, 60 * 1000, 1000);
		codeButton.setOnClickListener(new OauthSendCodeClickListener(this));
		submitButton.setOnClickListener(new OauthVerifyClickListener(this));
		bindButton = (TextView) findViewById(R.id.bindButton);
		// 220 by 64 are design units that the application helper scales to this screen, and the
		// button is then centred in its parent.
		RelativeLayout.LayoutParams lp = NWApplication.getInstance().createRelativeLayoutParams(220, 64);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		bindButton.setLayoutParams(lp);
		bindButton.setOnClickListener(new OauthCancelClickListener(this));
		tipText = (TextView) findViewById(R.id.nnm);
		tipText.setPadding(0, 0, 0, NWApplication.getInstance().scaleHeight(50));
		Drawable d = getResources().getDrawable(R.drawable.icon_success);
		d.setBounds(0, NWApplication.getInstance().scaleWidth(0), NWApplication.getInstance().scaleWidth(136),
				NWApplication.getInstance().scaleHeight(220)); // 设置边界
		tipText.setCompoundDrawables(d, null, null, null); // 画在左边

		SpannableStringBuilder style = new SpannableStringBuilder("恭喜您！\n绑定手机成功！");
		// The span covers indices 0 to 4, which are the four characters of the first line before
		// the newline, so only the greeting is bold.
		style.setSpan(new StyleSpan(Typeface.BOLD), 0, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipText.setText(style);

		// The avatar request is skipped for an empty URL, so avatarSaved stays false.
		if(!avatarUrl.equals("")) loadUserIcon();
	}
	
	private void loadUserIcon(){
		// A width and height of 0 make ImageRequest decode at full size, and RGB_565 stores 2
		// bytes per pixel with no alpha.
		ImageRequest request = new ImageRequest(avatarUrl, 
				new AvatarLoadResponseListener(this), 0, 0, Bitmap.Config.RGB_565,
				new AvatarLoadErrorListener(this));
		NWApplication.getInstance().getRequestQueue().add(request);
	}
	
	final void saveHeadImage(Bitmap bmp){
		// mkdir creates only the last directory, so this relies on external storage already
		// existing.
		String nwPath =  Environment.getExternalStorageDirectory().getPath() + File.separator + "examplestore";
	    File dir = new File(nwPath);
	    if (!dir.exists()){
	        dir.mkdir();
	    }
	    File file = new File(dir, "headimg.png");
	    try
	    {
		   // If the file already exists, createNewFile returns false, and the FileOutputStream
		   // then truncates it, so each save replaces the old image.
		   file.createNewFile();
	       FileOutputStream fOut = new FileOutputStream(file);
	       // PNG is lossless, so Android ignores the quality value of 100.
	       bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
	       fOut.flush();
	       fOut.close();
	       avatarSaved = true;
	    }
	    catch (Exception e)
	    {
		   e.printStackTrace();
	    }
	}

	final void requestAuth() {
		UserInfoUpdateRequest request = new UserInfoUpdateRequest(this,
				Request.Method.POST,
				"https://api.m.store.example/userAuth.api.php",
				new StatusResponseListener(this),
				new StatusErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	final void saveUserInfo(String name, String gender) {
		// The dialog goes to both the response listener and the error listener, so whichever
		// outcome arrives has the dialog to close.
		ProgressDialog dialog = ProgressDialog.show(this, null, "保存信息");
		OauthLoginRequest request = new OauthLoginRequest(this,
				Request.Method.POST,
				"https://api.m.store.example/user.api.php",
				new OauthLoginResponseListener(this, dialog),
				new OauthLoginErrorListener(this, dialog), name, gender);
		NWApplication.getInstance().addRequest(request);
	}

	final void requestVerifyCode() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "获取验证码");
		OauthSendCodeRequest request = new OauthSendCodeRequest(this,
				Request.Method.POST,
				"https://api.m.store.example/user.api.php",
				new OauthSendCodeResponseListener(this, dialog),
				new OauthSendCodeErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	final void uploadHeadImage() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "上传头像...");
		// prepare data
		String parem = "{\"act\":\"uploadHeadImg\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid() + "\"}";
		Map<String, String> map = new HashMap<String, String>();
		// The act and uid values are sent as plain form fields next to the file part named
		// headimg.
		map.put("act", "uploadHeadImg");
		map.put("uid", NWApplication.getInstance().getPrefs().getUid());

		// This is the same path that saveHeadImage writes to.
		String nwPath =  Environment.getExternalStorageDirectory().getPath() + File.separator + "examplestore" + File.separator + "headimg.png" ;
		File file = new File(nwPath);

		// Upload failures go to the same error listener type used for verification.
		MultipartUploadRequest request = new MultipartUploadRequest(
				"https://api.m.store.example/userAuth.api.php",
				new OauthVerifyErrorListener(this, dialog),
				new AvatarUploadResponseListener(this, dialog), "headimg",
				file, map);

		NWApplication.getInstance().addRequest(request);
	}

	@Override
	public void finish() {
		// RESULT_OK is set before every exit through finish, so the calling activity sees success
		// whether or not binding completed.
		setResult(RESULT_OK);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		setResult(RESULT_OK);
		super.onDestroy();
	}
}
