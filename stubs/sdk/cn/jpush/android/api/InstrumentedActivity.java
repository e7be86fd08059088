// Stand-in for the JPush Android SDK (cn.jpush.android.api): the Activity base class whose real
// version reports the activity's resume/pause to JPush's statistics; with no push service here it
// is a plain Activity.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
