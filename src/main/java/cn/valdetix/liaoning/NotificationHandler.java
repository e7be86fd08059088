/*
 * Handler bound to LetterActivity that turns a Message into a screen launch. message.what picks
 * the destination, the bundle's "id" string becomes that screen's extra, and for what 4 and 6 the
 * "attrtype" int picks among product detail screens. Each branch builds its own Intent and calls
 * startActivity on the activity, so all navigation uses that activity as context. A what value
 * that no case matches starts nothing, and neither does an unmatched id under what 5.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class NotificationHandler extends Handler {

    NotificationHandler(LetterActivity activity) {
        this.activity = activity;
    }

    // Opens the screen that a message links to, chosen by message.what and the "attrtype" extra.
    @Override
    public void handleMessage(Message message)
    {
        // Bundle.getString gives null when the key is absent; the branches that call
        // Integer.parseInt on it then throw NumberFormatException, as they do for any non-numeric
        // id.
        String id = message.getData().getString("id");
        // Bundle.getInt returns 0 for a missing attrtype, which the 4 and 6 branch sends to its
        // default case.
        int attrType = message.getData().getInt("attrtype");
        switch (message.what)
        {
            case 1:{
                Intent starter = new Intent(activity, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task forward and closes the
                // screens stacked above it, rather than adding another copy.
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(starter);
            }
            break;
            case 2:{
                Intent starter = new Intent(activity, OrderDetailActivity.class);
                starter.putExtra("oid", id);
                activity.startActivity(starter);
            }
            break;

            case 3:{
                Intent intent = new Intent(activity, CommodityListActivity2.class);
                // The id is parsed to an int here, so a value like "12" is passed as 12 under
                // ad_cate_id.
                intent.putExtra("ad_cate_id", Integer.parseInt(id));
                activity.startActivity(intent);
            }
            break;
            case 9:{
                // A stored uid decides the target: with one, the deposit screen opens; without
                // one, the login screen opens instead.
                if(NWApplication.getInstance().getPrefs().getUid() != null){
                    Intent intent = new Intent(activity, DepositActivity_2.class);
                    activity.startActivity(intent);
                }else{
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
            break;
            // 6 has no body of its own and falls through to 4, so both share the attrType
            // dispatch.
            case 6:
            case 4: {
                // Each known attrType opens a different screen and wraps the same fields in a
                // bundle under its own key (goods, group, bd or commodity), with type equal to the
                // attrType and promotions_id fixed to "0". Example: attrtype 2 with id "37" opens
                // GroupBuyingContentActivity with a group bundle holding type 2 and goods_attr_id
                // "37".
                switch (attrType) {
                    case 1: {
                        Intent intent = new Intent(activity, BuyNowContentActivity.class);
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
                        Intent intent = new Intent(activity, GroupBuyingContentActivity.class);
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
                        Intent intent = new Intent(activity, LeadupContentActivity.class);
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
                        Intent intent = new Intent(activity, CommodityDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_attr_id", id);
                        bundle.putString("promotions_id", "0");
                        bundle.putInt("type", 8);
                        bundle.putBoolean("showbtn", true);
                        intent.putExtra("commodity", bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    // Any other attrType, including the 0 a missing key yields, goes to
                    // BuyerActivity carrying that attrType as type and no promotions_id.
                    default: {
                        Intent intent = new Intent(activity, BuyerActivity.class);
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
                // Here the id selects a list screen by number; only 1, 2, 3 and 7 start anything,
                // and there is no default.
                switch (Integer.parseInt(id)) {
                    case 1: {
                        Intent starter = new Intent(activity, BuyNowActivity.class);
                        // Only this branch passes activityType, set to 0.
                        starter.putExtra("activityType", 0);
                        activity.startActivity(starter);
                    }
                    break;
                    case 2: {
                        Intent starter = new Intent(activity, GroupBuyingActivity.class);
                        activity.startActivity(starter);
                    }
                    break;
                    case 3: {
                        Intent starter = new Intent(activity, LeadUpActivity.class);
                        activity.startActivity(starter);
                    }
                    break;
                    case 7:
                        Intent starter = new Intent(activity, ForetasteActivity.class);
                        activity.startActivity(starter);
                        break;

                }
            }
            break;
            case 7: {
                Intent intent = new Intent(activity, CommodityWebActivity2.class);
                // The id string is passed through unchanged as the url extra.
                intent.putExtra("url", id);
                activity.startActivity(intent);
            }
            break;
            case 8:{
                Intent intent = new Intent(activity, BuyerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_attr_id", id);
                // Same BuyerActivity target as the attrType default, but type is fixed at 5
                // whatever attrtype holds.
                bundle.putInt("type", 5);
                bundle.putBoolean("showbtn", true);
                intent.putExtra("goods", bundle);
                activity.startActivity(intent);
            }

        }
    }

    final LetterActivity activity;
}
