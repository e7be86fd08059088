/*
 * Bound to the picture strip of an order row, it opens OrderDetailActivity for that row's order,
 * under the same rules as the row click. It passes the oid, taken from the title field, and
 * request code 25.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.OrderDetailActivity;
import cn.valdetix.liaoning.model.GoodsDetail;

class OrderStatusClickListener implements View.OnClickListener {
    final OrderListAdapter2 adapter;
    private final int position;
    
    OrderStatusClickListener(final OrderListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v) {
        // Type 2 needs gb_status, kept in maxAmount, equal to 1 as well as remaining seconds above
        // zero; otherwise nothing happens.
        if (((GoodsDetail) this.adapter.fragment.orders.get(position)).getStock() == 2) {
            if (((GoodsDetail) this.adapter.fragment.orders.get(position)).getMaxAmount() == 1) {
                if (((GoodsDetail) this.adapter.fragment.orders.get(position)).getMinAmount() > 0) {
                    final Intent intent = new Intent(this.adapter.fragment.getActivity(), OrderDetailActivity.class);
                    intent.putExtra("oid", ((GoodsDetail) this.adapter.fragment.orders.get(position)).getTitle());
                    this.adapter.fragment.startActivityForResult(intent, 25);
                }
            }
        }
        else {
            // Any other type needs only remaining seconds above zero, so the picture strip of an
            // expired order does nothing.
            if (((GoodsDetail) this.adapter.fragment.orders.get(position)).getMinAmount() > 0) {
                final Intent intent = new Intent(this.adapter.fragment.getActivity(), OrderDetailActivity.class);
                intent.putExtra("oid", ((GoodsDetail) this.adapter.fragment.orders.get(position)).getTitle());
                this.adapter.fragment.startActivityForResult(intent, 25);
            }
        }
    }
}
