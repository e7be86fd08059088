package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.AddressAdapter;
import cn.valdetix.liaoning.model.UserProfile;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;

/**
 * The checkout's address picker: lists the user's addresses; a tap marks one as chosen (a second
 * tap on the chosen one opens it for editing), back returns the choice to FirmOrderActivity.
 */
public class ReceivingAdrActivity extends StatActivity {

	ArrayList<UserProfile> addresses;
	AddressAdapter adapter;
	int selectedPosition = 0;
	private ListView addressList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiving_address);

		FrameLayout topBarLayout = (FrameLayout) findViewById(R.id.topbarlayout);
		topBarLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		topBarLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		findViewById(R.id.button_back).setOnClickListener(new ConfirmAddressClickListener(this));
		findViewById(R.id.right_text).setOnClickListener(new AddAddressClickListener(this));

		addresses = new ArrayList<UserProfile>();
		adapter = new AddressAdapter(this, addresses);
		addressList = (ListView) findViewById(R.id.list);
		addressList.setAdapter(adapter);
		addressList.setOnItemClickListener(new AddressItemClickListener3(this));
		loadAddresses();
	}

	private void loadAddresses() {
		if (NetworkUtil.getNetworkType(getApplicationContext()) == 0) {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
			return;
		}
		ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
		AddressListRequest request = new AddressListRequest(this, 1,
				"https://api.shop.example/userAuth.api.php",
				new AddressListListener(this, dialog),
				new DismissOnErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	/** An address added (18) or edited or deleted (16): the list is loaded again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 16 || requestCode == 18) && resultCode == RESULT_OK) {
			// A reply without addresses (the last one deleted) leaves the list as it is, so it is
			// emptied here.
			addresses.clear();
			adapter.notifyDataSetChanged();
			selectedPosition = 0;
			loadAddresses();
		}
	}
}
