/*
 * Turns a push-notification message into a screen launch for NWReceiver. The message's what value
 * selects the destination, and its data bundle supplies an int id and an attrtype. The id is
 * converted to a string and then used as an order id, category id, goods attribute id, section
 * code or url, depending on the case. Every intent starts from the receiver's context with
 * FLAG_ACTIVITY_NEW_TASK, the flag Android requires when the starting context is not an activity.
 * Cases 9 and 10 open LoginActivity instead when no uid is stored, and unknown what values or
 * section codes launch nothing.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PushMessageHandler2 extends Handler {

    final NWReceiver receiver;

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates it, so handleMessage runs on that thread.
     */
    PushMessageHandler2(NWReceiver nwreceiver) {
        super();
        this.receiver = nwreceiver;
    }

    @Override
    public void handleMessage(Message message) {
        // Bundle.getInt returns 0 when id is absent, so tid is then "0". For id 42, tid is "42".
        String tid = new StringBuilder(String.valueOf(message.getData().getInt("id"))).toString();
        // attrtype is only used in cases 4 and 6. A missing value reads as 0 and falls to the
        // BuyerActivity default there.
        int attrtype = message.getData().getInt("attrtype");
        switch (message.what){
            case 1:    //进首页
                Intent messageIntent7 = new Intent(receiver.context, MainActivity.class);
                // CLEAR_TOP reuses an existing MainActivity in the task and closes the screens
                // above it; the other cases only add NEW_TASK.
                messageIntent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                receiver.context.startActivity(messageIntent7);
                break;
            case 2:
//                进入订单详情
                Intent messageIntent5 = new Intent(receiver.context, OrderDetailActivity.class);
                messageIntent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For id 42 the extra oid is the string "42".
                messageIntent5.putExtra("oid", tid);
                receiver.context.startActivity(messageIntent5);
                break;
            case 3:
                Intent messageIntent61 = new Intent(receiver.context, CommodityListActivity2.class);
                messageIntent61.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The category id goes out as an int again, so parsing tid simply restores the
                // original id.
                messageIntent61.putExtra("ad_cate_id", Integer.parseInt(tid));
                receiver.context.startActivity(messageIntent61);
                break;
            case 4:
            case 6:
                // In cases 4 and 6, attrtype picks the screen. Values 1, 2, 3 and 8 open a
                // dedicated screen whose bundle carries that same type, promotions_id "0" and
                // showbtn true. Any other value opens BuyerActivity with attrtype passed through.
                switch (attrtype){
                    case 1:
                        Intent messageIntent31 = new Intent(receiver.context, BuyNowContentActivity.class);
                        messageIntent31.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle31 = new Bundle();
                        bundle31.putString("goods_attr_id", tid);
                        bundle31.putString("promotions_id", "0");
                        bundle31.putInt("type", 1);
                        bundle31.putBoolean("showbtn",true);
                        // The bundle's extra key differs per screen: goods here, then group, bd
                        // and commodity in the branches below.
                        messageIntent31.putExtra("goods", bundle31);
                        receiver.context.startActivity(messageIntent31);
                        break;
                    case 2:
                        Intent messageIntent32 = new Intent(receiver.context, GroupBuyingContentActivity.class);
                        messageIntent32.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle32 = new Bundle();
                        bundle32.putInt("type", 2);
                        bundle32.putString("goods_attr_id", tid);
                        bundle32.putString("promotions_id", "0");
                        bundle32.putBoolean("showbtn",true);
                        messageIntent32.putExtra("group", bundle32);
                        receiver.context.startActivity(messageIntent32);
                        break;
                    case 3:
                        Intent messageIntent33 = new Intent(receiver.context, LeadupContentActivity.class);
                        messageIntent33.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle33 = new Bundle();
                        bundle33.putInt("type", 3);
                        bundle33.putString("goods_attr_id", tid);
                        bundle33.putString("promotions_id", "0");
                        bundle33.putBoolean("showbtn",true);
                        messageIntent33.putExtra("bd", bundle33);
                        receiver.context.startActivity(messageIntent33);
                        break;
                    case 8:
                        Intent messageIntent34 = new Intent(receiver.context, CommodityDetailsActivity.class);
                        messageIntent34.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle34 = new Bundle();
                        bundle34.putString("goods_attr_id", tid);
                        bundle34.putString("promotions_id", "0");
                        bundle34.putInt("type", 8);
                        bundle34.putBoolean("showbtn",true);
                        messageIntent34.putExtra("commodity", bundle34);
                        receiver.context.startActivity(messageIntent34);
                        break;
                    default:
                        // Unlike the four dedicated branches, this fallback sets no promotions_id.
                        Intent messageIntent3 = new Intent(receiver.context, BuyerActivity.class);
                        messageIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("goods_attr_id", tid);
                        bundle3.putInt("type", attrtype);
                        bundle3.putBoolean("showbtn",true);
                        messageIntent3.putExtra("goods", bundle3);
                        receiver.context.startActivity(messageIntent3);
                        break;
                }
                break;
            case 5:
                // Here the id is a section code: 1 opens BuyNowActivity with activityType 0, 2
                // GroupBuyingActivity, 3 LeadUpActivity and 7 ForetasteActivity. Any other code
                // starts nothing.
                switch (Integer.parseInt(tid)){
                    case 1:  //进入立即购买
                        Intent messageIntent4 = new Intent(receiver.context, BuyNowActivity.class);
                        messageIntent4.putExtra("activityType", 0);
                        // addFlags is used here instead of setFlags; on a fresh Intent both leave
                        // only NEW_TASK set.
                        messageIntent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receiver.context.startActivity(messageIntent4);
                        break;
                    case 2:
                        Intent messageIntent41 = new Intent(receiver.context, GroupBuyingActivity.class);
                        messageIntent41.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receiver.context.startActivity(messageIntent41);
                        break;
                    case 3:
                        Intent messageIntent42 = new Intent(receiver.context, LeadUpActivity.class);
                        messageIntent42.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receiver.context.startActivity(messageIntent42);
                        break;
                    case 7:   //进入试吃
                        Intent messageIntent43 = new Intent(receiver.context, ForetasteActivity.class);
                        messageIntent43.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receiver.context.startActivity(messageIntent43);
                        break;
                }
                break;
            case 7:
                Intent messageIntent6 = new Intent(receiver.context, CommodityWebActivity2.class);
                messageIntent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The url extra carries tid, which is the decimal text of the int id from the
                // bundle.
                messageIntent6.putExtra("url", tid);
                receiver.context.startActivity(messageIntent6);
                break;
            case 8:
                Intent messageIntent8 = new Intent(receiver.context, BuyerActivity.class);
                messageIntent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle8 = new Bundle();
                bundle8.putString("goods_attr_id", "" + tid);
                // Case 8 takes the BuyerActivity route with type fixed at 5 instead of the
                // attrtype value.
                bundle8.putInt("type", 5);
                bundle8.putBoolean("showbtn",true);
                messageIntent8.putExtra("goods", bundle8);
                receiver.context.startActivity(messageIntent8);
                break;
            case 9:
//                进入保证金
                if (NWApplication.getInstance().getPrefs().getUid() == null) {
                    Intent messageIntent9 = new Intent(receiver.context, LoginActivity.class);
                    messageIntent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    receiver.context.startActivity(messageIntent9);
                } else {
                    Intent messageIntent10 = new Intent(receiver.context, DepositActivity_2.class);
                    messageIntent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    receiver.context.startActivity(messageIntent10);
                }
                break;
            case 10:
                // Same login gate as case 9, here guarding LetterActivity.
                if(NWApplication.getInstance().getPrefs().getUid() == null){
                    Intent messagIntent11 = new Intent(receiver.context, LoginActivity.class);
                    messagIntent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    receiver.context.startActivity(messagIntent11);
                } else {
                    Intent messageIntent12 = new Intent(receiver.context, LetterActivity.class);
                    messageIntent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    receiver.context.startActivity(messageIntent12);
                }
                break;
            // Unknown what values are ignored without any feedback.
            default:
                break;
        }
    }
}
