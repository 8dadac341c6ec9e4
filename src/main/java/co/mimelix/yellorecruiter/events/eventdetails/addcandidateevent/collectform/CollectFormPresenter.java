/*
 * Drives the form that adds a candidate to an event: it loads a default collect form, fills the
 * main name, phone and email fields from the candidate, checks disclaimers, email and phone before
 * submit, and then saves the candidate. When the device is online it posts the user and then its
 * attendance and sign-in. When offline it writes the user, answers, attendance, form and
 * disclaimers to local DAOs. addMainFieldAnswers records which field IDs hold the main answers,
 * and the answer getters, validation and request building all look answers up by those IDs.
 * selectedForm must be set before a form is loaded. attachedUser is filled during submit and read
 * when completion or a 409 error is shown.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.AnswersKt;
import co.mimelix.yelloforms.models.Disclaimer;
import co.mimelix.yelloforms.models.DisclaimerComplete;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.models.MultiSelectAnswer;
import co.mimelix.yelloforms.models.NotAnswered;
import co.mimelix.yelloforms.models.Option;
import co.mimelix.yelloforms.models.PhoneNumberAnswer;
import co.mimelix.yelloforms.models.PreferenceAnswer;
import co.mimelix.yelloforms.models.TextAnswer;
import co.mimelix.yelloforms.validation.CountryCodeError;
import co.mimelix.yelloforms.validation.InvalidAnswer;
import co.mimelix.yelloforms.validation.PhoneSpecialCharError;
import co.mimelix.yelloforms.validation.PhoneTooLongError;
import co.mimelix.yelloforms.validation.PhoneTooShortError;
import co.mimelix.yelloforms.validation.Valid;
import co.mimelix.yelloforms.validation.ValidationError;
import co.mimelix.yelloforms.validation.ValidationResult;
import co.mimelix.yelloforms.validation.answervalidators.AnswerValidators;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.AddCandidateEventDefaultCollectFormUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.DefaultCollectFormUseCase;
import co.mimelix.yellorecruiter.events.usecases.SetupOfflineCandidateUseCase;
import co.mimelix.yellorecruiter.events.usecases.SyncOfflineCandidateUseCase;
import co.mimelix.yellorecruiter.forms.BaseFormPresenter;
import co.mimelix.yellorecruiter.forms.FirstNameField;
import co.mimelix.yellorecruiter.forms.LastNameField;
import co.mimelix.yellorecruiter.forms.MainEmailField;
import co.mimelix.yellorecruiter.forms.MainPhoneField;
import co.mimelix.yellorecruiter.forms.extensions.AnswerModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.DisclaimerConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormConverters;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.S3DocumentNetworkExtensions;
import co.mimelix.yellorecruiter.forms.loaders.FormLoader;
import co.mimelix.yellorecruiter.forms.loaders.RC2CollectFormLoader;
import co.mimelix.yellorecruiter.models.FieldAnswerRequestBody;
import co.mimelix.yellorecruiter.models.FormQuestionAnswers;
import co.mimelix.yellorecruiter.models.PostUserBody;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.CharSequenceUtils;
import co.mimelix.yellorecruiter.utils.EventPreferences;
import co.mimelix.yellorecruiter.views.formviews.StaffConsentView;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.FormQuestionDao;
import com.pridenor.rc2module.database.OfflineDisclaimerDao;
import com.pridenor.rc2module.database.OfflineUserFormDao;
import com.pridenor.rc2module.database.RC2AttendeeDao;
import com.pridenor.rc2module.database.RC2DisclaimerDao;
import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.database.RC2SignInDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.CandidateKt;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.NoCandidate;
import com.pridenor.rc2module.models.PassportDocumentAnswer;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Disclaimer;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.users.PostUserTask;
import com.pridenor.rc2module.utils.DateUtils;
import com.pridenor.rc2module.utils.Optional;
import com.pridenor.rc2module.utils.RetrofitUtils;
import com.pridenor.rc2module.utils.forms.FormIdConverters;
import com.pridenor.rc2module.utils.login.Domain;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.text.StringsKt;

import org.joda.time.DateTime;

import timber.log.Timber;

public class CollectFormPresenter<V extends CollectFormView> extends BaseFormPresenter<V> {
    /**
     * Main field IDs stay empty until addMainFieldAnswers finds the matching fields, so any answer
     * lookup before that uses the empty ID.
     */
    protected String firstNameFieldId = "";
    protected String lastNameFieldId = "";
    protected String phoneNumberFieldId = "";
    protected String emailAddressFieldId = "";
    /**
     * Fixed at construction; it prefills the email field and is the value restored when the user
     * may not edit candidate profiles.
     */
    protected final Answer emailAddress;
    /**
     * Last country code from a phone answer outside kiosk mode. It is compared with the phone
     * answer during validation and saved to EventPreferences on completion, so the next form can
     * prefill it.
     */
    protected String selectedCountryCode;

    /**
     * Set from the online post result or from the offline insert or update; handed to the view on
     * completion and on a 409 error.
     */
    protected RC2User attachedUser;
    protected RC2Form selectedForm;

    /**
     * Fixed document ID derived from -1001; hashUserForPost uses it to look up the passport resume
     * answer.
     */
    public static final String PASSPORT_DOC_ID = FormIdConverters.toRC2FormDocumentId(-1001);

    /**
     * Written by getNetworkTask on each submit, so it reflects the path last taken when completion
     * or an error is shown.
     */
    protected boolean isOffline = false;
    /**
     * When true, form-change and finish timing analytics are skipped and phone country codes are
     * not remembered.
     */
    protected boolean isKioskMode = false;

    /**
     * Email prefill precedence: a real candidate's email always wins; the emailAddress argument is
     * used only with NoCandidate, and a null argument becomes NotAnswered.
     */
    public CollectFormPresenter(Integer eventId, Candidate candidate, @Nullable String emailAddress) {
        super(candidate, eventId, false);

        if (candidate != NoCandidate.INSTANCE) {
            this.emailAddress = new TextAnswer(candidate.getEmailAddress());
        } else if (emailAddress == null) {
            this.emailAddress = NotAnswered.INSTANCE;
        } else {
            this.emailAddress = new TextAnswer(emailAddress);
        }
    }

    /**
     * Same email precedence as the other constructor, with staffUser passed on to the base
     * presenter.
     */
    public CollectFormPresenter(Integer eventId, Candidate candidate, @Nullable String emailAddress, boolean staffUser) {
        super(candidate, eventId, false, staffUser);

        if (candidate != NoCandidate.INSTANCE) {
            this.emailAddress = new TextAnswer(candidate.getEmailAddress());
        } else if (emailAddress == null) {
            this.emailAddress = NotAnswered.INSTANCE;
        } else {
            this.emailAddress = new TextAnswer(emailAddress);
        }
    }

    @Nullable
    protected RC2User getAttachedUser() {
        return attachedUser;
    }

    /**
     * A default collect form cannot be resolved without an event, so a null event ID fails fast
     * here instead of inside the use case.
     */
    public DefaultCollectFormUseCase createDefaultCollectFormUseCase() {
        Integer eventId = getEventId();
        if (eventId == null) {
            throw new IllegalStateException("Cannot create Default Collect Form without eventId.");
        }
        return AddCandidateEventDefaultCollectFormUseCase.getInstance(eventId);
    }

    /**
     * Runs the use case on IO schedulers. On success it stores the form first, because
     * getSelectedForm and later loaders read the field, then gives the view a one-element set and
     * signals that loading finished. Failures go to showError.
     */
    void loadDefaultForm() {
        createDefaultCollectFormUseCase()
                .execute()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(selectedForm -> {
                            this.selectedForm = selectedForm;
                            Set<RC2Form> formSet = new LinkedHashSet<>();
                            formSet.add(getSelectedForm());
                            getViewState().formSelected(formSet);
                            getViewState().onDefaultFormLoaded();
                        },
                        this::showError);
    }

    /**
     * Analytics fire only outside kiosk mode and only when a different form is picked.
     * selectedForm is assigned before loadForm because getFormLoader builds its loader from that
     * field.
     */
    public void formSelected(RC2Form selectedForm) {
        if (!isKioskMode && !selectedForm.equals(getSelectedForm())) {
            getAnalytics().trackAction(Analytics.ACTION.CHANGE_COLLECT_FORM);
        }
        this.selectedForm = selectedForm;
        loadForm(selectedForm.getFormId());
        getViewState().setCollectFormName(selectedForm.getName());
    }

    @Override
    public FormLoader getFormLoader() {
        FormQuestionDao formQuestionDao = (FormQuestionDao) getDaoManager().getDao("FormQuestion");
        RC2DisclaimerDao disclaimerDao = (RC2DisclaimerDao) getDaoManager().getDao("disclaimers");
        return new RC2CollectFormLoader(formQuestionDao, disclaimerDao, selectedForm, getSelectedLanguageCode());
    }

    @Override
    public void onNewViewStateInstance() {
        loadDefaultForm();
        getAnalytics().startTimedAction(Analytics.ACTION.FINISH_COLLECT_FORM);
    }

    @Override
    public void answerChanged(String questionIdRC2, Answer answer) {
        //save country code in freemode to prefill later
        if (!isKioskMode && (answer instanceof PhoneNumberAnswer)) {
            selectedCountryCode = ((PhoneNumberAnswer) answer).getCountryCode().toString();
        }

        if (!handleEmailPermission(questionIdRC2, answer)) {
            super.answerChanged(questionIdRC2, answer);
        }
    }

    /**
     * Returns true when the change was rejected: only for the email field, only without candidate
     * profile edit permission, and only if the answer differs from the original. In that case the
     * view is reset to the original email and an error shown. Any other case returns false so the
     * base presenter takes the answer.
     */
    protected boolean handleEmailPermission(String questionIdRC2, Answer answer) {
        if (questionIdRC2.equals(emailAddressFieldId)) {
            if (!getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.EDIT)) {
                if (!answer.equals(emailAddress)) {
                    getViewState().setFieldAnswer(emailAddressFieldId, emailAddress);
                    getViewState().showEmailPermissionError();
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    RC2Form getSelectedForm() {
        if (selectedForm == null)
            Timber.e(new NullPointerException("Attempted to get selected form while null"));
        return selectedForm;
    }

    /**
     * Maps the numeric disclaimer ID to its field ID and sends the change through answerChanged,
     * so a tick becomes DisclaimerComplete and an untick NotAnswered in the shared answers.
     */
    void onDisclaimerCheckBoxChanged(int disclaimerId, boolean checked) {
        String disclaimerIdRC2 = FormIdConverters.toDisclaimerId(disclaimerId);
        if (checked) {
            answerChanged(disclaimerIdRC2, DisclaimerComplete.INSTANCE);
        } else {
            answerChanged(disclaimerIdRC2, NotAnswered.INSTANCE);
        }
    }

    /**
     * Picks one string property of a candidate; used with method references such as
     * Candidate::getFirstName.
     */
    protected interface CandidateFieldLambda {
        String field(Candidate candidate);
    }

    protected Answer candidateFieldAsAnswer(CandidateFieldLambda fieldGetter) {
        // With no candidate, or a null property, the result is NotAnswered. An empty string is not
        // null and still becomes a TextAnswer.
        if (candidate == NoCandidate.INSTANCE) return NotAnswered.INSTANCE;

        String field = fieldGetter.field(this.candidate);
            return (field == null)
                    ? NotAnswered.INSTANCE
                    : new TextAnswer(field);
    }

    /**
     * Uses {@link CharSequenceUtils#formatAsPhoneNumber(CharSequence)} and splits the result at the first space
     * into the country code and the rest of the number of a {@link PhoneNumberAnswer}
     * @param phone the phone number to parse
     * @return the parsed answer, or {@link NotAnswered} for a null phone number
     */
    protected Answer parsePhoneNumberAnswer(CharSequence phone) {
        if (phone == null) return NotAnswered.INSTANCE;
        String phoneNumber = CharSequenceUtils.formatAsPhoneNumber(phone).toString();
        // The limit of 2 splits only at the first space. For a formatted "+1 555 0100" the code is
        // "+1" and the number is "555 0100".
        String param[] = phoneNumber.split(" ", 2);
        if (param.length == 2) {
            return new PhoneNumberAnswer(param[0], param[1]);
        }
        // With no space at all, the country code is empty and the whole formatted text is the
        // number.
        return new PhoneNumberAnswer("", phoneNumber);
    }

    protected Answer candidateToPhoneAnswer(Candidate candidate) {
        // Blank numbers, including whitespace-only ones, give NotAnswered without being parsed.
        if (!StringsKt.isBlank(candidate.getPhoneNumber())) {
            return parsePhoneNumberAnswer(candidate.getPhoneNumber());
        } else {
            return NotAnswered.INSTANCE;
        }
    }

    @Override
    protected Pair<Form, FormResponses> addMainFieldAnswers(Pair<Form, FormResponses> formWithAnswers) {
        for (Field field : formWithAnswers.first) {
            Answer answer = NotAnswered.INSTANCE;

            if (field instanceof FirstNameField) {
                firstNameFieldId = field.getId();
                answer = candidateFieldAsAnswer(Candidate::getFirstName);
            } else if (field instanceof LastNameField) {
                lastNameFieldId = field.getId();
                answer = candidateFieldAsAnswer(Candidate::getLastName);
            } else if (field instanceof MainPhoneField) {
                phoneNumberFieldId = field.getId();
                answer = candidateToPhoneAnswer(candidate);
            } else if (field instanceof MainEmailField) {
                emailAddressFieldId = field.getId();
                answer = this.emailAddress;
            }

            if (answer != NotAnswered.INSTANCE) {
                formWithAnswers.second.set(field.getId(), answer);
            }
        }

        return formWithAnswers;
    }

    @Override
    public boolean hasSpecialFieldsError() {
        getViewState().highlightUncheckedDisclaimers();

        List<Field> fieldNotCheckedList = new ArrayList<>();
        for (Field field : getFormFields()) {
            // Staff mode skips the disclaimer requirement; every other disclaimer whose answer is
            // not DisclaimerComplete counts as unchecked.
            if (!staffMode && field instanceof Disclaimer && getFieldAnswers().get(field.getId()) != DisclaimerComplete.INSTANCE) {
                fieldNotCheckedList.add(field);
            }
        }
        if (!fieldNotCheckedList.isEmpty()) {
            // The view gets the number of unchecked disclaimers and the label of the first one in
            // form order.
            getViewState().showDisclaimerUncheckedError(fieldNotCheckedList.size(), fieldNotCheckedList.get(0).getLabel());
            return true;
        }

        ValidationResult emailValidation;
        // Email is validated only when an email value is found. Otherwise the form ID (-1 when no
        // form is selected) and the domain are logged and checking continues with the phone.
        if (getEmailAddressAnswer() != null) {
            emailValidation = AnswerValidators.validateEmail(getFieldAnswers().get(emailAddressFieldId), emailAddressFieldId);
            if (emailValidation != Valid.INSTANCE) {
                getViewState().showEmailError();
                Integer emailErrorQuestionId = RC2FormModelConverters.toFormQuestionId(emailAddressFieldId);
                getViewState().highlightEmailError(emailErrorQuestionId);
                getViewState().scrollToField(emailErrorQuestionId);
                return true;
            }
        } else {
            Integer formId = getSelectedForm() == null ? -1 : getSelectedForm().getFormId();
            Timber.e(new NullPointerException(
                    String.format(Locale.US, "Missing email field for client %s on form id %d",
                            DomainLoginUtils.getDomain().getDomainName(), formId)));
        }

        // Phone validation is skipped only when the answer is non-empty, equals the loaded user's
        // stored phone, and is not just the remembered country code. A new user, a changed number
        // or a code-only answer is always validated.
        if (!TextUtils.isEmpty(getPhoneNumberAnswer()) && phoneNotEdited() && !phoneAnswerIsDefaultCountryCode()) {
            //valid, edit user not sending phone number if hasn't changed phone number
        } else {
            ValidationResult phoneNumberValidation = AnswerValidators.validatePhoneNumber(getFieldAnswers().get(phoneNumberFieldId), phoneNumberFieldId);
            if (phoneNumberValidation instanceof InvalidAnswer) {
                ValidationError error = ((InvalidAnswer) phoneNumberValidation).getError();

                if (error == CountryCodeError.INSTANCE) {
                    // Only a missing country code is tracked, under the kiosk or the add-candidate
                    // submission action depending on mode.
                    Analytics.ACTION action = isKioskMode ? Analytics.ACTION.KIOSK_COLLECT_SUBMISSION : Analytics.ACTION.ADD_CANDIDATE_SUBMISSION;
                    HashMap<String, Object> params = new HashMap<>(1);
                    params.put("Country Code Missing Error", true);
                    getAnalytics().trackAction(action, params);

                    getViewState().showPhoneNumberErrorMissingCountryCode();
                } else if (error == PhoneTooShortError.INSTANCE) {
                    getViewState().showPhoneNumberErrorMinimum();
                } else if (error == PhoneTooLongError.INSTANCE) {
                    getViewState().showPhoneNumberErrorMaximum();
                } else if (error == PhoneSpecialCharError.INSTANCE) {
                    getViewState().showPhoneNumberInvalid();
                } else {
                    getViewState().showPhoneNumberInvalid();
                }

                // The field ID is converted to the numeric question ID that the highlight and
                // scroll calls expect.
                Integer phoneNumberErrorQuestionId = RC2FormModelConverters.toFormQuestionId(phoneNumberFieldId);
                getViewState().highlightPhoneError(phoneNumberErrorQuestionId, error);
                getViewState().scrollToField(phoneNumberErrorQuestionId);
                return true;
            }
        }

        return false;
    }

    private boolean phoneAnswerIsDefaultCountryCode() {
        // True only when the whole phone answer string equals the remembered code, so a field
        // holding nothing but the code still gets validated.
        return (selectedCountryCode != null && selectedCountryCode.equals(getPhoneNumberAnswer()));
    }

    private boolean phoneNotEdited() {
        // Compares the loaded user's stored phone with the current answer as exact strings; false
        // when there is no user or stored phone.
        return (getUser() != null && getUser().getPhoneNumber() != null && getUser().getPhoneNumber().equals(getPhoneNumberAnswer()));
    }

    @Override
    protected Observable<List<RC2FieldAnswer>> getFieldAnswers(Integer id) {
        if (getUser() != null) {
            return ((RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers")).getUserFieldAnswers(getUser().getUserId(), true, getSelectedLanguageCode());
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    @Override
    protected Observable<Boolean> getNetworkTask() {
        if (RC2Module.isConnectedToInternet()) {
            isOffline = false;
            return getOnlineObservable();
        } else {
            isOffline = true;
            return getOfflineObservable(getUser())
                    .map(user -> Boolean.TRUE);
        }
    }

    @Override
    public void showForm() {
        super.showForm();
        //show extra fields not part of the form (Phone number type dropdown menu)
        addNotMainFields();

        getViewState().setUpPhoneView(RC2FormModelConverters.toFormQuestionId(phoneNumberFieldId));
        addDefaultCountryCode();
    }

    protected void addDefaultCountryCode() {
        // A default code is applied only for a new candidate, so a loaded user's number is left
        // alone. The stored code must be numeric for Integer.parseInt.
        if (getUser() == null) {
            EventPreferences eventPreferences = EventPreferences.INSTANCE;

            if (!TextUtils.isEmpty(eventPreferences.getCountryCode())) {
                getViewState().setDefaultCountryCode(RC2FormModelConverters.toFormQuestionId(phoneNumberFieldId),
                        Integer.parseInt(eventPreferences.getCountryCode()));
            }
        }
    }

    protected void addNotMainFields() {
        // In staff mode the consent options start ticked from the domain's data and marketing
        // flags, and a flag that throws when read counts as false. Otherwise the form's
        // disclaimers are listed and pre-ticked where the answer is already DisclaimerComplete.
        if (staffMode) {
            Domain domain = DomainLoginUtils.getDomain();
            boolean data = false;
            boolean marketing = false;

            try { data = domain.getDataConsent(); } catch(Exception ignored) { }
            try { marketing = domain.getMarketingConsent(); } catch(Exception ignored) { }

            List<StaffConsentView.StaffDisclaimerType> checked = new ArrayList<>();

            if (data) { checked.add(StaffConsentView.StaffDisclaimerType.data); }
            if (marketing) { checked.add(StaffConsentView.StaffDisclaimerType.marketing); }

            getViewState().addStaffConsentSelection(checked);
        } else {
            List<RC2Disclaimer> disclaimersList = DisclaimerConverters.toDisclaimersList(getFormFields());

            //pre-check disclaimers user has already checked
            for (RC2Disclaimer disclaimer : disclaimersList) {
                disclaimer.setChecked(getFieldAnswers().get(FormIdConverters.toDisclaimerId(disclaimer.getDisclaimerId())) == DisclaimerComplete.INSTANCE);
            }
            getViewState().addDisclaimers(disclaimersList);
        }
    }

    /**
     * Fails only in staff mode with a CollectFormFragment view, at least one consent type chosen,
     * and an empty or null template message; every other case passes.
     */
    private boolean isEmailTemplateValid() {
        if (isStaffMode()) {
            CollectFormView view = getView();
            if (view instanceof CollectFormFragment) {
                CollectFormFragment fragment = (CollectFormFragment) view;

                if (fragment.getConsentTypes().size() > 0) {
                    String emailTemplate = fragment.getTemplateMessage();
                    if (emailTemplate == null || emailTemplate.isEmpty()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public boolean validateEmailTemplate() {
        if (!isEmailTemplateValid()) {
            getViewState().showRequirementError(1);
            return false;
        }
        return true;
    }

    protected Observable<Boolean> getOnlineObservable() {
        // Form questions are built once and shared by all three post variants.
        List<FormQuestion> formQuestions = FormConverters.toFormQuestions(getFormFields());
        Observable<Optional<RC2User>> userUploadTask;
        // A loaded user with offline data is first set up against the event and synced, and is
        // then posted under the synced candidate ID. A loaded user without offline data is posted
        // under its own ID, and no user means a new post.
        if (getUser() != null && getUser().hasOfflineData()) {
            userUploadTask = ((RC2EventDao) getDaoManager().getDao("events"))
                    .getEvent(getEventId())
                    .flatMap(event -> SetupOfflineCandidateUseCase.setupOfflineCandidate(getUser(), event.get()))
                    .flatMap(candidate -> SyncOfflineCandidateUseCase.syncOfflineCandidate(candidate, getTaskManager()))
                    .flatMap(candidate -> PostUserTask.getInstance(hashUserForPost(), formQuestions, candidate.getCandidateId()));
        } else if (getUser() != null && !getUser().hasOfflineData()) {
            userUploadTask = PostUserTask.getInstance(hashUserForPost(), formQuestions, getUser().getUserId());
        } else {
            userUploadTask = PostUserTask.getInstance(hashUserForPost(), formQuestions);
        }

        return userUploadTask
                .flatMap(optionalUser -> {
                    // Stored before the attendance calls so completion and error handling can show
                    // the user.
                    attachedUser = optionalUser.get();
                    // Attendance is posted only for a positive event ID. The sign-in follows it,
                    // and its errors are swallowed by onErrorComplete, so a failed sign-in still
                    // emits TRUE.
                    if (getEventId() != null && getEventId() > 0) {
                        return getTaskManager().postAttendees(getEventId(), attachedUser.getUserId(), getUserType())
                                .andThen(getTaskManager().putSignIn(getEventId(), attachedUser.getUserId(), DateUtils.getCurrentDateTimeForDatabase())
                                        .onErrorComplete())
                                .andThen(Observable.just(Boolean.TRUE));
                    } else {
                        return Observable.just(Boolean.TRUE);
                    }
                });
    }

    protected Observable<RC2User> getOfflineObservable(RC2User user) {
        // In staff mode each form disclaimer is marked complete before saving, so
        // getOfflineUserObservable stores it as an offline disclaimer. A list of "3,7" marks
        // disclaimers 3 and 7.
        if (isStaffMode() && !selectedForm.getDisclaimerIds().equals("")) {
            List<Integer> disclaimerIdExtra =
                    Arrays.stream(selectedForm.getDisclaimerIds().split(","))
                    .map(Integer::parseInt)
                    .collect(Collectors.toList());
            for (Integer disclaimerID : disclaimerIdExtra) {
                onDisclaimerCheckBoxChanged(disclaimerID, true);
            }
        }

        getAnalytics().trackAction(Analytics.ACTION.OFFLINE_COLLECT_FORM);
        // Order matters: the user is created or updated first so the field answers and sign-in can
        // use its ID.
        return getOfflineUserObservable(user)
                .flatMap(this::getOfflineFieldObservable)
                .flatMap(this::getOfflineSignInObservable);
    }

    private Observable<RC2User> getOfflineSignInObservable(RC2User user) {
        // Without a positive event ID no sign-in is stored and the user passes straight through.
        if (getEventId() != null && getEventId() > 0) {
            RC2SignInDao signInDao = ((RC2SignInDao) getDaoManager().getDao("signins"));
            // Stores a local sign-in of type "event" stamped with the current database time, then
            // emits the same user.
            return signInDao
                    .insertOfflineSignIn(user.getUserId(), getEventId(), "event", DateUtils.getCurrentDateTimeForDatabase())
                    .map(signIn -> user);
        } else {
            return Observable.just(user);
        }
    }

    private Observable<RC2User> getOfflineUserObservable(RC2User user) {
        final RC2UserDao userDao = ((RC2UserDao) getDaoManager().getDao("users"));
        final RC2AttendeeDao attendeeDao = ((RC2AttendeeDao) getDaoManager().getDao("attendees"));

        // Wrapping the user in Optional lets one chain insert a new offline user when none is
        // loaded or update an existing one.
        return Observable.just(new Optional<>(user))
                .flatMap((Function<Optional<RC2User>, Observable<Optional<RC2User>>>) optionalUser -> {
                    if (optionalUser.isEmpty()) {
                        Collection<StaffConsentView.StaffDisclaimerType> consentAnswers = this.getConsentAnswers();
                        // staffMode is checked first, so outside staff mode the null consent list
                        // is never streamed and both flags stay false.
                        boolean staffConsentData = staffMode && consentAnswers.stream().anyMatch(n -> n == StaffConsentView.StaffDisclaimerType.data);
                        boolean staffConsentMarketing = staffMode && consentAnswers.stream().anyMatch(n -> n == StaffConsentView.StaffDisclaimerType.marketing);
                        return userDao.insertOfflineUser(getFirstNameAnswer(), getLastNameAnswer(), getEmailAddressAnswer(), getPhoneNumberAnswer(), getUserType(), staffConsentMarketing, staffConsentData, getConsentEmailFromAnswer(), getConsentEmailNameAnswer(), getConsentEmailSubjectAnswer(), getConsentEmailBodyAnswer());
                    } else {
                        RC2User userExisting = optionalUser.get();
                        // The database row is updated with the offline flag set, and the in-memory
                        // user gets the same values so later steps and the completion view see
                        // them.
                        userDao.updateUserDetails(userExisting.getUserId(), true, getFirstNameAnswer(), getLastNameAnswer(), getEmailAddressAnswer(), getPhoneNumberAnswer());

                        userExisting.setFirstName(getFirstNameAnswer());
                        userExisting.setLastName(getLastNameAnswer());
                        userExisting.setEmailAddress(getEmailAddressAnswer());
                        userExisting.setPhoneNumber(getPhoneNumberAnswer());
                        userExisting.setOffline(true);

                        return Observable.just(new Optional<>(userExisting));
                    }
                })
                .flatMap((Function<Optional<RC2User>, Observable<RC2User>>) user2 -> {
                    // attachedUser is set before attendance and form records are written so
                    // completion can show it.
                    attachedUser = user2.get();
                    return Observable.just(user2.get());
                })
                .flatMap(user2 -> attendeeDao.userHasAttendance(user2.getUserId(), getEventId())
                        .flatMapObservable(isPresent -> {
                            // An attendee row is inserted only if the user has none for this
                            // event, which avoids a duplicate attendance.
                            if (!isPresent) {
                                attendeeDao.insertOfflineAttendee(user2.getUserId(), getEventId(), DateTime.now().toString());
                            }
                            return Observable.just(user2);
                        })
                )
                .flatMap((Function<RC2User, Observable<RC2User>>) user2 -> {
                    ((OfflineUserFormDao) getDaoManager().getDao("offlineuserform")).addOfflineForm(user2.getUserId(), getSelectedForm().getFormId());
                    // After the form ID is recorded, only disclaimers answered DisclaimerComplete
                    // are stored as offline disclaimers for the user.
                    OfflineDisclaimerDao offlineDisclaimerDao = (OfflineDisclaimerDao) getDaoManager().getDao("offlinedisclaimer");

                    for (Field field : getFormFields()) {
                        if (field instanceof Disclaimer) {
                            if (getFieldAnswers().get(field.getId()) == DisclaimerComplete.INSTANCE) {
                                offlineDisclaimerDao.addOfflineDisclaimer(user2.getUserId(), DisclaimerConverters.toRC2DisclaimerId(field.getId()));
                            }
                        }
                    }

                    return Observable.just(user2);
                });
    }

    private Observable<RC2User> getOfflineFieldObservable(RC2User user) {
        // Answers are written when this step runs, before the user is passed on to the sign-in
        // step.
        insertOfflineFormQuestions(this.getFormFields(), user);
        return Observable.just(user);
    }

    protected Integer insertOfflineFormQuestions(Form form, RC2User user) {
        Integer rows = 0;

        for (Field field : form) {
            // Main fields are stored on the user record itself and non-standard questions are
            // skipped; the rows inserted for every other field are summed.
            if (!FormConverters.isMainField(field) && !FormConverters.isNonStandardFormQuestion(field)) {
                Integer questionId = RC2FormModelConverters.toFormQuestionId(field.getId());
                FormQuestion.AnswerType answerType = FormConverters.toAnswerType(field);
                Answer answer = getAnswers(field.getId());
                rows += insertOfflineFieldAnswers(answer, answerType, questionId, user);
            }
        }
        return rows;
    }

    Integer insertOfflineFieldAnswers(Answer answer, FormQuestion.AnswerType answerType, Integer questionId, RC2User user) {
        int rowsInserted = 0;
        String passedBy = "candidates";
        RC2FieldAnswerDao fieldAnswerDao = (RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers");

        Integer userId = user.getUserId();
        // Existing answers for this user and question are deleted first, so a resubmission
        // replaces them. A NotAnswered answer still clears old rows and inserts nothing.
        fieldAnswerDao.deleteAnswers(userId, questionId);
        if (answer instanceof PreferenceAnswer) {
            Map<Integer, Option> selectedPreferences = ((PreferenceAnswer) answer).getSelections();
            for (Map.Entry<Integer, Option> option : selectedPreferences.entrySet()) {
                Option selectedOption = option.getValue();
                // Preference rows take their order from the map key plus one, so key 0 is stored
                // with order 1.
                fieldAnswerDao.insertOfflineAnswer(userId, questionId, selectedOption.getDisplayText(), passedBy, option.getKey() + 1, selectedOption.getId(), answerType.toString());
                rowsInserted++;
            }
        } else if (answer instanceof MultiSelectAnswer) {
            for (Option option : ((MultiSelectAnswer) answer).getSelections()) {
                // Multi-select rows are numbered in selection order, 1, 2, 3 and so on, using the
                // running count.
                fieldAnswerDao.insertOfflineAnswer(userId, questionId, option.getDisplayText(), passedBy, rowsInserted + 1, option.getId(), answerType.toString());
                rowsInserted++;
            }
        } else if (answer != NotAnswered.INSTANCE) {
            // Any other answer becomes one trimmed text row with order 0, option -1 and type
            // "null".
            fieldAnswerDao.insertOfflineAnswer(userId, questionId, AnswersKt.toValue(answer).trim(), passedBy, 0, -1, "null");
            rowsInserted++;
        }
        // Runs after every call, including when nothing was inserted.
        fieldAnswerDao.updateOfflineExistsFlag();

        return rowsInserted;
    }

    @Override
    protected void showCompletion() {
        // Shows the added candidate with the offline flag, and ends the finish timer started in
        // onNewViewStateInstance except in kiosk mode.
        super.showCompletion();
        getViewState().showCandidateAdded(attachedUser, isOffline);
        if (!isKioskMode) getAnalytics().endTimedAction(Analytics.ACTION.FINISH_COLLECT_FORM);

        // store country code from current form to prefill on next
        if (selectedCountryCode != null) {
            // Saved here so addDefaultCountryCode can prefill it on the next new candidate.
            EventPreferences.INSTANCE.setCountryCode(selectedCountryCode);
        }
    }

    @Override
    protected void showError(Throwable throwable) {
        super.showError(throwable);

        // A 409 from the server is shown as a completed add rather than a failure; any other error
        // shows the failure message and is logged.
        if (RetrofitUtils.getErrorCode(throwable) == 409) {
            getViewState().showCandidateAdded(attachedUser, isOffline);
        } else {
            getViewState().showErrorUnableToSubmit();
            Timber.e(throwable);
        }
    }

    @NonNull
    private List<StaffConsentView.StaffDisclaimerType> consentTypesFrom(boolean marketing, boolean data) {
        // Marketing, when set, is always listed before data.
        ArrayList<StaffConsentView.StaffDisclaimerType> answer = new ArrayList<>();
        if (marketing) {
            answer.add(StaffConsentView.StaffDisclaimerType.marketing);
        }
        if (data) {
            answer.add(StaffConsentView.StaffDisclaimerType.data);
        }
        return answer;
    }

    /**
     * Builds the post body. Form IDs are the selected form plus the user's offline forms, with
     * duplicates merged by the set. Disclaimer IDs come from the form's comma list plus the user's
     * offline disclaimers. Field answers come from the form, and documents and passport fields are
     * added at the end.
     */
    protected Map<String, Object> hashUserForPost() {
        PostUserBody postUserBody = this.getPostUserBody();
        postUserBody.setPhoneNumber(this.getPhoneNumberAnswer());
        if (getSelectedForm() != null) {
            Set<Integer> collectFormIds = new HashSet<>();
            collectFormIds.add(getSelectedForm().getFormId());

            RC2User rc2User = getUser();
            if (rc2User != null && rc2User.getOfflineForms() != null) {
                collectFormIds.addAll(rc2User.getOfflineForms());
            }
            postUserBody.setCollectFormIds(collectFormIds);

            if (!TextUtils.isEmpty(getSelectedForm().getDisclaimerIds())) {
                // A list such as "12,15" adds disclaimers 12 and 15; an empty list is skipped by
                // the check above.
                String[] disclaimerIds = getSelectedForm().getDisclaimerIds().split(",");
                for (String disclaimerId : disclaimerIds) {
                    postUserBody.addDisclaimerId(Integer.parseInt(disclaimerId));
                }
            }
            if (rc2User != null && rc2User.getOfflineDisclaimers() != null) {
                postUserBody.addDisclaimerIds(rc2User.getOfflineDisclaimers());
            }
        }

        List<FormQuestion> questions = FormConverters.toFormQuestions(getFormFields());
        Map<Integer, List<RC2FieldAnswer>> answerMap = AnswerModelConverters.toRC2AnswersMap(getFieldAnswers());
        FormQuestionAnswers formQuestionAnswers = new FormQuestionAnswers(questions, answerMap);
        postUserBody.setFieldAnswerRequestBody(new FieldAnswerRequestBody(formQuestionAnswers.getFieldAnswers()));
        // In staff mode a loaded user's stored consent wins over what the view currently shows.
        if (isStaffMode()) {
            RC2User rc2User;
            if ((rc2User = this.getUser()) != null) {
                postUserBody.setConsentInfo(consentTypesFrom(rc2User.getConsentMarketing(), rc2User.getConsentData()), rc2User.getConsentEmailFromEmail(), rc2User.getConsentEmailFromName(), rc2User.getConsentEmailSubject(), rc2User.getConsentEmailBody());
            } else if (this.getConsentAnswers() != null) {
                postUserBody.setConsentInfo(this.getConsentAnswers(), this.getConsentEmailFromAnswer(), this.getConsentEmailNameAnswer(), this.getConsentEmailSubjectAnswer(), this.getConsentEmailBodyAnswer());
            }
        }

        Map<String, Object> hash = postUserBody.getRequestBody();


        List<Map<String, Object>> documentsHash = S3DocumentNetworkExtensions.getDocumentsForPostMap(getFieldAnswers());

        // The documents key is sent only when at least one document was picked.
        if (!documentsHash.isEmpty()) {
            hash.put("picked_documents", documentsHash);
        }

        // Passport candidates get their source system and ID, and the resume UUID only when that
        // answer is a PassportDocumentAnswer.
        if (CandidateKt.isPassportCandidate(candidate)) {
            hash.put("source_system", "YelloPassport");
            hash.put("source_system_id", CandidateKt.getPassportId(candidate));

            Answer passportResumeAnswer = getAnswers(PASSPORT_DOC_ID);
            if (passportResumeAnswer instanceof PassportDocumentAnswer) {
                hash.put("picked_passport_resume_uuid", ((PassportDocumentAnswer) passportResumeAnswer).getUuid());
            }
        }

        return hash;
    }

    String getFirstNameAnswer() {
        // Each main-field getter turns the answer stored under its recorded field ID into a plain
        // value.
        return AnswersKt.toValue(getFieldAnswers().get(firstNameFieldId));
    }

    @Nullable
    List<StaffConsentView.StaffDisclaimerType> getConsentAnswers() {
        if (!staffMode) {
            return null;
        }
        CollectFormView view = getView();
        return (view instanceof CollectFormFragment)? ((CollectFormFragment)view).getConsentTypes():null;
    }

    @Nullable
    String getConsentEmailFromAnswer() {
        if (!staffMode) {
            return null;
        }
        CollectFormView view = getView();
        return (view instanceof CollectFormFragment)? ((CollectFormFragment)view).getTemplateFromEmail():null;
    }

    @Nullable
    String getConsentEmailNameAnswer() {
        if (!staffMode) {
            return null;
        }
        CollectFormView view = getView();
        return (view instanceof CollectFormFragment)? ((CollectFormFragment)view).getTemplateFromName():null;
    }

    @Nullable
    String getConsentEmailSubjectAnswer() {
        if (!staffMode) {
            return null;
        }
        CollectFormView view = getView();
        return (view instanceof CollectFormFragment)? ((CollectFormFragment)view).getTemplateSubject():null;
    }

    @Nullable
    String getConsentEmailBodyAnswer() {
        if (!staffMode) {
            return null;
        }
        CollectFormView view = getView();
        return (view instanceof CollectFormFragment)? ((CollectFormFragment)view).getTemplateMessage():null;
    }

    String getLastNameAnswer() {
        return AnswersKt.toValue(getFieldAnswers().get(lastNameFieldId));
    }

    String getEmailAddressAnswer() {
        return AnswersKt.toValue(getFieldAnswers().get(emailAddressFieldId));
    }

    String getPhoneNumberAnswer() {
        return AnswersKt.toValue(getFieldAnswers().get(phoneNumberFieldId));
    }

    List<Map<String, Object>> getAnswers() {
        // Returns the answers through the base hashing helper with its flag off.
        return this.hashForAnswers(false);
    }

    PostUserBody getPostUserBody() {
        // A missing user or a negative user ID marks the body as a new user.
        boolean isNew = getUser() == null || getUser().getUserId() < 0;

        return new PostUserBody(getFirstNameAnswer(), getLastNameAnswer(),
                                getEmailAddressAnswer(), getUserType(), isNew);
    }

    @NonNull
    protected String getUserType() {
        return "candidate";
    }
}
