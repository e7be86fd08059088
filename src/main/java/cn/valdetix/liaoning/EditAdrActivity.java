/*
 * Shows the address chosen on the secondary page in an editable form and lets the user pick a new
 * region, toggle the default flag, save or delete. onCreate copies name, phone, address and the
 * default flag from NWApplication's secondary page, wires the click listeners, and queues an
 * address-info request when the network type is not 0. The region names and ids are set in
 * onActivityResult when the picker returns RESULT_OK for request 17. saveAddress and deleteAddress
 * each show a progress dialog, queue one request built with this activity, and pass the dialog to
 * both the success and error listeners.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.customview.CheckedImageView;
import cn.valdetix.liaoning.model.UserProfile;
import cn.valdetix.liaoning.util.NetworkUtil;

/**
 * Edits or deletes the address held by the application's secondary page: name, phone and address
 * come from the list row, the region and its ids from address_info; a new region is picked in
 * AddressActivity (17).
 */
public class EditAdrActivity extends StatActivity {

	EditText nameEdit;
	EditText telEdit;
	EditText addressEdit;
	TextView regionView;
	CheckedImageView defaultCheckBox;

	/** The region as address_info gives it, one text. */
	String province;
	/**
	 * Region names and ids from the picker's extras, all six set together in onActivityResult.
	 */
	String provinceName;
	String cityName;
	String districtName;
	String provinceId;
	String cityId;
	String areaId;
	/** "1" when the address is to be the default, else "0"; set when saving. */
	String isDefault;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);

		FrameLayout topBarLayout = (FrameLayout) findViewById(R.id.topbarlayout);
		// The top bar gets full width, a height of 86 through the application's layout helper, and
		// the application's cached bitmap as its background, like the two address list screens.
		topBarLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		topBarLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		findViewById(R.id.button_back).setOnClickListener(new EditAdrFinishListener(this));

		nameEdit = (EditText) findViewById(R.id.name_edit);
		telEdit = (EditText) findViewById(R.id.tel_edit);
		addressEdit = (EditText) findViewById(R.id.addr_edit);
		regionView = (TextView) findViewById(R.id.area_text);
		defaultCheckBox = (CheckedImageView) findViewById(R.id.vip);

		// Nothing here checks for null: a missing secondary page would fail on the next line, so
		// this screen relies on it being set before it starts.
		UserProfile address = NWApplication.getInstance().getSecondaryPage();
		nameEdit.setText(address.getName());
		telEdit.setText(address.getPhone());
		addressEdit.setText(address.getAddress());
		defaultCheckBox.setChecked(address.isDefault());

		findViewById(R.id.arealyout).setOnClickListener(new PickAddressClickListener(this));
		findViewById(R.id.lyout_edit).setOnClickListener(new DefaultToggleListener(this));
		// DeleteClickListener runs saveAddress and SaveClickListener runs deleteAddress.
		findViewById(R.id.submit).setOnClickListener(new DeleteClickListener(this));
		findViewById(R.id.btn_delete).setOnClickListener(new SaveClickListener(this));

		// Network type 0 is treated as no connection: the info request is skipped with a toast,
		// and the region fields stay unset until a region is picked.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
			AddressInfoRequest request = new AddressInfoRequest(this, 1,
					"https://api.shop.example/userAuth.api.php",
					new AddressInfoListener(this, dialog),
					new AddressInfoErrorListener(this, dialog));
			NWApplication.getInstance().addRequest(request);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	final void saveAddress() {
		// The default flag is read from the check box at save time, not on each toggle, so the
		// field holds the box's state as of this save.
		isDefault = defaultCheckBox.isChecked() ? "1" : "0";
		ProgressDialog dialog = ProgressDialog.show(this, null, "上传数据中...");
		SaveAddressRequest request = new SaveAddressRequest(this, 1,
				"https://api.shop.example/userAuth.api.php",
				new SaveAddressListener(this, dialog),
				new SaveAddressErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	final void deleteAddress() {
		// Deletion asks for no confirmation here; the progress dialog goes to both listeners.
		ProgressDialog dialog = ProgressDialog.show(this, null, "删除地址中...");
		AddressDeleteRequest request = new AddressDeleteRequest(this, 1,
				"https://api.shop.example/userAuth.api.php",
				new DeleteAddressSuccessListener(this, dialog),
				new EditAdrErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The extras are read only when the picker returns RESULT_OK, so a cancelled pick keeps
		// the old region and ids.
		if (requestCode == 17 && resultCode == RESULT_OK) {
			provinceName = data.getStringExtra("province");
			provinceId = data.getStringExtra("provinceid");
			cityName = data.getStringExtra("city");
			cityId = data.getStringExtra("cityid");
			districtName = data.getStringExtra("area");
			areaId = data.getStringExtra("areaid");
			// The three names are joined with no separator: 辽宁省, 沈阳市 and 和平区 give 辽宁省沈阳市和平区.
			regionView.setText(provinceName + cityName + districtName);
		}
	}
}
