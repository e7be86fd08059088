/*
 * Parses the product detail reply and fills the detail screen: page name and analytics, promotion
 * and link URLs, recommended products, banner images, price and sales texts, the web detail page,
 * the buyer section and, for a logged-in user, the cart badge and follow state. Optional sections
 * have their own try blocks, so a missing key only hides that section. A missing required key
 * falls to the outer catch, which dismisses the dialog and finishes the activity. Status 911 and
 * any other non-success status also close the screen after showing the dialog or a toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.baidu.mobstat.StatService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Paint;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;
import android.graphics.Color;

class GoodsDetailResponseListener2 implements Response.Listener<String> {
	private final ProgressDialog dialog;
	final CommodityDetailsActivity activity;

	GoodsDetailResponseListener2(
			CommodityDetailsActivity commoditydetailsactivity,
			ProgressDialog progressdialog) {
		activity = commoditydetailsactivity;
		dialog = progressdialog;
	}

	public void onResponse(String s) {
		parseGoodsDetail(s);
	}

	public void parseGoodsDetail(String s) {
		try {
			int j = 0;
			JSONObject jsonobject = new JSONObject(s);
			int i = jsonobject.getInt("status");
			if (i == 1) {
				JSONObject jsonobject2 = jsonobject.getJSONObject("data");
				activity.pageName = jsonobject2.getString("goods_name");
				// With fromType 2 the analytics page name gets a fixed prefix; otherwise the plain
				// goods name is used.
				if (activity.fromType == 2) {
					StatService
							.onPageStart(activity,
									(new StringBuilder("首页")).append(
											activity.pageName).toString());
				} else {
					StatService.onPageStart(activity, activity.pageName);
				}
				activity.brandText.setText(activity.pageName);
				// lt_id is required; without it the outer catch closes the screen.
				activity.promotionsId = jsonobject2.getString("lt_id");
				try {
					// All three link keys must be present for the link row to stay visible. If a
					// later key is missing, the earlier URLs are already set when the row is
					// hidden.
					activity.safeUrl = jsonobject2.getString("report");
					activity.healthUrl = jsonobject2.getString("health");
					activity.originUrl = jsonobject2.getString("global");
				} catch (JSONException jsonexception) {
					activity.findViewById(R.id.linklyout).setVisibility(View.GONE);
					activity.findViewById(R.id.linkline).setVisibility(View.GONE);
				}
				// detail and goods_id are required; a missing one sends control to the outer
				// catch.
				activity.extraUrl = jsonobject2.getString("detail");
				activity.goodsId = jsonobject2.getInt("goods_id");
				try {
					// Recommended items are appended without clearing pagerList, so each
					// successful parse adds to what is already there.
					JSONArray jsonarray = jsonobject2.getJSONArray("recommend");
					for (int j1 = 0; j1 < jsonarray.length(); j1++) {
						JSONObject jsonobject4 = jsonarray.getJSONObject(j1);
						Product product1 = new Product();
						product1.setName(jsonobject4.getString("goods_name"));
						product1.setPrice(jsonobject4.getDouble("attr_price"));
						product1.setPic(jsonobject4.getString("pic"));
						product1.setGoodsAttrId(jsonobject4.getString("goods_attr_id"));
						product1.setUnit(jsonobject4.getString("attr_name"));
						// If a later entry lacks a key, the entries added before it stay in
						// pagerList, but notifyDataSetChanged is skipped and the container is
						// hidden.
						activity.pagerList.add(product1);
					}
					activity.pagerAdapter.notifyDataSetChanged();
					if (activity.pagerList.size() > 0) {
						activity.pagerContainer.setVisibility(View.VISIBLE);
					} else {
						activity.pagerContainer.setVisibility(View.GONE);
					}
				} catch (JSONException jsonexception1) {
					activity.pagerContainer.setVisibility(View.GONE);
				}
				// pic_more is required. Each path is prefixed with the image host and appended to
				// items, which is not cleared first.
				JSONArray jsonarray = jsonobject2.getJSONArray("pic_more");
				do {
					if (j >= jsonarray.length())
						break;
					StringBuilder stringbuilder2 = (new StringBuilder(
							"http://images.store.example"))
							.append(jsonarray.getString(j));
					activity.items.add(stringbuilder2.toString());
					j++;
				} while (true);
				// A non-infinite adapter is built over items. The banner then advances every 4000
				// ms, starting at page 0.
				activity.imagePagerAdapter = (new ImagePagerAdapter2(activity,
						activity.items)).setInfinite(false);
				activity.bannerPager.setAdapter(activity.imagePagerAdapter);
				activity.pageIndicator.setViewPager(activity.bannerPager);
				activity.bannerPager.setInterval(4000L);
				activity.bannerPager.startAutoScroll();
				activity.bannerPager.setCurrentItem(0);
				activity.specificationText.setText(jsonobject2.getString("sell_point"));
				String s5 = (new StringBuilder("买手推荐\n"))
						.append(jsonobject2.getString("sell_point_info")).toString();
				SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(s5);
				// Spans cover the first four characters, which are the four-character heading
				// prefixed above.
				spannablestringbuilder.setSpan(new ForegroundColorSpan(Color.BLACK),
						0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The larger size covers the same four heading characters as the colour span.
				spannablestringbuilder.setSpan(new RelativeSizeSpan(1.1F), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.cartText.setText(spannablestringbuilder);
				// getDouble is appended through Java's double formatting, so a price of 10 appears
				// as ￥10.0.
				activity.marketPriceText.setText(
						(new StringBuilder("￥")).append(
								jsonobject2.getDouble("attr_price")).toString());
				activity.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				String s7 = (new StringBuilder("特价:￥")).append(
						jsonobject2.getDouble("lt_price")).toString();
				SpannableStringBuilder spannablestringbuilder2 = new SpannableStringBuilder(s7);
				// The colour span covers the three-character label, while the 0.6 size span covers
				// four characters and so also shrinks the currency sign. For lt_price 9.9 only the
				// digits 9.9 stay full size.
				spannablestringbuilder2.setSpan(new ForegroundColorSpan(-6710887),
						0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannablestringbuilder2.setSpan(new RelativeSizeSpan(0.6F), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.priceText.setText(spannablestringbuilder2);
				String s6 = (new StringBuilder("已有")).append(
						jsonobject2.getString("lt_num")).append("人购买").toString();
				SpannableStringBuilder spannablestringbuilder1 = new SpannableStringBuilder(s6);
				// The span from 2 to length minus 3 covers exactly the lt_num value between the
				// two-character prefix and the three-character suffix, e.g. lt_num 15 gives a
				// seven-character text with the span over positions 2 to 4.
				spannablestringbuilder1.setSpan(new ForegroundColorSpan(-7355616),
						2, s6.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.commentCountText.setText(spannablestringbuilder1);
				// The parameter is joined with &, so the detail URL must already contain a query
				// string.
				StringBuilder stringbuilder2 = (new StringBuilder(String
						.valueOf(activity.extraUrl))).append("&mobile_type=2");
				activity.webView.loadUrl(stringbuilder2.toString());
				((TextView) activity.findViewById(R.id.textview_comment_per))
						.setText((new StringBuilder(String.valueOf(jsonobject2
								.getString("comment_per")))).append("的用户给了").toString());
				try {
					// Any missing buyer key hides the whole seller block; goodsNameText shows
					// buyer_name here.
					activity.goodsNameText.setText(jsonobject2.getString("buyer_name"));
					activity.buyerId = jsonobject2.getString("author_id");
					activity.buyerLogo = jsonobject2.getString("buyer_logo");
					com.android.volley.toolbox.ImageLoader.ImageListener imagelistener = com.android.volley.toolbox.ImageLoader
							.getImageListener(activity.goodsImage,
									R.drawable.image_placeholder, R.drawable.image_placeholder);
					ImageLoader imageloader = NWApplication.getInstance()
							.getImageLoader();
					StringBuilder stringbuilder3 = (new StringBuilder(
							"http://images.store.example")).append(activity.buyerLogo);
					imageloader.get(stringbuilder3.toString(), imagelistener);
				} catch (JSONException jsonexception2) {
					activity.sellerContainer.setVisibility(View.GONE);
				}
				// Cart count and follow state only apply to a logged-in user
				if (NWApplication.getInstance().getPrefs().getUid() != null) {
					try {
						// cart_goods_num and fav_id are read from the top-level object, not from
						// data. A count of 0 hides the badge.
						if (jsonobject.getInt("cart_goods_num") != 0) {
							activity.cartCountView.setText(""
									+ jsonobject.getInt("cart_goods_num"));
							activity.cartCountView.setVisibility(View.VISIBLE);
						} else {
							activity.cartCountView.setVisibility(View.GONE);
						}
						activity.followId = jsonobject.getString("fav_id");
						// The string false means the item is not followed; any other value is kept
						// as followId and shows the followed icon.
						if (activity.followId.equals("false")) {
							activity.followId = null;
						} else {
							Drawable drawable = activity.getResources()
									.getDrawable(R.drawable.icon_followed);
							drawable.setBounds(0, NWApplication.getInstance()
									.scaleWidth(10), NWApplication.getInstance()
									.scaleWidth(40), NWApplication.getInstance()
									.scaleHeight(50));
							activity.followButton.setCompoundDrawables(null,
									drawable, null, null);
						}
					} catch (JSONException jsonexception3) {
						// A missing key clears followId; if cart_goods_num was the missing key,
						// the badge is left unchanged.
						activity.followId = null;
					}
				}
				dialog.dismiss();
				// Returning here keeps the success path from reaching the status checks below,
				// which would show a toast and finish the screen.
				return;
			}
			if (i == 911) {
				NWApplication.getInstance().createLoginExpiredDialog(activity)
						.show();
				dialog.dismiss();
				activity.finish();
			} else {
				// If msg is missing, the JSONException goes to the outer catch, which also closes
				// the screen.
				String s2 = jsonobject.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), s2, Toast.LENGTH_SHORT)
						.show();
				dialog.dismiss();
				activity.finish();
			}
		} catch (JSONException jsonexception) {
			// Reached for any required key missing on the success path, or for unparseable JSON.
			jsonexception.printStackTrace();
			dialog.dismiss();
			activity.finish();
		}
	}
}
