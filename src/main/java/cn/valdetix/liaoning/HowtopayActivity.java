/*
 * Lets the user choose how to pay. onCreate reads fund and total_price from the intent, prints
 * them as a balance line and an amount-due line, sizes the icons, check marks and confirm button,
 * and makes three rows toggle. The fund and total rows act as a pair that are never both checked
 * after a tap, while the balance row toggles on its own; three package-visible flags record the
 * choice. createDialog builds a centred confirmation dialog whose two buttons get listeners
 * holding the dialog.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HowtopayActivity extends Activity implements View.OnClickListener {

	private ImageView balanceCheck;
	private ImageView fundCheck;
	private ImageView totalCheck;
	private ImageView backButton;
	private TextView payButton;
	private TextView balanceText;
	private TextView remainingText;
	/**
	 * Both amounts come from int extras and default to 0 when an extra is missing.
	 */
	int totalPrice;
	int fund;
	private ImageView fundIcon;
	private ImageView totalIcon;
	/**
	 * Each flag mirrors whether its check mark is VISIBLE. All start false, and onClick keeps
	 * fundChecked and totalChecked from being true together.
	 */
	boolean balanceChecked = false;
	boolean totalChecked = false;
	boolean fundChecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund);
		Intent intent = getIntent();
		fund = intent.getIntExtra("fund", 0);
		totalPrice = intent.getIntExtra("total_price", 0);
		FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout);
		titleLayout.setLayoutParams(NWApplication.getInstance()
				.createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 86));
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));
		backButton = (ImageView) findViewById(R.id.back_view);
		backButton.setOnClickListener(new HowtopayCloseListener(this));
		fundIcon = (ImageView) findViewById(R.id.fund_icon);
		RelativeLayout.LayoutParams layoutParamsB = NWApplication
				.getInstance().createRelativeLayoutParams(39, 39);
		layoutParamsB.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsB.rightMargin = NWApplication.getInstance().scaleWidth(10);
		fundIcon.setLayoutParams(layoutParamsB);
		totalIcon = (ImageView) findViewById(R.id.total_icon);
		RelativeLayout.LayoutParams layoutParamsC = NWApplication
				.getInstance().createRelativeLayoutParams(39, 39);
		layoutParamsC.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsC.rightMargin = NWApplication.getInstance().scaleWidth(10);
		totalIcon.setLayoutParams(layoutParamsC);
		fundCheck = (ImageView) findViewById(R.id.fund_check);
		RelativeLayout.LayoutParams layoutParamsD = NWApplication
				.getInstance().createRelativeLayoutParams(27, 20);
		layoutParamsD.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsD.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		fundCheck.setLayoutParams(layoutParamsD);
		totalCheck = (ImageView) findViewById(R.id.total_check);
		RelativeLayout.LayoutParams layoutParamsE = NWApplication
				.getInstance().createRelativeLayoutParams(27, 20);
		layoutParamsE.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsE.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		totalCheck.setLayoutParams(layoutParamsE);
		balanceCheck = (ImageView) findViewById(R.id.balance_check);
		RelativeLayout.LayoutParams layoutParamsF = NWApplication
				.getInstance().createRelativeLayoutParams(27, 20);
		layoutParamsF.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsF.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		balanceCheck.setLayoutParams(layoutParamsF);
		remainingText = (TextView) findViewById(R.id.remaining_money);
		balanceText = (TextView) findViewById(R.id.fund_balance);
		// The gray span covers the first 5 characters, the label with its full-width colon, so
		// only the currency sign and amount keep the default color. A fund of 120 shows a gray
		// label followed by ￥120.
		SpannableStringBuilder func = new SpannableStringBuilder("当前余额：￥"
				+ fund);
		ForegroundColorSpan color = new ForegroundColorSpan(0xFF777777);
		func.setSpan(color, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		balanceText.setText(func);
		SpannableStringBuilder correctPrice = new SpannableStringBuilder(
				"还需支付余额：￥" + totalPrice);
		// This label is 7 characters long, so the span ends at 7; the same span object is reused
		// from the balance line.
		correctPrice.setSpan(color, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		remainingText.setText(correctPrice);
		payButton = (TextView) findViewById(R.id.check_button);
		// The confirm button gets size 560 by 94 and a margin of 40 on top, left and bottom, all
		// passed through the NWApplication scaling helpers.
		LinearLayout.LayoutParams layoutParamsG = NWApplication.getInstance()
				.createLinearLayoutParams(560, 94);
		layoutParamsG.topMargin = NWApplication.getInstance().scaleWidth(40);
		layoutParamsG.leftMargin = NWApplication.getInstance().scaleWidth(40);
		layoutParamsG.bottomMargin = NWApplication.getInstance().scaleWidth(40);
		payButton.setLayoutParams(layoutParamsG);
		payButton.setOnClickListener(new HowtopayConfirmListener(this));
		findViewById(R.id.balance_container).setOnClickListener(this);
		findViewById(R.id.fund_container).setOnClickListener(this);
		findViewById(R.id.total_container).setOnClickListener(this);
	}
	
	/**
	 * Centres the window and sizes it to scaleWidth(550) by scaleHeight(280). Touch-outside
	 * cancelling is enabled first and disabled at the end, so the last call wins: a tap outside
	 * leaves the dialog open, while Back still cancels it. Nothing here shows the dialog, so the
	 * caller must.
	 */
	public Dialog createDialog(Activity activity){
		Dialog dialog = new Dialog(activity, R.style.dialog_style);
		dialog.setContentView(R.layout.item_dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		params.width = NWApplication.getInstance().scaleWidth(550);
		params.height = NWApplication.getInstance().scaleHeight(280);
		dialogWindow.setAttributes(params);
		((TextView) dialog.findViewById(R.id.opt_tip)).getPaint()
				.setFakeBoldText(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		
		((TextView)dialog.findViewById(R.id.opt_ok)).setOnClickListener(new HowtopayDialogDismissListener(this,dialog));
		((TextView)dialog.findViewById(R.id.opt_cancel)).setOnClickListener(new HowtopayDialogCancelListener(this,dialog));
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fund_container:
			if (fundChecked) {
				fundChecked = false;
				fundCheck.setVisibility(View.INVISIBLE);
			} else {
				fundChecked = true;
				fundCheck.setVisibility(View.VISIBLE);
				if (totalChecked) {
					totalChecked = false;
					totalCheck.setVisibility(View.INVISIBLE);
				}
			}
			break;

		case R.id.total_container:
			if (totalChecked) {
				totalChecked = false;
				totalCheck.setVisibility(View.INVISIBLE);
			} else {
				totalChecked = true;
				totalCheck.setVisibility(View.VISIBLE);
				if (fundChecked) {
					fundChecked = false;
					fundCheck.setVisibility(View.INVISIBLE);
				}
			}
			break;
		// The balance row toggles without touching the other two, so balance can be combined with
		// fund or total.
		case R.id.balance_container:
			if(balanceChecked){
				balanceChecked=false;
				balanceCheck.setVisibility(View.INVISIBLE);
			}else{
				balanceChecked=true;
				balanceCheck.setVisibility(View.VISIBLE);
			}
		}
	}
}
