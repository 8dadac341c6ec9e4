/*
 * Builds and runs a candidate collection form screen inside an event: static factories pack the
 * event, candidate and mode flags into arguments, and createPresenter reads those flags back to
 * choose which presenter drives the form. The presenter calls back through the CollectFormView
 * methods here to add disclaimers, staff consent choices, documents and phone setup to the shared
 * question layout, and to raise validation dialogs or highlight fields. Child views report
 * checkbox and consent changes back to this fragment. Results and scroll requests go up to the
 * host activity through two optional callback interfaces captured in onAttach.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.validation.ValidationError;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailFragment;
import co.mimelix.yellorecruiter.forms.BaseFormFragment;
import co.mimelix.yellorecruiter.users.email.UserEmailFragment;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.CodeDocumentView;
import co.mimelix.yellorecruiter.views.PassportDocumentListener;
import co.mimelix.yellorecruiter.views.PassportDocumentView;
import co.mimelix.yellorecruiter.views.formviews.DisclaimerView;
import co.mimelix.yellorecruiter.views.formviews.IQuestionView;
import co.mimelix.yellorecruiter.views.formviews.KioskQuestionView;
import co.mimelix.yellorecruiter.views.formviews.PhoneNumberView;
import co.mimelix.yellorecruiter.views.formviews.StaffConsentView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.RC2Disclaimer;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2FormDocument;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class CollectFormFragment<V extends CollectFormView, P extends CollectFormPresenter<V>> extends BaseFormFragment<V, P> implements CollectFormView, DisclaimerView.DisclaimerCheckboxInterface, PassportDocumentListener, StaffConsentView.StaffConsentRadioButtonInterface {

    /**
     * Callbacks the host activity receives when a form is chosen, the default form finishes
     * loading, or a candidate is saved; used only if the activity implements it.
     */
    public interface CollectFormFragmentInterface {
        void onCollectFormSelected(String formName);

        void onDefaultCollectFormLoaded();

        void onCandidateAdded(RC2User collectFormResponse, boolean closeAfterCollecting);
    }

    /**
     * Lets the host scroll to a disclaimer error; the offset passed is the bottom edge of the
     * first unchecked disclaimer within the question layout.
     */
    public interface CollectFormErrorInterface {
        void onDisclaimerErrorScroll(int offset);
    }

    protected static final String ARGUMENT_STAFF_MODE = "staff_mode";
    protected static final String ARGUMENT_MASTER_EVENT = "master_event";
    protected static final String ARGUMENT_EMAIL = "email";

    /**
     * Flag read by createPresenter; when set it takes precedence over the code lookup flag.
     */
    private static final String ARGUMENT_EDIT_USER_DETAILS = "edit_user_details";

    private static final String ARGUMENT_CODE_LOOKUP_USER_DETAILS = "code_lookup_user_details";

    private static final String ARGUMENT_CODE_LOOKUP = "code_lookup_user";

    /**
     * Tag of the child UserEmailFragment that holds the consent email template; every template
     * getter and the visibility toggle find it by this tag.
     */
    private static final String CONSENT_EMAIL_TEMPLATE_TAG = "consent_tag";

    private static final String TAG_COLLECT_FORM_API_ERROR = "tag_collect_form_api_error";
    private static final String TAG_COLLECT_FORM_DISCLAIMERS_ERROR = "tag_collect_form_disclaimers_error";

    protected CollectFormFragmentInterface listener;
    protected CollectFormErrorInterface errorListener;

    /**
     * Running count changed by onConsentAskChanged, plus one for each yes and minus one for any
     * other answer; the template stays visible while it is above zero, so from 2, two answers of
     * no bring it to 0 and hide it.
     */
    private int numSelected = 2;

    /**
     * Plain collection form; no edit or code lookup flag is set, so createPresenter builds the
     * base presenter with the given staff mode.
     */
    public static CollectFormFragment<CollectFormView, CollectFormPresenter<CollectFormView>> getInstance(Integer masterEventId, Candidate candidate, String eventId, boolean isStaffMode){
        CollectFormFragment<CollectFormView, CollectFormPresenter<CollectFormView>> collectForm = new CollectFormFragment<>();
        collectForm.setArguments(CollectFormFragment.getBaseBundle(masterEventId, candidate, eventId, isStaffMode));
        return collectForm;
    }

    /**
     * Code lookup variant: staff mode is always false here, and the lookup code is stored so the
     * presenter can attach it to the user once saved.
     */
    public static CollectFormFragment<CollectFormView, CollectFormPresenter<CollectFormView>> getCodeLookUpInstance(Integer masterEventId, Candidate candidate, String eventId, String codeLookupUsed){
        CollectFormFragment<CollectFormView, CollectFormPresenter<CollectFormView>> collectForm = new CollectFormFragment<>();
        Bundle args = CollectFormFragment.getBaseBundle(masterEventId, candidate, eventId, false);
        args.putBoolean(ARGUMENT_CODE_LOOKUP_USER_DETAILS, true);
        args.putString(ARGUMENT_CODE_LOOKUP, codeLookupUsed);
        collectForm.setArguments(args);
        return collectForm;
    }

    /**
     * Edit variant: adds only the edit flag, so createPresenter builds an
     * EditUserDetailsCollectFormPresenter, which does not receive the staff mode value.
     */
    public static CollectFormFragment<CollectFormView, CollectFormPresenter<CollectFormView>> getEditUserDetailsInstance(Integer masterEventId, Candidate candidate, String eventId, boolean isStaffMode){
        CollectFormFragment<CollectFormView, CollectFormPresenter<CollectFormView>> collectForm = new CollectFormFragment<>();
        Bundle args =CollectFormFragment.getBaseBundle(masterEventId, candidate, eventId, isStaffMode);
        args.putBoolean(ARGUMENT_EDIT_USER_DETAILS, true);
        collectForm.setArguments(args);
        return collectForm;
    }

    /**
     * The eventId is stored under the ARGUMENT_EMAIL key, and createPresenter reads it back from
     * that same key, so the two must change together.
     */
    public static Bundle getBaseBundle(Integer masterEventId, Candidate candidate, String eventId, boolean isStaffMode) {
        Bundle args = new Bundle();
        args.putInt("eventid", masterEventId);
        args.putParcelable("user", candidate);
        args.putString(ARGUMENT_EMAIL, eventId);
        args.putBoolean(ARGUMENT_STAFF_MODE, isStaffMode);
        return args;
    }

    public RC2Form getSelectedCollectForm(){
        return getPresenter().getSelectedForm();
    }

    public void submitClicked(){
        getPresenter().submit();
    }

    public boolean isSaved(){
        return getPresenter().isSaved();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces only the top padding of the base layout with a keyline dimension; the other
        // three sides keep the base values.
        View v =  super.onCreateView(inflater, container, savedInstanceState);
        v.setPadding(
                v.getPaddingLeft(),
                getResources().getDimensionPixelSize(R.dimen.component_keyline_x2_5),
                v.getPaddingRight(),
                v.getPaddingBottom()
        );
        return v;
    }

    @Override
    protected int getBottomPadding() {
        // Converts 46 dp to pixels for the current screen density.
        return Util.dpToPx(getContext(), 46);
    }

    @Override
    public P createPresenter() {
        // An absent event id reads as -1 here, because getInt is given that as its default.
        int masterEventId = getArguments().getInt("eventid", -1);
        Candidate candidate = getArguments().getParcelable("user");
        String eventId = getArguments().getString(ARGUMENT_EMAIL);
        boolean isStaffMode = getArguments().getBoolean(ARGUMENT_STAFF_MODE);
        // Flags are checked in a fixed order, edit first and then code lookup, with the base
        // presenter as the fallback; each branch uses an unchecked cast to P.
        if(getArguments().getBoolean(ARGUMENT_EDIT_USER_DETAILS, false)){
            return (P) new EditUserDetailsCollectFormPresenter(masterEventId, candidate, eventId);
        } else if(getArguments().getBoolean(ARGUMENT_CODE_LOOKUP_USER_DETAILS, false)){
            return (P) new CodeLookUpCollectFormPresenter(masterEventId, candidate, eventId, getArguments().getString(ARGUMENT_CODE_LOOKUP, null));
        } else {
            return (P) new CollectFormPresenter<>(masterEventId, candidate, eventId, isStaffMode);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each listener is set only when the activity implements its interface; otherwise it stays
        // null and every callback that checks it is skipped.
        if (activity instanceof CollectFormFragmentInterface) {
            this.listener = (CollectFormFragmentInterface) activity;
        }
        if(activity instanceof CollectFormErrorInterface){
            this.errorListener = (CollectFormErrorInterface) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void addDisclaimers(List<RC2Disclaimer> disclaimers){
        // Disclaimers are appended in list order after the views already in the question layout;
        // highlightUncheckedDisclaimers later finds them by type and position.
        for(RC2Disclaimer disclaimer : disclaimers){
            DisclaimerView disclaimerView = DisclaimerView.getView(getContext(), disclaimer);
            disclaimerView.setListener(this);
            getQuestionLayout().addView(disclaimerView);
        }
    }

    /**
     * Adds a Yes/No selection for each consent type, followed by an email template
     * ({@link UserEmailFragment}) that is shown only while there are consent types to send.
     */
    @Override
    public void addStaffConsentSelection(List<StaffConsentView.StaffDisclaimerType> disclaimers) {
        for (StaffConsentView.StaffDisclaimerType disclaimerType : disclaimers) {

            StaffConsentView disclaimerView = StaffConsentView.getView(getContext(), disclaimerType);
            disclaimerView.setListener(this);
            getQuestionLayout().addView(disclaimerView);
        }
        // commitNow runs the transaction right away, so the lookup by tag on the next lines can
        // find the fragment and its view straight after.
        UserEmailFragment consentsFragment = UserEmailFragment.getInstance(new HashSet<>(), null);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction trans = childFragmentManager.beginTransaction();
        trans.add(getQuestionLayout().getId(), consentsFragment, CONSENT_EMAIL_TEMPLATE_TAG);
        trans.commitNow();
        View consentView = childFragmentManager.findFragmentByTag(CONSENT_EMAIL_TEMPLATE_TAG).getView();

        // Removing and adding the view again makes it the last child of the question layout, below
        // the consent selections added above.
        getQuestionLayout().removeView(consentView);
        Timber.d("CC - Fragment id %d", consentView.getId());
        getQuestionLayout().addView(consentView);
        TextView consentAskTemplateTv = consentView.findViewById(R.id.text_question);
        consentAskTemplateTv.setText(R.string.consent_email_template);
        // The recipient field is hidden, leaving only the sender, subject and message parts of the
        // template visible.
        View fromEmailRl = consentView.findViewById(R.id.text_to_email);
        fromEmailRl.setVisibility(View.GONE);

        // With an empty consent list the template starts hidden; otherwise it starts visible.
        if (disclaimers.size() > 0) {
            consentView.setVisibility(View.VISIBLE);
        } else {
            consentView.setVisibility(View.GONE);
        }
    }

    public List<StaffConsentView.StaffDisclaimerType> getConsentTypes() {
        ArrayList<StaffConsentView.StaffDisclaimerType> types = new ArrayList<>();
        // Scans the layout children in order and keeps only the consent views answered yes, so the
        // result follows on-screen order; it is empty when none are yes.
        for (int i = 0; i < getQuestionLayout().getChildCount(); i++) {
            View v = getQuestionLayout().getChildAt(i);
            if (v instanceof StaffConsentView) {
                StaffConsentView disclaimerView = (StaffConsentView) v;
                if (disclaimerView.isYes()) {
                    types.add(disclaimerView.getType());
                }
            }
        }
        return types;
    }

    @Override
    public void onConsentAskChanged(StaffConsentView.StaffDisclaimerType staffDisclaimerType, StaffConsentView.SendEmail sendEmail) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Any answer other than yes counts as minus one, so the counter can drop below zero; the
        // template then stays hidden until enough yes answers bring it back above zero.
        int change = sendEmail == StaffConsentView.SendEmail.yes ? 1 : -1;
        this.numSelected += change;
        if (this.numSelected > 0) {
            childFragmentManager.findFragmentByTag(CONSENT_EMAIL_TEMPLATE_TAG).getView().setVisibility(View.VISIBLE);
        } else {
            childFragmentManager.findFragmentByTag(CONSENT_EMAIL_TEMPLATE_TAG).getView().setVisibility(View.GONE);
        }
    }

    private UserEmailFragment getUserEmailFragment() {
        return (UserEmailFragment) getChildFragmentManager().findFragmentByTag(CONSENT_EMAIL_TEMPLATE_TAG);
    }

    /**
     * These getters read the current field text from the consent template fragment, so they rely
     * on addStaffConsentSelection having added it first.
     */
    public String getTemplateFromEmail() {
        BaseEmailFragment emailFragment = getUserEmailFragment();
        return emailFragment.textFromEmail.getText();
    }

    public String getTemplateFromName() {
        BaseEmailFragment emailFragment = getUserEmailFragment();
        return emailFragment.textFromName.getText();
    }

    public String getTemplateSubject() {
        BaseEmailFragment emailFragment = getUserEmailFragment();
        return emailFragment.textSubject.getText();
    }

    public String getTemplateMessage() {
        BaseEmailFragment emailFragment = getUserEmailFragment();
        // When the message field is not visible, the text comes from the fragment's getMessage
        // instead of the field itself.
        if (emailFragment.textMessage.getVisibility() == View.VISIBLE) {
            return emailFragment.textMessage.getText();
        } else {
            return emailFragment.getMessage();
        }
    }

    @Override
    public void formSelected(Set<RC2Form> formsSelected) {
        // Keeps the last form the set's iteration yields, which is the only one when the set holds
        // one form; an empty set leaves the presenter untouched.
        RC2Form selectedForm = null;
        for(RC2Form form : formsSelected){
            selectedForm = form;
        }
        if(selectedForm != null){
            getPresenter().formSelected(selectedForm);
        }
    }

    @Override
    public void setCollectFormName(String s) {
        if(listener != null){
            listener.onCollectFormSelected(s);
        }
    }

    @Override
    public void  onDefaultFormLoaded() {
        if(listener != null){
            listener.onDefaultCollectFormLoaded();
        }
    }

    @Override
    public void showErrorUnableToSubmit() {
        AlertDialogFragment.getInstance(
                -1,
                getString(R.string.api_error_title),
                getString(R.string.add_candidate_api_error),
                null,
                null
        ).show(getChildFragmentManager(), TAG_COLLECT_FORM_API_ERROR);
    }

    @Override
    public void showCandidateAdded(RC2User response, boolean closeAfterCollecting) {
        // Nothing happens without a host listener, including the lookup code attach; with a code
        // lookup presenter, the code is attached before the host is told the candidate was added.
        if(listener != null){
            if(getPresenter() instanceof  CodeLookUpCollectFormPresenter){
                ((CodeLookUpCollectFormPresenter) getPresenter()).attachCurrentLookupCodeToUser();
            }
            listener.onCandidateAdded(response, closeAfterCollecting);
        }
    }

    @Override
    public void highlightUncheckedDisclaimers() {
        // Shows the error state on each unchecked disclaimer and clears it on checked ones, while
        // noting the layout index of the first unchecked one; for children [question, checked,
        // unchecked], firstErrorLoc becomes 2.
        int numChildren = getQuestionLayout().getChildCount();
        int firstErrorLoc = -1;
        for(int i = 0; i< numChildren; i++){
            View child = getQuestionLayout().getChildAt(i);
            if(child instanceof DisclaimerView) {
                DisclaimerView disclaimer = (DisclaimerView) child;
                boolean checked = disclaimer.isChecked();
                disclaimer.showDisclaimerError(!checked);
                if(firstErrorLoc == -1 && !checked){
                    firstErrorLoc = i;
                }
            }
        }
        // The host is asked to scroll only when it registered for errors and at least one
        // disclaimer is unchecked.
        if(errorListener != null && firstErrorLoc >= 0){
            View errorView = getQuestionLayout().getChildAt(firstErrorLoc);
            errorListener.onDisclaimerErrorScroll(errorView.getBottom());
        }
    }

    @Override
    public void showDisclaimerUncheckedError(int numErrors, String errors) {
        String title = getString(R.string.collect_form_unchecked_disclaimer_error_title);
        // numErrors picks the plural form and is also the first format argument, with the errors
        // text as the second.
        String message = getResources().getQuantityString(R.plurals.collect_form_unchecked_disclaimer_error, numErrors, numErrors, errors);

        AlertDialogFragment.getInstance(
            -1,
            title,
            message,
            null,
            null
        ).show(getChildFragmentManager(), TAG_COLLECT_FORM_DISCLAIMERS_ERROR);
    }

    @Override
    public void onDisclaimerCheckboxChanged(int textId, boolean isChecked) {
        getPresenter().onDisclaimerCheckBoxChanged(textId, isChecked);
    }

    /**
     * The phone and email dialogs share one title and differ only in their message; they are shown
     * without a fragment tag.
     */
    @Override
    public void showPhoneNumberErrorMinimum() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.invalid_field_title),
            getString(R.string.invalid_phone_number_message),
            null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showPhoneNumberErrorMaximum() {
        AlertDialogFragment.getInstance(
                -1,
                getString(R.string.invalid_field_title),
                getString(R.string.invalid_phone_number_message_maximum),
                null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showPhoneNumberErrorMissingCountryCode() {
        AlertDialogFragment.getInstance(
                -1,
                getString(R.string.invalid_field_title),
                getString(R.string.invalid_phone_number_message_country_code),
                null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showPhoneNumberInvalid() {
        AlertDialogFragment.getInstance(
                -1,
                getString(R.string.invalid_field_title),
                getString(R.string.invalid_phone_number_message_invalid_number),
                null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void highlightPhoneError(Integer questionId, ValidationError phoneErrorType) {
        // Question views are found by their question id tag, and an id with no matching view does
        // nothing.
        View v = getQuestionLayout().findViewWithTag(questionId);
        // The PhoneNumberView check comes first, so a phone view gets the typed error even if it
        // also is an IQuestionView; any other question view gets a generic message.
        if(v instanceof PhoneNumberView){
            PhoneNumberView phoneView =(PhoneNumberView) v;
            phoneView.showErrorOfType(phoneErrorType);
        } else if(v instanceof IQuestionView){
            IQuestionView questionView = (IQuestionView) v;
            questionView.showError(getString(R.string.invalid_field_title));
        }
    }

    @Override
    public void showEmailError() {
        AlertDialogFragment.getInstance(
                -1,
                getString(R.string.invalid_field_title),
                getString(R.string.invalid_email_message),
                null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void highlightEmailError(Integer questionId) {
        View v = getQuestionLayout().findViewWithTag(questionId);
        // Only a KioskQuestionView is marked; other view types found under this id are left as
        // they are.
        if(v instanceof KioskQuestionView){
            KioskQuestionView emailKioskView =(KioskQuestionView) v;
            emailKioskView.showError(getString(R.string.invalid_field_title));
        }
    }

    @Override
    public void showEmailPermissionError() {
        AlertDialogFragment.getInstance(
                -1,
                getString(R.string.access_permission_denied),
                getString(R.string.access_permission_denied_access_level_needed_edit_candidate_message),
                null, null).show(getChildFragmentManager(), null);
    }

    /**
     * Both phone setup calls are skipped when the tag does not resolve to a PhoneNumberView.
     */
    @Override
    public void setUpPhoneView(Integer questionId){
        View v = getQuestionLayout().findViewWithTag(questionId);
        if(v instanceof PhoneNumberView){
            ((PhoneNumberView) v).setUpAsCollectForm();
        }
    }

    @Override
    public void setDefaultCountryCode(Integer questionId, int countryCode) {
        View v = getQuestionLayout().findViewWithTag(questionId);
        if(v instanceof PhoneNumberView){
            ((PhoneNumberView) v).setDefaultCountryCode(countryCode);
        }
    }

    @Override
    public void addDocument(RC2FormDocument document, String documentUrl, String tag) {
        // The document view is tagged so it can be found later with findViewWithTag on the
        // question layout.
        CodeDocumentView codeDocumentView = new CodeDocumentView(getActivity());
        codeDocumentView.init(document, documentUrl, null);
        codeDocumentView.setTag(tag);
        getQuestionLayout().addView(codeDocumentView);
    }

    @Override
    public void addPassportDocumentView(Answer answer, String tag) {
        // This fragment listens to the passport view, and the tag lets
        // updatePassportDocumentAnswer find the same view again.
        PassportDocumentView passportDocumentView = new PassportDocumentView(requireActivity());
        passportDocumentView.setListener(this);
        passportDocumentView.setAnswer(answer);
        passportDocumentView.setTag(tag);
        getQuestionLayout().addView(passportDocumentView);
    }

    @Override
    public void attachPassportDocument() {
        // Passport answer changes reach the presenter only when it is a
        // CodeLookUpCollectFormPresenter; with any other presenter these calls do nothing.
        if (getPresenter() instanceof CodeLookUpCollectFormPresenter) {
            ((CodeLookUpCollectFormPresenter) getPresenter()).attachPassportDocumentAnswer();
        }
    }

    @Override
    public void removePassportDocumentAnswer() {
        if (getPresenter() instanceof CodeLookUpCollectFormPresenter) {
            ((CodeLookUpCollectFormPresenter) getPresenter()).removePassportDocumentAnswer();
        }
    }

    @Override
    public void updatePassportDocumentAnswer(Answer answer, String tag) {
        View v = getQuestionLayout().findViewWithTag(tag);
        // A null answer leaves the view unchanged, as does a tag that does not resolve to a
        // PassportDocumentView.
        if (answer != null) {
            if (v instanceof PassportDocumentView) {
                PassportDocumentView passportDocumentView = (PassportDocumentView) v;
                passportDocumentView.setAnswer(answer);
            }
        }
    }
}
