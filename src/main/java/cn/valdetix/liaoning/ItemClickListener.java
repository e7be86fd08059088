package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.model.StatsItem;

/**
 * Click handler that routes on the item's type code:
 * <ul>
 *   <li>case 1 — flag MainActivity and bring it to the front</li>
 *   <li>case 2 — open CommodityListActivity2 filtered by category id</li>
 *   <li>case 3 — open BuyerActivity for the item</li>
 *   <li>case 4 — open a promotion list (buy now, group buying, lead-up, foretaste)</li>
 *   <li>case 5 — open the matching product detail screen</li>
 * </ul>
 */
class ItemClickListener implements View.OnClickListener {
    /**
     * The outer switch reads the item's type as a route code and the inner one reads its first link
     * id as a promotion type.
     */
    final CommodityListResponseListener2 holder;
    private final StatsItem item;

    ItemClickListener(CommodityListResponseListener2 holder, StatsItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Every branch returns, so there is no fall-through between cases even though no case ends
        // with a break.
        switch (item.getType()) {
            case 5:
                Intent intent;
                // In this case, link id 1 picks the target screen and link id 2 supplies the goods
                // attribute id.
                int type = item.getLinkId1();
                // Concatenating with an empty string turns link id 2 into text, since the screens
                // read goods_attr_id with getString.
                String gidStr = item.getLinkId2() + "";
                switch (type) {
                    case 1:
                        intent = new Intent(holder.activity, BuyNowContentActivity.class);
                        Bundle bdBuyNow = new Bundle();
                        bdBuyNow.putString("goods_attr_id", gidStr);
                        bdBuyNow.putString("promotions_id", "0");
                        bdBuyNow.putInt("type", 1);
                        bdBuyNow.putBoolean("showbtn", true);
                        // Each target screen reads its bundle under its own extra key ("goods",
                        // "group", "bd", "commodity"), so these keys must match the receiving
                        // activity.
                        intent.putExtra("goods", bdBuyNow);
                        holder.activity.startActivity(intent);
                        return;

                    case 2:
                        intent = new Intent(holder.activity, GroupBuyingContentActivity.class);
                        Bundle bdGroupBuy = new Bundle();
                        bdGroupBuy.putInt("type", 2);
                        bdGroupBuy.putString("goods_attr_id", gidStr);
                        bdGroupBuy.putString("promotions_id", "0");
                        bdGroupBuy.putBoolean("showbtn", true);
                        intent.putExtra("group", bdGroupBuy);
                        holder.activity.startActivity(intent);
                        return;

                    case 3:
                        intent = new Intent(holder.activity, LeadupContentActivity.class);
                        Bundle bdLead = new Bundle();
                        bdLead.putInt("type", 3);
                        bdLead.putString("goods_attr_id", gidStr);
                        bdLead.putString("promotions_id", "0");
                        bdLead.putBoolean("showbtn", true);
                        intent.putExtra("bd", bdLead);
                        holder.activity.startActivity(intent);
                        return;

                    case 8:
                        intent = new Intent(holder.activity, CommodityDetailsActivity.class);
                        Bundle bdDetail = new Bundle();
                        bdDetail.putString("goods_attr_id", gidStr);
                        bdDetail.putString("promotions_id", "0");
                        bdDetail.putInt("type", 8);
                        bdDetail.putBoolean("showbtn", true);
                        intent.putExtra("commodity", bdDetail);
                        holder.activity.startActivity(intent);
                        return;

                    // Any other promotion type goes to BuyerActivity and passes the type through
                    // unchanged.
                    default:
                        intent = new Intent(holder.activity, BuyerActivity.class);
                        Bundle bdDefault = new Bundle();
                        bdDefault.putString("goods_attr_id", gidStr);
                        bdDefault.putInt("type", type);
                        bdDefault.putBoolean("showbtn", true);
                        intent.putExtra("goods", bdDefault);
                        holder.activity.startActivity(intent);
                        return;
                }
            case 4:
                Intent intentHeader;
                // Only promotion types 1, 2, 3 and 7 open a list; any other value is silently
                // ignored.
                switch (item.getLinkId1()) {
                    case 1:
                        intentHeader = new Intent(holder.activity, BuyNowActivity.class);
                        // The buy-now list is the only one given an activityType extra, and it is
                        // set to 0.
                        intentHeader.putExtra("activityType", 0);
                        holder.activity.startActivity(intentHeader);
                        return;
                    case 2:
                        intentHeader = new Intent(holder.activity, GroupBuyingActivity.class);
                        holder.activity.startActivity(intentHeader);
                        return;
                    case 3:
                        intentHeader = new Intent(holder.activity, LeadUpActivity.class);
                        holder.activity.startActivity(intentHeader);
                        return;
                    case 7:
                        intentHeader = new Intent(holder.activity, ForetasteActivity.class);
                        holder.activity.startActivity(intentHeader);
                        return;
                    default:
                        return;
                }
            // Here link id 1 is used as the goods attribute id and the type is forced to 0, unlike
            // case 5 where link id 2 holds the id.
            case 3:
                Intent intentDetail = new Intent(holder.activity, BuyerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_attr_id", new StringBuilder(String.valueOf(item.getLinkId1())).toString());
                bundle.putInt("type", 0);
                bundle.putBoolean("showbtn", true);
                intentDetail.putExtra("goods", bundle);
                // from = 3 together with listTitle is the same pair GoodsDetailClickListener
                // sends, so BuyerActivity sees both entry paths alike.
                intentDetail.putExtra("from", 3);
                intentDetail.putExtra("listTitle", holder.activity.title);
                holder.activity.startActivity(intentDetail);
                return;
            case 2:
                Intent intentCategory = new Intent(holder.activity, CommodityListActivity2.class);
                intentCategory.putExtra("ad_cate_id", item.getLinkId1());
                holder.activity.startActivity(intentCategory);
                return;
            case 1:
                // The flag must be set on the existing main activity before the intent is sent, so
                // that it can open the category view when it comes back to the front.
                NWApplication.getInstance().getMainActivity().pendingCategoryOpen = true;
                Intent intent2 = new Intent(holder.activity, MainActivity.class);
                // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK |
                // FLAG_ACTIVITY_CLEAR_TOP. It reuses the existing MainActivity and clears the
                // screens above it.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                holder.activity.startActivity(intent2);
                return;
            default:
                return;
        }
    }
}
