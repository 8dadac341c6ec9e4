/*
 * Screen states the presenter drives: loading, normal content, an error by status code, and
 * success, added to BaseView.
 */
package co.mimelix.yellorecruiter.settings.passwordentry;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.base.BaseView;

@CreateViewState
public interface PasswordEntryDialogView extends BaseView {
    void showLoading();

    void hideLoading();

    void showContent();

    void showError(int status);

    void showSuccess();
}
