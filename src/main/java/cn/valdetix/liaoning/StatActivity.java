/*
 * Empty Activity subclass with no behaviour beyond Activity's own.
 */
package cn.valdetix.liaoning;

import android.app.Activity;

public class StatActivity extends Activity {
}
