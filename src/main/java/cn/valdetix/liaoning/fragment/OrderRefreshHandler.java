/*
 * Runs the countdown behind the unfinished-order list: message 0 lowers minAmount on each order,
 * redraws through the adapter, then schedules itself again one second later.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Handler;
import android.os.Message;

import cn.valdetix.liaoning.model.GoodsDetail;

/** Counts every order's remaining seconds down once per second. */
class OrderRefreshHandler extends Handler {
    final UnfinishedOrderFragment fragment;
    
    OrderRefreshHandler(final UnfinishedOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0: {
                for (int i = 0; i < this.fragment.orders.size(); ++i) {
                    ((GoodsDetail) this.fragment.orders.get(i)).setMinAmount(((GoodsDetail) this.fragment.orders.get(i)).getMinAmount() - 1);
                }
                this.fragment.adapter.notifyDataSetChanged();
                // This re-post keeps the loop alive until message 0 is removed; the count is not
                // clamped, and the adapter shows values at or below zero as expired.
                this.fragment.handler.sendEmptyMessageDelayed(0, 1000L);
                break;
            }
            default:
                break;
        }
    }
}
