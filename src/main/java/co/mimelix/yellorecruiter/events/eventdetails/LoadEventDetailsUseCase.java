/*
 * Produces a progress stream for loading everything the event details screen needs for one event
 * id. execute builds one Completable per download from the task and user repositories, one that
 * stores the candidate opt-in text in EventPreferences, and one for the non-event data. It hands
 * all twelve to toProgressObservable. The non-event part either waits on a background load that is
 * already running, read from the two injected Boolean streams, or runs a generic use case taken
 * from the provider.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.background.BackgroundDownloadFailedException;
import co.mimelix.yellorecruiter.background.LoadGenericEventDetailsUseCase;
import co.mimelix.yellorecruiter.base.UseCase;
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.ICandidateOptInService;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.utils.EventPreferences;
import co.mimelix.yellorecruiter.utils.Progress;
import co.mimelix.yellorecruiter.utils.RxUtilsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Loads the details of an event, including the generic data loaded by
 * {@link #genericUseCaseProvider}.
 *
 * @see LoadGenericEventDetailsUseCase
 */
public class LoadEventDetailsUseCase implements UseCase<Observable<Progress>> {

  private final Integer eventId;
  private final Observable<Boolean> eventLoadIsRunningObservable;
  private final Observable<Boolean> eventLoadSucceededObservable;
  private final Provider<LoadGenericEventDetailsUseCase> genericUseCaseProvider;
  private final TaskRepository taskRepository;
  private final UserRepository userRepository;
  private final ICandidateOptInService candidateOptInService;
  private final boolean shouldDownloadTranslations;

  public LoadEventDetailsUseCase(@EventId Integer eventId, @IsPhone Boolean isPhone,
      @HasKioskTranslations Boolean hasKioskTranslations,
      @EventLoadRunning Observable<Boolean> eventLoadIsRunningObservable,
      @EventLoadSucceeded Observable<Boolean> eventLoadSucceededObservable,
      Provider<LoadGenericEventDetailsUseCase> genericUseCaseProvider,
      TaskRepository taskRepository, UserRepository userRepository,
      ICandidateOptInService candidateOptInService) {
    this.eventId = eventId;
    this.eventLoadSucceededObservable = eventLoadSucceededObservable;
    this.eventLoadIsRunningObservable = eventLoadIsRunningObservable;
    this.genericUseCaseProvider = genericUseCaseProvider;
    this.taskRepository = taskRepository;
    this.userRepository = userRepository;
    this.candidateOptInService = candidateOptInService;
    // Both flags are unboxed, so a null isPhone throws; hasKioskTranslations is read only when
    // isPhone is false. Only a non-phone device with kiosk translations gets true, for example
    // isPhone false and hasKioskTranslations true.
    shouldDownloadTranslations = !isPhone && hasKioskTranslations;
  }

  @Override public Observable<Progress> execute() {

    Completable eventDetailsObservable =
        taskRepository.downloadEventById(eventId, false, true);

    Completable usersObservable = userRepository.downloadUsersByEvent(eventId,
        true, true);

    Completable invitesObservable =
        taskRepository.downloadInvitesByEventId(eventId, true);

    Completable agendasObservable =
            taskRepository.getSchedulesByEvent(eventId, true);

    Completable schedulesObservable =
        taskRepository.getSessionsByEvent(eventId, true);

    // The translation flag is passed only to the event field and field answer downloads; the other
    // downloads take fixed arguments.
    Completable eventFieldsObservable =
        taskRepository.downloadEventFields(eventId, "evaluations", true,
            true, shouldDownloadTranslations);

    Completable evaluationsObservable =
            taskRepository.downloadEvaluationFormsByEvent(eventId, true,
                    true);

    Completable agendaEvaluationsObservable =
            taskRepository.getUserEvaluationsByEvent(eventId, true);

    Completable signInsObservable =
            userRepository.getSignIns(eventId, "event", true);

    Completable eventFieldAnswersObservable =
        taskRepository.downloadEventFieldAnswers(eventId, "evaluations",
            true, shouldDownloadTranslations);

    return RxUtilsKt.toProgressObservable(eventDetailsObservable, usersObservable, invitesObservable,
        agendasObservable, schedulesObservable, eventFieldsObservable, evaluationsObservable,
        agendaEvaluationsObservable, signInsObservable, eventFieldAnswersObservable,
        getCandidateOptInConfig(), nonEventSpecificDetailsObservable());
  }

  private Completable getCandidateOptInConfig() {
    return candidateOptInService.getCandidateOptInConfig().flatMapCompletable(optInText -> {
      // The fetched text is stored in the shared EventPreferences object as a side effect, and the
      // returned Completable carries no value.
      EventPreferences.INSTANCE.setCandidateOptInText(optInText);
      return Completable.complete();
    });
  }

  /**
   * Waits for a running background download, or else loads the generic, non-event specific data
   * itself.
   */
  private Completable nonEventSpecificDetailsObservable() {
    // first(false) takes the stream's first value, or false if it completes without one. An empty
    // running stream therefore leads to loading the generic data here.
    return eventLoadIsRunningObservable.first(false).flatMapCompletable(isDownloadRunning -> {
      if (isDownloadRunning) {
        return waitForBackgroundDataObservable();
      } else {
        // The provider is called only in this branch, so no generic use case is created while a
        // background load is being awaited.
        return genericUseCaseProvider.get().execute();
      }
    });
  }

  /**
   * Waits for the background download to finish. Completes if it succeeded and fails with a
   * {@link BackgroundDownloadFailedException} otherwise.
   */
  private Completable waitForBackgroundDataObservable() {
    // firstOrError fails with NoSuchElementException if the stream completes without emitting. A
    // false value fails with BackgroundDownloadFailedException instead.
    return eventLoadSucceededObservable.firstOrError().flatMapCompletable(success -> {
      if (success) {
        return Completable.complete();
      } else {
        return Completable.error(new BackgroundDownloadFailedException());
      }
    });
  }
}
