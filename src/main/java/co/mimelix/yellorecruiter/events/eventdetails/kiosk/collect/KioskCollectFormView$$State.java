/*
 * Records and relays calls made on a KioskCollectFormView so that the calls can be handed to a
 * view again later. Each view method wraps its arguments in a nested ViewCommand and registers it
 * with the shared viewCommands queue through beforeApply. If any views are attached in mViews, it
 * then adds the command to each view's current-state set, calls the same method on that view, and
 * finishes with afterApply. restoreState passes the queue to a view through reapply. Each command
 * class keeps its arguments in public final fields, uses its method name as a tag, and carries the
 * strategy class under which the queue handles it.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.validation.ValidationError;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.CandidateOptInText;
import co.mimelix.yellorecruiter.views.formviews.StaffConsentView;

import com.pridenor.rc2module.models.RC2Disclaimer;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2FormDocument;
import com.pridenor.rc2module.models.RC2User;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements KioskCollectFormView itself, so a caller holding this object reaches every attached
 * view at once while each call is also queued. mViews and getCurrentState come from MvpViewState.
 */
public class KioskCollectFormView$$State extends MvpViewState<KioskCollectFormView> implements KioskCollectFormView {
    /**
     * Shared by every method of this instance. It receives each command through beforeApply even
     * while no view is attached, and restoreState reads it. Which commands the queue keeps depends
     * on the strategy class each command carries.
     */
    private ViewCommands<KioskCollectFormView> viewCommands = new ViewCommands();

    /**
     * Hands the queued commands and the given set to reapply for kioskCollectFormView. When the
     * queue is empty nothing is called, so a view with no recorded calls is left untouched.
     */
    public void restoreState(KioskCollectFormView kioskCollectFormView, Set<ViewCommand<KioskCollectFormView>> set) {
        if (!this.viewCommands.isEmpty()) {
            this.viewCommands.reapply(kioskCollectFormView, set);
        }

    }

    /**
     * Shows the sequence every view method below follows: build the command, register it, deliver
     * it to each attached view, then close it with afterApply.
     */
    public void dismissSubmittingDialog() {
        KioskCollectFormView$$State.DismissSubmittingDialogCommand command = new KioskCollectFormView$$State.DismissSubmittingDialogCommand();
        // beforeApply runs ahead of the null or empty check, so the queue sees the command even
        // with no view attached. In that case afterApply is never reached for it.
        this.viewCommands.beforeApply(command);
        // Guards against mViews being null as well as empty. With zero views the call is only
        // queued and no view method runs.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                // The command enters this view's current-state set before the view method runs. If
                // that method throws, the command stays in the set, later views in mViews are not
                // reached, and afterApply is skipped.
                this.getCurrentState(next).add(command);
                next.dismissSubmittingDialog();
            }

            // Runs once per call, after all views have been served, not once per view. With three
            // attached views, dismissSubmittingDialog runs three times and afterApply runs once.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Passes the RC2FormDocument, the existing user document name and the field tag through
     * unchanged. The command stores fieldTag in its field named documentTag.
     */
    public void addDocument(RC2FormDocument formDocument, String existingUserDocumentName, String fieldTag) {
        KioskCollectFormView$$State.AddDocumentCommand command = new KioskCollectFormView$$State.AddDocumentCommand(formDocument, existingUserDocumentName, fieldTag);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            // The outer loop body runs only once: the inner loop drains the iterator, afterApply
            // follows, and return leaves the method. The effect is the same as the single loop in
            // the other methods.
            while(true) {
                while(iterator.hasNext()) {
                    KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                    this.getCurrentState(next).add(command);
                    next.addDocument(formDocument, existingUserDocumentName, fieldTag);
                }

                this.viewCommands.afterApply(command);
                return;
            }
        }
    }

    /**
     * Forwards the passport Answer and its field tag. The command stores the tag as
     * passportDocumentTag and carries SkipStrategy, the same strategy the interface declares for
     * this method.
     */
    public void addPassportDocumentView(Answer passportDocumentAnswer, String fieldTag) {
        KioskCollectFormView$$State.AddPassportDocumentViewCommand command = new KioskCollectFormView$$State.AddPassportDocumentViewCommand(passportDocumentAnswer, fieldTag);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.addPassportDocumentView(passportDocumentAnswer, fieldTag);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The only call in this class whose command carries RunOnceStrategy, matching the interface
     * annotation. The argument order is fieldTag then documentName, stored as selectedDocumentTag
     * and filename.
     */
    public void updateDocumentName(String fieldTag, String documentName) {
        KioskCollectFormView$$State.UpdateDocumentNameCommand command = new KioskCollectFormView$$State.UpdateDocumentNameCommand(fieldTag, documentName);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.updateDocumentName(fieldTag, documentName);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each call builds a new command with no arguments. Two calls in a row therefore reach
     * beforeApply as two distinct command objects with the same tag.
     */
    public void showUploadDocumentOfflineError() {
        KioskCollectFormView$$State.ShowUploadDocumentOfflineErrorCommand command = new KioskCollectFormView$$State.ShowUploadDocumentOfflineErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showUploadDocumentOfflineError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * With one attached view, that view's onUserInteraction runs once, and the command is already
     * in its current-state set when the method starts.
     */
    public void onUserInteraction() {
        KioskCollectFormView$$State.OnUserInteractionCommand command = new KioskCollectFormView$$State.OnUserInteractionCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.onUserInteraction();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Queued even though it carries no data. When mViews is empty, only beforeApply runs and
     * stopTimer reaches no view.
     */
    public void stopTimer() {
        KioskCollectFormView$$State.StopTimerCommand command = new KioskCollectFormView$$State.StopTimerCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.stopTimer();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * phoneNumberFieldId is a boxed Integer that the code never checks for null, while countryCode
     * is a primitive int. Both are stored as given. The interface leaves this method unannotated,
     * and its command here carries AddToEndStrategy.
     */
    public void setSelectedCountryCode(Integer phoneNumberFieldId, int countryCode) {
        KioskCollectFormView$$State.SetSelectedCountryCodeCommand command = new KioskCollectFormView$$State.SetSelectedCountryCodeCommand(phoneNumberFieldId, countryCode);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setSelectedCountryCode(phoneNumberFieldId, countryCode);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Also unannotated in the interface. Its command here carries AddToEndStrategy, so the queue
     * handles it under that strategy rather than SkipStrategy like its neighbours.
     */
    public void setUpCollectFormListener() {
        KioskCollectFormView$$State.SetUpCollectFormListenerCommand command = new KioskCollectFormView$$State.SetUpCollectFormListenerCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setUpCollectFormListener();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The command holds the CandidateOptInText reference it was given, not a copy, so any later
     * delivery through the command hands over that same object.
     */
    public void addCandidateOptIn(CandidateOptInText candidateOptInText) {
        KioskCollectFormView$$State.AddCandidateOptInCommand command = new KioskCollectFormView$$State.AddCandidateOptInCommand(candidateOptInText);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.addCandidateOptIn(candidateOptInText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A no-argument call with SkipStrategy, as the interface declares. It reaches attached views
     * in the iteration order of mViews.
     */
    public void addSubmitButton() {
        KioskCollectFormView$$State.AddSubmitButtonCommand command = new KioskCollectFormView$$State.AddSubmitButtonCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.addSubmitButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Takes a Set of RC2Form rather than a single form. The same Set instance is kept in
     * FormSelectedCommand.collectForm and passed to every attached view.
     */
    public void formSelected(Set<RC2Form> collectForm) {
        KioskCollectFormView$$State.FormSelectedCommand command = new KioskCollectFormView$$State.FormSelectedCommand(collectForm);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.formSelected(collectForm);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * With two attached views A and B, the order is: the command goes into A's set,
     * A.showErrorUnableToSubmit() runs, the command goes into B's set, B.showErrorUnableToSubmit()
     * runs, then afterApply runs once.
     */
    public void showErrorUnableToSubmit() {
        KioskCollectFormView$$State.ShowErrorUnableToSubmitCommand command = new KioskCollectFormView$$State.ShowErrorUnableToSubmitCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showErrorUnableToSubmit();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The RC2User goes into the command field named candidateFirstName and networkError into
     * isOffline. The names do not alter the values: apply returns both in the same order to
     * showCandidateAdded.
     */
    public void showCandidateAdded(RC2User candidate, boolean networkError) {
        KioskCollectFormView$$State.ShowCandidateAddedCommand command = new KioskCollectFormView$$State.ShowCandidateAddedCommand(candidate, networkError);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showCandidateAdded(candidate, networkError);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Its command carries AddToEndStrategy, while showDisclaimerUncheckedError below carries
     * SkipStrategy, so the highlight and the error message are queued under different rules.
     */
    public void highlightUncheckedDisclaimers() {
        KioskCollectFormView$$State.HighlightUncheckedDisclaimersCommand command = new KioskCollectFormView$$State.HighlightUncheckedDisclaimersCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.highlightUncheckedDisclaimers();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * For a count of 3 and caption "Consents", each attached view receives
     * showDisclaimerUncheckedError(3, "Consents"), and the command keeps them as
     * uncheckedDisclaimerCount and title. The count is not range-checked, so zero passes through
     * as is.
     */
    public void showDisclaimerUncheckedError(int missingDisclaimersCount, String caption) {
        KioskCollectFormView$$State.ShowDisclaimerUncheckedErrorCommand command = new KioskCollectFormView$$State.ShowDisclaimerUncheckedErrorCommand(missingDisclaimersCount, caption);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showDisclaimerUncheckedError(missingDisclaimersCount, caption);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The first of four no-argument phone error calls. Each builds its own command class with
     * SkipStrategy, so the queue treats them as separate command types.
     */
    public void showPhoneNumberErrorMinimum() {
        KioskCollectFormView$$State.ShowPhoneNumberErrorMinimumCommand command = new KioskCollectFormView$$State.ShowPhoneNumberErrorMinimumCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showPhoneNumberErrorMinimum();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A sibling of showPhoneNumberErrorMinimum with its own command class and tag. Nothing in this
     * class compares, cancels or merges the two.
     */
    public void showPhoneNumberErrorMaximum() {
        KioskCollectFormView$$State.ShowPhoneNumberErrorMaximumCommand command = new KioskCollectFormView$$State.ShowPhoneNumberErrorMaximumCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showPhoneNumberErrorMaximum();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Has no parameters. The command's tag string equals this method name, as for every command
     * here.
     */
    public void showPhoneNumberErrorMissingCountryCode() {
        KioskCollectFormView$$State.ShowPhoneNumberErrorMissingCountryCodeCommand command = new KioskCollectFormView$$State.ShowPhoneNumberErrorMissingCountryCodeCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showPhoneNumberErrorMissingCountryCode();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same delivery path as the other phone errors. The command is created even if no view is
     * attached, and then only beforeApply sees it.
     */
    public void showPhoneNumberInvalid() {
        KioskCollectFormView$$State.ShowPhoneNumberInvalidCommand command = new KioskCollectFormView$$State.ShowPhoneNumberInvalidCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showPhoneNumberInvalid();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Pairs the phone field id with a ValidationError, which the command stores as errorType.
     * Unlike the four show-phone calls above, this command carries AddToEndStrategy.
     */
    public void highlightPhoneError(Integer fieldId, ValidationError validationError) {
        KioskCollectFormView$$State.HighlightPhoneErrorCommand command = new KioskCollectFormView$$State.HighlightPhoneErrorCommand(fieldId, validationError);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.highlightPhoneError(fieldId, validationError);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A no-argument error call whose command carries SkipStrategy, in contrast to
     * highlightEmailError just below.
     */
    public void showEmailError() {
        KioskCollectFormView$$State.ShowEmailErrorCommand command = new KioskCollectFormView$$State.ShowEmailErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showEmailError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * emailFieldId is stored as emailAddressFieldId without a null check. The command carries
     * AddToEndStrategy.
     */
    public void highlightEmailError(Integer emailFieldId) {
        KioskCollectFormView$$State.HighlightEmailErrorCommand command = new KioskCollectFormView$$State.HighlightEmailErrorCommand(emailFieldId);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.highlightEmailError(emailFieldId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A no-argument call whose command carries SkipStrategy. With one view attached, it runs
     * showEmailPermissionError once on that view.
     */
    public void showEmailPermissionError() {
        KioskCollectFormView$$State.ShowEmailPermissionErrorCommand command = new KioskCollectFormView$$State.ShowEmailPermissionErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showEmailPermissionError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The list is forwarded as given. An empty list still creates a command, is queued, and
     * reaches every attached view.
     */
    public void addDisclaimers(List<RC2Disclaimer> disclaimers) {
        KioskCollectFormView$$State.AddDisclaimersCommand command = new KioskCollectFormView$$State.AddDisclaimersCommand(disclaimers);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.addDisclaimers(disclaimers);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The list of StaffConsentView.StaffDisclaimerType values is held in the command field named
     * types, and the same List instance goes to each view.
     */
    public void addStaffConsentSelection(List<StaffConsentView.StaffDisclaimerType> addedStaffDisclaimers) {
        KioskCollectFormView$$State.AddStaffConsentSelectionCommand command = new KioskCollectFormView$$State.AddStaffConsentSelectionCommand(addedStaffDisclaimers);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.addStaffConsentSelection(addedStaffDisclaimers);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The form name String is passed unchanged, even if null or empty. The command carries
     * AddToEndStrategy.
     */
    public void setCollectFormName(String formName) {
        KioskCollectFormView$$State.SetCollectFormNameCommand command = new KioskCollectFormView$$State.SetCollectFormNameCommand(formName);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setCollectFormName(formName);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A no-argument notification whose command carries SkipStrategy.
     */
    public void onDefaultFormLoaded() {
        KioskCollectFormView$$State.OnDefaultFormLoadedCommand command = new KioskCollectFormView$$State.OnDefaultFormLoadedCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.onDefaultFormLoaded();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Takes only the phone field id as an Integer. The command carries AddToEndStrategy, like
     * setDefaultCountryCode and setSelectedCountryCode, which target the same kind of id.
     */
    public void setUpPhoneView(Integer phoneNumberFieldId) {
        KioskCollectFormView$$State.SetUpPhoneViewCommand command = new KioskCollectFormView$$State.SetUpPhoneViewCommand(phoneNumberFieldId);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setUpPhoneView(phoneNumberFieldId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Has the same shape as setSelectedCountryCode, an Integer field id and an int code, but its
     * own command class and tag. The queue therefore keeps the two apart.
     */
    public void setDefaultCountryCode(Integer phoneNumberFieldId, int countryCode) {
        KioskCollectFormView$$State.SetDefaultCountryCodeCommand command = new KioskCollectFormView$$State.SetDefaultCountryCodeCommand(phoneNumberFieldId, countryCode);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setDefaultCountryCode(phoneNumberFieldId, countryCode);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Carries AddToEndStrategy, while addPassportDocumentView, which takes the same Answer and tag
     * pair, carries SkipStrategy.
     */
    public void updatePassportDocumentAnswer(Answer passportDocAnswer, String fieldTag) {
        KioskCollectFormView$$State.UpdatePassportDocumentAnswerCommand command = new KioskCollectFormView$$State.UpdatePassportDocumentAnswerCommand(passportDocAnswer, fieldTag);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.updatePassportDocumentAnswer(passportDocAnswer, fieldTag);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * showExistingFormResponses is stored in the command field isViewOnly and passed back as the
     * third argument by apply. The Form and FormResponses references are kept as given.
     */
    public void showForm(Form form, FormResponses formResponses, boolean showExistingFormResponses) {
        KioskCollectFormView$$State.ShowFormCommand command = new KioskCollectFormView$$State.ShowFormCommand(form, formResponses, showExistingFormResponses);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showForm(form, formResponses, showExistingFormResponses);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * For count 2, each view gets showRequirementError(2), and the command stores it as
     * missingRequiredCount. The int is not checked, so 0 is delivered like any other value.
     */
    public void showRequirementError(int count) {
        KioskCollectFormView$$State.ShowRequirementErrorCommand command = new KioskCollectFormView$$State.ShowRequirementErrorCommand(count);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showRequirementError(count);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * requirements is a List of Integer field ids, stored as requiredFieldErrors. The command
     * carries AddToEndStrategy.
     */
    public void highlightFieldErrors(List<Integer> requirements) {
        KioskCollectFormView$$State.HighlightFieldErrorsCommand command = new KioskCollectFormView$$State.HighlightFieldErrorsCommand(requirements);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.highlightFieldErrors(requirements);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The fieldIds list goes to each view unchanged. An empty list is still queued and delivered.
     * The command carries AddToEndStrategy.
     */
    public void clearAnswers(List<Integer> fieldIds) {
        KioskCollectFormView$$State.ClearAnswersCommand command = new KioskCollectFormView$$State.ClearAnswersCommand(fieldIds);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.clearAnswers(fieldIds);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The String fieldTag is stored in the command field fieldName. The command carries
     * AddToEndStrategy.
     */
    public void showUrlError(String fieldTag) {
        KioskCollectFormView$$State.ShowUrlErrorCommand command = new KioskCollectFormView$$State.ShowUrlErrorCommand(fieldTag);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showUrlError(fieldTag);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The Integer fieldId is stored as questionId and handed back to showUrlFieldInvalid by apply.
     * The command carries AddToEndStrategy.
     */
    public void showUrlFieldInvalid(Integer fieldId) {
        KioskCollectFormView$$State.ShowUrlFieldInvalidCommand command = new KioskCollectFormView$$State.ShowUrlFieldInvalidCommand(fieldId);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showUrlFieldInvalid(fieldId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The parameter named field is an Integer id, stored as fieldId. The command carries
     * AddToEndStrategy.
     */
    public void scrollToField(Integer field) {
        KioskCollectFormView$$State.ScrollToFieldCommand command = new KioskCollectFormView$$State.ScrollToFieldCommand(field);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.scrollToField(field);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Both arguments are Strings passed through unparsed: fieldId is stored as questionId and
     * dateToShow as currentDate. The command carries SkipStrategy.
     */
    public void showDatePicker(String fieldId, String dateToShow) {
        KioskCollectFormView$$State.ShowDatePickerCommand command = new KioskCollectFormView$$State.ShowDatePickerCommand(fieldId, dateToShow);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showDatePicker(fieldId, dateToShow);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * fieldTag is stored as questionId and the Answer object as answerString. The command carries
     * SkipStrategy.
     */
    public void setFieldAnswer(String fieldTag, Answer fieldAnswer) {
        KioskCollectFormView$$State.SetFieldAnswerCommand command = new KioskCollectFormView$$State.SetFieldAnswerCommand(fieldTag, fieldAnswer);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setFieldAnswer(fieldTag, fieldAnswer);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Arguments map in order: question to question, currentCount to position, selection to
     * existingAnswer, and selectedAnswers to restrictedAnswers. apply passes them back in that
     * same order.
     */
    public void showSelectionDialog(Field question, int currentCount, Answer selection, Set<Integer> selectedAnswers) {
        KioskCollectFormView$$State.ShowSelectionDialogCommand command = new KioskCollectFormView$$State.ShowSelectionDialogCommand(question, currentCount, selection, selectedAnswers);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showSelectionDialog(question, currentCount, selection, selectedAnswers);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * With fieldId 12, preferencePosition 2 and value "Engineering", each view receives
     * setPreferenceFieldAnswer(12, 2, "Engineering"). The command stores 12 as questionId and the
     * text as answerForDisplay.
     */
    public void setPreferenceFieldAnswer(int fieldId, int preferencePosition, CharSequence value) {
        KioskCollectFormView$$State.SetPreferenceFieldAnswerCommand command = new KioskCollectFormView$$State.SetPreferenceFieldAnswerCommand(fieldId, preferencePosition, value);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setPreferenceFieldAnswer(fieldId, preferencePosition, value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The clearAnswers flag is stored in the command field shouldDelete and returned as the third
     * argument. The command carries SkipStrategy.
     */
    public void setFieldVisibility(Integer fieldId, boolean visible, boolean clearAnswers) {
        KioskCollectFormView$$State.SetFieldVisibilityCommand command = new KioskCollectFormView$$State.SetFieldVisibilityCommand(fieldId, visible, clearAnswers);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.setFieldVisibility(fieldId, visible, clearAnswers);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A no-argument call whose command carries AddToEndStrategy.
     */
    public void removeFocus() {
        KioskCollectFormView$$State.RemoveFocusCommand command = new KioskCollectFormView$$State.RemoveFocusCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.removeFocus();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Its command carries SkipStrategy, while hideSubmitting below carries AddToEndStrategy. The
     * show and hide halves are therefore handled by different strategies.
     */
    public void showSubmitting() {
        KioskCollectFormView$$State.ShowSubmittingCommand command = new KioskCollectFormView$$State.ShowSubmittingCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showSubmitting();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A no-argument call whose command carries AddToEndStrategy, unlike showSubmitting and
     * dismissSubmittingDialog, which carry SkipStrategy.
     */
    public void hideSubmitting() {
        KioskCollectFormView$$State.HideSubmittingCommand command = new KioskCollectFormView$$State.HideSubmittingCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.hideSubmitting();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A no-argument call whose command carries SkipStrategy.
     */
    public void showEmptyForm() {
        KioskCollectFormView$$State.ShowEmptyFormCommand command = new KioskCollectFormView$$State.ShowEmptyFormCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showEmptyForm();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * expiredSession is stored as sessionExpired. The command carries AddToEndStrategy, so logout
     * is one of the calls the queue handles under that strategy.
     */
    public void logout(boolean expiredSession) {
        KioskCollectFormView$$State.LogoutCommand command = new KioskCollectFormView$$State.LogoutCommand(expiredSession);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.logout(expiredSession);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Both showKeyboard and hideKeyboard carry AddToEndStrategy. Their relative order in the queue
     * follows the order of the calls.
     */
    public void showKeyboard() {
        KioskCollectFormView$$State.ShowKeyboardCommand command = new KioskCollectFormView$$State.ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.showKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Mirrors showKeyboard with its own command class and tag. No code here removes an earlier
     * showKeyboard command.
     */
    public void hideKeyboard() {
        KioskCollectFormView$$State.HideKeyboardCommand command = new KioskCollectFormView$$State.HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.hideKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The CountryCode object is stored as selectedCountryCode. The command carries SkipStrategy.
     */
    public void onFormFinished(CountryCode countryCode) {
        KioskCollectFormView$$State.OnFormFinishedCommand command = new KioskCollectFormView$$State.OnFormFinishedCommand(countryCode);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                KioskCollectFormView next = (KioskCollectFormView)iterator.next();
                this.getCurrentState(next).add(command);
                next.onFormFinished(countryCode);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * This is an inner, non-static class, so apply can reach the enclosing state's
     * getCurrentState. The first constructor argument is the tag and the second the strategy
     * class.
     */
    class DismissSubmittingDialogCommand extends ViewCommand<KioskCollectFormView> {
        DismissSubmittingDialogCommand() {
            super("dismissSubmittingDialog", SkipStrategy.class);
        }

        /**
         * Delivers the command to a single view outside the broadcast loop. Unlike the loop, it
         * calls the view first and records itself afterwards, so a throwing view method leaves the
         * command out of that view's set.
         */
        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.dismissSubmittingDialog();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Holds the three addDocument arguments. The field documentTag receives the fieldTag
     * parameter.
     */
    class AddDocumentCommand extends ViewCommand<KioskCollectFormView> {
        public final RC2FormDocument document;
        public final String existingUserDocumentName;
        public final String documentTag;

        AddDocumentCommand(RC2FormDocument document, String existingUserDocumentName, String documentTag) {
            super("addDocument", SkipStrategy.class);
            this.document = document;
            this.existingUserDocumentName = existingUserDocumentName;
            this.documentTag = documentTag;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.addDocument(this.document, this.existingUserDocumentName, this.documentTag);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Holds the passport Answer and the tag it belongs to, under SkipStrategy.
     */
    class AddPassportDocumentViewCommand extends ViewCommand<KioskCollectFormView> {
        public final Answer passportDocumentAnswer;
        public final String passportDocumentTag;

        AddPassportDocumentViewCommand(Answer passportDocumentAnswer, String passportDocumentTag) {
            super("addPassportDocumentView", SkipStrategy.class);
            this.passportDocumentAnswer = passportDocumentAnswer;
            this.passportDocumentTag = passportDocumentTag;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.addPassportDocumentView(this.passportDocumentAnswer, this.passportDocumentTag);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * The only command built with RunOnceStrategy. selectedDocumentTag and filename receive
     * fieldTag and documentName, in that order.
     */
    class UpdateDocumentNameCommand extends ViewCommand<KioskCollectFormView> {
        public final String selectedDocumentTag;
        public final String filename;

        UpdateDocumentNameCommand(String selectedDocumentTag, String filename) {
            super("updateDocumentName", RunOnceStrategy.class);
            this.selectedDocumentTag = selectedDocumentTag;
            this.filename = filename;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.updateDocumentName(this.selectedDocumentTag, this.filename);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command tagged showUploadDocumentOfflineError under SkipStrategy.
     */
    class ShowUploadDocumentOfflineErrorCommand extends ViewCommand<KioskCollectFormView> {
        ShowUploadDocumentOfflineErrorCommand() {
            super("showUploadDocumentOfflineError", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showUploadDocumentOfflineError();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy. apply records it in the view's set only after
     * onUserInteraction returns.
     */
    class OnUserInteractionCommand extends ViewCommand<KioskCollectFormView> {
        OnUserInteractionCommand() {
            super("onUserInteraction", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.onUserInteraction();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class StopTimerCommand extends ViewCommand<KioskCollectFormView> {
        StopTimerCommand() {
            super("stopTimer", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.stopTimer();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the boxed field id and the primitive code, under AddToEndStrategy.
     */
    class SetSelectedCountryCodeCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer phoneNumberFieldId;
        public final int countryCode;

        SetSelectedCountryCodeCommand(Integer phoneNumberFieldId, int countryCode) {
            super("setSelectedCountryCode", AddToEndStrategy.class);
            this.phoneNumberFieldId = phoneNumberFieldId;
            this.countryCode = countryCode;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setSelectedCountryCode(this.phoneNumberFieldId, this.countryCode);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under AddToEndStrategy, although the interface gives the method no
     * annotation.
     */
    class SetUpCollectFormListenerCommand extends ViewCommand<KioskCollectFormView> {
        SetUpCollectFormListenerCommand() {
            super("setUpCollectFormListener", AddToEndStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setUpCollectFormListener();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the CandidateOptInText reference it was constructed with.
     */
    class AddCandidateOptInCommand extends ViewCommand<KioskCollectFormView> {
        public final CandidateOptInText candidateOptInText;

        AddCandidateOptInCommand(CandidateOptInText candidateOptInText) {
            super("addCandidateOptIn", SkipStrategy.class);
            this.candidateOptInText = candidateOptInText;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.addCandidateOptIn(this.candidateOptInText);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class AddSubmitButtonCommand extends ViewCommand<KioskCollectFormView> {
        AddSubmitButtonCommand() {
            super("addSubmitButton", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.addSubmitButton();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the whole Set of RC2Form as one field.
     */
    class FormSelectedCommand extends ViewCommand<KioskCollectFormView> {
        public final Set<RC2Form> collectForm;

        FormSelectedCommand(Set<RC2Form> collectForm) {
            super("formSelected", SkipStrategy.class);
            this.collectForm = collectForm;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.formSelected(this.collectForm);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowErrorUnableToSubmitCommand extends ViewCommand<KioskCollectFormView> {
        ShowErrorUnableToSubmitCommand() {
            super("showErrorUnableToSubmit", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showErrorUnableToSubmit();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * candidateFirstName holds the entire RC2User, not a name String, and isOffline holds the
     * networkError flag.
     */
    class ShowCandidateAddedCommand extends ViewCommand<KioskCollectFormView> {
        public final RC2User candidateFirstName;
        public final boolean isOffline;

        ShowCandidateAddedCommand(RC2User candidateFirstName, boolean isOffline) {
            super("showCandidateAdded", SkipStrategy.class);
            this.candidateFirstName = candidateFirstName;
            this.isOffline = isOffline;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showCandidateAdded(this.candidateFirstName, this.isOffline);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under AddToEndStrategy.
     */
    class HighlightUncheckedDisclaimersCommand extends ViewCommand<KioskCollectFormView> {
        HighlightUncheckedDisclaimersCommand() {
            super("highlightUncheckedDisclaimers", AddToEndStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.highlightUncheckedDisclaimers();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * title holds the caption argument, and uncheckedDisclaimerCount holds the count.
     */
    class ShowDisclaimerUncheckedErrorCommand extends ViewCommand<KioskCollectFormView> {
        public final int uncheckedDisclaimerCount;
        public final String title;

        ShowDisclaimerUncheckedErrorCommand(int uncheckedDisclaimerCount, String title) {
            super("showDisclaimerUncheckedError", SkipStrategy.class);
            this.uncheckedDisclaimerCount = uncheckedDisclaimerCount;
            this.title = title;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showDisclaimerUncheckedError(this.uncheckedDisclaimerCount, this.title);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy, one of four separate phone error command classes.
     */
    class ShowPhoneNumberErrorMinimumCommand extends ViewCommand<KioskCollectFormView> {
        ShowPhoneNumberErrorMinimumCommand() {
            super("showPhoneNumberErrorMinimum", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showPhoneNumberErrorMinimum();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowPhoneNumberErrorMaximumCommand extends ViewCommand<KioskCollectFormView> {
        ShowPhoneNumberErrorMaximumCommand() {
            super("showPhoneNumberErrorMaximum", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showPhoneNumberErrorMaximum();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowPhoneNumberErrorMissingCountryCodeCommand extends ViewCommand<KioskCollectFormView> {
        ShowPhoneNumberErrorMissingCountryCodeCommand() {
            super("showPhoneNumberErrorMissingCountryCode", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showPhoneNumberErrorMissingCountryCode();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowPhoneNumberInvalidCommand extends ViewCommand<KioskCollectFormView> {
        ShowPhoneNumberInvalidCommand() {
            super("showPhoneNumberInvalid", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showPhoneNumberInvalid();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * errorType holds the ValidationError passed to highlightPhoneError. The command uses
     * AddToEndStrategy.
     */
    class HighlightPhoneErrorCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer phoneNumberFieldId;
        public final ValidationError errorType;

        HighlightPhoneErrorCommand(Integer phoneNumberFieldId, ValidationError errorType) {
            super("highlightPhoneError", AddToEndStrategy.class);
            this.phoneNumberFieldId = phoneNumberFieldId;
            this.errorType = errorType;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.highlightPhoneError(this.phoneNumberFieldId, this.errorType);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowEmailErrorCommand extends ViewCommand<KioskCollectFormView> {
        ShowEmailErrorCommand() {
            super("showEmailError", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showEmailError();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the email field id as a boxed Integer under AddToEndStrategy.
     */
    class HighlightEmailErrorCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer emailAddressFieldId;

        HighlightEmailErrorCommand(Integer emailAddressFieldId) {
            super("highlightEmailError", AddToEndStrategy.class);
            this.emailAddressFieldId = emailAddressFieldId;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.highlightEmailError(this.emailAddressFieldId);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowEmailPermissionErrorCommand extends ViewCommand<KioskCollectFormView> {
        ShowEmailPermissionErrorCommand() {
            super("showEmailPermissionError", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showEmailPermissionError();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the List of RC2Disclaimer it was given, not a copy.
     */
    class AddDisclaimersCommand extends ViewCommand<KioskCollectFormView> {
        public final List<RC2Disclaimer> disclaimers;

        AddDisclaimersCommand(List<RC2Disclaimer> disclaimers) {
            super("addDisclaimers", SkipStrategy.class);
            this.disclaimers = disclaimers;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.addDisclaimers(this.disclaimers);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * types holds the addedStaffDisclaimers list passed to addStaffConsentSelection.
     */
    class AddStaffConsentSelectionCommand extends ViewCommand<KioskCollectFormView> {
        public final List<StaffConsentView.StaffDisclaimerType> types;

        AddStaffConsentSelectionCommand(List<StaffConsentView.StaffDisclaimerType> types) {
            super("addStaffConsentSelection", SkipStrategy.class);
            this.types = types;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.addStaffConsentSelection(this.types);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the form name under AddToEndStrategy.
     */
    class SetCollectFormNameCommand extends ViewCommand<KioskCollectFormView> {
        public final String collectFormName;

        SetCollectFormNameCommand(String collectFormName) {
            super("setCollectFormName", AddToEndStrategy.class);
            this.collectFormName = collectFormName;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setCollectFormName(this.collectFormName);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class OnDefaultFormLoadedCommand extends ViewCommand<KioskCollectFormView> {
        OnDefaultFormLoadedCommand() {
            super("onDefaultFormLoaded", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.onDefaultFormLoaded();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the phone field id under AddToEndStrategy.
     */
    class SetUpPhoneViewCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer phoneNumberFieldId;

        SetUpPhoneViewCommand(Integer phoneNumberFieldId) {
            super("setUpPhoneView", AddToEndStrategy.class);
            this.phoneNumberFieldId = phoneNumberFieldId;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setUpPhoneView(this.phoneNumberFieldId);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Has the same fields as SetSelectedCountryCodeCommand but a different tag, so the two are
     * distinct entries in the queue.
     */
    class SetDefaultCountryCodeCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer phoneNumberFieldId;
        public final int countryCode;

        SetDefaultCountryCodeCommand(Integer phoneNumberFieldId, int countryCode) {
            super("setDefaultCountryCode", AddToEndStrategy.class);
            this.phoneNumberFieldId = phoneNumberFieldId;
            this.countryCode = countryCode;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setDefaultCountryCode(this.phoneNumberFieldId, this.countryCode);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the passport Answer and field tag under AddToEndStrategy.
     */
    class UpdatePassportDocumentAnswerCommand extends ViewCommand<KioskCollectFormView> {
        public final Answer passportDocAnswer;
        public final String fieldTag;

        UpdatePassportDocumentAnswerCommand(Answer passportDocAnswer, String fieldTag) {
            super("updatePassportDocumentAnswer", AddToEndStrategy.class);
            this.passportDocAnswer = passportDocAnswer;
            this.fieldTag = fieldTag;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.updatePassportDocumentAnswer(this.passportDocAnswer, this.fieldTag);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * isViewOnly holds the showExistingFormResponses flag, formFields holds the Form, and
     * responses holds the FormResponses.
     */
    class ShowFormCommand extends ViewCommand<KioskCollectFormView> {
        public final Form formFields;
        public final FormResponses responses;
        public final boolean isViewOnly;

        ShowFormCommand(Form formFields, FormResponses responses, boolean isViewOnly) {
            super("showForm", SkipStrategy.class);
            this.formFields = formFields;
            this.responses = responses;
            this.isViewOnly = isViewOnly;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showForm(this.formFields, this.responses, this.isViewOnly);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * missingRequiredCount holds the count argument unchanged.
     */
    class ShowRequirementErrorCommand extends ViewCommand<KioskCollectFormView> {
        public final int missingRequiredCount;

        ShowRequirementErrorCommand(int missingRequiredCount) {
            super("showRequirementError", SkipStrategy.class);
            this.missingRequiredCount = missingRequiredCount;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showRequirementError(this.missingRequiredCount);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * requiredFieldErrors holds the list of field ids given to highlightFieldErrors.
     */
    class HighlightFieldErrorsCommand extends ViewCommand<KioskCollectFormView> {
        public final List<Integer> requiredFieldErrors;

        HighlightFieldErrorsCommand(List<Integer> requiredFieldErrors) {
            super("highlightFieldErrors", AddToEndStrategy.class);
            this.requiredFieldErrors = requiredFieldErrors;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.highlightFieldErrors(this.requiredFieldErrors);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the list of field ids to clear under AddToEndStrategy.
     */
    class ClearAnswersCommand extends ViewCommand<KioskCollectFormView> {
        public final List<Integer> fieldIds;

        ClearAnswersCommand(List<Integer> fieldIds) {
            super("clearAnswers", AddToEndStrategy.class);
            this.fieldIds = fieldIds;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.clearAnswers(this.fieldIds);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * fieldName holds the fieldTag argument.
     */
    class ShowUrlErrorCommand extends ViewCommand<KioskCollectFormView> {
        public final String fieldName;

        ShowUrlErrorCommand(String fieldName) {
            super("showUrlError", AddToEndStrategy.class);
            this.fieldName = fieldName;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showUrlError(this.fieldName);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * questionId holds the Integer fieldId argument.
     */
    class ShowUrlFieldInvalidCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer questionId;

        ShowUrlFieldInvalidCommand(Integer questionId) {
            super("showUrlFieldInvalid", AddToEndStrategy.class);
            this.questionId = questionId;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showUrlFieldInvalid(this.questionId);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * Keeps the target field id under AddToEndStrategy.
     */
    class ScrollToFieldCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer fieldId;

        ScrollToFieldCommand(Integer fieldId) {
            super("scrollToField", AddToEndStrategy.class);
            this.fieldId = fieldId;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.scrollToField(this.fieldId);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * questionId and currentDate hold the String fieldId and dateToShow arguments.
     */
    class ShowDatePickerCommand extends ViewCommand<KioskCollectFormView> {
        public final String questionId;
        public final String currentDate;

        ShowDatePickerCommand(String questionId, String currentDate) {
            super("showDatePicker", SkipStrategy.class);
            this.questionId = questionId;
            this.currentDate = currentDate;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showDatePicker(this.questionId, this.currentDate);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * questionId holds the String fieldTag, and answerString holds an Answer object, not a String.
     */
    class SetFieldAnswerCommand extends ViewCommand<KioskCollectFormView> {
        public final String questionId;
        public final Answer answerString;

        SetFieldAnswerCommand(String questionId, Answer answerString) {
            super("setFieldAnswer", SkipStrategy.class);
            this.questionId = questionId;
            this.answerString = answerString;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setFieldAnswer(this.questionId, this.answerString);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * position holds currentCount, existingAnswer holds selection, and restrictedAnswers holds
     * selectedAnswers.
     */
    class ShowSelectionDialogCommand extends ViewCommand<KioskCollectFormView> {
        public final Field question;
        public final int position;
        public final Answer existingAnswer;
        public final Set<Integer> restrictedAnswers;

        ShowSelectionDialogCommand(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
            super("showSelectionDialog", SkipStrategy.class);
            this.question = question;
            this.position = position;
            this.existingAnswer = existingAnswer;
            this.restrictedAnswers = restrictedAnswers;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showSelectionDialog(this.question, this.position, this.existingAnswer, this.restrictedAnswers);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * questionId holds the int fieldId, and answerForDisplay holds the CharSequence value.
     */
    class SetPreferenceFieldAnswerCommand extends ViewCommand<KioskCollectFormView> {
        public final int questionId;
        public final int preferencePosition;
        public final CharSequence answerForDisplay;

        SetPreferenceFieldAnswerCommand(int questionId, int preferencePosition, CharSequence answerForDisplay) {
            super("setPreferenceFieldAnswer", SkipStrategy.class);
            this.questionId = questionId;
            this.preferencePosition = preferencePosition;
            this.answerForDisplay = answerForDisplay;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setPreferenceFieldAnswer(this.questionId, this.preferencePosition, this.answerForDisplay);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * shownField holds the field id and shouldDelete holds the clearAnswers flag, whatever the
     * visible value is.
     */
    class SetFieldVisibilityCommand extends ViewCommand<KioskCollectFormView> {
        public final Integer shownField;
        public final boolean visible;
        public final boolean shouldDelete;

        SetFieldVisibilityCommand(Integer shownField, boolean visible, boolean shouldDelete) {
            super("setFieldVisibility", SkipStrategy.class);
            this.shownField = shownField;
            this.visible = visible;
            this.shouldDelete = shouldDelete;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.setFieldVisibility(this.shownField, this.visible, this.shouldDelete);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under AddToEndStrategy.
     */
    class RemoveFocusCommand extends ViewCommand<KioskCollectFormView> {
        RemoveFocusCommand() {
            super("removeFocus", AddToEndStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.removeFocus();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowSubmittingCommand extends ViewCommand<KioskCollectFormView> {
        ShowSubmittingCommand() {
            super("showSubmitting", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showSubmitting();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under AddToEndStrategy.
     */
    class HideSubmittingCommand extends ViewCommand<KioskCollectFormView> {
        HideSubmittingCommand() {
            super("hideSubmitting", AddToEndStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.hideSubmitting();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under SkipStrategy.
     */
    class ShowEmptyFormCommand extends ViewCommand<KioskCollectFormView> {
        ShowEmptyFormCommand() {
            super("showEmptyForm", SkipStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showEmptyForm();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * sessionExpired holds the expiredSession flag. The command uses AddToEndStrategy.
     */
    class LogoutCommand extends ViewCommand<KioskCollectFormView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.logout(this.sessionExpired);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under AddToEndStrategy.
     */
    class ShowKeyboardCommand extends ViewCommand<KioskCollectFormView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.showKeyboard();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * A no-argument command under AddToEndStrategy.
     */
    class HideKeyboardCommand extends ViewCommand<KioskCollectFormView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.hideKeyboard();
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }

    /**
     * selectedCountryCode holds the CountryCode passed to onFormFinished.
     */
    class OnFormFinishedCommand extends ViewCommand<KioskCollectFormView> {
        public final CountryCode selectedCountryCode;

        OnFormFinishedCommand(CountryCode selectedCountryCode) {
            super("onFormFinished", SkipStrategy.class);
            this.selectedCountryCode = selectedCountryCode;
        }

        public void apply(KioskCollectFormView kioskCollectFormView) {
            kioskCollectFormView.onFormFinished(this.selectedCountryCode);
            KioskCollectFormView$$State.this.getCurrentState(kioskCollectFormView).add(this);
        }
    }
}
