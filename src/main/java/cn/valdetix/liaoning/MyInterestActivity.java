/*
 * Shows the products the user follows in a swipe-menu list, with actions to unfollow one product,
 * add a product to the cart, and a confirm dialog about deleting all followed products. onCreate
 * builds the header, a tappable empty-state text, and the list with its menu creator and click
 * listeners, then loads the list through requestData when a network is present. Each network
 * action opens a ProgressDialog and passes it to both its success and error listeners. items and
 * selectedPosition are package-visible for the listeners built with this activity.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

/**
 * 关注列表
 */
public class MyInterestActivity extends StatActivity {

    private SwipeMenuListView listView;
    TextView emptyView;
    MyInterestAdapter adapter;
    ArrayList<cn.valdetix.liaoning.model.Product> items;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinterest);

        // 设置头部布局
        FrameLayout headerLayout = (FrameLayout) findViewById(R.id.include_header);
        headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
                LayoutParams.MATCH_PARENT, 86));
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
                NWApplication.getInstance().getCachedBitmapA()));
        // 头部回退
        ImageView backButton = (ImageView) findViewById(R.id.iv_header_left);
        backButton.setOnClickListener(new InterestFinishListener(this));

        // 显示数据置空时的显示文字
        emptyView = (TextView) findViewById(R.id.empty_list_single);
        SpannableStringBuilder spannable = new SpannableStringBuilder(
                "您没有任何关注　去看看!");
        // The span covers characters 0 to 6, the seven characters before the full-width space.
        // Only that opening phrase takes tab_text_selected, while "去看看!" keeps the default colour.
        spannable.setSpan(
                new ForegroundColorSpan(getResources().getColor(
                        R.color.tab_text_selected)), 0, 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyView.setText(spannable);
        // Tapping the empty-state text is handled by GoHomeListener.
        emptyView.setOnClickListener(new GoHomeListener(this));

        // 显示列表
        items = new ArrayList();
        listView = (SwipeMenuListView) findViewById(R.id.lv_related_recipe);
        adapter = new MyInterestAdapter(this);
        listView.setAdapter(adapter);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // step 1. create a MenuCreator
        SwipeMenuCreatorListener creator = new SwipeMenuCreatorListener(this);
        // set creator
        listView.setMenuCreator(creator);
        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener2(
                this));
        // Row taps and swipe-menu item taps use separate listeners, each given this activity.
        listView.setOnItemClickListener(new InterestItemClickListener(this));

        // 取消所有关注的监听
        TextView cancelText = (TextView) findViewById(R.id.tv_cancel_all_interest);
        cancelText.setOnClickListener(new ShowCancelAllDialogListener(this));

        if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
            requestData();
        } else {
            ToastHelper.makeToast(getApplicationContext(), "网络未连接！",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * applyDimension multiplies dp by the display density, and the cast truncates the result. For
     * example, 70 dp at density 1.5 gives 105 px, while 15 dp gives 22.5, which truncates to 22.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }

    /**
     * Public, unlike the other request methods here. pid is passed into the request, and both
     * listeners receive the progress dialog.
     */
    public void addToCart(int pid) {
        ProgressDialog dialog = ProgressDialog.show(this, null, "加入购物车...");
        AddCartRequest9 googleRequest = new AddCartRequest9(this,
                1, "https://api.shop.example/dataAuth.api.php",
                new AddCartListener2(this, dialog),
                new AddCartErrorListener3(this, dialog), pid);
        NWApplication.getInstance().addRequest(googleRequest);
    }

    /**
     * 请求关注列表
     */
    private void requestData() {
        ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
        InterestRequest googleRequest = new InterestRequest(this,
                1, "https://api.shop.example/dataAuth.api.php",
                new InterestListListener(this, dialog),
                new InterestErrorListener(this, dialog));
        NWApplication.getInstance().addRequest(googleRequest);

    }

    /**
     * 删除该关注
     */
    final void cancelFollow(int pid) {
        // pid goes into the request and also to DeleteFavListener.
        ProgressDialog dialog = ProgressDialog.show(this, null, "取消关注...");
        CancelFavRequest4 favRequest4 = new CancelFavRequest4(this,
                1, "https://api.shop.example/dataAuth.api.php",
                new DeleteFavListener(this, pid, dialog),
                new DeleteFavErrorListener(this, dialog), pid);
        NWApplication.getInstance().addRequest(favRequest4);
    }

    /**
     * 提示是否删除所有的关注对话框
     */
    Dialog createConfirmDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        // 设置对话框的界面
        dialog.setContentView(R.layout.dialog_confirm_layout);
        // 设置对话框的位置以及大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Before scaling, the dialog is 550 by 280.
        lp.width = NWApplication.getInstance().scaleWidth(550);
        lp.height = NWApplication.getInstance().scaleHeight(280);
        window.setAttributes(lp);

        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        title.setText("提示");
        title.getPaint().setFakeBoldText(true);

        TextView tips = (TextView) dialog.findViewById(R.id.dialog_tips);
        tips.setText("您是否要删除所有关注的商品?");

        // Touch-outside cancelling is turned on here but set to false again just before returning.
        // The later call wins, so a touch outside does not close the dialog, while the back key
        // does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView cancel = (TextView) dialog
                .findViewById(R.id.dialog_cancel_button);
        cancel.setText("取消");
        cancel.setOnClickListener(new DialogCancelListener3(this, dialog));
        TextView confirm = (TextView) dialog
                .findViewById(R.id.dialog_confirm_button);
        confirm.setText("删除");
        // The confirm button's listener receives the dialog as well as the activity.
        confirm.setOnClickListener(new ConfirmNetworkClickListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        // 返回该对话框
        return dialog;
    }

}
