/*
 * Waits about one second on a background thread, then ends the discover list's pull-to-refresh
 * indicator on the main thread.
 */
package cn.valdetix.liaoning.fragment;

import android.os.AsyncTask;

class FindRefreshTask
  extends AsyncTask<Void, Void, Void>
{
  final FindFragment findFragment;

  FindRefreshTask(FindFragment findFragment1)
  {
	  this.findFragment = findFragment1;
  }

  protected Void doInBackground(Void... arrVoid)
  {
    try
    {
      // An interrupt just cuts the wait short; onPostExecute still runs.
      Thread.sleep(1000L);
    }
    catch(InterruptedException exception)
    {
    }
    return null;
  }

  protected void onPostExecute(Void result) {
	  super.onPostExecute(result);
	  findFragment.listView.onRefreshComplete();
  }
}
