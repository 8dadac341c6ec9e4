/*
 * Checks a kiosk passcode for the dialog view. Entries shorter than four characters are rejected
 * as invalid, and longer ones are compared with the stored kiosk passcode. Every failure is also
 * tracked as an analytics passcode error.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.kioskenterpasscodedialog;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;

public class KioskEnterPasscodeDialogPresenter extends RxPresenter<KioskEnterPasscodeDialogView, Void> {

    private static final int PASSCODE_LENGTH = 4;

    public void checkPasscode(String passcode) {

        // This is only a lower bound: a five-character entry such as 12345 skips this branch and
        // is compared in full.
        if (TextUtils.isEmpty(passcode) || passcode.length() < PASSCODE_LENGTH) {
            showInvalidPasscodeError();
            getViewState().showInvalidPasscodeError();
            return;
        }

        if (isCorrectPasscode(passcode)) {
            getViewState().correctPasscodeEntered();
        } else {
            showInvalidPasscodeError();
            getViewState().showIncorrectPasscodeError();
        }
    }

    private void showInvalidPasscodeError() {
        getAnalytics().trackAction(Analytics.ACTION.PASSCODE_ERROR);
    }

    private boolean isCorrectPasscode(String passcode) {
        String kioskPasscode = getUserPreferences().getKioskPasscode().get();

        // With no stored passcode, no code is accepted.
        if (TextUtils.isEmpty(kioskPasscode)) {
            return false;
        }

        // An exact, case-sensitive match against the stored value.
        return passcode.equals(kioskPasscode);
    }
}
