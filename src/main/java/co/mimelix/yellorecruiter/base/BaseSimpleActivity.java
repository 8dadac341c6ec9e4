/*
 * Base for screens without a presenter. onCreate sets and binds the subclass layout, then applies
 * the phone portrait lock and FLAG_SECURE. The toolbar, home icon and logout calls are forwarded
 * to ActivityHelpers, and the keyboard calls to Utils.
 */
package co.mimelix.yellorecruiter.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.KeyboardListener;

import com.pridenor.rc2module.utils.Utils;

/**
 * Base for screens without a presenter: inflates and binds the layout, locks phones to portrait
 * and marks the window secure.
 */
public abstract class BaseSimpleActivity extends AppCompatActivity implements KeyboardListener {

    @LayoutRes
    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Binding looks up views in the content view, so setContentView must run first.
        ButterKnife.bind(this);
        // is_phone is a resource boolean and so depends on the device configuration; when it is
        // false, the system sets the orientation.
        if (getResources().getBoolean(R.bool.is_phone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Passing the flag as both value and mask sets only that bit. FLAG_SECURE keeps the window
        // out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back key; returning true marks the tap as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Toolbar setupToolbar(int resId, boolean hideTabs) {
        return ActivityHelpers.setupToolbar(this, resId, hideTabs);
    }

    public void setHomeButtonImage(@DrawableRes int resId, @ColorRes int colorResId) {
        ActivityHelpers.setHomeButtonImage(this, resId, colorResId);
    }

    @Override
    public void showKeyboard() {
        Utils.showKeyboard(this);
    }

    @Override
    public void hideKeyboard() {
        Utils.hideKeyboard(this);
    }

    /**
     * Restarts at the splash screen; a fragment no longer attached to an activity has nothing to
     * restart.
     */
    public static void logout(Activity activity, boolean forced) {
        if (activity != null) {
            ActivityHelpers.performLogout(activity, forced);
        }
    }
}
