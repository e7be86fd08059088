/*
 * Fills the group-buying detail screen from the goods-detail reply. On status 1 it copies ids and
 * URLs into activity fields, builds the recommended-products pager and the image banner, and
 * starts a countdown to the sale's start or end. It formats the price, points, buyer-count and
 * seller texts with spans, loads the detail page into the web view and, for a signed-in user, sets
 * the cart badge and favorite state. Optional sections are read in their own try blocks, so a
 * missing key hides just that section, while a missing required key ends the handler through the
 * outer catch. Each failure path dismisses the progress dialog and finishes the activity.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.baidu.mobstat.StatService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.Spanned;

class GoodsDetailListener2 implements Listener<String> {
    final GroupBuyingContentActivity activity;

    GoodsDetailListener2(GroupBuyingContentActivity activity) {
        this.activity = activity;
        }

    @Override
    public void onResponse(String response) {
        handleGoodsDetail(response);
    }

    public void handleGoodsDetail(String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            int status = jsonResp.getInt("status");
            if (status == 1) {
                JSONObject jsonData = jsonResp.getJSONObject("data");
                // pageName is also the label for the statistics page session started on the next
                // line.
                activity.pageName = jsonData.getString("goods_name");
                StatService.onPageStart(activity, activity.pageName);
                activity.priceView
                        .setText(activity.pageName);
                activity.promotionsId = jsonData.getString("gb_id");
                // report, health and global count as one optional group. If any of them is
                // missing, both the report and mail views are hidden, and fields read before the
                // missing key keep their values.
                try {
                    activity.reportUrl = jsonData.getString("report");
                    activity.healthUrl = jsonData.getString("health");
                    activity.traceUrl = jsonData.getString("global");
                } catch (JSONException e) {
                    activity.findViewById(R.id.report).setVisibility(View.GONE);
                    activity.findViewById(R.id.mail).setVisibility(View.GONE);
                            
                }
                // detail and goods_id are required here; if either is absent, the outer catch
                // closes the screen.
                activity.infoUrl = jsonData.getString("detail");
                activity.goodsId = jsonData.getInt("goods_id");
                // Recommended items fill pagerItems. The container is shown only if at least one
                // item was added, and hidden when the array is empty or absent. If a malformed
                // item throws after others were added, the container is hidden while those items
                // stay in the list.
                try {
                    JSONArray jsonPromotions = jsonData
                            .getJSONArray("recommend");
                    for (int i = 0; i < jsonPromotions.length(); i++) {
                        JSONObject jsonItem = jsonPromotions.getJSONObject(i);
                        Product item = new Product();
                        item.setName(jsonItem.getString("goods_name"));
                        item.setPrice(jsonItem.getDouble("attr_price"));
                        item.setPic(jsonItem.getString("pic"));
                        item.setUnit(jsonItem.getString("attr_name"));
                        item.setGoodsAttrId(jsonItem.getString("goods_attr_id"));
                        activity.pagerItems.add(item);
                    }
                    activity.pagerAdapter.notifyDataSetChanged();
                    if (activity.pagerItems.size() > 0) {
                        activity.pagerContainer.setVisibility(View.VISIBLE);
                    } else {
                        activity.pagerContainer.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    activity.pagerContainer.setVisibility(View.GONE);
                }
                // Each banner path is appended after the image host prefix into commentList, which
                // the banner adapter built next displays.
                JSONArray jsonBanners = jsonData.getJSONArray("pic_more");
                for (int i = 0; i < jsonBanners.length(); i++) {
                    activity.commentList.add("http://data.m.valdetix.cn"
                            + jsonBanners.getString(i));
                }
                // The banner adapter is not infinite. Auto-scroll moves every 4000 ms and starts
                // from the first image.
                activity.imageAdapter = new ImagePagerAdapter2(activity,
                        activity.commentList).setInfinite(false);
                activity.bannerPager.setAdapter(activity.imageAdapter);
                activity.pageIndicator.setViewPager(activity.bannerPager);
                activity.bannerPager.setInterval(4000);
                activity.bannerPager.startAutoScroll();
                activity.bannerPager.setCurrentItem(0);

                // A separate Product object is used only for its time arithmetic, fed with
                // start_time, end_time from data and current_time from the top level of the reply.
                // When refreshTimes returns true, the countdown shows the rest time under an
                // until-end label. Otherwise it shows the span time, also receives the rest time
                // as its end time, and uses an until-start label.
                Product item = new Product();
                item.setStartTime(jsonData.getLong("start_time"));
                item.setEndTime(jsonData.getLong("end_time"));
                item.setServerTime(jsonResp.getLong("current_time"));
                activity.countdownView.getTextView().setTextColor(Color.WHITE);
                if (item.refreshTimes()) {
                    activity.countdownView.setTime(item.getRestHours(), item.getRestMinutes(),
                            item.getRestSeconds());
                    activity.countdownView.getTextView()
                            .setText("距结束剩余时间:");
                } else {
                    activity.countdownView.setTime(item.getSpanHours(), item.getSpanMinutes(),
                            item.getSpanSeconds());
                    activity.countdownView.setEndTime(item.getRestHours(), item.getRestMinutes(),
                            item.getRestSeconds());
                    activity.countdownView.getTextView()
                            .setText("距开始剩余时间:");
                }
                activity.sellerView.setText(jsonData.getString("sell_point"));
                final String countdownStr = "买手推荐\n"
                        + jsonData.getString("sell_point_info");
                SpannableStringBuilder ssb = new SpannableStringBuilder(
                        countdownStr);
                // Indices 0 to 4 cover the four-character heading before the newline.
                ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(1.1f), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.countView.setText(ssb);
                // The list price is drawn struck through, and the group price is shown separately
                // below it.
                activity.originalPriceView.setText("￥"
                        + jsonData.getDouble("attr_price"));
                activity.originalPriceView.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG);
                // In the label plus price, indices 0 to 5 cover the five-character label and are
                // greyed. The 0.6 size span runs to index 6, so it also shrinks the currency sign;
                // e.g. 12.5 leaves only "12.5" at full size.
                final String priceStr = "团购价格:￥"
                        + jsonData.getDouble("gb_low_price");
                SpannableStringBuilder ssb2 = new SpannableStringBuilder(
                        priceStr);
                ssb2.setSpan(new ForegroundColorSpan(0xFF999999), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb2.setSpan(new RelativeSizeSpan(0.6f), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.stockView.setText(ssb2);
                // Points are shown only when non-zero, and at zero commentView keeps its existing
                // text. Indices 0 to 3 grey the " + " separator; e.g. 20 gives " + 20分" with only
                // "20分" in the default colour.
                if (jsonData.getInt("attr_point") != 0) {
                    final String pointStr = " + " + jsonData.getInt("attr_point")
                            + "分";
                    SpannableStringBuilder ssb3 = new SpannableStringBuilder(
                            pointStr);
                    ssb3.setSpan(new ForegroundColorSpan(0xFF878787), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.commentView.setText(ssb3);
                }

                // The green span runs from index 2 to length minus 3, which is exactly the number
                // between the two-character prefix and the three-character suffix; e.g. gb_num 15
                // gives a 7-character string with indices 2 to 4 coloured.
                final String buyerStr = "已有" + jsonData.getString("gb_num")
                        + "人购买";
                SpannableStringBuilder ssb4 = new SpannableStringBuilder(
                        buyerStr);
                ssb4.setSpan(new ForegroundColorSpan(0xFF8FC320), 2,
                        buyerStr.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.salesView.setText(ssb4);
                // The mobile_type parameter is joined with an ampersand, which assumes infoUrl
                // already has a query string.
                activity.webView.loadUrl(activity.infoUrl + "&mobile_type=2");
                final TextView commentCount = (TextView) activity
                        .findViewById(R.id.comment_count);
                commentCount.setText(jsonData.getString("comment_per") + "的用户给了");
                // Buyer name, author id and logo count as one optional group, and any missing key
                // hides the whole buyer block. The logo loads through the shared image loader,
                // with the user drawable as both placeholder and error image.
                try {
                    activity.titleView.setText(jsonData
                            .getString("buyer_name"));
                    activity.buyerId = jsonData.getString("author_id");
                    activity.buyerLogo = jsonData.getString("buyer_logo");
                    ImageListener listener = ImageLoader.getImageListener(
                            activity.goodsImage, R.drawable.user,
                            R.drawable.user);
                    NWApplication
                            .getInstance()
                            .getImageLoader()
                            .get("http://data.m.valdetix.cn"
                                    + activity.buyerLogo, listener);
                } catch (JSONException e) {
                    activity.buyerContainer.setVisibility(View.GONE);
                }
                // Cart count and favorite state are read only when a uid is stored. A missing key
                // in this block leaves followId null, which means not followed.
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    try {
                        if (jsonResp.getInt("cart_goods_num") != 0) {
                            activity.cartCountView.setText(""
                                    + jsonResp.getInt("cart_goods_num"));
                            activity.cartCountView.setVisibility(View.VISIBLE);
                        } else {
                            activity.cartCountView.setVisibility(View.GONE);
                        }
                        activity.followId = jsonResp.getString("fav_id");
                        // The literal "false" is turned into null, so a null followId means not
                        // followed and any other value is the favorite id.
                        if (activity.followId.equals("false")) {
                            activity.followId = null;
                        } else {
                            Drawable top = activity.getResources().getDrawable(
                                    R.drawable.highlight_favorite_goods);
                            top.setBounds(0,
                                    NWApplication.getInstance().scaleWidth(10),
                                    NWApplication.getInstance().scaleWidth(40),
                                    NWApplication.getInstance().scaleHeight(50));
                            activity.followButton.setCompoundDrawables(null,
                                    top, null, null);
                        }
                    } catch (JSONException e) {
                        activity.followId = null;
                    }
                }
                // Reached only after every required field was read; a JSON error before this point
                // goes to the outer catch instead.
                activity.progressDialog.dismiss();
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity)
                        .show();
                activity.progressDialog.dismiss();
                activity.finish();
            } else {
                final String msg = jsonResp.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.finish();
        }
    }
}
