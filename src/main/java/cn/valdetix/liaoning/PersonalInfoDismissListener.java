/*
 * Click handler that dismisses the activity's sexPopup, whatever view was clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class PersonalInfoDismissListener implements View.OnClickListener {
  final PersonalInfoActivity activity;

  PersonalInfoDismissListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    this.activity.sexPopup.dismiss();
  }
}
