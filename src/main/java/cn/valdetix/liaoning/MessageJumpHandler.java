/*
 * Routes a Message to the screen it names. what picks the target type, and the data bundle's id
 * and attrtype supply the key and, for what 4 and 6, the kind of goods. Each branch builds an
 * Intent from BuyNowContentActivity and starts it. The goods screens receive a Bundle under a
 * screen-specific extra key holding goods_attr_id, type, showbtn true and, for most,
 * promotions_id. Values of what with no case start nothing.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MessageJumpHandler extends Handler {
    final BuyNowContentActivity activity;

    MessageJumpHandler(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public void handleMessage(Message msg){

        // Both values are read for every message. A missing id gives null and a missing attrtype
        // gives 0, which under what 4 or 6 falls to the BuyerActivity branch.
        String jumpId = msg.getData().getString("id");
        int jumpType = msg.getData().getInt("attrtype");

        switch (msg.what){
            case 1:
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK with CLEAR_TOP brings an existing MainActivity forward and closes the
                // screens stacked above it in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            case 2:
                Intent intent_2 = new Intent(activity, OrderDetailActivity.class);
                intent_2.putExtra("oid", jumpId);
                activity.startActivity(intent_2);
                break;
            case 3:
                Intent intent_3 = new Intent(activity, CommodityListActivity2.class);
                // Integer.parseInt throws NumberFormatException when id is null or not a decimal
                // integer, so what 3 and what 5 need a numeric id.
                intent_3.putExtra("ad_cate_id", Integer.parseInt(jumpId));
                activity.startActivity(intent_3);
                break;
            case 4:
            case 6:
                Intent intent_4;
                Bundle bundle_4;

                // attrtype picks both the screen and the extra key: 1 goods, 2 group, 3 bd, 8
                // commodity. Any other value opens BuyerActivity under goods with type set to
                // attrtype itself; attrtype 5 sends type 5 and no promotions_id.
                switch (jumpType){
                    case 1:
                        intent_4 = new Intent(activity, BuyNowContentActivity.class);
                        bundle_4 = new Bundle();
                        bundle_4.putString("goods_attr_id", jumpId);
                        // Each fixed-type goods branch sends promotions_id "0" and its own type
                        // number, here 1.
                        bundle_4.putString("promotions_id", "0");
                        bundle_4.putInt("type", 1);
                        bundle_4.putBoolean("showbtn", true);
                        intent_4.putExtra("goods", bundle_4);
                        activity.startActivity(intent_4);
                        break;
                    case 2:
                        Intent intent_1 = new Intent(activity, GroupBuyingContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("goods_attr_id", jumpId);
                        bundle.putString("promotions_id", "0");
                        bundle.putBoolean("showbtn", true);
                        intent_1.putExtra("group", bundle);
                        activity.startActivity(intent_1);
                        break;
                    case 3:
                        Intent leadupIntent = new Intent(activity, LeadupContentActivity.class);
                        Bundle bundle_1 = new Bundle();
                        bundle_1.putInt("type", 3);
                        bundle_1.putString("goods_attr_id", jumpId);
                        bundle_1.putString("promotions_id", "0");
                        bundle_1.putBoolean("showbtn", true);
                        leadupIntent.putExtra("bd", bundle_1);
                        activity.startActivity(leadupIntent);
                        break;
                    case 8:
                        Intent intent3 = new Intent(activity,
                                CommodityDetailsActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("goods_attr_id", jumpId);
                        bundle2.putString("promotions_id", "0");
                        bundle2.putInt("type", 8);
                        bundle2.putBoolean("showbtn", true);
                        intent3.putExtra("commodity", bundle2);
                        activity.startActivity(intent3);
                        break;
                    default:
                        intent_4 = new Intent(activity, BuyerActivity.class);
                        bundle_4 = new Bundle();
                        bundle_4.putString("goods_attr_id", jumpId);
                        bundle_4.putInt("type", jumpType);
                        bundle_4.putBoolean("showbtn", true);
                        intent_4.putExtra("goods", bundle_4);
                        activity.startActivity(intent_4);
                }

                break;
            case 5:
                // For what 5, the id selects a list screen: 1 opens BuyNowActivity with
                // activityType 0, 2 group buying, 3 lead-up, 7 ForetasteActivity. Other numbers
                // start nothing.
                switch (Integer.parseInt(jumpId)){
                    case 1:
                        Intent buyNowIntent = new Intent(activity, BuyNowActivity.class);
                        buyNowIntent.putExtra("activityType", 0);
                        activity.startActivity(buyNowIntent);
                        break;
                    case 2:
                        Intent intent_5 = new Intent(activity, GroupBuyingActivity.class);
                        activity.startActivity(intent_5);
                        break;
                    case 3:
                        Intent intent_6 = new Intent(activity, LeadUpActivity.class);
                        activity.startActivity(intent_6);
                        break;
                    case 7:
                        Intent intent_7 = new Intent(activity, ForetasteActivity.class);
                        activity.startActivity(intent_7);
                        break;
                }

                break;
            case 7:
                Intent intent_5 = new Intent(activity, CommodityWebActivity2.class);
                // The id is passed on unchanged as the url extra.
                intent_5.putExtra("url", jumpId);
                activity.startActivity(intent_5);
                break;
            case 8:
                // what 8 always opens BuyerActivity with type 5, whatever attrtype holds.
                Intent intent_6 = new Intent(activity, BuyerActivity.class);
                Bundle bundle_6 = new Bundle();
                bundle_6.putString("goods_attr_id", jumpId);
                bundle_6.putInt("type", 5);
                bundle_6.putBoolean("showbtn", true);
                intent_6.putExtra("goods", bundle_6);
                activity.startActivity(intent_6);
                break;
            case 9:
                // A non-null uid counts as logged in; with no uid the user is sent to
                // LoginActivity instead of the deposit screen.
                if (NWApplication.getInstance().getPrefs().getUid()!=null) {
                    Intent intent_9 = new Intent(activity, DepositActivity_2.class);
                    activity.startActivity(intent_9);
                }else {
                    Intent intent_9 = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent_9);
                }
                break;
            case 10:
                // The same login check as what 9, guarding LetterActivity.
                if (NWApplication.getInstance().getPrefs().getUid()!=null) {
                    Intent intent_10 = new Intent(activity, LetterActivity.class);
                    activity.startActivity(intent_10);
                }else {
                    Intent intent_10 = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent_10);
                }
            default:
                break;
        }

    }
}
