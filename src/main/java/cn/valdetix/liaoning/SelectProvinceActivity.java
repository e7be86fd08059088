/*
 * Builds a province picker: a list of provinces, a grid of hot cities, and an alert dialog that is
 * shown as soon as the screen opens. onCreate hands this activity to every view listener, and
 * those listeners reach back through the package-private fields and the final methods
 * startLocation, sendRequest and loadProvinces. Network work goes through NWApplication's request
 * queue, so results arrive in the response and error listener objects rather than as return
 * values. A location client is created and given a listener in onCreate, while startLocation only
 * applies options to it. A RESULT_OK for request code 5 moves on to MainActivity and closes this
 * screen.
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

public class SelectProvinceActivity extends StatActivity {

    float screenScale;

    LinearLayout linearLayout = null;
    private ImageView backButton;
    LayoutInflater layoutInflater;

    private ListView listView;

    ProvinceAdapter provinceAdapter;

    private MyGridView gridView;

    cn.valdetix.liaoning.adapter.ItemTextAdapter hotCityAdapter;

    LocationClient locationClient;
    private LocationReceiveListener locationListener;

    /**
     * hotCityList is the same list instance that onCreate passes to hotCityAdapter; provinceList
     * is only created here and given to neither adapter.
     */
    ArrayList  provinceList;
    ArrayList  hotCityList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_province);

        // Both lists must exist before the adapters are built further down, otherwise
        // ItemTextAdapter would be given a null hotCityList.
        provinceList = new ArrayList();
        hotCityList = new ArrayList();


        layoutInflater = this.getLayoutInflater();

        // The client is built on the application context and gets its listener straight away;
        // startLocation later applies options to this same instance, so it must not be called
        // before onCreate has run.
        locationClient = new LocationClient(this.getApplicationContext());
        locationListener = new LocationReceiveListener(this);
        locationClient.registerLocationListener(locationListener);

        FrameLayout headerLayout = (FrameLayout) this.findViewById(R.id.nav_layout);
        // The header is 86 design units tall, converted to pixels by NWApplication, and as wide as
        // its parent.
        LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,86);
        headerLayout.setLayoutParams(params);
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),NWApplication.getInstance().getCachedBitmapA()));

        backButton = (ImageView)this.findViewById(R.id.nav_back);
        backButton.setOnClickListener(new SelectProvinceBackListener(this));

        // The alert is shown before the list and grid are set up, so it appears over the screen on
        // every onCreate, including when the activity is recreated.
        createDialog(this).show();




        linearLayout = (LinearLayout)this.findViewById(R.id.select_location_linear);



        listView = (ListView)this.findViewById(R.id.listView);
        // A transparent selector means a pressed row gets no highlight; the grid does the same
        // below.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        provinceAdapter = new ProvinceAdapter(this);
        listView.setAdapter(provinceAdapter);

        gridView =(MyGridView) this.findViewById(R.id.gridView);

        hotCityAdapter = new ItemTextAdapter(this,hotCityList);
        gridView.setAdapter(hotCityAdapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Each listener receives this activity, which is how clicks and touches on the grid and
        // list reach sendRequest, loadProvinces and the fields.
        gridView.setOnItemClickListener(new SelectProvinceRegionClickListener(this));


        listView.setOnTouchListener(new SelectProvinceTouchListener(this));

        listView.setOnItemClickListener(new SelectProvinceListClickListener(this));



    }



    public Dialog createDialog(Activity context){
        Dialog dialog = new Dialog(context,R.style.Dialog);
        dialog.setContentView(R.layout.dialog_alert);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog window is 550 by 280 design units, scaled by NWApplication and centred.
        lp.width = NWApplication.getInstance().scaleWidth(550);
        lp.height = NWApplication.getInstance().scaleHeight(280);
        dialogWindow.setAttributes(lp);
        TextView alertText = (TextView)dialog.findViewById(R.id.alert_text);
        alertText.getPaint().setFakeBoldText(true);
        // The later call just before return sets this back to false, so in the end Back can cancel
        // the dialog but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView cancel = (TextView)dialog.findViewById(R.id.alert_cancel);
        // The cancel text runs the retry listener and the ok text runs the reload listener, and
        // both are given this dialog instance.
        cancel.setOnClickListener(new SelectProvinceRetryListener(this,dialog));
        TextView ok = (TextView)dialog.findViewById(R.id.alert_ok);
        ok.setOnClickListener(new SelectProvinceReloadListener(this,dialog));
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
            // Only request code 5 with RESULT_OK does anything; any other code or a cancelled
            // result leaves this screen open.
            case 5:
                if(resultCode == RESULT_OK){
                    // MainActivity is started before finish(), so pressing Back there does not
                    // come back to this picker.
                    Intent intent = new Intent(this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }



    }

    /**
     * Only builds and applies options; nothing here starts the client, and a null locationClient
     * (before onCreate) would throw on the last line.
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
     * Posts the given city and province to the data API; the outcome is handled later by
     * LocationSetResponseListener or LocationSetErrorListener, both given this activity.
     */
    final void sendRequest(final String city,final String province){
        LocationSetRequest request = new LocationSetRequest(this, Request.Method.POST,
                "http://api.m.greenmarket.example/data.api.php",
                new LocationSetResponseListener(this), new LocationSetErrorListener(this),city,province);
        NWApplication.getInstance().addRequest(request);
    }

    final void loadProvinces(){
        // The progress dialog is shown before the request is queued and the same instance is
        // passed to both the success and the error listener.
        final ProgressDialog dialog = ProgressDialog.show(this,null,"加载数据中...");
        SelectProvinceRequest request = new SelectProvinceRequest(this, Request.Method.POST,
                "http://api.m.greenmarket.example/data.api.php",
                new SelectProvinceResponseListener(this,dialog), new SelectProvinceErrorListener(this,dialog));
        NWApplication.getInstance().addRequest(request);
    }



}
