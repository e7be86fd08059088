/*
 * Turns navigation messages into screen launches from the group-buying detail activity. Each
 * message's data Bundle carries an "id" string and an "attrtype" int, in the form JsBridge2
 * builds, and msg.what selects the target. Targets are home, an order, a category list, an item
 * screen chosen by attrtype, a promotion list chosen by the numeric id, a web page, or deposit and
 * letter screens that need a logged-in user. Unknown what values do nothing.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 异步消息处理，实现页面跳转
 */
class JsMessageHandler extends Handler {
    final GroupBuyingContentActivity activity;

    JsMessageHandler(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Both values are read before the switch for every message. A missing "id" gives null, and
        // a missing "attrtype" gives 0, which falls to the BuyerActivity default in the item
        // branch.
        String id = msg.getData().getString("id");
        int attrtype = msg.getData().getInt("attrtype");
        Bundle bundle;
        Intent intent;
        Intent intent2;
        switch (msg.what) {
            case 1:
                intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP with NEW_TASK closes the screens above an existing MainActivity in the
                // task, this one included, instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            case 2:
                intent2 = new Intent(activity, OrderDetailActivity.class);
                // The id is passed unchanged as the order id "oid".
                intent2.putExtra("oid", id);
                activity.startActivity(intent2);
                break;
            case 3:
                intent = new Intent(activity, CommodityListActivity2.class);
                // The category id must be numeric. parseInt throws on any other id, and the
                // exception is not caught here.
                intent.putExtra("ad_cate_id", Integer.parseInt(id));
                activity.startActivity(intent);
                break;
            // Types 4 and 6 both open an item page, and each target reads its own Bundle key:
            // goods, group, bd or commodity. Each gets type, goods_attr_id, promotions_id "0" and
            // showbtn true; for example, attrtype 2 with id "55" opens GroupBuyingContentActivity
            // under "group" with type 2.
            case 4:
            case 6:
                switch (attrtype) {
                    case 1:

                        intent = new Intent(activity, BuyNowContentActivity.class);
                        bundle = new Bundle();
                        bundle.putString("goods_attr_id", id);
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
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("group", bundle);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(activity, LeadupContentActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("bd", bundle);
                        activity.startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(activity, CommodityDetailsActivity.class);
                        bundle = new Bundle();
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putInt("type", 8);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("commodity", bundle);
                        activity.startActivity(intent);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    // Any other attrtype, including 0 when none was sent, opens BuyerActivity
                    // under "goods" with that attrtype as type and no promotions_id.
                    default:
                        intent = new Intent(activity, BuyerActivity.class);
                        bundle = new Bundle();
                        bundle.putString("goods_attr_id", id);
                        bundle.putInt("type", attrtype);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("goods", bundle);
                        activity.startActivity(intent);
                        break;
                }
                break;
            case 5:
                // Here the id, not attrtype, picks the list: 1 opens BuyNowActivity with
                // activityType 0, 2 opens group buying, 3 lead-up and 7 foretaste. The values 4 to
                // 6 and anything else open nothing, and a non-numeric id makes parseInt throw.
                switch (Integer.parseInt(id)) {
                    case 1:
                        intent = new Intent(activity, BuyNowActivity.class);
                        intent.putExtra("activityType", 0);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(activity, GroupBuyingActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(activity, LeadUpActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(activity, ForetasteActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    default:
                        break;
                }
                break;
            case 7:
                intent = new Intent(activity, CommodityWebActivity2.class);
                // For type 7 the id holds a URL, which is handed to CommodityWebActivity2 as
                // "url".
                intent.putExtra("url", id);
                activity.startActivity(intent);
                break;
            case 8:
                intent = new Intent(activity, BuyerActivity.class);
                bundle = new Bundle();
                bundle.putString("goods_attr_id", id);
                // Type 8 always opens BuyerActivity with type 5, whatever attrtype was sent.
                bundle.putInt("type", 5);
                bundle.putBoolean("showbtn", true);
                intent.putExtra("goods", bundle);
                activity.startActivity(intent);
                break;
            case 9:
                // 充值
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    intent = new Intent(activity, DepositActivity_2.class);
                    activity.startActivity(intent);
                } else {

                    Intent intent3 = new Intent(activity,
                            LoginActivity.class);
                    activity.startActivity(intent3);
                }
                break;
            case 10:
                // Uses the same login check as the deposit case.
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    intent = new Intent(activity, LetterActivity.class);
                    activity.startActivity(intent);
                } else {

                    Intent intent3 = new Intent(activity,
                            LoginActivity.class);
                    activity.startActivity(intent3);
                }
                break;
        }
    }
}
