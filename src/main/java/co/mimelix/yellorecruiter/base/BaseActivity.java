/*
 * Base for MVP activities: it inflates and binds the layout unless stopInflation was requested,
 * locks phones to portrait, creates the presenter lazily and reports the screen, and marks the
 * window secure. It also exposes the injected fragment injector, an optional custom-tab binding
 * released in onStop, no-op alert dialog callbacks for subclasses to override, and keyboard,
 * toolbar and logout helpers.
 */
package co.mimelix.yellorecruiter.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import co.mimelix.eriksen.mosby.MvpActivity;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.customtabs.CustomTabActivityHelper;

import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvvspDelegate;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public abstract class BaseActivity<V extends BaseView, P extends BaseRxPresenter<V>> extends MvpActivity<V, P> implements
        AlertDialogFragment.AlertDialogInterface, HasAndroidInjector {

    /**
     * Returns the field filled by BaseActivity_MembersInjector; before that injection runs it is
     * null.
     */
    @Override
    public AndroidInjector androidInjector() {
        return fragmentInjector;
    }

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    static {
        // Runs once when the class loads, before any activity instance exists, so AppCompat can
        // use vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Dialog id passed to AlertDialogFragment for the unavailable-app error, so
     * positiveButtonPressed and negativeButtonPressed overrides can tell this dialog apart.
     */
    private static final int DIALOG_APPLICATION_ERROR = 53;
    /**
     * Read after super.onCreate, so a subclass must call stopInflation before calling
     * super.onCreate for it to take effect.
     */
    private boolean stopInflation;
    private CustomTabActivityHelper customTabActivityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When inflation is stopped neither setContentView nor ButterKnife.bind runs, so the
        // subclass must build and bind its own views.
        if(!stopInflation){
            setContentView(getContentView());
            ButterKnife.bind(this);
        }
        // is_phone is a boolean resource, so its value follows whichever resource configuration
        // the device selects.
        if (isPhone()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Whether the instance is actually kept is then decided by shouldInstanceBeRetained, which
        // also checks isFinishing.
        setRetainInstance(true);
        // getPresenter creates the presenter here if none exists yet, and throws if
        // createPresenter returns null.
        getPresenter().trackScreen();
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; setFlags sets
        // it under its own mask and addFlags sets it again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    protected abstract View getContentView();

    @Override
    public boolean shouldInstanceBeRetained(){
        // Retains only while the activity is not finishing, for example across a rotation; a
        // finishing activity drops its instance.
        return retainInstance && !isFinishing();
    }

    protected void onStop() {
        super.onStop();
        // Null unless enableChromeCustomTab was called, so activities without custom tabs skip
        // unbinding.
        if(customTabActivityHelper != null)
            customTabActivityHelper.unbindCustomTabsService(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back; every other item goes to the superclass.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isPhone() {
        return getResources().getBoolean(R.bool.is_phone);
    }

    @Override
    protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        return new ActivityMvvspDelegate<>(this);
    }

    @Override
    public P getPresenter() {
        // Lazy creation, retried on every call while the field is still null.
        if (presenter == null) {
            presenter = createPresenter();
        }

        // Fails fast instead of letting a null presenter reach callers such as trackScreen in
        // onCreate.
        if (presenter == null) {
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }
        return presenter;
    }

    public Toolbar setupToolbar(int resId, boolean shouldShowHomeButton) {
        return ActivityHelpers.setupToolbar(this, resId, shouldShowHomeButton);
    }

    /**
     * Call to enable the Chrome Custom Tab Feature
     */
    public void enableChromeCustomTab() {
        // The binding made here is undone in onStop; getChromeSession returns null until this
        // runs.
        customTabActivityHelper = new CustomTabActivityHelper();
        customTabActivityHelper.bindCustomTabsService(this);
    }

    /**
     * Get session from ChromeCustomTab. This returned session may be used to construct CustomTabsIntent instance.
     * @return The Custom Chrome session, or null if custom tabs haven't been enabled.
     */
    protected CustomTabsSession getChromeSession() {
        return customTabActivityHelper != null ? customTabActivityHelper.getSession() : null;
    }

    /**
     * Call from onCreate() for activities with dynamic views. Use to prevent ButterKnife or
     * Activity's setContentView() from being called.
     */
    protected void stopInflation() {
        stopInflation = true;
    }

    @Override
    public void positiveButtonPressed(int dialogId, Bundle extras) {
    }

    @Override
    public void negativeButtonPressed(int dialogId, Bundle extras) {
    }

    public void showKeyboard() {
        Utils.showKeyboard(this);
    }

    public void hideKeyboard() {
        Utils.hideKeyboard(this);
    }

    /**
     * Static method for hiding Android OS virtual keyboard from Activities
     * @param activity activity containing the soft input view
     */
    public static void hideKeyboard(Activity activity) {
        // Uses the content view's window token, so no focused view is needed; if the content view
        // is missing nothing happens.
        View focusView = activity.findViewById(android.R.id.content);
        if(focusView != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 pass no extra hide conditions to the input method manager.
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    public void setHomeButtonImage(@DrawableRes int resId) {
        // Defaults the tint to R.color.half_black.
        setHomeButtonImage(resId, R.color.half_black);
    }

    public void setHomeButtonImage(@DrawableRes int resId, @ColorRes int colorResId) {
        ActivityHelpers.setHomeButtonImage(this, resId, colorResId);
    }

    protected void showApplicationUnavailableError() {
        showApplicationUnavailableError(this, getSupportFragmentManager());
    }

    public static void showApplicationUnavailableError(Context appContext, FragmentManager fm) {
        // Static so callers outside this class can show it with any Context and FragmentManager;
        // the title and message strings are resolved from the given Context.
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(DIALOG_APPLICATION_ERROR, appContext.getString(R.string.no_supported_apps_title),
                appContext.getString(R.string.no_supported_apps_message), null, null);
        // Shown with a null tag, so it cannot be found later through a tag lookup.
        dialog.show(fm, null);
    }

    public void logout(boolean sessionExpired) {
        // sessionExpired is forwarded unchanged to ActivityHelpers.performLogout.
        ActivityHelpers.performLogout(this, sessionExpired);
    }

    /**
     * Maps a visibility flag to a View visibility constant.
     * @param visible whether the view should be visible
     * @return View.GONE or View.VISIBLE
     */
    public int isVisibleOrGone(boolean visible) {
        // For example isVisibleOrGone(false) yields View.GONE, which also frees the view's layout
        // space, unlike View.INVISIBLE.
        return visible ? View.VISIBLE : View.GONE;
    }
}
