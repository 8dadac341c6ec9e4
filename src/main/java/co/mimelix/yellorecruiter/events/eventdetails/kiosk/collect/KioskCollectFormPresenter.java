/*
 * Runs the kiosk version of the candidate collect form, extending the shared collect-form
 * presenter. The form is built from questions, disclaimers and a document source chosen per
 * candidate, and the stored field answers are merged with candidate and document answers. After
 * loading, it adds document views, an optional candidate opt-in and a submit button to the view.
 * On submit, the online path may check a passport candidate in to the event or opt the candidate
 * in, and the offline path also stores document uploads. optInState is set when a new view state
 * starts and by setOptInState, and it is read when the opt-in view is added and when the online
 * submit is built.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Document;
import co.mimelix.yelloforms.models.DocumentAnswer;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.models.NotAnswered;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.DefaultCollectFormUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.KioskDefaultCollectFormUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.CandidateOptInText;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.KioskLanguageCode;
import co.mimelix.yellorecruiter.forms.extensions.DocumentConverters;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.S3DocumentNetworkExtensions;
import co.mimelix.yellorecruiter.forms.loaders.CombiningFormLoader;
import co.mimelix.yellorecruiter.forms.loaders.FormLoader;
import co.mimelix.yellorecruiter.forms.loaders.LoadCandidateAnswers;
import co.mimelix.yellorecruiter.forms.loaders.LoadFormDocumentAnswers;
import co.mimelix.yellorecruiter.forms.loaders.LoadPassportDocumentAnswer;
import co.mimelix.yellorecruiter.forms.loaders.PassportDocumentLoader;
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.DisclaimerFormLoader;
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.DocumentFormLoader;
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.FieldLoader;
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.QuestionFormLoader;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.AnalyticsPropertyTimer;
import co.mimelix.yellorecruiter.utils.EventPreferences;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.FormQuestionDao;
import com.pridenor.rc2module.database.OfflineFilesDao;
import com.pridenor.rc2module.database.RC2DisclaimerDao;
import com.pridenor.rc2module.database.RC2FormDocumentDao;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.CandidateKt;
import com.pridenor.rc2module.models.PassportCandidate;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2FormDocument;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.YECandidate;
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

@SuppressLint("UseSparseArrays")
public class KioskCollectFormPresenter extends CollectFormPresenter<KioskCollectFormView> {

    /**
     * Time between showing completion and closing the submitting dialog: 2000 ms, so the candidate
     * sees the result for two seconds before onFormFinished runs.
     */
    static final long COMPLETION_DIALOG_DELAY_MS = 2000;
    private final RC2Form selectedForm;
    /**
     * getSelectedLanguageCode must equal this value for the opt-in view to be added, so the opt-in
     * is only offered in this language.
     */
    private static final String ENGLISH_CODE = "en";

    /**
     * Starts equal to defaultCountryCode and is replaced by countryCodeSelected; onFormFinished
     * receives this value, not the default.
     */
    private CountryCode selectedCountryCode;
    private CountryCode defaultCountryCode;
    /**
     * Filled asynchronously by the subscription in onNewViewStateInstance, so it is null until
     * that load succeeds and stays null if the load fails.
     */
    String[] finalServices;
    /**
     * addNotMainFields calls equals on this value and compares it with "none", so it must be
     * non-null by then; "none" suppresses the opt-in view.
     */
    private String masterEventId;

    /**
     * NOT_SHOWN hides the opt-in view, IN makes the online submit call the opt-in service, and OUT
     * shows the view without that call.
     */
    private OptInState optInState = OptInState.NOT_SHOWN;

    enum OptInState {
        NOT_SHOWN, OUT, IN;
    }

    /**
     * Used as the zip function in getAdditionalAnswers: candidate answers and then document
     * answers are set onto the first FormResponses, which is changed in place and returned.
     */
    private Function3<FormResponses, FormResponses, FormResponses, FormResponses> combineAnswers = (fieldAnswers, candidateFields, docAnswers) -> {
        fieldAnswers.setAll(candidateFields);
        fieldAnswers.setAll(docAnswers);

        return fieldAnswers;
    };

    KioskCollectFormPresenter(Integer formId, Candidate candidate, String eventId, RC2Form selectedForm, CountryCode defaultCountryCode, String masterEventId) {
        super(formId, candidate, eventId);
        this.selectedForm = selectedForm;
        // Flag from the base presenter that marks this flow as kiosk mode.
        isKioskMode = true;

        this.defaultCountryCode = defaultCountryCode;
        this.selectedCountryCode = defaultCountryCode;
        this.masterEventId = masterEventId;
    }

    /**
     * OUT is only reachable here, because onNewViewStateInstance chooses only IN or NOT_SHOWN.
     */
    void setOptInState(boolean optIn) {
        optInState = optIn ? OptInState.IN : OptInState.OUT;
    }

    @Override
    protected String getSelectedLanguageCode() {
        // Taken from the kiosk language singleton; the form loaders and the opt-in check in
        // addNotMainFields both depend on this value.
        return KioskLanguageCode.getInstance().get();
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        // After the base restore, the view's collect form listener is set up again.
        getViewState().setUpCollectFormListener();
    }

    @Override
    public DefaultCollectFormUseCase createDefaultCollectFormUseCase() {
        return KioskDefaultCollectFormUseCase.getInstance();
    }

    @Override
    public Pair<Form, FormResponses> addMainFieldAnswers(Pair<Form, FormResponses> useCaseResult) {
        return super.addMainFieldAnswers(useCaseResult);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
        Timber.e(throwable);
    }

    @Override
    public void onNewViewStateInstance() {
        // Starts as IN when candidate opt-in is on in event preferences, otherwise NOT_SHOWN,
        // which hides the opt-in until something calls setOptInState.
        if (EventPreferences.INSTANCE.isCandidateOptIn()) {
            optInState = OptInState.IN;
        } else {
            optInState = OptInState.NOT_SHOWN;
        }

        // Starts loading the form that was passed to the constructor.
        formSelected(selectedForm);

        // The service list is saved into finalServices when it arrives; on error the failure is
        // only logged and finalServices keeps its previous value.
        addSubscription(loadFilePickerServices()
                .observeOn(Schedulers.computation())
                .subscribe(services -> finalServices = services, throwable -> Timber.e(throwable)));
    }

    @Override
    protected void showCompletion() {
        super.showCompletion();

        // Analytics are sent at once, before the completion delay begins.
        trackOptInAnalytic();

        // The timer runs on the computation scheduler and its result is moved by the I/O
        // transformer, so the dialog is closed and onFormFinished runs only after
        // COMPLETION_DIALOG_DELAY_MS.
        addSubscription(Completable.timer(COMPLETION_DIALOG_DELAY_MS, TimeUnit.MILLISECONDS,
                getTransformer().getComputationScheduler())
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(() -> {
                    getViewState().dismissSubmittingDialog();
                    getViewState().onFormFinished(selectedCountryCode);
                }));
    }

    /**
     * Records what the added candidate has (passcode, profile match, resume) and the connection
     * state; stopTimer ends the "Time To Check In" timer and stores what it returns.
     */
    private void trackOptInAnalytic() {
        // Track analytic that candidate was added
        HashMap<String, Object> analyticProperties = new HashMap<>();
        analyticProperties.put("Added With Passcode", CandidateKt.isPassportCandidate(candidate));
        analyticProperties.put("Matching YE Profile Found", CandidateKt.hasProfileOnYE(candidate));
        analyticProperties.put("Yello For Students Resume Included", CandidateKt.isPassportResumeIncluded(candidate));
        analyticProperties.put("Time To Check In", AnalyticsPropertyTimer.stopTimer("Time To Check In"));
        analyticProperties.put("Had Internet Connection", isConnectedToInternet());
        getAnalytics().trackAction(Analytics.ACTION.KIOSK_CANDIDATE_ADDED, analyticProperties);
    }

    @Override
    protected boolean handleEmailPermission(String questionId, Answer answer) {
        return false;
    }

    @Override
    protected void addDefaultCountryCode() {
        // The phone field id is turned into the numeric question id that the view uses to find the
        // field.
        Integer fieldId = RC2FormModelConverters.toFormQuestionId(phoneNumberFieldId);
        getViewState().setDefaultCountryCode(fieldId, defaultCountryCode.getCode());
    }

    @Override
    protected void showError(Throwable throwable) {
        super.showError(throwable);
        getViewState().dismissSubmittingDialog();
    }

    /**
     * Reads a JSON object whose keys are service names and whose boolean values say whether each
     * service is enabled, and returns only the enabled names; for example {"a":true,"b":false}
     * gives ["a"]. A missing preference gives an empty string, which is not valid JSON, so the
     * Single fails.
     */
    Single<String[]> loadFilePickerServices() {
        return Single.fromCallable(() -> {
            List<String> finalServices = new ArrayList<>();
            String jsonServices = RC2Module.getSharedPreferences().getString("pref_cloud_services", "");

            JSONObject servicesObject = new JSONObject(jsonServices);
            JSONArray servicesArray = servicesObject.names();

            for (int i = 0; i < servicesArray.length(); i++) {
                String deployedService = servicesArray.getString(i);
                if (servicesObject.getBoolean(deployedService)) {
                    finalServices.add(deployedService);
                }
            }

            return finalServices.toArray(new String[finalServices.size()]);
        });
    }

    @Override
    public FormLoader getFormLoader() {
        FormQuestionDao mFormQuestionDao = (FormQuestionDao) getDaoManager().getDao("FormQuestion");
        RC2DisclaimerDao mDisclaimerDao = (RC2DisclaimerDao) getDaoManager().getDao("disclaimers");
        RC2FormDocumentDao mFormDocumentDao = (RC2FormDocumentDao) getDaoManager().getDao("formdocuments");
        Integer mFormId = selectedForm.getFormId();
        String selectedLanguageCode = getSelectedLanguageCode();
        // The document source is passport documents for passport candidates, otherwise form
        // documents only when online; offline non-passport candidates leave it null.
        FieldLoader documentLoader = null;
        if (CandidateKt.isPassportCandidate(candidate)) {
            documentLoader = new PassportDocumentLoader(candidate);
        } else if (isConnectedToInternet()) {
            documentLoader = new DocumentFormLoader(mFormDocumentDao, mFormId, selectedLanguageCode);
        }
        return new CombiningFormLoader(
            new QuestionFormLoader(mFormQuestionDao, mFormId, selectedLanguageCode),
            documentLoader,
                new DisclaimerFormLoader(mDisclaimerDao, selectedForm, selectedLanguageCode)
        );
    }

    @Override
    protected Observable<List<RC2FieldAnswer>> getFieldAnswers(Integer formId) {
        // Passport and YE candidates get an empty list here instead of the base presenter's stored
        // field answers.
        if (candidate instanceof PassportCandidate || candidate instanceof YECandidate) {
            return Observable.just(new ArrayList<>());
        } else {
            return super.getFieldAnswers(formId);
        }
    }

    @Override
    protected Single<FormResponses> getAdditionalAnswers() {
        // Load additional answers after the main form fields are retrieved
        RC2FormDocumentDao mFormDocumentDao = (RC2FormDocumentDao) getDaoManager().getDao("formdocuments");
        // Passport candidates take their document answer from the passport; all others load
        // document answers for this form from the form-document DAO.
        Single<FormResponses> loadDocumentAnswers = CandidateKt.isPassportCandidate(candidate) ?
                new LoadPassportDocumentAnswer(candidate).loadPassportDocumentAnswer() :
                new LoadFormDocumentAnswers(candidate, getFormId(), mFormDocumentDao).loadDocAnswers();

        Single<FormResponses> loadCandidateFieldAnswers = new LoadCandidateAnswers(candidate).loadCandidateAnswers();
        // zip waits for the base answers, candidate answers and document answers, and an error in
        // any one of them fails the whole result.
        return Single.zip(super.getAdditionalAnswers(), loadCandidateFieldAnswers, loadDocumentAnswers, combineAnswers);
    }

    @Override
    protected Observable<RC2User> getOfflineObservable(RC2User attachedUser) {
        // Once the base offline save emits the user, that user's document uploads are also stored.
        return super.getOfflineObservable(attachedUser)
                .flatMap(this::saveOfflineDocuments);
    }

    @Override
    public Observable<Boolean> getOnlineObservable() {
        // Values from the base online observable are dropped by flatMapCompletable; after the
        // check-in call completes, a single true is emitted.
        if (CandidateKt.isPassportCandidate(candidate) && getEventId() != null) {
            // Check in candidate to event
            return super.getOnlineObservable()
                    .flatMapCompletable(user -> getUserRepository().checkInCandidateToPassport(CandidateKt.getPassportId(candidate), new UUIDScalar(getEventId().toString())))
                    .andThen(Observable.just(true));
        } else if (optInState == OptInState.IN && isConnectedToInternet() && getEventId() != null) {

            return super.getOnlineObservable()
                    .flatMapCompletable(user -> {
                        // The YE candidate id comes from the attached user, not from the user
                        // emitted by the base observable.
                        Candidate mCandidate = CandidateKt.toRC2Candidate(getAttachedUser());
                        Integer candidateId = CandidateKt.getYECandidateId(mCandidate);
                        return getUserRepository().optInCandidateToPassportService(new UUIDScalar(candidateId.toString()), new UUIDScalar(getEventId().toString()));
                    })
                    .andThen(Observable.just(true));
        } else {
            return super.getOnlineObservable();
        }
    }

    Observable<RC2User> saveOfflineDocuments(RC2User user) {
        // The documents to upload are taken from the current field answers; when there are none,
        // the user is passed on with no database work.
        List offlineDocuments = S3DocumentNetworkExtensions.getDocumentsForPostMap(getFieldAnswers());
        if (!offlineDocuments.isEmpty()) {
            return Observable.fromCallable(() -> {
                // The DAO lookup and insert run inside fromCallable, so they happen on
                // subscription, with the documents stored under the user's id.
                OfflineFilesDao mOfflineDao = (OfflineFilesDao) getDaoManager().getDao("offlinefiles");
                mOfflineDao.insertDocuments(user.getUserId(), offlineDocuments);
                return user;
            });
        } else {
            return Observable.just(user);
        }
    }

    @Override
    public void addNotMainFields() {
        // Document views are added only when the client configuration enables cloud service
        // integration.
        boolean cloudIntegration = (Boolean) getUserPreferences().getClientConfiguration("cloud_service_integration");
        if (cloudIntegration) {
            // Add document views
            for (Document document : DocumentConverters.toDocumentList(getFormFields())) {
                Answer answer = getFieldAnswers().get(document.getId());
                // The passport document always gets its own view. Other documents get a view only
                // when their answer is a DocumentAnswer that has a name and is not a resume, so
                // NotAnswered and resume answers are skipped.
                if (PASSPORT_DOC_ID.equals(document.getId())) {
                    getViewState().addPassportDocumentView(answer, PASSPORT_DOC_ID);
                } else {
                    String answerDocName = null;
                    boolean isResume = false;
                    if (answer instanceof DocumentAnswer) {
                        DocumentAnswer documentAnswer = (DocumentAnswer) answer;
                        answerDocName = documentAnswer.getDocumentName();
                        isResume = documentAnswer.isDocumentTypeResume();
                    }

                    if (answerDocName != null && !isResume) {
                        RC2FormDocument rc2Document = DocumentConverters.toRC2FormDocument(document);

                        getViewState().addDocument(rc2Document, answerDocName, document.getId());
                    }
                }
            }
        }

        // The base fields are added after the documents, followed by the optional opt-in and then
        // the submit button.
        super.addNotMainFields();
        CandidateOptInText candidateOptInText = EventPreferences.INSTANCE.getCandidateOptInText();

        // Every condition must hold: the opt-in was not hidden, the candidate is not a passport
        // candidate, the language is English, there is a connection, opt-in text exists and the
        // master event is not "none".
        if (optInState != OptInState.NOT_SHOWN && !CandidateKt.isPassportCandidate(candidate) && getSelectedLanguageCode().equals(ENGLISH_CODE) &&
                getEnvironmentRepository().isConnectedToInternet() && candidateOptInText != null && !masterEventId.equals("none")) {
            getViewState().addCandidateOptIn(candidateOptInText);
        }

        getViewState().addSubmitButton();
    }

    @Override
    public void answerChanged(String questionId, Answer answer) {
        // Each answer change is reported to the view as user interaction before the base presenter
        // records it.
        getViewState().onUserInteraction();
        super.answerChanged(questionId, answer);
    }

    public void countryCodeSelected(CountryCode countryCode) {
        // This value is stored for onFormFinished and also sent to the phone field.
        selectedCountryCode = countryCode;

        Integer fieldId = RC2FormModelConverters.toFormQuestionId(phoneNumberFieldId);
        getViewState().setSelectedCountryCode(fieldId, countryCode.getCode());
    }

    void attachPassportDocumentAnswer() {
        Answer passportDoc = CandidateKt.getPassportDocument(candidate);
        // The change goes through answerChanged, so the answer is recorded and counts as
        // interaction, and then the passport document view is refreshed.
        answerChanged(PASSPORT_DOC_ID, passportDoc);
        getViewState().updatePassportDocumentAnswer(passportDoc, PASSPORT_DOC_ID);
    }

    void removePassportDocumentAnswer() {
        // NotAnswered replaces the passport document answer through the same path as attaching
        // one.
        Answer noAnswer = NotAnswered.INSTANCE;
        answerChanged(PASSPORT_DOC_ID, noAnswer);
        getViewState().updatePassportDocumentAnswer(noAnswer, PASSPORT_DOC_ID);
    }
}
