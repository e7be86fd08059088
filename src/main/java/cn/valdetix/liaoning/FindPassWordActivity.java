/*
 * Runs a password reset by phone verification code. onCreate lays out the header, the new-password
 * and code fields, and wires the back, send-code and submit views to listener objects that each
 * receive this activity. requestVerificationCode posts a SendCodeRequest through the application's
 * shared request queue and shows a blocking progress dialog, which is handed to both the success
 * and the error listener. A result for request code 10 closes the screen.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.android.volley.Request;

public class FindPassWordActivity extends StatActivity {

	private ImageView backImage;
	EditText verifyCodeEdit;
	TextView sendCodeView;
	/**
	 * Created once in onCreate with a 60,000 ms span and a 1,000 ms tick, so a countdown started
	 * on it runs sixty one-second steps.
	 */
	CodeCountDownTimer2 countDownTimer;
	private TextView submitView;
	EditText newPasswordEdit;
	String phoneNumber;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		android.widget.FrameLayout topFrame=(android.widget.FrameLayout)findViewById(R.id.topFrame);
		LayoutParams topps=NWApplication.getInstance().createRelativeLayoutParams(LayoutParams.MATCH_PARENT, 100);
		topps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		topFrame.setLayoutParams(topps);
		topFrame.setBackgroundDrawable(new BitmapDrawable(this.getResources(), NWApplication.getInstance().getCachedBitmapA()));
		backImage=(ImageView)findViewById(R.id.backview);
		backImage.setOnClickListener(new FindPassWordBackClickListener(this));
		newPasswordEdit=(EditText)findViewById(R.id.nPasswordEdit);
		Drawable password=this.getResources().getDrawable(R.drawable.password_new);
		// The bounds must be set explicitly because setCompoundDrawables, unlike the
		// WithIntrinsicBounds variant, draws nothing for a drawable with empty bounds. The 40 by
		// 40 size goes through the application's width and height scaling.
		password.setBounds(0, 0, NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(40));
		newPasswordEdit.setCompoundDrawables(password, null, null, null);
		newPasswordEdit.setCompoundDrawablePadding(10);
		verifyCodeEdit=(EditText)findViewById(R.id.verifyCodeEdit);
		Drawable verify=this.getResources().getDrawable(R.drawable.account_verify);
		verify.setBounds(0, 0, NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(40));
		verifyCodeEdit.setCompoundDrawables(verify, null, null, null);
		verifyCodeEdit.setCompoundDrawablePadding(10);
		verifyCodeEdit.requestFocus();
		sendCodeView=(TextView)findViewById(R.id.send_code);
		countDownTimer=new CodeCountDownTimer2(this,1000*60,1000);
		sendCodeView.setOnClickListener(new SendCodeClickListener(this));
		submitView=(TextView)findViewById(R.id.submitView);
		submitView.setOnClickListener(new NextStepClickListener(this));
		
	}

	/**
	 * The dialog is shown first so the same instance can reach both listeners. The call returns at
	 * once, and the outcome arrives later on one of the listeners.
	 */
	final void requestVerificationCode()
	{
		/**request check code*/
		final ProgressDialog loading = ProgressDialog.show(FindPassWordActivity.this,"", "正在获取验证码,请稍候...");		
		SendCodeRequest request = new SendCodeRequest(FindPassWordActivity.this,
				 Request.Method.POST,
				 "http://api.m.service.example/user.api.php",
				 new SendCodeResponseListener(FindPassWordActivity.this,loading),
				 new SendCodeErrorListener(FindPassWordActivity.this,loading)); 
		NWApplication.getInstance().addRequest(request);
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10 is handled, and it finishes this screen whatever resultCode came
		// back. Every other code is ignored.
		switch(requestCode)
		{
		case 10:
			finish();			
			break;
		}
	}

}
