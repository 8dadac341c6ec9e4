/*
 * Stand-in for the old support library's android.support.v4.app.FragmentActivity, which is not
 * served here. Glide 3 names it in its Glide.with overloads and checks contexts against it; the
 * app's activities are AndroidX ones, so Glide treats them as plain activities.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
