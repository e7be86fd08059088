/*
 * City picker for one province: it reads the province name and an id from the "bd" bundle extra,
 * shows the province in the header, and when a network is present queues a SelectCityRequest. Its
 * listeners are built from this activity alone, so the progress dialog they would close is kept in
 * the loadingDialog field.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;
import android.graphics.Color;

public class SelectCityActivity extends StatActivity {

	private String province;
	private ListView cityList;
	LayoutInflater inflater;
	ArrayList cities;
	SelectCityAdapter cityAdapter;
	private ImageView backButton;
	ProgressDialog loadingDialog;
	String cityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		// The screen relies on the "bd" bundle carrying "province" and "id" strings; both are read
		// once here and kept in fields.
		Bundle bundle = getIntent().getBundleExtra("bd");
		province = bundle.getString("province");
		cityId = bundle.getString("id");
		inflater = getLayoutInflater();
		cities = new ArrayList();
		FrameLayout layout = (FrameLayout) findViewById(R.id.bar);
		LinearLayout.LayoutParams params = NWApplication.getInstance()
				.createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86);
		layout.setLayoutParams(params);
		layout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new SelectCityBackListener(this));
		TextView textView = (TextView) findViewById(R.id.tv_province);
		textView.setText(province);
		cityList = (ListView) findViewById(R.id.list);
		cityList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		cityAdapter = new SelectCityAdapter(this);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new SelectCityItemClickListener(this));
		// A network type of 0 is taken as no connection: the list stays empty and only a toast
		// appears.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadCities();
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_select_city, menu);
		return true;
	}

	private void loadCities() {
		// Stored in a field, unlike the other screens, because the listeners below are given only
		// this activity.
		loadingDialog = ProgressDialog.show(SelectCityActivity.this, null,
				"加载数据中...");
		SelectCityRequest request = new SelectCityRequest(this, 1,
				"https://api.m.shop.example/data.api.php", new SelectCityResponseListener(this),
				new SelectCityErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}
}
