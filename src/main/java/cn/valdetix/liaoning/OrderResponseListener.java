/*
 * Turns the order-confirmation reply into screen state on FirmOrderActivity. With status 1 it
 * reads the delivery address and rebuilds the goods list in one of three ways, chosen by the
 * activity's orderType. It also builds gift groups, each with its own inflated list section.
 * Unless a skip flag is set, it fills the member money, coupon and gift-card lists. It then stores
 * and shows the price totals. Status 911 opens a login-expired dialog, and any other status toasts
 * the server's msg. The progress dialog is dismissed after parsing, whether it succeeded, got
 * another status or threw a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.valdetix.liaoning.adapter.CartAdapter;
import cn.valdetix.liaoning.adapter.EditableCartAdapter;
import cn.valdetix.liaoning.customview.MyListView;
import cn.valdetix.liaoning.model.Cart3;
import cn.valdetix.liaoning.model.GiftCard;
import cn.valdetix.liaoning.model.OrderInfo;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.model.UserProfile;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.Spanned;
import android.widget.Toast;
import android.graphics.Color;

/**
 * Registered as a raw Response.Listener, so the body arrives as Object and onResponse casts it to
 * String.
 */
class OrderResponseListener implements Response.Listener {
    final FirmOrderActivity activity;
    private final ProgressDialog dialog;

    OrderResponseListener(FirmOrderActivity firmOrderActivity, ProgressDialog progressDialog) {
        this.activity = firmOrderActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Object res) {
        // A body that is not a String would throw ClassCastException here, before parsing starts
        // or the dialog is dismissed.
        parseResponse((String) res);
    }

    public void parseResponse(String res) {
        try {
            JSONObject jsonObj = new JSONObject(res);
            // A missing or non-integer status throws JSONException into the outer catch. That
            // skips every screen update but still reaches the dismissal.
            int status = jsonObj.getInt("status");
            int i;
            if (status == 1) {
                JSONObject data = jsonObj.getJSONObject("data");
                try {
                    // The address has its own try. A missing or partial address object only skips
                    // the contact update, and the goods still load.
                    JSONObject address = data.getJSONObject("address");
                    UserProfile primary = new UserProfile();
                    primary.setZone(address.getString("area"));
                    primary.setAddress(address.getString("address"));
                    primary.setAddressId(address.getString("id"));
                    primary.setName(address.getString("name"));
                    primary.setPhone(address.getString("tel"));
                    // Only a value of 1 marks the address as default; any other value leaves
                    // UserProfile's own default in place.
                    if (address.getInt("default") == 1) {
                        primary.setDefault(true);
                    }
                    // An empty address string counts as no address, so the profile is neither
                    // stored nor used to fill the contact area.
                    if (!primary.getAddress().equals("")) {
                        NWApplication.getInstance().setSecondaryPage(primary);
                        this.activity.fillContact(this.activity.deliveryMode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // goods_list is read with no fallback. If it is missing, the outer catch skips
                // everything after the address.
                JSONArray goodsList = data.getJSONArray("goods_list");
                JSONArray jsonArray;
                // Order type 5 keeps a short product record with no unit, promotion fields, cart
                // id, points or stock. So this type gets no stock check and no gift groups.
                if (this.activity.orderType == 5) {
                    this.activity.goodsList.clear();
                    i = 0;
                    while (i < goodsList.length()) {
                        JSONObject good = goodsList.getJSONObject(i);
                        Product product = new Product();
                        product.setName(good.getString("goods_name"));
                        product.setQuantity(good.getInt("num"));
                        product.setPic(good.getString("pic"));
                        product.setPrice(good.getDouble("pay_price"));
                        product.setGoodsId(good.getInt("goods_id"));
                        product.setGoodsAttrId(good.getString("goods_attr_id"));
                        this.activity.goodsList.add(product);
                        i++;
                    }
                    this.activity.productAdapter.notifyDataSetChanged();
                } else if (this.activity.orderType != 4) {
                    this.activity.goodsList.clear();
                    int i2 = 0;
                    while (true) {
                        if (i2 >= goodsList.length()) {
                            break;
                        }
                        JSONObject good = goodsList.getJSONObject(i2);
                        Product product = new Product();
                        product.setName(good.getString("goods_name"));
                        product.setUnit(good.getString("attr_name"));
                        // The promotion type set here chooses which detail screen
                        // ItemClickListener2 opens for the row.
                        product.setPromotionType(good.getInt("type"));
                        product.setQuantity(good.getInt("num"));
                        product.setPic(good.getString("pic"));
                        product.setPrice(good.getDouble("pay_price"));
                        // The cart id is kept in the product's tag, and the stock count in its
                        // type field, which the check below compares with quantity.
                        product.setTag(good.getString("cart_id"));
                        product.setGoodsId(good.getInt("goods_id"));
                        product.setPoints(good.getInt("pay_point"));
                        product.setGoodsAttrId(good.getString("goods_attr_id"));
                        product.setPromotionsId(good.getString("promotions_id"));
                        product.setType(good.getInt("stock"));
                        this.activity.goodsList.add(product);
                        // Stock is checked only when deliveryMode is 0 and a primary page is set.
                        // For example, stock 2 against quantity 3 toasts a warning and clears
                        // stockOk. This listener never sets stockOk back to true.
                        if (product.getType() < product.getQuantity() && this.activity.deliveryMode == 0 && NWApplication.getInstance().getPrimaryPage() != null) {
                            // goodsList was cleared before this loop, so index i2 is the product
                            // that was just added.
                            ToastUtil.makeToast(this.activity.getApplicationContext(), new StringBuilder(String.valueOf(((Product) this.activity.goodsList.get(i2)).getName())).append("库存不够，请重新生成订单").toString(), Toast.LENGTH_LONG).show();
                            this.activity.stockOk = false;
                        }
                        i2++;
                    }
                    this.activity.productAdapter.notifyDataSetChanged();
                    // choose_gift is read outside any inner try. If it is missing, the outer catch
                    // skips all the pricing below, while the goods list stays updated.
                    jsonArray = data.getJSONArray("choose_gift");
                    // The views and productGroups are cleared together, so each inflated section
                    // matches one Cart3, in the same order.
                    this.activity.contentLayout.removeAllViews();
                    this.activity.productGroups.clear();
                    if (jsonArray.length() > 0) {
                        i = 0;
                        while (i < jsonArray.length()) {
                            JSONArray jsonArray2 = jsonArray.getJSONObject(i).getJSONArray("goods_list");
                            // A gift group with an empty goods_list adds neither a section nor a
                            // Cart3, so productGroups indexes can lag behind choose_gift indexes.
                            // For example, if group 0 is empty, group 1 becomes productGroups
                            // entry 0.
                            if (jsonArray2.length() > 0) {
                                Cart3 cart3 = new Cart3();
                                cart3.setProId(jsonArray.getJSONObject(i).getInt("pro_id"));
                                int allGive = jsonArray.getJSONObject(i).getInt("all_give");
                                cart3.setAllGive(allGive);
                                int i3 = 0;
                                while (i3 < jsonArray2.length()) {
                                    JSONObject jsonObject = jsonArray2.getJSONObject(i3);
                                    Product product2 = new Product();
                                    product2.setName(jsonObject.getString("goods_name"));
                                    product2.setPic(jsonObject.getString("pic"));
                                    product2.setGoodsId(jsonObject.getInt("goods_id"));
                                    product2.setGoodsAttrId(jsonObject.getString("goods_attr_id"));
                                    // choose_num is stored as the product's rank.
                                    product2.setRank(jsonObject.getInt("choose_num"));
                                    // With all_give 1, each gift takes its fixed give_num, and a
                                    // missing give_num only leaves the quantity unset. Otherwise
                                    // every gift starts at 0.
                                    if (allGive == 1) {
                                        try {
                                            product2.setQuantity(jsonObject.getInt("give_num"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        product2.setQuantity(0);
                                    }
                                    cart3.getGoodsList().add(product2);
                                    i3++;
                                }
                                // Each non-empty gift group gets its own fragment_checkout3
                                // section, appended to contentLayout in response order.
                                View inflate = this.activity.getLayoutInflater().inflate(R.layout.fragment_checkout3, null);
                                this.activity.contentLayout.addView(inflate);
                                int choseNum;
                                // Only groups with all_give 0 store a limit and show the header
                                // text. If most_give is missing, the limit falls back to 0.
                                if (allGive == 0) {
                                    choseNum = 0;
                                    try {
                                        choseNum = jsonArray.getJSONObject(i).getInt("most_give");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    cart3.setMostGive(choseNum);
                                    TextView textView = (TextView) inflate.findViewById(R.id.disc_content);
                                    String format = new StringBuilder("以下赠品任选").append(choseNum).append("件").toString();
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(format);
                                    // Colours red the text from index 6 up to but not including
                                    // the last character, which is the count in the six-character
                                    // lead-in; with 3 the text is "以下赠品任选3件" and index 6 is "3".
                                    ssb.setSpan(new ForegroundColorSpan(Color.RED), 6, format.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    textView.setText(ssb);
                                }
                                this.activity.productGroups.add(cart3);
                                MyListView listView = (MyListView) inflate.findViewById(R.id.listview);
                                // Groups with all_give 0 get EditableCartAdapter and the others
                                // get CartAdapter. Both work over the same Cart3 that was just
                                // stored in productGroups.
                                if (allGive == 0) {
                                    listView.setAdapter(new EditableCartAdapter(this.activity.getApplicationContext(), cart3));
                                } else {
                                    listView.setAdapter(new CartAdapter(this.activity.getApplicationContext(), cart3));
                                }
                                listView.setListViewHeightBasedOnChildren(listView);
                                listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                            }
                            i++;
                        }
                    }
                } else {
                    // Refresh price, points and stock of the order's first product
                    i = 0;
                    // Each element overwrites product 0, so with several entries the last one
                    // wins; the toast names product 0 as well.
                    while (i < goodsList.length()) {
                        JSONObject jsonObject2 = goodsList.getJSONObject(i);
                        // Relies on goodsList already holding a product from an earlier response,
                        // since this branch never adds one.
                        Product product3 = (Product) this.activity.goodsList.get(0);
                        product3.setPrice(jsonObject2.getDouble("pay_price"));
                        product3.setPoints(jsonObject2.getInt("pay_point"));
                        product3.setType(jsonObject2.getInt("stock"));
                        if (product3.getType() < product3.getQuantity() && this.activity.deliveryMode == 0 && NWApplication.getInstance().getPrimaryPage() != null) {
                            ToastUtil.makeToast(this.activity.getApplicationContext(), new StringBuilder(String.valueOf(product3.getName())).append("库存不够，请重新生成订单").toString(), Toast.LENGTH_LONG).show();
                            this.activity.stockOk = false;
                        }
                        i++;
                    }
                }
                // When any skip flag is set, the three lists, their indexes and their rows are
                // left as they were. An earlier selection index therefore survives this refresh.
                if (!this.activity.skipMoney && !this.activity.skipCoupon && !this.activity.skipCard) {
                    try {
                        jsonArray = data.getJSONArray("member_money");
                        // Reset to -1 before the list is rebuilt, so no old index points into the
                        // new list.
                        this.activity.moneyIndex = -1;
                        this.activity.moneyList.clear();
                        for (i = 0; i < jsonArray.length(); i++) {
                            JSONObject money = jsonArray.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setCode(money.getString("id"));
                            orderInfo.setRemark(money.getString("money_no"));
                            orderInfo.setTitle(money.getString("name"));
                            // OrderInfo fields are reused here: quantity holds status, min and max
                            // price hold price and limit_price, and selected holds usable.
                            orderInfo.setQuantity(money.getInt("status"));
                            orderInfo.setStartTime(money.getString("start_time"));
                            orderInfo.setEndTime(money.getString("expire_time"));
                            orderInfo.setMinPrice(money.getDouble("price"));
                            orderInfo.setMaxPrice(money.getDouble("limit_price"));
                            orderInfo.setSelected(money.getBoolean("usable"));
                            this.activity.moneyList.add(orderInfo);
                            // The row is made visible inside the loop, so it only shows when at
                            // least one entry was read. An empty array reaches the else below,
                            // which hides it.
                            this.activity.moneyLayout.setVisibility(View.VISIBLE);
                        }
                        if (this.activity.moneyList.size() > 0) {
                            String summary = new StringBuilder(String.valueOf(this.activity.moneyList.size())).append("张可用").toString();
                            SpannableStringBuilder ssb = new SpannableStringBuilder(summary);
                            // Colours only the count. "12张可用" has 5 characters, so the span from 0
                            // to 2 covers "12".
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, summary.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            this.activity.redPacketLabel.setText(ssb);
                        } else {
                            this.activity.moneyLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.activity.moneyLayout.setVisibility(View.GONE);
                    }
                    try {
                        jsonArray = data.getJSONArray("member_coupons");
                        this.activity.couponIndex = -1;
                        this.activity.couponList.clear();
                        for (i = 0; i < jsonArray.length(); i++) {
                            JSONObject coupon = jsonArray.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setCode(coupon.getString("id"));
                            orderInfo.setRemark(coupon.getString("coupon_no"));
                            orderInfo.setTitle(coupon.getString("name"));
                            orderInfo.setQuantity(coupon.getInt("status"));
                            orderInfo.setStartTime(coupon.getString("start_time"));
                            orderInfo.setEndTime(coupon.getString("expire_time"));
                            orderInfo.setMinPrice(coupon.getDouble("price"));
                            orderInfo.setMaxPrice(coupon.getDouble("limit_price"));
                            orderInfo.setSelected(coupon.getBoolean("usable"));
                            // pic and wordcolor are optional, and the coupon is added without
                            // them. If pic is present but wordcolor is missing, only the hint is
                            // left unset.
                            try {
                                orderInfo.setLabelText(coupon.getString("pic"));
                                orderInfo.setHint(coupon.getString("wordcolor"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            this.activity.couponList.add(orderInfo);
                            this.activity.couponLayout.setVisibility(View.VISIBLE);
                        }
                        if (this.activity.couponList.size() > 0) {
                            String summary = new StringBuilder(String.valueOf(this.activity.couponList.size())).append("张可用").toString();
                            SpannableStringBuilder ssb = new SpannableStringBuilder(summary);
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, summary.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            this.activity.couponLabel.setText(ssb);
                        } else {
                            this.activity.couponLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.activity.couponLayout.setVisibility(View.GONE);
                    }
                    try {
                        // Gift cards follow the same pattern as the two lists above, with their
                        // own GiftCard model, cardIndex and label.
                        jsonArray = data.getJSONArray("member_cards");
                        this.activity.cardIndex = -1;
                        this.activity.cardList.clear();
                        for (i = 0; i < jsonArray.length(); i++) {
                            JSONObject card = jsonArray.getJSONObject(i);
                            GiftCard giftCard = new GiftCard();
                            giftCard.setId(card.getString("id"));
                            giftCard.setCardNo(card.getString("giftcards_no"));
                            giftCard.setName(card.getString("giftcards_name"));
                            giftCard.setPrice(card.getDouble("giftcards_price"));
                            giftCard.setEndTime(card.getString("giftcards_endtime"));
                            giftCard.setStatus(card.getInt("status"));
                            giftCard.setProductName(card.getString("product_name"));
                            giftCard.setUsable(card.getBoolean("usable"));
                            this.activity.cardList.add(giftCard);
                            this.activity.cardLayout.setVisibility(View.VISIBLE);
                        }
                        if (this.activity.cardList.size() > 0) {
                            String summary = new StringBuilder(String.valueOf(this.activity.cardList.size())).append("张可用").toString();
                            SpannableStringBuilder ssb = new SpannableStringBuilder(summary);
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, summary.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            this.activity.giftLabel.setText(ssb);
                        } else {
                            this.activity.cardLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.activity.cardLayout.setVisibility(View.GONE);
                    }
                }
                // isShown also requires every ancestor to be visible, so the title bar appears
                // only if at least one of the three rows is actually on screen.
                if (this.activity.couponLayout.isShown() || this.activity.cardLayout.isShown() || this.activity.moneyLayout.isShown()) {
                    this.activity.findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
                } else {
                    this.activity.findViewById(R.id.title_bar).setVisibility(View.GONE);
                }
                // These five keys are read with no fallback. A missing one sends control to the
                // outer catch and stops the rest of the pricing update.
                this.activity.reductionPrice = data.getDouble("rg_price");
                this.activity.totalPrice = data.getDouble("total_price");
                this.activity.deliveryFee = data.getDouble("deliver_fee");
                this.activity.pointsOwned = data.getInt("user_point");
                this.activity.pointsCost = data.getInt("pay_point");
                this.activity.setPriceText(this.activity.firstLabel, this.activity.deliveryFee);
                this.activity.setPriceText(this.activity.secondLabel, this.activity.reductionPrice);
                if (this.activity.pointsCost != 0) {
                    // When points are due, the total reads as the price plus the points, such as
                    // "￥25.0" and " + 30积分". Because the price uses double formatting, a whole sum
                    // shows one decimal place.
                    this.activity.totalText.setText(this.activity.buildColoredText("￥" + this.activity.totalPrice, " + " + this.activity.pointsCost + "积分"));
                } else {
                    this.activity.totalText.setText("￥" + this.activity.totalPrice);
                    // Only the no-points case recolours timeText; when points are due it keeps the
                    // colour it already had.
                    this.activity.timeText.setTextColor(this.activity.getResources().getColor(R.color.product_normal));
                }
                this.activity.refreshTotal();
                // timeText shows the points cost in both cases, even when it is 0.
                this.activity.timeText.setText(new StringBuilder(String.valueOf(this.activity.pointsCost)).append("积分").toString());
                // After a refresh that kept the lists, all three skip flags are cleared so the
                // next reply rebuilds the lists. Otherwise the third to fifth price labels return
                // to 0, because their indexes were reset above.
                if (this.activity.skipCard || this.activity.skipCoupon || this.activity.skipMoney) {
                    this.activity.refreshTotal();
                    this.activity.skipCard = false;
                    this.activity.skipCoupon = false;
                    this.activity.skipMoney = false;
                } else {
                    this.activity.setPriceText(this.activity.thirdLabel, 0.0d);
                    this.activity.setPriceText(this.activity.fourthLabel, 0.0d);
                    this.activity.setPriceText(this.activity.fifthLabel, 0.0d);
                }
                // Scrolls to the top 100 ms later through ScrollToTopRunnable3, instead of right
                // away.
                this.activity.scrollView.postDelayed(new ScrollToTopRunnable3(this), 100);
            } else if (status == 911) {
                // Status 911 shows the login-expired dialog, and no msg is read.
                NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
            } else {
                // Any other status toasts the server's msg; if msg is missing, control falls to
                // the outer catch.
                String msg = jsonObj.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the dialog closes after a JSON failure as well as for
        // every status.
        this.dialog.dismiss();
    }
}
