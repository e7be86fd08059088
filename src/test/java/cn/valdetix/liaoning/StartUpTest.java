/*
 * Follows the launch screen on a fresh install and on a later start. The first test waits for the
 * config, taps the last of five guide pages, picks the first province and the first city from the
 * seeded lists, and hands the city screen's result back to the province screen, which starts the
 * main screen. The second test stores a handshake and a city beforehand. It expects the launch
 * screen to hide the guide and go on to the main screen by itself.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import cn.valdetix.liaoning.util.AppPrefs;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Start-up: the first start through the guide pages and the city choice, and a later start. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private static StartActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not StartActivity.
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    @Test
    public void firstStartGoesThroughTheGuideAndTheCityChoiceToTheMainScreen() throws Exception {
        StartActivity start = launch();
        AppPrefs prefs = ShopServerRule.prefs();
        Wait.idleMainLooperUntil(start::isAppConfigReady, 20_000);
        assertTrue(prefs.getDeviceKey() != null);
        assertEquals(5, ((ViewPager) start.findViewById(R.id.pager)).getAdapter().getCount());
        // Nothing is started while the guide shows; moving on needs the tap below.
        assertEquals(null, shadowOf(start).getNextStartedActivity());

        // Page index 4 is the last of the five, and clicking it starts the province choice.
        start.pages.get(4).performClick();
        Intent toProvince = shadowOf(start).getNextStartedActivity();
        assertEquals(SelectProvinceActivity.class.getName(), toProvince.getComponent().getClassName());

        SelectProvinceActivity provinces = Robolectric.buildActivity(SelectProvinceActivity.class, toProvince).setup().get();
        // Dismisses, through its cancel button, the dialog the province screen shows when it
        // starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_cancel).performClick();
        Wait.idleMainLooperUntil(() -> provinces.provinceList.size() == 2, 10_000);
        ListView list = provinces.findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity.IntentForResult toCity = shadowOf(provinces).getNextStartedActivityForResult();
        // Request code 5 is the one the province screen uses to start the city screen.
        assertEquals(5, toCity.requestCode);
        assertEquals("辽宁省", toCity.intent.getBundleExtra("bd").getString("province"));

        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, toCity.intent).setup().get();
        Wait.idleMainLooperUntil(() -> cities.cities.size() == 3, 10_000);
        ListView cityList = cities.findViewById(R.id.list);
        cityList.performItemClick(cityList.getAdapter().getView(0, null, cityList), 0, 0);
        // Picking a city writes its name and id to the preferences and sets RESULT_OK, all before
        // the province screen hears back.
        assertEquals("沈阳市", prefs.getCity());
        assertEquals("107", prefs.getCityId());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());

        // Robolectric does not pass results between activities, so the city screen's OK is
        // delivered to the province screen by hand.
        shadowOf(provinces).receiveResult(toCity.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(provinces).getNextStartedActivity().getComponent().getClassName());
        assertTrue(provinces.isFinishing());
    }

    @Test
    public void laterStartWithAStoredCityOpensTheMainScreenByItself() throws Exception {
        shop.handshake();
        AppPrefs prefs = ShopServerRule.prefs();
        prefs.setCity("大连市");
        prefs.setCityId("108");
        StartActivity start = launch();
        View guide = start.findViewById(R.id.interstitial_section);
        // With a stored city, the guide section is not visible.
        assertTrue(guide.getVisibility() != View.VISIBLE);
        Wait.idleMainLooperUntil(start::isFinishing, 20_000);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The start-up data stored is the colour string the seeded server returns.
        assertEquals("#e5383b", prefs.getStartupData());
    }
}
