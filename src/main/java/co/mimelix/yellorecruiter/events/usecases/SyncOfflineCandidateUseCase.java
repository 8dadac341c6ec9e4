package co.mimelix.yellorecruiter.events.usecases;

import co.mimelix.yellorecruiter.models.FieldAnswerRequestBody;
import co.mimelix.yellorecruiter.models.OfflineCandidate;
import co.mimelix.yellorecruiter.models.PostUserBody;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.views.formviews.StaffConsentView;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.OfflineDisclaimerDao;
import com.pridenor.rc2module.database.OfflineFilesDao;
import com.pridenor.rc2module.database.OfflineUserFormDao;
import com.pridenor.rc2module.database.RC2DocumentDao;
import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.database.RC2SignInDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2SignIn;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;
import com.pridenor.rc2module.tasks.users.PostUserTask;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Helper functions to sync a candidate with the offline data
 */
public class SyncOfflineCandidateUseCase {

    private SyncOfflineCandidateUseCase() {}

    /**
     * Sync the candidate object with the API
     * @param candidate - Stored candidate
     * @return {@link OfflineCandidate}
     */
    public static Observable<OfflineCandidate> syncOfflineCandidate(OfflineCandidate candidate, TaskRepository taskRepository) {
        // A negative user id means the candidate exists only on the device and must be created
        // with a POST; other ids already exist on the server and are updated.
        if (candidate.getCandidate().getUserId() < 0) {
            return postCandidate(candidate, taskRepository);
        } else {
            return putCandidate(candidate, taskRepository);
        }
    }

    /**
     * If the RC2User object only has an offline (negative) id, we must POST them to the API and handle any events
     * that are associated with them such as cases you may have signed a candidate in or edited
     * documents or evaluations
     * @param candidate Offline candidate
     * @return OfflineCandidate once it is synced
     */
    private static Observable<OfflineCandidate> postCandidate(final OfflineCandidate candidate, TaskRepository taskRepository) {
        RC2UserDao userDao = (RC2UserDao) DaoManager.getDaoManager().getDao("users");

        return getOfflineCandidateDetails(candidate)
                .flatMap(candidateWithDetails -> PostUserTask.getInstance(
                        SyncOfflineCandidateUseCase.getRequestBody(candidateWithDetails)))
                .map(optionalUser -> {
                    // Delete the offline candidate and all filepicker documents attached to that user
                    int offlineUserId = candidate.getCandidate().getUserId();

                    // The offline user and its picker files are deleted only after the POST
                    // succeeds, because the server now holds that data under a new id.
                    userDao.deleteUser(offlineUserId);
                    OfflineFilesDao offlineFilesDao =
                            (OfflineFilesDao) DaoManager.getDaoManager().getDao("offlinefiles");
                    offlineFilesDao.deleteDocuments(offlineUserId);
                    return optionalUser;
                })
                .flatMap(optionalUser -> submitAttendance(candidate, optionalUser.get(), taskRepository))
                .flatMap(optionalUser -> submitSignIn(candidate, optionalUser.get(), taskRepository))
                .flatMap(optionalUser ->
                        deleteOfflineAnswers(candidate.getCandidateProfileAnswers())
                                .map(ignore -> optionalUser))
                .map(optionalUserWithEvaluations -> {
                    // Update evaluation owners
                    RC2User returnedUser = getUser(optionalUserWithEvaluations);
                    // Evaluations saved offline still point at the negative id, so they are moved
                    // to the server id and the user stays marked offline until they are synced.
                    if (candidate.getEvaluationIds() != null && !candidate.getEvaluationIds().isEmpty()) {
                        returnedUser = optionalUserWithEvaluations.get();
                        returnedUser.setOffline(true);
                        RC2EvaluationDao evaluationDao = (RC2EvaluationDao) DaoManager.getDaoManager().getDao("evaluations");
                        for (Integer id : candidate.getEvaluationIds()) {
                            evaluationDao.updateEvaluationSubjectId(id, returnedUser.getUserId());
                        }
                    }

                    return new Optional<>(returnedUser);
                })
                .map(optionalUserWithEvaluations -> {
                    // Update document owners
                    RC2User returnedUser = getUser(optionalUserWithEvaluations);
                    // Documents are moved to the server id the same way; returnedUser stays as
                    // returned by the previous step when there are none.
                    if (candidate.getDocuments() != null && !candidate.getDocuments().isEmpty()) {
                        returnedUser = optionalUserWithEvaluations.get();
                        returnedUser.setOffline(true);
                        RC2DocumentDao documentDao = (RC2DocumentDao) DaoManager.getDaoManager().getDao("documents");

                        for (RC2Document document : candidate.getDocuments()) {
                            documentDao.updateDocumentOwner(document.getDocumentId(), returnedUser.getUserId());
                        }
                    }

                    return new Optional<>(returnedUser);
                })
                .flatMap(optionalUserWithEvaluations ->
                        userDao.updateUserOfflineStatus(optionalUserWithEvaluations.get().getUserId(),
                                optionalUserWithEvaluations.get().hasOfflineData())
                                .map(ignore -> optionalUserWithEvaluations)
                )
                .map(optionalUser -> {
                    candidate.updateCandidate(optionalUser.get());
                    return candidate;
                });
    }

    /**
     * Returns the user held by the optional, or null if it is empty
     */
    private static RC2User getUser(Optional<RC2User> optionalUser) {
        return optionalUser.getAllowingNull();
    }

    /**
     * Sync the candidate with the API (PUT)
     */
    private static Observable<OfflineCandidate> putCandidate(final OfflineCandidate candidate, TaskRepository taskRepository) {
        return getOfflineCandidateDetails(candidate)
                .flatMap(candidateWithDetails -> PostUserTask.getInstance(
                        SyncOfflineCandidateUseCase.getRequestBody(candidateWithDetails),
                        candidateWithDetails.getCandidate().getUserId()))
                .flatMap(optionalUser -> submitAttendance(candidate, optionalUser.get(), taskRepository))
                .flatMap(optionalUser -> deleteOrSignIn(candidate, optionalUser.get(), taskRepository))
                .flatMap(optionalUser -> deleteOfflineAnswers(candidate.getCandidateProfileAnswers())
                        .map(ignore -> {
                            candidate.updateCandidate(optionalUser.get());
                            return optionalUser;
                        }))
                .map(optionalUserWithEvaluations -> {
                    // Remove offline status if evaluations and documents are empty
                    if ((candidate.getEvaluationIds() == null || candidate.getEvaluationIds().isEmpty()) &&
                            (candidate.getDocuments() == null || candidate.getDocuments().isEmpty())) {
                        RC2UserDao userDao = (RC2UserDao) DaoManager.getDaoManager().getDao("users");
                        userDao.updateUserOfflineStatus(optionalUserWithEvaluations.get().getUserId(), false);
                    }

                    candidate.updateCandidate(optionalUserWithEvaluations.get());
                    return candidate;
                });
    }

    /**
     * Setup the candidate with required fields based on the request of the API
     * @param candidate - offline candidate
     * @return full candidate with required fields
     */
    private static Observable<OfflineCandidate> getOfflineCandidateDetails(final OfflineCandidate candidate) {
        final OfflineUserFormDao offlineUserFormDao =
                (OfflineUserFormDao) DaoManager.getDaoManager().getDao("offlineuserform");
        final OfflineDisclaimerDao offlineDisclaimerDao =
                (OfflineDisclaimerDao) DaoManager.getDaoManager().getDao("offlinedisclaimer");

        // Offline forms and disclaimers are loaded onto the user before the request body is built,
        // since getRequestBody reads both.
        return offlineUserFormDao.getOfflineForms(candidate.getCandidateId())
                .flatMap(forms -> {
                    candidate.getCandidate().setOfflineForms(forms);
                    return offlineDisclaimerDao.getOfflineDisclaimers(candidate.getCandidateId());
                })
                .flatMap(disclaimers -> {
                    candidate.getCandidate().setOfflineDisclaimers(disclaimers);
                    return Observable.just(candidate);
                });
    }

    /**
     * Submits attendance for both applications and offline sign in
     * @param user {@link RC2User} that is being synced
     * @return optional user with attendance submitted
     */
    private static Observable<Optional<RC2User>> submitAttendance(OfflineCandidate candidate,
                                                                  RC2User user,
                                                                  TaskRepository taskRepository) {
        return taskRepository.postAttendees(candidate.getEventId(), user.getUserId(),
                user.getUserType())
                .andThen(Observable.just(new Optional<>(user)));
    }

    /**
     * Determine if you should perform a delete or a sign in on a candidate that has been synced
     * @param candidate - offline candidate
     * @param user - synced user with id
     * @return user if successful
     */
    private static Observable<Optional<RC2User>> deleteOrSignIn(OfflineCandidate candidate,
                                                                 RC2User user,
                                                                 TaskRepository taskRepository) {
        RC2SignInDao signInDao = (RC2SignInDao) DaoManager.getDaoManager().getDao("signins");

        return signInDao.getOfflineDeletedSigninsForUser(user.getUserId(), candidate.getEventId())
                .flatMap(signIns -> {
                    // Any offline-deleted sign-in means a sign-out after an offline sign-in, so it
                    // is removed instead of submitting a new sign-in.
                    if (!signIns.isEmpty()) {
                        // User was signed in offline but then signed out
                        RC2SignIn offlineSignIn = signIns.get(0);
                        Completable deleteObservable;

                        // A sign-in that already reached the server must be deleted through the
                        // API; one that never synced only needs its local row removed.
                        if (!offlineSignIn.isOffline()) {
                            // User was signed in and has an online id
                            deleteObservable = taskRepository.deleteSignIn(signIns.get(0).getSignInId());
                        } else {
                            // Signin has not been successfully synced so just delete it from the db
                            deleteObservable = signInDao.deleteSignIn((offlineSignIn.getSignInId()))
                                    .ignoreElements();
                        }
                        return deleteObservable.andThen(Observable.just(new Optional<>(user)));
                    } else {
                        return submitSignIn(candidate, user, taskRepository);
                    }
                });
    }

    /**
     * Submit candidate sign in and handle cleanup
     */
    private static Observable<Optional<RC2User>> submitSignIn(OfflineCandidate candidate, RC2User user, TaskRepository taskRepository) {
        // A failed sign-in call is swallowed so the rest of the candidate's sync continues, and
        // the local sign-in row is still deleted.
        return taskRepository.putSignIn(candidate.getEventId(), user.getUserId(), candidate.getSignInTime())
                .onErrorComplete()
                .andThen(Observable.defer(() -> {
                    if (candidate.getSignInId() != null) {
                        return ((RC2SignInDao) DaoManager.getDaoManager().getDao("signins")).deleteSignIn(candidate.getSignInId())
                                .ignoreElements()
                                .andThen(Observable.just(new Optional<RC2User>(user)));
                    }
                    return Observable.just(new Optional<RC2User>(user));
                }));
    }

    /**
     * Deletes all cached offline answers for a previous user.
     */
    static Observable<Boolean> deleteOfflineAnswers(final List<RC2FieldAnswer> offlineAnswers) {
        RC2FieldAnswerDao fieldAnswerDao =
                (RC2FieldAnswerDao) DaoManager.getDaoManager().getDao("fieldanswers");

        // Emits true once all deletions finish; an empty answer list completes with true straight
        // away.
        return Observable.fromIterable(offlineAnswers)
                .flatMap(fieldAnswer -> fieldAnswerDao.deleteOfflineAnswers(
                        fieldAnswer.getOwnerId(), fieldAnswer.getFieldId()))
                .toList()
                .map(list -> true)
                .toObservable();
    }

    /**
     * Builds the API request body for creating or updating a user
     * @param candidate - offline candidate
     * @return a map of parameters to be used to submit the PUT/POST to the API
     */
    static Map<String, Object> getRequestBody(final OfflineCandidate candidate) {
        FieldAnswerRequestBody fieldAnswerBody = new FieldAnswerRequestBody(
                RC2FieldAnswerUtils.groupFieldAnswersByFieldId(candidate.getCandidateProfileAnswers()));

        PostUserBody postUserBody = new PostUserBody(
                candidate.getCandidate().getFirstName(),
                candidate.getCandidate().getLastName(),
                candidate.getCandidate().getRawEmailAddress(),
                candidate.getCandidate().getUserType(),
                true);

        postUserBody.setPhoneNumber(candidate.getCandidate().getPhoneNumber());
        postUserBody.setFieldAnswerRequestBody(fieldAnswerBody);
        postUserBody.setFilePickerFiles(candidate.getOfflineFilepickerDocuments());
        postUserBody.setCollectFormIds(new HashSet<>(candidate.getCandidate().getOfflineForms()));

        RC2User postCandidate = candidate.getCandidate();
        // A consent sender address switches to staff-sent consent; otherwise the disclaimers
        // accepted offline are sent by id.
        if (postCandidate.getConsentEmailFromEmail() != null) {
            List<StaffConsentView.StaffDisclaimerType> types = new ArrayList<>();
            if (postCandidate.getConsentMarketing()) {
                types.add(StaffConsentView.StaffDisclaimerType.marketing);
            }
            if (postCandidate.getConsentData()) {
                types.add(StaffConsentView.StaffDisclaimerType.data);
            }
            postUserBody.setConsentInfo(types, postCandidate.getConsentEmailFromEmail(), postCandidate.getConsentEmailFromName(), postCandidate.getConsentEmailSubject(), postCandidate.getConsentEmailBody());
        } else {
            postUserBody.addDisclaimerIds(candidate.getCandidate().getOfflineDisclaimers());
        }

        return postUserBody.getRequestBody();
    }
}
