/*
 * Dagger member injection for the event adapter: injectMembers asks the provider for an
 * ImageLoader and writes it straight into the adapter's field.
 */
package co.mimelix.yellorecruiter.models.widgets;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsWidget_EventsWidgetAdapter_MembersInjector implements MembersInjector<EventsWidget.EventsWidgetAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public EventsWidget_EventsWidgetAdapter_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {

    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<EventsWidget.EventsWidgetAdapter> create(Provider<ImageLoader> imageLoaderProvider) {

      return new EventsWidget_EventsWidgetAdapter_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(EventsWidget.EventsWidgetAdapter instance) {
    // Each call asks the provider anew; whether the same loader comes back depends on the
    // provider's scope.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so imageLoader cannot be private.
   */
  public static void injectImageLoader(EventsWidget.EventsWidgetAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
