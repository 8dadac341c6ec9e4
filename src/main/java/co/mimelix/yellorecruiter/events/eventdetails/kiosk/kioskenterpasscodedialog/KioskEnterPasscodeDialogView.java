/*
 * Callbacks the passcode presenter calls on its dialog, one per outcome: short entry, wrong entry,
 * or a match.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.kioskenterpasscodedialog;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.base.BaseView;

@CreateViewState
public interface KioskEnterPasscodeDialogView extends BaseView {

    void showInvalidPasscodeError();

    void showIncorrectPasscodeError();

    void correctPasscodeEntered();

}
