/*
 * Stand-in for the base activity of the maker's widget library, which this module uses but does
 * not hold. It adds nothing to the platform's Activity.
 */
package com.belnevia.widget.activity;

import android.app.Activity;

public class TrackActivity extends Activity {
}
