/*
 * Fills the goods detail screen from the goods_info reply. On status 1 it stores fields that other
 * listeners and requests read later (goodsId, followId, specItems, share and report URLs), fills
 * the banner pager, recommendations, price, tag and buyer views, and starts page statistics.
 * Optional sections sit in their own try blocks and hide their views when a key is missing, while
 * a missing required key, status 911 or any other status closes the activity. handleDetailResponse
 * dismisses the progress dialog on each of these paths.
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
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.baidu.mobstat.StatService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsDetailListener implements Response.Listener {
    final BuyerActivity activity;
	private final ProgressDialog progressDialog;
	GoodsDetailListener(BuyerActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(Object response) {
		handleDetailResponse((String)response);
		
	}

	public void handleDetailResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if (status == 1) {
				JSONObject data = jsonObject.getJSONObject("data");
				// statPageName is the goods name, reused below as the salesView text; the
				// statistics page name gets a prefix chosen by fromSource, and source 3 also
				// inserts listTitle, e.g. title Fruit and name Apple give the category prefix then
				// Fruit/Apple.
				activity.statPageName = data.getString("goods_name");
				// 百度统计
				if (activity.fromSource == 1) {
					StatService.onPageStart(activity,"首页轮播广告/" + activity.statPageName);
				} else if (activity.fromSource == 2) {
					StatService.onPageStart(activity,"首页" + activity.statPageName);
				} else if (activity.fromSource == 3) {
					StatService.onPageStart(activity,"分类/" + activity.listTitle + "/"
							+ activity.statPageName);
				} else {
					StatService.onPageStart(activity,activity.statPageName);
				}

				// 百度统计结束

				try {
					// The three link URLs are optional as a group: a missing key hides the promise
					// description and the call button, and URLs read before the missing one stay
					// set.
					activity.safetyReportUrl = data.getString("report");
					activity.healthUrl = data.getString("health");
					activity.traceUrl = data.getString("global");
				} catch (JSONException je) {
					activity.findViewById(R.id.promise_descrip).setVisibility(View.GONE);
					activity.findViewById(R.id.call_server).setVisibility(View.GONE);
				}
				activity.shareText = data.getString("detail");
				activity.goodsId = data.getInt("goods_id");
				// share_url comes from the top-level object, not from data.
				activity.detailText = jsonObject.getString("share_url");

				try {
					// Recommendations are appended to pendingList; the overlay shows only when the
					// list ends non-empty, and a missing or malformed entry hides it while items
					// added before the failure stay.
					JSONArray donotbuy_array = data.getJSONArray("recommend");

					for (int j = 0; j < donotbuy_array.length(); j++) {
						JSONObject dont_buy_object = donotbuy_array
								.getJSONObject(j);
						Product dontitem = new Product();
						dontitem.setName(dont_buy_object
								.getString("goods_name"));
						dontitem.setPrice(dont_buy_object.getDouble("attr_price"));
						dontitem.setPic(dont_buy_object.getString("pic"));
						dontitem.setUnit(dont_buy_object.getString("attr_name"));
						dontitem.setGoodsAttrId(dont_buy_object.getString("goods_attr_id"));
						dontitem.setGoodsId(dont_buy_object.getInt("goods_id"));
						activity.pendingList.add(dontitem);
					}
					activity.pagerAdapter.notifyDataSetChanged();
					if (activity.pendingList.size() > 0) {

						activity.touchOverlay.setVisibility(View.VISIBLE);
					} else {
						activity.touchOverlay.setVisibility(View.GONE);

					}
				} catch (JSONException jsonException) {
					activity.touchOverlay.setVisibility(View.GONE);
				}

				activity.logoPath = data.getString("pic");

				// pic_more is required: if it is absent, the outer catch finishes the activity
				// after the fields above are already set.
				final JSONArray imageArray = data.getJSONArray("pic_more");

				// Image paths are relative and are prefixed with the host. Entries are appended to
				// imageList, so a second load would duplicate them.
				for (int j = 0; j < imageArray.length(); j++) {
					String url_str = "http://data.m.mall.example"
							+ imageArray.getString(j);
					activity.imageList.add(url_str);
				}

				// A new adapter is built on each load, and auto scroll turns the pages every 4000
				// ms starting from page 0.
				activity.imagePagerAdapter = new ImagePagerAdapter2 (
						activity, activity.imageList).setInfinite(false);
				activity.bannerPager.setAdapter(activity.imagePagerAdapter);
				activity.pageIndicator.setViewPager(activity.bannerPager);
				activity.bannerPager.setInterval(4000);
				activity.bannerPager.startAutoScroll();
				activity.bannerPager.setCurrentItem(0);

				activity.salesView.setText(activity.statPageName);
				activity.stockView.setText(data.getString("sell_point"));
				activity.specText = data.getString("goods_attr_id");
				// type picks the shop badge; 0 sets a transparent background, and 6 or unknown
				// values leave the current background unchanged.
				switch (data.getInt("type")) {
				case 0:
					activity.shopView.setBackgroundColor(Color.parseColor("#00ffffff"));
					break;
				case 1:
					activity.shopView.setBackgroundResource(R.drawable.maoshe);
					break;
				case 2:
					activity.shopView.setBackgroundResource(R.drawable.beiying);
					break;
				case 3:
					activity.shopView.setBackgroundResource(R.drawable.biaize);
					break;
				case 4:
					activity.shopView.setBackgroundResource(R.drawable.xinshidai);
					break;
				case 5:
					activity.shopView.setBackgroundResource(R.drawable.ityuanzhuo);
					break;
				case 7:
					activity.shopView.setBackgroundResource(R.drawable.dongbao);
					break;
				case 8:
					activity.shopView.setBackgroundResource(R.drawable.meiheshuishop);
					break;
				default:
					break;
				}

				activity.variantKey = data.getString("act_id");
				activity.tagText = data.getString("sell_point_info");
				// The heading is four characters followed by a newline, so spans 0 to 4 colour it
				// black and enlarge it by 1.1 while the tag text keeps its default style.
				String head = "买手推荐\n" + activity.tagText;
				SpannableStringBuilder builder = new SpannableStringBuilder(head);
				ForegroundColorSpan redSpan = new ForegroundColorSpan(
						Color.BLACK);
				builder.setSpan(redSpan, 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.setSpan(new RelativeSizeSpan(1.1f), 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.titleView.setText(builder);

				// Only the currency sign, index 0 to 1, is shrunk to 60%; e.g. attr_price 12.5
				// shows ￥12.5 with a small sign.
				String str = "￥" + data.getDouble("attr_price");

				SpannableStringBuilder builder1 = new SpannableStringBuilder(
						str);
				builder1.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				activity.priceView.setText(builder1);

				// Points are shown only when non-zero; e.g. 20 gives " + 20" plus a unit
				// character, with the leading " + " (indices 0 to 3) in grey.
				if (data.getInt("attr_point") != 0) {
					String str1 = " + "
							+ data.getInt("attr_point") + "分";
					SpannableStringBuilder builder2 = new SpannableStringBuilder(
							str1);
					ForegroundColorSpan blueSpan = new ForegroundColorSpan(
							0xFF878787);
					builder2.setSpan(blueSpan, 0, 3,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.sellerView.setText(builder2);
				}
				// The detail link, also kept as shareText, gets mobile_type=2 appended with an
				// ampersand, so it is expected to carry a query part already.
				activity.webView.loadUrl(activity.shareText + "&mobile_type=2");

				((TextView) activity.findViewById(R.id.textView2)).setText(data.getString("comment_per")
						+ "的用户给了");

							
							try {
								// Specs are optional; the first entry is marked selected, and a
								// parse failure is ignored, keeping any specs already added.
								JSONArray specJsonArray =  data.getJSONArray("all_attr");
								for (int k = 0; k < specJsonArray.length(); k++) {
									JSONObject object = specJsonArray
											.getJSONObject(k);
									Product item = new Product();
									item.setUnit(object.getString("attr_name"));
									item.setGoodsAttrId(object.getString("goods_attr_id"));
									item.setPrice(object.getDouble("attr_price"));
									if (k == 0) {
										item.setSelected(true);
									}
									activity.specItems.add(item);
								}
							} catch (JSONException je) {
								
							}
							

				try {
					// Buyer info is optional; the logo path gets the same fixed host prefix as the
					// banner images and loads with the placeholder for both loading and error, and
					// a missing key hides buyerInfoLayout.
					activity.introView.setText(data.getString("buyer_name"));
					activity.buyerHandlerId = data.getString("author_id");
					activity.buyerLogo = data.getString("buyer_logo");
					ImageLoader.ImageListener listener = ImageLoader
							.getImageListener(activity.productImage,
									R.drawable.placeholder_product,
									R.drawable.placeholder_product);
					NWApplication.getInstance().getImageLoader()
							.get("http://data.m.mall.example"
									+ activity.buyerLogo, listener);
				} catch (JSONException je) {
					activity.buyerInfoLayout.setVisibility(View.GONE);
				}
				
				// Cart count and favourite state are read only when a uid is stored.
				if (NWApplication.getInstance().getPrefs().getUid()!=null){
					try {
						if (jsonObject.getInt("cart_goods_num")!=0) {
							activity.shareButton.setText(""+jsonObject.getInt("cart_goods_num"));
							activity.shareButton.setVisibility(View.VISIBLE);
						} else {
							activity.shareButton.setVisibility(View.GONE);
						}
						activity.followId = jsonObject.getString("fav_id");
						// followId becomes null both for the text "false" and for a missing key;
						// otherwise the followed icon is drawn.
						if (activity.followId.equals("false")) {
							activity.followId = null;
						} else {
							Drawable leftIcon = activity.getResources().getDrawable(R.drawable.zan1);
							leftIcon.setBounds(0,NWApplication.getInstance().scaleWidth(10), NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
							activity.followButton.setCompoundDrawables(null, leftIcon, null, null);
						}
						
					} catch (JSONException je) {
						activity.followId = null;
					}
				}
				
				progressDialog.dismiss();
			} else if (status==911){
				// Login expiry also closes the page after showing the dialog.
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
				progressDialog.dismiss();
				activity.finish();
			}
			else {
				String message = jsonObject.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				activity.finish();
			}
		} catch (JSONException e) {
			// A missing required key ends here, closing the page.
			e.printStackTrace();
			progressDialog.dismiss();
			activity.finish();
		}
	}
    
}
