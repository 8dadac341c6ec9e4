package co.mimelix.yellorecruiter.settings.profile;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import io.reactivex.Observable;

import java.io.File;

/**
 * Annotating the interface makes the generated MyProfileView$$State stand in for it, so presenter
 * calls are queued and replayed when a view attaches again.
 */
@CreateViewState
public interface MyProfileView extends BaseView {

    /**
     * Without a strategy annotation the generated command for this method uses AddToEndStrategy,
     * so every toggle is kept and replayed in order.
     */
    void toggleSaveLayout(boolean isVisible);

    //C - Close screen
    @StateStrategyType(SkipStrategy.class)
    void close();

    //S - Show save warning
    void showSaveWarning();

    //I - Internet error when update profile
    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    //E - Error when update profile
    @StateStrategyType(SkipStrategy.class)
    void showApiError();

    //S - Setup Image Profile
    void setupImageProfile(int userId, Observable<String> firstNameObservable, Observable<String> lastNameObservable);

    //T - Set First Name
    @StateStrategyType(SkipStrategy.class)
    void setFirstName(String firstName);

    //T - Set Last Name
    @StateStrategyType(SkipStrategy.class)
    void setLastName(String lastName);

    //T - Set Email Address
    @StateStrategyType(SkipStrategy.class)
    void setEmailAddress(String emailAddress);

    //T - Set Phone Number
    @StateStrategyType(SkipStrategy.class)
    void setPhoneNumber(String phoneNumber);

    //S - Hide Photo Editor
    void hidePhotoEditor();

    //S - Show Remove Photo Option
    void showRemovePhotoOption();

    //H - Hide Remove Photo Option
    void hideRemovePhotoOption();

    //S - Show Success Message
    @StateStrategyType(SkipStrategy.class)
    void showSuccessMessage();

    //R - Reset Error Message
    void resetErrorMessages();

    //E - Show Error Message
    @StateStrategyType(SkipStrategy.class)
    void showError(MyProfilePresenter.ErrorType errorType, boolean isShowing);

    /**
     * No strategy is given, so the generated command keeps each call and replays it, and a
     * reattached view runs the photo action again.
     */
    void takePhoto();

    /**
     * The File is held by the queued command for as long as the command stays in the queue.
     */
    void takePicture(File image);

    /**
     * Typed as Object, so any image source passes through the view state as is.
     */
    void setImage(Object image);
}
