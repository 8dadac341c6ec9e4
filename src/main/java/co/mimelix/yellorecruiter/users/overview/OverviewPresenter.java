/*
 * Drives the candidate overview screen: it decides which sections and actions the viewer may see,
 * loads the candidate's data and handles navigation from clicks. loadData runs the attendee lookup
 * and the document, evaluation and field loads in parallel. Each load writes into the shared
 * OverviewModel, and showContent pushes the whole model to the view only after all of them
 * complete. setUser and refresh both go back through loadData. The disposable of the current load
 * is kept so that switching candidates can cancel it first. Attendance toggling runs injected use
 * cases and flips the local signed-in flag.
 */
package co.mimelix.yellorecruiter.users.overview;

import android.text.TextUtils;

import androidx.core.util.Pair;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.UseCase;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.RC2DocumentDao;
import com.pridenor.rc2module.database.RC2EmailTemplateDao;
import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.users.GetSingleUserByIdTask;
import com.pridenor.rc2module.tasks.users.GetUserInvitesWithDetailsTask;
import com.pridenor.rc2module.util.AccessLevelsUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import timber.log.Timber;

import static java.lang.Boolean.TRUE;

class OverviewPresenter extends RxPresenter<OverviewView, Boolean> {

    /**
     * Replaced by the attendee record once loadData's lookup returns, and by setUser; most actions
     * read it at click time.
     */
    RC2User user;
    private final RC2Event event;
    private final OverviewModel overviewModel;
    private final boolean showScheduling;
    private final UseCase checkInUseCase;
    private final UseCase deleteCheckInWorkUsecase;

    /**
     * Kept apart from the model because handleFormClick attaches it to the form process when the
     * latest evaluation is opened.
     */
    private RC2Evaluation mostRecentEvaluation;

    /**
     * The running load from loadData(), so that setUser() can cancel it before switching candidate.
     */
    private Disposable loadSubscription;

    OverviewPresenter(RC2User user,
                      RC2Event event,
                      boolean showScheduling,
                      UseCase checkInUseCase,
                      UseCase deleteCheckInWorkUsecase) {
        this.user = user;
        this.event = event;
        this.showScheduling = showScheduling;
        overviewModel = OverviewModel.getInstance();
        this.checkInUseCase = checkInUseCase;
        this.deleteCheckInWorkUsecase = deleteCheckInWorkUsecase;
    }

    /**
     * Runs on a fresh view state: it sets the visibility of every permission- or flag-gated
     * section before the first load, because a restored state runs only loadData.
     */
    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().setDocumentsVisibility(hasDocumentsViewPermission());

        final boolean addDocumentAllowed = getUserPreferences()
                .hasUserPermission(PermissionContract.CANDIDATES.DOCUMENTS, PermissionContract.TYPES.CREATE);
        getViewState().setDocumentAddVisible(addDocumentAllowed);

        final boolean inviteAllowed = getFeatureFlagManager().isFeatureEnabled("invite_candidate");
        // Invite needs both the feature flag and the showScheduling argument; the same pairing
        // gates scheduling below.
        getViewState().setInviteVisibility(inviteAllowed && showScheduling);

        getViewState().setEvaluationVisibility(
                getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.EVALUATIONS, PermissionContract.TYPES.VIEW));

        final boolean canCompleteEvaluation = AccessLevelsUtil.canCompleteEvaluation(getUserPreferences());
        getViewState().setAddEvaluationVisibility(canCompleteEvaluation);
        // Without the access level, the empty evaluation area explains why instead of showing a
        // plain empty state.
        if (!canCompleteEvaluation) {
            getViewState().setEvaluationEmptyText(getStringLoader()
                    .getString(R.string.access_permission_denied_access_level_needed_review_candidate_message));
        }

        final boolean featureEnabledSchedule = getFeatureFlagManager().isFeatureEnabled("schedule_candidate");
        getViewState().setSchedulingVisibility(featureEnabledSchedule && showScheduling);

        // The quick action bar is hidden only when none of the four actions is permitted; the flag
        // values used here are not combined with showScheduling.
        boolean quickActionsVisible = addDocumentAllowed || inviteAllowed || canCompleteEvaluation || featureEnabledSchedule;
        getViewState().setQuickActionsVisibility(quickActionsVisible);

        // candidate profile & email permissions
        final boolean hasProfileEmailPermission = getUserPreferences()
                .hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.EMAIL);
        if (!hasProfileEmailPermission) {
            getViewState().hideContactButton();
        }

        loadData();
    }

    /**
     * A restored view keeps its visibility settings, so only the data is reloaded.
     */
    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        loadData();
    }

    private boolean hasDocumentsViewPermission() {
        return getUserPreferences().hasUserPermission(
                PermissionContract.CANDIDATES.DOCUMENTS, PermissionContract.TYPES.VIEW);
    }

    /**
     * Adds the ALL modifier to the view permission; loadEvaluations uses it to choose between
     * every evaluator's evaluations and only the viewer's own.
     */
    private boolean canViewAllEvaluations() {
        return getUserPreferences()
                .hasUserPermission(
                        PermissionContract.CANDIDATES.EVALUATIONS,
                        PermissionContract.TYPES.VIEW,
                        PermissionContract.MODIFIERS.ALL);
    }

    void loadData() {
        loadData(true);
    }

    /**
     * showLoading false lets a background refresh update the screen without the loading state. The
     * header is drawn at once from the current user and again after the attendee lookup, so it
     * never waits on the database.
     */
    void loadData(boolean showLoading) {
        getViewState().updateUserHeader(user);

        if (showLoading) {
            getViewState().showLoading();
        }

        loadSubscription =
                getAttendeeByIdSingle().flatMapCompletable(user -> {
                    this.user = user;
                    getViewState().updateUserHeader(user);
                    return CompletableObserver::onComplete;
                })
                        .subscribeOn(getTransformer().getMainScheduler())
                        .mergeWith(loadDocuments())
                        .mergeWith(loadEvaluations())
                        .mergeWith(loadFields())
                        .compose(getTransformer().applyCompletableIoSchedulers())
                        .subscribe(this::showContent, this::onError);
        // Stored in loadSubscription too, so setUser can dispose this load before starting another
        // one.
        addSubscription(loadSubscription);
    }

    /**
     * Looks the candidate up as an attendee of this event; when no such row exists, the current
     * user is returned unchanged instead of failing.
     */
    private Single<RC2User> getAttendeeByIdSingle() {
        return ((RC2UserDao) getDaoManager().getDao("users"))
                .getEventAttendeeById(event.getEventId(), user.getUserId())
                .map(optional -> {
                    if(optional.isEmpty()) {
                        return user;
                    } else {
                        return optional.get();
                    }
                });
    }

    /**
     * Besides logging, it ends the loading indicator so a failed load does not leave the screen
     * spinning.
     */
    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        Timber.e(e);
        getViewState().stopLoading();
    }

    /**
     * Reads whatever the model holds; a section whose load was skipped for lack of permission
     * shows the values left from before, which are null and zero on first load.
     */
    private void showContent() {
        getViewState().onDocumentLoaded(user, overviewModel.getFirstDocument(), overviewModel.getNumMoreDocuments());
        getViewState().onFormLoaded(user, overviewModel.getMostRecentEvaluation(), overviewModel.getNumMoreEvaluations());
        getViewState().onProfileFieldsLoaded(user, overviewModel.getFields());
        getViewState().showContent(user);
    }

    /**
     * Only documents of type "resume" are read. For example, 3 documents give the first one plus 2
     * more; an empty list gives null and -1. Without view permission it completes at once and
     * leaves the model untouched.
     */
    Completable loadDocuments() {
        final RC2DocumentDao dao = (RC2DocumentDao) getDaoManager().getDao("documents");
        if (hasDocumentsViewPermission()) {
            return dao.getDocumentsByUser(user.getUserId(), "resume")
                    .doOnNext(documents -> {
                        overviewModel.setFirstDocument(documents.isEmpty() ? null : documents.get(0));
                        overviewModel.setNumMoreDocuments(documents.size() - 1);
                    })
                    .ignoreElements();
        } else {
            return Completable.complete();
        }
    }

    Completable loadEvaluations() {
        final RC2EvaluationDao dao = (RC2EvaluationDao) getDaoManager().getDao("evaluations");
        // Viewers who may see all evaluations pass null instead of their own id as the evaluator.
        final Integer evaluatorId = canViewAllEvaluations() ? null : Integer.valueOf(getUserPreferences().getMyUserId());
        return dao.getEvaluations(user.getUserId(), event.getEventId(), false, evaluatorId)
                .observeOn(getTransformer().getMainScheduler())
                .doOnNext(evaluations -> {
                    // The chosen evaluation is the first one in list order written by the viewer.
                    // For example, 4 evaluations with one of them the viewer's give 3 more; none
                    // of them the viewer's gives 4 more and a null evaluation.
                    mostRecentEvaluation = getMostRecentEvaluationForEvaluator(evaluations, getUserPreferences().getMyUserId());
                    final int size = evaluations.size();
                    final int numMoreEvaluations = mostRecentEvaluation != null ? size - 1 : size;
                    overviewModel.setMostRecentEvaluation(mostRecentEvaluation);
                    overviewModel.setNumMoreEvaluations(numMoreEvaluations);
                })
                .ignoreElements();
    }

    /**
     * Groups the candidate's answers by field id and keeps only the first three distinct ids in
     * emission order. For example, answers for fields 5, 5, 7, 9, 11 give {5: two answers, 7, 9},
     * and 11 is dropped. An empty result is stored as null.
     */
    Completable loadFields() {
        final RC2FieldAnswerDao fieldAnswerDao = (RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers");

        return fieldAnswerDao.getUserFieldAnswers(user.getUserId())
                .flatMap(Observable::fromIterable)
                .groupBy(RC2FieldAnswer::getFieldId)
                .take(3)
                .concatMap(group -> group.toList().map(list -> new Pair<>(group.getKey(), list)).toObservable())
                .collect((Callable<Map<Integer, List<RC2FieldAnswer>>>) HashMap::new, (map, pair) -> map.put(pair.first, pair.second))
                .toObservable()
                .observeOn(getTransformer().getMainScheduler())
                .doOnNext(map -> overviewModel.setFields(map.isEmpty() ? null : map))
                .ignoreElements();
    }

    public void showDocument(RC2Document document) {
        getViewState().goToSingleDocument(document);
    }

    /**
     * DETAILS navigates with the presenter's current user, while view-all documents uses the user
     * carried by the click.
     */
    public void onLatestItemClick(LatestItemClick click) {
        switch (click.getType()) {
            case DOCUMENT:
                if (click.isCreate()) {
                    addResume();
                } else if (click.isViewAll()) {
                    getViewState().goToAllDocuments(click.getUser(), event);
                } else {
                    getViewState().goToSingleDocument(click.getDocument());
                }
                break;
            case DETAILS:
                getViewState().goToDetails(user, event);
                break;
            case FORM:
                handleFormClick(click);
                break;
            default:
                break;
        }
    }

    /**
     * Candidates with offline data are refused first; connectivity is checked only after that, and
     * an offline attempt is tracked in analytics.
     */
    void scheduleCandidate() {
        if (user.hasOfflineData()) {
            getViewState().showScheduleOfflineUser(user.getFirstName());
        } else if (isConnectedToInternet()) {
            getViewState().goToScheduleCandidate(new SchedulingManager(event, user));
        } else {
            getAnalytics().trackAction(Analytics.ACTION.OFFLINE_SCHEDULE);
            getViewState().showOfflineError(R.string.schedule_offline_error);
        }
    }

    /**
     * The checks run in order: offline data, missing email, connectivity, then a lookup of the
     * number of candidate email templates. Invites proceed only when that number is above zero.
     */
    void inviteCandidate() {
        if (user.hasOfflineData()) {
            getViewState().showInviteOfflineUser(user.getFirstName());
        } else if (TextUtils.isEmpty(user.getEmailAddress())) {
            getViewState().showInviteUserNoEmail();
        } else if (isConnectedToInternet()) {
            addSubscription(((RC2EmailTemplateDao) getDaoManager().getDao("emailtemplates"))
                    .getEmailTemplatesCount("candidate")
                    .compose(getTransformer().applySingleIoSchedulers())
                    .subscribe(count -> {
                        if (count > 0) {
                            getViewState().goToInviteCandidate(new SchedulingManager(event, user));
                        } else {
                            getViewState().showNoEmailTemplatesError();
                        }
                    }, this::onError));
        } else {
            getAnalytics().trackAction(Analytics.ACTION.OFFLINE_INVITE);
            getViewState().showOfflineError(R.string.send_invites_offline_error);
        }
    }

    /**
     * Without a camera the flow stops here; otherwise the view handles the next step, and
     * startNewResume follows through cameraPermissionGranted.
     */
    void addResume() {
        if (getEnvironmentRepository().getDeviceInfo().getHasCamera()) {
            getViewState().addResume();
        } else {
            getViewState().showNoCameraError();
        }
    }

    void cameraPermissionGranted() {
        getViewState().startNewResume(user, event);
    }

    void addForm() {
        navigateToForm(getViewState()::goToFormSelection);
    }

    /**
     * Disposing the running load stops results for the previous candidate from overwriting the new
     * one; content is hidden until the new load finishes.
     */
    public void setUser(RC2User user) {
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        this.user = user;
        getViewState().scrollToTop();
        getViewState().hideContent();
        loadData();
    }

    /**
     * Pulls fresh server data for this candidate and event, then reloads from the database without
     * the loading state. When offline it only shows an error.
     */
    void refresh() {
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError(R.string.refresh_offline_error);
            return;
        }

        getAnalytics().trackAction(Analytics.ACTION.REFRESH_CANDIDATE_PROFILE);

        // Captured so that the filter below can tell whether setUser switched candidates while the
        // downloads ran.
        final Integer userId = user.getUserId();

        final Observable<Boolean> networkObservables = GetSingleUserByIdTask
                .getInstance(user.getUserId(), true)
                .map(user -> TRUE)
                .mergeWith(
                        GetUserInvitesWithDetailsTask
                                .getInstance(user.getUserId())
                                .map(users -> TRUE));

        addSubscription(
                networkObservables
                        .mergeWith(getTaskManager().downloadAllFields(true, TRUE).andThen(Observable.just(TRUE)))
                        .mergeWith(getTaskManager().downloadFieldAnswers(null, true).andThen(Observable.just(TRUE)))
                        .mergeWith(getTaskManager().downloadAllForms("user_collection", false, true).andThen(Observable.just(TRUE)))
                        .mergeWith(getTaskManager().downloadAllDisclaimers(false, true).andThen(Observable.just(TRUE)))
                        .mergeWith(getTaskManager().downloadEvaluationFormsByEvent(event.getEventId(), false, true)
                                .mergeWith(getTaskManager().getUserEvaluationsByEvent(event.getEventId(), true))
                                .andThen(Observable.just(TRUE)))
                        .compose(getTransformer().applyIoSchedulers())
                        .last(TRUE)
                        // run updates if we're still showing the same candidate
                        .filter(b -> user.getUserId().equals(userId))
                        .subscribe(b -> loadData(false), this::onError));
    }

    void contactClicked() {
        getViewState().showContactSheet(user, event);
    }

    /**
     * Create and view-all open the form screens directly, while any other click opens the single
     * form with the viewer's chosen evaluation attached.
     */
    private void handleFormClick(LatestItemClick click) {
        if (click.isCreate()) {
            navigateToForm(getViewState()::goToFormSelection);
        } else if (click.isViewAll()) {
            navigateToForm(getViewState()::goToAllForms);
        } else {
            navigateToForm(formProcess -> {
                formProcess.setEvaluation(mostRecentEvaluation);
                getViewState().goToSingleForm(formProcess);
            });
        }
    }

    private interface NavigateToEvaluationForm {
        void navigate(EvaluationProcess formProcess);
    }

    /**
     * Loads the viewer's own user record to act as evaluator, builds the process from it and
     * passes the process to the given navigation. singleOrError turns zero or several emitted
     * records into an error for onError.
     */
    private void navigateToForm(NavigateToEvaluationForm form) {
        addSubscription(((RC2UserDao) getDaoManager().getDao("users"))
                .getUserById(getUserPreferences().getMyUserId())
                .map(evaluator -> new EvaluationProcess(2, user, evaluator.get(), event))
                .singleOrError()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(form::navigate, this::onError));
    }

    /**
     * Returns the first match in the order the DAO supplied, or null when the viewer wrote none of
     * them.
     */
    private RC2Evaluation getMostRecentEvaluationForEvaluator(List<RC2Evaluation> evaluations, int userId) {
        for (RC2Evaluation evaluation : evaluations) {
            if (evaluation.getEvaluatorId() == userId) {
                return evaluation;
            }
        }
        return null;
    }

    /**
     * Ids below zero are skipped entirely. Otherwise the matching use case runs and the local flag
     * is flipped straight after without waiting for a result; only non-phone layouts are told the
     * new status.
     */
    public void updateCandidateAttendance() {
        if(user.getUserId() < 0) return;
        if (!user.isSignedIn()) {
            checkInUseCase.execute();
            user.setSignedIn(true);
        } else {
            deleteCheckInWorkUsecase.execute();
            user.setSignedIn(false);
        }
        if (!isPhone()) {
            getViewState().updateCandidateCheckInStatus(user.isSignedIn());
        }
    }
}
