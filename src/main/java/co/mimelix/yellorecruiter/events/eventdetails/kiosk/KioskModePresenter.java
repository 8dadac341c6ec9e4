/*
 * Drives a kiosk check-in screen for an event. A visitor enters an email or a passcode, the code
 * looks up an existing candidate profile, and then it opens a collect form for the selected form,
 * prefilled with the candidate and a valid email when there are any. The presenter pushes screen
 * changes to a KioskModeView through getViewState and hands language choice to a
 * KioskLanguageSelector. A KioskModel keeps the screen state and a 45-second inactivity timer,
 * which calls back into timerWentOff. Lookups run as Rx subscriptions added to the presenter;
 * their results land in existingUser, which goToCollectForm then passes to the view, and analytics
 * records session length, exits, timeouts and language changes.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import android.content.SharedPreferences;
import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.countrycodedialog.NoneCountryCode;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.KioskLanguageSelector;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.AnalyticsPropertyTimer;
import co.mimelix.yellorecruiter.utils.BrandingUtil;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.NoCandidate;
import com.pridenor.rc2module.models.RC2Candidate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2Language;
import com.pridenor.rc2module.models.YECandidate;
import com.pridenor.rc2module.utils.FieldUtils;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

class KioskModePresenter extends RxPresenter<KioskModeView, Void> implements RxUseCase.OnSubscriptionCreated,
                                                                             KioskModel.KioskTimeout {

  private static final String ENGLISH_CODE = "en";

  /**
   * Holds the names of file-picker cloud services whose preference flag is true. It stays null
   * until loadFilePickerServices completes.
   */
  String[] filePickerServices;
  /**
   * Holds the last text typed into the email field, set by emailUpdated and cleared on reset, on
   * form finish and on timeout. It may hold a passcode or an invalid address.
   */
  String   email;

  private final RC2Event            event;
  private final BrandingUtil        brandingUtil;
  private final RC2Form             selectedForm;
  private final boolean             usePasscode;
  private final boolean             generateQRCode;
  private final String              qrCodeUrl;
  private final KioskLanguageSelector kioskLanguageSelector;
  private final KioskModel            kioskModel;

  private CountryCode countryCode;
  /**
   * Holds the candidate from the latest lookup. NoCandidate.INSTANCE stands for no profile and is
   * compared by identity.
   */
  Candidate           existingUser;

  KioskModePresenter(RC2Event event,
                     BrandingUtil brandingUtil,
                     RC2Form selectedForm,
                     boolean usePasscode,
                     boolean generateQRCode,
                     String qrCodeUrl,
                     CountryCode countryCode) {

    this.event = event;
    this.brandingUtil = brandingUtil;
    this.selectedForm = selectedForm;
    this.usePasscode = usePasscode;
    this.generateQRCode = generateQRCode;
    this.qrCodeUrl = qrCodeUrl;
    this.countryCode = countryCode;

    this.existingUser = NoCandidate.INSTANCE;

    this.kioskLanguageSelector = KioskLanguageSelector.getInstance(getDaoManager());
    // Clearing the selector is logged as an unfinished form exit. detachView removes this
    // listener.
    this.kioskLanguageSelector.setOnClearListener(() -> getAnalytics()
        .trackAction(Analytics.ACTION.EXIT_KIOSK_FORM, Collections.singletonMap("Completed", false)));

    this.kioskModel = KioskModel.getInstance(this);
  }

  @Override
  public void onNewViewStateInstance() {
    super.onNewViewStateInstance();

    getViewState().setBranding(brandingUtil.getHeaderImage(),
        brandingUtil.getColor("KioskMasterBgColor"),
        brandingUtil.getColor("SubmitButtonFontColor"),
        brandingUtil.getColor("SubmitButtonBgColor"));

    // The services load off the main thread. A failure goes to onError, which opens the collect
    // form.
    addSubscription(loadFilePickerServices().compose(getTransformer().applySingleIoSchedulers())
        .subscribe(filePickerServices -> this.filePickerServices = filePickerServices, this::onError));

    setUpDefaultLanguage();
    // The KIOSK_SESSION timed action stays open until onExit ends it.
    getAnalytics().startTimedAction(Analytics.ACTION.KIOSK_SESSION);
  }

  Single<String[]> loadFilePickerServices() {
    // Runs when subscribed, which is on the io scheduler in onNewViewStateInstance; an unsaved
    // preference counts as no services.
    return Single.fromCallable(() -> {
      List<String> filePickerServices = new ArrayList<>();

      SharedPreferences sharedPreferences = RC2Module.getSharedPreferences();
      String rawCloudServices = sharedPreferences.getString("pref_cloud_services", "{}");
      JSONObject cloudServices = new JSONObject(rawCloudServices);

      // names() returns null for an object with no keys, so an empty "{}" yields no services.
      JSONArray keys = cloudServices.names();
      // getBoolean throws for a value that cannot be read as a boolean, which fails the Single.
      for (int i = 0; keys != null && i < keys.length(); ++i) {
        String key = keys.getString(i);
        boolean installed = cloudServices.getBoolean(key);
        if (installed) {
          filePickerServices.add(key);
        }
      }

      return filePickerServices.toArray(new String[filePickerServices.size()]);
    });
  }

  void generateAndShowQRCode() {
    getViewState().showQRCode(generateQRCode, qrCodeUrl);
  }

  void showStart() {
    kioskModel.setAsEnterEmail();
    getViewState().showEnterEmail();
  }

  void setUpDefaultLanguage() {
    // With translations on, the selector decides the first screen; otherwise the kiosk goes
    // straight to email entry with the language menu hidden.
    if (languageTranslationsAreActive()) {
      addSubscription(kioskLanguageSelector.setUpInitialLanguage());
    } else {
      showStart();
      getViewState().hideLanguageMenu();
    }
  }

  private boolean languageTranslationsAreActive() {
    // The cast unboxes the configuration value, so a missing or non-Boolean entry throws rather
    // than reading as false.
    return (Boolean) getUserPreferences().getClientConfiguration("translations");
  }

  private boolean isKioskModeInEnglish() {
    // Only the selected language code "en" counts as English. With translations off, the kiosk is
    // treated as English.
    if (languageTranslationsAreActive()) {
      return kioskLanguageSelector.getSelectedLanguage().getCode().equals(ENGLISH_CODE);
    } else {
      return true;
    }
  }

  public boolean isKioskCollectForm() {
    return kioskModel.isCollectForm();
  }

  void onEnterEmailClicked() {
    kioskModel.setAsEnterEmail();
    getViewState().showEnterEmail();
  }

  @Override
  public void onRestoredViewState() {
    super.onRestoredViewState();

    // The state is read before setUpDefaultLanguage because that call can move the model to email
    // entry and lose the collect-form state.
    boolean wasCollectForm = kioskModel.isCollectForm();
    setUpDefaultLanguage();
    if (wasCollectForm) {
      kioskModel.setAsCollectForm();
      // This passes the raw email, whereas goToCollectForm passes null for an empty or invalid
      // one.
      getViewState().goToCollectForm(
          event.getEventId(), existingUser, email, selectedForm, countryCode, event.getMasterEvent());
    } else {
      getViewState().clearEmail();
      getViewState().clearFilePickerSession();
      getViewState().showEnterEmail();
    }
  }

  @Override
  public void attachView(KioskModeView view) {
    super.attachView(view);

    kioskLanguageSelector.attachView(getViewState());
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);

    kioskLanguageSelector.detachView();
    // Dropping the listener and stopping the timer keeps later callbacks from reaching a detached
    // view.
    kioskLanguageSelector.setOnClearListener(null);

    stopTimer();
  }

  void setEmailObservable(Observable<CharSequence> emailObservable) {
    addSubscription(
        emailObservable.subscribe(charSequence -> kioskLanguageSelector.refresh())
    );
  }

  void resetFormClicked(boolean showConfirmationDialog) {
    email = null;
    getViewState().clearEmail();

    // There are three outcomes. On the form with a dialog requested, the visitor is asked to
    // confirm. On neither the email screen nor the form, such as the initial unset state, only the
    // language selector is cleared. Otherwise an unfinished exit is logged and the kiosk returns
    // to start.
    if (kioskModel.isCollectForm() && showConfirmationDialog) {
      getViewState().showResetFormConfirmation();
    } else if (!kioskModel.isCollectForm() && !kioskModel.isEnterEmail()) {
      kioskLanguageSelector.clear();
    } else {
      getAnalytics().trackAction(
          Analytics.ACTION.EXIT_KIOSK_FORM, Collections.singletonMap("Completed", false));
      goBackToStart();
    }
  }

  void continueClicked(String emailOrPasscode) {
    performLookup(emailOrPasscode);
  }

  void existingProfileYesClicked() {
    goToCollectForm(false);
  }

  void dialogResetConfirmed() {
    getAnalytics().trackAction(Analytics.ACTION.EXIT_KIOSK_FORM, Collections.singletonMap("Completed", false));
    goBackToStart();
  }

  void onFormFinished(CountryCode countryCode) {
    Map<String, Object> formConfig = new HashMap<>();
    formConfig.put("Completed", true);

    if (countryCode != NoneCountryCode.INSTANCE) {
      formConfig.put("Kiosk Collect Country Code", countryCode.getName());
    }

    getAnalytics().trackAction(Analytics.ACTION.EXIT_KIOSK_FORM, formConfig);
    getViewState().clearEmail();
    goBackToStart();
  }

  @Override
  public void onSubscriptionCreated(Disposable disposable) {
    addSubscription(disposable);
  }

  public void showLoading(String message) {
    getViewState().showLoadingDialog(message);
  }

  public void dismissLoading() {
    getViewState().dismissEmailLoadingDialog();
  }

  public void showCollectForm() {
    goToCollectForm(false);
  }

  void goToCollectForm(boolean initializeLanguageSelector) {
    if (initializeLanguageSelector) {
      kioskLanguageSelector.start();
    }

    String validEmail;

    // Only a non-empty, valid email is forwarded, so a passcode such as "ABC123" left in email
    // becomes null.
    if (TextUtils.isEmpty(email) || !FieldUtils.isValidEmail(email)) {
      validEmail = null;
    } else {
      validEmail = email;
    }

    // Setting the model first starts the 45-second form timer before the view switches.
    kioskModel.setAsCollectForm();
    getViewState().goToCollectForm(event.getEventId(), existingUser, validEmail, selectedForm, countryCode, event.getMasterEvent());
    getViewState().hideKeyboard();
  }

  public void exit() {
    if (usePasscode) {
      getViewState().exitWithPasscode();
    } else {
      getViewState().exitWithoutPasscode();
    }
  }

  void clearEmailAndResetForm() {
    getViewState().clearEmail();
    goBackToStart();
  }

  void goBackToStart() {
    stopTimer();

    kioskLanguageSelector.clear();
    getViewState().clearFilePickerSession();
    getViewState().resetForm();
    showStart();
  }

  void fileUploadCanceled() {
    goBackToStart();
  }

  private void performLookup(String emailOrPasscode) {
    AnalyticsPropertyTimer.startTimer("Time To Check In");

    // Empty input shows an error. Input without "@" goes to passcode lookup when the service check
    // and English mode both hold. Everything else is treated as an email, so "abc123" entered in a
    // non-English kiosk fails email validation.
    if (TextUtils.isEmpty(emailOrPasscode)) {
      getViewState().showEmailRequired();
    } else if (!emailOrPasscode.contains("@") && isYelloStudentServiceEnabled() && isKioskModeInEnglish()) {
      performPasscodeLookup(emailOrPasscode);
    } else {
      performProfileLookupUsingEmail(emailOrPasscode);
    }
  }

  private void performProfileLookupUsingEmail(String email) {
    // The lowercased copy is used only for validation. The lookup, the loading message and the
    // repository call all receive the email as typed.
    String formattedEmail = email.toLowerCase(Locale.ROOT);
    if (!FieldUtils.isValidEmail(formattedEmail)) {
      getViewState().showInvalidEmailError();
    } else {
      showLoading(email);
      Observable<Candidate> emailLookUpObservable = new KioskEmailLookupUseCase(email, getUserRepository(),
          getEnvironmentRepository(), getDaoManager()).lookupEmail();
      getUserRepository().emailLookUp(email);
      CandidateMapper candidateMapper = new CandidateMapper(getDaoManager());

      // Found candidates get offline fields added by CandidateMapper before reaching the handler.
      // Errors go to emailLookupError, which opens the form only on HTTP 404.
      addSubscription(emailLookUpObservable.compose(getTransformer().applyIoSchedulers())
          .flatMap(candidateMapper::addOfflineFields)
          .subscribe(this::passcodeCandidateFoundForEmailEntry, this::emailLookupError));
    }
  }

  private void performPasscodeLookup(String passcode) {
    if (getEnvironmentRepository().isConnectedToInternet()) {
      showLoading(null);
      Observable<Candidate> passCodeLookUpObservable = getUserRepository().passCodeLookUp(passcode);
      CandidateMapper candidateMapper = new CandidateMapper(getDaoManager());

      addSubscription(passCodeLookUpObservable.compose(getTransformer().applyIoSchedulers())
          .flatMap(candidateMapper::addOfflineFields)
          .subscribe(this::passcodeCandidateFoundForPasscodeEntry, this::emailLookupError));
    } else {
      // Offline, no passcode lookup is tried: the visitor goes straight to an empty collect form
      // and is told the device is offline.
      existingUser = NoCandidate.INSTANCE;
      showCollectForm();
      getViewState().showDeviceOfflineForPasscodeLookup();
    }
  }

  @Override
  protected void onError(Throwable throwable) {
    super.onError(throwable);
    // Any error routed here, including a failed file-picker load, sends the visitor on to the
    // collect form.
    goToCollectForm(false);
  }

  private void prePasscodeCandidateConfirmation(Candidate candidateFound) {
    dismissLoading();
    existingUser = candidateFound;
  }

  private void passcodeCandidateFoundForPasscodeEntry(Candidate candidateFound) {
    prePasscodeCandidateConfirmation(candidateFound);
    passcodeCandidateConfirmed();
  }

  private void passcodeCandidateFoundForEmailEntry(Candidate candidateFound) {
    prePasscodeCandidateConfirmation(candidateFound);
    // Only an RC2Candidate or YECandidate result asks the visitor to confirm an existing profile.
    // Any other result opens the form directly.
    if (candidateFound instanceof RC2Candidate || candidateFound instanceof YECandidate) {
      existingProfileFound();
    } else {
      showCollectForm();
    }
  }

  void passcodeCandidateConfirmed() {
    // A passcode that matched no one leaves NoCandidate in place and shows an error instead of the
    // form.
    if (existingUser != NoCandidate.INSTANCE) {
      goToCollectForm(false);
      getViewState().showSuccessNotificationForPasscodeLookup();
    } else {
      getViewState().showPasscodeErrorDialog();
    }
  }

  void passcodeCandidateSkippedConfirmation() {
    existingUser = NoCandidate.INSTANCE;
    showCollectForm();
  }

  void existingProfileFound() {
    getViewState().showExistingProfileFound(existingUser.getFirstName());
  }

  private void emailLookupError(Throwable throwable) {
    dismissLoading();
    existingUser = NoCandidate.INSTANCE;

    // no profile found for the email: continue with the collect form
    int errorCode = RetrofitUtils.getErrorCode(throwable);
    // A 404 means no profile exists, so the form opens empty. Other errors are only logged, which
    // leaves the visitor on the entry screen with the loading dialog dismissed.
    if (errorCode == 404) {
      showCollectForm();
    } else {
      Timber.e(throwable);
    }
  }

  public void negativeButtonPressed() {
    getViewState().clearFilePickerSession();
  }

  private boolean isYelloStudentServiceEnabled() {
    return true;
  }

  void onLanguagesMenuClicked() {
    addSubscription(kioskLanguageSelector.onLanguagesMenuClicked());
  }

  void onLanguageMenuOptionClicked(RC2Language rc2Language) {
    kioskLanguageSelector.onLanguageUpdated(rc2Language.getCode());
  }

  void onViewInteraction() {
    kioskLanguageSelector.refresh();
    // Interaction restarts the 45-second countdown only on the email and form screens.
    if (kioskModel.isEnterEmail() || kioskModel.isCollectForm()) {
      kioskModel.restartTimer();
    }
  }

  void emailUpdated(CharSequence newValue) {
    email = newValue.toString();
    onViewInteraction();
  }

  void languageSelected() {
    getAnalytics().trackAction(Analytics.ACTION.KIOSK_LANGUAGE_CHANGED);
    getViewState().reload(event, selectedForm, usePasscode, generateQRCode, qrCodeUrl, countryCode);
  }

  void privacyPolicyClicked() {
    getAnalytics().trackAction(Analytics.ACTION.PRIVACY_POLICY_OPENED);
  }

  void onExit() {
    getAnalytics().endTimedAction(Analytics.ACTION.KIOSK_SESSION);
    getViewState().exitScreen();
  }

  @Override
  public void timerWentOff(String currentScreen) {
    // A timeout on an empty email screen is not logged. On the form, or when text has been typed,
    // it is tracked with the screen name.
    if (!"Email".equals(currentScreen) || !TextUtils.isEmpty(email)) {
      getAnalytics().trackAction(Analytics.ACTION.KIOSK_TIMEOUT, Collections.singletonMap("Timeout Screen", currentScreen));
    }
    getViewState().timeOut();
    getViewState().clearFilePickerSession();
    email = null;
  }

  void stopTimer() {
    kioskModel.stopTimer();
  }
}
