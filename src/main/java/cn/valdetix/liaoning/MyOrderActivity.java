/*
 * Shows the user's orders under four tabs, each backed by its own fragment in the fl_order_tab
 * container. onCreate sets up the header and back button, adds UnfinishedOrderFragment only on a
 * fresh start, and gives each tab a listener built with this activity. showOrderFragment creates a
 * fragment for an index from 0 to 3 and puts it in place of the current one. Page statistics go to
 * StatService on every pause and resume.
 */
package cn.valdetix.liaoning;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.fragment.CancelOrderFragment;
import cn.valdetix.liaoning.fragment.FinishedFragment;
import cn.valdetix.liaoning.fragment.FinishedOrderFragment;
import cn.valdetix.liaoning.fragment.UnfinishedOrderFragment;

import com.baidu.mobstat.StatService;

/**
 * 我的订单
 */
public class MyOrderActivity extends FragmentActivity {

    /**
     * unfinishedTab is looked up by R.id.item_title, while the other three tabs use tab-named ids.
     */
    TextView unfinishedTab, finishedTab, cancelledTab, historyTab;

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatService.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);

        // 获取头部布局
        FrameLayout headerLayout = (FrameLayout) findViewById(R.id.include_header);
        headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
                LayoutParams.MATCH_PARENT, 86));
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
                NWApplication.getInstance().getCachedBitmapA()));

        // 返回
        ImageView backButton = (ImageView) findViewById(R.id.iv_header_left);
        backButton.setOnClickListener(new MyOrderBackListener(this));

        // 切换不同订单类型tab
        unfinishedTab = (TextView) findViewById(R.id.item_title);
        finishedTab = (TextView) findViewById(R.id.tv_tab_finished);
        cancelledTab = (TextView) findViewById(R.id.tv_tab_cancel);
        historyTab = (TextView) findViewById(R.id.tv_tab_history);

        // Skipped on recreation, because the FragmentManager restores the fragment already in the
        // container, and adding again would stack a second one.
        if (savedInstanceState == null) {
        Fragment fragment = new UnfinishedOrderFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Neither this transaction nor showOrderFragment adds a back stack entry, so the back key
        // does not undo tab switches.
        transaction.add(R.id.fl_order_tab, fragment);
        transaction.commit();
        }

        unfinishedTab
                .setOnClickListener(new MyOrderUnfinishedTabListener(this));
        finishedTab.setOnClickListener(new MyOrderFinishedTabListener(this));
        cancelledTab.setOnClickListener(new MyOrderCancelTabListener(this));
        historyTab
                .setOnClickListener(new MyOrderFinishedFragmentTabListener(this));
    }

    /**
     * 根据index显示对应的订单
     */
    void showOrderFragment(String orderStatus, int index) {
        Fragment fragment = null;
        // Index 0 maps to UnfinishedOrderFragment, 1 to FinishedOrderFragment, 2 to
        // CancelOrderFragment and 3 to FinishedFragment. Each call builds a new fragment, so a
        // tab's fragment state is not kept across switches.
        switch (index) {
        case 0:
            fragment = new UnfinishedOrderFragment();
            break;
        case 1:
            fragment = new FinishedOrderFragment();
            break;
        case 2:
            fragment = new CancelOrderFragment();
            break;
        case 3:
            fragment = new FinishedFragment();
            break;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace swaps out the fragment currently in the container; an index outside 0 to 3
        // leaves fragment null.
        transaction.replace(R.id.fl_order_tab, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly.
        finish();
    }
}
