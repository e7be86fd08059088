/*
 * Builds a second province picker with the same layout, alert dialog and location setup as the
 * first, but it is wired to a different set of listener classes and to ProvinceAdapter2. onCreate
 * gives each listener this activity, and the listeners call back through the package-private
 * fields and the final methods startLocation, sendRequest and loadProvinces. The region list
 * request keeps its progress dialog in a field instead of handing it to the listeners. When a
 * child started with request code 5 returns RESULT_OK, this screen passes RESULT_OK on to whoever
 * started it and closes, instead of opening MainActivity.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.valdetix.liaoning.adapter.ItemTextAdapter;
import cn.valdetix.liaoning.customview.MyGridView;

import com.android.volley.Request;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import android.graphics.Color;

public class SelectProvinceActivity2 extends StatActivity {

    float screenScale;

    LinearLayout linearLayout = null;
    private ImageView backButton;
    LayoutInflater layoutInflater;

    private ListView listView;

    ProvinceAdapter2 provinceAdapter;

    private MyGridView gridView;

    cn.valdetix.liaoning.adapter.ItemTextAdapter hotCityAdapter;

    LocationClient locationClient;
    private LocationReceiver locationListener;

    /**
     * Set by loadProvinces; RegionListResponseListener and RegionListErrorListener get only the
     * activity, so this field is how that dialog can be reached after the request is queued.
     */
    ProgressDialog progressDialog;

    /**
     * Typed as ContactInfo here, but the raw ArrayList assigned in onCreate compiles only with an
     * unchecked warning, so nothing checks the element type at runtime.
     */
    ArrayList<cn.valdetix.liaoning.model.ContactInfo> provinceList;
    ArrayList  hotCityList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_province);

        // Both lists must be created before hotCityAdapter is built, otherwise it would be given a
        // null hotCityList.
        provinceList = new ArrayList();
        hotCityList = new ArrayList();


        layoutInflater = this.getLayoutInflater();

        // The location client uses the application context and has its LocationReceiver registered
        // at once; startLocation must run after this line because it uses locationClient.
        locationClient = new LocationClient(this.getApplicationContext());
        locationListener = new LocationReceiver(this);
        locationClient.registerLocationListener(locationListener);

        FrameLayout headerLayout = (FrameLayout) this.findViewById(R.id.nav_layout);
        // The header is 86 design units tall and as wide as its parent, converted by
        // NWApplication.
        LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,86);
        headerLayout.setLayoutParams(params);
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),NWApplication.getInstance().getCachedBitmapA()));

        backButton = (ImageView)this.findViewById(R.id.nav_back);
        // The back arrow is wired to CityCloseClickListener rather than the back listener used by
        // the first picker.
        backButton.setOnClickListener(new CityCloseClickListener(this));

        // The alert is shown on every onCreate, before the list and grid are set up.
        createDialog(this).show();




        linearLayout = (LinearLayout)this.findViewById(R.id.select_location_linear);



        listView = (ListView)this.findViewById(R.id.listView);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        provinceAdapter = new ProvinceAdapter2(this);
        listView.setAdapter(provinceAdapter);

        gridView =(MyGridView) this.findViewById(R.id.gridView);

        // The grid adapter is given the same hotCityList instance created above.
        hotCityAdapter = new ItemTextAdapter(this,hotCityList);
        gridView.setAdapter(hotCityAdapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridView.setOnItemClickListener(new HotCityItemClickListener(this));


        listView.setOnTouchListener(new HotCityTouchListener(this));

        // The list gets HotCityTouchListener for touches and ProvinceItemClickListener for taps,
        // each given this activity.
        listView.setOnItemClickListener(new ProvinceItemClickListener(this));



    }



    public Dialog createDialog(Activity context){
        Dialog dialog = new Dialog(context,R.style.Dialog);
        dialog.setContentView(R.layout.dialog_alert);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // 550 by 280 design units, scaled by NWApplication, centred on screen.
        lp.width = NWApplication.getInstance().scaleWidth(550);
        lp.height = NWApplication.getInstance().scaleHeight(280);
        dialogWindow.setAttributes(lp);
        TextView alertText = (TextView)dialog.findViewById(R.id.alert_text);
        alertText.getPaint().setFakeBoldText(true);
        // Replaced by the false set just before return, so the dialog can be cancelled with Back
        // but not by a touch outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView cancel = (TextView)dialog.findViewById(R.id.alert_cancel);
        cancel.setOnClickListener(new RegionListRetryListener(this,dialog));
        TextView ok = (TextView)dialog.findViewById(R.id.alert_ok);
        // Ok runs RegionListReloadListener and cancel runs RegionListRetryListener; both receive
        // this dialog.
        ok.setOnClickListener(new RegionListReloadListener(this,dialog));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only request code 5 with RESULT_OK is handled; other codes or a cancelled result
            // leave this screen open.
            case 5:
                if(resultCode == RESULT_OK){
                   // The result is set before finish() so that the activity which started this
                   // picker sees RESULT_OK in its own onActivityResult.
                   this.setResult(RESULT_OK);
                    finish();
                }
                break;
        }



    }

    /**
     * Only applies options to the client built in onCreate; nothing here starts it.
     */
    final void startLocation() {
        LocationClientOption o = new LocationClientOption();
        o.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置定位模式
        o.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        o.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
        o.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        o.setOpenGps(false);// 设置是否使用gps
        o.setLocationNotify(false);// 设置是否当GPS有效时按照1S1次频率输出GPS结果
        o.setIgnoreKillProcess(true);// 设置是否在stop的时候杀死定位进程
        o.setEnableSimulateGps(false);// 设置是否需要过滤gps仿真结果
        o.setIsNeedLocationDescribe(true);// 是否需要位置描述信息
        o.setIsNeedLocationPoiList(true);// 是否需要周边POI信息
        locationClient.setLocOption(o);
    }


    /**
     * Posts city and province to the data API through CitySetRequest; the outcome goes to
     * CitySetResponseListener or CitySetErrorListener later.
     */
    final void sendRequest(final String city,final String province){
        CitySetRequest request = new CitySetRequest(this, Request.Method.POST,
                "http://api.m.greenmarket.example/data.api.php",
                new CitySetResponseListener(this), new CitySetErrorListener(this),city,province);
        NWApplication.getInstance().addRequest(request);
    }

    final void loadProvinces(){
        // Each call shows a new dialog and overwrites the field, so after two calls only the most
        // recent dialog is held here.
        progressDialog = ProgressDialog.show(this,null,"加载数据中...");
        RegionListRequest request = new RegionListRequest(this, Request.Method.POST,
                "http://api.m.greenmarket.example/data.api.php",
                new RegionListResponseListener(this), new RegionListErrorListener(this));
        NWApplication.getInstance().addRequest(request);
    }



}
