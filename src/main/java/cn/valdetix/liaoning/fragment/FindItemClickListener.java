/*
 * Click handler for a discover row. It opens CommodityWebActivity with the article's link URL and
 * title as extras, plus "from" set to 0.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.CommodityWebActivity;

class FindItemClickListener
  implements android.view.View.OnClickListener
{
  final FindAdapter adapter;
  
  /**
   * Row index captured at bind time; it indexes findFragment.items when the click happens.
   */
  private final int position;

  FindItemClickListener(FindAdapter theAdapter, int pos)
  {
	  adapter = theAdapter;
	  position = pos;
  }

  public void onClick(View view)
  {
      Intent intent = new Intent(adapter.findFragment.getActivity(), CommodityWebActivity.class);
      intent.putExtra("url", adapter.findFragment.items.get(position).getLinkUrl());
      intent.putExtra("title", adapter.findFragment.items.get(position).getTitle());
      intent.putExtra("from", 0);
      adapter.findFragment.startActivity(intent);
  }
}
