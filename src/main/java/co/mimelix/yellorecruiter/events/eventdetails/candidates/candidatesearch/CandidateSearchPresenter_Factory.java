/*
 * Builds a CandidateSearchPresenter from six dependencies, holding one provider per constructor
 * argument. The constructor and create only store providers, so nothing is resolved until get
 * runs. get resolves every provider and passes the results to newInstance, which calls the
 * presenter's constructor. Each get therefore resolves all six providers again and yields a new
 * presenter. The RC2Event and SharedEventFilters inputs arrive through providers like the rest, so
 * their values depend entirely on what those providers are bound to.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch;

import co.mimelix.yellorecruiter.models.filters.SharedEventFilters;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.RC2Event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CandidateSearchPresenter_Factory implements Factory<CandidateSearchPresenter> {
  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RC2Event> eventProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SharedEventFilters> sharedEventFiltersProvider;

  public CandidateSearchPresenter_Factory(
      Provider<DaoManager> daoManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RC2Event> eventProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SharedEventFilters> sharedEventFiltersProvider) {
    this.daoManagerProvider = daoManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventProvider = eventProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sharedEventFiltersProvider = sharedEventFiltersProvider;
  }

  @Override
  public CandidateSearchPresenter get() {
    // Java evaluates the arguments left to right in the presenter's constructor order, so a
    // provider that throws stops the later providers from being called, and no presenter is built.
    return newInstance(
        daoManagerProvider.get(),
        userRepositoryProvider.get(),
        eventProvider.get(),
        environmentRepositoryProvider.get(),
        analyticsProvider.get(),
        sharedEventFiltersProvider.get());
  }

  public static CandidateSearchPresenter_Factory create(
      Provider<DaoManager> daoManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RC2Event> eventProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SharedEventFilters> sharedEventFiltersProvider) {
    return new CandidateSearchPresenter_Factory(
        daoManagerProvider,
        userRepositoryProvider,
        eventProvider,
        environmentRepositoryProvider,
        analyticsProvider,
        sharedEventFiltersProvider);
  }

  /**
   * Lets a caller that already holds the six values build a presenter without providers; no
   * argument is checked for null here.
   */
  public static CandidateSearchPresenter newInstance(
      DaoManager daoManager,
      UserRepository userRepository,
      RC2Event event,
      EnvironmentRepository environmentRepository,
      Analytics analytics,
      SharedEventFilters sharedEventFilters) {
    return new CandidateSearchPresenter(
        daoManager,
        userRepository,
        event,
        environmentRepository,
        analytics,
        sharedEventFilters);
  }
}
