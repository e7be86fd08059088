/*
 * Parses a page of finished orders into FinishedFragment.orders and advances paging. Status 1
 * appends one GoodsDetail per order, stores the server's page count in pageSize, refreshes the
 * adapter and increments pageNumber. Status 911 shows the login-expired dialog, and any other
 * status toasts the server's "msg". The progress dialog is dismissed after every outcome,
 * including a JSON parse failure.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.GoodsDetail;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FinishedOrdersResponseListener
  implements com.android.volley.Response.Listener
{
  final FinishedFragment finishedFragment;
  
  private final ProgressDialog progressDialog;

  FinishedOrdersResponseListener(FinishedFragment fragment, ProgressDialog progress)
  {
	  finishedFragment = fragment;
	  progressDialog = progress;
  }

  public void onResponse(Object obj)
  {
    parseOrders((String)obj);
  }

  public void parseOrders(String s)
  {
    JSONObject jsobj;
    try
    {
      jsobj = new JSONObject(s);
      int status = jsobj.getInt("status");
      if(status == 1) {
    	JSONArray aobj = jsobj.getJSONArray("data");
    	for(int i = 0; i < aobj.length(); i++) {
    		JSONObject iobj = aobj.getJSONObject(i);
  		  	// GoodsDetail fields carry order data: title holds oid, imageUrl the order number,
  		  	// sold the item count, price the total and stock the order type.
  		  	GoodsDetail oDetail = new GoodsDetail();
  		  	oDetail.setSold(iobj.getInt("goods_count"));
  		  	oDetail.setTitle(iobj.getString("oid"));
  		  	oDetail.setImageUrl(iobj.getString("order_no"));
  		  	oDetail.setPrice(iobj.getDouble("total_price"));
  		  	oDetail.setStock(iobj.getInt("order_type"));
  		  	String itemIds = "";
  		  	JSONArray option = iobj.getJSONArray("item");
  		  	// Item ids are joined with commas, e.g. ids 12 and 34 give "12,34", and an empty item
  		  	// array gives "". The delete and add-to-cart requests send this string.
  		  	for(int j = 0; j < option.length(); j++) {
  		  		JSONObject o = option.getJSONObject(j);
  		  		Product p = new Product();
  		  		p.setPic(o.getString("pic"));
  		  		oDetail.getOptions().add(p);
  		  		if(j == 0) {
  		  			itemIds = o.getString("item_id");
  		  		} else {
	  				itemIds = itemIds + "," + o.getString("item_id");
	  			}
  		  	}
  		  	oDetail.setDescription(itemIds);
  		  	finishedFragment.orders.add(oDetail);
    	}
    	JSONObject filterObj = jsobj.getJSONObject("filter");
    	// A parse failure before this point leaves any orders already appended in the list,
    	// without refreshing the adapter or advancing the page.
    	finishedFragment.pageSize = filterObj.getInt("page_count");
    	finishedFragment.adapter.notifyDataSetChanged();
    	finishedFragment.pageNumber++;
      } else if(status == 911) {
          Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(finishedFragment.getActivity());
          dialog.show();
      } else {
    	  String errMsg = jsobj.getString("msg");
    	  Toast toast = ToastUtil.makeToast(finishedFragment.getActivity(), errMsg, Toast.LENGTH_SHORT);
    	  toast.show();
      }
    }
    catch(JSONException exception)
    {
      exception.printStackTrace();
    }
	progressDialog.dismiss();
  }
}
