/*
 * Robolectric test of the category tab in MainActivity. It starts the main screen through
 * MainTabsTest and switches to the second tab, then waits for the category grid from the shop
 * server. It checks that a category cell starts CommodityListActivity2 with that category's id and
 * that the search box starts SearchActivity. The controller is kept so the activity is always torn
 * down after the test.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The category tab: the grid from the stand-in, a category's goods list, the search box. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private ActivityController<MainActivity> controller;

    @After
    public void closeMainScreen() {
        // Null when startMainScreen failed before returning, and then there is nothing to close.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aCategoryOpensItsGoodsListAndTheSearchBoxTheSearch() throws Exception {
        controller = MainTabsTest.startMainScreen(shop);
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_bottom2).performClick();
        // MainTabsTest.shown finds the displayed fragment of that class name.
        View page = MainTabsTest.shown(main, "CommodityClassificationFragment2").getView();
        GridView grid = page.findViewById(R.id.grid_category);
        // The server offers three categories; the wait ends once the adapter holds all of them.
        Wait.idleMainLooperUntil(() -> grid.getAdapter().getCount() == 3, 10_000);

        // A row built fresh for position 1 is clicked, the second category.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityListActivity2.class.getName(), list.getComponent().getClassName());
        // The default 0 means a missing extra fails as well as a wrong id.
        assertEquals(2, list.getIntExtra("parent_cate_id", 0));

        // The search box only starts the next screen, so the next started activity is checked with
        // no wait.
        page.findViewById(R.id.text_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
