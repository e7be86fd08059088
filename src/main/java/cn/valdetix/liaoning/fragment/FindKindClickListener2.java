/*
 * Click handler for a category chip in the discover header. It makes that category the filter and
 * reloads the list.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.model.CategoryItem;

class FindKindClickListener2
  implements android.view.View.OnClickListener
{
  final FindListResponseListener responseHandler;
  
  private final CategoryItem kind;

  FindKindClickListener2(FindListResponseListener responseHandler, CategoryItem theKind)
  {
	  this.responseHandler = responseHandler;
	  kind = theKind;
  }

  public void onClick(View view)
  {
	  // The chip's CategoryItem keeps the server's cate_id in its count field, and FindListRequest
	  // sends that value as kind_id.
	  responseHandler.findFragment.selectedIndex = kind.getCount();
	  responseHandler.findFragment.loadData();
  }
}
