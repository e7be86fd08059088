/*
 * Hosts the user's coupon list and the coupon exchange dialog. onCreate sets up the header, the
 * back and action buttons and two tab listeners, and adds the first coupon fragment only on a
 * fresh start. createExchangeDialog builds a dialog with a key field whose submit listener
 * receives that field and the dialog. exchangeCoupon sends a key through the application request
 * queue. Page statistics are reported to StatService on every pause and resume.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.fragment.MyCouponFragment;

import com.baidu.mobstat.StatService;

public class MyCouponActivity extends FragmentActivity {

    /**
     * Set once in onCreate. historyTab is looked up by R.id.item_title, not by a history-named id.
     */
    TextView exchangeTab, historyTab;
    ImageView exchangeIcon, historyIcon;

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with StatService.onResume in onResume, so each period on screen is bracketed.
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
        setContentView(R.layout.activity_coupon);

        // 头部布局
        FrameLayout headerLayout = (FrameLayout) findViewById(R.id.include_header);
        headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
                LayoutParams.MATCH_PARENT, 86));
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
                NWApplication.getInstance().getCachedBitmapA()));

        ImageView backButton = (ImageView) findViewById(R.id.iv_header_left);
        backButton.setOnClickListener(new CouponBackClickListener(this));
        TextView actionButton = (TextView) findViewById(R.id.include_text_action);
        actionButton.setOnClickListener(new CouponRedeemClickListener(this));

        // 初始化tab
        exchangeTab = (TextView) findViewById(R.id.tv_tab_exchange);
        historyTab = (TextView) findViewById(R.id.item_title);
        exchangeIcon = (ImageView) findViewById(R.id.iv_tab_exchange);
        historyIcon = (ImageView) findViewById(R.id.iv_tab_history);
        exchangeTab.setOnClickListener(new MyCouponTabClickListener(this));
        historyTab.setOnClickListener(new OldCouponTabClickListener(this));

        // 初始化fragment
        if (savedInstanceState == null) {
        Fragment fragment = MyCouponFragment.getInstance();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.mine_coupon, fragment, "MyCouponFragment");
        // The transaction goes on the back stack under the tag MyCouponFragment, but onBackPressed
        // finishes the activity directly, so the back key never pops it.
        transaction.addToBackStack("MyCouponFragment");
        transaction.commit();
        }
    }

    /** 兑换优惠券 **/
    Dialog createExchangeDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        // 设置对话框的界面
        dialog.setContentView(R.layout.dialog_coupon);
        // 设置对话框的位置以及大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Before scaling, the dialog is 560 by 362. Title 80, input 80 and button 84, plus two
        // bottom margins of 40, fill 324 of that height.
        lp.width = NWApplication.getInstance().scaleWidth(560);
        lp.height = NWApplication.getInstance().scaleHeight(362);
        window.setAttributes(lp);

        // 初始化控件
        TextView title = (TextView) dialog.findViewById(R.id.share_content_title);
        LinearLayout.LayoutParams titleParams = NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 80);
        titleParams.bottomMargin = NWApplication.getInstance().scaleHeight(40);
        title.setLayoutParams(titleParams);
        title.setText("换领优惠券");

        final EditText input = (EditText) dialog.findViewById(R.id.et_input);
        LinearLayout.LayoutParams inputParams = NWApplication.getInstance().createLinearLayoutParams(480, 80);
        inputParams.gravity = Gravity.CENTER_HORIZONTAL;
        inputParams.bottomMargin = NWApplication.getInstance().scaleHeight(40);
        input.setLayoutParams(inputParams);
        input.setHint("请输入优惠券秘钥");

        TextView btn = (TextView) dialog.findViewById(R.id.tv_subscribe);
        LinearLayout.LayoutParams buttonParams = NWApplication.getInstance().createLinearLayoutParams(480, 84);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        btn.setLayoutParams(buttonParams);
        // The listener receives the EditText itself and the dialog, not a copy of whatever text is
        // in the field now.
        btn.setOnClickListener(new CouponSubmitClickListener(this, input, dialog));

        dialog.setCancelable(true);
        // Both the back key and a touch outside the dialog close it.
        dialog.setCanceledOnTouchOutside(true);
        // 返回该对话框
        return dialog;
    }

    /** 兑换优惠券 **/
    final void exchangeCoupon(String key) {
        // This progress dialog is handed to both the response listener and the error listener.
        ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
        // The entered key is sent as-is; the listeners close the dialog and handle errors.
        CouponReceiveRequest googleRequest = new CouponReceiveRequest(this,
                1, "https://api.shop.example/userAuth.api.php",
                new CouponReceiveResponseListener(this, dialog), new CouponErrorListener(this, dialog), key);
        NWApplication.getInstance().addRequest(googleRequest);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity instead of popping the fragment back stack.
        finish();
    }
}
