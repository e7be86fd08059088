/*
 * Parses the product detail reply and fills the detail screen from it. On status 1 it copies URLs
 * and ids onto the activity and fills the recommendation strip, gallery banner, countdown, texts,
 * web detail and buyer block. For a signed-in user it also sets the cart badge and follow state,
 * and only then dismisses the loading dialog. Status 911 shows the login-expired dialog, other
 * statuses toast the server msg, and a missing required key falls into the outer catch; all three
 * close the dialog and finish the activity. Optional sections sit in their own try blocks, so a
 * missing key hides only that section.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.baidu.mobstat.StatService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseListener implements Response.Listener<String> {

    final LeadupContentActivity activity;

    DetailResponseListener(LeadupContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseDetail(response);
    }

    public void parseDetail(String responseString) {
        try {
            JSONObject jobject = new JSONObject(responseString);
            int status = jobject.getInt("status");
            if (status == 1) {
                JSONObject data = jobject.getJSONObject("data");
                // goods_name serves both as the page name passed to StatService and as the
                // stockText text.
                activity.pageName = data.getString("goods_name");
                StatService.onPageStart(activity.getApplicationContext(),
                        activity.pageName);
                activity.stockText.setText(activity.pageName);
                // The three links are optional as a group: if any key is missing, both tips are
                // hidden, but values read before the failing key stay set.
                try {
                    activity.safetyReportUrl = data.getString("report");
                    activity.healthNutritionUrl = data.getString("health");
                    activity.traceabilityUrl = data.getString("global");
                } catch (JSONException e) {
                    activity.findViewById(R.id.safety_tip).setVisibility(View.GONE);
                    activity.findViewById(R.id.health_tip).setVisibility(View.GONE);
                }
                // From here the keys are required; a missing detail, act_info_url, goods_id or
                // as_id throws to the outer catch and closes the screen.
                activity.detailUrl = data.getString("detail");
                activity.flashSaleRulesUrl = data.getString("act_info_url");
                activity.goodsId = data.getInt("goods_id");
                activity.promotionsId = data.getString("as_id");
                // Recommendations are optional; a missing array or a bad entry hides the strip,
                // though entries parsed before the bad one remain in imageList.
                try {
                    JSONArray list = data.getJSONArray("recommend");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject jo = list.getJSONObject(i);
                        Product item = new Product();
                        item.setName(jo.getString("goods_name"));
                        item.setPrice(jo.getDouble("attr_price"));
                        item.setPic(jo.getString("pic"));
                        item.setUnit(jo.getString("attr_name"));
                        item.setGoodsAttrId(jo.getString("goods_attr_id"));
                        activity.imageList.add(item);
                    }
                    activity.pagerAdapter.notifyDataSetChanged();
                    // The strip shows whenever imageList is non-empty, so entries already in the
                    // list before this reply also count.
                    if (activity.imageList.size() > 0) {
                        activity.touchLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.touchLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    activity.touchLayout.setVisibility(View.GONE);
                }
                // Gallery paths are relative; each one is prefixed with the fixed image host
                // before being added to items.
                JSONArray array = data.getJSONArray("pic_more");
                for (int i = 0; i < array.length(); i++) {
                    activity.items.add("http://data.m.shop.example"
                            + array.getString(i));
                }
                activity.bannerAdapter = new ImagePagerAdapter2(activity,
                        activity.items).setInfinite(false);
                activity.bannerPager.setAdapter(activity.bannerAdapter);
                activity.pageIndicator.setViewPager(activity.bannerPager);
                activity.bannerPager.setInterval(4000);
                activity.bannerPager.startAutoScroll();
                activity.bannerPager.setCurrentItem(0);
                // A temporary Product holds the sale window so that its refreshTimes and rest or
                // span getters drive the countdown; current_time is read from the top level of the
                // reply, not from data.
                Product item = new Product();
                item.setStartTime(data
                        .getLong("start_time"));
                item.setEndTime(data
                        .getLong("end_time"));
                item.setServerTime(jobject
                        .getLong("current_time"));
                item.setPrice(data
                        .getDouble("as_price"));
                item.setName(data
                        .getString("goods_name"));
                activity.countdownView.getTextView().setTextColor(
                        Color.WHITE);
                // Both branches give the view hours, minutes and seconds; only the not-started
                // branch also passes the rest time through setEndTime.
                if (item.refreshTimes()) {
                    // 活动已经开始
                    activity.countdownView.setTime(item.getRestHours(),
                            item.getRestMinutes(), item.getRestSeconds());
                    activity.countdownView.getTextView().setText("距结束剩余时间:");
                } else {
                    // 活动还未开始
                    activity.countdownView.setTime(item.getSpanHours(),
                            item.getSpanMinutes(), item.getSpanSeconds());
                    activity.countdownView.setEndTime(item.getRestHours(),
                            item.getRestMinutes(), item.getRestSeconds());
                    activity.countdownView.getTextView().setText("距开始剩余时间:");
                }
                activity.brandText.setText(data.getString("sell_point"));
                // The spans over 0 to 4 cover exactly the four-character heading before the
                // newline, making it black at 1.1 times size; sell_point_info keeps the view's own
                // style.
                String recommendStr = "买手推荐\n"
                        + data.getString("sell_point_info");
                SpannableStringBuilder style = new SpannableStringBuilder(
                        recommendStr);
                style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new RelativeSizeSpan(1.1f), 0, 4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.titleText.setText(style);
                // The shown price is the as_price read into the temporary Product; only its
                // leading currency sign at index 0 is scaled down.
                String price = "￥" + item.getPrice();
                style = new SpannableStringBuilder(price);
                style.setSpan(new RelativeSizeSpan(0.8f), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.soldText.setText(style);
                // The parameter is appended with & rather than ?, which presumes that detail
                // already carries a query string.
                activity.webView.loadUrl(activity.detailUrl + "&mobile_type=2");
                TextView view = (TextView) activity.findViewById(R.id.promotion_amount);
                view.setText(data.getString("comment_per") + "的用户给了");
                // The buyer block is optional: if buyer_name, author_id or buyer_logo is missing,
                // the layout is hidden and no logo is requested, while fields read earlier stay
                // set.
                try {
                    activity.buyerNameText.setText(data
                            .getString("buyer_name"));
                    activity.buyerId = data
                            .getString("author_id");
                    activity.buyerLogo = data.getString("buyer_logo");
                    // The logo loads into coverImage, with blank_img as both the placeholder and
                    // the error image.
                    ImageListener listener = ImageLoader.getImageListener(
                            activity.coverImage,
                            R.drawable.blank_img, R.drawable.blank_img);
                    NWApplication
                            .getInstance()
                            .getImageLoader()
                            .get("http://data.m.shop.example"
                                            + activity.buyerLogo,
                                    listener);
                } catch (JSONException e) {
                    activity.buyerLayout.setVisibility(View.GONE);
                }

                // The cart badge and follow state are read only when a uid is stored.
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    try {
                        // A cart_goods_num of 0 hides the badge; any other value is shown as text,
                        // e.g. 3 shows "3".
                        if (jobject.getInt("cart_goods_num") != 0) {
                            activity.badgeText.setText(""
                                    + jobject.getInt("cart_goods_num"));
                            activity.badgeText.setVisibility(View.VISIBLE);
                        } else {
                            activity.badgeText.setVisibility(View.GONE);
                        }

                        // The literal string "false" is turned into null; any other value is kept
                        // as followId, and the followed icon replaces the button's top drawable.
                        activity.followId = jobject.getString("fav_id");
                        if (activity.followId.equals("false")) {
                            activity.followId = null;
                        } else {
                            Drawable drawable1 = activity.getResources().getDrawable(
                                    R.drawable.followed);
                            // setCompoundDrawables draws only within bounds already set on the
                            // drawable, so bounds are derived here from the screen-scaled sizes.
                            drawable1.setBounds(0, NWApplication.getInstance()
                                            .scaleWidth(10),
                                    NWApplication.getInstance().scaleWidth(40),
                                    NWApplication.getInstance().scaleHeight(50));
                            activity.followButton.setCompoundDrawables(null,
                                    drawable1, null, null);
                        }
                    } catch (JSONException e) {
                        // Either key being missing lands here; when cart_goods_num is the missing
                        // one, the badge and follow icon are left unchanged.
                        activity.followId = null;
                    }
                }
                // Only the success path dismisses the dialog without finishing, so the screen
                // stays open.
                activity.loadingDialog.dismiss();
            } else if (status == 911) {
                NWApplication.getInstance()
                        .createLoginExpiredDialog(activity).show();
                activity.loadingDialog.dismiss();
                activity.finish();
            } else {
                String msg = jobject.getString("msg");
                ToastUtil
                        .makeToast(activity.getApplicationContext(), msg,
                                Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure anywhere in the success path, including a required key, ends here
            // and closes the screen just like an error status.
            activity.loadingDialog.dismiss();
            activity.finish();
        }
    }
}
