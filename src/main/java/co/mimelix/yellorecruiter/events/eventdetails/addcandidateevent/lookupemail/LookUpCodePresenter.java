/*
 * Runs the e-mail or code look-up for adding a candidate and turns each outcome into a view call.
 * LookUpUseCase performs the look-up and reports back through the OnLookup methods this class
 * implements. The two success callbacks first store the found user, candidate, e-mail and code in
 * fields. Later callbacks, or the user's confirmation, read those fields and pass them to
 * onLookedUp. Errors are mapped to view messages, with connectivity deciding between the API and
 * offline message.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.RC2User;

/**
 * Presenter of the e-mail / code look-up step: runs the look-up through LookUpUseCase and tells the
 * view what was found, asking first when an existing profile turns up.
 */
public class LookUpCodePresenter extends RxPresenter<LookUpEmailView, Object>
        implements LookUpUseCase.OnLookup {

    /**
     * Created once in the constructor and kept for the presenter's life.
     */
    private final LookUpUseCase lookUpUseCase;

    /**
     * Look-up results, overwritten by each successful look-up and read when onLookedUp is emitted.
     */
    private RC2User existingUser;
    private Candidate candidate;
    private String email = "";
    private String lookupCode = "";
    private boolean addMultipleCandidatesChecked;

    public LookUpCodePresenter() {
        // The use case reports to this presenter, and its subscriptions are registered through
        // addSubscription so this presenter tracks them.
        lookUpUseCase = LookUpUseCase.getInstance(this, this::addSubscription, isYelloCodeAvailable());
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        // Pushes the stored check box state back to the view after its state is restored.
        getViewState().setAddMultipleCandidatesCheckbox(addMultipleCandidatesChecked);
    }

    /**
     * Code look-up is offered alongside e-mail, as in kiosk mode.
     */
    public boolean isYelloCodeAvailable() {
        return true;
    }

    public void lookUpEmailOrYelloCode(CharSequence value) {
        lookUpUseCase.performLookUpEmailOrYelloCode(value == null ? "" : value.toString().trim());
    }

    public void onAddMultipleCandidatesCheckChanged(boolean checked) {
        addMultipleCandidatesChecked = checked;
    }

    public void existingCandidateYesClicked() {
        // Sends the results stored by the last successful look-up, the same values that
        // showCollectForm passes on.
        getViewState().onLookedUp(existingUser, candidate, email, lookupCode);
    }

    public void addStaffGoBackClicked() {
        getViewState().stopLoading();
    }

    // region LookUpUseCase.OnLookup

    @Override
    public void showLoading() {
        getViewState().showLoading();
    }

    @Override
    public void dismissLoading() {
        getViewState().stopLoading();
    }

    @Override
    public void onEmailRequired() {
        // This class always returns true here, so the combined code-or-e-mail message is the one
        // shown.
        if (isYelloCodeAvailable()) {
            getViewState().showErrorYelloCodeOrEmailRequired();
        } else {
            getViewState().showErrorEmailRequired();
        }
    }

    @Override
    public void onErrorValidEmailRequired() {
        getViewState().showErrorValidEmailRequired();
    }

    @Override
    public void emailLookupSuccessful(RC2User user, String email) {
        // An e-mail look-up clears candidate and lookupCode, so values from an earlier code
        // look-up are not passed on.
        existingUser = user;
        candidate = null;
        this.email = email == null ? "" : email;
        lookupCode = "";
    }

    @Override
    public void existingProfileFound() {
        // Reads existingUser, so it relies on a success callback having stored a user first.
        getViewState().showProfileAlreadyExists(existingUser.getFirstName());
    }

    @Override
    public void onEmailLookupError(Throwable error) {
        // The connectivity check decides between the API error and the offline error.
        if (isConnectedToInternet()) {
            getViewState().showAPIError();
        } else {
            getViewState().showOfflineError();
        }
    }

    @Override
    public void onYelloCodeRequired() {
        getViewState().showErrorYelloCodeOrEmailRequired();
    }

    @Override
    public void onYelloCodeNotFoundError() {
        getViewState().showYelloCodeNotFoundError();
    }

    @Override
    public void showCollectForm() {
        getViewState().onLookedUp(existingUser, candidate, email, lookupCode);
    }

    @Override
    public void existingYelloCodeProfileFound() {
        getViewState().showProfileYelloCodeExists(existingUser.getFirstName());
    }

    @Override
    public void yelloCodeLookupSuccessful(RC2User existingUser, Candidate candidate, String currentLookupCode) {
        this.existingUser = existingUser;
        this.candidate = candidate;
        // Example: a user with no e-mail address, or no user at all, leaves email as "".
        this.email = existingUser != null && existingUser.getEmailAddress() != null
                ? existingUser.getEmailAddress() : "";
        this.lookupCode = currentLookupCode;
    }

    // endregion
}
