/*
 * Supplies Analytics by calling PresenterModule.provideAnalytics, which needs no inputs, and
 * failing with NullPointerException on a null result; each get builds a new Analytics.
 */
package co.mimelix.yellorecruiter;

import co.mimelix.yellorecruiter.utils.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final PresenterModule module;

  public PresenterModule_ProvideAnalyticsFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module);
  }

  public static PresenterModule_ProvideAnalyticsFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAnalyticsFactory(module);
  }

  /**
   * Also callable without a factory instance, given only the module.
   */
  public static Analytics provideAnalytics(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
