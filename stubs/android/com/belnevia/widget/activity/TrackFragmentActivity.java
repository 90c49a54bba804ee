/*
 * Stand-in for the base fragment activity of the maker's widget library, which this module uses
 * but does not hold. It adds nothing to support-v4's FragmentActivity.
 */
package com.belnevia.widget.activity;

import android.support.v4.app.FragmentActivity;

public class TrackFragmentActivity extends FragmentActivity {
}
