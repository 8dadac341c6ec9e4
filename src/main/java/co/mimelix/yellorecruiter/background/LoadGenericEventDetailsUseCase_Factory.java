/*
 * Builds LoadGenericEventDetailsUseCase from three providers: a TaskRepository and two Boolean
 * flags. get asks every provider for a value at call time and passes them to newInstance, which
 * calls the constructor, so each get creates a new use case with the current values.
 */
package co.mimelix.yellorecruiter.background;

import co.mimelix.yellorecruiter.tasks.TaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadGenericEventDetailsUseCase_Factory implements Factory<LoadGenericEventDetailsUseCase> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  /**
   * Boxed Boolean; unboxing into newInstance's boolean parameter throws NullPointerException if
   * this provider yields null, and the same holds for the kiosk-mode flag provider.
   */
  private final Provider<Boolean> isPhoneProvider;

  private final Provider<Boolean> hasLanguageTranslationsForKioskModeProvider;

  public LoadGenericEventDetailsUseCase_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<Boolean> isPhoneProvider,
      Provider<Boolean> hasLanguageTranslationsForKioskModeProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.isPhoneProvider = isPhoneProvider;
    this.hasLanguageTranslationsForKioskModeProvider = hasLanguageTranslationsForKioskModeProvider;
  }

  @Override
  public LoadGenericEventDetailsUseCase get() {
    return newInstance(taskRepositoryProvider.get(), isPhoneProvider.get(), hasLanguageTranslationsForKioskModeProvider.get());
  }

  public static LoadGenericEventDetailsUseCase_Factory create(
      Provider<TaskRepository> taskRepositoryProvider, Provider<Boolean> isPhoneProvider,
      Provider<Boolean> hasLanguageTranslationsForKioskModeProvider) {
    return new LoadGenericEventDetailsUseCase_Factory(taskRepositoryProvider, isPhoneProvider, hasLanguageTranslationsForKioskModeProvider);
  }

  /**
   * Takes plain values, for callers that construct the use case without providers; the argument
   * order must match the constructor: repository, isPhone, then the kiosk-mode translations flag.
   */
  public static LoadGenericEventDetailsUseCase newInstance(TaskRepository taskRepository,
      boolean isPhone, boolean hasLanguageTranslationsForKioskMode) {
    return new LoadGenericEventDetailsUseCase(taskRepository, isPhone, hasLanguageTranslationsForKioskMode);
  }
}
