/*
 * Shows a pull-to-refresh list of balance records. onCreate sets up the header and the list with
 * its adapter over items, attaches the pull, action and back listeners, and then calls
 * requestUserAuth only when a network is present. Each listener is built with this activity, and
 * the list view, adapter, items, hint view and page counters are package-visible fields.
 */
package cn.valdetix.liaoning;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.BalanceRecordAdapter;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MoneyActivity extends StatActivity {
    private ImageView backButton;
    TextView hintView;
    private TextView actionView;
    ArrayList items;
    PullToRefreshListView listView;
    BalanceRecordAdapter adapter;
    /**
     * Read from the "isback" intent extra; it stays false when that extra is absent.
     */
    boolean fromBack = false;
    /**
     * Both page counters start at 1, and nothing in this class changes them.
     */
    int currentPage = 1;
    int totalPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromBack = getIntent().getBooleanExtra("isback", false);
        setContentView(R.layout.activity_related_recipe);

        // 获取头部布局
        FrameLayout headerLayout = (FrameLayout) findViewById(R.id.include_header);
        headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
                LayoutParams.MATCH_PARENT, 86));
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
                NWApplication.getInstance().getCachedBitmapA()));
        backButton = (ImageView) findViewById(R.id.iv_header_left);

        hintView = (TextView) findViewById(R.id.tv_list_single_hint);

        items = new ArrayList();
        listView = (PullToRefreshListView) findViewById(R.id.lv_related_recipe);
        adapter = new BalanceRecordAdapter(getApplicationContext(), items);
        listView.setAdapter(adapter);

        // getLoadingLayoutProxy(false, true) selects only the end (pull-up) loading layout, so
        // these three labels appear when loading more at the bottom, not on a pull-down from the
        // top.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.release_to_load));

        listView.setOnRefreshListener(new MoneyPullListener(this));
        actionView = (TextView) findViewById(R.id.tv_subscribe);
        actionView.setOnClickListener(new MoneyActionClickListener(this));

        backButton.setOnClickListener(new CloseClickListener3(this));

        // A network type of 0 counts as no connection: no request is queued, only a toast is
        // shown, and the list stays empty.
        if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
            requestUserAuth();
        } else {
            ToastHelper.makeToast(getApplicationContext(), "网络未连接！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queues one request on the application-wide queue; the reply arrives later at BalanceListener
     * or BalanceErrorListener, each built with this activity.
     */
    final void requestUserAuth() {
        PayRecordRequest googleRequest = new PayRecordRequest(this,
                1, "https://api.shop.example/userAuth.api.php",
                new BalanceListener(this), new BalanceErrorListener(this));
        NWApplication.getInstance().addRequest(googleRequest);
    }

}
