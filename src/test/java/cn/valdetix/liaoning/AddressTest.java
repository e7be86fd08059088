/*
 * Drives the delivery-address screens under Robolectric against the shop server from
 * ShopServerRule, with an account logged in and province and city prefs set before each test.
 * Screens are built with loaded(), results are passed between them by hand with receiveResult, and
 * what the server stored is read back through address_list by stored() and storedWithName().
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.valdetix.liaoning.model.UserProfile;
import cn.valdetix.liaoning.util.AppPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: add, pick at checkout, edit, set default, delete, manage. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() throws Exception {
        // Logs in, then stores 辽宁省 and 沈阳市 as the current province and city; the checkout list
        // holds only addresses in that city.
        ShopServerRule.startApp();
        shop.logIn();
        AppPrefs prefs = ShopServerRule.prefs();
        prefs.setProvince("辽宁省");
        prefs.setProvinceId("6");
        prefs.setCity("沈阳市");
        prefs.setCityId("107");
    }

    /** The account's addresses as the stand-in holds them (address_list without a city). */
    private static JsonArray stored() throws Exception {
        AppPrefs prefs = ShopServerRule.prefs();
        // Signed with the user key that the login in startApp stored.
        JsonObject reply = ShopServerRule.post("http://api.shop.example/userAuth.api.php", prefs.getSid(), prefs.getUserKey(),
                "{\"act\":\"address_list\",\"uid\":\"" + prefs.getUid() + "\"}");
        // A refused request reads as an empty list, so storedWithName() returns null both when the
        // name is absent and when the query fails.
        return reply.get("status").getAsInt() == 1 ? reply.getAsJsonArray("data") : new JsonArray();
    }

    private static JsonObject storedWithName(String name) throws Exception {
        JsonArray all = stored();
        // Returns the first address whose name matches exactly.
        for (int i = 0; i < all.size(); i++) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (a.get("name").getAsString().equals(name)) {
                return a;
            }
        }
        return null;
    }

    private static <T extends Activity> T loaded(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void addSavesTheAddressWithTheRegionPickedAndRefusesAMissingDetail() throws Exception {
        AddAdrActivity add = loaded(AddAdrActivity.class, new Intent(app, AddAdrActivity.class));
        // linearLayout1 is the region row; it opens the area picker with a plain startActivity,
        // not for a result.
        add.findViewById(R.id.linearLayout1).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        AddressActivity picker = loaded(AddressActivity.class, pick);
        // The picker is ready once it lists three areas; clicking row 2 finishes it with that area
        // chosen.
        Wait.idleMainLooperUntil(() -> picker.areas.size() == 3, 10_000);
        shadowOf((ListView) picker.findViewById(R.id.list_area)).performItemClick(2);
        assertTrue(picker.isFinishing());
        // The picker's result intent is handed back by hand, and the form shows the province, the
        // city and the chosen area joined together.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("辽宁省沈阳市皇姑区", ((TextView) add.findViewById(R.id.text_province_city)).getText().toString());

        ((EditText) add.findViewById(R.id.name)).setText("李雷");
        // the form's two text fields as a user sees them: by their hints
        EditText phone = null;
        EditText detail = null;
        for (int id : new int[] {R.id.phone, R.id.address_detail}) {
            EditText field = (EditText) add.findViewById(id);
            if ("手机号码".equals(field.getHint().toString())) {
                phone = field;
            } else {
                detail = field;
            }
        }
        phone.setText("13511112222");
        // Name, phone and region are filled but the detail is not, so the form refuses at once,
        // before any request, and stays open.
        add.findViewById(R.id.btn_submit_address).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        detail.setText("黄河北大街1号");
        add.findViewById(R.id.btn_submit_address).performClick();
        // With the detail filled the save reaches the server, and the stored address has the
        // phone, the detail and the region text as its area.
        Wait.idleMainLooperUntil(add::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject saved = storedWithName("李雷");
        assertEquals("13511112222", saved.get("tel").getAsString());
        assertEquals("黄河北大街1号", saved.get("address").getAsString());
        assertEquals("辽宁省沈阳市皇姑区", saved.get("area").getAsString());
    }

    @Test
    public void theCheckoutPickerListsTheCitysAddressesAndReturnsTheChosenOne() throws Exception {
        // FirmOrderActivity's date picker (min date now) throws in the legacy CalendarView that the
        // manifest's pre-Holo theme gives; this runs the checkout under a Material theme.
        ActivityController<FirmOrderActivity> checkout = Robolectric.buildActivity(FirmOrderActivity.class,
                new Intent(app, FirmOrderActivity.class));
        // The theme must be set between building and setup, so the activity is created with it.
        checkout.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        FirmOrderActivity order = checkout.setup().get();
        order.findViewById(R.id.btn_modify).performClick();
        // btn_modify opens the checkout address list for a result.
        Intent open = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(ReceivingAdrActivity.class.getName(), open.getComponent().getClassName());

        ReceivingAdrActivity picker = loaded(ReceivingAdrActivity.class, open);
        Wait.idleMainLooperUntil(() -> picker.addresses.size() == 2, 10_000);   // the two in 沈阳市
        assertEquals("1", NWApplication.getInstance().getSecondaryPage().getAddressId());   // the default
        // Picking row 1 and going back returns RESULT_OK and makes address 2 the checkout's chosen
        // id.
        shadowOf((ListView) picker.findViewById(R.id.list)).performItemClick(1);
        picker.findViewById(R.id.button_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("2", NWApplication.getInstance().getSecondaryPage().getAddressId());

        // Once the result is back, the checkout shows the picked address's name and detail.
        shadowOf(order).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("王丽", ((TextView) order.findViewById(R.id.name_text)).getText().toString());
        assertEquals("中街路88号", ((TextView) order.findViewById(R.id.address_text)).getText().toString());
    }

    /** ReceivingAdrActivity2's list, its row opening EditAdrActivity (16) and that screen loaded. */
    private EditAdrActivity edit(ReceivingAdrActivity2 list, String name) throws Exception {
        // Keeps the last row whose name matches; if none matches, row stays -1 and the click gets
        // no valid row.
        int row = -1;
        for (int i = 0; i < list.addresses.size(); i++) {
            row = list.addresses.get(i).getName().equals(name) ? i : row;
        }
        shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(row);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditAdrActivity.class.getName(), open.getComponent().getClassName());
        EditAdrActivity edit = loaded(EditAdrActivity.class, open);
        // areaId is set once the edit screen has loaded the address, so the screen is ready for
        // changes when it is returned.
        Wait.idleMainLooperUntil(() -> edit.areaId != null, 10_000);
        return edit;
    }

    private static void reloaded(ReceivingAdrActivity2 list, Activity done, int size) throws Exception {
        Wait.idleMainLooperUntil(done::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // Only the result code matters here, so a fresh intent naming EditAdrActivity serves after
        // both edits and deletes.
        shadowOf(list).receiveResult(new Intent(list, EditAdrActivity.class), Activity.RESULT_OK, null);
        Wait.idleMainLooperUntil(() -> list.addresses.size() == size, 10_000);
    }

    @Test
    public void editSetDefaultAndDeleteChangeTheStoredListAndTheListScreen() throws Exception {
        ReceivingAdrActivity2 list = loaded(ReceivingAdrActivity2.class, new Intent(app, ReceivingAdrActivity2.class));
        // The account starts with three addresses.
        Wait.idleMainLooperUntil(() -> list.addresses.size() == 3, 10_000);

        EditAdrActivity edit = edit(list, "王丽");
        // The edit screen shows the stored region text.
        assertEquals("辽宁省沈阳市沈河区", edit.regionView.getText().toString());
        edit.nameEdit.setText("王丽娜");
        edit.findViewById(R.id.lyout_edit).performClick();   // default on
        edit.findViewById(R.id.submit).performClick();
        // Saving keeps three addresses; the renamed one is stored as default with its area
        // unchanged, and 小辽 loses its default flag, so only one address stays default.
        reloaded(list, edit, 3);
        JsonObject saved = storedWithName("王丽娜");
        assertEquals(1, saved.get("default").getAsInt());
        assertEquals("辽宁省沈阳市沈河区", saved.get("area").getAsString());
        assertEquals(0, storedWithName("小辽").get("default").getAsInt());
        UserProfile shown = null;
        for (UserProfile a : list.addresses) {
            shown = a.getName().equals("王丽娜") ? a : shown;
        }
        // The list screen's copy of the address carries the default flag too.
        assertTrue(shown.isDefault());

        edit = edit(list, "赵敏");
        // Deleting removes the address from the server, and the list drops to two.
        edit.findViewById(R.id.btn_delete).performClick();
        reloaded(list, edit, 2);
        assertNull(storedWithName("赵敏"));
        assertEquals(2, stored().size());
    }

    @Test
    public void personalInfoOpensTheManagementListWhichAddsAndOpensAddresses() throws Exception {
        Bundle profile = new Bundle();   // as MineFragment opens the profile
        profile.putString("nick_name", "小辽");
        profile.putInt("sex", 1);
        profile.putString("birthday", "1990-01-01");
        profile.putString("headimage", "");
        // The profile goes in as the bundle extra bd2.
        PersonalInfoActivity info = loaded(PersonalInfoActivity.class,
                new Intent(app, PersonalInfoActivity.class).putExtra("bd2", profile));
        // type_6layout opens the management list with a plain startActivity.
        info.findViewById(R.id.type_6layout).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(ReceivingAdrActivity2.class.getName(), open.getComponent().getClassName());
        ReceivingAdrActivity2 list = loaded(ReceivingAdrActivity2.class, open);
        Wait.idleMainLooperUntil(() -> list.addresses.size() == 3, 10_000);
        ListView rows = (ListView) list.findViewById(R.id.list);
        // The adapter builds row 0 directly, and its address line joins the area text and the
        // detail.
        assertEquals("辽宁省沈阳市和平区南京北街15号3单元", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.addr_text)).getText().toString());

        // right_text starts the add form for a result with request code 18.
        list.findViewById(R.id.right_text).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddAdrActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(18, add.requestCode);
        // Rows on this list open the edit screen, which the edit() helper asserts.
        edit(list, "小辽");
    }
}
