/*
 * Lists the device's contacts in alphabetical groups next to a vertical A–Z and # index bar.
 * loadContacts, run through LoadContactsTask, reads every contact and its phone numbers from the
 * contacts provider and gives each a first-letter key via PinyinUtil, then insertSorted keeps the
 * shared contacts list grouped by that key. Once the window has focus and the bar has a height,
 * the bar is rebuilt with one equal-height TextView per letter. Item taps and touches on the bar
 * go to separate listener classes that get this activity.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import cn.valdetix.liaoning.adapter.SectionedListAdapter;
import cn.valdetix.liaoning.model.NoteBookItem;
import cn.valdetix.liaoning.util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class PhoneBookActivity extends Activity {

    /**
     * *存储手机中的所有联系人
     */
    List contacts;

    /**
     * 联系人列表控件
     */
    ListView contactList;

    /**
     * 索引栏
     */
    LinearLayout letterBar;

    /**
     * 用于联系人列表的适配器
     */
    SectionedListAdapter contactAdapter;

    /**
     * 加载对话框
     */
    ProgressDialog loadingDialog;

    /**
     * Height in pixels of one index letter, set in onWindowFocusChanged before buildLetterBar uses
     * it.
     */
    int letterHeight;

    /**
     * Twenty-seven index entries; their count divides the bar height.
     */
    String letters[] = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonebook);
        FrameLayout topBar = (FrameLayout) this.findViewById(R.id.topnav);
        topBar.setLayoutParams(NWApplication.getInstance()
                .createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
        BitmapDrawable b = new BitmapDrawable(this.getResources(),
                NWApplication.getInstance().getCachedBitmapA());
        topBar.setBackgroundDrawable(b);

        ImageView v = (ImageView) this.findViewById(R.id.back);
        v.setOnClickListener(new FinishClickListener4(this));

        this.findViewById(R.id.confirm_btn).setOnClickListener(new FinishClickListener5(this));
        letterBar = (LinearLayout) this.findViewById(R.id.letter_layout);
        letterBar.setBackgroundColor(Color.parseColor("#00ffffff"));
        contactList = (ListView) this.findViewById(R.id.listView1);
        contactList.setOnItemClickListener(new PhoneBookItemClickListener(
                this));

        // The list is filled by LoadContactsTask, not in onCreate.
        new LoadContactsTask(this).execute("");
    }

    /**
     * 加载联系人
     */
    final void loadContacts() {

        // A new list on every call, so a second load replaces earlier results instead of adding to
        // them.
        contacts = new ArrayList();
        Cursor cursor = this.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        int nameIndex = 0, idIndex = 0;
        // Column indexes are looked up only when rows exist; with zero contacts the loop below
        // never runs.
        if (cursor.getCount() > 0) {

            idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            nameIndex = cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        }

        while (cursor.moveToNext()) {

            NoteBookItem bi = new NoteBookItem();
            String contactId = cursor.getString(idIndex);
            bi.name = cursor.getString(nameIndex);

            Cursor phones = this
                    .getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + "=" + contactId, null, null);

            int i = 0;
            if (phones.getCount() > 0) {

                i = phones
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            }

            // Each number overwrites the previous one, so a contact with several numbers keeps the
            // last row returned, and one with none keeps mobile unset.
            while (phones.moveToNext()) {

                String number = phones.getString(i);
                // Removes spaces, dashes and the +86 prefix; for example "+86 123-4567" becomes
                // "1234567".
                number = number.replace(" ", "").replace("-", "")
                        .replace("+86", "");
                bi.mobile = number;
            }
            bi.itemId = firstLetterOf(bi.name);
            insertSorted(bi);
            // The phone cursor is closed once per contact, after its numbers are read.
            if (phones != null) {

                phones.close();
            }
        }
    }

    /**
     * 获取名称字符串中的第一个字母
     */
    private String firstLetterOf(String name) {

        // The first character of the PinyinUtil result is the group key; an empty result puts the
        // name under "#".
        String ret = PinyinUtil.toPinyinString(name);
        if (!ret.equals("")) {

            return String.valueOf(ret.charAt(0));
        }
        return "#";
    }

    /**
     * 排序插入
     */
    private void insertSorted(NoteBookItem pbi) {

        // Walks the list until it finds the first item with the same key (ignoring case) and
        // inserts right after it, or the first item with a larger key and inserts before it. If
        // neither is found the item goes last. Example: with keys [a, c], a new "b" goes before
        // "c" at index 1. A new "a" lands at index 1, just after the first "a", so names within a
        // group keep no name order. "#" compares below every letter, so such items go to the
        // front.
        boolean isLast = false;
        if (contacts.size() > 0) {

            for (int i = 0; i < contacts.size(); i++) {

                NoteBookItem item = (NoteBookItem) contacts.get(i);
                if (item.itemId.equalsIgnoreCase(pbi.itemId)) {

                    contacts.add(i + 1, pbi);
                    isLast = false;
                    break;
                } else if (pbi.itemId.toLowerCase().charAt(0) < item.itemId
                        .toLowerCase().charAt(0)) {

                    contacts.add(i, pbi);
                    isLast = false;
                    break;
                } else {

                    isLast = true;
                }
            }
            if (isLast) {

                contacts.add(pbi);
            }
        } else {

            contacts.add(pbi);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        System.out
                .println("layoutIndex.getHeight()=" + letterBar.getHeight());
        // Divides the measured bar height evenly; for example 810 pixels over 27 letters gives 30
        // pixels each. The bar is cleared first because focus can change many times.
        letterHeight = letterBar.getHeight() / letters.length;
        letterBar.removeAllViews();
        buildLetterBar();
    }

    /**
     * One TextView per letter, all sharing one layout params object of letterHeight. The touch
     * listener sits on the whole bar, not on each letter.
     */
    public void buildLetterBar() {

        LayoutParams l = new LayoutParams(LayoutParams.WRAP_CONTENT,
                letterHeight);
        for (int i = 0; i < letters.length; i++) {
            TextView v = new TextView(this);
            v.setLayoutParams(l);
            v.setText(letters[i]);
            v.setTextColor(Color.parseColor("#C7985A"));
            v.setPadding(10, 0, 10, 0);
            letterBar.addView(v);

            letterBar.setOnTouchListener(new SideIndexTouchListener(
                    this));
        }
    }
}
