/*
 * Robolectric tests of checkout from the cart through FirmOrderActivity, against the shop server's
 * orders and funds. checkOut opens the cart tab, selects everything and presses checkout.
 * Robolectric does not start the activity itself, so the test builds FirmOrderActivity from the
 * intent the cart sent. The first test changes the total with discounts, a store pick-up and a new
 * coupon, then submits and reads the created order back from the server. The other tests cover too
 * few points and a single invoice request for a paid order.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.valdetix.liaoning.fragment.ShoppingCartFragment;
import com.google.gson.JsonObject;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 2: checkout from the cart through FirmOrderActivity to a created order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * Set by checkOut; total() and pickFirst read it, so they need checkOut first.
     */
    private FirmOrderActivity order;

    @Before
    public void freshCart() {
        // The cart fragment is a process-wide singleton, so it is cleared to give each test a new
        // one.
        ShoppingCartFragment.instance = null;
    }

    /**
     * The same add_cart action as in CartTest; the reply is not checked.
     */
    private static void addToCart(String optionId, int num) throws Exception {
        PayTest.act("{\"act\":\"add_cart\",\"uid\":\"" + ShopServerRule.prefs().getUid() + "\",\"goods_attr_id\":\"" + optionId
                + "\",\"buy_num\":\"" + num + "\",\"promotions_id\":\"0\"}");
    }

    /** The cart tab with everything selected, checked out: FirmOrderActivity from the intent the cart sends. */
    private FirmOrderActivity checkOut() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        NWApplication.getInstance().initScreen(main.get());
        MainActivity activity = main.setup().get();
        activity.findViewById(R.id.btn_bottom4).performClick();
        // The cart list counts a blank footer, so more than one item means goods rows have loaded.
        Wait.idleMainLooperUntil(() -> NWApplication.getInstance().getCartFragment().getView() != null
                && ((ListView) NWApplication.getInstance().getCartFragment().getView().findViewById(R.id.cart_item_listview)).getCount() > 1, 10_000);
        NWApplication.getInstance().getCartFragment().getView().findViewById(R.id.right_select_all).performClick();
        // Checkout sends the selected rows, so select-all must come first.
        NWApplication.getInstance().getCartFragment().getView().findViewById(R.id.checkout).performClick();
        // Robolectric records the started intent without creating the activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing extra fail the assertion.
        assertEquals(1, intent.getIntExtra("order_type", 0));
        order = Robolectric.buildActivity(FirmOrderActivity.class, intent).setup().get();
        return order;
    }

    private String total() {
        return ((TextView) order.findViewById(R.id.total_text)).getText().toString();
    }

    private void waitForTotal(String text) throws Exception {
        try {
            Wait.idleMainLooperUntil(() -> text.equals(total()), 10_000);
        } catch (AssertionError e) {
            // The failure shows the total actually displayed next to the expected one.
            throw new AssertionError("total " + total() + ", not " + text, e);
        }
    }

    /** Opens one of the coupon, red packet and gift card rows and picks the first entry of its popup. */
    private void pickFirst(int row) {
        order.findViewById(row).performClick();
        // The row's click shows a popup, found as the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.product_listView);
        // Item 0 is clicked through a row the adapter builds fresh.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void discountsAndDeliveryChangeTheAmountAndSubmittingCreatesTheOrder() throws Exception {
        shop.logIn();
        ShopServerRule.prefs().setProvince("辽宁省");   // as the city choice leaves them
        ShopServerRule.prefs().setCity("沈阳市");
        addToCart("101", 1);   // 29.9 + 30 points
        // 29.9 + 68 = 97.9 in goods and 30 + 68 = 98 points.
        addToCart("201", 1);   // 68 + 68 points: 97.9, delivery 10 below 99
        checkOut();
        // 97.9 plus the 10 delivery fee = 107.9. Points are not affected by delivery.
        waitForTotal("￥107.9 + 98积分");
        // Before a store is chosen, name_text shows the name the server gives with the order.
        assertEquals("小辽", ((TextView) order.findViewById(R.id.name_text)).getText().toString());

        pickFirst(R.id.coupon_row);         // 满50减10
        // The coupon takes 10 off: 107.9 − 10 = 97.9.
        waitForTotal("￥97.9 + 98积分");
        pickFirst(R.id.red_packet_row);     // 5
        // The red packet takes 5: 97.9 − 5 = 92.9.
        waitForTotal("￥92.9 + 98积分");
        pickFirst(R.id.gift_row);           // 20 on the card
        // The gift card pays 20: 92.9 − 20 = 72.9.
        waitForTotal("￥72.9 + 98积分");

        // pick-up at a store: no delivery fee, the choices start again
        order.findViewById(R.id.tv_store).performClick();
        // 97.9 is the goods alone: the delivery fee is gone and all three discounts are cleared.
        waitForTotal("￥97.9 + 98积分");
        order.findViewById(R.id.btn_modify).performClick();
        // btn_modify starts the store list; its intent is reused below to deliver the result.
        Intent storeIntent = shadowOf(order).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), storeIntent.getComponent().getClassName());
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class, storeIntent).setup().get();
        ListView storeList = (ListView) stores.findViewById(R.id.store_list);
        // The server lists two stores.
        Wait.idleMainLooperUntil(() -> storeList.getAdapter().getCount() == 2, 10_000);
        // The second store is chosen.
        storeList.performItemClick(storeList.getAdapter().getView(1, null, storeList), 1, 1);
        stores.findViewById(R.id.back_button).performClick();
        // Going back after a choice sets RESULT_OK on the store list.
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        // Robolectric does not return the result itself, so the test passes RESULT_OK to the order
        // screen, with null data.
        shadowOf(order).receiveResult(storeIntent, Activity.RESULT_OK, null);
        assertEquals("沈河中街店", ((TextView) order.findViewById(R.id.name_text)).getText().toString());
        // the order checked again for the store: its progress dialog closes with the answer
        Wait.idleMainLooperUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000);
        // The coupon is picked again only after the recheck's dialog closes: 97.9 − 10 = 87.9.
        pickFirst(R.id.coupon_row);
        waitForTotal("￥87.9 + 98积分");

        order.findViewById(R.id.btn_order).performClick();
        // Submitting an accepted order finishes FirmOrderActivity and starts the payment screen.
        Wait.idleMainLooperUntil(() -> order.isFinishing(), 10_000);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PostOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The new order's id travels in the "data" bundle.
        String oid = pay.getBundleExtra("data").getString("oid");
        JsonObject info = PayTest.orderInfo(oid);
        assertEquals(0, info.get("deliver_type").getAsInt());
        // The order is created unpaid.
        assertEquals(0, info.get("pay_status").getAsInt());
        JsonObject toPay = PayTest.act("userAuth", "{\"act\":\"goto_pay_order\",\"uid\":\"" + ShopServerRule.prefs().getUid()
                + "\",\"oid\":\"" + oid + "\"}");
        // The server's total must match the screen's last total of 87.9.
        assertEquals(87.9, toPay.getAsJsonObject("data").getAsJsonObject("order_base").get("total_price").getAsDouble(), 0.001);
        // The 98 points are taken from the 200 the user holds, leaving 102.
        assertEquals(200 - 98, toPay.getAsJsonObject("data").getAsJsonObject("member_fund").get("point").getAsInt());
    }

    @Test
    public void pointsShortOfTheGoodsAreRefused() throws Exception {
        shop.logIn();
        addToCart("201", 3);   // 204 points, 200 held
        checkOut();
        // 3 × 68 = 204 in money and points. At 204 the 99 threshold is passed, so no delivery fee
        // is added.
        waitForTotal("￥204.0 + 204积分");
        order.findViewById(R.id.btn_order).performClick();
        // Read with no wait, so the refusal is shown during the click itself.
        assertEquals("您的积分不够，请重新生成订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invoiceForAPaidOrderIsTakenOnce() throws Exception {
        shop.logIn();
        // PayTest.order creates an order for one unit of option 101 and returns its id.
        String oid = PayTest.order("101", 1);
        // The order_alipay action with order_pay_type 1 is sent first, since the test is for a
        // paid order.
        PayTest.act("userAuth", "{\"act\":\"order_alipay\",\"order_pay_type\":\"1\",\"uid\":\"" + ShopServerRule.prefs().getUid()
                        + "\",\"oid\":\"" + oid + "\"}");
        // ShopServerRule.startApp prepares the app before InvoiceActivity is built.
        ShopServerRule.startApp();
        Intent intent = new Intent(NWApplication.getInstance(), InvoiceActivity.class).putExtra("oid", oid);
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        ((TextView) invoice.findViewById(R.id.invoice_note)).setText("辽宁优选科技有限公司");

        // The company type is chosen first, which asks for proof papers.
        invoice.findViewById(R.id.company_type_button).performClick();
        // a paper through its popup's 拍照: the photo cropped and uploaded (a phone with its storage mounted)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The first option opens a popup with the camera button.
        invoice.findViewById(R.id.invoice_option_1).performClick();
        invoice.popupWindow.getContentView().findViewById(R.id.cameraButton).performClick();
        // The camera intent carries its output Uri, and the test writes a gray picture at that
        // path as if it were a photo.
        Intent camera = shadowOf(invoice).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        UserCentreTest.picture(new File(((Uri) camera.getParcelableExtra("output")).getPath()), Color.GRAY);
        shadowOf(invoice).receiveResult(camera, Activity.RESULT_OK, null);
        // A camera result starts the crop, which writes to its own EXTRA_OUTPUT file.
        Intent crop = shadowOf(invoice).getNextStartedActivityForResult().intent;
        UserCentreTest.picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.GRAY);
        // The crop result is returned with a non-null, empty Intent.
        shadowOf(invoice).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The option text changes once the upload completes.
        Wait.idleMainLooperUntil(() -> "已成功上传".equals(invoice.optionOne.getText().toString()), 10_000);
        // titleText then holds the server path of the uploaded paper.
        assertTrue(invoice.titleText.startsWith("/upload/invoice/"));
        invoice.findViewById(R.id.submit).performClick();
        // With only one paper uploaded, a company invoice is refused with a toast.
        Wait.idleMainLooperUntil(() -> "请上传完整的资质证明".equals(ShadowToast.getTextOfLatestToast()), 10_000);

        // The personal type needs no papers, so submitting it succeeds and closes the screen.
        invoice.findViewById(R.id.personal_type_button).performClick();
        invoice.findViewById(R.id.submit).performClick();
        Wait.idleMainLooperUntil(() -> invoice.isFinishing(), 10_000);
        assertEquals("发票信息已提交", ShadowToast.getTextOfLatestToast());
        // A second request for the same order, sent straight to the server, is refused with a
        // message.
        JsonObject again = PayTest.act("userAuth", "{\"act\":\"submit_invoice\",\"uid\":\"" + ShopServerRule.prefs().getUid()
                + "\",\"oid\":\"" + oid + "\",\"invoice_cate\":\"0\",\"invoice_info\":\"x\"}");
        assertEquals("该订单已申请过发票", again.get("msg").getAsString());
    }
}
