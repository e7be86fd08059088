/*
 * Parses the home page JSON delivered by Volley and builds the HomePageFragment's screen from it.
 * onResponse passes the response text to parseHomeData. When status is 1, that method fills the
 * banner pager, lays out the top-menu grid, then walks sort_area and appends one view per
 * recognised area_name to listContainer in response order, keeping parsed items and image views in
 * the fragment's fields. It then stores the province in preferences and calls loadData(true); any
 * other status shows the reload text and toasts the server's msg. Every click listener created
 * here receives this object and reaches the fragment through its fragment field.
 */
package cn.valdetix.liaoning.fragment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ToastUtil;
import cn.valdetix.liaoning.adapter.ImagePagerAdapter3;
import cn.valdetix.liaoning.customview.AnimImageView;
import cn.valdetix.liaoning.model.BannerItem;
import cn.valdetix.liaoning.model.ItemGroup;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeDataListener implements Response.Listener {
    /**
     * Fragment whose views and lists are filled here; each listener built below reads it through
     * this field.
     */
    final HomePageFragment fragment;

    HomeDataListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // The response must be a String; any other type fails this cast outside parseHomeData's
        // JSONException handling.
        parseHomeData((String) o);
    }

    /**
     * Each call appends to gridItems, tags, shelfItems, couponItems and listContainer without
     * clearing them, so a second call adds to what the first one built.
     */
    public void parseHomeData(String data) {
        try {
            JSONObject object = new JSONObject(data);

            // A missing status key throws to the outer catch, so nothing is built, yet the news
            // flag check at the end still runs.
            if (object.getInt("status") == 1) {

                // On success the reload text is hidden and the loading layout shown.
                fragment.reloadText.setVisibility(View.GONE);
                fragment.loadingLayout.setVisibility(View.VISIBLE);

                JSONObject dataObject = object.getJSONObject("data");
                // currentTime is read from the top-level object rather than from data, and is
                // later copied into every Product as its server time.
                fragment.lastUpdate = object.getLong("currentTime");

                // Removing pending message 0 before posting keeps at most one such message queued;
                // a delay of 0 still goes through the handler's queue.
                fragment.searchHandler.removeMessages(0);
                fragment.searchHandler.sendEmptyMessageDelayed(0, 0);

                // This inner try limits a missing or malformed lunbo_area to the banner: no touch
                // listener is installed then, and parsing continues with the menu.
                try {
                    JSONArray bannerData = dataObject.getJSONArray("lunbo_area");
                    if (bannerData.length() > 0) {
                        for (int i = 0; i < bannerData.length(); i++) {
                            BannerItem item = new BannerItem();
                            item.setContent(bannerData.getJSONObject(i).getString("content"));
                            item.setTag(bannerData.getJSONObject(i).getString("tag"));
                            item.setValue(bannerData.getJSONObject(i).getString("value"));
                            // Items are appended to gridItems, and the pager adapter below is
                            // built over the whole list.
                            fragment.gridItems.add(item);
                        }

                        fragment.bannerLayout.setVisibility(View.VISIBLE);

                        fragment.pagerAdapter = new ImagePagerAdapter3(fragment.getActivity(), fragment.gridItems).setInfinite(false);
                        fragment.bannerPager.setAdapter(fragment.pagerAdapter);

                        fragment.pageIndicator.setViewPager(fragment.bannerPager);

                        // 4000 ms between automatic page changes.
                        fragment.bannerPager.setInterval(4000);

                        fragment.bannerPager.startAutoScroll();

                        fragment.bannerPager.setCurrentItem(0);

                        // With banners present, the scroll view gets the pull-to-stretch handler;
                        // with an empty array it gets PassThroughTouchListener and the banner is
                        // hidden.
                        fragment.scrollView.setOnTouchListener(new BannerTouchListener(this));
                    } else {
                        fragment.bannerLayout.setVisibility(View.GONE);
                        fragment.scrollView.setOnTouchListener(new PassThroughTouchListener(this));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // top_menu sits at the top level, not in data, and is read outside the inner try,
                // so if it is missing the outer catch skips the menu, every sort area, the
                // province and loadData.
                JSONObject menuObject = object.getJSONObject("top_menu");

                try {
                    JSONArray menuData = menuObject.getJSONArray("list");
                    if (menuData.length() > 0) {
                        // Four menu entries per row, at most two rows
                        int rows = menuData.length() > 4 ? 2 : 1;
                        // The menu is inflated with no parent and attached to listContainer only
                        // after all rows are built.
                        View menuLayout = fragment.getActivity().getLayoutInflater().inflate(R.layout.table_cell, null);

                        LinearLayout menu = (LinearLayout) menuLayout.findViewById(R.id.tableLayout);

                        // The top padding of 20 goes through scaleHeight, as do the row padding
                        // and cell width below.
                        menu.setPadding(0, NWApplication.getInstance().scaleHeight(20), 0, 0);

                        for (int j = 0; j < rows; j++) {
                            LinearLayout row = new LinearLayout(fragment.getActivity());
                            row.setPadding(0, 0, 0, NWApplication.getInstance().scaleHeight(20));
                            row.setOrientation(LinearLayout.HORIZONTAL);

                            for (int i = 0; i < 4; i++) {
                                // Index runs row by row: with 6 entries, row 0 takes 0 to 3 and
                                // row 1 takes 4 and 5, while indices 6 and 7 fail the check and
                                // leave gaps; with 10 entries, 8 and 9 are never shown.
                                int index = j * 4 + i;

                                if (index < menuData.length()) {
                                    View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_menu_cell, null);
                                    RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.menuLayout);
                                    layout.setLayoutParams(new ViewGroup.LayoutParams(NWApplication.getInstance().scaleHeight(160), ViewGroup.LayoutParams.WRAP_CONTENT));

                                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                                    // The listener shows icon_default while the image loads and
                                    // again if loading fails.
                                    ImageLoader.ImageListener listener = ImageLoader.getImageListener(icon, R.drawable.icon_default, R.drawable.icon_default);

                                    // The icon address is a fixed base address followed by the
                                    // entry's pic value, converted to text by string
                                    // concatenation.
                                    NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example" + menuObject.getJSONArray("list").getJSONObject(index).get("pic"), listener);

                                    RelativeLayout.LayoutParams p9 = NWApplication.getInstance().createRelativeLayoutParams(74, 74);
                                    p9.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    icon.setLayoutParams(p9);

                                    TextView title = (TextView) view.findViewById(R.id.title);

                                    JSONObject item = menuData.getJSONObject(index);

                                    title.setText(item.getString("name"));

                                    // The id picks the click action; ids outside 1 to 11 get no
                                    // listener, though the cell is still added.
                                    int menuType = item.getInt("id");

                                    switch (menuType) {
                                        case 1:
                                            layout.setOnClickListener(new NetworkCheckClickListener(this));
                                            break;
                                        case 2:
                                            layout.setOnClickListener(new ShakeActivityClickListener(this));
                                            break;
                                        case 3:
                                            layout.setOnClickListener(new DepositOrLoginClickListener(this));
                                            break;
                                        case 4:
                                            layout.setOnClickListener(new GroupBuyingClickListener(this));
                                            break;
                                        case 5:
                                            layout.setOnClickListener(new ForetasteClickListener(this));
                                            break;
                                        case 6:
                                            layout.setOnClickListener(new LeadUpClickListener(this));
                                            break;
                                        case 7:
                                            layout.setOnClickListener(new BuyerRecommendClickListener2(this));
                                            break;
                                        case 8:
                                            layout.setOnClickListener(new BuyerRecommendClickListener(this));
                                            break;
                                        case 9:
                                            layout.setOnClickListener(new BuyNowClickListener2(this));
                                            break;
                                        case 10:
                                            layout.setOnClickListener(new MenuActionClickListener(this));
                                            break;
                                        case 11:
                                            // If value is missing, the error is printed and the
                                            // cell is added with no click listener.
                                            try {
                                                String url = item.getString("value");
                                                layout.setOnClickListener(new CommodityUrlClickListener(this, url));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }

                                    row.addView(view);
                                }
                            }
                            menu.addView(row);
                        }

                        ImageView lineBreak = new ImageView(fragment.getActivity());

                        // The height of 1 goes through createLinearLayoutParams like the other
                        // sizes.
                        LinearLayout.LayoutParams p12 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 1);

                        lineBreak.setBackgroundColor(0xFFDDDDDD);
                        lineBreak.setLayoutParams(p12);

                        menu.addView(lineBreak);
                        // The menu is added before any sort area, so it appears above them in
                        // listContainer.
                        fragment.listContainer.addView(menuLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // sort_area is required: if it is missing, the outer catch also skips the province
                // and loadData.
                JSONArray sortData = dataObject.getJSONArray("sort_area");

                // Areas are appended in response order; an area_name matching none of the four
                // names below adds nothing.
                for (int i = 0; i < sortData.length(); i++) {
                    JSONObject item = sortData.getJSONObject(i);

                    if (item.getString("area_name").equals("Index_Group_D1")) {

                        // Only the first inner array of content is read.
                        JSONArray imageUrls = item.getJSONArray("content").getJSONArray(0);

                        for (int j = 0; j < imageUrls.length(); j++) {
                            BannerItem bannerItem = new BannerItem();

                            bannerItem.setContent(imageUrls.getJSONObject(j).getString("content"));
                            bannerItem.setTag(imageUrls.getJSONObject(j).getString("tag"));
                            bannerItem.setValue(imageUrls.getJSONObject(j).getString("value"));

                            // Entries past the fourth are parsed but not stored.
                            switch (j) {
                                case 0:
                                    // Only slot 0 reads img, which feeds the header image below; a
                                    // missing img is printed and the item is still stored.
                                    try {
                                        bannerItem.setImg(imageUrls.getJSONObject(j).getString("img"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    fragment.featuredGroup.setFirst(bannerItem);
                                    break;
                                case 1:
                                    fragment.featuredGroup.setSecond(bannerItem);
                                    break;
                                case 2:
                                    fragment.featuredGroup.setThird(bannerItem);
                                    break;
                                case 3:
                                    fragment.featuredGroup.setFourth(bannerItem);
                                    break;
                            }
                        }

                        // The loads below read all four slots from featuredGroup. With fewer than four
                        // entries, the missing slots hold whatever featuredGroup held before.
                        if (imageUrls.length() > 0) {
                            View group = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_group, null);

                            FrameLayout titleLayout = (FrameLayout) group.findViewById(R.id.header);
                            ImageView imageview = (ImageView) group.findViewById(R.id.imageview);

                            // The header height is one tenth of the screen width, for example 108
                            // px on a 1080 px screen.
                            imageview.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, NWApplication.getInstance().getScreenWidth() / 10));

                            ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageview, R.drawable.icon_default, R.drawable.icon_default);

                            // The header uses getImg of the first item, while the three images
                            // below use getImageUrl of the other slots.
                            NWApplication.getInstance().getImageLoader().get(fragment.featuredGroup.getFirstItem().getImg(), listener);

                            fragment.floorImage1 = (AnimImageView) group.findViewById(R.id.image1);

                            // The value 260 goes through createLinearLayoutParams, as do the other
                            // fixed sizes in these groups.
                            LinearLayout.LayoutParams p0 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 260);
                            fragment.floorImage1.setLayoutParams(p0);

                            ImageLoader.ImageListener listener1 = ImageLoader.getImageListener(fragment.floorImage1, R.drawable.icon_default, R.drawable.icon_default);

                            NWApplication.getInstance().getImageLoader().get(fragment.featuredGroup.getSecondItem().getImageUrl(), listener1);

                            fragment.floorImage2 = (AnimImageView) group.findViewById(R.id.image2);

                            LinearLayout.LayoutParams p1 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 260);
                            fragment.floorImage2.setLayoutParams(p1);

                            ImageLoader.ImageListener listener2 = ImageLoader.getImageListener(fragment.floorImage2, R.drawable.icon_default, R.drawable.icon_default);

                            NWApplication.getInstance().getImageLoader().get(fragment.featuredGroup.getThirdItem().getImageUrl(), listener2);

                            fragment.floorImage3 = (AnimImageView) group.findViewById(R.id.image3);

                            LinearLayout.LayoutParams p88 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 260);
                            fragment.floorImage3.setLayoutParams(p88);

                            ImageLoader.ImageListener listener3 = ImageLoader.getImageListener(fragment.floorImage3, R.drawable.icon_default, R.drawable.icon_default);

                            fragment.updateFlags(fragment.floorImage1);
                            fragment.updateFlags(fragment.floorImage2);
                            fragment.updateFlags(fragment.floorImage3);

                            NWApplication.getInstance().getImageLoader().get(fragment.featuredGroup.getFourthItem().getImageUrl(), listener3);

                            // Clicks map one view per slot: the header to slot 1, then
                            // floorImage1, floorImage2 and floorImage3 to slots 2, 3 and 4.
                            titleLayout.setOnClickListener(new FirstSlotActionListener(this));

                            fragment.floorImage1.setOnClickListener(new SecondSlotActionListener(this));

                            fragment.floorImage2.setOnClickListener(new ThirdSlotActionListener(this));

                            fragment.floorImage3.setOnClickListener(new FourthSlotActionListener(this));

                            fragment.listContainer.addView(group);
                        }
                    } else if (item.getString("area_name").equals("Index_Auto_SP1")) {

                        JSONArray array = item.getJSONArray("content");

                        // Each inner array of content becomes one product list appended to tags.
                        for (int i3 = 0; i3 < array.length(); i3++) {
                            JSONArray goodsArray = array.getJSONArray(i3);

                            ArrayList<Product> products = new ArrayList<Product>();

                            for (int j = 0; j < goodsArray.length(); j++) {
                                JSONObject goods = goodsArray.getJSONObject(j);

                                Product product = new Product();
                                product.setName(goods.getString("goods_name"));
                                product.setUnit(goods.getString("attr_name"));
                                // These reads sit outside any inner try, so one goods entry
                                // missing a field aborts the rest of the parse, including the
                                // province and loadData.
                                product.setPrice(goods.getDouble("lt_price"));
                                product.setMarketPrice(goods.getDouble("attr_price"));

                                product.setPromotionsId(goods.getString("promotions_id"));

                                product.setStartTime(goods.getLong("start_time"));
                                product.setEndTime(goods.getLong("end_time"));

                                product.setServerTime(fragment.lastUpdate);

                                product.setPic(goods.getString("pic"));
                                product.setGoodsAttrId(goods.getString("goods_attr_id"));

                                product.setPromotionType(goods.getInt("type"));

                                products.add(product);
                            }

                            fragment.tags.add(products);
                        }

                        View advertisement = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_advertise, null);

                        ViewPager pager = (ViewPager) advertisement.findViewById(R.id.pager);

                        TextView textView = (TextView) advertisement.findViewById(R.id.button);

                        // The button's listener is set even when the advertisement view is not
                        // added below.
                        textView.setOnClickListener(new PagerAdvanceClickListener(this, pager));

                        if (fragment.tags.size() > 0) {
                            // Only the list at dataVersion is shown, so dataVersion must index
                            // tags; a bad index throws IndexOutOfBoundsException, which the
                            // JSONException catch does not handle.
                            fragment.helper = new PromotionPagerAdapter(fragment, fragment.getActivity(), fragment.tags.get(fragment.dataVersion));

                            pager.setAdapter(fragment.helper);
                            // The offscreen limit equals the product count, so the pager keeps
                            // every page built.
                            pager.setOffscreenPageLimit(fragment.tags.get(fragment.dataVersion).size());

                            pager.setPageMargin(0);

                            fragment.listContainer.addView(advertisement);
                        }
                    } else if (item.getString("area_name").equals("Index_Group_C1")) {

                        // Each inner array becomes one ItemGroup of up to four slots; later
                        // entries are ignored.
                        JSONArray imageUrls = item.getJSONArray("content");

                        for (int i4 = 0; i4 < imageUrls.length(); i4++) {
                            JSONArray array = imageUrls.getJSONArray(i4);
                            ItemGroup itemGroup = new ItemGroup();

                            for (int j = 0; j < array.length(); j++) {
                                BannerItem item2 = new BannerItem();
                                item2.setContent(array.getJSONObject(j).getString("content"));
                                item2.setTag(array.getJSONObject(j).getString("tag"));
                                item2.setValue(array.getJSONObject(j).getString("value"));

                                switch (j) {
                                    case 0:
                                        itemGroup.setFirst(item2);
                                        break;
                                    case 1:
                                        itemGroup.setSecond(item2);
                                        break;
                                    case 2:
                                        itemGroup.setThird(item2);
                                        break;
                                    case 3:
                                        itemGroup.setFourth(item2);
                                        break;
                                }
                            }

                            fragment.shelfItems.add(itemGroup);
                        }

                        if (fragment.shelfItems.size() > 0) {
                            // The group view is added only when shelfItems holds at least one
                            // group.
                            View group = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_group4, null);

                            LinearLayout shelves = (LinearLayout) group.findViewById(R.id.groupFourLayout);

                            LinearLayout.LayoutParams p499 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 270);
                            shelves.setLayoutParams(p499);

                            fragment.floorImage4 = (AnimImageView) group.findViewById(R.id.groupFourImage1);
                            fragment.floorImage5 = (AnimImageView) group.findViewById(R.id.groupFourImage2);
                            fragment.floorImage6 = (AnimImageView) group.findViewById(R.id.groupFourImage3);
                            fragment.floorImage7 = (AnimImageView) group.findViewById(R.id.groupFourImage4);

                            LinearLayout.LayoutParams p4 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 135);
                            // Only the third image is resized, to 135, half of the 270 given to
                            // the row.
                            fragment.floorImage6.setLayoutParams(p4);


                            fragment.updateFlags(fragment.floorImage4);
                            fragment.updateFlags(fragment.floorImage5);
                            fragment.updateFlags(fragment.floorImage6);
                            fragment.updateFlags(fragment.floorImage7);

                            TextView textView3 = (TextView) group.findViewById(R.id.button);

                            textView3.setOnClickListener(new BannerAdvanceClickListener(this));

                            ImageLoader.ImageListener listenerA = ImageLoader.getImageListener(fragment.floorImage4, R.drawable.icon_default, R.drawable.icon_default);

                            // Only the group at loadCount is shown, so loadCount must be a valid
                            // index into shelfItems.
                            NWApplication.getInstance().getImageLoader().get(((ItemGroup) fragment.shelfItems.get(fragment.loadCount)).getFirstItem().getImageUrl(), listenerA);

                            ImageLoader.ImageListener listenerB = ImageLoader.getImageListener(fragment.floorImage5, R.drawable.icon_default, R.drawable.icon_default);

                            NWApplication.getInstance().getImageLoader().get(((ItemGroup) fragment.shelfItems.get(fragment.loadCount)).getSecondItem().getImageUrl(), listenerB);

                            ImageLoader.ImageListener listenerC = ImageLoader.getImageListener(fragment.floorImage6, R.drawable.icon_default, R.drawable.icon_default);

                            NWApplication.getInstance().getImageLoader().get(((ItemGroup) fragment.shelfItems.get(fragment.loadCount)).getThirdItem().getImageUrl(), listenerC);

                            ImageLoader.ImageListener listenerD = ImageLoader.getImageListener(fragment.floorImage7, R.drawable.icon_default, R.drawable.icon_default);

                            NWApplication.getInstance().getImageLoader().get(((ItemGroup) fragment.shelfItems.get(fragment.loadCount)).getFourthItem().getImageUrl(), listenerD);

                            // Each image gets its own slot listener, first to fourth in view
                            // order.
                            fragment.floorImage4.setOnClickListener(new FirstBannerSlotActionListener(this));

                            fragment.floorImage5.setOnClickListener(new SecondBannerSlotActionListener(this));

                            fragment.floorImage6.setOnClickListener(new ThirdBannerSlotActionListener(this));

                            fragment.floorImage7.setOnClickListener(new FourthBannerSlotActionListener(this));


                            fragment.listContainer.addView(group);
                        }
                    } else if (item.getString("area_name").equals("Index_Group_B1")) {

                        // Each inner array becomes one ItemGroup with three slots; a fourth entry
                        // is parsed but not stored.
                        JSONArray array = item.getJSONArray("content");

                        for (int i5 = 0; i5 < array.length(); i5++) {
                            JSONArray imageUrls = array.getJSONArray(i5);
                            ItemGroup imageGroup = new ItemGroup();

                            for (int j = 0; j < imageUrls.length(); j++) {
                                BannerItem item3 = new BannerItem();
                                item3.setContent(imageUrls.getJSONObject(j).getString("content"));

                                item3.setTag(imageUrls.getJSONObject(j).getString("tag"));
                                item3.setValue(imageUrls.getJSONObject(j).getString("value"));

                                switch (j) {
                                    case 0:
                                        imageGroup.setFirst(item3);
                                        break;
                                    case 1:
                                        imageGroup.setSecond(item3);
                                        break;
                                    case 2:
                                        imageGroup.setThird(item3);
                                        break;
                                }
                            }

                            fragment.couponItems.add(imageGroup);
                        }

                        if (fragment.couponItems.size() > 0) {

                            View group = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_group3, null);

                            LinearLayout shelves = (LinearLayout) group.findViewById(R.id.groupThreeLayout);

                            LinearLayout.LayoutParams p5 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 300);
                            shelves.setLayoutParams(p5);

                            fragment.floorImage8 = (AnimImageView) group.findViewById(R.id.groupThreeImage1);
                            fragment.floorImage9 = (AnimImageView) group.findViewById(R.id.groupThreeImage2);
                            fragment.floorImage10 = (AnimImageView) group.findViewById(R.id.groupThreeImage3);

                            LinearLayout.LayoutParams p6 = NWApplication.getInstance().createLinearLayoutParams(MATCH_PARENT, 150);
                            // The middle image gets 150, half of the 300 given to the row.
                            fragment.floorImage9.setLayoutParams(p6);

                            TextView textView2 = (TextView) group.findViewById(R.id.button);

                            textView2.setOnClickListener(new SideBannerAdvanceClickListener(this));

                            fragment.updateFlags(fragment.floorImage8);
                            fragment.updateFlags(fragment.floorImage9);
                            fragment.updateFlags(fragment.floorImage10);

                            ImageLoader.ImageListener listenerE = ImageLoader.getImageListener(fragment.floorImage8, R.drawable.icon_default, R.drawable.icon_default);

                            // Only the group at errorCount is shown, so errorCount must be a valid
                            // index into couponItems.
                            NWApplication.getInstance().getImageLoader().get(((ItemGroup) fragment.couponItems.get(fragment.errorCount)).getFirstItem().getImageUrl(), listenerE);

                            ImageLoader.ImageListener listenerF = ImageLoader.getImageListener(fragment.floorImage9, R.drawable.icon_default, R.drawable.icon_default);

                            NWApplication.getInstance().getImageLoader().get(((ItemGroup) fragment.couponItems.get(fragment.errorCount)).getSecondItem().getImageUrl(), listenerF);

                            ImageLoader.ImageListener listenerG = ImageLoader.getImageListener(fragment.floorImage10, R.drawable.icon_default, R.drawable.icon_default);

                            NWApplication.getInstance().getImageLoader().get(((ItemGroup) fragment.couponItems.get(fragment.errorCount)).getThirdItem().getImageUrl(), listenerG);

                            fragment.floorImage8.setOnClickListener(new SideBannerFirstSlotListener(this));

                            fragment.floorImage9.setOnClickListener(new SideBannerSecondSlotListener(this));

                            fragment.floorImage10.setOnClickListener(new SideBannerThirdSlotListener(this));


                            fragment.listContainer.addView(group);
                        }
                    }
                }

                // province is optional: if it is missing, both preferences are set to empty
                // strings. If region_name is present but region_id is missing, the name is saved
                // first and then replaced with an empty string.
                try {
                    JSONObject selectedRegion = object.getJSONObject("province");
                    NWApplication.getInstance().getPrefs().setProvince(selectedRegion.getString("region_name"));
                    NWApplication.getInstance().getPrefs().setProvinceId(selectedRegion.getString("region_id"));
                } catch (JSONException e) {
                    NWApplication.getInstance().getPrefs().setProvince("");
                    NWApplication.getInstance().getPrefs().setProvinceId("");
                }

                // loadData(true) runs only after every step above has parsed without an uncaught
                // exception.
                fragment.loadData(true);
            } else {
                // For any status other than 1, the reload text is shown and loading hidden before
                // msg is read; if msg is missing, the toast is skipped but the views have already
                // changed.
                fragment.reloadText.setVisibility(View.VISIBLE);
                fragment.loadingLayout.setVisibility(View.GONE);

                String status = object.getString("msg");
                ToastUtil.makeToast(fragment.getActivity(), status, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after success, failure or a caught JSONException; clearing the flag before
        // sendCategoryMessage makes the message go once per time the flag is set.
        if (NWApplication.getInstance().getPrefs().isNewsFlag()) {
            NWApplication.getInstance().getPrefs().setNewsFlag(false);
            fragment.sendCategoryMessage();
        }
    }
}
