/*
 * Builds a password-change screen: onCreate sizes and paints the top bar, wires the back and
 * submit buttons, and gives each of the three password inputs its own text watcher and touch
 * listener. submitNewPassword shows a progress dialog and queues one ResetPasswordRequest through
 * NWApplication.addRequest, handing that same dialog to both outcome listeners.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.listener.ClearTextTouchListener;
import cn.valdetix.liaoning.util.InputClearWatcher;

/**
 * Screen for entering the old password, a new one and its confirmation, then sending them in one
 * request.
 */
public class ResetPasswordActivity extends StatActivity {

	private ImageView backButton;

	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;

	private TextView submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		// The bar is pinned to the top of its RelativeLayout parent, its height of 100 going
		// through createRelativeLayoutParams, and its background comes from the application's
		// cached bitmap.
		FrameLayout layout = (FrameLayout) findViewById(R.id.bar);
		RelativeLayout.LayoutParams params = NWApplication.getInstance()
				.createRelativeLayoutParams(LayoutParams.MATCH_PARENT, 100);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.setLayoutParams(params);
		layout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new ResetPasswordBackClickListener(this));
		// The three fields are bound to the layout ids et_new_password, et_confirm_password and
		// et_verify_code in that order; each gets a watcher and touch listener built for that
		// field alone, so none is shared.
		oldPasswordInput = (EditText) findViewById(R.id.et_new_password);
		newPasswordInput = (EditText) findViewById(R.id.et_confirm_password);
		confirmPasswordInput = (EditText) findViewById(R.id.et_verify_code);
		InputClearWatcher watcher = new InputClearWatcher(
				getApplicationContext(), oldPasswordInput);
		oldPasswordInput.addTextChangedListener(watcher);
		ClearTextTouchListener listener = new ClearTextTouchListener(
				oldPasswordInput);
		oldPasswordInput.setOnTouchListener(listener);
		watcher = new InputClearWatcher(getApplicationContext(),
				newPasswordInput);
		newPasswordInput.addTextChangedListener(watcher);
		listener = new ClearTextTouchListener(newPasswordInput);
		newPasswordInput.setOnTouchListener(listener);
		watcher = new InputClearWatcher(getApplicationContext(),
				confirmPasswordInput);
		confirmPasswordInput.addTextChangedListener(watcher);
		listener = new ClearTextTouchListener(confirmPasswordInput);
		confirmPasswordInput.setOnTouchListener(listener);
		// Drops focus from the confirmation field set up last, so it is not the focused input when
		// the screen opens.
		confirmPasswordInput.clearFocus();
		submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));
	}

	final void submitNewPassword() {
		// The three-argument ProgressDialog.show makes a dialog the user cannot cancel with Back,
		// so it stays until code dismisses it.
		ProgressDialog dialog = ProgressDialog.show(
				ResetPasswordActivity.this, "设置新密码", "正在修改密码,请稍候...");
		// The request is built with this activity rather than with the field texts, and one dialog
		// object goes to both the response and the error listener.
		ResetPasswordRequest request = new ResetPasswordRequest(this,
				1, "https://api.m.shop.example/userAuth.api.php",
				new ResetPasswordResponseListener(this, dialog),
				new ResetPasswordErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
}
