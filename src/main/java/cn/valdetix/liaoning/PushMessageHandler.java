/*
 * Turns a message into navigation from BuyerActivity. msg.what picks the destination, and the data
 * bundle's id and attrtype fields supply the target, so the sender must put them in msg.getData().
 * Most cases start one activity with id as an extra. Cases 4 and 6 branch again on attrtype, case
 * 5 branches on id itself, and cases 9 and 10 first check for a signed-in user. Each msg.what from
 * 1 to 10 has a case; any other value does nothing.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PushMessageHandler extends Handler {
    final BuyerActivity activity;

    PushMessageHandler(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // getString gives null when id is absent, and getInt gives 0 when attrtype is absent, so a
        // message without attrtype takes the default product branch in cases 4 and 6.
        String id = msg.getData().getString("id");
        int attrType = msg.getData().getInt("attrtype");

        switch (msg.what) {
            case 1: {
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK with CLEAR_TOP removes activities stacked above an existing
                // MainActivity instead of putting another one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            break;
            case 2: {
                // 订单消息
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // For order messages id carries the order id, passed on under the extra key oid.
                intent.putExtra("oid", id);
                activity.startActivity(intent);
            }
            break;
            case 3: {
                Intent intent = new Intent(activity, CommodityListActivity2.class);
                // id must be a decimal integer here, for example "12" becomes category 12;
                // Integer.parseInt throws NumberFormatException on null or other text.
                intent.putExtra("ad_cate_id", Integer.parseInt(id));
                activity.startActivity(intent);
            }
            break;
            // Cases 4 and 6 share one path: attrtype picks the detail screen, and each screen
            // reads its bundle under its own extra key: goods, group, bd or commodity.
            case 4:
            case 6: {
                switch (attrType) {
                    // Each named product screen gets promotions_id "0", showbtn true and a type
                    // equal to the attrtype that chose it.
                    case 1: {
                        Intent intent = new Intent(
                                activity, BuyNowContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putInt("type", 1);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("goods", bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    case 2: {
                        Intent intent = new Intent(
                                activity, GroupBuyingContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("group", bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    case 3: {
                        Intent intent = new Intent(
                                activity, LeadupContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("bd", bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    case 8: {
                        Intent intent = new Intent(
                                activity, CommodityDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putInt("type", 8);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("commodity", bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    // Any other attrtype, including 0 from a missing field, opens BuyerActivity
                    // with that attrtype as its type and no promotions_id; for example, attrtype 5
                    // gives type 5.
                    default: {
                        Intent intent = new Intent(
                                activity, BuyerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_attr_id", id);
                        bundle.putInt("type", attrType);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("goods", bundle);
                        activity.startActivity(intent);
                    }
                    break;
                }
            }
            break;
            case 5: {
                // Here id names a promotion list rather than an item. 1, 2, 3 and 7 open their
                // list screens, and any other number does nothing. A non-numeric id throws
                // NumberFormatException.
                int type = Integer.parseInt(id);

                switch (type) {
                    case 1://抢购
                    {
                        Intent intent = new Intent(activity,
                                BuyNowActivity.class);
                        // Only this list screen gets an extra, activityType 0.
                        intent.putExtra("activityType", 0);
                        activity.startActivity(intent);
                    }
                    break;
                    case 2: {
                        Intent intent = new Intent(activity,
                                GroupBuyingActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
                    case 3: {
                        Intent intent = new Intent(activity,
                                LeadUpActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
                    case 7: {
                        Intent intent = new Intent(activity,
                                ForetasteActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case 7: { // 商品详情
                Intent intent = new Intent(
                        activity, CommodityWebActivity2.class);
                // id is passed whole as the page url for the web detail screen.
                intent.putExtra("url", id);
                activity.startActivity(intent);
            }
            break;
            case 8: {
                Intent intent = new Intent(
                        activity, BuyerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_attr_id", id);
                // Unlike cases 4 and 6, type here is fixed at 5 whatever attrtype holds.
                bundle.putInt("type", 5);
                bundle.putBoolean("showbtn", true);
                intent.putExtra("goods", bundle);
                activity.startActivity(intent);
            }
            break;
            case 9: // 余额
            {
                // The balance screen, and the in-site letters screen in case 10, need a signed-in
                // user; with no uid, the login screen opens instead of the requested one.
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    Intent intent = new Intent(activity,
                            DepositActivity_2.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
            break;
            case 10: // 站内信
            {
                if (NWApplication.getInstance().getPrefs().getUid() != null) {
                    Intent intent = new Intent(activity,
                            LetterActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
            break;
        }
    }
}
