/*
 * Stand-in of the shop's server: its in-memory state. The catalogue, regions, stores, home page,
 * articles and accounts come from shop-seed.json (JSON names are these fields in snake_case); sessions
 * and everything the acts change live here too.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShopState {

    private static final SecureRandom RANDOM = new SecureRandom();

    Site site;
    StartPage startPage;
    List<Region> regions;
    List<Store> stores;
    List<Category> categories;
    List<Goods> goods;
    Home home;
    List<Promotion> promotions;
    List<Article> articles;
    List<ArticleKind> articleKinds;
    List<Account> accounts;

    /** By SID. */
    final transient Map<String, Session> sessions = new HashMap<>();

    static ShopState seeded() {
        try (InputStream in = ShopState.class.getResourceAsStream("/shop-seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create().fromJson(reader, ShopState.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A fresh random key or id: 32 hex digits. */
    static String newKey() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    public Session session(String sid) {
        return sessions.get(sid);
    }

    Account account(String uid) {
        for (Account a : accounts) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    Account accountNamed(String name) {
        for (Account a : accounts) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }

    static final class Site {
        String name;
        String bgColor;
        int androidVersion;
        String apkLink;
        /** What the daily sign-in adds. */
        int signInPoints;
    }

    /** What the start screen loads: the ad, header and footer pictures and the tab bar's icons. */
    static final class StartPage {
        int adShowStatus;
        String adImage;
        String coverImage;
        String coverLink;
        String homeLink;
        int adSeconds;
        String header;
        String footer;
        List<Tab> tabs;
    }

    static final class Tab {
        String name;
        String icon;
        String iconChecked;
    }

    static final class Region {
        String id;
        String name;
        List<City> cities;
    }

    static final class City {
        String id;
        String name;
        boolean hot;
        List<Area> areas;
    }

    static final class Area {
        String id;
        String name;
    }

    static final class Store {
        String id;
        String name;
        String areaId;
        String address;
        String contact;
        String phone;
        double lat;
        double lon;
    }

    static final class Category {
        int id;
        String name;
        String pic;
        List<Category> children;
    }

    static final class Goods {
        int id;
        int catId;
        String name;
        String sellPoint;
        String pic;
        List<String> pics;
        List<Option> options;
    }

    /** A goods' option (the app's goods_attr_id): its own price, points and stock. */
    static final class Option {
        String id;
        String name;
        double price;
        double marketPrice;
        int point;
        int stock;
        String weight;
    }

    static final class Home {
        List<Banner> banners;
        List<Slot> slots;
        /** The top menu: id picks the app's action (1 sign-in ... 11 web page at value). */
        List<MenuItem> menu;
        /** The ad pictures get_page_ad pages through. */
        List<Banner> ads;
    }

    static final class MenuItem {
        String name;
        String pic;
        int id;
        String value;
    }

    /** A home picture and where it leads: tag "1" goods (value = goods_attr_id), "2" web page (value = URL). */
    static final class Banner {
        String pic;
        String tag;
        String value;
    }

    /** A promotion slot of the home page (area name) and the options or promotions it shows. */
    static final class Slot {
        String area;
        List<String> items;
        /** Index_Group_D1's title picture. */
        String title;
    }

    /** type 1 seckill, 2 group buying, 3 lead-up; times in epoch seconds. */
    static final class Promotion {
        String id;
        int type;
        String optionId;
        double price;
        long start;
        long end;
        int stock;
    }

    static final class Article {
        String id;
        String title;
        String content;
        String pic;
        int kind;
    }

    static final class ArticleKind {
        int id;
        String name;
    }

    static final class Account {
        String uid;
        String name;
        String password;
        String nickName;
        double fund;
        int point;
        /** Handed out at the first login and kept, as the app keeps it across re-logins. */
        String userKey;
        String jpushId;
        /** The day (yyyy-mm-dd) of the last sign-in. */
        String signedOn;
    }

    /** A device's session from deviceAuth; uid once an account logs in on it. */
    public static final class Session {
        public String sid;
        public String deviceKey;
        String deviceSn;
        String deviceMobile;
        public String uid;
    }
}
