/*
 * Robolectric tests of the cart tab in MainActivity, checked against the cart that the shop server
 * from ShopServerRule keeps. The test fills the server cart with two goods through JSON actions,
 * opens the tab and waits for the list. It then clicks rows, the select-all box, the quantity
 * buttons, the swipe menu and edit mode. After each step it compares the total text and the server
 * cart. The helpers read the list and rows again on every call, but total() depends on the cart
 * field, so openCart must run first.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import cn.valdetix.liaoning.customview.NumView;
import cn.valdetix.liaoning.fragment.ShoppingCartFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the cart tab against the stand-in's cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Provides the shop server, logIn and the shared prefs whose uid every JSON action below
     * sends.
     */
    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * Set by openCart once the list has rows; total() reads it, so calling total() before openCart
     * throws a NullPointerException.
     */
    private View cart;

    @Before
    public void freshCart() {
        // the cart fragment is a process-wide singleton; each test's app gets a new one
        ShoppingCartFragment.instance = null;
    }

    /** As the app starts: the screen measured, MainActivity, then its cart tab. */
    private MainActivity openCart() throws Exception {
        // The screen is measured on the unstarted activity before setup() runs its lifecycle, the
        // same order as a real start.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        NWApplication.getInstance().initScreen(main.get());
        MainActivity activity = main.setup().get();
        activity.findViewById(R.id.btn_bottom4).performClick();
        // More than one item is required because the blank footer always counts as one, so the
        // count goes above 1 only when at least one goods row has loaded.
        Wait.idleMainLooperUntil(() -> NWApplication.getInstance().getCartFragment().getView() != null
                && list().getCount() > 1, 10_000);
        // Captured after the wait because getView() returns null until the fragment has built its
        // view.
        cart = NWApplication.getInstance().getCartFragment().getView();
        return activity;
    }

    private ListView list() {
        // Looked up on every call, not cached, so it always reaches the current fragment's list
        // and adapter.
        return (ListView) NWApplication.getInstance().getCartFragment().getView().findViewById(R.id.cart_item_listview);
    }

    /** The cart row at this position as the list builds it: the adapter's row, then its swipe menu. */
    private ViewGroup row(int position) {
        // A null convertView makes the adapter build a new row on each call, so a row from an
        // earlier call is never reused. Child 0 is the goods row and child 1 the swipe menu.
        return (ViewGroup) list().getAdapter().getView(position, null, list());
    }

    private NumView number(int position) {
        return (NumView) row(position).findViewById(R.id.numview);
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.total_price_cart)).getText().toString();
    }

    private void waitForTotal(String text) throws Exception {
        Wait.idleMainLooperUntil(() -> text.equals(total()), 10_000);
    }

    /**
     * Sends one JSON action through PayTest.act and returns the parsed reply.
     */
    private static JsonObject act(String json) throws Exception {
        return PayTest.act(json);
    }

    private static JsonArray serverCart() throws Exception {
        JsonObject reply = act("{\"act\":\"cart_list\",\"uid\":\"" + ShopServerRule.prefs().getUid() + "\",\"city\":\"\"}");
        // Any status other than 1 gives an empty array, so a failed request also reads as an empty
        // cart.
        return reply.get("status").getAsInt() == 1 ? reply.getAsJsonObject("data").getAsJsonArray("goods_list") : new JsonArray();
    }

    /**
     * The reply is not checked. A refused add leaves the cart short, and the count assertion later
     * fails.
     */
    private static void addToCart(String optionId, int num) throws Exception {
        act("{\"act\":\"add_cart\",\"uid\":\"" + ShopServerRule.prefs().getUid() + "\",\"goods_attr_id\":\"" + optionId
                + "\",\"buy_num\":\"" + num + "\",\"promotions_id\":\"0\"}");
    }

    @Test
    public void listsTotalsAndChangesTheStandInsCart() throws Exception {
        shop.logIn();
        addToCart("101", 1);    // 29.9 + 30 points each
        addToCart("301", 25);   // 49 + 49 points each, all the stock
        MainActivity main = openCart();
        // The two server lines plus the footer. The badge below counts lines, not units.
        assertEquals(2 + 1, list().getCount());   // two rows and the blank footer
        assertEquals("2", ((TextView) main.findViewById(R.id.textview_cart_goods_num)).getText().toString());
        // the tab starts out of edit mode, and only a logged-in user reaches it
        assertTrue(cart.findViewById(R.id.normal_bar).isShown() && !cart.findViewById(R.id.edit_bar).isShown()
                && !cart.findViewById(R.id.login_register_button).isShown());

        // one row selected, then all
        row(0).findViewById(R.id.btnIsCheckedlyout).performClick();
        // Only row 0 is selected: one unit at 29.9 and 30 points.
        waitForTotal("商品总价:￥29.9 + 30积分");
        cart.findViewById(R.id.right_select_all).performClick();
        // Both rows: 29.9 + 25 × 49 = 1254.9 and 30 + 25 × 49 = 1255 points.
        waitForTotal("商品总价:￥1254.9 + 1255积分");

        // plus, minus; not below 1, not past the stock
        number(0).getPlus().performClick();
        // Row 0 goes to 2 units: 2 × 29.9 + 1225 = 1284.8 and 60 + 1225 = 1285 points.
        waitForTotal("商品总价:￥1284.8 + 1285积分");
        // The change must also reach the server, not only the screen.
        assertEquals(2, serverCart().get(0).getAsJsonObject().get("num").getAsInt());
        number(1).getPlus().performClick();
        // Row 1 already holds all 25 in stock, so the plus is refused and only a toast shows.
        Wait.idleMainLooperUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The refused plus leaves the server quantity at 25.
        assertEquals(25, serverCart().get(1).getAsJsonObject().get("num").getAsInt());
        number(0).getMinus().performClick();
        waitForTotal("商品总价:￥1254.9 + 1255积分");
        // Row 0 is back at 1, and a second minus must not take it lower. The total does not
        // change, so the server is read straight away.
        number(0).getMinus().performClick();
        assertEquals(1, serverCart().get(0).getAsJsonObject().get("num").getAsInt());

        // the swipe menu: follow, then delete
        ((ViewGroup) row(1).getChildAt(1)).getChildAt(0).performClick();
        // Child 0 of the swipe menu follows the goods; this waits for its success toast.
        Wait.idleMainLooperUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The favourite list comes from the userAuth endpoint and must now include row 1's goods.
        JsonObject favourites = PayTest.act("userAuth", "{\"act\":\"fav_list\",\"uid\":\"" + ShopServerRule.prefs().getUid() + "\",\"page\":\"1\"}");
        assertTrue(favourites.toString(), favourites.toString().contains("大连鲜活扇贝"));
        ((ViewGroup) row(1).getChildAt(1)).getChildAt(1).performClick();
        // One goods row plus the footer remain after the swipe menu's delete.
        Wait.idleMainLooperUntil(() -> list().getCount() == 1 + 1, 10_000);
        assertEquals(1, serverCart().size());
        assertEquals("1", ((TextView) main.findViewById(R.id.textview_cart_goods_num)).getText().toString());
        // The remaining row stays selected, so the total falls back to its single unit.
        waitForTotal("商品总价:￥29.9 + 30积分");

        // edit mode: mark the row, delete, confirm
        cart.findViewById(R.id.edit_toggle).performClick();
        // In edit mode the same check button marks the row for the bottom bar's delete, which then
        // asks for confirmation.
        row(0).findViewById(R.id.btnIsCheckedlyout).performClick();
        cart.findViewById(R.id.delete_all).performClick();
        // The latest dialog is the delete confirmation; its confirm button sends the removal.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.exit_confirm).performClick();
        // The server is polled until empty before checking the screen's empty view.
        Wait.idleMainLooperUntil(() -> serverCartEmpty(), 10_000);
        Wait.idleMainLooperUntil(() -> cart.findViewById(R.id.empty_view_cart).getVisibility() == View.VISIBLE, 10_000);
    }

    /**
     * Wraps serverCart so it can be used as a plain boolean condition. Any failed request becomes
     * an AssertionError and fails the test.
     */
    private static boolean serverCartEmpty() {
        try {
            return serverCart().size() == 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
