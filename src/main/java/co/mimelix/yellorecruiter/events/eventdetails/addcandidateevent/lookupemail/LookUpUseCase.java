/*
 * Looks up a person either by email or by a code, reports progress and outcome through the
 * OnLookup callbacks, and hands each Rx subscription to OnSubscriptionCreated so the owner can
 * dispose of it. performLookUpEmailOrYelloCode picks the route. Each route validates its input and
 * starts an asynchronous query that shows loading on subscribe and dismisses it on terminate. The
 * next handler stores what was found in the shared fields email, existingUser, candidate and
 * userAlreadyAdded, and the completion handler reads those fields to choose between the collect
 * form and an existing-profile screen.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxUseCase;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.LookupCodeDao;
import com.pridenor.rc2module.database.OfflineDisclaimerDao;
import com.pridenor.rc2module.database.OfflineUserFormDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.CandidateKt;
import com.pridenor.rc2module.models.NoCandidate;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.users.GetSingleUserByEmailTask;
import com.pridenor.rc2module.utils.FieldUtils;
import com.pridenor.rc2module.utils.Optional;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LookUpUseCase extends RxUseCase {
    /**
     * A value containing this character always goes to email lookup, even when code lookup is
     * enabled.
     */
    private static final String YELLO_CODE_COMPARABLE_CHAR = "@";
    String email;
    RC2User existingUser;
    Candidate candidate;
    /**
     * Set only by the constructors; when false, every value goes to email lookup.
     */
    boolean isYelloCodeAndEmailAvailable;
    /**
     * Lowercased code from the latest code lookup; it is reported on success and searched for in
     * the found user's code history.
     */
    private String currentLookupCode;
    /**
     * Written in passcodeCandidateFound only when a candidate is found, and read by
     * passcodeCandidateSuccessful.
     */
    private boolean userAlreadyAdded;
    private final OnLookup onLookup;

    /**
     * This factory leaves code lookup disabled, so only email lookups run.
     */
    public static LookUpUseCase getInstance(LookUpUseCase.OnLookup onLookup,
                                            RxUseCase.OnSubscriptionCreated onSubscriptionCreated) {
        return new LookUpUseCase(onLookup, onSubscriptionCreated);
    }

    public static LookUpUseCase getInstance(LookUpUseCase.OnLookup onLookup,
                                            RxUseCase.OnSubscriptionCreated onSubscriptionCreated, boolean isYelloCodeAndEmailAvailable) {
        return new LookUpUseCase(onLookup, onSubscriptionCreated, isYelloCodeAndEmailAvailable);
    }

    LookUpUseCase(LookUpUseCase.OnLookup onLookup,
                  RxUseCase.OnSubscriptionCreated onSubscriptionCreated) {
        super(onSubscriptionCreated);
        this.onLookup = onLookup;
        this.isYelloCodeAndEmailAvailable = false; //candidate lookup by email
    }

    LookUpUseCase(LookUpUseCase.OnLookup onLookup, RxUseCase.OnSubscriptionCreated onSubscriptionCreated,
                  boolean isYelloCodeAndEmailAvailable) {
        super(onSubscriptionCreated);
        this.onLookup = onLookup;
        this.isYelloCodeAndEmailAvailable = isYelloCodeAndEmailAvailable;
    }

    void performLookUpEmailOrYelloCode(String value) {
        if (isYelloCodeAndEmailAvailable && !value.contains(YELLO_CODE_COMPARABLE_CHAR))
            launchYelloCodeLookUp(value);
        else launchEmailLookUp(value);
    }

    private void launchYelloCodeLookUp(String value) {
        // Lowercased with the device locale; passCodeLookUp receives the raw value, while this
        // lowercased form is reported and compared with history.
        currentLookupCode = value.toLowerCase(Locale.getDefault());

        // Cleared first so a result from an earlier lookup cannot reach this lookup's completion
        // handler.
        existingUser = null;
        candidate = null;
        if (TextUtils.isEmpty(currentLookupCode)) {
            onLookup.onYelloCodeRequired();
        } else {
            // doOnTerminate runs on both completion and error, so loading is dismissed on either
            // outcome.
            Disposable subscription = getUserRepository().passCodeLookUp(value)
                    .compose(getTransformer().applyIoSchedulers())
                    .doOnSubscribe(disposable -> onLookup.showLoading())
                    .doOnTerminate(onLookup::dismissLoading)
                    .subscribe(this::passcodeCandidateFound, this::passcodeCandidateError, this::passcodeCandidateSuccessful);

            onSubscriptionCreated.onSubscriptionCreated(subscription);
        }
    }

    /**
     * Blocks the calling thread on the DAO; blockingSingle throws if that observable emits nothing
     * or more than one item.
     */
    private boolean userAlreadySearched(RC2User result) {
        return ((List) ((LookupCodeDao) DaoManager.getDaoManager().getDao("lookupcodehistory"))
                .getLookupCodeAlreadyAdded(result.getUserId())
                .blockingSingle())
                .contains(currentLookupCode);
    }

    private void passcodeCandidateError(Throwable throwable) {
        // A 404 means the code was not found; other errors are reported as lookup errors.
        if (RetrofitUtils.getErrorCode(throwable) == 404) {
            onLookup.onYelloCodeNotFoundError();
        } else {
            lookupError(throwable, this.email);
        }
    }

    /**
     * NoCandidate.INSTANCE marks an empty result and is compared by identity. A real candidate is
     * converted to an RC2User, and its email is kept so later callbacks can report it.
     */
    private void passcodeCandidateFound(Candidate candidate) {
        if (candidate != NoCandidate.INSTANCE) {
            this.candidate = candidate;
            this.existingUser = CandidateKt.toRC2(candidate);
            this.email = existingUser.getEmailAddress();
            this.userAlreadyAdded = userAlreadySearched(existingUser);
        } else {
            this.existingUser = null;
        }
    }

    /**
     * yelloCodeLookupSuccessful always runs first, even with a null user. Then: no user while
     * online gives the not-found error, no user while offline gives the collect form, a user whose
     * code is already in history gives the existing profile, and any other user gives the collect
     * form.
     */
    private void passcodeCandidateSuccessful() {
        onLookup.yelloCodeLookupSuccessful(existingUser, candidate, currentLookupCode);
        if (existingUser == null) {
            if (RC2Module.isConnectedToInternet()) {
                onLookup.onYelloCodeNotFoundError();
            } else {
                onLookup.showCollectForm();
            }
        } else {
            if (userAlreadyAdded) onLookup.existingYelloCodeProfileFound();
            else onLookup.showCollectForm();
        }
    }

    private void launchEmailLookUp(String email) {
        // Lowercased independently of the device locale before it is validated, stored and looked up.
        String lookUpEmail = email.toLowerCase(Locale.ROOT);

        // Only existingUser is cleared here; candidate keeps whatever an earlier code lookup
        // stored.
        existingUser = null;
        if (TextUtils.isEmpty(lookUpEmail)) {
            onLookup.onEmailRequired();
        } else if (!FieldUtils.isValidEmail(lookUpEmail)) {
            onLookup.onErrorValidEmailRequired();
        } else {
            this.email = lookUpEmail;
            Observable<Optional<RC2User>> lookUpUserObservable;
            // Online lookups query the server task; offline lookups read the local users table, so
            // they can only find users already stored on the device.
            if (RC2Module.isConnectedToInternet()) {
                lookUpUserObservable = GetSingleUserByEmailTask.getInstance(lookUpEmail);
            } else {
                lookUpUserObservable = ((RC2UserDao) DaoManager.getDaoManager().getDao("users"))
                        .getUserByEmail(lookUpEmail);
            }
            // A found user gets its offline forms and then its offline disclaimers attached before
            // userFound stores it; an empty result passes through both steps unchanged.
            Disposable subscription = lookUpUserObservable
                    .compose(getTransformer().applyIoSchedulers())
                    .flatMap(this::lookupUserForms)
                    .flatMap(this::lookupUserDisclaimers)
                    .doOnSubscribe(disposable -> onLookup.showLoading())
                    .doOnTerminate(onLookup::dismissLoading)
                    .subscribe(this::userFound, this::emailLookupError, this::emailLookupSuccessful);

            onSubscriptionCreated.onSubscriptionCreated(subscription);
        }
    }

    void userFound(Optional<RC2User> user) {
        // emailLookupSuccessful treats a null here as no user found.
        existingUser = user.getAllowingNull();
    }

    void emailLookupSuccessful() {
        onLookup.emailLookupSuccessful(existingUser, email);

        // Example: a found user that is not of candidate type is handled like no user and gets the
        // collect form; only a candidate-type user gets the existing profile.
        if (existingUser == null || !existingUser.isCandidateType()) {
            onLookup.showCollectForm();
        } else {
            onLookup.existingProfileFound();
        }
    }

    void emailLookupError(Throwable throwable) {
        lookupError(throwable, this.email);
    }

    /**
     * A 404 counts as no user found, so the outcome matches the empty-result path:
     * emailLookupSuccessful receives null and the collect form is shown. Any other error goes to
     * onEmailLookupError.
     */
    private void lookupError(Throwable throwable, String email) {
        if (RetrofitUtils.getErrorCode(throwable) == 404) {
            onLookup.emailLookupSuccessful(null, email);
            onLookup.showCollectForm();
        } else {
            onLookup.onEmailLookupError(throwable);
        }
    }

    /**
     * A DAO error becomes an empty list, so missing offline forms never fail the lookup. The same
     * Optional is returned, with its user changed in place.
     */
    Observable<Optional<RC2User>> lookupUserForms(Optional<RC2User> user) {
        if (!user.isEmpty()) {
            return ((OfflineUserFormDao) DaoManager.getDaoManager().getDao("offlineuserform"))
                    .getOfflineForms(user.get().getUserId())
                    .onErrorResumeNext(Observable.just(Collections.emptyList()))
                    .map(userForms -> {
                        user.get().setOfflineForms(userForms);
                        return user;
                    });
        } else {
            return Observable.just(user);
        }
    }

    /**
     * Same flow as lookupUserForms, but for disclaimers, with the same fallback from error to an
     * empty list.
     */
    Observable<Optional<RC2User>> lookupUserDisclaimers(Optional<RC2User> user) {
        if (!user.isEmpty()) {
            return ((OfflineDisclaimerDao) DaoManager.getDaoManager().getDao("offlinedisclaimer"))
                    .getOfflineDisclaimers(user.get().getUserId())
                    .onErrorResumeNext(Observable.just(Collections.emptyList()))
                    .map(disclaimers -> {
                        user.get().setOfflineDisclaimers(disclaimers);
                        return user;
                    });
        } else {
            return Observable.just(user);
        }
    }

    /**
     * Implemented by the screen that drives the lookup; every callback is invoked from this
     * class's validation and result handlers.
     */
    public interface OnLookup {
        void showLoading();

        void dismissLoading();

        void onEmailRequired();

        void onErrorValidEmailRequired();

        void emailLookupSuccessful(RC2User user, String email);

        void existingProfileFound();

        void onEmailLookupError(Throwable error);

        void onYelloCodeRequired();

        void onYelloCodeNotFoundError();

        void showCollectForm();

        void existingYelloCodeProfileFound();

        void yelloCodeLookupSuccessful(RC2User existingUser, Candidate candidate, String currentLookupCode);
    }
}
