/*
 * Lists the user's bargain products and builds the share dialog used to start a bargain. onCreate
 * sets up the header and list, then loads the list through requestData when a network is present.
 * requestItemAction sends a request for one item id, and createShareDialog builds a dialog whose
 * four share buttons all receive the item position and the dialog. An activity result with request
 * code 21 and RESULT_OK clears items and loads again. Each request opens a ProgressDialog and
 * hands it to both its success and its error listener.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;

public class MyBargainActivity extends StatActivity {
    private ImageView backButton;
    /**
     * Package-visible and cleared in onActivityResult before a reload; the adapter is built from
     * the activity, not from this list.
     */
    ArrayList<cn.valdetix.liaoning.model.Product> items;
    /**
     * Holds 21, the same value that onActivityResult switches on for the reload case.
     */
    private final int requestCode = 21;
    BargainListAdapter adapter;
    private ListView listView;
    Handler handler = new ShareHandler2(MyBargainActivity.this);
    private final int modeZero = 0, modeOne = 1, modeTwo = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bargain);

        // 获取头部布局
        FrameLayout headerLayout = (FrameLayout) findViewById(R.id.include_header);
        headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
                LayoutParams.MATCH_PARENT, 86));
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
                NWApplication.getInstance().getCachedBitmapA()));

        // 初始化头部控件
        backButton = (ImageView) findViewById(R.id.iv_header_left);
        backButton.setOnClickListener(new BargainCloseClickListener(this));

        items = new ArrayList();
        listView = (ListView) findViewById(R.id.lv_related_recipe);
        adapter = new BargainListAdapter(this);
        listView.setAdapter(adapter);
        // A transparent selector removes the default highlight when a row is pressed.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        listView.setOnItemClickListener(new BargainItemClickListener(this));

        if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
            requestData();
        } else {
            ToastHelper.makeToast(getApplicationContext(), "网络未连接！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据参数显示相应的分享，并根据屏幕的分辨率计算布局大小
     */
    final Dialog createShareDialog(Activity activity, int bargainNum,
            double price, int position) {

        // Only builds and returns the dialog; showing it is left to the caller.
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        // 设置对话框的界面
        dialog.setContentView(R.layout.dialog_with_share);
        // 设置对话框的位置以及大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Before scaling, the width is 65 * 8.4f, which the int cast turns into 546, and the
        // height is 4.2f * 162, which becomes 680. Those values then go through scaleWidth and
        // scaleHeight.
        lp.width = NWApplication.getInstance().scaleWidth((int) (65 * 8.4f));
        lp.height = NWApplication.getInstance().scaleHeight((int) (4.2f * 162));
        window.setAttributes(lp);

        // 设置关闭按钮的大小和点击事件
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.btn_close);
        // The close button is 60 by 60 before scaling and sits at the right end of its
        // LinearLayout row.
        LinearLayout.LayoutParams btParams = NWApplication.getInstance().createLinearLayoutParams(60, 60);
        btParams.gravity = Gravity.RIGHT;
        btParams.bottomMargin = NWApplication.getInstance().scaleHeight(10);
        closeButton.setLayoutParams(btParams);
        closeButton.setOnClickListener(new DialogCancelClickListener(this,
                dialog));

        // 设置分享文本
        TextView shareContentTitle = (TextView) dialog
                .findViewById(R.id.share_content_title);
        // Fake bold draws the title heavier without loading a bold typeface.
        shareContentTitle.getPaint().setFakeBoldText(true);
        FrameLayout.LayoutParams titleParams = NWApplication.getInstance().createFrameLayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Everything below is placed in the FrameLayout by top margin alone: title at 40, share
        // title at 100, value text at 240, button row at 290 and content at 440, all in
        // scaleHeight units. Changing one margin can make these views overlap.
        titleParams.gravity = Gravity.LEFT | Gravity.TOP;
        titleParams.topMargin = NWApplication.getInstance().scaleHeight(40);
        shareContentTitle.setLayoutParams(titleParams);

        TextView shareTitle = (TextView) dialog.findViewById(R.id.tv_title);
        FrameLayout.LayoutParams tvTitleParams = NWApplication.getInstance().createFrameLayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvTitleParams.gravity = Gravity.LEFT | Gravity.TOP;
        tvTitleParams.topMargin = NWApplication.getInstance().scaleHeight(100);
        // The horizontal margins also go through scaleHeight rather than scaleWidth, so they
        // follow the height scale.
        tvTitleParams.leftMargin = NWApplication.getInstance().scaleHeight(45);
        tvTitleParams.rightMargin = NWApplication.getInstance().scaleHeight(45);
        shareTitle.setLayoutParams(tvTitleParams);

        // 设置文本
        TextView bargainValue = (TextView) dialog.findViewById(R.id.item_title);
        FrameLayout.LayoutParams bargainValueParams = NWApplication.getInstance().createFrameLayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bargainValueParams.gravity = Gravity.LEFT | Gravity.TOP;
        bargainValueParams.topMargin = NWApplication.getInstance().scaleHeight(240);
        bargainValue.setLayoutParams(bargainValueParams);

        // 设置分享每个按钮所占的区域
        LinearLayout buttonBoundary = (LinearLayout) dialog
                .findViewById(R.id.share_button_boundary);
        // Before scaling, the share button row is 480 by 125 and centred horizontally.
        FrameLayout.LayoutParams params2 = NWApplication.getInstance().createFrameLayoutParams(480, 125);
        params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params2.topMargin = NWApplication.getInstance().scaleHeight(290);
        buttonBoundary.setLayoutParams(params2);

        // 设置分享按钮
        TextView weixinShareBt = (TextView) dialog.findViewById(R.id.tv_weixin);
        Drawable weixinDraale = getResources().getDrawable(
                R.drawable.share_btn_weixin);
        // setCompoundDrawables needs explicit bounds. Each icon gets 80 by 82 before scaling and
        // is drawn above its text.
        weixinDraale.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
                NWApplication.getInstance().scaleHeight(82));
        weixinShareBt.setCompoundDrawables(null, weixinDraale, null, null);
        // Each of the four share listeners receives the same list position and the same dialog.
        weixinShareBt
                .setOnClickListener(new ShareClickListener(this, position,
                        dialog));
        // 设置朋友圈按钮
        TextView friendCircle = (TextView) dialog
                .findViewById(R.id.tv_friend_circle);
        Drawable friendDrawable = getResources().getDrawable(
                R.drawable.share_btn_circle_friends);
        friendDrawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
                NWApplication.getInstance().scaleHeight(82));
        friendCircle.setCompoundDrawables(null, friendDrawable, null, null);
        friendCircle
                .setOnClickListener(new WechatMomentsShareClickListener2(this,
                        position, dialog));
        // 设置QQ分享按钮
        TextView qqshareButton = (TextView) dialog.findViewById(R.id.tv_qq);
        Drawable qqDrawable = getResources().getDrawable(
                R.drawable.share_btn_qq);
        qqDrawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
                NWApplication.getInstance().scaleHeight(82));
        qqshareButton.setCompoundDrawables(null, qqDrawable, null, null);
        qqshareButton.setOnClickListener(new QQShareClickListener(this,
                position, dialog));

        // 设置QQ空间按钮
        TextView qqZone = (TextView) dialog.findViewById(R.id.tv_qq_zone);
        Drawable qqZoneDraawble = getResources()
                .getDrawable(R.drawable.btn_qzone);
        qqZoneDraawble.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
                NWApplication.getInstance().scaleHeight(82));
        qqZone.setCompoundDrawables(null, qqZoneDraawble, null, null);
        qqZone.setOnClickListener(new QZoneShareClickListener2(this, position,
                dialog));

        // 设置分享文本内容
        TextView shareContent = (TextView) dialog
                .findViewById(R.id.dialog_share_content);
        FrameLayout.LayoutParams contentParams = NWApplication.getInstance().createFrameLayoutParams(450,
                LayoutParams.MATCH_PARENT);
        contentParams.gravity = Gravity.LEFT | Gravity.TOP;
        contentParams.topMargin = NWApplication.getInstance().scaleHeight(440);
        // The left margin uses scaleHeight(45), the same as shareTitle.
        contentParams.leftMargin = NWApplication.getInstance().scaleHeight(45);
        shareContent.setLayoutParams(contentParams);
        // With price 2.5, bargainNum 0 gives only the per-cut reduction "2.5". bargainNum 4 also
        // adds the maximum 4 * 2.5 = "10.0". Because these are doubles, whole values print as
        // "2.0". A negative bargainNum sets no text, so the layout's own text stays.
        if (bargainNum == 0) {
            shareContent.setText("活动说明：\n" + "选择看家的商品分享后，您的朋友点击后将会为您砍价，每次砍价，该商品的价格会降低" + price
                    + "元钱");
        } else if (bargainNum > 0) {
            shareContent.setText("活动说明：\n" + "选择看家的商品分享后，您的朋友点击后将会为您砍价，每次砍价，该商品的价格会降低"
                    + price + "元钱，该商品最高可砍价" + ((bargainNum * price)) + "元");
        }

        // The back key dismisses the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // 返回该对话框
        return dialog;
    }

    /**
     * 请求列表数据
     */
    private void requestData() {
        // The progress dialog is shown before the request is queued and is passed to both
        // listeners. After this method returns, they are the only ones holding it.
        ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
        MyRedPacketRequest request = new MyRedPacketRequest(this,
                1, "https://api.shop.example/dataAuth.api.php",
                new BargainListResponseListener(this, dialog),
                new BargainErrorListener(this, dialog));
        NWApplication.getInstance().addRequest(request);
    }

    /**
     * 按id请求数据
     */
    final void requestItemAction(int id) {
        // Opens its own progress dialog. The id goes into the request and also to the success
        // listener.
        ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
        RedPacketShareRequest request = new RedPacketShareRequest(this,
                1, "https://api.shop.example/dataAuth.api.php",
                new RedPacketResponseListener2(this, id, dialog),
                new BargainDialogErrorListener(this, dialog), id);
        NWApplication.getInstance().addRequest(request);
    }

    /**
     * 返回成功时刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode parameter hides the field of the same name, so the switch reads the
        // incoming code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 21:
            // Only RESULT_OK leads to a reload. items is cleared only when a network is present,
            // so the new response does not sit on top of old rows. With no network, items keeps
            // its contents and a toast is shown.
            if (resultCode == RESULT_OK) {
                if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
                    items.clear();
                    requestData();
                } else {
                    ToastHelper.makeToast(getApplicationContext(), "网络未连接！",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
        default:
            break;
        }
    }
}
