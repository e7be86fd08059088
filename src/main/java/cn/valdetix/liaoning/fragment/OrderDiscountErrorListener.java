/*
 * When the discount request fails, shows the error text as a short toast, hides the checkout text
 * and resets the list padding to zero. It holds no progress dialog.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderDiscountErrorListener implements Response.ErrorListener {

    OrderDiscountErrorListener(ShoppingCartFragment fragment) {

        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;


    @Override
    public void onErrorResponse(VolleyError error) {

        String message = ErrorMessages.getErrorMessage(error, fragment.getActivity());
        Toast toast = ToastUtil.makeToast(fragment.getActivity(), message, Toast.LENGTH_SHORT);
        toast.show();
        fragment.checkoutText.setVisibility(View.GONE);
        // Visibility and padding are reset together, as in OrderDiscountResponseListener's
        // non-success paths.
        fragment.cartListView.setPadding(0, 0, 0, 0);
    }
}
