/*
 * Creates LoadEventDetailsUseCase instances from nine providers. get resolves eight of them and
 * passes the ninth, the generic use case provider, through unresolved. The use case itself then
 * decides whether to create a LoadGenericEventDetailsUseCase. create mirrors the constructor, and
 * newInstance calls the use case constructor with ready values.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.background.LoadGenericEventDetailsUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.ICandidateOptInService;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LoadEventDetailsUseCase_Factory implements Factory<LoadEventDetailsUseCase> {
  private final Provider<Integer> eventIdProvider;

  /**
   * These two providers supply the flags the use case combines into its translation setting.
   */
  private final Provider<Boolean> isPhoneProvider;

  private final Provider<Boolean> hasKioskTranslationsProvider;

  /**
   * Both observable providers are resolved on every get, so each new use case receives whatever
   * stream instances these providers return at that moment.
   */
  private final Provider<Observable<Boolean>> eventLoadIsRunningObservableProvider;

  private final Provider<Observable<Boolean>> eventLoadSucceededObservableProvider;

  private final Provider<LoadGenericEventDetailsUseCase> genericUseCaseProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ICandidateOptInService> candidateOptInServiceProvider;

  /**
   * The constructor only stores providers, and nothing is resolved until get.
   */
  public LoadEventDetailsUseCase_Factory(Provider<Integer> eventIdProvider,
      Provider<Boolean> isPhoneProvider,
      Provider<Boolean> hasKioskTranslationsProvider,
      Provider<Observable<Boolean>> eventLoadIsRunningObservableProvider,
      Provider<Observable<Boolean>> eventLoadSucceededObservableProvider,
      Provider<LoadGenericEventDetailsUseCase> genericUseCaseProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ICandidateOptInService> candidateOptInServiceProvider) {
    this.eventIdProvider = eventIdProvider;
    this.isPhoneProvider = isPhoneProvider;
    this.hasKioskTranslationsProvider = hasKioskTranslationsProvider;
    this.eventLoadIsRunningObservableProvider = eventLoadIsRunningObservableProvider;
    this.eventLoadSucceededObservableProvider = eventLoadSucceededObservableProvider;
    this.genericUseCaseProvider = genericUseCaseProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.candidateOptInServiceProvider = candidateOptInServiceProvider;
  }

  @Override
  public LoadEventDetailsUseCase get() {
    // genericUseCaseProvider is passed as the Provider itself, not its value. The use case calls
    // get on it only when no background load is running.
    return newInstance(eventIdProvider.get(), isPhoneProvider.get(), hasKioskTranslationsProvider.get(), eventLoadIsRunningObservableProvider.get(), eventLoadSucceededObservableProvider.get(), genericUseCaseProvider, taskRepositoryProvider.get(), userRepositoryProvider.get(), candidateOptInServiceProvider.get());
  }

  public static LoadEventDetailsUseCase_Factory create(Provider<Integer> eventIdProvider,
      Provider<Boolean> isPhoneProvider,
      Provider<Boolean> hasKioskTranslationsProvider,
      Provider<Observable<Boolean>> eventLoadIsRunningObservableProvider,
      Provider<Observable<Boolean>> eventLoadSucceededObservableProvider,
      Provider<LoadGenericEventDetailsUseCase> genericUseCaseProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ICandidateOptInService> candidateOptInServiceProvider) {
    return new LoadEventDetailsUseCase_Factory(eventIdProvider, isPhoneProvider, hasKioskTranslationsProvider, eventLoadIsRunningObservableProvider, eventLoadSucceededObservableProvider, genericUseCaseProvider, taskRepositoryProvider, userRepositoryProvider, candidateOptInServiceProvider);
  }

  /**
   * Flags arrive boxed. The use case constructor unboxes isPhone and, when isPhone is false, also
   * hasKioskTranslations, so a null there throws a NullPointerException at construction.
   */
  public static LoadEventDetailsUseCase newInstance(Integer eventId, Boolean isPhone,
      Boolean hasKioskTranslations, Observable<Boolean> eventLoadIsRunningObservable,
      Observable<Boolean> eventLoadSucceededObservable,
      Provider<LoadGenericEventDetailsUseCase> genericUseCaseProvider,
      TaskRepository taskRepository, UserRepository userRepository,
      ICandidateOptInService candidateOptInService) {
    // Arguments must stay in the use case constructor's order, since eventId and the two flags are
    // passed through as boxed values.
    return new LoadEventDetailsUseCase(eventId, isPhone, hasKioskTranslations, eventLoadIsRunningObservable, eventLoadSucceededObservable, genericUseCaseProvider, taskRepository, userRepository, candidateOptInService);
  }
}
