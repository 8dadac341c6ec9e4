/*
 * Supplies a ScheduleItemDetailsBannerView's imageLoader field from a provider, either through
 * injectMembers or by passing a loader straight to the static setter.
 */
package co.mimelix.yellorecruiter.views;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleItemDetailsBannerView_MembersInjector implements MembersInjector<ScheduleItemDetailsBannerView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ScheduleItemDetailsBannerView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ScheduleItemDetailsBannerView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ScheduleItemDetailsBannerView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ScheduleItemDetailsBannerView instance) {
    // Asks the provider on each injection, so whether views share one loader depends on how the
    // provider is scoped.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ScheduleItemDetailsBannerView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
