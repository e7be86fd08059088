/*
 * Lets the user pick a store in the current city. onCreate sets up the title bar, binds four lists
 * to their adapters and fills the province, city and district headers from preferences. When a
 * network is available, it requests both the store list and the district list for the stored city.
 * StoreListResponseListener2 and StoreListResponseListener handle those replies. Pressing back
 * stores the store at selectedPosition as the primary page and returns RESULT_OK.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.GoodsAdapter;
import cn.valdetix.liaoning.adapter.ServiceListAdapter;
import cn.valdetix.liaoning.customview.TextViewArrow2;
import cn.valdetix.liaoning.model.UserProfile;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;

import java.util.ArrayList;
import android.graphics.Color;

public class StoreListActivity extends Activity {
    private ImageView backButton;
    private ArrayList provinces;

    TextViewArrow2 provinceView, cityView, districtView;

    ListView provinceList, cityList, districtList, storeList;
    ServiceListAdapter provinceAdapter, cityAdapter, districtAdapter;
    ArrayList<cn.valdetix.liaoning.model.ContactInfo> districts;
    ArrayList<UserProfile> storeItems;
    GoodsAdapter storeAdapter;
    private ArrayList cities;
    /**
     * Index into storeItems, read on back. It starts at 0, so the first store is returned unless
     * another index is set.
     */
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_list);

        FrameLayout menu = (FrameLayout) findViewById(R.id.store_menu);
        menu.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 86));
        BitmapDrawable background = new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA());
        menu.setBackgroundDrawable(background);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new StoreListConfirmClickListener(this));
        // The lists are created before the adapters, which receive them when they are constructed.
        provinces = new ArrayList();
        storeItems = new ArrayList();
        cities = new ArrayList();
        districts = new ArrayList();
        provinceList = (ListView) findViewById(R.id.farm_list);
        cityList = (ListView) findViewById(R.id.storehouse_list);
        districtList = (ListView) findViewById(R.id.dealer_list);
        storeList = (ListView) findViewById(R.id.store_list);
        provinceAdapter = new ServiceListAdapter(this, provinces);
        cityAdapter = new ServiceListAdapter(this, cities);
        districtAdapter = new ServiceListAdapter(this, districts);
        storeAdapter = new GoodsAdapter(getApplicationContext(), storeItems);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        districtList.setAdapter(districtAdapter);
        storeList.setAdapter(storeAdapter);
        // Transparent selectors remove the default press highlight on all four lists.
        provinceList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        cityList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        districtList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        storeList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Only the district and store lists get item listeners; the province and city lists have
        // none.
        districtList.setOnItemClickListener(new DealerItemClickListener(this));
        storeList.setOnItemClickListener(new StorehouseItemClickListener(this));
        provinceView = (TextViewArrow2) findViewById(R.id.farm_text_view);
        cityView = (TextViewArrow2) findViewById(R.id.storehouse_text_view);
        districtView = (TextViewArrow2) findViewById(R.id.dealer_text_view);
        // An empty stored province shows the city name in the province header instead. getProvince
        // must not return null here, because equals is called on its result.
        if (NWApplication.getInstance().getPrefs().getProvince().equals("")) {
            provinceView.getTextView().setText(NWApplication.getInstance().getPrefs().getCity());
        } else {
            provinceView.getTextView().setText(NWApplication.getInstance().getPrefs().getProvince());
        }
        cityView.getTextView().setText(NWApplication.getInstance().getPrefs().getCity());
        districtView.getTextView().setText("选择区");
        // The province and city headers start hidden, and only the district picker is shown.
        provinceView.hide();
        cityView.hide();
        districtView.show();
        provinceView.setOnClickListener(new StoreListPopupClickListener(this));
        cityView.setOnClickListener(new StoreListMenuClickListener(this));
        districtView.setOnClickListener(new StoreListRetryClickListener(this));
        if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
            // The first store request passes an empty district together with the stored city.
            fetchStores(NWApplication.getInstance().getPrefs().getCity(), "");
            fetchDistricts(NWApplication.getInstance().getPrefs().getCity());
        } else {
            ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
        }
    }

    final void fetchStores(String city, String district) {
        // Each call shows a new loading dialog and gives it to both the success and error
        // listeners.
        final ProgressDialog loading = ProgressDialog.show(this, null, "获取数据中...");
        DealerListRequest request = new DealerListRequest(this, Request.Method.POST, "http://api.m.sample.example/data.api.php", new StoreListResponseListener2(this, loading),
                new StoreListErrorListener(this, loading), city, district);
        NWApplication.getInstance().addRequest(request);
    }

    private void fetchDistricts(final String location) {
        StoreAreaRequest request = new StoreAreaRequest(this, Request.Method.POST, "http://api.m.sample.example/data.api.php",
                new StoreListResponseListener(this), new StoreListErrorToast(this), location);
        NWApplication.getInstance().addRequest(request);
    }

    @Override
    public void onBackPressed() {
        // selectedPosition must be a valid index into storeItems here, or get throws. With no
        // stores, no result is set, so the caller receives the default cancelled result.
        if (storeItems.size() > 0)
        {
            NWApplication.getInstance().setPrimaryPage((UserProfile) storeItems.get(selectedPosition));
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
