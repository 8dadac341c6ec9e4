/*
 * Supplies an ImageLoader through Dagger's Factory interface. get() takes a Context from the
 * provider on every call and passes it to the module's provideImageLoader. create builds the
 * factory, and the static provideImageLoader runs the module method directly.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomViewModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final CustomViewModule module;

  private final Provider<Context> contextProvider;

  public CustomViewModule_ProvideImageLoaderFactory(CustomViewModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module, contextProvider.get());
  }

  public static CustomViewModule_ProvideImageLoaderFactory create(CustomViewModule module,
      Provider<Context> contextProvider) {
    return new CustomViewModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  public static ImageLoader provideImageLoader(CustomViewModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers either receive an ImageLoader or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context));
  }
}
