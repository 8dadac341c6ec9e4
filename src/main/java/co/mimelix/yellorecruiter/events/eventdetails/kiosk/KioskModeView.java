/*
 * Declares what the kiosk screen can be told to do: branding, the email and passcode lookup flow,
 * dialogs, navigation to the collect form and file picker, reloads, language-menu changes, resets
 * and time-outs. KioskModeView$$State implements every method by recording a command. The strategy
 * annotation on each method here names the same strategy class that its command passes to
 * ViewCommand, and unannotated methods are recorded with AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import android.graphics.drawable.Drawable;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.LanguageSelectorView;

import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;

/**
 * Marked with CreateViewState. KioskModeView$$State in this package implements this interface,
 * including the methods it inherits from BaseView and LanguageSelectorView.
 */
@CreateViewState
public interface KioskModeView extends BaseView, LanguageSelectorView {

  /**
   * Has no strategy annotation, and its command uses AddToEndStrategy. The three ints pass through
   * to the view unchanged.
   */
  void setBranding(Drawable headerImage, int headerBackgroundColor, int actionImageColor,
      int actionBackgroundColor);
  void clearEmail();

  @StateStrategyType(SkipStrategy.class)
  void showEmailRequired();

  @StateStrategyType(SkipStrategy.class)
  void showInvalidEmailError();

  @StateStrategyType(SkipStrategy.class)
  void showPasscodeErrorDialog();

  @StateStrategyType(SkipStrategy.class)
  void showQRCode(boolean showQRCode, String qrCodeUrl);

  void showDeviceOfflineForPasscodeLookup();

  void showSuccessNotificationForPasscodeLookup();

  @StateStrategyType(SkipStrategy.class)
  void showLoadingDialog(String emailString);

  void dismissEmailLoadingDialog();

  @StateStrategyType(SkipStrategy.class)
  void showExistingProfileFound(String firstName);

  @StateStrategyType(SkipStrategy.class)
  void goToCollectForm(Integer eventId, Candidate candidate, String emailAddress, RC2Form selectedForm,
      CountryCode defaultCountryCode, String masterEventId);

  @StateStrategyType(SkipStrategy.class)
  void startPasscodeConfirmationScreen(String passCode);

  @StateStrategyType(SkipStrategy.class)
  void showResetFormConfirmation();

  @StateStrategyType(SkipStrategy.class)
  void exitWithPasscode();

  @StateStrategyType(SkipStrategy.class)
  void exitWithoutPasscode();

  @StateStrategyType(SkipStrategy.class)
  void clearFilePickerSession();

  @StateStrategyType(SkipStrategy.class)
  void goToFilePicker(FilePickerIntentBuilder filePickerIntentBuilder);

  @StateStrategyType(SkipStrategy.class)
  void yelloPassportKioskMode();

  @StateStrategyType(SkipStrategy.class)
  void resetKioskModeLookup();

  @StateStrategyType(SkipStrategy.class)
  void showEnterEmail();

  /**
   * The only RunOnceStrategy pair in this interface. Changing one annotation without the other
   * would record show and dismiss under different strategies.
   */
  @StateStrategyType(RunOnceStrategy.class)
  void showParseResumeLoadingDialog();

  @StateStrategyType(RunOnceStrategy.class)
  void dismissParseResumeLoadingDialog();

  @StateStrategyType(SkipStrategy.class)
  void reload(RC2Event event, RC2Form selectedForm, boolean usePasscode, boolean showQRCode, String qrCodeUrl,
      CountryCode defaultCountryCode);

  /**
   * The only KeepLastStrategy method in this interface.
   */
  @StateStrategyType(KeepLastStrategy.class)
  void hideLanguageMenu();

  /**
   * Unannotated, so its command uses AddToEndStrategy, unlike the annotated resetForm and timeOut
   * that follow it.
   */
  void exitScreen();
  @StateStrategyType(SkipStrategy.class)
  void resetForm();
  @StateStrategyType(SkipStrategy.class)
  void timeOut();
}
