/*
 * Closes the deposit screen when the attached view is clicked, returning to the screen below it.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CloseClickListener2
  implements View.OnClickListener
{
  final DepositActivity_other activity;
  
  CloseClickListener2(DepositActivity_other activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
