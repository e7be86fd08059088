/*
 * Shows an add-address form and keeps the province, city and area names and ids picked on another
 * screen. onCreate sizes the bar, check box and submit button and attaches listener objects that
 * receive this activity. submitAddress queues a request to the user endpoint with a progress
 * dialog. onActivityResult fills the region fields and the address label when request code 14
 * returns.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;
import android.app.Activity;

public class AddAdrActivity extends StatActivity {
	
	private ImageView backButton;
	CheckedImageView agreeCheck;
	private TextView submitButton;
	
	EditText nameInput;
	EditText detailInput;
	private TextView addressText;
	EditText phoneInput;
	String province;
	String provinceId;
	String city;
	String cityId;
	String area;
	String areaId;
	int requestType =1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		
		FrameLayout topBarLayout = (FrameLayout)findViewById(R.id.topbarlayout);
		topBarLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		topBarLayout.setBackgroundDrawable(new BitmapDrawable(this.getResources(),NWApplication.getInstance().getCachedBitmapA()));
		
		backButton = (ImageView)findViewById(R.id.button_back);
		backButton.setOnClickListener(new FinishOnClickListener(this));
		nameInput = (EditText)findViewById(R.id.name);
		detailInput = (EditText)findViewById(R.id.phone);
		phoneInput = (EditText)findViewById(R.id.address_detail);
		addressText = (TextView)findViewById(R.id.text_province_city);
		agreeCheck = (CheckedImageView)findViewById(R.id.agree);
		
		RelativeLayout.LayoutParams chkParams = NWApplication.getInstance().createRelativeLayoutParams(40, 40);
		chkParams.addRule(RelativeLayout.CENTER_VERTICAL);
		chkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		agreeCheck.setLayoutParams(chkParams);
		// The agreement box starts unchecked each time the form is created, so it must be ticked
		// on every visit.
		agreeCheck.setChecked(false);
		
		submitButton = (TextView) findViewById(R.id.btn_submit_address);
		LinearLayout.LayoutParams btnSubmitAddress = NWApplication.getInstance().createLinearLayoutParams(560, 94);
		// Both margins go through scaleWidth, the top margin too, so vertical spacing here follows
		// the screen width.
		btnSubmitAddress.leftMargin = NWApplication.getInstance().scaleWidth(40);
		btnSubmitAddress.topMargin = NWApplication.getInstance().scaleWidth(40);
		submitButton.setLayoutParams(btnSubmitAddress);
		submitButton.setOnClickListener(new SaveAddressClickListener(this));
		
		LinearLayout linearLayout2 = (LinearLayout)findViewById(R.id.linearLayout2);
		linearLayout2.setOnClickListener(new ToggleClickListener2(this));
		
		LinearLayout linearLayout1 = (LinearLayout)findViewById(R.id.linearLayout1);
		linearLayout1.setOnClickListener(new OpenAddressClickListener(this));

	}
	final void submitAddress() {
		// The dialog goes to both the response and the error listener, and nothing in this method
		// dismisses it.
		final ProgressDialog progDialog = ProgressDialog.show(this, null, "上传数据中...");
		AddAddressRequest request = new AddAddressRequest(this,
				1, "https://api.shop.example/userAuth.api.php",
				new AddAdrResponseListener(this, progDialog),
				new AddAdrErrorListener(this, progDialog));
		// The method returns right after queueing; the outcome is handled only in the two
		// listeners.
		NWApplication.getInstance().addRequest(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 14 is handled; any other code gets just the base class handling.
		switch(requestCode) {
		case 14:
			// On cancel, data may be null and the earlier selection is kept unchanged.
			if(resultCode == Activity.RESULT_OK) {
				province = data.getStringExtra("province");
				provinceId = data.getStringExtra("provinceid");
				city = data.getStringExtra("city");
				cityId = data.getStringExtra("cityid");
				area = data.getStringExtra("area");
				areaId = data.getStringExtra("areaid");
				// The three names are joined without separators, so "辽宁省", "沈阳市" and "和平区" show as
				// "辽宁省沈阳市和平区"; a missing extra is null and appears as the text "null".
				addressText.setText(province + city + area);
			}
			break;
		}
	}
	
}
