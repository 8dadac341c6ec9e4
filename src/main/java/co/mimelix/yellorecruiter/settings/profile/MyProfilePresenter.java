/*
 * Loads the signed-in user by the stored id. The four text fields and any newly taken photo are
 * kept as local state, fed by registerFields and the photo callbacks. Every change compares that
 * state with the loaded user to show or hide the save bar, and back warns while unsaved edits
 * remain. saveClicked validates the fields, then sends the trimmed values and the photo through
 * the inherited observable and subscribe. onNext then makes the saved user the new baseline.
 */
package co.mimelix.yellorecruiter.settings.profile;

import android.net.Uri;
import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.FieldUtils;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's own profile: names, e-mail address, phone number and photo, saved back to
 * the user record.
 */
public class MyProfilePresenter extends RxPresenter<MyProfileView, Optional<RC2User>> {

    /**
     * One value per validated field; saveClicked passes each one to showError together with
     * whether that field failed.
     */
    public enum ErrorType {
        FIRST_NAME,
        LAST_NAME,
        EMAIL_ADDRESS,
        PHONE_NUMBER
    }

    /**
     * Keys of the map sent to postUserForSettings.
     */
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_EMAIL_ADDRESS = "email_address";
    private static final String KEY_PHONE_NUMBER = "phone_number";

    /**
     * Null until the load finishes. isEdited returns false until then, so neither the save bar nor
     * the back warning appears while loading.
     */
    private RC2User user;
    /**
     * The fields start empty, not null, so the equals calls in isEdited need no null check; text()
     * maps null user values to empty in the same way.
     */
    private String firstName = "";
    private String lastName = "";
    private String emailAddress = "";
    private String phoneNumber = "";
    /**
     * Non-null only while a taken photo is waiting to be saved; on its own it counts as an edit.
     */
    private Uri newImage;

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().toggleSaveLayout(false);
        addSubscription(getUserRepository().getUserById(getUserPreferences().getMyUserId())
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(this::showUser, this::onError));
    }

    private void showUser(Optional<RC2User> loaded) {
        user = loaded.get();
        getViewState().setFirstName(user.getFirstName());
        getViewState().setLastName(user.getLastName());
        getViewState().setEmailAddress(user.getEmailAddress());
        getViewState().setPhoneNumber(user.getPhoneNumber());
        // Names go through text(), so a missing name arrives as an empty string rather than null.
        getViewState().setupImageProfile(user.getUserId(), Observable.just(text(user.getFirstName())),
                Observable.just(text(user.getLastName())));
        getViewState().hidePhotoEditor();
        getViewState().hideRemovePhotoOption();
    }

    void registerFields(Observable<CharSequence> firstNameChanges, Observable<CharSequence> lastNameChanges,
                        Observable<CharSequence> emailAddressChanges, Observable<CharSequence> phoneNumberChanges) {
        // Each change stores the text and re-evaluates the save bar. For example, if the user's
        // first name is "Ann", typing "Ann" leaves the bar hidden, while "Anna" shows it.
        addSubscription(firstNameChanges.subscribe(text -> { firstName = text.toString(); fieldChanged(); }));
        addSubscription(lastNameChanges.subscribe(text -> { lastName = text.toString(); fieldChanged(); }));
        addSubscription(emailAddressChanges.subscribe(text -> { emailAddress = text.toString(); fieldChanged(); }));
        addSubscription(phoneNumberChanges.subscribe(text -> { phoneNumber = text.toString(); fieldChanged(); }));
    }

    private void fieldChanged() {
        getViewState().toggleSaveLayout(isEdited());
    }

    private boolean isEdited() {
        return user != null && (newImage != null
                || !firstName.equals(text(user.getFirstName()))
                || !lastName.equals(text(user.getLastName()))
                || !emailAddress.equals(text(user.getEmailAddress()))
                || !phoneNumber.equals(text(user.getPhoneNumber())));
    }

    void photoEditorClicked() {
        getViewState().takePhoto();
    }

    void photoTaken(Uri image) {
        newImage = image;
        getViewState().setImage(image);
        getViewState().showRemovePhotoOption();
        fieldChanged();
    }

    void removePhotoClicked() {
        newImage = null;
        getViewState().setImage(null);
        getViewState().hideRemovePhotoOption();
        fieldChanged();
    }

    /**
     * Every field is checked and flagged before anything is sent; names and e-mail address are
     * required, the phone number only has to be valid when given.
     */
    void saveClicked() {
        getViewState().resetErrorMessages();
        // Uses &= rather than && so every check runs. An empty first name and a bad e-mail address
        // are then flagged together, not just the first failure.
        boolean valid = check(ErrorType.FIRST_NAME, !TextUtils.isEmpty(firstName.trim()));
        valid &= check(ErrorType.LAST_NAME, !TextUtils.isEmpty(lastName.trim()));
        valid &= check(ErrorType.EMAIL_ADDRESS, FieldUtils.isValidEmail(emailAddress.trim()));
        // An empty phone number passes. For example, "  " trims to empty and passes; any other
        // value must be reported as PHONE_VALID.
        valid &= check(ErrorType.PHONE_NUMBER, TextUtils.isEmpty(phoneNumber.trim())
                || FieldUtils.isValidPhone(phoneNumber.trim()) == FieldUtils.PHONE_VALID);
        if (!valid) {
            return;
        }
        // Connectivity is checked only after validation, so field errors still show when offline.
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        Map<String, Object> answers = new HashMap<>();
        answers.put(KEY_FIRST_NAME, firstName.trim());
        answers.put(KEY_LAST_NAME, lastName.trim());
        answers.put(KEY_EMAIL_ADDRESS, emailAddress.trim());
        answers.put(KEY_PHONE_NUMBER, phoneNumber.trim());
        // The flag is true exactly when a photo was taken and not removed afterwards.
        observable = getUserRepository().postUserForSettings(answers, user.getUserId(), newImage, newImage != null);
        subscribe();
    }

    private boolean check(ErrorType errorType, boolean valid) {
        getViewState().showError(errorType, !valid);
        return valid;
    }

    @Override
    protected void onNext(Optional<RC2User> saved) {
        // An empty result keeps the user loaded earlier. In both cases the pending photo is
        // cleared.
        user = saved.isEmpty() ? user : saved.get();
        newImage = null;
        // The stored e-mail follows the saved address, and is empty when the address is null.
        getUserPreferences().getMyUserEmail().set(text(user.getEmailAddress()));
        getViewState().toggleSaveLayout(false);
        getViewState().showSuccessMessage();
    }

    @Override
    protected void onError(Throwable throwable) {
        // A failed profile load reaches here through this::onError, and the view shows its API
        // error.
        super.onError(throwable);
        getViewState().showApiError();
    }

    void backPressed() {
        // Same comparison as the save bar, so the warning appears exactly when the save bar is
        // showing.
        if (isEdited()) {
            getViewState().showSaveWarning();
        } else {
            getViewState().close();
        }
    }

    /**
     * Turns null into empty so user values compare equal to untouched field text.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
