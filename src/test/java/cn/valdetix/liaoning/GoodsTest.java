/*
 * Drives the goods screens (category list, goods detail, promotion detail, reviews and the web
 * pages) under Robolectric against the server that ShopServerRule runs. Each test first sets up a
 * session with handshake() or logIn(), starts MainActivity, and opens one screen with the extras
 * it reads. It then idles the main looper until the network result shows in the views. Most tests
 * also check the server's side by posting the same act the app posts, through goodsInfo or
 * promotionInfo. The web test calls each page's JavaScript bridge and reads the activity it
 * starts, to check where each call leads.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import cn.valdetix.liaoning.customview.CustomSpinnerView;
import cn.valdetix.liaoning.customview.StarsView;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.AppPrefs;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods screens against the stand-in: lists, details, reviews and web pages. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Per-test rule: tests call handshake() or logIn() on it before opening screens, and read
     * server().log for the requests it received.
     */
    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** As the app starts: the screen measured, then MainActivity, which the goods screens lie above. */
    private static MainActivity startApp() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // initScreen gets the activity from get() before setup() takes it through create, start
        // and resume, so it runs ahead of MainActivity's onCreate.
        NWApplication.getInstance().initScreen(main.get());
        return main.setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes the passed intent itself, so the component it carries is this screen;
        // setup() returns the activity already resumed.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The bundle goes under the caller's key: BuyerActivity is given "goods" and
     * CommodityDetailsActivity "commodity". type 0 opens ordinary goods and 8 the promotion goods
     * here; promotions_id is always "0" and showbtn always true.
     */
    private static Intent goods(String key, String attrId, int type) {
        Bundle b = new Bundle();
        b.putString("goods_attr_id", attrId);
        b.putString("promotions_id", "0");
        b.putInt("type", type);
        b.putBoolean("showbtn", true);
        return new Intent().putExtra(key, b);
    }

    private static String name(CommodityListActivity2 list, int i) {
        // items holds plain Objects, so each is cast to Product; i must be below items.size().
        return ((Product) list.items.get(i)).getName();
    }

    /** Taps a spinner, then the row at this position in its popup. */
    private static void choose(CustomSpinnerView spinner, int position) {
        spinner.findViewById(R.id.container).performClick();
        // The popup exists only after the container is tapped, so this read must follow the click.
        ListView rows = (ListView) spinner.getPopupWindow().getContentView().findViewById(R.id.listView);
        // The row is built through the adapter with no recycled view instead of being found in the
        // laid-out list, so the click reaches whatever listener getView sets on the row.
        rows.getAdapter().getView(position, null, rows).performClick();
    }

    /** What the stand-in answers goods_info for this user: its cart count and favourite. */
    private static JsonObject goodsInfo(String attrId) throws Exception {
        AppPrefs prefs = ShopServerRule.prefs();
        // Signed with the session id and device key, for city 107 and type 0; tests read the
        // reply's top-level cart_goods_num and data.detail.
        return ShopServerRule.post("http://api.m.shop.example/data.api.php", prefs.getSid(), prefs.getDeviceKey(),
                "{\"act\":\"goods_info\",\"goods_attr_id\":\"" + attrId + "\",\"type\":\"0\",\"city\":\"107\",\"uid\":\""
                        + prefs.getUid() + "\"}");
    }

    private static JsonObject promotionInfo(String attrId, int type) throws Exception {
        AppPrefs prefs = ShopServerRule.prefs();
        // The promotion counterpart of goodsInfo; its fav_id is the favourite's id, and the string
        // "false" once the favourite is removed.
        return ShopServerRule.post("http://api.m.shop.example/data.api.php", prefs.getSid(), prefs.getDeviceKey(),
                "{\"act\":\"pro_goods_info\",\"type\":\"" + type + "\",\"goods_attr_id\":\"" + attrId
                        + "\",\"city\":\"107\",\"uid\":\"" + prefs.getUid() + "\"}");
    }

    private static String get(String url) throws Exception {
        // A bare GET with no session headers; getInputStream throws on an error status, so a
        // failing page fails the test instead of returning an error body.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page's script calling the screen's JS bridge, myObj.funFromAndroid(call). */
    private static void callBridge(Activity screen, String call) throws Exception {
        // Finds the object the screen registered under "myObj" and calls funFromAndroid by
        // reflection, as the page's script would.
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.commodity_web)).getJavascriptInterface("myObj");
        bridge.getClass().getMethod("funFromAndroid", String.class).invoke(bridge, call);
        // Idling runs whatever the bridge posted to the main thread, so the started activity can
        // be read right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity screen, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue, so successive calls check
        // successive starts; with nothing started, the null makes the next line fail.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listShowsTheCategorySortedAndLoadsTheNextPageAtTheEnd() throws Exception {
        shop.handshake();
        startApp();
        CommodityListActivity2 list = open(CommodityListActivity2.class, new Intent().putExtra("parent_cate_id", 3));
        // The list is counted only after list.loading turns true.
        Wait.idleMainLooperUntil(() -> list.loading, 10_000);
        // The first page holds 10 goods.
        assertEquals(10, list.gridAdapter.getCount());
        assertEquals("盘锦蟹田大米", name(list, 0));

        choose(list.sortSpinner, 3);   // 价格
        // Waiting for a new first name as well as initialLoad is what shows the sorted reload has
        // replaced the old rows.
        Wait.idleMainLooperUntil(() -> !list.initialLoad && "新米尝鲜装".equals(name(list, 0)), 10_000);
        // Each neighbouring pair must be non-decreasing, so equal prices pass.
        for (int i = 1; i < list.items.size(); i++) {
            assertTrue(((Product) list.items.get(i - 1)).getPrice() <= ((Product) list.items.get(i)).getPrice());
        }

        // Scrolling to the full height of the content child reaches the end, which asks for the
        // next page; the one extra row makes 10 + 1 = 11.
        list.scrollView.scrollTo(0, list.scrollView.getChildAt(0).getMeasuredHeight());
        Wait.idleMainLooperUntil(() -> list.items.size() == 11, 10_000);
        assertEquals("富硒大米", name(list, 10));
    }

    @Test
    public void listFilterNarrowsTheListAndAddingToTheCartAsksForLogin() throws Exception {
        shop.handshake();
        startApp();
        CommodityListActivity2 list = open(CommodityListActivity2.class, new Intent().putExtra("parent_cate_id", 1));
        Wait.idleMainLooperUntil(() -> list.loading, 10_000);
        // Category 1 holds two goods before any filter.
        assertEquals(2, list.items.size());

        choose(list.filterSpinner, 2);   // 全部, 苹果梨, 浆果
        Wait.idleMainLooperUntil(() -> !list.initialLoad && list.items.size() == 1, 10_000);
        assertEquals("丹东草莓", name(list, 0));

        GridView grid = (GridView) list.findViewById(R.id.goods_list_grid_list);
        // Only a handshake, no login: the cart tap leads to the login screen.
        list.gridAdapter.getView(0, null, grid).findViewById(R.id.framelayout_product_cart).performClick();
        next(list, LoginActivity.class);
    }

    @Test
    public void listAddsToTheCartAndOpensPromotionGoodsUnderTheirType() throws Exception {
        shop.logIn();
        startApp();
        CommodityListActivity2 list = open(CommodityListActivity2.class, new Intent().putExtra("parent_cate_id", 1));
        Wait.idleMainLooperUntil(() -> list.loading, 10_000);
        GridView grid = (GridView) list.findViewById(R.id.goods_list_grid_list);

        list.gridAdapter.getView(0, null, grid).findViewById(R.id.framelayout_product_cart).performClick();
        // Logged in, the same tap adds row 0 and the cart badge reads "1"; the server then reports
        // one goods for 101.
        Wait.idleMainLooperUntil(() -> "1".equals(list.cartCountText.getText().toString()), 10_000);
        assertEquals(1, goodsInfo("101").get("cart_goods_num").getAsInt());

        // the strawberries are on a type-8 promotion: the row opens the detail with that type
        list.gridAdapter.getView(1, null, grid).findViewById(R.id.linear_product_item).performClick();
        assertEquals(8, next(list, BuyerActivity.class).getBundleExtra("goods").getInt("type"));
    }

    @Test
    public void detailShowsTheGoodsAndAddsTheChosenOptionAndQuantity() throws Exception {
        shop.logIn();
        MainActivity main = startApp();
        BuyerActivity buyer = open(BuyerActivity.class, goods("goods", "101", 0));
        // statPageName being set is taken as the sign the detail has loaded.
        Wait.idleMainLooperUntil(() -> buyer.statPageName != null, 10_000);
        assertEquals("辽宁寒富苹果", buyer.salesView.getText().toString());
        assertEquals("脆甜多汁，果园直发", buyer.stockView.getText().toString());
        assertEquals("￥29.9", buyer.priceView.getText().toString());
        // The banner pager holds two pictures.
        assertEquals(2, buyer.bannerPager.getAdapter().getCount());

        buyer.quantityView.getPlus().performClick();
        // Two taps on plus take the quantity from 1 to 3, which the cart line shows as num 3
        // below.
        buyer.quantityView.getPlus().performClick();
        buyer.findViewById(R.id.buyer_buy).performClick();
        GridView options = (GridView) buyer.specPopup.getContentView().findViewById(R.id.popup_spec);
        // Picks option 1 in the spec popup; the cart line it adds is goods_attr_id 102.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);   // 5kg装
        buyer.specPopup.getContentView().findViewById(R.id.popup_pay).performClick();
        Wait.idleMainLooperUntil(() -> main.cartCountView.getVisibility() == View.VISIBLE, 10_000);
        // The badge counts cart lines, so it shows 1 while the line holds a quantity of 3.
        assertEquals("1", main.cartCountView.getText().toString());   // the cart's lines
        // the signed-in requests travel over TLS
        List<String> signedIn = new ArrayList<>(shop.server().log).stream().filter(l -> l.contains("Auth.api.php")).collect(Collectors.toList());
        assertFalse(signedIn.isEmpty());
        // Each log line starts with its scheme and a space; the message lists the lines if any was
        // plain http.
        assertTrue(signedIn.toString(), signedIn.stream().allMatch(l -> l.startsWith("https ")));
        JsonObject line = PayTest.act("{\"act\":\"cart_list\",\"uid\":\"10001\",\"city\":\"\"}").getAsJsonObject("data")
                .getAsJsonArray("goods_list").get(0).getAsJsonObject();
        assertEquals("102", line.get("goods_attr_id").getAsString());
        assertEquals(3, line.get("num").getAsInt());
    }

    @Test
    public void detailRefusesAQuantityPastTheStock() throws Exception {
        shop.logIn();
        startApp();
        BuyerActivity buyer = open(BuyerActivity.class, goods("goods", "401", 0));
        Wait.idleMainLooperUntil(() -> buyer.statPageName != null, 10_000);
        buyer.findViewById(R.id.buyer_buy).performClick();
        GridView options = (GridView) buyer.specPopup.getContentView().findViewById(R.id.popup_spec);
        // Option 1 of goods 401 is sold out, so paying shows the stock toast and nothing reaches
        // the cart for 402.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);   // 10kg, sold out
        buyer.specPopup.getContentView().findViewById(R.id.popup_pay).performClick();
        Wait.idleMainLooperUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals(0, goodsInfo("402").get("cart_goods_num").getAsInt());
    }

    @Test
    public void promotionDetailFavouritesUnfavouritesAndAddsToTheCart() throws Exception {
        shop.logIn();
        startApp();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the screen opens offline, and tapping safe must start no
        // activity.
        shadowOf(network).setActiveNetworkInfo(null);
        CommodityDetailsActivity offline = open(CommodityDetailsActivity.class, goods("commodity", "201", 8));
        offline.findViewById(R.id.safe).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
        // The saved network info is put back before the real detail is opened.
        shadowOf(network).setActiveNetworkInfo(online);
        CommodityDetailsActivity detail = open(CommodityDetailsActivity.class, goods("commodity", "201", 8));
        // pageName being set is taken as the sign the detail has loaded.
        Wait.idleMainLooperUntil(() -> detail.pageName != null, 10_000);
        assertEquals("丹东草莓", detail.brandText.getText().toString());
        assertEquals("特价:￥58.0", detail.priceText.getText().toString());
        assertEquals("已有27人购买", detail.commentCountText.getText().toString());

        detail.findViewById(R.id.btn_favorite).performClick();
        // The first tap favourites: followId then equals the fav_id the server reports.
        Wait.idleMainLooperUntil(() -> detail.followId != null, 10_000);
        assertEquals(detail.followId, promotionInfo("201", 8).get("fav_id").getAsString());
        // The second tap removes it: followId returns to null and the server answers "false".
        detail.findViewById(R.id.btn_favorite).performClick();
        Wait.idleMainLooperUntil(() -> detail.followId == null, 10_000);
        assertEquals("false", promotionInfo("201", 8).get("fav_id").getAsString());

        detail.findViewById(R.id.btn_add_to_cart).performClick();
        Wait.idleMainLooperUntil(() -> "1".equals(detail.cartCountView.getText().toString()), 10_000);
        assertEquals(1, goodsInfo("201").get("cart_goods_num").getAsInt());
    }

    @Test
    public void aFailedReviewsRequestClosesItsProgressDialog() throws Exception {
        shop.handshake();
        startApp();
        ShopServerRule.networkFails();
        open(CommodityEvaluationActivity2.class, new Intent().putExtra("goods_id", 1));
        // The progress dialog shown on open must be the latest dialog, and it must close even
        // though the request failed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        Wait.idleMainLooperUntil(() -> !progress.isShowing(), 10_000);
    }

    @Test
    public void reviewsListStarsAndPicturesAndAPictureOpensTheViewer() throws Exception {
        shop.handshake();
        startApp();
        CommodityEvaluationActivity2 reviews = open(CommodityEvaluationActivity2.class, new Intent().putExtra("goods_id", 1));
        // Goods 1 has three reviews.
        Wait.idleMainLooperUntil(() -> reviews.items.size() == 3, 10_000);
        assertEquals("67%", reviews.scoreLabel1.getText().toString());
        View row = reviews.adapter.getView(0, null, (ViewGroup) reviews.findViewById(R.id.listView));
        assertEquals(5, ((StarsView) row.findViewById(R.id.ratingStars)).getNumber());
        LinearLayout pictures = (LinearLayout) row.findViewById(R.id.picturesLayout);
        assertEquals(2, pictures.getChildCount());

        // Tapping the second of the row's two pictures opens the viewer at index 1 of 2.
        pictures.getChildAt(1).performClick();
        PopupWindow viewer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(viewer.isShowing());
        ViewPager pager = (ViewPager) viewer.getContentView().findViewById(R.id.viewPager1);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        PhotoViewActivity photos = open(PhotoViewActivity.class, new Intent());
        // Opened with no extras, the photo viewer still holds four pages.
        assertEquals(4, ((ViewPager) photos.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void webPagesLoadFromTheStandInAndTheirBridgeRoutesAsTheRouteTable() throws Exception {
        shop.handshake();
        startApp();
        // The detail page's address comes from data.detail of goods_info.
        String detailPage = goodsInfo("101").getAsJsonObject("data").get("detail").getAsString();
        CommodityWebActivity web = open(CommodityWebActivity.class, new Intent().putExtra("url", detailPage).putExtra("title", "详情"));
        String loaded = shadowOf((WebView) web.findViewById(R.id.commodity_web)).getLastLoadedUrl();
        // The screen loads it with "&mobile_type=2" appended.
        assertEquals(detailPage + "&mobile_type=2", loaded);
        String html = get(loaded);
        assertTrue(html.contains("辽宁寒富苹果") && html.contains("myObj.funFromAndroid('4:201:0')"));
        // Bridge calls take the form "kind:id:type": kind 4 with type 0 opens BuyerActivity with
        // the id as goods_attr_id, kind 4 with type 8 opens CommodityDetailsActivity, kind 3 opens
        // CommodityListActivity2 with the id as ad_cate_id, and kind 7 opens CommodityWebActivity2
        // with the id as url.
        callBridge(web, "4:201:0");
        assertEquals("201", next(web, BuyerActivity.class).getBundleExtra("goods").getString("goods_attr_id"));
        callBridge(web, "4:201:8");
        next(web, CommodityDetailsActivity.class);
        callBridge(web, "3:12:0");
        assertEquals(12, next(web, CommodityListActivity2.class).getIntExtra("ad_cate_id", -1));

        // Here url is an article id ("1"), not an address; the page this screen loads holds that
        // article.
        CommodityWebActivity2 article = open(CommodityWebActivity2.class, new Intent().putExtra("url", "1"));
        assertTrue(get(shadowOf((WebView) article.findViewById(R.id.commodity_web)).getLastLoadedUrl()).contains("怎样挑选寒富苹果"));
        callBridge(article, "7:2:0");
        assertEquals("2", next(article, CommodityWebActivity2.class).getStringExtra("url"));

        CommodityWebActivity3 article3 = open(CommodityWebActivity3.class, new Intent().putExtra("url", "2").putExtra("title", "做法"));
        assertTrue(get(shadowOf((WebView) article3.findViewById(R.id.commodity_web)).getLastLoadedUrl()).contains("扇贝的三种家常做法"));
        callBridge(article3, "4:301:0");
        next(article3, BuyerActivity.class);

        CommodityWebActivity4 trace = open(CommodityWebActivity4.class, new Intent().putExtra("oid", "77"));
        // The oid extra goes into the order_trace query of the loaded page.
        assertTrue(shadowOf((WebView) trace.findViewById(R.id.commodity_web)).getLastLoadedUrl().contains("act=order_trace&oid=77&"));
        callBridge(trace, "3:1:0");
        next(trace, CommodityListActivity2.class);

        CommodityWebActivity5 promo = open(CommodityWebActivity5.class, new Intent().putExtra("url", detailPage));
        assertEquals(detailPage + "&mobile_type=2", shadowOf((WebView) promo.findViewById(R.id.commodity_web)).getLastLoadedUrl());
        callBridge(promo, "4:101:0");
        next(promo, BuyerActivity.class);
    }
}
