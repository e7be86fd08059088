/*
 * Stand-in of the shop's server: the acts of the app's start-up (StartActivity, NWApplication).
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonObject;
import java.util.Map;

final class StartActs {

    private StartActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("deviceAuth", StartActs::deviceAuth);
        acts.put("home_page_show", StartActs::homePageShow);
        acts.put("get_site_bg_color", StartActs::siteColour);
        acts.put("get_APP_version", StartActs::appVersion);
        acts.put("reg_jpush", StartActs::registerPush);
    }

    /** auth.api.php?act=deviceAuth: a new session for the device, with its own key. */
    static JsonObject deviceAuth(Call c) {
        ShopState.Session s = new ShopState.Session();
        s.sid = ShopState.newKey();
        s.deviceKey = ShopState.newKey();
        s.deviceSn = c.str("deviceSN");
        s.deviceMobile = c.str("deviceMobile");
        c.state.sessions.put(s.sid, s);
        JsonObject reply = Call.ok();
        reply.addProperty("SID", s.sid);
        reply.addProperty("deviceKEY", s.deviceKey);
        return reply;
    }

    /** The start screen's pictures: the ad, header, footer and the tab bar's icons (plain, checked). */
    static JsonObject homePageShow(Call c) {
        ShopState.StartPage p = c.state.startPage;
        JsonObject ad = new JsonObject();
        ad.addProperty("show_status", p.adShowStatus);
        ad.addProperty("home_image_1", p.adImage);
        ad.addProperty("cover_image", p.coverImage);
        ad.addProperty("cover_link", p.coverLink);
        ad.addProperty("home_link", p.homeLink);
        ad.addProperty("time_s", p.adSeconds);
        JsonObject footer = new JsonObject();
        footer.addProperty("F640_98", p.footer);
        JsonObject header = new JsonObject();
        header.addProperty("H640_128", p.header);
        JsonObject nav = new JsonObject();
        for (int i = 0; i < p.tabs.size(); i++) {
            nav.addProperty("btn_" + (i + 1), p.tabs.get(i).icon);
            nav.addProperty("btn_" + (i + 1) + "_ck", p.tabs.get(i).iconChecked);
        }
        JsonObject data = new JsonObject();
        data.add("ad_home_page", ad);
        data.add("footer", footer);
        data.add("header", header);
        data.add("nav", nav);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    static JsonObject siteColour(Call c) {
        JsonObject reply = Call.ok();
        reply.addProperty("data", c.state.site.bgColor);
        return reply;
    }

    /** The newest Android version code and where its APK is. */
    static JsonObject appVersion(Call c) {
        JsonObject android = new JsonObject();
        android.addProperty("version", c.state.site.androidVersion);
        android.addProperty("link", c.state.site.apkLink);
        JsonObject reply = Call.ok();
        reply.add("Android", android);
        return reply;
    }

    /** userAuth: remembers the push id of the logged-in user's device. */
    static JsonObject registerPush(Call c) {
        ShopState.Account user = c.user();
        user.jpushId = c.str("jpush_uid");
        return Call.ok();
    }
}
