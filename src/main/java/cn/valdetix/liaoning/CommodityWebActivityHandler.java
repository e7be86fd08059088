/*
 * Routes messages for CommodityWebActivity to screens, running on the looper of the thread that
 * constructed it. msg.what chooses the destination, and the data bundle's id string and attrtype
 * int fill its extras. Product details (codes 4 and 6) branch again on attrtype, activity lists
 * (code 5) on the parsed id, and deposit and letter screens (9 and 10) on whether a uid is stored.
 * Any unlisted what code, or unknown activity id, starts nothing.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class CommodityWebActivityHandler extends Handler {
    final CommodityWebActivity activity;

    CommodityWebActivityHandler(CommodityWebActivity that) {
        this.activity = that;
    }

    @Override
    public void handleMessage(Message msg) {
        // getString yields null and getInt yields 0 when a key is absent, so a message without
        // attrtype falls to the default detail branch.
        String extra = msg.getData().getString("id");
        int extras = msg.getData().getInt("attrtype");
        // intent, declared in case 1, stays in scope across the whole switch body. Later cases
        // reuse it and must assign it before starting anything.
        switch (msg.what) {
            case 1:
                // 首页
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP reuses an existing MainActivity and finishes the activities stacked
                // above it, so the home link unwinds rather than adding another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case 2:
                // 订单详情
                intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("oid", extra);
                activity.startActivity(intent);
                break;
            case 3:
                // 列表
                intent = new Intent(activity, CommodityListActivity2.class);
                // The list screen needs an int, so id must parse as a decimal integer. A
                // non-numeric or null id throws before startActivity.
                intent.putExtra("ad_cate_id", Integer.parseInt(extra));
                activity.startActivity(intent);
                break;
            case 4:
            case 6:
                // 详情
                switch (extras) {
                    case 1:
                        intent = new Intent(activity, BuyNowContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_attr_id", extra);
                        bundle.putString("promotions_id", "0");
                        bundle.putInt("type", 1);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("goods", bundle);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(activity, GroupBuyingContentActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("goods_attr_id", extra);
                        bundle.putString("promotions_id", "0");
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("group", bundle);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(activity, LeadupContentActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putString("goods_attr_id", extra);
                        bundle.putString("promotions_id", "0");
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("bd", bundle);
                        activity.startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(activity, CommodityDetailsActivity.class);
                        bundle = new Bundle();
                        bundle.putString("goods_attr_id", extra);
                        bundle.putString("promotions_id", "0");
                        bundle.putInt("type", 8);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("commodity", bundle);
                        activity.startActivity(intent);
                        break;
                    // Other attrtype values, 0 included, open BuyerActivity with that value as
                    // type and no promotions_id.
                    default:
                        intent = new Intent(activity, BuyerActivity.class);
                        bundle = new Bundle();
                        bundle.putString("goods_attr_id", extra);
                        bundle.putInt("type", extras);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("goods", bundle);
                        activity.startActivity(intent);
                        break;
                }
                break;
            case 5:
                // For activity links the id is parsed as a kind code. 7, 2, 1 and 3 open list
                // screens; any other number opens nothing.
                switch (Integer.parseInt(extra)) {
                    case 7:
                        // 试吃
                        intent = new Intent(activity, ForetasteActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        // 团购
                        intent = new Intent(activity, GroupBuyingActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 1:
                        // 直购
                        intent = new Intent(activity, BuyNowActivity.class);
                        intent.putExtra("activityType", 0);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        // 备单
                        intent = new Intent(activity, LeadUpActivity.class);
                        activity.startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case 7:
                // 外链
                intent = new Intent(activity, CommodityWebActivity2.class);
                // The id is forwarded as the url for the started web screen.
                intent.putExtra("url", extra);
                activity.startActivity(intent);
                break;
            case 8:
                // Here type is always 5, regardless of attrtype.
                intent = new Intent(activity, BuyerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_attr_id", extra);
                bundle.putInt("type", 5);
                bundle.putBoolean("showbtn", true);
                intent.putExtra("goods", bundle);
                activity.startActivity(intent);
                break;
            case 9:
                // Cases 9 and 10 require a non-null stored uid and otherwise open LoginActivity.
                // CommodityWebJsBridge in this document only sends codes 1 to 8.
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    intent = new Intent(activity, DepositActivity_2.class);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 10:
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    intent = new Intent(activity, LetterActivity.class);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
