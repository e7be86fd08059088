/*
 * Fills OrderDetailActivity from the JSON reply to the order-detail request. On status 1 it writes
 * the order number, type, prices, points, pickup or delivery details, and payment and shipping
 * state into the activity's views. It also keeps several raw values in activity fields for other
 * handlers, such as share_link for sharing and item_ids for re-adding to the cart. It then appends
 * one Product per item and notifies the goods adapter. Status 911 opens the login-expired dialog,
 * other statuses toast msg, and the progress dialog is dismissed last.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;
import android.text.Spanned;
import android.widget.Toast;
import android.graphics.Color;

class OrderDetailListener implements Response.Listener {
  final OrderDetailActivity activity;
  private final ProgressDialog dialog;

  OrderDetailListener(OrderDetailActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onResponse(Object response) {
    this.handleOrderDetailResponse((String)response);
  }

  public void handleOrderDetailResponse(String response) {
    try {
      JSONObject json = new JSONObject(response);
      int status = json.getInt("status");
      if(status == 1) {
        JSONObject data = json.getJSONObject("data");
        try {
          // share_type goes into pageNo. Only share_type 1 stores share_link in remark and shows
          // the help icon. If either key is missing, the catch skips the rest of this block and
          // the fill continues.
          this.activity.pageNo = data.getInt("share_type");
          if(this.activity.pageNo == 1) {
            this.activity.remark = data.getString("share_link");
            this.activity.helpIcon.setVisibility(View.VISIBLE);
          }
        } catch (JSONException e) {
          // share info is optional
        }

        this.activity.receiverText.setText("订单编号：" + data.getString("order_no"));
        // order_type 2 and 3 get a label and any other value clears the text. A missing order_type
        // throws to the outer catch and aborts the rest of the fill.
        if(data.getInt("order_type") == 2) {
          this.activity.phoneText.setText("团购订单");
        } else if(data.getInt("order_type") == 3) {
          this.activity.phoneText.setText("预售订单");
        } else {
          this.activity.phoneText.setText("");
        }

        // order_status is kept in goodsCount. Value 2 marks the order as cancelled and disables
        // the cancel button, and every other value re-enables it.
        this.activity.goodsCount = data.getInt("order_status");
        if(this.activity.goodsCount == 2) {
          this.activity.cancelButton.setText("已取消");
          this.activity.cancelButton.setClickable(false);
        } else {
          this.activity.cancelButton.setText("取消订单");
          this.activity.cancelButton.setClickable(true);
        }

        // invoiceText is written only when total_point is non-zero, so an order with zero points
        // leaves its earlier text in place.
        if(data.getInt("total_point") != 0) {
          String pointsLabel = " + " + data.getString("total_point") + "积分";
          SpannableStringBuilder pointsBuilder = new SpannableStringBuilder(pointsLabel);
          // The span starts at 3 to skip the leading " + ". With total_point "50" the label is " +
          // 50积分", and characters 3 to 4 ("50") are coloured.
          pointsBuilder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.orange1)), 3,
              data.getString("total_point").length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          this.activity.invoiceText.setText(pointsBuilder);
        }

        String priceLabel = "￥" + data.getString("total_price");
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(priceLabel);
        // Shrinks only the first character, the currency sign, to 80% of the text size.
        priceBuilder.setSpan(new RelativeSizeSpan(0.8F), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.activity.addressText.setText(priceBuilder);
        this.activity.couponText.setText(data.getString("order_time"));
        try {
          // deliver_type 0 shows the storehouse pickup address and contact and hides
          // goodsCountText. Value 1 shows the shipping address and puts deliver_time in
          // goodsCountText. Any other value leaves these views untouched. A missing field here is
          // only logged, so the rest of the order still renders.
          if(data.getInt("deliver_type") == 0) {
            JSONObject storehouse = data.getJSONObject("storehouse_info");
            this.activity.freightText.setText(new StringBuilder(String.valueOf(storehouse.getString("area"))).append(" ")
                .append(storehouse.getString("address")).toString());
            String contact = new StringBuilder(String.valueOf(storehouse.getString("storehouse_name")))
                .append(" ").append(storehouse.getString("contact_phone")).toString();
            SpannableStringBuilder contactBuilder = new SpannableStringBuilder(contact);
            // Black colours only the name part of the contact line.
            contactBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                storehouse.getString("storehouse_name").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.titleText.setText(contactBuilder);
            this.activity.goodsCountText.setVisibility(View.GONE);
            this.activity.statusText.setText("取货信息");
          } else if(data.getInt("deliver_type") == 1) {
            this.activity.freightText.setText(new StringBuilder(String.valueOf(data.getString("s_province")))
                .append(data.getString("s_city")).append(data.getString("s_area"))
                .append(" ").append(data.getString("s_address")).toString());
            String contact = new StringBuilder(String.valueOf(data.getString("s_name"))).append(" ")
                .append(data.getString("s_tel")).toString();
            SpannableStringBuilder contactBuilder = new SpannableStringBuilder(contact);
            contactBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, data.getString("s_name").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.titleText.setText(contactBuilder);
            this.activity.goodsCountText.setText(data.getString("deliver_time"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if(data.getInt("total_point") != 0) {
          String originalPrice = "￥" + data.getString("original_totle_price");
          SpannableStringBuilder originalBuilder = new SpannableStringBuilder(new StringBuilder(String.valueOf(originalPrice))
              .append(" + ").append(data.getString("total_point")).append("积分").toString());
          // With original_totle_price "12.5", the prefix "￥12.5" has length 5, so the span covers
          // indices 6 and 7. These are the "+ " that follows the first space.
          originalBuilder.setSpan(new ForegroundColorSpan(-6710887), originalPrice.length() + 1, originalPrice.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          this.activity.payTimeText.setText(originalBuilder);
        } else {
          String originalPrice = "￥" + data.getString("original_totle_price");
          this.activity.payTimeText.setText(originalPrice);
          // With no points, the original price stands alone and labelOneText is switched to the
          // regular text colour.
          this.activity.labelOneText.setTextColor(this.activity.getResources().getColor(R.color.text));
        }

        // pay_status is stored in orderType and shipping_status in payState. Both drive the label
        // block and the button rules below.
        this.activity.orderType = data.getInt("pay_status");
        this.activity.payState = data.getInt("shipping_status");
        try {
          // pay_status 1 to 4 each set the payment method and a status label, and other values
          // leave both views as they were. A missing pay_type shows "-" in both views.
          if(this.activity.orderType == 1) {
            this.activity.shippingText.setText(data.getString("pay_type"));
            this.activity.orderNoText.setText("已付款");
          } else if(this.activity.orderType == 2) {
            this.activity.shippingText.setText(data.getString("pay_type"));
            this.activity.orderNoText.setText("申请退款");
          } else if(this.activity.orderType == 3) {
            this.activity.shippingText.setText(data.getString("pay_type"));
            this.activity.orderNoText.setText("已退款");
          } else if(this.activity.orderType == 4) {
            this.activity.shippingText.setText(data.getString("pay_type"));
            this.activity.orderNoText.setText("退款失败");
          }
        } catch (JSONException e) {
          this.activity.shippingText.setText("-");
          this.activity.orderNoText.setText("-");
        }

        // shipping_status 0 hides the logistics and send-time rows.
        if(this.activity.payState == 0) {
          this.activity.findViewById(R.id.wuliucheck).setVisibility(View.GONE);
          this.activity.findViewById(R.id.lyout_sendtime).setVisibility(View.GONE);
        }

        // pay_status 0 hides the cancel button. pay_status 1 with shipping_status 0, 1 or 2
        // relabels the pay button, and with 1 or 2 it also hides cancel. Other combinations keep
        // the button states set earlier.
        if(this.activity.orderType == 0) {
          this.activity.cancelButton.setVisibility(View.GONE);
        } else if(this.activity.orderType == 1 && this.activity.payState == 0) {
          this.activity.payButton.setText("再次购买");
        } else if(this.activity.orderType == 1 && this.activity.payState == 1) {
          this.activity.payButton.setText("再次购买");
          this.activity.cancelButton.setVisibility(View.GONE);
        } else if(this.activity.orderType == 1 && this.activity.payState == 2) {
          this.activity.payButton.setText("再次购买");
          this.activity.cancelButton.setVisibility(View.GONE);
        }

        // item_ids is kept in orderTime so that CartAddRequest can send it when the user buys
        // again.
        this.activity.orderTime = data.getString("item_ids");
        this.activity.setPriceText(this.activity.shipTimeText, data.getDouble("deliver_fee"));
        this.activity.labelOneText.setText(new StringBuilder(String.valueOf(data.getString("total_point")))
            .append("积分").toString());
        this.activity.setPriceText(this.activity.labelTwoText, data.getDouble("cards_fee"));
        this.activity.setPriceText(this.activity.labelThreeText, data.getDouble("money_fee"));
        this.activity.setPriceText(this.activity.totalPriceText, data.getDouble("coupon_fee"));
        this.activity.setPriceText(this.activity.discountText, data.getDouble("rg_price"));
        JSONArray items = data.getJSONArray("item");
        // Items are appended to the existing goodsItems list, and nothing in this method clears it
        // first.
        for(int index = 0; index < items.length(); index++) {
          JSONObject item = items.getJSONObject(index);
          // OrderItemClickListener later chooses the detail screen from each Product's promotion
          // type.
          Product product = new Product();
          product.setName(item.getString("goods_name"));
          product.setPromotionType(item.getInt("promotion_type"));
          product.setGoodsAttrId(item.getString("goods_attr_id"));
          product.setQuantity(item.getInt("num"));
          product.setPic(item.getString("pic"));
          product.setPrice(item.getDouble("price"));
          product.setPoints(item.getInt("point"));
          this.activity.goodsItems.add(product);
        }

        try {
          // whether 1 shows the invoice layout and other values hide it. A missing field is only
          // logged.
          if(data.getInt("whether") == 1) {
            this.activity.invoiceLayout.setVisibility(View.VISIBLE);
          } else {
            this.activity.invoiceLayout.setVisibility(View.GONE);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        this.activity.goodsAdapter.notifyDataSetChanged();
      } else if(status == 911) {
        NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
      } else {
        String message = json.getString("msg");
        ToastHelper.makeToast(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // This line runs after every handled outcome, including a JSONException that stopped the fill
    // part-way.
    this.dialog.dismiss();
  }
}
