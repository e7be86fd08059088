/*
 * Drives the user centre screens against the shop server that ShopServerRule resets before each
 * test: the Mine tab and its entries, personal info and avatar, favourites, coupons, red packets,
 * gift cards and points. Each test starts with only the device handshake done; tests that need an
 * account call shop.logIn first, and the logged-out test relies on that order. Screens are opened
 * through open and destroyed newest first afterwards, and server state is checked directly through
 * act and userInfo using the SID and userKEY stored in the app's prefs. Static helpers such as
 * text, tapMenu and act are also used by TopUpTest.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.valdetix.liaoning.fragment.MineFragment;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user centre: the Mine tab, personal info, favourites, coupons, red packets, gift cards, points. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    static final long WAIT = 10_000;
    /**
     * The endpoint for user acts such as getUserInfo; act and TopUpTest both post to it.
     */
    static final String USER_API = "https://api.app.example/userAuth.api.php";

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** Every screen a test opens, closed after it as the system would (the fragments are singletons). */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApp() throws IOException {
        // Only the handshake here, not a login, so each test chooses whether it runs logged in or
        // logged out.
        ShopServerRule.startApp();
        shop.handshake();
    }

    @After
    public void closeScreens() {
        // Newest screen first, as a back stack unwinds, so each screen is destroyed while the ones
        // under it still exist.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Posts an act as the logged-in app does. */
    static JsonObject act(String json) throws IOException {
        // Reads SID and userKEY from prefs on every call, so it works only after logIn has stored
        // them.
        return ShopServerRule.post(USER_API, ShopServerRule.prefs().getSid(), ShopServerRule.prefs().getUserKey(), json);
    }

    static JsonObject userInfo() throws IOException {
        // uid 10001 is the seed account's id, the one logIn logs into.
        return act("{\"act\":\"getUserInfo\",\"uid\":\"10001\"}").getAsJsonObject("userInfo");
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static Class<?> next(Activity from) {
        // Returns the next started activity and consumes it, so each call in a test checks the
        // start caused by the click just before it.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // An intent naming a class the test cannot load fails the test instead of returning
            // null.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The Mine tab of a fresh MainActivity, loaded. */
    MineFragment mineTab(MainActivity main) throws InterruptedException {
        // The fifth bottom button selects the Mine tab; the fragment is created lazily, so the
        // wait checks in turn that the instance exists, that its view is built and that the
        // nickname has arrived from the server.
        main.findViewById(R.id.btn_bottom5).performClick();
        Wait.idleMainLooperUntil(() -> MineFragment.instance != null && MineFragment.instance.getView() != null
                && text(MineFragment.instance.getView().findViewById(R.id.mine_nick_name_textView)).length() > 0, WAIT);
        return MineFragment.instance;
    }

    /** The service grid's entry with this label. */
    static View entry(View mine, String label) {
        // The grid holds rows of cells; each cell's label is read and the matching cell's
        // clickable layout is returned, not its text view.
        ViewGroup grid = (ViewGroup) mine.findViewById(R.id.mine_service_list_layout);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View item = row.getChildAt(c);
                if (label.equals(text(item.findViewById(R.id.sli_textView)))) {
                    return item.findViewById(R.id.sli_layout);
                }
            }
        }
        // Throws when no label matches, so a missing entry fails the test instead of causing a
        // null click later.
        throw new AssertionError("no entry " + label);
    }

    @Test
    public void mineTabShowsTheAccountAndOpensItsEntries() throws Exception {
        shop.logIn();
        MainActivity main = open(MainActivity.class);
        View mine = mineTab(main).getView();

        // The seed account: 200 points, a balance of 100.00, one red packet and two coupons, each
        // label followed by a newline and its count.
        assertEquals("小辽", text(mine.findViewById(R.id.mine_nick_name_textView)));
        assertEquals("积分/查看\n200", text(mine.findViewById(R.id.mine_points_textView)));
        assertEquals("余额/充值\n100.00", text(mine.findViewById(R.id.mine_balance_textView)));
        assertEquals("红包/查看\n1", text(mine.findViewById(R.id.mine_red_packet_textView)));
        assertEquals("优惠券/查看\n2", text(mine.findViewById(R.id.mine_coupon_textView)));
        View orders = entry(mine, "我的订单");
        // The badge must be both set to 1 and visible; a set but hidden badge would not show on
        // the screen.
        assertEquals("1", text(orders.findViewById(R.id.sli_badge_tView)));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.sli_badge_tView).getVisibility());
        assertEquals("2", text(entry(mine, "待评价").findViewById(R.id.sli_badge_tView)));
        assertEquals("2", text(entry(mine, "站内信").findViewById(R.id.sli_badge_tView)));

        // Clears earlier starts so each next call below sees only the activity started by the
        // click before it.
        shadowOf(main).clearNextStartedActivities();
        mine.findViewById(R.id.mine_points_textView).performClick();
        assertEquals(MyPointActivity.class, next(main));
        mine.findViewById(R.id.mine_balance_textView).performClick();
        assertEquals(MoneyActivity.class, next(main));
        mine.findViewById(R.id.mine_red_packet_textView).performClick();
        assertEquals(BriberyMoneyActivity.class, next(main));
        mine.findViewById(R.id.mine_coupon_textView).performClick();
        assertEquals(MyCouponActivity.class, next(main));
        entry(mine, "我的关注").performClick();
        assertEquals(MyInterestActivity.class, next(main));
        entry(mine, "我的礼品卡").performClick();
        assertEquals(GiftCardActivity.class, next(main));
        mine.findViewById(R.id.mine_nick_name_textView).performClick();
        assertEquals(PersonalInfoActivity.class, next(main));
    }

    @Test
    public void loggedOutTheMineTabOpensTheLogin() {
        MainActivity main = open(MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_bottom5).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class, classOf(login.intent));
        // Logged out, the Mine tab starts the login for a result with request code 8 instead of
        // showing the tab.
        assertEquals(8, login.requestCode);
    }

    @Test
    public void personalInfoSavesTheProfileAndMineShowsTheNewName() throws Exception {
        shop.logIn();
        MainActivity main = open(MainActivity.class);
        View mine = mineTab(main).getView();
        shadowOf(main).clearNextStartedActivities();
        mine.findViewById(R.id.mine_nick_name_textView).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, edit);
        // The form is filled from the server's profile of the seed account.
        assertEquals("小辽", ((EditText) info.findViewById(R.id.value_1)).getText().toString());
        assertEquals("男", text(info.findViewById(R.id.value_2)));
        assertEquals("1990-05-20", text(info.findViewById(R.id.value_3)));

        ((EditText) info.findViewById(R.id.value_1)).setText("辽辽");
        info.findViewById(R.id.type_4layout).performClick();
        info.sexPopup.getContentView().findViewById(R.id.sex_female_layout).performClick();
        info.findViewById(R.id.value_3layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 5 is June and the field shows 1992-06-15.
        picker.updateDate(1992, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is set from a posted callback, so the looper must run before the field is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1992-06-15", text(info.findViewById(R.id.value_3)));
        info.findViewById(R.id.save).performClick();
        Wait.idleMainLooperUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        JsonObject user = userInfo();
        assertEquals("辽辽", user.get("nick_name").getAsString());
        // Choosing female is stored as sex 2 on the server.
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("1992-06-15", user.get("birthday").getAsString());

        // back from the editor (RESULT_CANCELED): Mine reloads
        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        Wait.idleMainLooperUntil(() -> "辽辽".equals(text(mine.findViewById(R.id.mine_nick_name_textView))), WAIT);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarPickedFromTheGalleryIsUploadedAndShown() throws Exception {
        shop.logIn();
        MainActivity main = open(MainActivity.class);
        View mine = mineTab(main).getView();
        shadowOf(main).clearNextStartedActivities();
        mine.findViewById(R.id.mine_head_image).performClick();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, shadowOf(main).getNextStartedActivity());
        // the screen has settled: its (empty) avatar path was asked for and answered
        Wait.idleMainLooperUntil(() -> shop.server().log.stream().anyMatch(l -> l.contains("GET data.m.healthapp.example")), WAIT);
        long settled = System.nanoTime() + 500_000_000L;
        Wait.idleMainLooperUntil(() -> System.nanoTime() > settled, WAIT);

        info.findViewById(R.id.type_2layout).performClick();
        info.photoPopup.getContentView().findViewById(R.id.avatar_localphtbtn).performClick();
        Intent gallery = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A red picture stands for the gallery's choice and a blue one for the crop output, so the
        // final check can tell which file the screen showed.
        File picked = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), Color.RED);
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop is asked to work on the very file the gallery returned.
        assertEquals(Uri.fromFile(picked), crop.getData());
        // the crop app writes its picture where it is asked to
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(output.getPath()), Color.BLUE);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());

        Wait.idleMainLooperUntil(() -> shows(info.avatarView.getDrawable(), Color.BLUE), WAIT);
        // The server stores the upload under a path that starts with the account's uid.
        assertTrue(userInfo().get("headimage").getAsString().startsWith("/images/head/10001-"));
    }

    static File picture(File file, int colour) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the pixels exactly, so the colour read back equals the colour drawn.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static boolean shows(Drawable d, int colour) {
        // Only the top-left pixel is compared; the picture is filled with one colour, so that
        // pixel stands for all of it.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == colour;
    }

    @Test
    public void favouritesAreListedAndOneIsCancelled() throws Exception {
        shop.logIn();
        // Two favourites are added straight on the server before the screen opens, so the list
        // must load both.
        for (String fav : new String[] {"101:0:0", "201:0:0"}) {
            JsonObject added = ShopServerRule.post("http://api.shop.example/dataAuth.api.php", ShopServerRule.prefs().getSid(),
                    ShopServerRule.prefs().getUserKey(), "{\"act\":\"add_fav\",\"fav_goods\":\"" + fav + "\",\"uid\":\"10001\"}");
            assertEquals(1, added.get("status").getAsInt());
        }
        // Log size before the screen opens; the picture check below skips earlier entries so only
        // requests made by this screen count.
        int served = shop.server().log.size();
        MyInterestActivity interest = open(MyInterestActivity.class);
        SwipeMenuListView list = (SwipeMenuListView) interest.findViewById(R.id.lv_related_recipe);
        Wait.idleMainLooperUntil(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2, WAIT);
        // a row shows its goods' picture and spec
        assertEquals("2.5kg装", OrdersTest.text(list.getChildAt(0), R.id.subtitle));
        // Scans a copy of the log, since requests still under way can add entries while the check
        // runs.
        Wait.idleMainLooperUntil(() -> new ArrayList<>(shop.server().log).stream().skip(served)
                .anyMatch(l -> l.contains("GET data.m.shop.example/images/goods/apple.jpg -> 200")), WAIT);
        // The description of row 0 is compared below with the server's remaining fav_id, so it
        // holds the favourite's id.
        String kept = interest.items.get(0).getDescription();

        // Deleting row 1 must leave row 0 untouched, both on screen and in the server's favourite
        // list.
        tapMenu(list, 1, 0);
        Wait.idleMainLooperUntil(() -> list.getAdapter().getCount() == 1, WAIT);
        assertEquals(kept, interest.items.get(0).getDescription());
        JsonObject favs = ShopServerRule.post("http://api.shop.example/dataAuth.api.php", ShopServerRule.prefs().getSid(),
                ShopServerRule.prefs().getUserKey(), "{\"act\":\"fav_list\",\"uid\":\"10001\"}");
        assertEquals(1, favs.getAsJsonArray("data").size());
        assertEquals(kept, favs.getAsJsonArray("data").get(0).getAsJsonObject().get("fav_id").getAsString());
    }

    /** Opens the swipe menu of a row and taps one of its buttons, as a swipe and a tap do. */
    static void tapMenu(SwipeMenuListView list, int position, int button) {
        list.smoothOpenMenu(position);
        // getChildAt counts only laid-out rows, so the position is made relative to the first
        // visible one; the swipe menu is the row's last child and button picks one of its buttons
        // from the left.
        ViewGroup row = (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
        ViewGroup menu = (ViewGroup) row.getChildAt(row.getChildCount() - 1);
        menu.getChildAt(button).performClick();
    }

    static int rows(Activity screen, String fragmentTag) {
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // Returns -1 while the fragment is not yet added or its view not yet built, so a wait on a
        // count keeps polling instead of throwing.
        if (f == null || f.getView() == null) {
            return -1;
        }
        return ((ListView) f.getView().findViewById(R.id.my_coupon_fragment_list_view)).getAdapter().getCount();
    }

    @Test
    public void couponTabsListUsableAndOldCouponsAndAKeyAddsOne() throws Exception {
        shop.logIn();
        MyCouponActivity coupons = open(MyCouponActivity.class);
        // The seed account has two usable coupons and one old one; the old tab is loaded only
        // after its title is clicked.
        Wait.idleMainLooperUntil(() -> rows(coupons, "MyCouponFragment") == 2, WAIT);
        coupons.findViewById(R.id.item_title).performClick();
        Wait.idleMainLooperUntil(() -> rows(coupons, "OldCouponFragment") == 1, WAIT);

        coupons.findViewById(R.id.include_text_action).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.et_input)).setText("NOT-A-KEY");
        exchange.findViewById(R.id.tv_subscribe).performClick();
        // A wrong key leaves the list unchanged and shows the refusal toast from the server.
        Wait.idleMainLooperUntil(() -> "优惠券秘钥有误或已被领取".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        coupons.findViewById(R.id.include_text_action).performClick();
        exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.et_input)).setText("LNYX8888");
        exchange.findViewById(R.id.tv_subscribe).performClick();
        // A valid key adds a third usable coupon, and the server's coupon count follows.
        Wait.idleMainLooperUntil(() -> rows(coupons, "MyCouponFragment") == 3, WAIT);
        assertEquals("3", userInfo().get("coupon_num").getAsString());
    }

    @Test
    public void redPacketTabsListUsableAndOldOnes() throws Exception {
        shop.logIn();
        BriberyMoneyActivity packets = open(BriberyMoneyActivity.class);
        Wait.idleMainLooperUntil(() -> rows(packets, "MyBriberyMoneyFragment") == 1, WAIT);
        packets.findViewById(R.id.text_tab2).performClick();
        Wait.idleMainLooperUntil(() -> rows(packets, "OldBriberyMoneyFragment") == 1, WAIT);
        // Row 0 of the old tab is drawn with a fresh adapter view so its title and state label can
        // be read.
        ListView old = (ListView) packets.getSupportFragmentManager().findFragmentByTag("OldBriberyMoneyFragment")
                .getView().findViewById(R.id.my_coupon_fragment_list_view);
        View row = old.getAdapter().getView(0, null, old);
        assertEquals("下单红包", text(row.findViewById(R.id.title)));
        assertEquals("已使用", text(row.findViewById(R.id.expirydate)));
    }

    @Test
    public void giftCardTabsAndBindingACardByItsNumber() throws Exception {
        shop.logIn();
        GiftCardActivity cards = open(GiftCardActivity.class);
        Wait.idleMainLooperUntil(() -> rows(cards, "MyGiftCardFragment") == 1, WAIT);
        cards.findViewById(R.id.card_local).performClick();
        Wait.idleMainLooperUntil(() -> rows(cards, "OldGiftCardFragment") == 1, WAIT);

        cards.findViewById(R.id.rule_header5).performClick();
        Dialog wrong = ShadowDialog.getLatestDialog();
        ((EditText) wrong.findViewById(R.id.dialog_giftcard_exchange_edit)).setText("G0000000");
        wrong.findViewById(R.id.dialog_giftcard_exchange_button).performClick();
        Wait.idleMainLooperUntil(() -> "礼品卡卡号有误或已被兑换".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        cards.findViewById(R.id.rule_header5).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.dialog_giftcard_exchange_edit)).setText("G2025100");
        exchange.findViewById(R.id.dialog_giftcard_exchange_button).performClick();
        // Success opens a second dialog; waiting for one that differs from the exchange dialog and
        // has the amount view tells it apart from the exchange dialog still on top.
        Wait.idleMainLooperUntil(() -> ShadowDialog.getLatestDialog() != exchange
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_giftcard_amount) != null, WAIT);
        Dialog got = ShadowDialog.getLatestDialog();
        assertTrue(got.isShowing());
        assertEquals("凭借此卡，可抵用50.0元", text(got.findViewById(R.id.dialog_giftcard_amount)));
        assertEquals("2030-12-31过期", text(got.findViewById(R.id.dialog_giftcard_expired)));
        // The bound card appears in the usable list as well, making two.
        Wait.idleMainLooperUntil(() -> rows(cards, "MyGiftCardFragment") == 2, WAIT);
    }

    @Test
    public void aFailedCouponOrGiftCardExchangeClosesItsProgressDialog() throws Exception {
        shop.logIn();
        MyCouponActivity coupons = open(MyCouponActivity.class);
        Wait.idleMainLooperUntil(() -> rows(coupons, "MyCouponFragment") == 2, WAIT);
        GiftCardActivity cards = open(GiftCardActivity.class);
        Wait.idleMainLooperUntil(() -> rows(cards, "MyGiftCardFragment") == 1, WAIT);
        // Both screens have loaded before the network goes, so only the exchange requests fail.
        ShopServerRule.networkFails();

        coupons.findViewById(R.id.include_text_action).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.et_input)).setText("LNYX8888");
        exchange.findViewById(R.id.tv_subscribe).performClick();
        // The progress dialog shown right after the click must close once the request fails,
        // otherwise it would stay over the screen.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        Wait.idleMainLooperUntil(() -> !progress.isShowing(), WAIT);

        cards.findViewById(R.id.rule_header5).performClick();
        exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.dialog_giftcard_exchange_edit)).setText("G2025100");
        exchange.findViewById(R.id.dialog_giftcard_exchange_button).performClick();
        Dialog cardProgress = ShadowDialog.getLatestDialog();
        assertTrue(cardProgress instanceof ProgressDialog);
        Wait.idleMainLooperUntil(() -> !cardProgress.isShowing(), WAIT);
    }

    @Test
    public void myPointShowsThePointsAndTheirHistory() throws Exception {
        shop.logIn();
        MyPointActivity points = open(MyPointActivity.class);
        ListView list = (ListView) points.findViewById(R.id.points_list);
        // The adapter is set only when the data arrives, so the wait checks it for null first.
        Wait.idleMainLooperUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, WAIT);
        assertEquals("200分", text(points.findViewById(R.id.points)));
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("积分抵扣", text(newest.findViewById(R.id.commodity_title)));
        // Point changes show signed whole numbers, unlike the balance records, which show one
        // decimal.
        assertEquals("-10", text(newest.findViewById(R.id.available_points_tv)));
        assertEquals("+150", text(list.getAdapter().getView(2, null, list).findViewById(R.id.available_points_tv)));
    }

    @Test
    public void theDailySignInAddsToThePointsAndTheirHistory() throws Exception {
        shop.logIn();
        JsonObject signIn = ShopServerRule.post("http://api.m.shop.example/dataAuth.api.php", ShopServerRule.prefs().getSid(),
                ShopServerRule.prefs().getUserKey(), "{\"act\":\"sign_in\",\"uid\":\"10001\"}");
        // The reply carries the new point total, so its difference from the seed's 200 is what the
        // sign-in added.
        int points = signIn.get("data").getAsInt();
        assertTrue(points > 200);
        MyPointActivity screen = open(MyPointActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.points_list);
        Wait.idleMainLooperUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, WAIT);
        assertEquals(points + "分", text(screen.findViewById(R.id.points)));
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("每日签到", text(newest.findViewById(R.id.commodity_title)));
        // The sign-in is the newest history row, and its amount is the new total less the 200 held
        // before.
        assertEquals("+" + (points - 200), text(newest.findViewById(R.id.available_points_tv)));
    }
}
