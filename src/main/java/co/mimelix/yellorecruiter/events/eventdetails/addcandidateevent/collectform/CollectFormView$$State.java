/*
 * Records every CollectFormView call and forwards it to the attached views, so that views attached
 * later, or attached again, can be brought up to date. Each interface method builds a command
 * object that holds its arguments and a strategy class, and hands it to viewCommands.beforeApply.
 * Then, only when mViews holds at least one view, the method adds the command to each view's
 * current-state set, calls the same method on that view, and ends with a single afterApply.
 * restoreState passes a view and its current state to viewCommands.reapply. Each command's apply
 * repeats one call on one view and records itself in that view's state.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.validation.ValidationError;
import co.mimelix.yellorecruiter.views.formviews.StaffConsentView;

import com.pridenor.rc2module.models.RC2Disclaimer;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2FormDocument;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

public class CollectFormView$$State extends MvpViewState<CollectFormView> implements CollectFormView {

    /**
     * Command for formSelected. It keeps the reference to the form set it is given, so apply
     * passes that same set object to the view. Built with SkipStrategy.
     */
    class FormSelectedCommand extends ViewCommand<CollectFormView> {
        public final Set<RC2Form> collectForm;

        FormSelectedCommand(Set<RC2Form> collectForm) {
            super("formSelected", SkipStrategy.class);
            this.collectForm = collectForm;
        }

        /**
         * Apply calls the view first and then adds this command to that view's current-state set.
         * The forwarding method further down does these two steps in the reverse order.
         */
        public void apply(CollectFormView collectFormView) {
            collectFormView.formSelected(this.collectForm);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showErrorUnableToSubmit. It carries no arguments, so apply only repeats the call
     * and records itself. Built with SkipStrategy, the strategy that CollectFormView also names
     * for this method.
     */
    class ShowErrorUnableToSubmitCommand extends ViewCommand<CollectFormView> {
        ShowErrorUnableToSubmitCommand() {
            super("showErrorUnableToSubmit", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showErrorUnableToSubmit();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showCandidateAdded. The candidateFirstName field holds the whole RC2User passed
     * in, and isOffline goes to the view unchanged. Built with SkipStrategy.
     */
    class ShowCandidateAddedCommand extends ViewCommand<CollectFormView> {
        public final RC2User candidateFirstName;
        public final boolean isOffline;

        /**
         * The constructor parameter is named firstName but receives the RC2User from
         * showCandidateAdded(user, isOffline).
         */
        ShowCandidateAddedCommand(RC2User firstName, boolean isOffline) {
            super("showCandidateAdded", SkipStrategy.class);
            this.candidateFirstName = firstName;
            this.isOffline = isOffline;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showCandidateAdded(this.candidateFirstName, this.isOffline);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for highlightUncheckedDisclaimers, with no arguments. CollectFormView gives this
     * method no strategy annotation, and the command is built with AddToEndStrategy.
     */
    class HighlightUncheckedDisclaimersCommand extends ViewCommand<CollectFormView> {
        HighlightUncheckedDisclaimersCommand() {
            super("highlightUncheckedDisclaimers", AddToEndStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.highlightUncheckedDisclaimers();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showDisclaimerUncheckedError. The constructor takes the count before the title,
     * the same order apply uses for the view call, although the fields are declared title first.
     * Built with SkipStrategy.
     */
    class ShowDisclaimerUncheckedErrorCommand extends ViewCommand<CollectFormView> {
        public final String title;
        public final int uncheckedDisclaimerCount;

        ShowDisclaimerUncheckedErrorCommand(int uncheckedDisclaimerCount, String title) {
            super("showDisclaimerUncheckedError", SkipStrategy.class);
            this.uncheckedDisclaimerCount = uncheckedDisclaimerCount;
            this.title = title;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showDisclaimerUncheckedError(this.uncheckedDisclaimerCount, this.title);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showPhoneNumberErrorMinimum. It takes no arguments and is built with
     * SkipStrategy, like the maximum, missing-country-code and invalid-number commands that
     * follow.
     */
    class ShowPhoneNumberErrorMinimumCommand extends ViewCommand<CollectFormView> {
        ShowPhoneNumberErrorMinimumCommand() {
            super("showPhoneNumberErrorMinimum", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showPhoneNumberErrorMinimum();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showPhoneNumberErrorMaximum. It takes no arguments and uses SkipStrategy. Apply
     * repeats the call on one view and then adds itself to that view's state.
     */
    class ShowPhoneNumberErrorMaximumCommand extends ViewCommand<CollectFormView> {
        ShowPhoneNumberErrorMaximumCommand() {
            super("showPhoneNumberErrorMaximum", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showPhoneNumberErrorMaximum();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showPhoneNumberErrorMissingCountryCode. It takes no arguments and uses
     * SkipStrategy, matching the interface annotation.
     */
    class ShowPhoneNumberErrorMissingCountryCodeCommand extends ViewCommand<CollectFormView> {
        ShowPhoneNumberErrorMissingCountryCodeCommand() {
            super("showPhoneNumberErrorMissingCountryCode", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showPhoneNumberErrorMissingCountryCode();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showPhoneNumberInvalid. It takes no arguments and uses SkipStrategy.
     */
    class ShowPhoneNumberInvalidCommand extends ViewCommand<CollectFormView> {
        ShowPhoneNumberInvalidCommand() {
            super("showPhoneNumberInvalid", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showPhoneNumberInvalid();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for highlightPhoneError. It keeps the boxed phone field id, which can be null,
     * together with the ValidationError kind. Like the other unannotated interface methods, it is
     * built with AddToEndStrategy.
     */
    class HighlightPhoneErrorCommand extends ViewCommand<CollectFormView> {
        public final Integer phoneNumberFieldId;
        public final ValidationError errorType;

        HighlightPhoneErrorCommand(Integer phoneNumberFieldId, ValidationError errorType) {
            super("highlightPhoneError", AddToEndStrategy.class);
            this.phoneNumberFieldId = phoneNumberFieldId;
            this.errorType = errorType;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.highlightPhoneError(this.phoneNumberFieldId, this.errorType);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showEmailError. It takes no arguments and uses SkipStrategy. Marking a
     * particular email field is done by HighlightEmailErrorCommand instead.
     */
    class ShowEmailErrorCommand extends ViewCommand<CollectFormView> {
        ShowEmailErrorCommand() {
            super("showEmailError", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showEmailError();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for highlightEmailError. It holds the email field id as a boxed Integer and is built
     * with AddToEndStrategy.
     */
    class HighlightEmailErrorCommand extends ViewCommand<CollectFormView> {
        public final Integer emailAddressFieldId;

        HighlightEmailErrorCommand(Integer emailAddressFieldId) {
            super("highlightEmailError", AddToEndStrategy.class);
            this.emailAddressFieldId = emailAddressFieldId;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.highlightEmailError(this.emailAddressFieldId);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showEmailPermissionError. It takes no arguments and uses SkipStrategy.
     */
    class ShowEmailPermissionErrorCommand extends ViewCommand<CollectFormView> {
        ShowEmailPermissionErrorCommand() {
            super("showEmailPermissionError", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showEmailPermissionError();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for addDisclaimers. It keeps the caller's list reference, so any later change to
     * that list is what apply would hand to a view when replaying. Built with SkipStrategy.
     */
    class AddDisclaimersCommand extends ViewCommand<CollectFormView> {
        public final List<RC2Disclaimer> disclaimers;

        AddDisclaimersCommand(List<RC2Disclaimer> disclaimers) {
            super("addDisclaimers", SkipStrategy.class);
            this.disclaimers = disclaimers;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.addDisclaimers(this.disclaimers);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for addStaffConsentSelection. It stores the list of
     * StaffConsentView.StaffDisclaimerType values by reference and uses SkipStrategy.
     */
    class AddStaffConsentSelectionCommand extends ViewCommand<CollectFormView> {
        public final List<StaffConsentView.StaffDisclaimerType> types;

        AddStaffConsentSelectionCommand(List<StaffConsentView.StaffDisclaimerType> types) {
            super("addStaffConsentSelection", SkipStrategy.class);
            this.types = types;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.addStaffConsentSelection(this.types);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for setCollectFormName. Nothing here checks the name, so an empty or null string is
     * stored and passed on as is. Built with AddToEndStrategy, since the interface method has no
     * annotation.
     */
    class SetCollectFormNameCommand extends ViewCommand<CollectFormView> {
        public final String collectFormName;

        SetCollectFormNameCommand(String collectFormName) {
            super("setCollectFormName", AddToEndStrategy.class);
            this.collectFormName = collectFormName;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.setCollectFormName(this.collectFormName);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for onDefaultFormLoaded. It takes no arguments and uses SkipStrategy.
     */
    class OnDefaultFormLoadedCommand extends ViewCommand<CollectFormView> {
        OnDefaultFormLoadedCommand() {
            super("onDefaultFormLoaded", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.onDefaultFormLoaded();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for setUpPhoneView. The constructor parameter fieldId is stored in
     * phoneNumberFieldId and passed on unchanged. Built with AddToEndStrategy.
     */
    class SetUpPhoneViewCommand extends ViewCommand<CollectFormView> {
        public final Integer phoneNumberFieldId;

        SetUpPhoneViewCommand(Integer fieldId) {
            super("setUpPhoneView", AddToEndStrategy.class);
            this.phoneNumberFieldId = fieldId;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.setUpPhoneView(this.phoneNumberFieldId);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for setDefaultCountryCode. The field id is a boxed Integer that may be null, while
     * the country code is a primitive int and always holds a number. The constructor takes the
     * field id and then the code, the same order apply uses. Built with AddToEndStrategy.
     */
    class SetDefaultCountryCodeCommand extends ViewCommand<CollectFormView> {
        public final int countryCode;
        public final Integer phoneNumberFieldId;

        SetDefaultCountryCodeCommand(Integer phoneNumberFieldId, int countryCode) {
            super("setDefaultCountryCode", AddToEndStrategy.class);
            this.phoneNumberFieldId = phoneNumberFieldId;
            this.countryCode = countryCode;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.setDefaultCountryCode(this.phoneNumberFieldId, this.countryCode);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for addDocument. The second constructor argument, collectFormDocName, is stored in
     * existingUserDocumentName. Apply passes the document, that name and documentTag in the order
     * the constructor took them. Built with SkipStrategy.
     */
    class AddDocumentCommand extends ViewCommand<CollectFormView> {
        public final RC2FormDocument document;
        public final String documentTag;
        public final String existingUserDocumentName;

        AddDocumentCommand(RC2FormDocument document, String collectFormDocName, String documentTag) {
            super("addDocument", SkipStrategy.class);
            this.document = document;
            this.existingUserDocumentName = collectFormDocName;
            this.documentTag = documentTag;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.addDocument(this.document, this.existingUserDocumentName, this.documentTag);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for addPassportDocumentView, holding the passport Answer and its tag. Built with
     * SkipStrategy. UpdatePassportDocumentAnswerCommand below takes the same pair of types but
     * uses AddToEndStrategy.
     */
    class AddPassportDocumentViewCommand extends ViewCommand<CollectFormView> {
        public final Answer passportDocumentAnswer;
        public final String passportDocumentTag;

        AddPassportDocumentViewCommand(Answer passportDocumentAnswer, String passportDocumentTag) {
            super("addPassportDocumentView", SkipStrategy.class);
            this.passportDocumentAnswer = passportDocumentAnswer;
            this.passportDocumentTag = passportDocumentTag;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.addPassportDocumentView(this.passportDocumentAnswer, this.passportDocumentTag);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for updatePassportDocumentAnswer. It stores the Answer and the field tag and is
     * built with AddToEndStrategy, as the interface declares no strategy for this method.
     */
    class UpdatePassportDocumentAnswerCommand extends ViewCommand<CollectFormView> {
        public final Answer passportDocAnswer;
        public final String fieldTag;

        UpdatePassportDocumentAnswerCommand(Answer passportDocAnswer, String fieldTag) {
            super("updatePassportDocumentAnswer", AddToEndStrategy.class);
            this.passportDocAnswer = passportDocAnswer;
            this.fieldTag = fieldTag;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.updatePassportDocumentAnswer(this.passportDocAnswer, this.fieldTag);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showForm. It carries the Form (stored in formFields), the FormResponses and the
     * view-only flag. The constructor takes responses second and the flag last, which is also the
     * order apply uses. Built with SkipStrategy.
     */
    class ShowFormCommand extends ViewCommand<CollectFormView> {
        public final Form formFields;
        public final boolean isViewOnly;
        public final FormResponses responses;

        ShowFormCommand(Form formFields, FormResponses responses, boolean isViewOnly) {
            super("showForm", SkipStrategy.class);
            this.formFields = formFields;
            this.responses = responses;
            this.isViewOnly = isViewOnly;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showForm(this.formFields, this.responses, this.isViewOnly);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showRequirementError. It holds missingRequiredCount as a primitive int, so any
     * value, including zero, reaches the view unchanged. Built with SkipStrategy.
     */
    class ShowRequirementErrorCommand extends ViewCommand<CollectFormView> {
        public final int missingRequiredCount;

        ShowRequirementErrorCommand(int missingRequiredCount) {
            super("showRequirementError", SkipStrategy.class);
            this.missingRequiredCount = missingRequiredCount;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showRequirementError(this.missingRequiredCount);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for highlightFieldErrors. It holds a list of Integer field ids by reference and is
     * built with AddToEndStrategy.
     */
    class HighlightFieldErrorsCommand extends ViewCommand<CollectFormView> {
        public final List<Integer> requiredFieldErrors;

        HighlightFieldErrorsCommand(List<Integer> requiredFieldErrors) {
            super("highlightFieldErrors", AddToEndStrategy.class);
            this.requiredFieldErrors = requiredFieldErrors;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.highlightFieldErrors(this.requiredFieldErrors);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for clearAnswers. It holds the fieldIds list by reference, and an empty list is
     * stored and passed on like any other. Built with AddToEndStrategy.
     */
    class ClearAnswersCommand extends ViewCommand<CollectFormView> {
        public final List<Integer> fieldIds;

        ClearAnswersCommand(List<Integer> fieldIds) {
            super("clearAnswers", AddToEndStrategy.class);
            this.fieldIds = fieldIds;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.clearAnswers(this.fieldIds);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showUrlError. It is keyed by a field name string, unlike
     * ShowUrlFieldInvalidCommand, which takes an Integer id. Built with AddToEndStrategy.
     */
    class ShowUrlErrorCommand extends ViewCommand<CollectFormView> {
        public final String fieldName;

        ShowUrlErrorCommand(String fieldName) {
            super("showUrlError", AddToEndStrategy.class);
            this.fieldName = fieldName;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showUrlError(this.fieldName);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showUrlFieldInvalid. It is keyed by a boxed Integer question id and built with
     * AddToEndStrategy.
     */
    class ShowUrlFieldInvalidCommand extends ViewCommand<CollectFormView> {
        public final Integer questionId;

        ShowUrlFieldInvalidCommand(Integer questionId) {
            super("showUrlFieldInvalid", AddToEndStrategy.class);
            this.questionId = questionId;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showUrlFieldInvalid(this.questionId);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for scrollToField. It holds the target field id and is built with AddToEndStrategy.
     */
    class ScrollToFieldCommand extends ViewCommand<CollectFormView> {
        public final Integer fieldId;

        ScrollToFieldCommand(Integer fieldId) {
            super("scrollToField", AddToEndStrategy.class);
            this.fieldId = fieldId;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.scrollToField(this.fieldId);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showDatePicker. The question id and the current date are both Strings, and the
     * constructor takes the question id first, the same order apply uses. Built with SkipStrategy.
     */
    class ShowDatePickerCommand extends ViewCommand<CollectFormView> {
        public final String currentDate;
        public final String questionId;

        ShowDatePickerCommand(String questionId, String currentDate) {
            super("showDatePicker", SkipStrategy.class);
            this.questionId = questionId;
            this.currentDate = currentDate;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showDatePicker(this.questionId, this.currentDate);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for setFieldAnswer. The answerString field holds an Answer object, while questionId
     * is a String. The constructor takes the question id first, as apply does. Built with
     * SkipStrategy.
     */
    class SetFieldAnswerCommand extends ViewCommand<CollectFormView> {
        public final Answer answerString;
        public final String questionId;

        SetFieldAnswerCommand(String questionId, Answer answer) {
            super("setFieldAnswer", SkipStrategy.class);
            this.questionId = questionId;
            this.answerString = answer;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.setFieldAnswer(this.questionId, this.answerString);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showSelectionDialog. It holds four values: the Field, its int position, the
     * existing Answer and the Integer set restrictedAnswers. Apply passes them in constructor
     * order. Built with SkipStrategy.
     */
    class ShowSelectionDialogCommand extends ViewCommand<CollectFormView> {
        public final Answer existingAnswer;
        public final Field question;
        public final Set<Integer> restrictedAnswers;
        public final int position;

        ShowSelectionDialogCommand(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
            super("showSelectionDialog", SkipStrategy.class);
            this.question = question;
            this.position = position;
            this.existingAnswer = existingAnswer;
            this.restrictedAnswers = restrictedAnswers;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showSelectionDialog(this.question, this.position, this.existingAnswer, this.restrictedAnswers);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for setPreferenceFieldAnswer. Here questionId is a primitive int, unlike the String
     * and Integer ids of other commands, and the display value is a CharSequence. Built with
     * SkipStrategy.
     */
    class SetPreferenceFieldAnswerCommand extends ViewCommand<CollectFormView> {
        public final CharSequence answerForDisplay;
        public final int preferencePosition;
        public final int questionId;

        SetPreferenceFieldAnswerCommand(int questionId, int preferencePosition, CharSequence answerForDisplay) {
            super("setPreferenceFieldAnswer", SkipStrategy.class);
            this.questionId = questionId;
            this.preferencePosition = preferencePosition;
            this.answerForDisplay = answerForDisplay;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.setPreferenceFieldAnswer(this.questionId, this.preferencePosition, this.answerForDisplay);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for setFieldVisibility. It holds the field id plus two separate flags, visible and
     * shouldDelete, in that constructor order. Apply uses the same order. Built with SkipStrategy.
     */
    class SetFieldVisibilityCommand extends ViewCommand<CollectFormView> {
        public final boolean shouldDelete;
        public final Integer shownField;
        public final boolean visible;

        SetFieldVisibilityCommand(Integer shownField, boolean visible, boolean shouldDelete) {
            super("setFieldVisibility", SkipStrategy.class);
            this.shownField = shownField;
            this.visible = visible;
            this.shouldDelete = shouldDelete;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.setFieldVisibility(this.shownField, this.visible, this.shouldDelete);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for removeFocus. It takes no arguments and is built with AddToEndStrategy.
     */
    class RemoveFocusCommand extends ViewCommand<CollectFormView> {
        RemoveFocusCommand() {
            super("removeFocus", AddToEndStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.removeFocus();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showSubmitting, built with SkipStrategy. Its counterpart, HideSubmittingCommand,
     * uses AddToEndStrategy.
     */
    class ShowSubmittingCommand extends ViewCommand<CollectFormView> {
        ShowSubmittingCommand() {
            super("showSubmitting", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showSubmitting();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for hideSubmitting. It takes no arguments and is built with AddToEndStrategy.
     */
    class HideSubmittingCommand extends ViewCommand<CollectFormView> {
        HideSubmittingCommand() {
            super("hideSubmitting", AddToEndStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.hideSubmitting();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showEmptyForm. It takes no arguments and uses SkipStrategy.
     */
    class ShowEmptyFormCommand extends ViewCommand<CollectFormView> {
        ShowEmptyFormCommand() {
            super("showEmptyForm", SkipStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showEmptyForm();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for logout. It holds the sessionExpired flag and is built with AddToEndStrategy.
     */
    class LogoutCommand extends ViewCommand<CollectFormView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.logout(this.sessionExpired);
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for showKeyboard. It takes no arguments and uses AddToEndStrategy, the same strategy
     * as HideKeyboardCommand.
     */
    class ShowKeyboardCommand extends ViewCommand<CollectFormView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.showKeyboard();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command for hideKeyboard. It takes no arguments and is built with AddToEndStrategy.
     */
    class HideKeyboardCommand extends ViewCommand<CollectFormView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(CollectFormView collectFormView) {
            collectFormView.hideKeyboard();
            CollectFormView$$State.this.getCurrentState(collectFormView).add(this);
        }
    }

    /**
     * Command history shared by every forwarding method and by restoreState. It is created once
     * per state object and is separate from the per-view sets that getCurrentState returns.
     */
    private ViewCommands<CollectFormView> viewCommands = new ViewCommands<>();

    /**
     * Brings one view up to date from the history. When viewCommands is empty, the method returns
     * without touching the view. Otherwise it hands the view and the commands already in its
     * current state to viewCommands.reapply.
     */
    public void restoreState(CollectFormView mvpView, Set<ViewCommand<CollectFormView>> currentState) {
        if (!this.viewCommands.isEmpty()) {
            this.viewCommands.reapply(mvpView, currentState);
        }
    }

    /**
     * Example with two attached views, A and B: beforeApply receives the new command, the same
     * instance is added to A's and B's state sets, each view gets formSelected(forms), and
     * afterApply runs once. When mViews is null or empty, beforeApply has still run, but no view
     * is called and afterApply is skipped.
     */
    public void formSelected(Set<RC2Form> forms) {
        FormSelectedCommand formSelectedCommand = new FormSelectedCommand(forms);
        // Runs before the attachment check, so viewCommands is given the command even while no
        // view is attached.
        this.viewCommands.beforeApply(formSelectedCommand);
        // The local copy is used only for the null and empty check; the loop then reads
        // this.mViews again.
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                // The command is recorded in this view's state before the view method runs. If the
                // view method throws, the command stays recorded, the remaining views are not
                // called, and afterApply does not run.
                getCurrentState(collectFormView).add(formSelectedCommand);
                collectFormView.formSelected(forms);
            }
            // Called once per invocation, after all views have been called, not once per view.
            this.viewCommands.afterApply(formSelectedCommand);
        }
    }

    /**
     * Same record-then-forward sequence as formSelected, with no arguments. When no view is
     * attached, no view method runs for this call.
     */
    public void showErrorUnableToSubmit() {
        ShowErrorUnableToSubmitCommand showErrorUnableToSubmitCommand = new ShowErrorUnableToSubmitCommand();
        this.viewCommands.beforeApply(showErrorUnableToSubmitCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showErrorUnableToSubmitCommand);
                collectFormView.showErrorUnableToSubmit();
            }
            this.viewCommands.afterApply(showErrorUnableToSubmitCommand);
        }
    }

    /**
     * Passes the RC2User and the offline flag to every attached view, in the order mViews
     * iterates. One command instance is shared by all of their state sets.
     */
    public void showCandidateAdded(RC2User user, boolean isOffline) {
        ShowCandidateAddedCommand showCandidateAddedCommand = new ShowCandidateAddedCommand(user, isOffline);
        this.viewCommands.beforeApply(showCandidateAddedCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showCandidateAddedCommand);
                collectFormView.showCandidateAdded(user, isOffline);
            }
            this.viewCommands.afterApply(showCandidateAddedCommand);
        }
    }

    /**
     * Records a HighlightUncheckedDisclaimersCommand and calls highlightUncheckedDisclaimers on
     * each attached view. With no view attached, only beforeApply runs.
     */
    public void highlightUncheckedDisclaimers() {
        HighlightUncheckedDisclaimersCommand highlightUncheckedDisclaimersCommand = new HighlightUncheckedDisclaimersCommand();
        this.viewCommands.beforeApply(highlightUncheckedDisclaimersCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(highlightUncheckedDisclaimersCommand);
                collectFormView.highlightUncheckedDisclaimers();
            }
            this.viewCommands.afterApply(highlightUncheckedDisclaimersCommand);
        }
    }

    /**
     * Forwards the count and then the title to each view. A count of zero or a null title is
     * passed on unchecked.
     */
    public void showDisclaimerUncheckedError(int uncheckedDisclaimerCount, String title) {
        ShowDisclaimerUncheckedErrorCommand showDisclaimerUncheckedErrorCommand = new ShowDisclaimerUncheckedErrorCommand(uncheckedDisclaimerCount, title);
        this.viewCommands.beforeApply(showDisclaimerUncheckedErrorCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showDisclaimerUncheckedErrorCommand);
                collectFormView.showDisclaimerUncheckedError(uncheckedDisclaimerCount, title);
            }
            this.viewCommands.afterApply(showDisclaimerUncheckedErrorCommand);
        }
    }

    /**
     * Forwards showPhoneNumberErrorMinimum to each attached view after recording it. afterApply
     * follows only when at least one view was called.
     */
    public void showPhoneNumberErrorMinimum() {
        ShowPhoneNumberErrorMinimumCommand showPhoneNumberErrorMinimumCommand = new ShowPhoneNumberErrorMinimumCommand();
        this.viewCommands.beforeApply(showPhoneNumberErrorMinimumCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showPhoneNumberErrorMinimumCommand);
                collectFormView.showPhoneNumberErrorMinimum();
            }
            this.viewCommands.afterApply(showPhoneNumberErrorMinimumCommand);
        }
    }

    /**
     * Same sequence for the maximum-length error, with no arguments to carry.
     */
    public void showPhoneNumberErrorMaximum() {
        ShowPhoneNumberErrorMaximumCommand showPhoneNumberErrorMaximumCommand = new ShowPhoneNumberErrorMaximumCommand();
        this.viewCommands.beforeApply(showPhoneNumberErrorMaximumCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showPhoneNumberErrorMaximumCommand);
                collectFormView.showPhoneNumberErrorMaximum();
            }
            this.viewCommands.afterApply(showPhoneNumberErrorMaximumCommand);
        }
    }

    /**
     * Same sequence for the missing country code error.
     */
    public void showPhoneNumberErrorMissingCountryCode() {
        ShowPhoneNumberErrorMissingCountryCodeCommand showPhoneNumberErrorMissingCountryCodeCommand = new ShowPhoneNumberErrorMissingCountryCodeCommand();
        this.viewCommands.beforeApply(showPhoneNumberErrorMissingCountryCodeCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showPhoneNumberErrorMissingCountryCodeCommand);
                collectFormView.showPhoneNumberErrorMissingCountryCode();
            }
            this.viewCommands.afterApply(showPhoneNumberErrorMissingCountryCodeCommand);
        }
    }

    /**
     * Same sequence for the invalid phone number message.
     */
    public void showPhoneNumberInvalid() {
        ShowPhoneNumberInvalidCommand showPhoneNumberInvalidCommand = new ShowPhoneNumberInvalidCommand();
        this.viewCommands.beforeApply(showPhoneNumberInvalidCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showPhoneNumberInvalidCommand);
                collectFormView.showPhoneNumberInvalid();
            }
            this.viewCommands.afterApply(showPhoneNumberInvalidCommand);
        }
    }

    /**
     * Forwards the phone field id and the error kind to each view unchanged. A null id or
     * errorType is passed on as is, since nothing here checks them.
     */
    public void highlightPhoneError(Integer phoneNumberFieldId, ValidationError errorType) {
        HighlightPhoneErrorCommand highlightPhoneErrorCommand = new HighlightPhoneErrorCommand(phoneNumberFieldId, errorType);
        this.viewCommands.beforeApply(highlightPhoneErrorCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(highlightPhoneErrorCommand);
                collectFormView.highlightPhoneError(phoneNumberFieldId, errorType);
            }
            this.viewCommands.afterApply(highlightPhoneErrorCommand);
        }
    }

    /**
     * Records and forwards showEmailError. Unlike highlightEmailError, it names no field.
     */
    public void showEmailError() {
        ShowEmailErrorCommand showEmailErrorCommand = new ShowEmailErrorCommand();
        this.viewCommands.beforeApply(showEmailErrorCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showEmailErrorCommand);
                collectFormView.showEmailError();
            }
            this.viewCommands.afterApply(showEmailErrorCommand);
        }
    }

    /**
     * Forwards the email field id to each attached view, recording the command in that view's
     * state first.
     */
    public void highlightEmailError(Integer emailAddressFieldId) {
        HighlightEmailErrorCommand highlightEmailErrorCommand = new HighlightEmailErrorCommand(emailAddressFieldId);
        this.viewCommands.beforeApply(highlightEmailErrorCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(highlightEmailErrorCommand);
                collectFormView.highlightEmailError(emailAddressFieldId);
            }
            this.viewCommands.afterApply(highlightEmailErrorCommand);
        }
    }

    /**
     * Records and forwards showEmailPermissionError with no arguments.
     */
    public void showEmailPermissionError() {
        ShowEmailPermissionErrorCommand showEmailPermissionErrorCommand = new ShowEmailPermissionErrorCommand();
        this.viewCommands.beforeApply(showEmailPermissionErrorCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showEmailPermissionErrorCommand);
                collectFormView.showEmailPermissionError();
            }
            this.viewCommands.afterApply(showEmailPermissionErrorCommand);
        }
    }

    /**
     * Forwards the same list reference to each view and stores it in the command. An empty list is
     * forwarded like any other.
     */
    public void addDisclaimers(List<RC2Disclaimer> disclaimers) {
        AddDisclaimersCommand addDisclaimersCommand = new AddDisclaimersCommand(disclaimers);
        this.viewCommands.beforeApply(addDisclaimersCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(addDisclaimersCommand);
                collectFormView.addDisclaimers(disclaimers);
            }
            this.viewCommands.afterApply(addDisclaimersCommand);
        }
    }

    /**
     * Forwards the staff consent type list to each attached view, with one command shared across
     * their state sets.
     */
    public void addStaffConsentSelection(List<StaffConsentView.StaffDisclaimerType> types) {
        AddStaffConsentSelectionCommand addStaffConsentSelectionCommand = new AddStaffConsentSelectionCommand(types);
        this.viewCommands.beforeApply(addStaffConsentSelectionCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(addStaffConsentSelectionCommand);
                collectFormView.addStaffConsentSelection(types);
            }
            this.viewCommands.afterApply(addStaffConsentSelectionCommand);
        }
    }

    /**
     * Forwards the form name to every attached view. The command built here uses AddToEndStrategy.
     */
    public void setCollectFormName(String collectFormName) {
        SetCollectFormNameCommand setCollectFormNameCommand = new SetCollectFormNameCommand(collectFormName);
        this.viewCommands.beforeApply(setCollectFormNameCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(setCollectFormNameCommand);
                collectFormView.setCollectFormName(collectFormName);
            }
            this.viewCommands.afterApply(setCollectFormNameCommand);
        }
    }

    /**
     * Records and forwards onDefaultFormLoaded. With no view attached, only beforeApply runs.
     */
    public void onDefaultFormLoaded() {
        OnDefaultFormLoadedCommand onDefaultFormLoadedCommand = new OnDefaultFormLoadedCommand();
        this.viewCommands.beforeApply(onDefaultFormLoadedCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(onDefaultFormLoadedCommand);
                collectFormView.onDefaultFormLoaded();
            }
            this.viewCommands.afterApply(onDefaultFormLoadedCommand);
        }
    }

    /**
     * Forwards the phone field id to setUpPhoneView on each attached view.
     */
    public void setUpPhoneView(Integer phoneNumberFieldId) {
        SetUpPhoneViewCommand setUpPhoneViewCommand = new SetUpPhoneViewCommand(phoneNumberFieldId);
        this.viewCommands.beforeApply(setUpPhoneViewCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(setUpPhoneViewCommand);
                collectFormView.setUpPhoneView(phoneNumberFieldId);
            }
            this.viewCommands.afterApply(setUpPhoneViewCommand);
        }
    }

    /**
     * Forwards the phone field id and then the int country code to each view.
     */
    public void setDefaultCountryCode(Integer phoneNumberFieldId, int countryCode) {
        SetDefaultCountryCodeCommand setDefaultCountryCodeCommand = new SetDefaultCountryCodeCommand(phoneNumberFieldId, countryCode);
        this.viewCommands.beforeApply(setDefaultCountryCodeCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(setDefaultCountryCodeCommand);
                collectFormView.setDefaultCountryCode(phoneNumberFieldId, countryCode);
            }
            this.viewCommands.afterApply(setDefaultCountryCodeCommand);
        }
    }

    /**
     * The parameters arrive as eventDoc, collectFormName and documentTag. The command stores
     * collectFormName in its existingUserDocumentName field, and each view receives the three
     * values in the given order.
     */
    public void addDocument(RC2FormDocument eventDoc, String collectFormName, String documentTag) {
        AddDocumentCommand addDocumentCommand = new AddDocumentCommand(eventDoc, collectFormName, documentTag);
        viewCommands.beforeApply(addDocumentCommand);
        Set<CollectFormView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : mViews) {
                getCurrentState(collectFormView).add(addDocumentCommand);
                collectFormView.addDocument(eventDoc, collectFormName, documentTag);
            }
            viewCommands.afterApply(addDocumentCommand);
        }
    }

    /**
     * Forwards the passport answer and field tag to each attached view.
     */
    public void updatePassportDocumentAnswer(Answer passportDocAnswer, String fieldTag) {
        UpdatePassportDocumentAnswerCommand updatePassportDocumentAnswerCommand = new UpdatePassportDocumentAnswerCommand(passportDocAnswer, fieldTag);
        this.viewCommands.beforeApply(updatePassportDocumentAnswerCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(updatePassportDocumentAnswerCommand);
                collectFormView.updatePassportDocumentAnswer(passportDocAnswer, fieldTag);
            }
            this.viewCommands.afterApply(updatePassportDocumentAnswerCommand);
        }
    }

    /**
     * Forwards the passport answer and tag. It is recorded with SkipStrategy, while
     * updatePassportDocumentAnswer above uses AddToEndStrategy.
     */
    public void addPassportDocumentView(Answer passportDocumentAnswer, String passportDocumentTag) {
        AddPassportDocumentViewCommand addPassportDocumentViewCommand = new AddPassportDocumentViewCommand(passportDocumentAnswer, passportDocumentTag);
        this.viewCommands.beforeApply(addPassportDocumentViewCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(addPassportDocumentViewCommand);
                collectFormView.addPassportDocumentView(passportDocumentAnswer, passportDocumentTag);
            }
            this.viewCommands.afterApply(addPassportDocumentViewCommand);
        }
    }

    /**
     * Forwards the form, the responses and the view-only flag to each view. The command keeps the
     * Form in a field named formFields.
     */
    public void showForm(Form form, FormResponses formResponses, boolean isViewOnly) {
        ShowFormCommand showFormCommand = new ShowFormCommand(form, formResponses, isViewOnly);
        this.viewCommands.beforeApply(showFormCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showFormCommand);
                collectFormView.showForm(form, formResponses, isViewOnly);
            }
            this.viewCommands.afterApply(showFormCommand);
        }
    }

    /**
     * Forwards the missing-required count to each view. Any int is passed through unchanged.
     */
    public void showRequirementError(int missingRequiredCount) {
        ShowRequirementErrorCommand showRequirementErrorCommand = new ShowRequirementErrorCommand(missingRequiredCount);
        this.viewCommands.beforeApply(showRequirementErrorCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showRequirementErrorCommand);
                collectFormView.showRequirementError(missingRequiredCount);
            }
            this.viewCommands.afterApply(showRequirementErrorCommand);
        }
    }

    /**
     * Forwards the list of field ids to highlight. The same list reference is held by the command.
     */
    public void highlightFieldErrors(List<Integer> requiredFieldErrors) {
        HighlightFieldErrorsCommand highlightFieldErrorsCommand = new HighlightFieldErrorsCommand(requiredFieldErrors);
        this.viewCommands.beforeApply(highlightFieldErrorsCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(highlightFieldErrorsCommand);
                collectFormView.highlightFieldErrors(requiredFieldErrors);
            }
            this.viewCommands.afterApply(highlightFieldErrorsCommand);
        }
    }

    /**
     * Forwards fieldIds to clearAnswers on each attached view.
     */
    public void clearAnswers(List<Integer> fieldIds) {
        ClearAnswersCommand clearAnswersCommand = new ClearAnswersCommand(fieldIds);
        this.viewCommands.beforeApply(clearAnswersCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(clearAnswersCommand);
                collectFormView.clearAnswers(fieldIds);
            }
            this.viewCommands.afterApply(clearAnswersCommand);
        }
    }

    /**
     * Forwards a field name string to each attached view.
     */
    public void showUrlError(String fieldName) {
        ShowUrlErrorCommand showUrlErrorCommand = new ShowUrlErrorCommand(fieldName);
        this.viewCommands.beforeApply(showUrlErrorCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showUrlErrorCommand);
                collectFormView.showUrlError(fieldName);
            }
            this.viewCommands.afterApply(showUrlErrorCommand);
        }
    }

    /**
     * Forwards the question id to showUrlFieldInvalid on each view.
     */
    public void showUrlFieldInvalid(Integer questionId) {
        ShowUrlFieldInvalidCommand showUrlFieldInvalidCommand = new ShowUrlFieldInvalidCommand(questionId);
        this.viewCommands.beforeApply(showUrlFieldInvalidCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showUrlFieldInvalidCommand);
                collectFormView.showUrlFieldInvalid(questionId);
            }
            this.viewCommands.afterApply(showUrlFieldInvalidCommand);
        }
    }

    /**
     * Forwards the field id to scrollToField on each attached view.
     */
    public void scrollToField(Integer fieldId) {
        ScrollToFieldCommand scrollToFieldCommand = new ScrollToFieldCommand(fieldId);
        this.viewCommands.beforeApply(scrollToFieldCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(scrollToFieldCommand);
                collectFormView.scrollToField(fieldId);
            }
            this.viewCommands.afterApply(scrollToFieldCommand);
        }
    }

    /**
     * Forwards questionId and then currentDate. Both are Strings, so the compiler cannot catch a
     * swap; the command constructor takes them in the same order.
     */
    public void showDatePicker(String questionId, String currentDate) {
        ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(questionId, currentDate);
        this.viewCommands.beforeApply(showDatePickerCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showDatePickerCommand);
                collectFormView.showDatePicker(questionId, currentDate);
            }
            this.viewCommands.afterApply(showDatePickerCommand);
        }
    }

    /**
     * Forwards the String question id and the Answer to each view.
     */
    public void setFieldAnswer(String questionId, Answer answer) {
        SetFieldAnswerCommand setFieldAnswerCommand = new SetFieldAnswerCommand(questionId, answer);
        this.viewCommands.beforeApply(setFieldAnswerCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(setFieldAnswerCommand);
                collectFormView.setFieldAnswer(questionId, answer);
            }
            this.viewCommands.afterApply(setFieldAnswerCommand);
        }
    }

    /**
     * Forwards all four selection-dialog values in one order, shared by the command constructor,
     * its apply and the view call.
     */
    public void showSelectionDialog(Field field, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
        ShowSelectionDialogCommand showSelectionDialogCommand = new ShowSelectionDialogCommand(field, position, existingAnswer, restrictedAnswers);
        this.viewCommands.beforeApply(showSelectionDialogCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showSelectionDialogCommand);
                collectFormView.showSelectionDialog(field, position, existingAnswer, restrictedAnswers);
            }
            this.viewCommands.afterApply(showSelectionDialogCommand);
        }
    }

    /**
     * Forwards the int question id, the int preference position and the CharSequence display
     * value, in that order.
     */
    public void setPreferenceFieldAnswer(int questionId, int preferencePosition, CharSequence answerForDisplay) {
        SetPreferenceFieldAnswerCommand setPreferenceFieldAnswerCommand = new SetPreferenceFieldAnswerCommand(questionId, preferencePosition, answerForDisplay);
        this.viewCommands.beforeApply(setPreferenceFieldAnswerCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(setPreferenceFieldAnswerCommand);
                collectFormView.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
            }
            this.viewCommands.afterApply(setPreferenceFieldAnswerCommand);
        }
    }

    /**
     * Forwards the field id with the visible and shouldDelete flags, in that order, to each view.
     */
    public void setFieldVisibility(Integer shownField, boolean visible, boolean shouldDelete) {
        SetFieldVisibilityCommand setFieldVisibilityCommand = new SetFieldVisibilityCommand(shownField, visible, shouldDelete);
        this.viewCommands.beforeApply(setFieldVisibilityCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(setFieldVisibilityCommand);
                collectFormView.setFieldVisibility(shownField, visible, shouldDelete);
            }
            this.viewCommands.afterApply(setFieldVisibilityCommand);
        }
    }

    /**
     * Records and forwards removeFocus with no arguments.
     */
    public void removeFocus() {
        RemoveFocusCommand removeFocusCommand = new RemoveFocusCommand();
        this.viewCommands.beforeApply(removeFocusCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(removeFocusCommand);
                collectFormView.removeFocus();
            }
            this.viewCommands.afterApply(removeFocusCommand);
        }
    }

    /**
     * Records and forwards showSubmitting. A later hideSubmitting call goes through its own
     * command.
     */
    public void showSubmitting() {
        ShowSubmittingCommand showSubmittingCommand = new ShowSubmittingCommand();
        this.viewCommands.beforeApply(showSubmittingCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showSubmittingCommand);
                collectFormView.showSubmitting();
            }
            this.viewCommands.afterApply(showSubmittingCommand);
        }
    }

    /**
     * Records and forwards hideSubmitting.
     */
    public void hideSubmitting() {
        HideSubmittingCommand hideSubmittingCommand = new HideSubmittingCommand();
        this.viewCommands.beforeApply(hideSubmittingCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(hideSubmittingCommand);
                collectFormView.hideSubmitting();
            }
            this.viewCommands.afterApply(hideSubmittingCommand);
        }
    }

    /**
     * Records and forwards showEmptyForm.
     */
    public void showEmptyForm() {
        ShowEmptyFormCommand showEmptyFormCommand = new ShowEmptyFormCommand();
        this.viewCommands.beforeApply(showEmptyFormCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showEmptyFormCommand);
                collectFormView.showEmptyForm();
            }
            this.viewCommands.afterApply(showEmptyFormCommand);
        }
    }

    /**
     * Forwards the sessionExpired flag to logout on each attached view.
     */
    public void logout(boolean sessionExpired) {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(logoutCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(logoutCommand);
                collectFormView.logout(sessionExpired);
            }
            this.viewCommands.afterApply(logoutCommand);
        }
    }

    /**
     * Records and forwards showKeyboard.
     */
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(showKeyboardCommand);
                collectFormView.showKeyboard();
            }
            this.viewCommands.afterApply(showKeyboardCommand);
        }
    }

    /**
     * Records and forwards hideKeyboard, mirroring showKeyboard above.
     */
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        Set<CollectFormView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (CollectFormView collectFormView : this.mViews) {
                getCurrentState(collectFormView).add(hideKeyboardCommand);
                collectFormView.hideKeyboard();
            }
            this.viewCommands.afterApply(hideKeyboardCommand);
        }
    }
}
