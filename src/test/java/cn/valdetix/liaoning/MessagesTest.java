/*
 * Covers the article list, the letters inbox, customer service, sharing from a web page and from
 * an order, and the phone book. Each test logs in first against the server ShopServerRule
 * provides. The helpers get, letters, unread and letter read the server's state directly, so tests
 * can check what a tap changed on the server and not only on screen. Share outcomes are driven
 * through Platform.setShareOutcome, which is static, so @After resets it for the next test. The
 * Contacts provider supplies a fixed contact set for the phone-book test.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import cn.sharesdk.framework.Platform;
import cn.valdetix.liaoning.model.NoteBookItem;
import cn.valdetix.liaoning.util.AppPrefs;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Articles, letters, customer service, sharing and the phone book, against the shop's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * Every screen here needs a session. startApp must run before logIn, because logIn stores the
     * session in the app's prefs.
     */
    @Before
    public void logIn() throws Exception {
        ShopServerRule.startApp();
        shop.logIn();
    }

    @After
    public void sharesComplete() {
        // The share outcome is static, so a test that set failure or cancel would otherwise carry
        // it into later tests. This restores a plain success.
        Platform.setShareOutcome(false, null);
    }

    /**
     * Plain GET whose body is decoded as UTF-8. It is used to fetch the pages the app would load,
     * so tests can check their content.
     */
    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The user's letters as the stand-in lists them (msg). */
    static JsonArray letters() throws Exception {
        // Posts act msg for uid 10001, page 1, under the current session's sid and user key, and
        // returns the response's data array.
        AppPrefs prefs = ShopServerRule.prefs();
        return ShopServerRule.post("http://api.m.store.example/userAuth.api.php", prefs.getSid(), prefs.getUserKey(),
                "{\"act\":\"msg\",\"uid\":\"10001\",\"page\":\"1\"}").getAsJsonArray("data");
    }

    /** The unread count Mine shows (getUserInfo's msg_num). */
    static int unread() throws Exception {
        AppPrefs prefs = ShopServerRule.prefs();
        // Reads msg_num from a getUserInfo call. The tests use it to check that opening or
        // deleting a letter changes the unread count the server reports.
        return ShopServerRule.post("https://api.app.example/userAuth.api.php", prefs.getSid(), prefs.getUserKey(),
                "{\"act\":\"getUserInfo\",\"uid\":\"10001\"}").get("msg_num").getAsInt();
    }

    static JsonObject letter(String id) throws Exception {
        // Each letters() call fetches the list again, so the result shows the server's state at
        // that moment. The method returns null when no letter has the id, which the delete check
        // below relies on.
        for (int i = 0; i < letters().size(); i++) {
            if (letters().get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                return letters().get(i).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aBuyersArticlesListAndOneOpensItsPage() throws Exception {
        Intent intent = new Intent().putExtra("buy_hander_id", "1").putExtra("name", "王师傅");
        ArticleListActivity activity = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
        // The first page holds two articles.
        Wait.idleMainLooperUntil(() -> activity.articles.size() == 2, 10_000);

        // pulling down reloads the first page in place of the list
        activity.listView.setRefreshing();
        // A refresh that appended to the list would leave four articles. A count of 2 shows the
        // reload replaced the first page.
        Wait.idleMainLooperUntil(() -> !activity.listView.isRefreshing(), 10_000);
        assertEquals(2, activity.articles.size());

        // The row is built through the adapter with the refreshable ListView as parent, so the
        // test does not depend on layout. The row's tag is its ItemViewHolder2, whose layout
        // carries the click.
        View row = activity.articleAdapter.getView(0, null, activity.listView.getRefreshableView());
        ((ItemViewHolder2) row.getTag()).layout.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("扇贝的三种家常做法", page.getStringExtra("title"));
        assertTrue(get(page.getStringExtra("url")).contains("蒜蓉粉丝蒸"));
    }

    @Test
    public void lettersListOpenMarksReadAndTheSwipeMenuDeletes() throws Exception {
        LetterActivity activity = Robolectric.buildActivity(LetterActivity.class).setup().get();
        // Four letters load. Letter 1 starts with check_time 0, unread, and the server counts two
        // unread letters.
        Wait.idleMainLooperUntil(() -> activity.letters.size() == 4, 10_000);
        assertEquals(0, letter("1").get("check_time").getAsLong());
        assertEquals(2, unread());

        // the oldest letter is a plain one (type 10): opening it marks it read and shows it
        SwipeMenuListView list = (SwipeMenuListView) activity.findViewById(R.id.letter_list);
        // Position 3 is the last row, which holds letter 1.
        list.performItemClick(null, 3, 0);
        // The lambda cannot throw checked exceptions, so a failed server read becomes an
        // AssertionError and ends the wait at once.
        Wait.idleMainLooperUntil(() -> {
            try {
                return letter("1").get("check_time").getAsLong() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10_000);
        assertTrue(activity.letters.get(3).isRead());
        // Opening letter 1 brings the unread count down from 2 to 1.
        assertEquals(1, unread());
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the started intent, so MessageActivity is built from that
        // intent by hand. The wait until its text is filled covers the load of the letter's
        // contents.
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        Wait.idleMainLooperUntil(() -> message.dateView.getText().length() > 0, 10_000);
        assertEquals("欢迎来到辽宁优选", message.titleView.getText().toString());
        assertEquals("新用户首单满99元包邮，祝您购物愉快。", message.dateView.getText().toString());
        // its back button leaves the letter in the inbox
        message.findViewById(R.id.back_button).performClick();
        // The message screen's result code is passed back to the inbox as it would be on return.
        // The list still holding four letters shows that backing out deletes nothing.
        shadowOf(activity).receiveResult(open, shadowOf(message).getResultCode(), null);
        assertEquals(4, activity.letters.size());

        // the swipe menu's second button deletes the letter of its row
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothOpenMenu(0);
        // Inside the swiped row, child 1 is taken as the menu, and that menu's child 1 as its
        // second button.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        menu.getChildAt(1).performClick();
        Wait.idleMainLooperUntil(() -> activity.letters.size() == 3, 10_000);
        // After the delete, the server lists three letters and letter 2 is gone. The unread count
        // falls to 0, so letter 2 was the other unread letter.
        assertEquals(3, letters().size());
        assertEquals(null, letter("2"));
        assertEquals(0, unread());
    }

    @Test
    public void customServiceListsTheQuestionsAndOpensTheChat() throws Exception {
        CustomServerActivity activity = Robolectric.buildActivity(CustomServerActivity.class).setup().get();
        Wait.idleMainLooperUntil(() -> activity.serverList.size() == 2, 10_000);
        ListView list = (ListView) activity.findViewById(R.id.custom_server_msg_list);
        // Position 1 is the second of the two questions. Its answer opens as a web page titled
        // with the question.
        list.performItemClick(null, 1, 1);
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityWebActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("订单多久可以送达？", answer.getStringExtra("title"));
        assertTrue(get(answer.getStringExtra("url")).contains("次日送达"));

        activity.findViewById(R.id.server_onlinephone_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-024-0001", call.getDataString());

        activity.findViewById(R.id.server_chat_button).performClick();
        // The chat button is checked through its log output: some entry under tag KFAPIs must
        // start with startChat.
        assertTrue(ShadowLog.getLogsForTag("KFAPIs").stream().anyMatch(l -> l.msg.startsWith("startChat")));
    }

    @Test
    public void theSharePageSharesAndShowsEachOutcome() throws Exception {
        ShareWebActivity activity = Robolectric.buildActivity(ShareWebActivity.class).setup().get();
        WebView web = activity.webView;
        // setup() has already loaded the share page, so the WebView's last loaded URL is the one
        // the activity built for uid 10001.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://api.m.sample.example/webView.api.php?act=share_and_polite&uid=10001&mobile_type=2", url);
        String html = get(url);
        // Finds the page's first call to myObj.funFromAndroid whose argument begins with 5, and
        // takes the argument between the opening quote and the closing "')". The test then passes
        // that argument to the bridge as the page's script would.
        int at = html.indexOf("myObj.funFromAndroid('5,");
        String wechat = html.substring(at + "myObj.funFromAndroid('".length(), html.indexOf("')", at));
        ShareWebJsBridge bridge = (ShareWebJsBridge) shadowOf(web).getJavascriptInterface("myObj");

        bridge.funFromAndroid(wechat);
        // The share result arrives as posted work, so the looper is idled before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://www.shop.example/invite?uid=10001", activity.shareLink);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        Platform.setShareOutcome(false, new RuntimeException("network down"));
        bridge.funFromAndroid(wechat);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        Platform.setShareOutcome(true, null);
        bridge.funFromAndroid(wechat);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidOrdersRedPacketIsSharedFromItsDetail() throws Exception {
        Intent intent = new Intent().putExtra("oid", "2003");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // remark is filled once order 2003's details arrive. For this paid order it holds the
        // share page's URL, and the help icon is visible.
        Wait.idleMainLooperUntil(() -> detail.remark != null, 10_000);
        assertEquals(View.VISIBLE, detail.helpIcon.getVisibility());
        assertEquals("http://api.m.sample.example/webView.api.php?act=share_and_polite&uid=10001&mobile_type=2", detail.remark);
        detail.helpIcon.performClick();
        android.app.Dialog help = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Closing the help dialog starts the share, which shows the success toast, and the dialog
        // is dismissed.
        help.findViewById(R.id.help_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(help.isShowing());
    }

    /** The phone's contacts: ids, names and numbers, as the contacts provider answers them. */
    public static final class Contacts extends ContentProvider {
        /**
         * Four contacts. The first three have numbers written with spaces, a +86 prefix and
         * hyphens; the fourth has a bare number.
         */
        static final String[][] PEOPLE = {{"1", "张三", "138 0000 0001"}, {"2", "孙悦", "+8613900000002"},
                {"3", "Alice", "137-0000-0003"}, {"4", "李四", "13600000004"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only an exact match of the Contacts content URI lists the people. Any other URI is
            // answered as a phone-number lookup.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                for (String[] p : PEOPLE) {
                    c.addRow(new Object[] {p[0], p[1]});
                }
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] p : PEOPLE) {
                // A number is returned only when the selection is exactly CONTACT_ID, "=", then
                // the id, with no spaces. Any other selection gives an empty cursor.
                if (selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + p[0])) {
                    c.addRow(new Object[] {p[2]});
                }
            }
            return c;
        }

        /**
         * The provider is read-only: type, insert, delete and update do nothing and return null or
         * 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void thePhoneBookGroupsByPinyinAndATapReturnsTheNumber() throws Exception {
        // Registering under ContactsContract.AUTHORITY makes the activity's content resolver
        // queries reach this provider.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        PhoneBookActivity activity = Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
        Wait.idleMainLooperUntil(() -> activity.contactAdapter != null, 10_000);

        StringBuilder order = new StringBuilder();
        for (Object c : activity.contacts) {
            order.append(((NoteBookItem) c).itemId);
        }
        // The expected order a, l, s, z puts the Latin-named contact first, followed by the three
        // Chinese names sorted by the pinyin initial of their surnames.
        assertEquals("alsz", order.toString());
        // every initial has its place on the index bar, S (孙) too
        assertEquals(2, activity.contactAdapter.getPositions().get("S"));
        assertEquals(3, activity.contactAdapter.getPositions().get("Z"));

        // Position 2 is the S contact. Its number comes back as the result data with the +86
        // prefix dropped, and the screen finishes with RESULT_OK.
        activity.contactList.performItemClick(null, 2, 2);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13900000002", shadowOf(activity).getResultIntent().getData().toString());
    }
}
