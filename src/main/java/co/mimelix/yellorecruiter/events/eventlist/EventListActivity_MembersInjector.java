/*
 * Sets EventListActivity's two injected fields: the fragment injector declared on its base
 * activity and its own EventListPresenter. injectMembers asks each provider once per call, and the
 * fields hold no value until this has run on the instance.
 */
package co.mimelix.yellorecruiter.events.eventlist;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills EventListActivity's injected fields after the framework has created the activity.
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

  /**
   * Static factory that builds the same object as the constructor.
   */
  public static MembersInjector<EventListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EventListPresenter> eventListPresenterProvider) {
    return new EventListActivity_MembersInjector(fragmentInjectorProvider, eventListPresenterProvider);
  }

  @Override
  public void injectMembers(EventListActivity instance) {
    // The fragment injector is set through the base activity's injector, because that field
    // belongs to the base class. The presenter is set afterwards.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectEventListPresenter(instance, eventListPresenterProvider.get());
  }

  /**
   * Writes the lateinit field directly; its backing field is public.
   */
  public static void injectEventListPresenter(EventListActivity instance, EventListPresenter eventListPresenter) {
    instance.eventListPresenter = eventListPresenter;
  }
}
