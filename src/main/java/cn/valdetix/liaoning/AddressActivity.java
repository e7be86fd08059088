/*
 * Shows a three-level region picker: province, city and area lists, each filled from an ArrayList
 * through its own ServiceListAdapter. The labels start from the stored province and city, with
 * only the province label visible. Listener objects that receive this activity handle the labels,
 * the area list clicks and the back button. If a network is present, onCreate calls loadAreas with
 * the stored city, which queues a request whose response and error listeners get the progress
 * dialog.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.ServiceListAdapter;
import cn.valdetix.liaoning.customview.TextViewArrow2;
import cn.valdetix.liaoning.model.EmptyModel;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;

public class AddressActivity extends Activity {
	
	private ImageView backButton;
	
	ServiceListAdapter provinceAdapter;
	ServiceListAdapter cityAdapter;
	ServiceListAdapter areaAdapter;
	
	TextViewArrow2 provinceView;
	TextViewArrow2 cityView;
	TextViewArrow2 areaView;
	
	ListView provinceList;
	ListView cityList;
	ListView areaList;

	private ArrayList provinces;
	private ArrayList cities;
	ArrayList areas;

	private EmptyModel areaLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_select);
		
		FrameLayout topBarLayout = (FrameLayout)findViewById(R.id.topbarlayout);
		topBarLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		topBarLayout.setBackgroundDrawable(new BitmapDrawable(this.getResources(),NWApplication.getInstance().getCachedBitmapA()));
		
		backButton = (ImageView)findViewById(R.id.button_back);
		backButton.setOnClickListener(new BackClickListener3(this));

		areaLoader = new EmptyModel();
		provinces = new ArrayList();
		cities = new ArrayList();
		areas = new ArrayList();
		
		provinceList = (ListView)findViewById(R.id.list_provice);
		cityList = (ListView)findViewById(R.id.list_city);
		areaList = (ListView)findViewById(R.id.list_area);
		
		// The lists must exist before this point, since each adapter is given its list here.
		provinceAdapter = new ServiceListAdapter(this, provinces);
		cityAdapter = new ServiceListAdapter(this, cities);
		areaAdapter = new ServiceListAdapter(this, areas);
		
		provinceList.setAdapter(provinceAdapter);
		cityList.setAdapter(cityAdapter);
		areaList.setAdapter(areaAdapter);
		
		// A fully transparent selector removes the default pressed highlight from all three lists.
		provinceList.setSelector(new ColorDrawable(0x00000000));
		cityList.setSelector(new ColorDrawable(0x00000000));
		areaList.setSelector(new ColorDrawable(0x00000000));
		
		// The area list is the only one given an item click listener here; the province and city
		// lists get none.
		areaList.setOnItemClickListener(new AddressItemClickListener2(this));
		
		provinceView= (TextViewArrow2)findViewById(R.id.tv_province);
		cityView = (TextViewArrow2)findViewById(R.id.tv_city);
		areaView = (TextViewArrow2)findViewById(R.id.tv_area);

		// With an empty stored province the province label shows the city instead, so province ""
		// and city "大连" put "大连" on both labels.
		if(NWApplication.getInstance().getPrefs().getProvince().equals("")) {
			provinceView.getTextView().setText(NWApplication.getInstance().getPrefs().getCity());
		} else {
			provinceView.getTextView().setText(NWApplication.getInstance().getPrefs().getProvince());
		}
		cityView.getTextView().setText(NWApplication.getInstance().getPrefs().getCity());
		areaView.getTextView().setText("选择区");
		
		// Only the province label starts visible; the city and area labels stay hidden until other
		// code shows them.
		provinceView.show();
		cityView.hide();
		areaView.hide();		
		
		provinceView.setOnClickListener(new AddressDialogClickListener(this));
		cityView.setOnClickListener(new AddressDialogClickListener2(this));
		areaView.setOnClickListener(new AddressConfirmListener(this));

		// 0 means no network connection
		if(NetworkUtil.getNetworkType(this.getApplicationContext()) != 0){
		
			// The stored city is used to fetch its areas; with no network, nothing is
			// loaded and only a toast appears.
			loadAreas(NWApplication.getInstance().getPrefs().getCity());
		} else {
			ToastHelper.makeToast(this.getApplicationContext(),"网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}

	private void loadAreas(String pid) {
		// The dialog is handed to both listeners below and is not dismissed in this method.
		final ProgressDialog progDialog = ProgressDialog.show(AddressActivity.this,
				null, "获取数据中...");
		// The value passed in as pid goes to the request as its last argument; from onCreate it is
		// the stored city.
		AddressAreaRequest request = new AddressAreaRequest(this, 1,
				"http://api.shop.example/data.api.php",
				new AddressListResponseListener2(this, progDialog),
				new AddressErrorListener(this, progDialog), pid);
		NWApplication.getInstance().addRequest(request);
	}	

}
