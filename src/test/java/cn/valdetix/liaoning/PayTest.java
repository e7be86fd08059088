/*
 * Pays orders through PostOrderActivity by balance, by the PayTask SDK class and by WeChat, then
 * checks pay_status and the balance on the server. order builds an unpaid order through the same
 * add_cart, cart_list and create_order calls the app makes. open launches the pay screen with that
 * oid, choose drives the pay-method popup, and paidDialogShown is polled until the success dialog
 * appears. PayTask's paid flag is static, so it is reset after every test.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: PostOrderActivity pays an order with the balance, Alipay or WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @After
    public void notPaid() {
        // setPaid is static state of PayTask; resetting it keeps a paid result from carrying into
        // the next test.
        PayTask.setPaid(false);
    }

    static JsonObject act(String endpoint, String json) throws Exception {
        // Posts over https to the named endpoint, signed with the session id and user key; the
        // one-argument overload uses dataAuth.
        return ShopServerRule.post("https://api.shop.example/" + endpoint + ".api.php", ShopServerRule.prefs().getSid(),
                ShopServerRule.prefs().getUserKey(), json);
    }

    static JsonObject act(String json) throws Exception {
        return act("dataAuth", json);
    }

    /** An order of num pieces of an option, delivered to the default address, made as FirmOrderActivity makes it. */
    static String order(String optionId, int num) throws Exception {
        String uid = ShopServerRule.prefs().getUid();
        // Adds num pieces of the option with promotions_id 0, meaning no promotion.
        act("{\"act\":\"add_cart\",\"uid\":\"" + uid + "\",\"goods_attr_id\":\"" + optionId + "\",\"buy_num\":\"" + num
                + "\",\"promotions_id\":\"0\"}");
        // Takes the first goods line of the cart as the one just added, so this relies on that
        // line being listed first.
        JsonObject line = act("{\"act\":\"cart_list\",\"uid\":\"" + uid + "\",\"city\":\"\"}").getAsJsonObject("data")
                .getAsJsonArray("goods_list").get(0).getAsJsonObject();
        String cartIds = line.get("cart_id").getAsString() + ":" + num + ":" + optionId + ":" + line.get("goods_id").getAsString();
        JsonObject made = act("{\"act\":\"create_order\",\"uid\":\"" + uid + "\",\"address_id\":\"1\",\"deliver_type\":\"1\",\"cart_ids\":\""
                + cartIds + "\",\"coupons\":\"\",\"money\":\"\",\"cards\":\"\",\"order_type\":\"1\",\"choose_gift\":\"\"}");
        // On failure the whole reply is printed as the assertion message.
        assertEquals(made.toString(), 1, made.get("status").getAsInt());
        return made.get("oid").getAsString();
    }

    static JsonObject orderInfo(String oid) throws Exception {
        return act("userAuth", "{\"act\":\"order_info\",\"uid\":\"" + ShopServerRule.prefs().getUid() + "\",\"oid\":\"" + oid + "\"}")
                .getAsJsonObject("data");
    }

    static double balance(String unpaidOid) throws Exception {
        // goto_pay_order reports the member's fund only for an order that can still be paid, so
        // the caller must pass an unpaid oid.
        return act("userAuth", "{\"act\":\"goto_pay_order\",\"uid\":\"" + ShopServerRule.prefs().getUid() + "\",\"oid\":\"" + unpaidOid + "\"}")
                .getAsJsonObject("data").getAsJsonObject("member_fund").get("fund").getAsDouble();
    }

    /** PostOrderActivity as the order screens open it, with the order loaded. */
    static PostOrderActivity open(String oid) throws Exception {
        ShopServerRule.startApp();
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        // The pay screen reads the oid from a Bundle under the "data" extra.
        Intent intent = new Intent(NWApplication.getInstance(), PostOrderActivity.class).putExtra("data", bundle);
        PostOrderActivity activity = Robolectric.buildActivity(PostOrderActivity.class, intent).setup().get();
        TextView summary = (TextView) activity.findViewById(R.id.textview_paymoney);
        // The summary text is set once the order has loaded, so an empty text means the screen is
        // not ready yet.
        Wait.idleMainLooperUntil(() -> summary.getText().length() > 0, 10_000);
        return activity;
    }

    /** Picks the pay methods (ids of their rows) in the pay-method popup and confirms. */
    static void choose(PostOrderActivity activity, int... rows) {
        activity.findViewById(R.id.howtopay).performClick();
        // The pay-method popup is the latest PopupWindow the application's shadow has recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (int row : rows) {
            popup.getContentView().findViewById(row).performClick();
        }
        popup.getContentView().findViewById(R.id.check_button).performClick();
    }

    /** NWApplication's payment-success dialog is up. */
    static boolean paidDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : (TextView) d.findViewById(R.id.message);
        // The dialog counts only if it is showing and its message view holds the payment-success
        // text.
        return d.isShowing() && message != null && "支付成功".equals(message.getText().toString());
    }

    @Test
    public void balanceThatCoversTheAmountPaysTheOrder() throws Exception {
        shop.logIn();
        String oid = order("101", 1);   // 29.9 and 10 delivery
        // A second unpaid order exists only so that balance() can still read the fund after oid
        // has been paid.
        String other = order("401", 1);
        PostOrderActivity activity = open(oid);
        assertEquals("共1件商品，实付金额：￥39.9", ((TextView) activity.findViewById(R.id.textview_paymoney)).getText().toString());

        choose(activity, R.id.balance_container);
        assertEquals("余额支付", ((TextView) activity.findViewById(R.id.textview_howtopay)).getText().toString());
        activity.findViewById(R.id.paynow).performClick();
        Wait.idleMainLooperUntil(PayTest::paidDialogShown, 10_000);

        assertEquals(1, orderInfo(oid).get("pay_status").getAsInt());
        // The balance starts at 100, so paying 39.9 leaves 60.1.
        assertEquals(100.0 - 39.9, balance(other), 0.001);
    }

    @Test
    public void balanceShortOfTheAmountIsRefused() throws Exception {
        shop.logIn();
        String oid = order("301", 2);   // 98 and 10 delivery, above the 100 balance
        PostOrderActivity activity = open(oid);

        choose(activity, R.id.balance_container);
        // With the 108 total above the 100 balance, choosing balance at once shows a dialog
        // refusing it.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertNotNull(refusal);
        // Pressing pay anyway leaves the order unpaid and the balance at 100.
        activity.findViewById(R.id.paynow).performClick();

        assertEquals(0, orderInfo(oid).get("pay_status").getAsInt());
        assertEquals(100.0, balance(oid), 0.001);
    }

    @Test
    public void alipayPaysOnlyWhenItsStandInSaysPaid() throws Exception {
        shop.logIn();
        String oid = order("301", 2);
        PostOrderActivity activity = open(oid);
        choose(activity, R.id.alipay_container);

        activity.findViewById(R.id.paynow).performClick();
        // PayTask reports unpaid by default, so the first attempt shows the failure toast and
        // leaves the order unpaid.
        Wait.idleMainLooperUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals(0, orderInfo(oid).get("pay_status").getAsInt());

        // The same screen is used again; with PayTask now reporting paid, the server records the
        // payment and its type.
        PayTask.setPaid(true);
        activity.findViewById(R.id.paynow).performClick();
        Wait.idleMainLooperUntil(PayTest::paidDialogShown, 10_000);
        JsonObject info = orderInfo(oid);
        assertEquals(1, info.get("pay_status").getAsInt());
        assertEquals("支付宝支付", info.get("pay_type").getAsString());
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidWithoutWeChat() throws Exception {
        shop.logIn();
        String oid = order("301", 2);
        PostOrderActivity activity = open(oid);
        choose(activity, R.id.wechat);

        activity.findViewById(R.id.paynow).performClick();
        // WeChat is not installed under Robolectric, so pressing pay shows this toast, starts no
        // activity, and leaves both order and balance unchanged.
        Wait.idleMainLooperUntil(() -> "您未安装微信或您的微信版本不支持支付".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, orderInfo(oid).get("pay_status").getAsInt());
        assertTrue(balance(oid) == 100.0);
    }
}
