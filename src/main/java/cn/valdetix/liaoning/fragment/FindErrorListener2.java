/*
 * On a failed discover-list request, shows the message ErrorMessages derives from the Volley
 * error, then ends the pull-to-refresh indicator.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.VolleyError;

class FindErrorListener2
  implements com.android.volley.Response.ErrorListener
{
  final FindFragment findFragment;

  FindErrorListener2(FindFragment findFragment1)
  {
	  this.findFragment = findFragment1;
  }

  public void onErrorResponse(VolleyError error)
  {
	  String errorString = ErrorMessages.getErrorMessage(error, findFragment.getActivity());
      Toast toast = ToastUtil.makeToast(findFragment.getActivity(), errorString, Toast.LENGTH_SHORT);
      toast.show();
	  // Without this the refresh spinner would keep running. pageNumber and items are left as they
	  // were, so the next request asks for the same page.
	  findFragment.listView.onRefreshComplete();
  }
}
