/*
 * Exercises the promotion screens (flash sale, group buying, pre-sale, free trial, buyer picks,
 * bargains and shake) under Robolectric, against the local shop server. Every test starts the app
 * and does the handshake; the tests that need a user call logIn, which also builds the main
 * screen. open and intent build screens from intents, often the one the previous screen just
 * started, so each test follows the user's path from list to detail to cart or order. Cart counts
 * and orders are then read back from the server through detail, PayTest.orderInfo and direct
 * posts.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.valdetix.liaoning.customview.TimeTextView3;
import cn.valdetix.liaoning.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Flash sale, group buying, pre-sale, free trial, buyer picks, bargain and shake, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    /**
     * Upper bound, in milliseconds, for every wait in this class.
     */
    private static final long WAIT = 10_000;

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Before
    public void startApp() throws IOException {
        ShopServerRule.startApp();
        // The handshake runs for every test, including those that never log in.
        shop.handshake();
    }

    /** The main screen, which the detail screens' cart replies update, logged in. */
    private void logIn() throws IOException {
        shop.logIn();
        // The main screen is built only after logging in.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The row a list adapter makes for a position, as the list would show it. */
    private static View row(ListView list, int position) {
        // With a null convertView each call builds a fresh row from the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Seconds a countdown (HH:MM:SS) shows. */
    private static long seconds(TimeTextView3 countdown) {
        // Child 1 of the countdown holds the HH:MM:SS text; for example, "01:59:30" gives 3600 +
        // 3540 + 30 = 7170 seconds.
        String[] t = ((TextView) countdown.getChildAt(1)).getText().toString().split(":");
        return Long.parseLong(t[0]) * 3600 + Long.parseLong(t[1]) * 60 + Long.parseLong(t[2]);
    }

    /** The user's cart count as the stand-in's goods detail reports it. */
    private JsonObject detail(String type, String option) throws IOException {
        // The reply's cart_goods_num is the user's whole cart, so asking about any option reports
        // the same count.
        return ShopServerRule.post("http://api.m.shop.example/data.api.php", ShopServerRule.prefs().getSid(),
                ShopServerRule.prefs().getDeviceKey(), "{\"act\":\"pro_goods_info\",\"type\":\"" + type
                        + "\",\"goods_attr_id\":\"" + option + "\",\"city\":\"\",\"uid\":\"10001\"}");
    }

    @Test
    public void flashSaleListsRunningAndComingSalesAndSellsOnlyRunningOnes() throws Exception {
        logIn();
        // The request log's size before the screen opens, so that only requests made afterwards
        // are searched.
        int served = shop.server().log.size();
        BuyNowActivity sales = open(BuyNowActivity.class, intent(BuyNowActivity.class));
        ListView list = ((PullToRefreshListView) sales.findViewById(R.id.buy_now_list)).getRefreshableView();
        // The adapter is null until the first load; the wait ends when the list reports 4 rows.
        Wait.idleMainLooperUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, WAIT);

        // soonest end first: running for 2 more hours, coming in 3 hours, running until 2030
        View running = row(list, 1);
        assertEquals("辽宁寒富苹果", text(running, R.id.goods_title));
        // The log is copied before streaming because the server keeps appending to it. The wait
        // ends once the row's picture has been fetched with status 200.
        Wait.idleMainLooperUntil(() -> new ArrayList<>(shop.server().log).stream().skip(served)
                .anyMatch(l -> l.contains("GET data.m.valdetix.cn/images/goods/apple.jpg -> 200")), WAIT);
        TimeTextView3 countdown = (TimeTextView3) running.findViewById(R.id.goods_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("距结束", countdown.getTextView().getText().toString());
        // The sale ends 2 hours (7200 s) after the server's data was made, so the shown seconds
        // lie just below 7200.
        assertTrue(seconds(countdown) > 7100 && seconds(countdown) <= 7200);
        View coming = row(list, 2);
        TimeTextView3 toStart = (TimeTextView3) coming.findViewById(R.id.goods_countdown);
        assertEquals("距开始", toStart.getTextView().getText().toString());
        // Likewise 3 hours, 10800 seconds, until the coming sale starts.
        assertTrue(seconds(toStart) > 10700 && seconds(toStart) <= 10800);
        assertEquals(" 活动正在进行中", text(row(list, 3), R.id.goods_status));

        running.findViewById(R.id.goods_layout).performClick();
        BuyNowContentActivity detail = open(BuyNowContentActivity.class, shadowOf(sales).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> detail.marketPriceText.getText().length() > 0, WAIT);
        assertEquals("￥19.9", detail.marketPriceText.getText().toString());
        detail.findViewById(R.id.add_to_cart).performClick();
        Wait.idleMainLooperUntil(() -> "1".equals(detail.cartBadge.getText().toString()), WAIT);
        // The badge and the server agree: one piece of the running sale is in the cart.
        assertEquals(1, detail("1", "101").get("cart_goods_num").getAsInt());

        coming.findViewById(R.id.goods_layout).performClick();
        BuyNowContentActivity notYet = open(BuyNowContentActivity.class, shadowOf(sales).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> notYet.marketPriceText.getText().length() > 0, WAIT);
        assertEquals("距开始剩余时间:", notYet.countdownView.getTextView().getText().toString());
        // The coming sale refuses to add to the cart with a toast, and the server's cart count
        // stays at 1.
        notYet.findViewById(R.id.add_to_cart).performClick();
        Wait.idleMainLooperUntil(() -> "活动尚未开始".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(1, detail("1", "201").get("cart_goods_num").getAsInt());
    }
    @Test
    public void groupBuyingShowsTheGroupsProgressAndJoinsThroughTheCart() throws Exception {
        logIn();
        GroupBuyingActivity groups = open(GroupBuyingActivity.class, intent(GroupBuyingActivity.class));
        ListView list = groups.goodsListView.getRefreshableView();
        // The group list holds one goods, which the list shows at position 1.
        Wait.idleMainLooperUntil(() -> groups.goodsList.size() == 1, WAIT);
        View row = row(list, 1);
        assertEquals("大连鲜活扇贝", text(row, R.id.title));
        assertEquals("10人成团", text(row, R.id.promotion_count));
        assertEquals("￥39.0", text(row, R.id.label));
        assertEquals(" 活动正在进行中", text(row, R.id.arrow));

        row.findViewById(R.id.container).performClick();
        Intent toDetail = shadowOf(groups).getNextStartedActivity();
        // The detail is opened with group type 2, the type later passed to detail("2", ...).
        assertEquals(2, toDetail.getBundleExtra("group").getInt("type"));
        GroupBuyingContentActivity detail = open(GroupBuyingContentActivity.class, toDetail);
        Wait.idleMainLooperUntil(() -> detail.salesView.getText().length() > 0, WAIT);
        // The sold count is shown once the detail has loaded.
        assertEquals("已有4人购买", detail.salesView.getText().toString());
        detail.findViewById(R.id.cart_button).performClick();
        Wait.idleMainLooperUntil(() -> "1".equals(detail.cartCountView.getText().toString()), WAIT);
        assertEquals(1, detail("2", "301").get("cart_goods_num").getAsInt());
    }

    @Test
    public void preSaleDetailPutsTheDepositOrderIntoTheCart() throws Exception {
        logIn();
        LeadUpActivity presales = open(LeadUpActivity.class, intent(LeadUpActivity.class));
        // The pre-sale list holds one goods, shown at position 1.
        Wait.idleMainLooperUntil(() -> presales.items.size() == 1, WAIT);
        View row = row(presales.listView.getRefreshableView(), 1);
        assertEquals("盘锦蟹田大米", text(row, R.id.goods_title));
        // Only the start of the price text is fixed.
        assertTrue(text(row, R.id.goods_price).startsWith("￥39.0"));

        row.findViewById(R.id.goods_layout).performClick();
        LeadupContentActivity detail = open(LeadupContentActivity.class, shadowOf(presales).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> detail.soldText.getText().length() > 0, WAIT);
        assertEquals("￥39.0", detail.soldText.getText().toString());
        detail.findViewById(R.id.buy_button).performClick();
        Wait.idleMainLooperUntil(() -> "1".equals(detail.badgeText.getText().toString()), WAIT);
        // The pre-sale option is counted in the user's cart on the server.
        assertEquals(1, detail("3", "401").get("cart_goods_num").getAsInt());
    }
    @Test
    public void buyerPicksListTheBuyersGoodsAndTheBuyersPage() throws Exception {
        // No login here: the buyer picks list and pages load without a user.
        BuyerRecommendActivity picks = open(BuyerRecommendActivity.class, intent(BuyerRecommendActivity.class));
        Wait.idleMainLooperUntil(() -> picks.items.size() == 2, WAIT);
        ListView list = picks.refreshListView.getRefreshableView();
        assertEquals("辽宁寒富苹果", text(row(list, 0), R.id.buy_item_title));
        assertEquals("丹东草莓", text(row(list, 1), R.id.buy_item_title));

        // a recommended goods' detail names its buyer, whose page lists what they pick and write
        Bundle goods = new Bundle();
        goods.putString("goods_attr_id", "101");
        goods.putString("promotions_id", "4");
        goods.putInt("type", 1);
        goods.putBoolean("showbtn", true);
        // The detail is opened for option 101 with promotions_id 4, type 1 and the buttons shown.
        BuyNowContentActivity detail = open(BuyNowContentActivity.class, intent(BuyNowContentActivity.class).putExtra("goods", goods));
        // buyerHandId is set once the goods' buyer has loaded; priceText then shows the buyer's
        // name.
        Wait.idleMainLooperUntil(() -> detail.buyerHandId != null, WAIT);
        assertEquals("王师傅", detail.priceText.getText().toString());
        detail.findViewById(R.id.buyer_layout).performClick();
        BuyerInfoActivity buyer = open(BuyerInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> buyer.buyerList.size() == 2, WAIT);
        assertEquals("王师傅", buyer.nameText.getText().toString());
        assertEquals(2, buyer.buyerAdapter.getCount());
        assertEquals(2, buyer.goodsList.size());
        // The second-to-last child of the buyer page's container holds the title of one of the
        // buyer's articles.
        assertEquals("　■　怎样挑选寒富苹果", ((TextView) buyer.container.getChildAt(buyer.container.getChildCount() - 2)).getText().toString());
    }

    @Test
    public void myBargainsListAndShareOne() throws Exception {
        logIn();
        MyBargainActivity bargains = open(MyBargainActivity.class, intent(MyBargainActivity.class));
        Wait.idleMainLooperUntil(() -> bargains.items.size() == 1, WAIT);
        ListView list = (ListView) bargains.findViewById(R.id.lv_related_recipe);
        View row = row(list, 0);
        assertEquals("丹东草莓", text(row, R.id.title_view));
        // The row shows the bargained price and how many people have bargained.
        assertEquals("当前价格：￥62.0", text(row, R.id.bargain_price_view));
        assertEquals("已有3人砍价", text(row, R.id.bargain_people_count));

        row.findViewById(R.id.bargain_detail_button).performClick();
        // The share dialog is built after the bargain details load, so the wait ends only once its
        // WeChat entry exists.
        Wait.idleMainLooperUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_weixin) != null, WAIT);
        Dialog share = ShadowDialog.getLatestDialog();
        // The share text ends with the highest amount the goods can be bargained down.
        assertTrue(((TextView) share.findViewById(R.id.dialog_share_content)).getText().toString().endsWith("该商品最高可砍价10.0元"));
        share.findViewById(R.id.tv_weixin).performClick();
        Wait.idleMainLooperUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        // After sharing, the item's thumbnail field carries rp_id=1.
        assertTrue(bargains.items.get(0).getThumbnail().contains("rp_id=1"));
    }

    @Test
    public void aBargainBoughtFromMineIsOrderedAtItsPriceAndThenShownBought() throws Exception {
        shop.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btn_bottom5 opens the Mine tab, whose fragment is reached through the static
        // MineFragment.instance.
        main.findViewById(R.id.btn_bottom5).performClick();
        Wait.idleMainLooperUntil(() -> MineFragment.instance != null && MineFragment.instance.getView() != null, WAIT);
        // Clears the activities started so far so that the next one taken is the bargain list.
        shadowOf(main).clearNextStartedActivities();
        UserCentreTest.entry(MineFragment.instance.getView(), "我的砍价").performClick();
        MyBargainActivity bargains = open(MyBargainActivity.class, shadowOf(main).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> bargains.items.size() == 1, WAIT);
        ListView list = (ListView) bargains.findViewById(R.id.lv_related_recipe);

        row(list, 0).findViewById(R.id.current_buy_button).performClick();
        IntentForResult toOrder = shadowOf(bargains).getNextStartedActivityForResult();
        // Bargain purchases reach the order screen with order_type 4.
        assertEquals(4, toOrder.intent.getIntExtra("order_type", 0));
        FirmOrderActivity order = open(FirmOrderActivity.class, toOrder.intent);
        // 62.0 as bargained down, delivered for 10
        Wait.idleMainLooperUntil(() -> "￥72.0 + 68积分".equals(((TextView) order.findViewById(R.id.total_text)).getText().toString()), WAIT);
        order.findViewById(R.id.btn_order).performClick();
        Wait.idleMainLooperUntil(order::isFinishing, WAIT);
        // Placing the order starts the pay screen with the new oid in a "data" bundle, the shape
        // PayTest.open builds.
        String oid = shadowOf(order).getNextStartedActivity().getBundleExtra("data").getString("oid");
        JsonObject info = PayTest.orderInfo(oid);
        assertEquals(4, info.get("order_type").getAsInt());
        assertEquals(62.0, info.getAsJsonArray("item").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        // The total is 62.00 + 10.00 delivery = 72.00, and the delivery slot ends with
        // 09:00-12:00.
        assertEquals("72.00", info.get("total_price").getAsString());
        assertTrue(info.get("deliver_time").getAsString().endsWith("09:00-12:00"));

        // The order screen's own result code is handed back to the bargain list, which then
        // reloads.
        shadowOf(bargains).receiveResult(toOrder.intent, shadowOf(order).getResultCode(), null);
        // An item whose position is 1 is shown as bought.
        Wait.idleMainLooperUntil(() -> bargains.items.size() == 1 && bargains.items.get(0).getPosition() == 1, WAIT);
        assertEquals("已购买", text(row(list, 0), R.id.current_buy_button));
    }

    @Test
    public void aShakeShowsTheGoodsTheStandInPicksAndItsPopupOpensTheDetail() throws Exception {
        // An accelerometer is registered with the shadowed SensorManager so that the shake screen
        // finds a sensor to listen to.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeActivity shake = open(ShakeActivity.class, intent(ShakeActivity.class));
        // Values 3, 18, 9.8 are a strong sideways swing on top of gravity, enough to count as a
        // shake.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {3, 18, 9.8f}).build());
        Wait.idleMainLooperUntil(() -> shake.shakeItem != null, WAIT);
        assertEquals("辽宁寒富苹果", shake.shakeItem.getName());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.detail).performClick();
        // Opening the detail closes the popup first.
        assertTrue(!popup.isShowing());
        Intent toGoods = shadowOf(shake).getNextStartedActivity();
        assertEquals(BuyerActivity.class.getName(), toGoods.getComponent().getClassName());
        // The goods screen receives option 101 in its "goods" bundle.
        assertEquals("101", toGoods.getBundleExtra("goods").getString("goods_attr_id"));
        // the next shake lands on the next goods
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {20, 0, 9.8f}).build());
        Wait.idleMainLooperUntil(() -> "102".equals(shake.shakeItem.getGoodsAttrId()), WAIT);
    }
    @Test
    public void freeTrialAppliesOnceAndTheReportCarriesAnUploadedPicture() throws Exception {
        logIn();
        ForetasteActivity trials = open(ForetasteActivity.class, intent(ForetasteActivity.class));
        Wait.idleMainLooperUntil(() -> trials.items.size() == 2, WAIT);
        ListView list = (ListView) trials.findViewById(R.id.main_list);
        // Clicks the first trial through the list's item click, with position 0 and id 0.
        list.performItemClick(row(list, 0), 0, 0);
        ForetasteDetailActivity detail = open(ForetasteDetailActivity.class, shadowOf(trials).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> "报名试吃".equals(detail.actionView.getText().toString()), WAIT);

        // applying is a free checkout of the trial's goods
        detail.actionView.performClick();
        IntentForResult toOrder = shadowOf(detail).getNextStartedActivityForResult();
        // Applying starts the order screen for result with request code 23 and order_type 5, the
        // free trial checkout.
        assertEquals(23, toOrder.requestCode);
        assertEquals(5, toOrder.intent.getIntExtra("order_type", 0));
        FirmOrderActivity order = open(FirmOrderActivity.class, toOrder.intent);
        // Waits until the application's secondary page is set, which the order screen does once it
        // has loaded.
        Wait.idleMainLooperUntil(() -> NWApplication.getInstance().getSecondaryPage() != null, WAIT);
        order.findViewById(R.id.btn_order).performClick();
        Wait.idleMainLooperUntil(order::isFinishing, WAIT);
        // RESULT_OK is handed back to the detail, which reloads and shows the pending application.
        shadowOf(detail).receiveResult(toOrder.intent, Activity.RESULT_OK, null);
        Wait.idleMainLooperUntil(() -> "已报名试吃，正等待审核".equals(detail.actionView.getText().toString()), WAIT);
        // a second application is refused by the stand-in
        open(FirmOrderActivity.class, toOrder.intent);
        Wait.idleMainLooperUntil(() -> "您已报名该试吃活动".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        MyForetasteActivity mine = open(MyForetasteActivity.class, intent(MyForetasteActivity.class));
        // My trials list the pending application and an earlier received trial that awaits a
        // report.
        Wait.idleMainLooperUntil(() -> mine.items.size() == 2, WAIT);
        ListView myList = (ListView) mine.findViewById(R.id.lv_related_recipe);
        assertEquals("丹东草莓免费试吃", text(row(myList, 0), R.id.title_tv));
        assertEquals("已报名，等待审核", text(row(myList, 0), R.id.state_tv));
        assertEquals("待评价", text(row(myList, 1), R.id.state_tv));

        // the received trial is reported on, with a picture from the gallery, cropped and uploaded
        myList.performItemClick(row(myList, 1), 1, 1);
        ForetasteDetailActivity received = open(ForetasteDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        // actionState 4 is the state in which the action view opens the report form.
        Wait.idleMainLooperUntil(() -> received.actionState == 4, WAIT);
        received.actionView.performClick();
        IntentForResult toReport = shadowOf(received).getNextStartedActivityForResult();
        ForetasteCommondActivity report = open(ForetasteCommondActivity.class, toReport.intent);
        report.photos.get(0).performClick();
        // Slot 0 opens the picker popup, whose gallery entry asks for an image.
        report.pickerPopup.getContentView().findViewById(R.id.gallery).performClick();
        IntentForResult toGallery = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.intent.getAction());
        shadowOf(report).receiveResult(toGallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult toCrop = shadowOf(report).getNextStartedActivityForResult();
        Uri cropped = toCrop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs here, so a 32x32 PNG is written to the crop's output path before
        // success is reported.
        try (OutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(report).receiveResult(toCrop.intent, Activity.RESULT_OK, new Intent());
        // The slot stops being nullable once the picture has been uploaded.
        Wait.idleMainLooperUntil(() -> !report.photos.get(0).isNullable(), WAIT);
        report.commentEdit.setText("米粒饱满，煮粥很香");
        report.findViewById(R.id.submitView).performClick();
        // A successful submit finishes the form with RESULT_OK.
        Wait.idleMainLooperUntil(report::isFinishing, WAIT);
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());

        JsonObject reviews = ShopServerRule.post("http://api.m.shop.example/data.api.php", ShopServerRule.prefs().getSid(),
                ShopServerRule.prefs().getDeviceKey(), "{\"act\":\"goods_comment\",\"product_id\":\"4\",\"page\":\"1\"}");
        // The report is stored as the first comment of product 4, with the uploaded picture's URL.
        JsonObject review = reviews.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("米粒饱满，煮粥很香", review.get("comment").getAsString());
        assertEquals(report.photos.get(0).getUrl(), review.getAsJsonArray("pic").get(0).getAsString());
    }
}
