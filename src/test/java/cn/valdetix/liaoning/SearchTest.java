/*
 * Drives the search screens against the seeded server: SearchActivity's hot words, stored history
 * and search button, then SearchResultActivity's first page, next page, detail link and tag
 * filter. Every test first sets the app up, handshakes and stores a city. results() builds a
 * results screen and blocks until the first reply fills categoryItems. History lives in the
 * HistoryStore file the app also opens, so a test can seed it before a screen starts or read it
 * afterwards.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import cn.valdetix.liaoning.customview.CheckTextView;
import cn.valdetix.liaoning.model.KeyValue;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.HistoryStore;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search: SearchActivity's hot words and history, SearchResultActivity's list, filter and pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() throws Exception {
        // Runs before each test, so every screen finds a handshaken device and a chosen city in
        // the preferences.
        ShopServerRule.startApp();
        shop.handshake();
        ShopServerRule.prefs().setCity("沈阳市");
    }

    private SearchResultActivity results(Intent intent) throws InterruptedException {
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The list fills only when the server's reply is delivered on the main looper, so callers
        // always get at least one product. A keyword with no hits never satisfies this wait.
        Wait.idleMainLooperUntil(() -> !results.categoryItems.isEmpty(), 10_000);
        return results;
    }

    @Test
    public void hotWordsAndHistoryShowAndAKeywordOpensItsGoods() throws Exception {
        HistoryStore history = new HistoryStore(app, "ValdeTixHistory");
        // Seeds one keyword under the file name the screen reads, before the screen is created, so
        // its history list should show exactly that entry.
        history.put("草莓", 0);
        history.setSize(1);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        // Waits for the hot-word reply. The seeded server returns four words, and position 0 is
        // the one clicked below.
        Wait.idleMainLooperUntil(() -> search.hotItems.size() == 4, 10_000);
        assertEquals("苹果", ((KeyValue) search.hotItems.get(0)).getKey());
        assertEquals(Arrays.asList("草莓"), search.historyItems);

        ((GridView) search.findViewById(R.id.gv_items)).performItemClick(null, 0, 0);
        // Clicking hot word 0 opens the results screen with that word as its keyWord extra.
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("苹果", open.getStringExtra("keyWord"));
        SearchResultActivity results = results(open);
        // Every product found must contain the keyword in its name.
        for (Object p : results.categoryItems) {
            assertTrue(((Product) p).getName().contains("苹果"));
        }

        search.searchInput.setText("扇贝");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("扇贝", shadowOf(search).getNextStartedActivity().getStringExtra("keyWord"));
        // A keyword of only spaces counts as empty: nothing is started, and a toast asks for a
        // keyword.
        search.searchInput.setText("  ");
        search.findViewById(R.id.btn_search).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aKeywordThatFindsGoodsJoinsTheHistoryOnceAndClearingEmptiesIt() throws Exception {
        // Searches 草莓, then 大米, then 草莓 again. The repeat must not add a second entry, so the
        // store ends with two.
        Intent intent = new Intent(app, SearchResultActivity.class).putExtra("keyWord", "草莓");
        results(intent);
        results(new Intent(app, SearchResultActivity.class).putExtra("keyWord", "大米"));
        results(intent);
        HistoryStore history = new HistoryStore(app, "ValdeTixHistory");
        assertEquals(2, history.size());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        // A new SearchActivity reads the store when it is created. Its list holds both keywords,
        // and their order is not asserted.
        assertEquals(2, search.historyItems.size());
        assertTrue(search.historyItems.containsAll(Arrays.asList("草莓", "大米")));
        ((ListView) search.findViewById(R.id.lv_history)).performItemClick(null, 1, 1);
        // Compares with whatever entry sits at position 1, so the check holds for any history
        // order.
        assertEquals(search.historyItems.get(1), shadowOf(search).getNextStartedActivity().getStringExtra("keyWord"));

        search.findViewById(R.id.btn_clear_history).performClick();
        assertTrue(search.historyItems.isEmpty());
        // Clearing empties both the screen's list and the stored file.
        assertEquals(0, history.size());
    }

    @Test
    public void resultsFilterByTagLoadTheNextPageAtTheEndAndOpenTheDetail() throws Exception {
        // The keyword 米 matches enough seeded goods for two pages: ten items are shown and
        // pageCount is 2.
        SearchResultActivity results = results(new Intent(app, SearchResultActivity.class).putExtra("keyWord", "米"));
        assertEquals(10, results.categoryItems.size());
        assertEquals(2, results.pageCount);
        ListView list = (ListView) results.findViewById(R.id.lv_result);
        // Asking the adapter for the last row, position 9, triggers the next-page request. Nothing
        // is scrolled.
        results.resultAdapter.getView(9, null, list);
        Wait.idleMainLooperUntil(() -> results.categoryItems.size() > 10, 10_000);
        // After one extra page, pageIndex reads 3, one ahead of the two pages loaded.
        assertEquals(3, results.pageIndex);

        // Clicks the view under the pinned id in row 0. The detail intent carries that product's
        // goods_attr_id in its goods bundle.
        list.getAdapter().getView(0, null, list).findViewById(0x7f0a0029).performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(BuyerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Product) results.categoryItems.get(0)).getGoodsAttrId(),
                detail.getBundleExtra("goods").getString("goods_attr_id"));

        ((CheckTextView) results.filterViews.get(0)).performClick();
        // The first filter tag opens a popup of options rather than filtering at once.
        assertTrue(results.filterPopup.isShowing());
        GridView options = (GridView) results.filterPopup.getContentView().findViewById(R.id.gv_items);
        options.getAdapter().getView(1, null, options).findViewById(0x7f0a0029).performClick();
        Wait.idleMainLooperUntil(() -> !results.categoryItems.isEmpty(), 10_000);
        // Option 1 in the popup's grid narrows the results to the single seeded match.
        assertEquals(1, results.categoryItems.size());
        assertEquals("盘锦蟹田大米", ((Product) results.categoryItems.get(0)).getName());
    }
}
