/*
 * Click handler that finishes the owning AddAdrActivity, returning to whatever screen started it.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener
{
    final AddAdrActivity activity;

    FinishOnClickListener(final AddAdrActivity owner)
    {
        activity = owner;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
