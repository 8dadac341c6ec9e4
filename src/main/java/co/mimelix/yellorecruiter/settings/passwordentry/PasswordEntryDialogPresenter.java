/*
 * Checks a password by logging in with the saved user email, and counts failed attempts. login
 * starts the request, and onNext, onError and onCompleted turn the outcome into view-state calls.
 * The counter lives across attempts until a success or the fragment's dismissal resets it.
 */
package co.mimelix.yellorecruiter.settings.passwordentry;

import android.annotation.SuppressLint;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.tasks.login.LoginTask;
import com.pridenor.rc2module.utils.RetrofitUtils;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;

public class PasswordEntryDialogPresenter extends RxPresenter<PasswordEntryDialogView, Boolean> {

    public static final int ACCOUNT_LOCKED_ERROR = 565;
    private static final int MAX_ATTEMPT = 5;
    private int passwordAttemptCount = 0;

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().showContent();
    }

    public void login(String password) {
        getViewState().showLoading();

        getUserPreferences().setRememberMe(true);
        // Turns on remember-me and copies the stored user email into the username that the login
        // task is built with.
        getUserPreferences().setUsername(getUserPreferences().getMyUserEmail().get());
        observable = LoginTask.getInstance(DomainLoginUtils.getDomain().getDomainName(),
                getUserPreferences().getUsername().get(), password);
        subscribe();
    }

    @Override
    protected void onCompleted() {
        getViewState().hideLoading();
        super.onCompleted();
    }

    /**
     * super.onError is not called, so this method hides the loading state and drops the observable
     * itself.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onError(Throwable error) {
        int status = RetrofitUtils.getErrorCode(error);
        // The first five 401 responses each raise the count and show the wrong-password error.
        // With the count at 5, the next 401 shows the lock message instead, and so does any error
        // of type locked_out.
        if (status == 401 && passwordAttemptCount < MAX_ATTEMPT) {
            ++passwordAttemptCount;
            getViewState().showError(status);
        } else if (status == 401 && passwordAttemptCount == MAX_ATTEMPT) {
            getViewState().showError(ACCOUNT_LOCKED_ERROR);
        } else if ("locked_out".equals(RetrofitUtils.getErrorType(error))) {
            getViewState().showError(ACCOUNT_LOCKED_ERROR);
        } else {
            getViewState().showError(status);
        }

        getViewState().hideLoading();
        observable = null;
    }

    public void resetPassAttempts() {
        passwordAttemptCount = 0;
    }

    @Override
    protected void onNext(Boolean loggedIn) {
        // Only a true result counts as success. false or null leaves the dialog open, with loading
        // hidden by onCompleted.
        if (Boolean.TRUE.equals(loggedIn)) {
            resetPassAttempts();
            getViewState().showSuccess();
        }
    }
}
