/*
 * Drives a candidate details screen: it loads a user, refreshes their field answers from the
 * server when online, then streams the locally stored answers as a map of int keys to answer lists
 * and turns each emission into reducer actions. loadProfile runs on every new or restored view
 * state and again after userUpdated. It first reduces ShowingLoading, then assigns observable and
 * calls subscribe, so results arrive in onNext and failures in onError, where a 404 falls back to
 * the database stream alone. Editing needs an event and at least one collect form, and menu
 * visibility combines canEdit with the stored edit permission.
 */
package co.mimelix.yellorecruiter.users.details

import co.mimelix.yellorecruiter.base.ReduxPresenter
import co.mimelix.yellorecruiter.base.state.rx.RxStateReducer
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.EnabledCustomTabs
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.SettingMenuVisibility
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingContent
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingCustomAnswers
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingLoading
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingStaticFields
import co.mimelix.yellorecruiter.utils.Analytics
import com.pridenor.rc2module.database.RC2FieldAnswerDao
import com.pridenor.rc2module.database.RC2FormDao
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.PermissionContract
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2FieldAnswer
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils
import com.pridenor.rc2module.utils.RetrofitUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

open class UserDetailsPresenter(
    var user: RC2User,
    protected var event: RC2Event?,
    protected var canEdit: Boolean?,
    stateReducer: RxStateReducer<UserDetailsState, UserDetailsAction> = RxStateReducer(
            UserDetailsState(),
            UserDetailsReducer())
) : ReduxPresenter<UserDetailsView, Map<Int, List<RC2FieldAnswer>>, UserDetailsState, UserDetailsAction>(stateReducer) {
    /**
     * Reads the current user property each time it is called, so after loadProfile replaces the
     * user the query uses the fetched user's id.
     */
    private fun getDatabaseObservable(): Observable<Map<Int, List<RC2FieldAnswer>>> =
        (daoManager.getDao<RC2FieldAnswerDao>("fieldanswers"))
            .getUserFieldAnswers(user.userId.toInt())
            .map(RC2FieldAnswerUtils.mapAnswersToMap())

    override fun getScreenName(): Analytics.SCREEN {
        return Analytics.SCREEN.CANDIDATE_DETAILS
    }

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()
        loadProfile()
    }

    override fun onRestoredViewState() {
        super.onRestoredViewState()
        loadProfile()
    }

    open fun loadProfile() {
        stateReducer.reduce(ShowingLoading(user.fullName))
        // Online: fetch the user, store it, download its fields and answers, then emit it;
        // offline: emit the held user unchanged. Either way flatMapObservable switches to the
        // database stream, so the screen always renders from local storage.
        observable = if (isConnectedToInternet) {
            userRepository.getUserById(user.userId).flatMap { user ->
                this.user = user.get()

                // andThen delays the database read until the download completes, so the first
                // emission already includes the downloaded answers.
                downloadUserQuestionsAndAnswers(user.get().userId.toInt())
                    .andThen(Single.just(user.get()))
            }
        } else {
            Single.just(user)
        }.flatMapObservable {
            getDatabaseObservable()
        }

        subscribe()
    }

    /**
     * Only reached from onError on a 404; it skips the network and subscribes straight to the
     * stored answers.
     */
    private fun loadOfflineAnswers() {
        observable = getDatabaseObservable()

        subscribe()
    }

    /**
     * Collects the field ids from the user's stored answers into a set, dropping duplicates;
     * singleOrError fails the Completable if the stream is empty or emits more than once.
     */
    open fun downloadUserQuestionsAndAnswers(userId: Int): Completable =
            (daoManager.getDao<RC2FieldAnswerDao>("fieldanswers"))
                    .getUserFieldIds(userId)
                    .map { it.toSet() }
                    .singleOrError()
                    .flatMapCompletable {
                        // Field definitions are downloaded before the answers for the same ids.
                        taskManager.downloadAllFields(it)
                                .andThen(taskManager.downloadFieldAnswers(
                                    "candidates",
                                        it,
                                        false,
                                        false
                                ))
                    }

    /**
     * If both flags are true only the web-link branch runs; if neither is, nothing happens.
     */
    fun onChildQuestionClick(answer: String, isWebLink: Boolean, isContact: Boolean) {
        if (isWebLink) {
            if (isConnectedToInternet) {
                view?.showWebPage(answer)
            } else {
                view?.showWebPageOffline()
            }
        } else if (isContact) {
            view?.showContactBottomSheet(user, event)
        }
    }

    override fun onNext(data: Map<Int, List<RC2FieldAnswer>>) {
        // Only the first answer of each list is checked, and empty lists are skipped.
        val containsURL = data.values.any { answers ->
            answers.isNotEmpty() && (answers[0].answerType === FormQuestion.AnswerType.URL)
        }

        // The reducer has no action that clears customTabsEnabled, so once set it stays on for
        // later emissions.
        if (containsURL) {
            stateReducer.reduce(EnabledCustomTabs)
        }

        // A null or empty email or phone gives a false has-flag; null is passed on as "".
        stateReducer.reduce(ShowingStaticFields(
            user.fullName,
            !user.emailAddress.isNullOrEmpty(),
            user.emailAddress ?: "",
            !user.phoneNumber.isNullOrEmpty(),
            user.phoneNumber ?: ""))

        // ShowingStaticFields and ShowingCustomAnswers both reset showingContent to false, so
        // ShowingContent must come last for the content to show.
        stateReducer.reduce(ShowingCustomAnswers(data))
        stateReducer.reduce(ShowingContent)
    }

    override fun onError(e: Throwable) {
        super.onError(e)

        Timber.e(e)

        // -1: no response from the server; 404: fall back to the locally stored answers
        when (RetrofitUtils.getErrorCode(e)) {
            -1 -> view?.showOfflineError()
            404 -> loadOfflineAnswers()
            else -> view?.showError()
        }
    }

    fun editActionClicked() {
        // Throws synchronously before any subscription; the later !! on event relies on this
        // check.
        if (event == null) {
            throw UnsupportedOperationException("Unable to edit a user if there is no event associated with them.")
        }

        addSubscription((daoManager.getDao<RC2FormDao>("forms"))
                .userCollectForms
                .compose(transformer.applyIoSchedulers())
                .subscribe { forms ->
                    if (forms.isEmpty()) {
                        view?.showErrorDialogNeedCollectForm()
                    } else {
                        analytics.trackAction(Analytics.ACTION.CANDIDATE_DETAILS_EDIT)
                        view?.goToEdit(user, (event)!!.eventId)
                    }
                })
    }

    fun optionsMenuCreated() {
        // Visible only when canEdit is exactly true (null counts as false) and the stored
        // permission allows editing candidate profiles.
        stateReducer.reduce(SettingMenuVisibility(
            (canEdit == true && userPreferences.hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.EDIT))))
    }

    /**
     * Replaces the held user and reloads, so the screen and a later exit use the updated user.
     */
    fun userUpdated(user: RC2User) {
        view?.showUpdateDetailsSuccess(user.firstName)

        this.user = user

        loadProfile()
    }

    fun exit() {
        // Passes back the current user, which may be the fetched or updated one rather than the
        // constructor argument.
        view?.exit(user)
    }
}
