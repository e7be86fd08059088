/*
 * Handles the product-detail response for BuyNowContentActivity. For status 1 it fills the
 * activity's fields and views: the name, optional link URLs, the recommended-products carousel,
 * the photo banner, the flash-sale countdown, the selling-point text, the price, the embedded
 * detail page, the buyer info and the cart and favourite state. Optional sections are parsed in
 * their own try blocks, so a missing key only hides that section. A missing required key jumps to
 * the outer catch, which dismisses the progress dialog and closes the activity. Status 911 shows
 * the login-expired dialog and finishes, and any other status shows the server msg and finishes.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.baidu.mobstat.StatService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class GoodsDetailResponseListener implements Response.Listener<String> {

    final BuyNowContentActivity activity;
    private final ProgressDialog dialog;

    GoodsDetailResponseListener(BuyNowContentActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String s) {
        parseGoodsDetail(s);
    }

    public void parseGoodsDetail(String rawData) {
        JSONArray elements;
        JSONObject carouselItem;
        int i;
        Product product;
        try {
            JSONObject data = new JSONObject(rawData);
            // Status 1 is success, 911 is handled as an expired session, and every other value is
            // treated as an error carrying a msg.
            int status = data.getInt("status");
            if (status == 1) {
                JSONObject goodsInfo = data.getJSONObject("data");
                // The goods name doubles as the page name passed to StatService.onPageStart, which
                // starts timing that page.
                activity.statPageName = goodsInfo.getString("goods_name");
                StatService.onPageStart(activity.getApplicationContext(), activity.statPageName);
                activity.originText.setText(activity.statPageName);
                try {
                    // If any of the three link keys is missing, the link row and its divider are
                    // hidden; URLs read before the failing key stay set on the activity.
                    activity.safetyReportUrl = goodsInfo.getString("report");
                    activity.healthNutritionUrl = goodsInfo.getString("health");
                    activity.originTraceUrl = goodsInfo.getString("global");
                } catch (JSONException e) {
                    activity.findViewById(R.id.linklyout).setVisibility(View.GONE);
                    activity.findViewById(R.id.linkline).setVisibility(View.GONE);
                }
                // 获取商品详情并加载其h5页面
                activity.promotionName = goodsInfo.getString("detail");
                // 记录当前商品的goods_id
                activity.goodsId = goodsInfo.getInt("goods_id");
                // 商品的秒杀id
                activity.promotionsId = goodsInfo.getString("seckill_id");
                // 推荐商品
                try {
                    // Each recommended item becomes a Product appended to pagerItems. A missing
                    // field in any item jumps to the catch and hides the carousel, even though
                    // earlier items were already added.
                    elements = goodsInfo.getJSONArray("recommend");
                    for (i = 0; i < elements.length(); i++) {
                        carouselItem = elements.getJSONObject(i);
                        product = new Product();
                        product.setName(carouselItem.getString("goods_name"));
                        product.setPrice(carouselItem.getDouble("attr_price"));
                        product.setPic(carouselItem.getString("pic"));
                        product.setUnit(carouselItem.getString("attr_name"));
                        product.setGoodsAttrId(carouselItem.getString("goods_attr_id"));
                        activity.pagerItems.add(product);
                    }
                    // 推荐商品的viewPager
                    activity.pagerAdapter.notifyDataSetChanged();
                    // The carousel shows only when at least one product is in pagerItems.
                    if (activity.pagerItems.size() > 0) {
                        activity.touchLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.touchLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // ignore, do not show carousel
                    activity.touchLayout.setVisibility(View.GONE);
                }
                // 商品图片
                JSONArray photos = goodsInfo.getJSONArray("pic_more");
                for (i = 0; i < photos.length(); i++) {
                    // Photo paths in pic_more are relative, so the image host prefix is prepended.
                    // A missing pic_more aborts the rest of the parse through the outer catch.
                    activity.relatedItems.add("http://data.shop.example" + photos.getString(i));
                }
                // Each response builds a new adapter over relatedItems and binds it to the pager
                // and the indicator; auto-scroll then advances every 4000 ms, starting at the
                // first photo.
                activity.bannerAdapter = new ImagePagerAdapter2(activity, activity.relatedItems).setInfinite(false);
                activity.bannerPager.setAdapter(activity.bannerAdapter);
                activity.pageIndicator.setViewPager(activity.bannerPager);
                activity.bannerPager.setInterval(4000L);
                activity.bannerPager.startAutoScroll();
                activity.bannerPager.setCurrentItem(0);
                // 初始化标记产品
                product = new Product();
                product.setStartTime(goodsInfo.getLong("start_time"));
                product.setEndTime(goodsInfo.getLong("end_time"));
                product.setServerTime(data.getLong("current_time"));
                product.setPrice(goodsInfo.getDouble("seckill_price"));
                product.setName(goodsInfo.getString("goods_name"));
                // 初始化时钟
                activity.countdownView.getTextView().setTextColor(Color.WHITE);
                // When refreshTimes returns true, the clock counts down the rest hours, minutes
                // and seconds to the end. Otherwise it counts the span to the start, and the rest
                // values are set as the end time.
                if (product.refreshTimes()) {
                    activity.countdownView.setTime(product.getRestHours(), product.getRestMinutes(),
                            product.getRestSeconds());
                    activity.countdownView.getTextView().setText("距结束剩余时间:");
                } else {
                    // 未开始，显示距开始的时间
                    activity.countdownView.setTime(product.getSpanHours(), product.getSpanMinutes(),
                            product.getSpanSeconds());
                    activity.countdownView.setEndTime(product.getRestHours(), product.getRestMinutes(),
                            product.getRestSeconds());
                    activity.countdownView.getTextView().setText("距开始剩余时间:");
                }
                // 卖点
                activity.stockText.setText(goodsInfo.getString("sell_point"));
                SpannableStringBuilder healthSsb;
                // The heading prepended here is four characters long, which matches the 0 to 4
                // span range that colours it black and scales it to 1.1×.
                healthSsb = new SpannableStringBuilder("买手推荐\n" + goodsInfo.getString("sell_point_info"));
                healthSsb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                healthSsb.setSpan(new RelativeSizeSpan(1.1f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.titleText.setText(healthSsb);
                // 商品秒杀价
                SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + product.getPrice());
                // The span from 0 to 1 covers only the currency sign and shrinks it to 80% of the
                // price's size.
                ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.marketPriceText.setText(ssb);
                // 加载商品详情h5页面
                activity.webView.loadUrl(activity.promotionName + "&mobile_type=2");
                // 买手推荐说明
                TextView endorseText = (TextView) activity.findViewById(R.id.buy_now_goods_endorse_text);
                // comment_per is shown first, followed by the fixed suffix text.
                endorseText.setText(goodsInfo.getString("comment_per") + "的用户给了");
                // 买手信息
                try {
                    // 买手用户名
                    activity.priceText.setText(goodsInfo.getString("buyer_name"));
                    // 买手Id
                    activity.buyerHandId = goodsInfo.getString("author_id");
                    // 买手头像
                    activity.buyerLogo = goodsInfo.getString("buyer_logo");
                    // The same placeholder drawable is shown while the logo loads and when it
                    // fails; the logo path is relative, so the host prefix is added.
                    ImageLoader.ImageListener listener = ImageLoader.getImageListener(activity.productImage,
                            R.drawable.logo_quesheng_cirecle, R.drawable.logo_quesheng_cirecle);
                    NWApplication.getInstance().getImageLoader().get("http://data.shop.example" + activity.buyerLogo,
                            listener);
                } catch (JSONException e) {
                    // ignore, do not show buyer info when there are no buyer
                    activity.buyerLayout.setVisibility(View.GONE);
                }
                // 更新购物车图标
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    try {
                        // A count of 0 hides the badge instead of showing "0".
                        if (data.getInt("cart_goods_num") != 0) {
                            activity.cartBadge.setText(data.getInt("cart_goods_num") + "");
                            activity.cartBadge.setVisibility(View.VISIBLE);
                        } else {
                            activity.cartBadge.setVisibility(View.GONE);
                        }
                        activity.followId = data.getString("fav_id");
                        // The server sends the string "false" when the product is not favourited.
                        // It is mapped to null, so a non-null followId means favourited. Otherwise
                        // the top icon is replaced, with bounds left 0, top scaleWidth(10), right
                        // scaleWidth(40) and bottom scaleHeight(50).
                        if (activity.followId.equals("false")) {
                            activity.followId = null;
                        } else {
                            Drawable leftDrawable = activity.getResources().getDrawable(R.drawable.icon_comment);
                            leftDrawable.setBounds(0, NWApplication.getInstance().scaleWidth(10), NWApplication
                                    .getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
                            activity.followButton.setCompoundDrawables(null, leftDrawable, null, null);
                        }
                    } catch (JSONException e) {
                        // ignore
                        activity.followId = null;
                    }
                }
                dialog.dismiss();
            } else if (status == 911) {
                // Session expired
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
                dialog.dismiss();
                activity.finish();
            } else {
                // If msg is missing, getString throws and the outer catch still dismisses the
                // dialog and finishes.
                String msg = data.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dialog.dismiss();
            activity.finish();
        }
    }
}
