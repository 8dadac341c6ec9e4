/*
 * Kiosk version of the collect form screen. It builds its presenter from the arguments stored by
 * getInstance, then draws everything the presenter asks for into one question layout: questions,
 * passport document views, phone fields, an optional opt-in checkbox with linked policy text, and
 * a submit button. User actions such as country code picks, opt-in toggles and document attach or
 * remove go back to the presenter. A KioskSubmitDialog, found under the "submittingdialog" tag or
 * newly made, serves as the form listener. Finishing, timer stops and user interaction are passed
 * on to the hosting activity, but only when it has the matching type.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.models.Header;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleDialogFragment;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCodeSelectionDialogFragment;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormFragment;
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.CandidateOptInText;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.KioskModeActivity;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.dialog.KioskSubmitDialog;
import co.mimelix.yellorecruiter.forms.extensions.AnswerModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormConverters;
import co.mimelix.yellorecruiter.forms.selection.AnswerSelectionListDialogFragment;
import co.mimelix.yellorecruiter.utils.EventPreferences;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.KioskDocumentView;
import co.mimelix.yellorecruiter.views.PassportDocumentView;
import co.mimelix.yellorecruiter.views.PrivacyPolicyView;
import co.mimelix.yellorecruiter.views.formviews.PhoneNumberView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Form;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This fragment is all related to the Collect Form. It is responsible for collecting the information required
 * from a "Kiosk" user.
 */
public class KioskCollectFormFragment extends CollectFormFragment<KioskCollectFormView, KioskCollectFormPresenter> implements KioskCollectFormView, TermsAndConditionsDialogFragment.TermsAndConditionsTouchListener {

    /**
     * Bundle keys written by getInstance and read back by createPresenter, so a key must be
     * changed in both places at once.
     */
    static final String ARGUMENT_FORM = "selected_form";
    static final String ARGIMENT_DEFAULT_COUNTRY_CODE = "default country code";

    /**
     * Pages opened in a custom tab when the matching phrase in the opt-in message is tapped.
     */
    private static final String SMS_TERMS_OF_SERVICE = "https://join.vendor.example/sms-terms-of-service";
    private static final String YELLO_PRIVACY_POLICY = "https://join.vendor.example/privacy-policy";

    /**
     * The fragment must be made through this method, because createPresenter reads every one of
     * these arguments, including the ones getBaseBundle stores under "eventid", "user" and
     * "email". The fourth getBaseBundle argument is always false here, and "master_event" is a
     * plain literal that must match the key in createPresenter.
     */
    public static KioskCollectFormFragment getInstance(Integer eventId, Candidate candidate, String email, RC2Form formToDisplay, CountryCode defaultCode, String masterEvent){
        KioskCollectFormFragment fragment = new KioskCollectFormFragment();
        Bundle args = getBaseBundle(eventId, candidate, email, false);
        args.putParcelable(ARGUMENT_FORM, formToDisplay);
        args.putParcelable(ARGIMENT_DEFAULT_COUNTRY_CODE, defaultCode);
        args.putString("master_event", masterEvent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collect_form, container, false);
        // Every view added later by this class goes into questionLayout, so it has to be set
        // before the presenter starts drawing the form.
        questionLayout = v.findViewById(R.id.layout_question);
        return v;
    }

    @Override
    public void setUpCollectFormListener() {
        // Reuses a submit dialog that is already in the child fragment manager as the listener; if
        // there is none, the current listener is left as it is.
        if(getExistingKioskSubmitDialog() != null){
            listener = getExistingKioskSubmitDialog();
        }
    }

    @Override
    public KioskCollectFormPresenter createPresenter() {
        return new KioskCollectFormPresenter(getArguments().getInt("eventid", -1),
                getArguments().getParcelable("user"),
                getArguments().getString("email"),
                getArguments().getParcelable(ARGUMENT_FORM),
                getArguments().getParcelable(ARGIMENT_DEFAULT_COUNTRY_CODE),
                getArguments().getString("master_event"));
    }


    public void setListener(CollectFormFragmentInterface listener) {
        this.listener = listener;
    }

    /**
     * Returns null both when no fragment has the tag and when the tagged fragment is not a
     * KioskSubmitDialog.
     */
    private KioskSubmitDialog getExistingKioskSubmitDialog() {
        Fragment existingSubmitViewDialog = getChildFragmentManager().findFragmentByTag("submittingdialog");
        if(existingSubmitViewDialog instanceof KioskSubmitDialog){
            return (KioskSubmitDialog)existingSubmitViewDialog;
        }else{
            return null;
        }
    }

    @Override
    protected BaseSimpleDialogFragment getSubmittingDialog() {
        // An existing dialog is preferred over a new one, so only one submit dialog instance is in
        // use. The cast below needs KioskSubmitDialog to implement CollectFormFragmentInterface;
        // otherwise it throws a ClassCastException.
        if(getExistingKioskSubmitDialog() != null){
            submittingDialog = getExistingKioskSubmitDialog();
        }else{
            submittingDialog = new KioskSubmitDialog();
        }
        setListener((CollectFormFragmentInterface) submittingDialog);
        return submittingDialog;
    }

    @Override
    public void dismissSubmittingDialog() {
        // Does nothing when no tagged dialog is found or when it is not attached, so calling
        // dismiss on a dialog that is not showing is avoided.
        KioskSubmitDialog kioskDialog = getExistingKioskSubmitDialog();
        if(kioskDialog == null)
            return;

        if(kioskDialog.isAdded())
            kioskDialog.dismiss();
    }

    @Override
    public void onDefaultFormLoaded() {

    }

    @Override
    public void showForm(Form form, FormResponses answers, boolean readOnly){
        super.showForm(form, answers, readOnly);
        // A form that does not start with a Header gets an extra top padding of
        // component_keyline_x2, while the left, right and bottom padding stay as they are.
        if(!(form.get(0) instanceof Header)){
            getQuestionLayout().setPadding(getQuestionLayout().getPaddingLeft(), (int) getResources().getDimension(R.dimen.component_keyline_x2),getQuestionLayout().getPaddingRight(), getQuestionLayout().getPaddingBottom());
        }
    }

    @Override
    public void addPassportDocumentView(Answer answer, String viewTag) {
        // The view tag lets updatePassportDocumentAnswer find this view again. Setting the
        // fragment as listener routes attach and remove actions to attachPassportDocument and
        // removePassportDocumentAnswer, which forward them to the presenter.
        PassportDocumentView passportDocumentView = new PassportDocumentView(requireActivity());
        passportDocumentView.setAnswer(answer);
        passportDocumentView.setListener(this);
        passportDocumentView.setTag(viewTag);
        getQuestionLayout().addView(passportDocumentView);
    }

    @Override
    public void updateDocumentName(String viewTag, String fileName) {
        // A null tag or a tag with no matching view is ignored, so an update that arrives after
        // the views are rebuilt does nothing.
        if (viewTag != null) {
            KioskDocumentView documentView = getQuestionLayout().findViewWithTag(viewTag);
            if (documentView != null) {
                documentView.setAnswer(fileName);
            }
        }
    }

    @Override
    public void showUploadDocumentOfflineError() {
        // The alert has no listener and no fragment tag.
        AlertDialogFragment.getInstance(AlertDialogFragment.OFFLINE_DIALOG,
                getString(R.string.offline_error_title),
                getString(R.string.kiosk_mode_document_upload_offline_error),
                getString(R.string.btn_ok),
                null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showSelectionDialog(Field field, int position, Answer answer, Set<Integer> selectedAnswers) {
        // The form model is converted to the question and answer-list types the selection dialog
        // takes, with the current selections passed through unchanged.
        FormQuestion question = FormConverters.toFormQuestion(field);
        AnswerSelectionListDialogFragment answerListDialogFragment = AnswerSelectionListDialogFragment.getInstance(question, AnswerModelConverters.toRC2AnswerList(answer, null, question.getFieldId()), position, selectedAnswers, false, true);
        answerListDialogFragment.show(getChildFragmentManager(), null);
    }

    @Override
    public void onUserInteraction() {
        // Passes interaction on to the activity's onUserInteraction, just as a direct touch on the
        // activity would.
        getActivity().onUserInteraction();
    }

    @Override
    public void onFormFinished(CountryCode countryCode) {
        // The country code reaches the activity only if it implements KioskCollectFormInterface;
        // otherwise the call is dropped.
        if(getActivity() instanceof KioskCollectFormInterface){
            ((KioskCollectFormInterface)getActivity()).onFormFinished(countryCode);
        }
    }

    @Override
    public void hideSubmitting() {
    }

    @Override
    public void stopTimer(){
        if(getActivity() instanceof KioskModeActivity){
            ((KioskModeActivity)getActivity()).stopTimer();
        }
    }

    @Override
    public void setSelectedCountryCode(Integer fieldId, int code){
        // Phone fields are tagged with their Integer field id, and findViewWithTag compares tags
        // with equals. A view with that tag that is not a PhoneNumberView is ignored.
        View countryView = getQuestionLayout().findViewWithTag(fieldId);
        if(countryView instanceof PhoneNumberView){
            ((PhoneNumberView)countryView).setCountryCode(code);
        }
    }

    @Override
    public void showCountryCodeSelectionView() {
        // The fragment is the picker's listener, so the chosen code arrives in codeSelected and
        // goes on to the presenter.
        CountryCodeSelectionDialogFragment codeSelectionFragment = CountryCodeSelectionDialogFragment.getInstance(false, getString(R.string.country_code_modal_title));
        codeSelectionFragment.setListener(this);
        codeSelectionFragment.show(getChildFragmentManager(),null);
    }

    @Override
    public void codeSelected(CountryCode countryCode) {
        getPresenter().countryCodeSelected(countryCode);
    }

    @Override
    public void setUpPhoneView(Integer answerTag) {
        View phoneView = getQuestionLayout().findViewWithTag(answerTag);
        if(phoneView instanceof PhoneNumberView){
            ((PhoneNumberView)phoneView).setUpAsKioskMode();
        }
    }

    @Override
    public void scrollToField(Integer answerTag) {
        View fieldView = getQuestionLayout().findViewWithTag(answerTag);
        // getY is the view's offset inside the question layout, cut down to an int. Only a
        // KioskModeActivity scrolls, but the field asks for focus with any host.
        if(fieldView != null){
            if(getActivity() instanceof KioskModeActivity){
                ((KioskModeActivity)getActivity()).scrollToLocation((int)fieldView.getY());
            }
            fieldView.requestFocus();
        }
    }

    @Override
    protected int getBottomPadding(){
        // With candidate opt-in turned on, the bottom padding becomes a fixed 20dp, converted to
        // pixels for the screen density, in place of the base value.
        return EventPreferences.INSTANCE.isCandidateOptIn() ? Util.dpToPx(getContext(), 20) : super.getBottomPadding();
    }

    @Override
    public void addCandidateOptIn(CandidateOptInText candidateOptInText) {
        addOptInView(candidateOptInText);
    }

    @Override
    public void addSubmitButton() {
        // Inflating with attachToRoot false and then calling addView gives the button layout
        // params from the question layout without adding it twice.
        Button button = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.button_candidate_opt_in_submit, getQuestionLayout(), false);
        button.setOnClickListener(view -> submitClicked());
        getQuestionLayout().addView(button);
    }

    private void addOptInView(CandidateOptInText candidateOptInText){
        View optInView = LayoutInflater.from(getActivity()).inflate(R.layout.view_candidate_opt_in, getQuestionLayout(), false);
        CheckBox optInCheckbox = optInView.findViewById(R.id.opt_in);
        // Each toggle of the checkbox sends the new state straight to the presenter, which keeps
        // the opt-in value.
        optInCheckbox.setOnCheckedChangeListener((view, isOptedIn) -> getPresenter().setOptInState(isOptedIn));
        dyanmicallyFillTitleAndDescription(candidateOptInText, optInView);
        TextView clickableTermsTextView = optInView.findViewById(R.id.opt_in_terms);
        clickableTermsTextView.setText(customOptInMessageText());
        // Without LinkMovementMethod the ClickableSpans in this text would not react to taps.
        clickableTermsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        getQuestionLayout().addView(optInView);
    }

    private void dyanmicallyFillTitleAndDescription(CandidateOptInText candidateOptInText, View optInView) {
        TextView header = optInView.findViewById(R.id.opt_in_header_text);
        header.setText(candidateOptInText.getHeaderText());
        TextView bodyText = optInView.findViewById(R.id.opt_in_checkbox_text);
        bodyText.setText(candidateOptInText.getCheckboxText());
    }

    private SpannableStringBuilder customOptInMessageText() {
        // Only the first match of each fixed phrase becomes a link. If the localized message lacks
        // a phrase, that link is not added and the text stays plain.
        String fullText = getString(R.string.opt_in_message);
        SpannableStringBuilder ss = new SpannableStringBuilder(fullText);
        Pattern privacyPattern = Pattern.compile("(Yello’s Privacy Policy)");
        Matcher privacyMatcher = privacyPattern.matcher(fullText);
        if (privacyMatcher.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the link from growing to cover text inserted at
            // either edge.
            ss.setSpan(customClickableSpan(YELLO_PRIVACY_POLICY), privacyMatcher.start(), privacyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern textPolicyPattern = Pattern.compile("(SMS Terms of Service)");
        Matcher textPolicyMatcher = textPolicyPattern.matcher(fullText);
        if (textPolicyMatcher.find()) {
            ss.setSpan(customClickableSpan(SMS_TERMS_OF_SERVICE), textPolicyMatcher.start(), textPolicyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private ClickableSpan customClickableSpan(String url) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                launchTermsAndConditionsDialog(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super keeps the default link styling such as the underline, and the color is
                // then forced to black.
                ds.setColor(ContextCompat.getColor(requireContext(), android.R.color.black));
            }
        };
    }

    private void launchTermsAndConditionsDialog(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Each of the two checks is independent: with an Activity context the page opens, and a
        // context that implements PrivacyPolicyInterface is also told of the click. Either, both
        // or neither can happen.
        if (getContext() instanceof Activity) {
            customTabsIntent.launchUrl(getContext(), Uri.parse(url));
        }
        if (getContext() instanceof PrivacyPolicyView.PrivacyPolicyInterface) {
            ((PrivacyPolicyView.PrivacyPolicyInterface) getContext()).privacyPolicyClicked();
        }
    }

    @Override
    public void onTermsAndConditionsTouched() {
        // A touch inside the terms dialog counts as user interaction, the same as a touch on the
        // form.
        onUserInteraction();
    }

    @Override
    public void attachPassportDocument() {
        getPresenter().attachPassportDocumentAnswer();
    }

    @Override
    public void removePassportDocumentAnswer() {
        getPresenter().removePassportDocumentAnswer();
    }

    @Override
    public void updatePassportDocumentAnswer(Answer answer, String viewTag) {
        View view = getQuestionLayout().findViewWithTag(viewTag);
        // Nothing changes when the answer is null or the tagged view is not a
        // PassportDocumentView.
        if (answer != null && view instanceof PassportDocumentView) {
            ((PassportDocumentView) view).setAnswer(answer);
        }
    }
}
