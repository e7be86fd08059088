package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import cn.valdetix.liaoning.customview.TimeTextView3;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.io.IOException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Flash sale, group buying, pre-sale, free trial, buyer picks, bargain and shake, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    private static final long WAIT = 10_000;

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Before
    public void startApp() throws IOException {
        ShopServerRule.startApp();
        shop.handshake();
    }

    /** The main screen, which the detail screens' cart replies update, logged in. */
    private void logIn() throws IOException {
        shop.logIn();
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
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Seconds a countdown (HH:MM:SS) shows. */
    private static long seconds(TimeTextView3 countdown) {
        String[] t = ((TextView) countdown.getChildAt(1)).getText().toString().split(":");
        return Long.parseLong(t[0]) * 3600 + Long.parseLong(t[1]) * 60 + Long.parseLong(t[2]);
    }

    /** The user's cart count as the stand-in's goods detail reports it. */
    private JsonObject detail(String type, String option) throws IOException {
        return ShopServerRule.post("http://api.m.shop.example/data.api.php", ShopServerRule.prefs().getSid(),
                ShopServerRule.prefs().getDeviceKey(), "{\"act\":\"pro_goods_info\",\"type\":\"" + type
                        + "\",\"goods_attr_id\":\"" + option + "\",\"city\":\"\",\"uid\":\"10001\"}");
    }

    @Test
    public void flashSaleListsRunningAndComingSalesAndSellsOnlyRunningOnes() throws Exception {
        logIn();
        BuyNowActivity sales = open(BuyNowActivity.class, intent(BuyNowActivity.class));
        ListView list = ((PullToRefreshListView) sales.findViewById(R.id.buy_now_list)).getRefreshableView();
        Wait.idleMainLooperUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, WAIT);

        // soonest end first: running for 2 more hours, coming in 3 hours, running until 2030
        View running = row(list, 1);
        assertEquals("辽宁寒富苹果", text(running, R.id.goods_title));
        TimeTextView3 countdown = (TimeTextView3) running.findViewById(R.id.goods_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("距结束", countdown.getTextView().getText().toString());
        assertTrue(seconds(countdown) > 7100 && seconds(countdown) <= 7200);
        View coming = row(list, 2);
        TimeTextView3 toStart = (TimeTextView3) coming.findViewById(R.id.goods_countdown);
        assertEquals("距开始", toStart.getTextView().getText().toString());
        assertTrue(seconds(toStart) > 10700 && seconds(toStart) <= 10800);
        assertEquals(" 活动正在进行中", text(row(list, 3), R.id.goods_status));

        running.findViewById(R.id.goods_layout).performClick();
        BuyNowContentActivity detail = open(BuyNowContentActivity.class, shadowOf(sales).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> detail.marketPriceText.getText().length() > 0, WAIT);
        assertEquals("￥19.9", detail.marketPriceText.getText().toString());
        detail.findViewById(R.id.add_to_cart).performClick();
        Wait.idleMainLooperUntil(() -> "1".equals(detail.cartBadge.getText().toString()), WAIT);
        assertEquals(1, detail("1", "101").get("cart_goods_num").getAsInt());

        coming.findViewById(R.id.goods_layout).performClick();
        BuyNowContentActivity notYet = open(BuyNowContentActivity.class, shadowOf(sales).getNextStartedActivity());
        Wait.idleMainLooperUntil(() -> notYet.marketPriceText.getText().length() > 0, WAIT);
        assertEquals("距开始剩余时间:", notYet.countdownView.getTextView().getText().toString());
        notYet.findViewById(R.id.add_to_cart).performClick();
        Wait.idleMainLooperUntil(() -> "活动尚未开始".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(1, detail("1", "201").get("cart_goods_num").getAsInt());
    }
}
