/*
 * Runs the gift card screen. onCreate sizes and skins the header, then hands the back button, the
 * rules text and the two tab labels to listener classes built with this activity. It places
 * MyGiftCardFragment in R.id.fragment_container. The other methods serve those listeners and the
 * fragment: buildExchangeDialog collects a code for GiftCardConfirmListener, buildCardDialog shows
 * one card's number, amount, name and expiry, and submitUserAuth posts an auth string behind a
 * progress dialog. Sizes passed to NWApplication's helpers are design units that it converts for
 * the screen.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.fragment.MyGiftCardFragment;

import com.baidu.mobstat.StatService;

public class GiftCardActivity extends FragmentActivity {

	private ImageView backButton;
	private TextView rulesView;

	/**
	 * The tab labels and their underline images are package-visible rather than private, so other
	 * classes in this package can reach them.
	 */
	TextView firstTabView;
	TextView secondTabView;
	ImageView firstImageView;
	ImageView secondImageView;
	
	/**
	 * Each statistics onResume report has a matching onPause report, so the Baidu service times
	 * only the span when this screen is in the foreground.
	 */
	@Override
	protected void onPause(){
		super.onPause();
		StatService.onPause(this);
	}
	@Override
	protected void onResume(){
		super.onResume();
		StatService.onResume(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_giftcard);
		
		FrameLayout headerLayout = (FrameLayout)findViewById(R.id.header5);
		// The header is full width and 86 design units high. Its background is the application's
		// cached bitmap, which the group-buying screen also uses.
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable
				(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		backButton = (ImageView)findViewById(R.id.back_header5);
		backButton.setOnClickListener(new GiftCardBackListener(this));
		
		rulesView = (TextView)findViewById(R.id.rule_header5);
		rulesView.setOnClickListener(new GiftCardDialogClickListener(this));
		
		firstTabView = (TextView)findViewById(R.id.card_basic);
		secondTabView = (TextView)findViewById(R.id.card_local);
		firstImageView = (ImageView)findViewById(R.id.card_basic_line);
		secondImageView = (ImageView)findViewById(R.id.card_local_line);
		firstTabView.setOnClickListener(new GiftCardMyTabListener(this));
		secondTabView.setOnClickListener(new GiftCardOldTabListener(this));
		
		// The card list is added in onCreate only when there is no saved state; on recreation
		// the restored fragment is kept.
		if (savedInstanceState == null) {
		MyGiftCardFragment myCardFragment = MyGiftCardFragment.getInstance();
		
		FragmentManager manager = getSupportFragmentManager(); 
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(R.id.fragment_container, myCardFragment, "MyGiftCardFragment");
		// Because of this back-stack entry, the first back press pops this transaction;
		// onBackPressed deals with that.
		transaction.addToBackStack("MyGiftCardFragment");
		transaction.commit();
		}
		
	}
	
	/**
	 * Builds the exchange dialog without showing it, so the caller must call show(). The window
	 * comes from the given context, but the confirm listener always gets this activity. The dialog
	 * is centred at 560 by 362 design units and closes on back or on a touch outside.
	 */
	Dialog buildExchangeDialog(Activity context) {  
		  Dialog dialog = new Dialog(context, R.style.rateDialog);
		 
		  dialog.setContentView(R.layout.dialog_giftcard_exchange); // 设置他的ContentView 
		  Window window = dialog.getWindow(); 
		  WindowManager.LayoutParams wl = window.getAttributes(); 
		  window.setGravity(Gravity.CENTER); //设置重力 
		  wl.width = NWApplication.getInstance().scaleWidth(560); 
		  wl.height = NWApplication.getInstance().scaleHeight(362); 
		  window.setAttributes(wl);
		  
		  TextView titleText = (TextView) dialog.findViewById(R.id.dialog_giftcard_exchange_title);
		  LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 80);
		  params.bottomMargin = NWApplication.getInstance().scaleHeight(40);
		  titleText.setLayoutParams(params);
		  
		  final EditText editText = (EditText)dialog.findViewById(R.id.dialog_giftcard_exchange_edit);
		  params = NWApplication.getInstance().createLinearLayoutParams(480,80);
		  params.gravity = Gravity.CENTER_HORIZONTAL;
		  params.bottomMargin = NWApplication.getInstance().scaleHeight(40);
		  editText.setLayoutParams(params);
		  
		  TextView submitButton = (TextView)dialog.findViewById(R.id.dialog_giftcard_exchange_button);
		  params = NWApplication.getInstance().createLinearLayoutParams(480,84);
		  params.gravity = Gravity.CENTER_HORIZONTAL;
		  submitButton.setLayoutParams(params);
		  // The listener gets both the dialog and the edit field, so it can read the typed code
		  // and close the dialog itself.
		  submitButton.setOnClickListener(new GiftCardConfirmListener(this,dialog,editText));
		  
		  dialog.setCancelable(true);  
		  dialog.setCanceledOnTouchOutside(true);
		  return dialog; 
	}
	
	/**
	 * Builds a 546 by 576 design-unit card dialog filled from the arguments without showing it.
	 * Apart from the back key, it closes through the cancel icon or the bottom button, since both
	 * listeners are given the dialog.
	 */
	final Dialog buildCardDialog(Activity context,String cardNo,double balance,String productName, String endTime){
		Dialog dialog = new Dialog(context, R.style.rateDialog);
	  	 
		  dialog.setContentView(R.layout.dialog_giftcard); // 设置他的ContentView 
		  Window window = dialog.getWindow(); 
		  WindowManager.LayoutParams wl = window.getAttributes(); 
		  window.setGravity(Gravity.CENTER); //设置重力 
		  wl.width = NWApplication.getInstance().scaleWidth(546); 
		  wl.height = NWApplication.getInstance().scaleHeight(576); 
		  window.setAttributes(wl);
		  
		  ImageView cancelView = (ImageView)dialog.findViewById(R.id.dialog_giftcard_cancel);
		  LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(60,60);
		  params.gravity = Gravity.RIGHT;
		  params.bottomMargin = NWApplication.getInstance().scaleHeight(10);
		  cancelView.setLayoutParams(params);
		  cancelView.setOnClickListener(new GiftCardCancelListener(this,dialog));
		  
		  
		  TextView titleText = (TextView) dialog.findViewById(R.id.dialog_giftcard_exchange_title);
		  titleText.getPaint().setFakeBoldText(true);
		   
		  FrameLayout.LayoutParams params2 = NWApplication.getInstance().createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 80);
		  params2.topMargin = NWApplication.getInstance().scaleHeight(30);
		  titleText.setLayoutParams(params2);
		  
		  TextView giftCardNoView = (TextView) dialog.findViewById(R.id.dialog_giftcard_number);
		  giftCardNoView.setText(cardNo);
		  
		  TextView balanceView = (TextView) dialog.findViewById(R.id.dialog_giftcard_amount);
		  // The balance is a double joined straight into the text, so a balance of 50 reads as
		  // 50.0 in the message.
		  balanceView.setText("凭借此卡，可抵用"+balance+"元");
		  
		  TextView remarkView = (TextView)dialog.findViewById(R.id.dialog_giftcard_remark);
		  // The goods name goes into the remark field, the end time into the expiry field.
		  remarkView.setText(productName);
		  
		  TextView expiredView = (TextView)dialog.findViewById(R.id.dialog_giftcard_expired);
		  // The end time is shown exactly as passed, followed by the expiry suffix; no date
		  // formatting happens here.
		  expiredView.setText(endTime+"过期");
		  
		  RelativeLayout bgImageView = (RelativeLayout)dialog.findViewById(R.id.dialog_giftcard_bg2);
		  params2 = NWApplication.getInstance().createFrameLayoutParams(458,210);
		  params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		  params2.topMargin = NWApplication.getInstance().scaleHeight(160);
		  bgImageView.setLayoutParams(params2);
		  
		  final TextView activeButton = (TextView)dialog.findViewById(R.id.dialog_giftcard_exchange_button);
		  activeButton.getPaint().setFakeBoldText(true);
		  params2 = NWApplication.getInstance().createFrameLayoutParams(280, 60);
		  params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		  params2.bottomMargin = NWApplication.getInstance().scaleHeight(50);
		  activeButton.setLayoutParams(params2);
		  activeButton.setOnClickListener(new GiftCardDismissListener(this, dialog));
		  
		  dialog.setCancelable(true);  
		  // Touches outside do not close this dialog, unlike the exchange dialog, so the user must
		  // act on it explicitly.
		  dialog.setCanceledOnTouchOutside(false);
		  return dialog;
	}
	
	/**
	 * The progress dialog appears at once and is passed to both the success and the error
	 * listener, so closing it is their job. ProgressDialog.show needs the UI thread, so this must
	 * be called from there.
	 */
	final void submitUserAuth(String auth){
		ProgressDialog pDialog = ProgressDialog.show(this, null, "获取数据中...");
		
		// 1 = POST
		GiftCardReceiveRequest request = new GiftCardReceiveRequest(this, 1, "https://api.m.shop.example/userAuth.api.php", 
				new GiftCardReceiveListener(this, pDialog), new GiftCardErrorListener(this, pDialog), auth);
		NWApplication.getInstance().addRequest(request);
	}
	
    /**
     * super pops the fragment entry added in onCreate, and finish then closes the activity on the
     * same press. Without finish, the first press would leave an empty container on screen.
     */
    @Override
	public void onBackPressed() {
    	super.onBackPressed();
    	finish();
	}

}
