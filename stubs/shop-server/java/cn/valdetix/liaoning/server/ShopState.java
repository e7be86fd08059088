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
import java.util.ArrayList;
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
    /** Goods filter tags (goods_list's tags), in groups. */
    List<TagGroup> tagGroups;
    List<Comment> comments;
    /** The hot search words, in the order top_search lists them. */
    List<String> hotWords;
    /** The customer-service questions (common_problem). */
    List<Problem> problems;
    /** All accounts' letters (the inbox of msg), oldest first. */
    List<Letter> letters = new ArrayList<>();
    /** What get_order_discount offers: top up amount, get give more (ascending by amount). */
    List<RechargeOffer> rechargeOffers;
    /** The accounts' coupons (member_coupons), red packets (member_money) and gift cards (member_cards). */
    List<Voucher> coupons = new ArrayList<>();
    List<Voucher> money = new ArrayList<>();
    List<Card> cards = new ArrayList<>();
    /** Every account's orders, oldest first. */
    List<Order> orders = new ArrayList<>();

    /** The promotion lists' banners, by promotion type. */
    List<PromotionBanner> promotionBanners;
    /** Free-trial events and the accounts' applications for them. */
    List<TryEat> tryEats;
    List<TryEatApply> tryEatApplies = new ArrayList<>();
    /** Buyers, who recommend goods (buy_hander_info, the details' buyer row). */
    List<Buyer> buyers;
    /** Options friends can bargain down, and the accounts' bargains on them (my_rp, rp_share). */
    List<BargainGoods> bargainGoods;
    List<Bargain> bargains = new ArrayList<>();
    /** Shakes answered so far: the next shake_goods goes on from there. */
    transient int shakes;

    /** By SID. */
    final transient Map<String, Session> sessions = new HashMap<>();
    /** The last SMS code sent to each phone number (sendCode, doSendPK), until it is used. */
    final transient Map<String, String> smsCodes = new HashMap<>();
    /** Pictures the app uploaded, by the path the upload answered. */
    final transient Map<String, byte[]> uploads = new HashMap<>();
    /** Top-up orders handed to a payment, by their out_trade_no, until paid. */
    final transient Map<String, TopUp> topUps = new HashMap<>();

    static ShopState seeded() {
        try (InputStream in = ShopState.class.getResourceAsStream("/shop-seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            ShopState state = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create().fromJson(reader, ShopState.class);
            // promotions seeded as starting or ending so many seconds from the server's clock
            for (Promotion p : state.promotions) {
                p.start = p.startsIn == null ? p.start : GoodsActs.now() + p.startsIn;
                p.end = p.endsIn == null ? p.end : GoodsActs.now() + p.endsIn;
            }
            return state;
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

    /** The code the last SMS to this phone carried, as its owner reads it; null when none is pending. */
    public String codeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    Account account(String uid) {
        for (Account a : accounts) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    /** The option (goods_attr_id) and the goods that holds it, or null. */
    Option option(String id) {
        for (Goods g : goods) {
            for (Option o : g.options) {
                if (o.id.equals(id)) {
                    return o;
                }
            }
        }
        return null;
    }

    Goods goodsOf(Option o) {
        for (Goods g : goods) {
            if (g.options.contains(o)) {
                return g;
            }
        }
        return null;
    }

    Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    Promotion promotion(String id) {
        for (Promotion p : promotions) {
            if (p.id.equals(id)) {
                return p;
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
        /** The customer-service telephone. */
        String servicePhone;
        int androidVersion;
        String apkLink;
        /** What the daily sign-in adds. */
        int signInPoints;
        /** The picture DepositActivity shows (get_recharge_pic). */
        String rechargePic;
        /** The article that explains points (MyPointActivity's point_url). */
        String pointArticleId;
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
        /** The buyer's recommendation (sell_point_info) and the detail page's text. */
        String sellPointInfo;
        String detail;
        String origin;
        /** Pieces sold (goods_list's hot sort) and the shop badge (goods_info's type, 0 none). */
        int sales;
        int shop;
        List<String> tags;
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

    /** A home picture and where it leads: tag "1" goods (value = goods_attr_id), "2" article (value = article id). */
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
        /** Pieces sold so far (lt_num). */
        int sold;
        /** Seconds from the server's clock at seeding, instead of start and end. */
        Long startsIn;
        Long endsIn;
        /** Group buying: how many buyers make the group. */
        int groupSize;
    }

    /** A promotion list's banner picture and the page it links to (pro_banner_pic, pro_banner_link). */
    static final class PromotionBanner {
        int type;
        String pic;
        String link;
    }

    /** A free-trial event (te_id) of an option, with when it runs as the app shows it. */
    static final class TryEat {
        String id;
        String name;
        String pic;
        String sellPoint;
        String actTime;
        String optionId;
    }

    /** An account's application for a free trial: state 2 waiting, 3 approved, 4 received; item_id names it. */
    static final class TryEatApply {
        String teId;
        String uid;
        String itemId;
        int state;
        boolean commented;
    }

    /** A buyer (buy_hander_id) and the options they recommend. */
    static final class Buyer {
        String id;
        String realname;
        String intro;
        String logo;
        List<String> options;
    }

    /** An option friends can bargain down: each cut takes rp_price off, rp_num cuts at most. */
    static final class BargainGoods {
        String optionId;
        double rpPrice;
        int rpNum;
    }

    /** An account's bargain on an option: the cuts friends made so far; status 0 open, 1 bought. */
    static final class Bargain {
        int id;
        String uid;
        String optionId;
        int cuts;
        int status;
    }

    static final class TagGroup {
        String name;
        List<Tag> items;
    }

    static final class Tag {
        String id;
        String name;
    }

    /** A review of a goods: stars 1 to 5, time as the app shows it, picture paths. */
    static final class Comment {
        int goodsId;
        String uid;
        String nickName;
        int score;
        String text;
        String time;
        List<String> pics = new ArrayList<>();
    }

    /** A cart line: an option, under a promotion or not ("0"), and how many. */
    static final class CartLine {
        String id;
        String optionId;
        String promotionId;
        int type;
        int num;
    }

    /** A favourite: fav_goods' goods_attr_id:promotions_id:type. */
    static final class Favourite {
        String id;
        String optionId;
        String promotionId;
        int type;
    }

    static final class Article {
        String id;
        String title;
        String content;
        String pic;
        /** The buyer (buy_hander_id) who wrote it, and its date as shown in lists. */
        String buyerId;
        String date;
        /** Its discover kind (article_kinds); 0: not a discover article. */
        int kind;
    }

    static final class ArticleKind {
        int id;
        String name;
    }

    /** A question and the article (article_info page) that answers it. */
    static final class Problem {
        String title;
        String articleId;
    }

    /** A letter in an account's inbox; message_type 10 is plain text, 1-9 link as the push types. */
    static final class Letter {
        String id;
        String uid;
        String title;
        String content;
        long sendTime;
        int messageType;
        String linkId;
        int linkType;
        long checkTime;
    }

    /** The account's order with this id, or null. */
    Order order(String uid, String id) {
        Order o = order(id);
        return o != null && o.uid.equals(uid) ? o : null;
    }

    /** An order line's id (item_id), given on first use: one more than the highest any line holds. */
    String lineId(OrderLine line) {
        if (line.itemId == null) {
            int max = 3000;
            for (Order o : orders) {
                for (OrderLine l : o.items) {
                    max = l.itemId == null ? max : Math.max(max, Integer.parseInt(l.itemId));
                }
            }
            line.itemId = String.valueOf(max + 1);
        }
        return line.itemId;
    }

    /** The account's unread letters (what Mine shows as msg_num). */
    int unreadLetters(String uid) {
        int n = 0;
        for (Letter l : letters) {
            if (l.uid.equals(uid) && l.checkTime == 0) {
                n++;
            }
        }
        return n;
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
        /** Third-party sign-ins bound to the account: open id by open type (oauthDoLogin). */
        Map<String, String> openIds;
        final List<CartLine> cart = new ArrayList<>();
        final List<Favourite> favourites = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        /** 1 male, 2 female, 3 not told. */
        int sex = 3;
        /** yyyy-MM-dd, or "" when not told. */
        String birthday = "";
        /** The avatar's picture path, "" for none. */
        String headImage = "";
        /** Points in (payType 1) and out (2), oldest first. */
        List<PointRecord> pointRecords = new ArrayList<>();
        /** Balance in (payType 1) and out (2), oldest first. */
        List<PayRecord> payRecords = new ArrayList<>();
        /** Top-ups this account paid for other phone numbers, oldest first. */
        List<ChargeElse> chargesElse = new ArrayList<>();
    }

    static final class PointRecord {
        String typeName;
        int amount;
        String time;
        int payType;
    }

    static final class PayRecord {
        String remark;
        double amount;
        String time;
        int payType;
    }

    /** A top-up paid for another account, named by its phone. */
    static final class ChargeElse {
        String id;
        String phone;
        double amount;
        String time;
    }

    /** A top-up order: amount for the payer's own account, or for the account of phone. */
    static final class TopUp {
        String no;
        String uid;
        double amount;
        String phone;
    }

    /** A delivery address of an account; its area fixes the city and province. */
    static final class Address {
        String id;
        String name;
        String tel;
        String address;
        String areaId;
        boolean isDefault;
    }

    /** The id for a new address: one more than the highest any account holds. */
    int nextAddressId() {
        int max = 0;
        for (Account a : accounts) {
            for (Address ad : a.addresses) {
                max = Math.max(max, Integer.parseInt(ad.id));
            }
        }
        return max + 1;
    }

    static final class RechargeOffer {
        double amount;
        double give;
    }

    /** A coupon or red packet: takes price off an order of at least limitPrice; times as yyyy-MM-dd. */
    static final class Voucher {
        String uid;
        String id;
        String no;
        String name;
        double price;
        double limitPrice;
        String startTime;
        String expireTime;
        boolean used;
    }

    /** A gift card: price is what is left on it. */
    static final class Card {
        String uid;
        String id;
        String no;
        String name;
        double price;
        String endTime;
        String productName;
    }

    /**
     * An order. orderStatus 0 open, 1 done, 2 cancelled; payStatus 0 unpaid, 1 paid; shippingStatus
     * 0 not shipped, 1 shipped, 2 received. totalPrice is what is left to pay after the goods, the
     * promotion reduction (rgPrice), the delivery fee and the coupon, red packet and gift card.
     */
    static final class Order {
        String uid;
        String id;
        String no;
        int type;
        /** 0 pick up at storeId, 1 delivery to addressId */
        int deliverType;
        String addressId;
        String storeId;
        List<OrderLine> items = new ArrayList<>();
        double goodsPrice;
        double rgPrice;
        double deliverFee;
        double couponFee;
        double moneyFee;
        double cardsFee;
        String couponId;
        String moneyId;
        String cardNo;
        int point;
        double totalPrice;
        /** The part paid from the balance. */
        double fundFee;
        /** "" until paid: 余额支付, 支付宝支付, 余额支付+支付宝支付 */
        String payType = "";
        int orderStatus;
        int payStatus;
        int shippingStatus;
        /** epoch seconds */
        long time;
        /** When it is delivered or ready for pick-up, as shown. */
        String deliverTime;
        /** The invoice asked for (submit_invoice): 0 personal, 1 company with its papers; null info: none. */
        int invoiceCate;
        String invoiceInfo;
        List<String> invoicePapers = new ArrayList<>();
    }

    /** A line of an order, with the price and points it was bought at. */
    static final class OrderLine {
        /** The line's id (the app's item_id): what reviews, buy again and deletes name. */
        String itemId;
        /** Reviewed (order_comment) already. */
        boolean commented;
        String optionId;
        String promotionId;
        int type;
        int num;
        double price;
        int point;
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** A device's session from deviceAuth; uid once an account logs in on it. */
    public static final class Session {
        public String sid;
        public String deviceKey;
        String deviceSn;
        String deviceMobile;
        public String uid;
        /** Handed out by doSendPK: seals the changePassword that resets a forgotten password. */
        String resetKey;
    }
}
