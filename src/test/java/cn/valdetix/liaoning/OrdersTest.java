/*
 * Tests the order screens under Robolectric against the server that ShopServerRule runs: the state
 * tabs of MyOrderActivity, each a fragment holding a list; OrderDetailActivity; the order trace
 * page; and the review flow from CommentActivity to OrderCommondActivity. Before each test the app
 * is started and the user logged in. The tests change the server's orders by cancelling,
 * confirming receipt, deleting, buying again and reviewing. They then check the result both in the
 * views and by asking the server directly, through userAct and dataAct with the keys the app uses.
 * listed gives the my_order count for a type, and the tests expect it to move with each change.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import cn.valdetix.liaoning.customview.UrlImageView;
import cn.valdetix.liaoning.fragment.CancelOrderFragment;
import cn.valdetix.liaoning.fragment.FinishedFragment;
import cn.valdetix.liaoning.fragment.FinishedOrderFragment;
import cn.valdetix.liaoning.fragment.UnfinishedOrderFragment;
import cn.valdetix.liaoning.util.AppPrefs;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders, order detail, the order trace page and reviews, against the shop's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Per-test rule: the server the screens talk to, with its session helpers.
     */
    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each starts logged in as user 10001.
        ShopServerRule.startApp();
        shop.logIn();
    }

    /** The list of the order tab on top of MyOrderActivity's container, once it holds rows. */
    static ListView tabList(MyOrderActivity activity, Class<? extends Fragment> tab, int rows) throws Exception {
        // Idling first runs any pending fragment transaction, so a tab just tapped has put its
        // fragment in place.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last entry of getFragments is taken as the tab on show; the class check fails if
        // another tab is there.
        Fragment top = fragments.get(fragments.size() - 1);
        assertEquals(tab, top.getClass());
        ListView list = (ListView) top.getView().findViewById(R.id.listView1);
        // Waits until the tab's list holds exactly rows rows, then returns it.
        Wait.idleMainLooperUntil(() -> list.getAdapter().getCount() == rows, 10_000);
        return list;
    }

    static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Builds a fresh row view with no recycled view, so clicks go to the listeners the adapter
        // sets in getView, and texts read the current data.
        return adapter.getView(position, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** An act of the logged-in user, sent as the app sends it. */
    static JsonObject userAct(String json) throws Exception {
        AppPrefs prefs = ShopServerRule.prefs();
        // User acts are signed with the session id and the user key, on the user endpoint.
        return ShopServerRule.post("http://api.m.shop.example/userAuth.api.php", prefs.getSid(), prefs.getUserKey(), json);
    }

    static JsonObject dataAct(String json) throws Exception {
        AppPrefs prefs = ShopServerRule.prefs();
        // Data acts use the device key instead of the user key.
        return ShopServerRule.post("http://api.m.shop.example/data.api.php", prefs.getSid(), prefs.getDeviceKey(), json);
    }

    /** How many rows the stand-in lists for my_order of this type. */
    static int listed(String type) throws Exception {
        // record_count in filter counts the whole result, not just page 1.
        return userAct("{\"act\":\"my_order\",\"uid\":\"10001\",\"type\":\"" + type + "\",\"page\":\"1\"}")
                .getAsJsonObject("filter").get("record_count").getAsInt();
    }

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void tabsListTheOrdersByStateAndARowOpensItsDetail() throws Exception {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // With no extras the screen opens on the UnfinishedOrderFragment tab, which holds one
        // order.
        ListView unpaid = tabList(activity, UnfinishedOrderFragment.class, 1);
        assertEquals("订单编号：LN202503010001", text(row(unpaid, 0), R.id.textview_number));

        activity.findViewById(R.id.tv_tab_finished).performClick();
        ListView underWay = tabList(activity, FinishedOrderFragment.class, 2);
        View shipped = row(underWay, 0);
        assertEquals("订单编号：LN202503030003", text(shipped, R.id.tv_item_name));
        assertTrue(text(shipped, R.id.content).endsWith("￥102.0"));

        activity.findViewById(R.id.tv_tab_cancel).performClick();
        tabList(activity, CancelOrderFragment.class, 1);
        activity.findViewById(R.id.tv_tab_history).performClick();
        tabList(activity, FinishedFragment.class, 1);
        // After four tab switches exactly one fragment is added, so each tab replaces the last
        // instead of stacking.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f != null && f.isAdded()).count());

        activity.findViewById(R.id.tv_tab_finished).performClick();
        underWay = tabList(activity, FinishedOrderFragment.class, 2);
        row(underWay, 0).findViewById(R.id.root).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row hands its order id to the detail screen as the string extra oid.
        assertEquals("2003", detail.getStringExtra("oid"));

        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        Wait.idleMainLooperUntil(() -> page.goodsItems.size() == 2, 10_000);
        assertEquals("订单编号：LN202503030003", page.receiverText.getText().toString());
        // addressText holds the order total, formatted with two decimals.
        assertEquals("￥102.00", page.addressText.getText().toString());
        assertEquals("已付款", page.orderNoText.getText().toString());
        assertEquals("再次购买", page.payButton.getText().toString());
        // For this order the detail hides cancelButton and labels payButton as buy again.
        assertEquals(View.GONE, page.cancelButton.getVisibility());
    }

    @Test
    public void cancelConfirmReceiptDeleteAndBuyAgain() throws Exception {
        // the app's main screen lies below, as when my orders are opened from Mine
        Robolectric.buildActivity(MainActivity.class).setup();
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_finished).performClick();
        ListView underWay = tabList(activity, FinishedOrderFragment.class, 2);

        // the paid order not shipped yet (2002) is cancelled from its row; it then lists as cancelled
        row(underWay, 1).findViewById(R.id.cancel).performClick();
        // The row is rebuilt on each check, since the adapter data changes under it; the cancel
        // view's text becomes the cancelled label.
        Wait.idleMainLooperUntil(() -> text(row(underWay, 1), R.id.cancel).equals("已取消"), 10_000);
        // Cancelling 2002 brings the type "3" count to 2.
        assertEquals(2, listed("3"));
        activity.findViewById(R.id.tv_tab_cancel).performClick();
        tabList(activity, CancelOrderFragment.class, 2);

        // the shipped order (2003): its trace page confirms the receipt, it then lists as finished
        String trace = get("http://api.m.webshop.example/webView.api.php?act=order_trace&oid=2003&uid=10001&mobile_type=1");
        // Cuts out the first href on the trace page, up to the link text for confirming receipt;
        // the 6 skips the six characters of href=" itself.
        String confirm = trace.substring(trace.indexOf("href=\"") + 6, trace.indexOf("\">确认收货"));
        // The page's "&amp;" entities are turned back into "&" before the address is fetched.
        assertTrue(get("http://api.m.webshop.example" + confirm.replace("&amp;", "&")).contains("已确认收货"));
        activity.findViewById(R.id.tv_tab_history).performClick();
        // Once receipt is confirmed, 2003 joins the history tab, which then holds two orders.
        ListView finished = tabList(activity, FinishedFragment.class, 2);

        // buy again puts the finished order's two lines into the cart; delete takes the order away
        row(finished, 1).findViewById(R.id.finished_order_item_action).performClick();
        // Buying again adds the order's two lines, and cart_goods_num reaches 2.
        Wait.idleMainLooperUntil(() -> cartCount() == 2, 10_000);
        row(finished, 1).findViewById(R.id.finished_order_item_cancel).performClick();
        Wait.idleMainLooperUntil(() -> finished.getAdapter().getCount() == 1, 10_000);
        // Deleting removes the order, leaving one in the type "5" count.
        assertEquals(1, listed("5"));
    }

    static int cartCount() {
        // goods_info for 101 is read only for its cart_goods_num.
        try {
            return dataAct("{\"act\":\"goods_info\",\"goods_attr_id\":\"101\",\"type\":\"0\",\"uid\":\"10001\"}")
                    .get("cart_goods_num").getAsInt();
        } catch (Exception e) {
            // Rethrown unchecked, so it can be called from a wait condition with no throws clause,
            // and a failed request still fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theTracePageOpensWithTheOrderAndTheUser() throws Exception {
        Intent intent = new Intent().putExtra("oid", "2003");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Wait.idleMainLooperUntil(() -> detail.goodsItems.size() == 2, 10_000);
        // This tap starts the trace screen with the order and the logged-in user.
        detail.findViewById(R.id.txt_contact_service).performClick();
        Intent traceIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommodityWebActivity4.class.getName(), traceIntent.getComponent().getClassName());

        CommodityWebActivity4 trace = Robolectric.buildActivity(CommodityWebActivity4.class, traceIntent).setup().get();
        String url = shadowOf((WebView) trace.webView).getLastLoadedUrl();
        // Expects https, the order id, the user id from login and mobile_type=1.
        assertEquals("https://api.m.webshop.example/webView.api.php?act=order_trace&oid=2003&uid=10001&mobile_type=1", url);
        assertTrue(get(url).contains("订单编号：LN202503030003"));
    }

    @Test
    public void aFailedListOfGoodsToReviewClosesItsProgressDialog() throws Exception {
        ShopServerRule.networkFails();
        Robolectric.buildActivity(CommentActivity.class).setup();
        // The progress dialog shown on open must be the latest dialog, and it must close once the
        // request fails.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        Wait.idleMainLooperUntil(() -> !progress.isShowing(), 10_000);
    }

    @Test
    public void aReviewWithStarsTextAndPictureReachesTheGoodsComments() throws Exception {
        CommentActivity list = Robolectric.buildActivity(CommentActivity.class).setup().get();
        Wait.idleMainLooperUntil(() -> list.commentList.size() == 2, 10_000);
        // Two goods are waiting for review; the title reports that count.
        assertEquals("共有2个商品等待评价", list.titleView.getText().toString());
        View first = list.adapter.getView(0, null, null);
        ((CommentViewHolder) first.getTag()).commentView.performClick();
        // The review form is started for a result, carrying the item id 3005.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(OrderCommondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3005", intent.getStringExtra("item_id"));

        OrderCommondActivity form = Robolectric.buildActivity(OrderCommondActivity.class, intent).setup().get();
        // an empty review is refused before anything is sent
        form.findViewById(R.id.txt_submit).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // The type "4" count stays at 2, so nothing was sent.
        assertEquals(2, listed("4"));

        // the empty picture slot's popup: 从相册选择, the picked picture cropped and uploaded
        ((View) form.picItems.get(0)).performClick();
        assertTrue(form.pickerPopup.isShowing());
        form.pickerPopup.getContentView().findViewById(R.id.btn_choose).performClick();
        IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery answers with a content Uri, and the form then starts a crop for a result.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // Writes a green picture at the crop's EXTRA_OUTPUT path before returning RESULT_OK, so
        // the upload has a file to send.
        UserCentreTest.picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.GREEN);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The uploaded picture fills slot 0 and a new empty slot is added, making two.
        Wait.idleMainLooperUntil(() -> form.picItems.size() == 2, 10_000);
        String uploaded = ((UrlImageView) form.picItems.get(0)).getUrl();
        form.ratingStars.setNumber(4);
        form.commentInput.setText("脆甜，个头大");
        form.findViewById(R.id.txt_submit).performClick();
        Wait.idleMainLooperUntil(form::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form finishes with RESULT_OK, and the count of goods to review drops from 2 to 1.
        assertEquals(1, listed("4"));
        // back on the list, the goods still to review are listed again from the first page
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        // Handing the result back makes the list reload and show the one goods left.
        Wait.idleMainLooperUntil(() -> list.commentList.size() == 1, 10_000);

        Intent goods = new Intent().putExtra("goods_id", 1);
        CommodityEvaluationActivity2 reviews = Robolectric.buildActivity(CommodityEvaluationActivity2.class, goods).setup().get();
        // Goods 1 now has four reviews: the three it had, plus this one at index 3 with its score,
        // text and the uploaded picture's address.
        Wait.idleMainLooperUntil(() -> reviews.items.size() == 4, 10_000);
        JsonObject mine = dataAct("{\"act\":\"goods_comment\",\"product_id\":\"1\",\"page\":\"1\"}")
                .getAsJsonObject("data").getAsJsonArray("list").get(3).getAsJsonObject();
        assertEquals(4, mine.get("score").getAsInt());
        assertEquals("脆甜，个头大", mine.get("comment").getAsString());
        assertEquals(uploaded, mine.getAsJsonArray("pic").get(0).getAsString());
    }
}
