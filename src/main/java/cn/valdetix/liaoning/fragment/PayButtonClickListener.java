/*
 * Opens PostOrderActivity for the order at a fixed row position, with request code 26. The oid,
 * taken from the order's title field, goes inside a Bundle passed as the data extra.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.PostOrderActivity;
import cn.valdetix.liaoning.model.GoodsDetail;

class PayButtonClickListener implements View.OnClickListener {
    final OrderListAdapter2 adapter;
    private final int position;
    
    PayButtonClickListener(final OrderListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v) {
        // For type 2 orders only gb_status matters: status 1 opens payment regardless of remaining
        // seconds, and any other status ignores the tap.
        if (((GoodsDetail) this.adapter.fragment.orders.get(position)).getStock() == 2) {
            if (((GoodsDetail) this.adapter.fragment.orders.get(position)).getMaxAmount() == 1) {
                // The paid flag is cleared before the payment screen opens.
                NWApplication.getInstance().getPrefs().setPayOk(false);
                final Intent intent = new Intent(this.adapter.fragment.getActivity(), PostOrderActivity.class);
                final Bundle bundle = new Bundle();
                // The detail screen takes oid as a direct extra, but this screen receives it
                // wrapped in a Bundle under data.
                bundle.putString("oid", ((GoodsDetail) this.adapter.fragment.orders.get(position)).getTitle());
                intent.putExtra("data", bundle);
                this.adapter.fragment.startActivityForResult(intent, 26);
            }
        }
        else {
            // Other types open payment only while seconds remain, so the button of an expired
            // order does nothing.
            if (((GoodsDetail) this.adapter.fragment.orders.get(position)).getMinAmount() > 0) {
                NWApplication.getInstance().getPrefs().setPayOk(false);
                final Intent intent = new Intent(this.adapter.fragment.getActivity(), PostOrderActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putString("oid", ((GoodsDetail) this.adapter.fragment.orders.get(position)).getTitle());
                intent.putExtra("data", bundle);
                this.adapter.fragment.startActivityForResult(intent, 26);
            }
        }
    }
}
