/*
 * Runs a full-screen kiosk screen where a visitor looks themselves up by email or passcode and
 * then fills in a collect form, with the presenter deciding each step and calling back here to
 * show dialogs, snackbars, loading indicators and the form. Input from the kiosk view, the
 * collect-form fragment, alert dialogs and child activities is forwarded to the presenter. Launch
 * settings travel as intent extras that getStartIntent writes and createPresenter reads back, and
 * reload and resetKioskModeLookup restart the screen by finishing it and starting a new one. A
 * shared singleton flag is set to active when startKioskMode launches the screen, and exitScreen
 * sets it back to inactive. Immersive fullscreen is applied again on resume, whenever the
 * fullscreen flag drops, and one second after the window regains focus.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.InactivitySingleton;
import co.mimelix.yellorecruiter.databinding.ActivityKioskModeBinding;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormFragment;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect.KioskCollectFormFragment;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect.KioskCollectFormInterface;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.kioskenterpasscodedialog.KioskEnterPasscodeDialog;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.LanguageFormatter;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.menu.LanguageMenuPopUpWindow;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.promptpasscode.PromptPasscodeActivity;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.scroll.KioskScrollListener;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.KioskView;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.KioskViewInterface;
import co.mimelix.yellorecruiter.utils.AnalyticsPropertyTimer;
import co.mimelix.yellorecruiter.utils.BrandingUtil;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.utils.textformatter.YelloLogoFormatterKt;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.CustomSnackbar;
import co.mimelix.yellorecruiter.views.LoadingDialog;
import co.mimelix.yellorecruiter.views.PrivacyPolicyView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2Language;
import com.pridenor.rc2module.utils.Utils;

import io.filepicker.Filepicker;

import java.util.List;

/**
 * Acts as the presenter's view and as the listener for the kiosk view, the collect form, the exit
 * passcode dialog and the privacy policy link, so most callbacks simply route to the presenter.
 */
public class KioskModeActivity extends BaseActivity<KioskModeView, KioskModePresenter> implements KioskModeView, KioskViewInterface,
        CollectFormFragment.CollectFormErrorInterface, KioskCollectFormInterface,
        KioskEnterPasscodeDialog.KioskEnterPasscodeDialogInterface, PrivacyPolicyView.PrivacyPolicyInterface {

    /**
     * Extra keys shared by getStartIntent and createPresenter; a key changed in one place and not
     * the other makes the value read back as null or false.
     */
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_FORM = "selected_form";
    static final String EXTRA_USE_PASSCODE = "use passcode";
    static final String EXTRA_GENERATE_QR_CODE = "generate qr code";
    static final String EXTRA_QR_CODE_URL = "qr code url";
    static final String EXTRA_DEFAULT_COUNTRY_CODE = "default country code";

    static final String TAG_COLLECT_FORM = "tag_collect_form";
    static final String TAG_DIALOG_PARSE_RESUME_LOADING = "parse_resume_loading_dialog";
    /**
     * Request and result codes for child activities; the skip code 2 differs from RESULT_OK (-1)
     * and RESULT_CANCELED (0), so onActivityResult can tell all three apart.
     */
    static final int REQUEST_PROMPT_REQUEST = 23;
    public static final int RESULT_CODE_PROMPT_REQUEST_SKIP = 2;
    static final int REQUEST_FILE_PICKER = 9122;
    /**
     * Dialog ids passed to AlertDialogFragment and matched again in positiveButtonPressed and
     * negativeButtonPressed; dialogs created with id -1 match no case and fall through to the
     * superclass.
     */
    static final int DIALOG_EXISTING_PROFILE = 876;
    static final int DIALOG_STAFF_FOUND = 8859;
    static final int DIALOG_RESET = 12512;
    static final int DIALOG_EXIT = 911;

    @BindView(R.id.kiosk_mode_instructions)
    TextView kioskModeInstructionsTextView;
    /**
     * Lookup input whose header, hint and sub-header yelloPassportKioskMode rewrites for combined
     * passcode or email entry.
     */
    @BindView(R.id.edit_text_email)
    CustomEditText editTextTextView;

    @BindView(R.id.view_kiosk)
    KioskView kioskView;
    @BindView(R.id.layout_kiosk_mode)
    ViewGroup kioskModeLayout;
    @BindView(R.id.image_logo)
    ImageView logoImage;
    @BindView(R.id.image_logo_toolbar)
    ImageView logoToolbarImage;
    @BindView(R.id.frame_layout_toolbar)
    View toolbarFrameLayout;
    @BindView(R.id.layout_collect_form)
    ScrollView collectFormScroll;
    @BindView(R.id.frame_layout_collect_form)
    View collectFormFrameLayout;

    /**
     * Created in onCreate, attached to the collect-form scroll view in goToCollectForm, and reset
     * and detached again in showEnterEmail.
     */
    private KioskScrollListener kioskScrollListener;
    private RC2Event event;

    /**
     * Holds the most recent lookup dialog only, so dismissEmailLoadingDialog closes the last one
     * shown; a second show replaces the reference.
     */
    LoadingDialog lookupLoadingDialog;
    /**
     * Cached collect-form fragment; getCollectFormFragment refills it from the fragment manager by
     * tag when it is null, and resetForm clears it.
     */
    KioskCollectFormFragment kioskCollectFormFragment;
    /**
     * Built lazily on the first yelloPassportKioskMode call and reused afterwards.
     */
    private SpannableStringBuilder yelloSpanText = null;
    /**
     * Stays null until initializeLanguageMenu runs, which makes
     * showLanguageMenuWithSelectedLanguage a no-op before then.
     */
    private LanguageMenuPopUpWindow languageMenuPopUpWindow;

    private RC2Form form;

    /**
     * Starts the screen and marks kiosk mode active; reload also goes through here, so the flag is
     * set to true again on every restart.
     */
    public static void startKioskMode(Activity activity, RC2Event event, RC2Form selectedForm,
                                      boolean usePasscode,
                                      boolean generateQrCode,
                                      String qrCodeUrl,
                                      CountryCode defaultCountryCode) {
        activity.startActivity(getStartIntent(activity, event, selectedForm, usePasscode, generateQrCode, qrCodeUrl, defaultCountryCode));
        InactivitySingleton.INSTANCE.setKioskModeActive(true);
    }

    /**
     * Everything createPresenter needs is packed here; event, form and country code are read back
     * with getParcelableExtra, so they must travel as Parcelables.
     */
    public static Intent getStartIntent(Context context, RC2Event event, RC2Form selectedForm,
                                        boolean usePasscode,
                                        boolean generateQrCode,
                                        String qrCodeUrl,
                                        CountryCode defaultCountryCode) {
        Intent intent = new Intent(context, KioskModeActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_FORM, selectedForm);
        intent.putExtra(EXTRA_USE_PASSCODE, usePasscode);
        intent.putExtra(EXTRA_GENERATE_QR_CODE, generateQrCode);
        intent.putExtra(EXTRA_QR_CODE_URL, qrCodeUrl);
        intent.putExtra(EXTRA_DEFAULT_COUNTRY_CODE, defaultCountryCode);
        return intent;
    }

    /**
     * The context is wrapped once when it is attached, so a language chosen later shows up only in
     * a new instance, such as one started by reload or resetKioskModeLookup.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //wrapping the context to apply the selected language.
        super.attachBaseContext(KioskContextLocalizer.localizeToSelectedLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created once per instance and reused each time the collect form is shown or left.
        kioskScrollListener = new KioskScrollListener(toolbarFrameLayout, logoImage);
    }

    @Override
    protected View getContentView() {
        // Content comes from view binding while the annotated fields are bound separately by id
        // from the same layout.
        return ActivityKioskModeBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public KioskModePresenter createPresenter() {
        // Absent boolean extras default to false, and an absent URL or parcelable comes back null;
        // event and form are also kept in fields.
        event = getIntent().getParcelableExtra(EXTRA_EVENT);
        form = getIntent().getParcelableExtra(EXTRA_FORM);
        boolean showPasscode = getIntent().getBooleanExtra(EXTRA_USE_PASSCODE, false);
        boolean generateQrCode = getIntent().getBooleanExtra(EXTRA_GENERATE_QR_CODE, false);
        String qrCodeUrl = getIntent().getStringExtra(EXTRA_QR_CODE_URL);
        CountryCode defaultCountryCode = getIntent().getParcelableExtra(EXTRA_DEFAULT_COUNTRY_CODE);
        return new KioskModePresenter(event, new BrandingUtil(this), form, showPasscode, generateQrCode, qrCodeUrl, defaultCountryCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplying the flags on every resume restores fullscreen after another activity or
        // dialog has shown the system bars.
        stickyWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // When SYSTEM_UI_FLAG_FULLSCREEN is cleared, for instance by a swipe that reveals the
            // bars, the masked value is 0 and fullscreen is applied again immediately.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                stickyWindow();
            }
        });
        // The presenter receives the email observable again on each resume, after the view exists.
        getPresenter().setEmailObservable(kioskView.getEmailObservable());
        // Each text change is passed to the presenter as it happens; the before and after
        // callbacks are left empty.
        kioskView.getEditTextEmail().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPresenter().emailUpdated(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The QR code is generated and shown again on every resume.
        getPresenter().generateAndShowQRCode();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it goes through the same exit flow as the exit
        // button.
        onExitClicked();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keep-screen-on is set in onResume and cleared here, so it holds only while the screen is
        // in front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @SuppressLint("HandlerLeak")
    private final Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stickyWindow();
        }
    };

    /**
     * Non-sticky immersive mode keeps the bars hidden until the user swipes, after which the
     * visibility listener in onResume hides them again.
     */
    private void stickyWindow() {
        // Hide UI First
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // With focus back, fullscreen is reapplied after 1000 ms; when focus is lost, for example
        // to a dialog, the pending hide is cancelled.
        if (hasFocus) {
            delayedHide(1000);
        } else {
            hideHandler.removeMessages(0);
        }
    }

    private void delayedHide(int delayMillis) {
        // Removing first means repeated calls never stack, and only the most recent timer fires.
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    @Override
    public void setBranding(Drawable logo, int backgroundColor, int buttonColor, int buttonTextColor) {
        // The same logo goes to both the main header and the toolbar, and the toolbar takes the
        // brand background colour.
        logoImage.setImageDrawable(logo);
        logoToolbarImage.setImageDrawable(logo);
        toolbarFrameLayout.setBackgroundColor(backgroundColor);
        kioskView.setBranding(backgroundColor, buttonColor, buttonTextColor);
    }

    public void stopTimer() {
        // Uses the presenter field directly instead of getPresenter().
        presenter.stopTimer();
    }

    @Override
    public void clearEmail() {
        kioskView.clearEmail();
    }

    @Override
    public void showQRCode(boolean showQR, String presenterSlugs) {
        // Slugs are set even when hidden, so only visibility changes when showQR toggles.
        kioskView.setSlugs(presenterSlugs);
        kioskView.setSlugsVisibility(showQR ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmailRequired() {
        // Id -1 with no button labels gives a plain message that no button handler reacts to.
        AlertDialogFragment.getInstance(-1, getString(R.string.required_field_error_title),
                getString(R.string.missing_required_email), null, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInvalidEmailError() {
        AlertDialogFragment.getInstance(-1, getString(R.string.invalid_field_title),
                getString(R.string.invalid_email_message), null, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showPasscodeErrorDialog() {
        AlertDialogFragment.getInstance(
                -1,
                this.getString(R.string.code_error_field_title),
                this.getString(R.string.invalid_passcode_message),
                this.getString(R.string.btn_okay),
                null
        ).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showDeviceOfflineForPasscodeLookup() {
        // The offline notice stays until it is dismissed and gets a Dismiss action, while the
        // success notice below is LENGTH_LONG and has no action.
        Snackbar snackbar = CustomSnackbar.make(
                getSceneRoot(),
                R.string.kiosk_mode_device_offline_passcode_lookup_message,
                BaseTransientBottomBar.LENGTH_INDEFINITE
        );

        View snackbarView = snackbar.getView();

        addDismissActionToNotification(snackbar);
        snackbar.show();
        // Customization runs after show(), and the layout parameters set there override the
        // default placement.
        customizeSnackbarNotification(snackbarView);
    }

    @Override
    public void showSuccessNotificationForPasscodeLookup() {
        Snackbar snackbar = CustomSnackbar.make(
                getSceneRoot(),
                R.string.kiosk_mode_device_success_passcode_lookup_message,
                BaseTransientBottomBar.LENGTH_LONG
        );

        View snackbarView = snackbar.getView();

        snackbar.show();
        customizeSnackbarNotification(snackbarView);
    }

    private void addDismissActionToNotification(Snackbar snackbar) {
        // White action text keeps the Dismiss button readable on the snackbar background.
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction(
                R.string.dismiss,
                view -> snackbar.dismiss()
        );
    }

    private void customizeSnackbarNotification(View snackbarView) {
        //Remove Window insets to change margin
        snackbarView.setFitsSystemWindows(false);
        // Clearing the insets listener stops the default bottom inset padding from being added, so
        // the 24 dp margin set next is the only offset.
        ViewCompat.setOnApplyWindowInsetsListener(snackbarView, null);

        //Change bottom margin
        ViewGroup.MarginLayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, Util.dpToPx(this, 24));
        snackbarView.setLayoutParams(layoutParams);

        TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
        // Up to five lines lets longer lookup messages show without being cut off.
        snackbarText.setMaxLines(5);
    }

    @Override
    public void showLoadingDialog(String message) {
        // A null message means a passcode lookup, so title and body both come from passcode
        // strings; otherwise the email title is shown with the given message as body.
        String title = getString(message == null ? R.string.kiosk_mode_passcode_loading : R.string.kiosk_mode_email_loading);
        String body = message == null ? getString(R.string.kiosk_mode_passcode_loading_message) : message;
        lookupLoadingDialog = LoadingDialog.getInstance(title, body, false);
        lookupLoadingDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void dismissEmailLoadingDialog() {
        // Guards against dismissing before any lookup dialog has been shown.
        if (lookupLoadingDialog != null) {
            lookupLoadingDialog.dismiss();
        }
    }

    @Override
    public void showExistingProfileFound(String candidateName) {
        // The candidate name is formatted into the message; Yes and No come back under
        // DIALOG_EXISTING_PROFILE.
        AlertDialogFragment.getInstance(DIALOG_EXISTING_PROFILE,
                getString(R.string.add_candidate_profile_exists_title),
                getString(R.string.add_candidate_profile_exists_message, candidateName),
                getString(R.string.btn_yes),
                getString(R.string.btn_no)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void goToCollectForm(Integer eventId, Candidate candidate, String languageCode, RC2Form form, CountryCode defaultCountryCode, String countryCode) {
        // An existing fragment, cached or found by tag, is reused so its entered data survives;
        // the new arguments are then not applied, and only when none exists is one built from
        // them.
        kioskCollectFormFragment = getCollectFormFragment();
        if (kioskCollectFormFragment == null) {
            kioskCollectFormFragment = KioskCollectFormFragment.getInstance(eventId, candidate, languageCode, form, defaultCountryCode, countryCode);
        }
        // The tag is what lets getCollectFormFragment find this fragment again after the field is
        // lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_collect_form, kioskCollectFormFragment, TAG_COLLECT_FORM).commit();
        // The scroll listener follows the form's scroll view only while the form is shown.
        kioskScrollListener.attachToScrollView(collectFormScroll);
        kioskView.showCollectForm();
    }

    @Override
    public void startPasscodeConfirmationScreen(String fullName) {
        // The confirmation outcome returns through onActivityResult under REQUEST_PROMPT_REQUEST.
        startActivityForResult(PromptPasscodeActivity.Companion.getStartIntent(this, fullName), REQUEST_PROMPT_REQUEST);
    }

    @Override
    public void showResetFormConfirmation() {
        AlertDialogFragment.getInstance(DIALOG_RESET, getString(R.string.kiosk_mode_reset_title), getString(R.string.kiosk_mode_reset_confirmation_message),
                getString(R.string.confirm_reset_action), getString(R.string.btn_cancel)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void exitWithPasscode() {
        KioskEnterPasscodeDialog.getInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void exitWithoutPasscode() {
        AlertDialogFragment.getInstance(DIALOG_EXIT, getString(R.string.kiosk_mode_exit_title),
                getString(R.string.kiosk_mode_exit_message), getString(R.string.confirm_exit_button),
                getString(R.string.btn_cancel)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void positiveButtonPressed(int dialogId, Bundle extras) {
        // A confirmed reset also stops the analytics timer named "Time To Check In"; any unknown
        // id goes to the superclass.
        switch (dialogId) {
            case DIALOG_EXISTING_PROFILE:
                getPresenter().existingProfileYesClicked();
                break;
            case DIALOG_RESET:
                getPresenter().dialogResetConfirmed();
                AnalyticsPropertyTimer.stopTimer("Time To Check In");
                break;
            case DIALOG_EXIT:
                getPresenter().onExit();
                break;
            default:
                super.positiveButtonPressed(dialogId, extras);
                break;
        }
    }

    @Override
    public void negativeButtonPressed(int dialogId, Bundle extras) {
        // Only the staff-found and existing-profile dialogs report a negative answer to the
        // presenter; all others go to the superclass.
        if (dialogId == DIALOG_STAFF_FOUND || dialogId == DIALOG_EXISTING_PROFILE) {
            getPresenter().negativeButtonPressed();
        } else {
            super.negativeButtonPressed(dialogId, extras);
        }
    }

    @Override
    public ViewGroup getSceneRoot() {
        return kioskModeLayout;
    }

    @Override
    public View getCollectFormScroll() {
        return collectFormScroll;
    }

    @Override
    public void onResetFormClicked() {
        CollectFormFragment collectFormFragment = getCollectFormFragment();
        // Unsaved work exists only when a form fragment is present and not yet saved; with no
        // fragment the presenter gets false.
        getPresenter().resetFormClicked(collectFormFragment != null && !collectFormFragment.isSaved());
    }

    @Override
    public void onContinueClicked(String input) {
        getPresenter().continueClicked(input);
    }

    @Override
    public void onSubmitClicked() {
        CollectFormFragment collectFormFragment = getCollectFormFragment();
        // Submit does nothing when no collect form is present.
        if(collectFormFragment != null){
            collectFormFragment.submitClicked();
        }
    }

    @Override
    public void onExitClicked() {
        getPresenter().exit();
    }

    @Override
    public void onEnterEmailClicked() {
        getPresenter().onEnterEmailClicked();
    }


    @Override
    public void onLanguageMenuViewClicked() {
        getPresenter().onLanguagesMenuClicked();
    }

    @Override
    public void correctPasscodeEntered() {
        // A correct exit passcode leads to the same onExit call as confirming the exit dialog.
        getPresenter().onExit();
    }

    /**
     * Returns the cached fragment first, then falls back to a fragment-manager lookup by tag and
     * caches any match; null when neither has one.
     */
    KioskCollectFormFragment getCollectFormFragment() {
        if (kioskCollectFormFragment != null) {
            return kioskCollectFormFragment;
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_COLLECT_FORM);
            if (fragment instanceof KioskCollectFormFragment) {
                kioskCollectFormFragment = (KioskCollectFormFragment) fragment;
            }

            return kioskCollectFormFragment;
        }
    }

    @Override
    public void onDisclaimerErrorScroll(int top) {
        // Places the target's top at the bottom of the visible area: top 1200 with a height of 800
        // scrolls to y = 400.
        collectFormScroll.smoothScrollTo(0, top - collectFormScroll.getHeight());
    }

    @Override
    public void clearFilePickerSession() {
        Filepicker.clearSession(this);
    }

    @Override
    public void yelloPassportKioskMode() {
        // The logo-formatted text is built once per instance and reused on later calls.
        if (yelloSpanText == null) {
            String textWithYello = getString(R.string.kiosk_mode_enter_passcode_or_email);
            yelloSpanText = YelloLogoFormatterKt.replaceYelloWithYelloLogo(textWithYello, this);
        }
        kioskModeInstructionsTextView.setText(yelloSpanText);
        editTextTextView.setHeaderText(getString(R.string.kiosk_mode_passcode_or_email_input_header));
        editTextTextView.setHint(getString(R.string.kiosk_mode_lookup_hint));
        // An empty string clears any previous sub-header text.
        editTextTextView.setSubHeaderText("");
    }

    @Override
    public void resetKioskModeLookup() {
        // Finishing and restarting with the same intent gives a fresh lookup screen with the same
        // extras.
        finish();
        startActivity(getIntent());
    }

    @Override
    public void showEnterEmail() {
        kioskScrollListener.reset();
        kioskScrollListener.detachFromScrollView();
        kioskView.showEmailCard();
    }

    @Override
    public void showParseResumeLoadingDialog() {
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getString(R.string.kiosk_resume_parsing_title),
                getString(R.string.kiosk_resume_parsing_message), false);
        // The tag lets dismissParseResumeLoadingDialog find this dialog without keeping a field.
        loadingDialog.show(getSupportFragmentManager(), TAG_DIALOG_PARSE_RESUME_LOADING);
    }

    @Override
    public void dismissParseResumeLoadingDialog() {
        // Returns null when the dialog was never shown or is already gone, so dismissing is
        // skipped.
        LoadingDialog loadingDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PARSE_RESUME_LOADING);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void goToFilePicker(FilePickerIntentBuilder filePicker) {
        startActivityForResult(filePicker.build(this), REQUEST_FILE_PICKER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled file pick is reported; a successful pick falls through to the
        // superclass.
        if (requestCode == REQUEST_FILE_PICKER && resultCode == RESULT_CANCELED) {
            getPresenter().fileUploadCanceled();
        } else if (requestCode == REQUEST_PROMPT_REQUEST && resultCode != RESULT_CANCELED) {
            if (resultCode == RESULT_CODE_PROMPT_REQUEST_SKIP) {
                getPresenter().passcodeCandidateSkippedConfirmation();
            } else if (resultCode == RESULT_OK) {
                getPresenter().passcodeCandidateConfirmed();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUserInteraction() {
        // Every touch is reported to the presenter before the default handling runs.
        getPresenter().onViewInteraction();
        super.onUserInteraction();
    }

    @Override
    public void showKeyboard() {
        Utils.showKeyboard(this);
    }

    @Override
    public void reload(RC2Event event, RC2Form form, boolean usePasscode, boolean generateQrCode, String qrCodeUrl, CountryCode defaultCountryCode) {
        // Restarts with the new arguments; startKioskMode sets the kiosk flag again for the new
        // instance.
        finish();
        startKioskMode(this, event, form, usePasscode, generateQrCode, qrCodeUrl, defaultCountryCode);
    }

    @Override public void hideLanguageMenu() {
        // The language menu is only disabled here, not hidden.
        kioskView.getLanguageMenuView().setEnabled(false);
    }


    @Override
    public void showInitialLanguageSelected(String languageName) {
        // Re-enables the menu and labels it, then asks the presenter for the start step unless a
        // collect form is active.
        kioskView.getLanguageMenuView().setEnabled(true);
        kioskView.getLanguageMenuView().setText(languageName);
        if(!presenter.isKioskCollectForm()){
            presenter.showStart();
        }
    }

    @Override
    public void languageSelected(String language) {
        this.getPresenter().languageSelected();
    }

    @Override
    public void initializeLanguageMenu(List<RC2Language> languages, LanguageFormatter languageFormatter) {
        languageMenuPopUpWindow = new LanguageMenuPopUpWindow(this, languages, languageFormatter);
        // Menu option clicks are handed to the presenter's onLanguageMenuOptionClicked.
        languageMenuPopUpWindow.setOnClickListener(getPresenter()::onLanguageMenuOptionClicked);
    }

    @Override
    public void showLanguageMenuWithSelectedLanguage(RC2Language selectedRC2Language) {
        // Does nothing until initializeLanguageMenu has built the popup.
        if (languageMenuPopUpWindow != null) {
            languageMenuPopUpWindow.setSelectedLanguage(selectedRC2Language);
            languageMenuPopUpWindow.showAndAnchorTo(kioskView.getLanguageMenuView());
        }
    }

    @Override
    public void showNoOtherLanguagesError() {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.language_support_no_other_languages_title),
                getString(R.string.language_support_no_other_languages_message),
                null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void privacyPolicyClicked() {
        getPresenter().privacyPolicyClicked();
    }

    @Override
    public void exitScreen() {
        // Kiosk mode is marked inactive only once the exit is confirmed and the screen closes.
        InactivitySingleton.INSTANCE.setKioskModeActive(false);
        finish();
    }

    @Override
    public void resetForm() {
        // Removing the fragment and clearing the cache makes the next goToCollectForm build a new
        // fragment from fresh arguments.
        KioskCollectFormFragment collectFormFragment = getCollectFormFragment();
        if(collectFormFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(collectFormFragment)
                    .commit();
        }
        // The cache is cleared even when no fragment was found.
        kioskCollectFormFragment = null;
    }

    @Override
    public void timeOut() {
        // runOnUiThread runs the reset at once on the main thread and posts it there when called
        // from another thread.
        this.runOnUiThread(getPresenter()::clearEmailAndResetForm);
    }

    @Override
    public void onFormFinished(CountryCode countryCode) {
        getPresenter().onFormFinished(countryCode);
    }

    public void scrollToLocation(int y) {
        // Scrolls to an absolute y, unlike onDisclaimerErrorScroll, which subtracts the view
        // height.
        collectFormScroll.smoothScrollTo(0, y);
    }
}
