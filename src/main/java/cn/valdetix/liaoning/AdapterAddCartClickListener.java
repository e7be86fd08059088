/*
 * Handles the add-to-cart button of one recommendation row. With no stored uid it opens
 * LoginActivity instead; otherwise it asks the activity to upload the add-cart request for this
 * row.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class AdapterAddCartClickListener implements View.OnClickListener
{
  /**
   * Row index captured when getView binds the row. uploadData receives it and identifies the
   * product by it.
   */
  private final int position;
  final BuyerRecommendAdapter adapter;
  
  AdapterAddCartClickListener(BuyerRecommendAdapter paramBuyerRecommendAdapter, int paramInt)
  {
    this.adapter = paramBuyerRecommendAdapter;
    this.position = paramInt;
  }
  
  public void onClick(View paramView)
  {
    if ((NWApplication.getInstance().getPrefs().getUid() == null))
    {
      Intent localIntent = new Intent(this.adapter.activity, LoginActivity.class);
      this.adapter.activity.startActivity(localIntent);
      return;
    }
    adapter.activity.uploadData(this.position);
  }
}
