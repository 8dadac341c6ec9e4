package co.mimelix.yellorecruiter.events.eventlist;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills EventListActivity's injected fields: the inherited fragment injector first, then its own
 * presenter.
 */
public final class EventListActivity_MembersInjector implements MembersInjector<EventListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<EventListPresenter> eventListPresenterProvider;

  public EventListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EventListPresenter> eventListPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.eventListPresenterProvider = eventListPresenterProvider;
  }

  public static MembersInjector<EventListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EventListPresenter> eventListPresenterProvider) {
    return new EventListActivity_MembersInjector(fragmentInjectorProvider, eventListPresenterProvider);
  }

  @Override
  public void injectMembers(EventListActivity instance) {
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectEventListPresenter(instance, eventListPresenterProvider.get());
  }

  /**
   * Writes the field directly, so eventListPresenter must stay non-private.
   */
  public static void injectEventListPresenter(EventListActivity instance,
      EventListPresenter eventListPresenter) {
    instance.eventListPresenter = eventListPresenter;
  }
}
