/*
 * Stand-in for the old support library's android.support.v4.app.Fragment, which is not served
 * here. Glide 3 names it in its Glide.with overloads, so it must exist for those calls to compile
 * and for Glide's type checks to run; the app's fragments are AndroidX ones and never this class.
 */
package android.support.v4.app;

public class Fragment {
}
