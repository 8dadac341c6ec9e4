package co.mimelix.yellorecruiter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Context held by AppModule; nothing is cached, each get() asks the
 * module again.
 */
public final class AppModule_GetAppFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_GetAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getApp(module);
  }

  public static AppModule_GetAppFactory create(AppModule module) {
    return new AppModule_GetAppFactory(module);
  }

  /**
   * Static, so generated components can call the module without a factory instance.
   */
  public static Context getApp(AppModule instance) {
    // A null from AppModule.getApp fails here with NullPointerException rather than reaching an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.getApp());
  }
}
