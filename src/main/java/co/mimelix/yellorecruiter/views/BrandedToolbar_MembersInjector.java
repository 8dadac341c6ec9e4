/*
 * Dagger members injector that sets BrandedToolbar's imageLoader field. injectMembers asks the
 * provider for a value on each call. The static injectImageLoader writes the field directly, which
 * works because the field is protected and this class is in the same package.
 */
package co.mimelix.yellorecruiter.views;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandedToolbar_MembersInjector implements MembersInjector<BrandedToolbar> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BrandedToolbar_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BrandedToolbar> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new BrandedToolbar_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BrandedToolbar instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(
      BrandedToolbar instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
