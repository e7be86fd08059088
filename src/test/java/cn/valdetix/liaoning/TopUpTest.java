/*
 * Drives the balance, top-up and top-up-history screens against the shop server that
 * ShopServerRule resets before each test, with the seed account logged in. Each test opens its
 * screens through open, which records their controllers so closeScreens can tear them down newest
 * first. Payment is never real: PayTask.setPaid decides whether a started Alipay payment succeeds,
 * and the tests check results both on screen and by asking the server directly through fund,
 * fundOf or UserCentreTest.act. toppedUpFor fills the history without screens by ordering a top-up
 * and then posting the payment notice the server would otherwise receive from Alipay.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.valdetix.liaoning.util.KeyProvider;
import com.alipay.sdk.app.PayTask;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The balance and its records, top-ups for oneself and for another number, the top-up records. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    /**
     * Upper bound in milliseconds for each Wait.idleMainLooperUntil; the server replies
     * asynchronously, so every check on loaded data polls the main looper until its condition
     * holds.
     */
    static final long WAIT = 10_000;

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * Controllers of every screen this test opened, in opening order, so they can be destroyed in
     * reverse.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApp() throws IOException {
        // Screen metrics and prefs must be set before logIn, which writes the SID, keys and uid
        // into the same preferences the screens later read.
        ShopServerRule.startApp();
        shop.logIn();
        // Every payment fails unless a test turns this on just before paying, so a test that
        // forgets still sees the unpaid path.
        PayTask.setPaid(false);
    }

    @After
    public void closeScreens() {
        // Resets again after the test so a paid flag cannot leak into the next test in the same
        // sandbox.
        PayTask.setPaid(false);
        // Newest screen first, as a back stack unwinds, so each screen is destroyed while the ones
        // under it still exist.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, resume and makes the screen visible, so its views exist and
        // its first requests are already queued when it is returned.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The balance of the logged-in account, as Mine reads it. */
    static String fund() throws IOException {
        // Reads the balance from the server, not from any screen, so it shows what a top-up really
        // credited.
        return UserCentreTest.userInfo().get("fund").getAsString();
    }

    /** The balance of another account: logged in on a device of its own. */
    static String fundOf(String phone, String password) throws IOException {
        // A second device with its own SN gets its own SID and device key; nothing is written to
        // the prefs, so the logged-in session stays intact.
        JsonObject auth = ShopServerRule.post("https://api.m.shop.example/auth.api.php?act=deviceAuth", null,
                KeyProvider.getKey("YOUR_DEVICE_KEY"), "{\"deviceSN\":\"other-device\",\"deviceMobile\":\"\"}");
        String sid = auth.get("SID").getAsString();
        JsonObject login = ShopServerRule.post("https://api.m.shop.example/user.api.php", sid, auth.get("deviceKEY").getAsString(),
                "{\"act\":\"doLogin\",\"accountName\":\"" + phone + "\",\"accountPassword\":\"" + password + "\"}");
        // The user info request must be signed with the other account's userKEY and carry its uid,
        // both taken from its login reply.
        return ShopServerRule.post(UserCentreTest.USER_API, sid, login.get("userKEY").getAsString(),
                "{\"act\":\"getUserInfo\",\"uid\":\"" + login.get("uid").getAsString() + "\"}")
                .getAsJsonObject("userInfo").get("fund").getAsString();
    }

    /** The main screen, under every top-up screen as in the app (a paid top-up returns to it). */
    MainActivity main() {
        // Opened first so it lies under the deposit screen; the paid top-up tests check that the
        // deposit screen starts MainActivity and flags it to open the Mine tab.
        return open(MainActivity.class);
    }

    @Test
    public void moneyShowsTheBalanceAndItsRecords() throws Exception {
        // With isback false the screen is opened as a normal top-level page; three rows are
        // expected from the seed account's balance records, newest first.
        MoneyActivity money = open(MoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoneyActivity.class)
                .putExtra("isback", false));
        Wait.idleMainLooperUntil(() -> money.items.size() == 3, WAIT);
        assertEquals("100.00元", text(money.hintView));
        ListView list = money.listView.getRefreshableView();
        View newest = money.adapter.getView(0, null, list);
        assertEquals("订单支付", text(newest.findViewById(R.id.commodity_title)));
        assertEquals("-10.0", text(newest.findViewById(R.id.available_points_tv)));
        assertEquals("+100.0", text(money.adapter.getView(2, null, list).findViewById(R.id.available_points_tv)));
        // pulling down reloads the first page in place of the rows, which scroll meanwhile
        money.listView.setRefreshing();
        // Scrolling during the refresh checks that the reload replaces the rows rather than
        // appending to them: three rows before and three after.
        list.scrollListBy(list.getHeight() / 2);
        Wait.idleMainLooperUntil(() -> !money.listView.isRefreshing(), WAIT);
        assertEquals(3, money.items.size());

        // Clears earlier starts so getNextStartedActivity returns only what the subscribe button
        // starts.
        shadowOf(money).clearNextStartedActivities();
        money.findViewById(R.id.tv_subscribe).performClick();
        assertEquals(DepositActivity_2.class.getName(), shadowOf(money).getNextStartedActivity().getComponent().getClassName());
    }

    /** DepositActivity_2 with its charge levels shown. */
    DepositActivity_2 deposit() throws InterruptedException {
        DepositActivity_2 deposit = open(DepositActivity_2.class);
        // The fourth preset stays hidden, so the third becoming visible marks the charge levels as
        // loaded from the server.
        Wait.idleMainLooperUntil(() -> deposit.presetButton3.getVisibility() == View.VISIBLE, WAIT);
        return deposit;
    }

    @Test
    public void aPaidTopUpAtALevelAddsTheAmountAndItsBonus() throws Exception {
        MainActivity main = main();
        DepositActivity_2 deposit = deposit();
        assertEquals("100元\n赠送:10元", text(deposit.presetButton1));
        assertEquals(View.GONE, deposit.presetButton4.getVisibility());
        assertEquals("余额　￥100.00", text(deposit.titleText));

        // The second level is 300 with a bonus of 50, so the button shows 350 credited; starting
        // from the seed balance of 100, the account ends at 100 + 350 = 450.
        deposit.presetButton2.performClick();
        assertEquals("300", deposit.amountEdit.getText().toString());
        assertEquals("立即充值(到账350元)", text(deposit.btnSubmit));
        PayTask.setPaid(true);
        deposit.btnSubmit.performClick();
        // A paid top-up finishes the screen; waiting for that also waits for the server reply that
        // confirms the credit.
        Wait.idleMainLooperUntil(deposit::isFinishing, WAIT);
        assertEquals("支付成功", toast());
        assertEquals(MainActivity.class.getName(), shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("450.00", fund());
        // Set on the main screen so that, once it is back in front, it shows the Mine tab with the
        // new balance.
        assertTrue(main.pendingMineOpen);
    }

    @Test
    public void aTypedAmountGetsTheBonusOfEveryLevelItCovers() throws Exception {
        main();
        DepositActivity_2 deposit = deposit();
        deposit.amountEdit.setText("1250");
        // 2 x 500 (+200), no 300 in the 250 left, 2 x 100 (+20); the last 50 gets nothing
        assertEquals("立即充值(到账1470元)", text(deposit.btnSubmit));
        PayTask.setPaid(true);
        deposit.btnSubmit.performClick();
        Wait.idleMainLooperUntil(deposit::isFinishing, WAIT);
        // The seed balance of 100 plus the 1470 credited gives 1570, so the server applied the
        // same bonus rule the button label shows.
        assertEquals("1570.00", fund());
    }

    @Test
    public void anUnpaidTopUpLeavesTheBalance() throws Exception {
        main();
        DepositActivity_2 deposit = deposit();
        deposit.amountEdit.setText("100");
        // Paid stays false, so the payment fails and the screen stays open for another try.
        deposit.btnSubmit.performClick();
        Wait.idleMainLooperUntil(() -> "支付失败".equals(toast()), WAIT);
        assertFalse(deposit.isFinishing());
        assertEquals("100.00", fund());
    }

    @Test
    public void amountsTheScreenOrTheServerRefuse() throws Exception {
        main();
        DepositActivity_2 deposit = deposit();
        // The empty and zero amounts are refused on the screen itself, so their toasts appear at
        // once without waiting for a reply.
        deposit.btnSubmit.performClick();
        assertEquals("请输入充值金额", toast());
        deposit.amountEdit.setText("0");
        deposit.btnSubmit.performClick();
        assertEquals("充值金额必须大于0", toast());
        // A lone dot parses to no amount, so the label falls back to the plain button text without
        // a credited sum.
        deposit.amountEdit.setText(".");
        assertEquals("立即充值", text(deposit.btnSubmit));
        // The server log grows by exactly one entry for 0.005, showing that this amount passes the
        // screen's checks and that the server refuses it.
        int before = shop.server().log.size();
        deposit.amountEdit.setText("0.005");
        PayTask.setPaid(true);
        deposit.btnSubmit.performClick();
        Wait.idleMainLooperUntil(() -> "充值金额有误".equals(toast()), WAIT);
        assertEquals(before + 1, shop.server().log.size());
        assertEquals("100.00", fund());
    }

    @Test
    public void weChatPayNeedsTheWeChatApp() throws Exception {
        main();
        DepositActivity_2 deposit = deposit();
        // Opens the payment method dialog; choosing WeChat must set useWxPay and close the dialog.
        deposit.findViewById(R.id.deposit_pay_layout).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.pay_option_wechat).performClick();
        assertTrue(deposit.useWxPay);
        assertFalse(methods.isShowing());
        deposit.amountEdit.setText("100");
        // No WeChat app is installed in the test device, so the payment stops with the
        // not-installed toast and the balance stays 100.
        deposit.btnSubmit.performClick();
        Wait.idleMainLooperUntil(() -> "您未安装微信或您的微信版本不支持支付".equals(toast()), WAIT);
        assertEquals("100.00", fund());
    }

    @Test
    public void aTopUpForAnotherNumberCreditsThatAccount() throws Exception {
        main();
        DepositActivity_2 deposit = deposit();
        shadowOf(deposit).clearNextStartedActivities();
        deposit.findViewById(R.id.deposit_other).performClick();
        // The other-number screen is opened with the intent the deposit screen started, so it
        // receives whatever extras that screen passes on.
        DepositActivity_other other = open(DepositActivity_other.class, shadowOf(deposit).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> other.optionView1.getVisibility() == View.VISIBLE, WAIT);

        // An unregistered number is refused by the server, not by the screen, hence the wait for
        // the toast.
        other.phoneEdit.setText("13700000009");
        other.amountEdit.setText(".");
        assertEquals("立即充值", text(other.submitButton));
        other.amountEdit.setText("100");
        other.submitButton.performClick();
        Wait.idleMainLooperUntil(() -> "该手机号尚未注册".equals(toast()), WAIT);

        other.phoneEdit.setText("13600000006");
        // The first level of 100 with a bonus of 10 shows 110; the other account, which holds 20
        // before, ends at 20 + 110 = 130 while the payer's own balance stays 100.
        other.optionView1.performClick();
        assertEquals("立即充值(到账110元)", text(other.submitButton));
        PayTask.setPaid(true);
        other.submitButton.performClick();
        Wait.idleMainLooperUntil(other::isFinishing, WAIT);
        assertEquals("支付成功", toast());
        assertEquals("130.00", fundOf("13600000006", "wangli2025"));
        assertEquals("100.00", fund());
    }

    /** Pays a top-up for another number as the app and Alipay do, without the screens. */
    static void toppedUpFor(String phone, String amount) throws IOException {
        // Pay type 2 orders a top-up for another phone; the server answers with the order string
        // whose notify_url, trade number and total are echoed back below.
        JsonObject order = ShopServerRule.post(UserCentreTest.USER_API + "?act=recharge_alipay", ShopServerRule.prefs().getSid(),
                ShopServerRule.prefs().getUserKey(), "{\"order_pay_type\":\"2\",\"uid\":\"10001\",\"pay_price\":\"" + amount
                        + "\",\"phone\":\"" + phone + "\"}");
        JsonObject o = order.getAsJsonObject("orderStr");
        // Posting TRADE_SUCCESS to the notify URL completes the order as Alipay's notice would;
        // the server must answer with the literal success.
        HttpURLConnection c = (HttpURLConnection) new URL(o.get("notify_url").getAsString()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("out_trade_no=" + o.get("out_trade_no").getAsString() + "&total_fee=" + o.get("total_fee").getAsString()
                    + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("success", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void historyListsTopUpsDeletesASwipedOneAndClearsAll() throws Exception {
        // Three top-ups in order 100, 300, 50; the history lists them newest first, so row 0 is 50
        // and row 1 is 300.
        toppedUpFor("13600000006", "100");
        toppedUpFor("13600000006", "300");
        toppedUpFor("13600000006", "50");
        DepositHistoryActivity history = open(DepositHistoryActivity.class);
        SwipeMenuListView list = (SwipeMenuListView) history.findViewById(R.id.deposit_history_list);
        // The child count is also awaited so tapMenu below can find row 1 among the list's
        // laid-out children.
        Wait.idleMainLooperUntil(() -> history.historyItems.size() == 3 && list.getChildCount() == 3, WAIT);
        assertEquals(50.0, history.historyItems.get(0).getAmount(), 0);
        View row = history.historyAdapter.getView(1, null, list);
        assertEquals("+300.0", text(row.findViewById(R.id.single_charge_price)));
        assertEquals("13600000006", text(row.findViewById(R.id.single_charge_phone)));

        // the swiped row goes, not the first
        UserCentreTest.tapMenu(list, 1, 0);
        // Deleting row 1 leaves 50 then 100, which shows the swiped record, 300, was the one
        // deleted on the server as well.
        Wait.idleMainLooperUntil(() -> history.historyItems.size() == 2, WAIT);
        assertEquals(50.0, history.historyItems.get(0).getAmount(), 0);
        assertEquals(100.0, history.historyItems.get(1).getAmount(), 0);
        assertEquals(2, UserCentreTest.act("{\"act\":\"charge_else_list\",\"uid\":\"10001\"}").getAsJsonArray("data").size());

        history.findViewById(R.id.deposit_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您是否要清空所有充值记录?", text(confirm.findViewById(R.id.dialog_tips)));
        confirm.findViewById(R.id.dialog_confirm_button).performClick();
        Wait.idleMainLooperUntil(() -> history.historyItems.isEmpty(), WAIT);
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        // After clearing, the server's list request reports status 0 rather than an empty data
        // array.
        assertEquals(0, UserCentreTest.act("{\"act\":\"charge_else_list\",\"uid\":\"10001\"}").get("status").getAsInt());
    }
}
