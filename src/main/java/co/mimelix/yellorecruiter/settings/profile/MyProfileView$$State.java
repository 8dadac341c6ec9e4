/*
 * Records each call made on the profile screen's view interface as a command object, so the call
 * can go to the attached views now and be replayed to a view later. Each interface method builds a
 * command holding its arguments and passes it to the shared viewCommands log through beforeApply.
 * If views are attached, it adds the command to each view's current-state set, invokes the
 * matching method on that view, and then calls afterApply. restoreState hands the log back to
 * viewCommands.reapply for a given view. Each command is tagged with either AddToEndStrategy or
 * SkipStrategy, and for methods declared in MyProfileView the tag matches that method's
 * @StateStrategyType annotation, with AddToEndStrategy where there is none.
 */
package co.mimelix.yellorecruiter.settings.profile;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import io.reactivex.Observable;

import java.io.File;
import java.util.Set;

/**
 * Code that drives the screen calls MyProfileView methods on this object rather than on a view, so
 * every call passes through the command log even when no view is attached. All overrides follow
 * one pattern. A new interface method therefore needs both an override here and a matching
 * ViewCommand subclass whose strategy tag agrees with the interface annotation.
 */
public class MyProfileView$$State extends MvpViewState<co.mimelix.yellorecruiter.settings.profile.MyProfileView> implements co.mimelix.yellorecruiter.settings.profile.MyProfileView {
  /**
   * One log shared by every override in this class: each override calls beforeApply on it, and
   * calls afterApply when views are attached. restoreState reads the log back.
   */
  private ViewCommands<co.mimelix.yellorecruiter.settings.profile.MyProfileView> viewCommands = new ViewCommands<>();


  /**
   * Replays the logged commands onto mvpView by handing it and currentState to
   * viewCommands.reapply. The apply methods of the command classes below add each command to the
   * view's current-state set as they run.
   */
  @Override
  public void restoreState(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView,
      Set<ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView>> currentState) {
    // With nothing logged there is nothing to replay, so mvpView and currentState are left
    // untouched.
    if (viewCommands.isEmpty()) {
      return;
    }
    viewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void takePicture(File image) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.TakePictureCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.TakePictureCommand(image);
    // beforeApply runs before the attached-view check, so the log sees the command even when no
    // view can receive it yet.
    viewCommands.beforeApply(command);

    // A null or empty mViews ends the call here, so only beforeApply has seen the command and
    // afterApply is never called for it.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      // In this loop the command enters the view's state set before the view method runs; a
      // command's own apply does the two steps in the opposite order.
      getCurrentState(view).add(command);
      view.takePicture(image);
    }

    // afterApply runs once after every attached view has been called, not once per view.
    viewCommands.afterApply(command);
  }

  @Override
  public void takePhoto() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.TakePhotoCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.TakePhotoCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.takePhoto();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setImage(Object image) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetImageCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetImageCommand(image);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.setImage(image);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(MyProfilePresenter.ErrorType errorType, boolean isShowing) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowErrorCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowErrorCommand(errorType, isShowing);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.showError(errorType, isShowing);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void toggleSaveLayout(boolean isVisible) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ToggleSaveLayoutCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ToggleSaveLayoutCommand(isVisible);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.toggleSaveLayout(isVisible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void close() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.CloseCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.CloseCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.close();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSaveWarning() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowSaveWarningCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowSaveWarningCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.showSaveWarning();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showOfflineError() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowOfflineErrorCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowOfflineErrorCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.showOfflineError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showApiError() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowApiErrorCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowApiErrorCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.showApiError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setupImageProfile(int userId, Observable<String> firstNameObservable,
      Observable<String> lastNameObservable) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetupImageProfileCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetupImageProfileCommand(userId, firstNameObservable, lastNameObservable);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.setupImageProfile(userId, firstNameObservable, lastNameObservable);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setFirstName(String firstName) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetFirstNameCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetFirstNameCommand(firstName);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.setFirstName(firstName);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setLastName(String lastName) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetLastNameCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetLastNameCommand(lastName);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.setLastName(lastName);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setEmailAddress(String emailAddress) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetEmailAddressCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetEmailAddressCommand(emailAddress);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.setEmailAddress(emailAddress);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setPhoneNumber(String phoneNumber) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetPhoneNumberCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.SetPhoneNumberCommand(phoneNumber);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.setPhoneNumber(phoneNumber);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hidePhotoEditor() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.HidePhotoEditorCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.HidePhotoEditorCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.hidePhotoEditor();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRemovePhotoOption() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowRemovePhotoOptionCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowRemovePhotoOptionCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.showRemovePhotoOption();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideRemovePhotoOption() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.HideRemovePhotoOptionCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.HideRemovePhotoOptionCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.hideRemovePhotoOption();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccessMessage() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowSuccessMessageCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowSuccessMessageCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.showSuccessMessage();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void resetErrorMessages() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ResetErrorMessagesCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ResetErrorMessagesCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.resetErrorMessages();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void logout(boolean sessionExpired) {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.LogoutCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.LogoutCommand(sessionExpired);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.logout(sessionExpired);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showKeyboard() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowKeyboardCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.ShowKeyboardCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.showKeyboard();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideKeyboard() {
    co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.HideKeyboardCommand command = new co.mimelix.yellorecruiter.settings.profile.MyProfileView$$State.HideKeyboardCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (co.mimelix.yellorecruiter.settings.profile.MyProfileView view : mViews) {
      getCurrentState(view).add(command);
      view.hideKeyboard();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds one takePicture call so it can be repeated on a view; the super call passes the command
   * name and its strategy class to ViewCommand.
   */
  class TakePictureCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final File image;

    TakePictureCommand(File image) {
      // The name string equals the interface method's name, and each command class passes its own.
      super("takePicture", AddToEndStrategy.class);
      this.image = image;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.takePicture(image);
      getCurrentState(mvpView).add(this);
    }
  }

  class TakePhotoCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    TakePhotoCommand() {
      super("takePhoto", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.takePhoto();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the setImage argument as a plain Object.
   */
  class SetImageCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final Object image;

    SetImageCommand(Object image) {
      super("setImage", AddToEndStrategy.class);
      this.image = image;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.setImage(image);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Carries both showError arguments: the interface's isShowing parameter is stored in the field
   * named showError.
   */
  class ShowErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final MyProfilePresenter.ErrorType errorType;

    public final boolean showError;

    ShowErrorCommand(MyProfilePresenter.ErrorType errorType, boolean showError) {
      // SkipStrategy here matches the @StateStrategyType annotation on showError in MyProfileView.
      super("showError", SkipStrategy.class);
      this.errorType = errorType;
      this.showError = showError;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.showError(errorType, showError);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * isEdited holds the value that toggleSaveLayout received as isVisible, and apply passes it back
   * unchanged.
   */
  class ToggleSaveLayoutCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final boolean isEdited;

    ToggleSaveLayoutCommand(boolean isEdited) {
      super("toggleSaveLayout", AddToEndStrategy.class);
      this.isEdited = isEdited;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.toggleSaveLayout(isEdited);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * close takes no arguments, so CloseCommand has no fields and apply only repeats the call.
   */
  class CloseCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    CloseCommand() {
      super("close", SkipStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.close();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * No fields are needed because showSaveWarning takes no arguments; the command uses
   * AddToEndStrategy.
   */
  class ShowSaveWarningCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    ShowSaveWarningCommand() {
      super("showSaveWarning", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.showSaveWarning();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Same shape as ShowApiErrorCommand below: no fields, SkipStrategy.
   */
  class ShowOfflineErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    ShowOfflineErrorCommand() {
      super("showOfflineError", SkipStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.showOfflineError();
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowApiErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    ShowApiErrorCommand() {
      super("showApiError", SkipStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.showApiError();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Three final fields because setupImageProfile takes three arguments; apply passes them back in
   * the original order.
   */
  class SetupImageProfileCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final int userId;

    public final Observable<String> firstNameObservable;

    public final Observable<String> lastNameObservable;

    SetupImageProfileCommand(int userId, Observable<String> firstNameObservable,
        Observable<String> lastNameObservable) {
      // AddToEndStrategy, because setupImageProfile carries no strategy annotation in
      // MyProfileView.
      super("setupImageProfile", AddToEndStrategy.class);
      this.userId = userId;
      this.firstNameObservable = firstNameObservable;
      this.lastNameObservable = lastNameObservable;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.setupImageProfile(userId, firstNameObservable, lastNameObservable);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Each of the four single-String commands stores its value in a final field and uses
   * SkipStrategy.
   */
  class SetFirstNameCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final String firstName;

    SetFirstNameCommand(String firstName) {
      // SkipStrategy matches the annotation on setFirstName in MyProfileView.
      super("setFirstName", SkipStrategy.class);
      this.firstName = firstName;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.setFirstName(firstName);
      getCurrentState(mvpView).add(this);
    }
  }

  class SetLastNameCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final String lastName;

    SetLastNameCommand(String lastName) {
      super("setLastName", SkipStrategy.class);
      this.lastName = lastName;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.setLastName(lastName);
      getCurrentState(mvpView).add(this);
    }
  }

  class SetEmailAddressCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final String emailAddress;

    SetEmailAddressCommand(String emailAddress) {
      super("setEmailAddress", SkipStrategy.class);
      this.emailAddress = emailAddress;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.setEmailAddress(emailAddress);
      getCurrentState(mvpView).add(this);
    }
  }

  class SetPhoneNumberCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final String phoneNumber;

    SetPhoneNumberCommand(String phoneNumber) {
      super("setPhoneNumber", SkipStrategy.class);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.setPhoneNumber(phoneNumber);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * A command with no fields that repeats hidePhotoEditor on replay.
   */
  class HidePhotoEditorCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    HidePhotoEditorCommand() {
      super("hidePhotoEditor", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.hidePhotoEditor();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The show and hide commands for the remove-photo option are separate types with different
   * names, so each call is logged on its own.
   */
  class ShowRemovePhotoOptionCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    ShowRemovePhotoOptionCommand() {
      super("showRemovePhotoOption", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.showRemovePhotoOption();
      getCurrentState(mvpView).add(this);
    }
  }

  class HideRemovePhotoOptionCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    HideRemovePhotoOptionCommand() {
      super("hideRemovePhotoOption", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.hideRemovePhotoOption();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * SkipStrategy, matching the interface annotation on showSuccessMessage.
   */
  class ShowSuccessMessageCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    ShowSuccessMessageCommand() {
      super("showSuccessMessage", SkipStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.showSuccessMessage();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * AddToEndStrategy, since resetErrorMessages has no annotation in MyProfileView.
   */
  class ResetErrorMessagesCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    ResetErrorMessagesCommand() {
      super("resetErrorMessages", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.resetErrorMessages();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the sessionExpired flag so a replay passes the same value to logout.
   */
  class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.logout(sessionExpired);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Has no fields and uses AddToEndStrategy, like HideKeyboardCommand below.
   */
  class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.showKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Its name string "hideKeyboard" differs from ShowKeyboardCommand's "showKeyboard".
   */
  class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.settings.profile.MyProfileView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(co.mimelix.yellorecruiter.settings.profile.MyProfileView mvpView) {
      mvpView.hideKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }
}
