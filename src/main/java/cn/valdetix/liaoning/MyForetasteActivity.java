/*
 * Shows a list backed by EventListAdapter. onCreate sets up the header, the list with its adapter
 * over items, and a row click listener. It then loads data through requestData when a network is
 * present, or shows a no-network toast otherwise. The list and error listeners both receive this
 * activity and the progress dialog opened in requestData.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.EventListAdapter;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;

public class MyForetasteActivity extends StatActivity {
    private ListView listView;
    private ImageView backButton;
    EventListAdapter adapter;
    ArrayList items;
    /**
     * pageNumber and pageSize both start at 1, and this class never reads or changes them.
     */
    private int pageNumber = 1;
    private int pageSize = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foretaste);

        // 初始化界面
        FrameLayout headerLayout = (FrameLayout) findViewById(R.id.include_header);
        headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
                LayoutParams.MATCH_PARENT, 86));
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
                NWApplication.getInstance().getCachedBitmapA()));

        // 初始化头部
        backButton = (ImageView) findViewById(R.id.iv_header_left);
        backButton.setOnClickListener(new ForetasteFinishListener(this));

        // 列表的视图
        items = new ArrayList();
        listView = (ListView) findViewById(R.id.lv_related_recipe);
        adapter = new EventListAdapter(getApplicationContext(), items);
        listView.setAdapter(adapter);
        // A transparent selector removes the default highlight when a row is pressed.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(new ForetasteItemClickListener2(this));

        // A network type of 0 counts as no connection, and in that case only a toast is shown.
        if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
            requestData();
        } else {
            ToastHelper.makeToast(getApplicationContext(), "网络未连接！",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 请求列表数据
     */
    private void requestData() {
        // 显示请求对话框
        ProgressDialog dialog = ProgressDialog.show(this, "", "加载数据中...");
        // 初始化请求接口，并传递参数
        ForetasteRequest2 request = new ForetasteRequest2(this,
                1, "https://api.shop.example/dataAuth.api.php",
                new ForetasteListListener2(this, dialog),
                new ForetasteErrorListener2(this, dialog));
        // 将请求加入请求队列中
        NWApplication.getInstance().addRequest(request);
    }

}
