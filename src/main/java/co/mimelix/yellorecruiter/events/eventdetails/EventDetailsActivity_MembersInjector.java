/*
 * Fills the injectable fields of an EventDetailsActivity from four providers. injectMembers calls
 * get on each provider once per injection, in a fixed order. The fragment injector goes first,
 * through the base class injector, followed by the environment repository, the offline delegate
 * and the presenter. Each static inject method sets exactly one field and can also be called on
 * its own.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EventDetailsActivity_MembersInjector implements MembersInjector<EventDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<OfflineActivityDelegate> offlineActivityDelegateProvider;

  private final Provider<EventDetailsPresenter> eventDetailsPresenterProvider;

  /**
   * Only stores the providers; no instance is obtained until injectMembers runs.
   */
  public EventDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<OfflineActivityDelegate> offlineActivityDelegateProvider,
      Provider<EventDetailsPresenter> eventDetailsPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.offlineActivityDelegateProvider = offlineActivityDelegateProvider;
    this.eventDetailsPresenterProvider = eventDetailsPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<EventDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<OfflineActivityDelegate> offlineActivityDelegateProvider,
      Provider<EventDetailsPresenter> eventDetailsPresenterProvider) {
    return new EventDetailsActivity_MembersInjector(
        fragmentInjectorProvider,
        environmentRepositoryProvider,
        offlineActivityDelegateProvider,
        eventDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    // The fragment injector field belongs to the base activity, so its assignment is handled by
    // BaseActivity2_MembersInjector.
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    injectOfflineActivityDelegate(instance, offlineActivityDelegateProvider.get());
    injectEventDetailsPresenter(instance, eventDetailsPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be accessible from this package.
   */
  public static void injectEnvironmentRepository(
      EventDetailsActivity instance, EnvironmentRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectOfflineActivityDelegate(
      EventDetailsActivity instance, OfflineActivityDelegate offlineActivityDelegate) {
    instance.offlineActivityDelegate = offlineActivityDelegate;
  }

  public static void injectEventDetailsPresenter(
      EventDetailsActivity instance, EventDetailsPresenter eventDetailsPresenter) {
    instance.eventDetailsPresenter = eventDetailsPresenter;
  }
}
