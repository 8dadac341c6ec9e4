/*
 * Hands EmptyImageView its ImageLoader for Dagger. injectMembers takes one instance from the
 * provider and writes it straight into the view's package-private imageLoader field, which is why
 * that field cannot be private.
 */
package co.mimelix.yellorecruiter.views;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyImageView_MembersInjector implements MembersInjector<EmptyImageView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public EmptyImageView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<EmptyImageView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new EmptyImageView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(EmptyImageView instance) {
    // The provider is asked again on each call; whether it returns a shared instance depends on
    // its binding.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(EmptyImageView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
