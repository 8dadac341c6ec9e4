/*
 * Dagger members injector that sets ResumePreviewView's imageLoader field from a provider, asking
 * the provider again on every injectMembers call.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumePreviewView_MembersInjector implements MembersInjector<ResumePreviewView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ResumePreviewView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ResumePreviewView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new ResumePreviewView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ResumePreviewView instance) {
    // Each injected view triggers one provider call; whether that call returns a shared instance
    // depends on how the provider is bound.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ResumePreviewView instance, ImageLoader imageLoader) {
    // A direct field write, so imageLoader in ResumePreviewView cannot be private.
    instance.imageLoader = imageLoader;
  }
}
