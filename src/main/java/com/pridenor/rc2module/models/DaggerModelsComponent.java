/*
 * Builds the object graph that hands a DaoManager and a UserPreferences to model objects. A caller
 * gets a Builder, must supply a ModelsModule, and build() returns a component whose providers are
 * set up once in initialize. Each provider is wrapped in DoubleCheck, so within one component each
 * module method runs at most once and later requests get the cached instance. The inject methods
 * write both values straight into a model's protected fields through Model_MembersInjector.
 */
package com.pridenor.rc2module.models;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModelsComponent {
  private DaggerModelsComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ModelsModule modelsModule;

    private Builder() {}

    public Builder modelsModule(ModelsModule modelsModule) {
      // checkNotNull rejects a null module at once, before build is reached.
      this.modelsModule = Preconditions.checkNotNull(modelsModule);
      return this;
    }

    public ModelsComponent build() {
      // build fails with an exception if modelsModule() was never called.
      Preconditions.checkBuilderRequirement(modelsModule, ModelsModule.class);
      return new ModelsComponentImpl(modelsModule);
    }
  }

  private static final class ModelsComponentImpl implements ModelsComponent {
    private final ModelsComponentImpl modelsComponentImpl = this;

    private Provider<DaoManager> providesDaoManagerProvider;

    private Provider<UserPreferences> provideUserPreferencesProvider;

    private ModelsComponentImpl(ModelsModule modelsModule) {

      initialize(modelsModule);
    }

    /**
     * The providers must exist before any getter or inject method runs, which is why the
     * constructor calls this first.
     */
    private void initialize(final ModelsModule modelsModule) {
      // DoubleCheck memoises the factory's first result, so repeated get() calls on this component
      // return the same DaoManager.
      this.providesDaoManagerProvider = DoubleCheck.provider(ModelsModule_ProvidesDaoManagerFactory.create(modelsModule));
      this.provideUserPreferencesProvider = DoubleCheck.provider(ModelsModule_ProvideUserPreferencesFactory.create(modelsModule));
    }

    @Override
    public DaoManager getDaoManager() {
      return providesDaoManagerProvider.get();
    }

    @Override
    public UserPreferences getUserPreferences() {
      return provideUserPreferencesProvider.get();
    }

    @Override
    public void inject(RC2Event rc2Event) {
      injectRC2Event(rc2Event);
    }

    @Override
    public void inject(RC2Evaluation rc2Evaluation) {
      injectRC2Evaluation(rc2Evaluation);
    }

    @Override
    public void inject(RC2Task rc2Task) {
      injectRC2Task(rc2Task);
    }

    @Override
    public void inject(RC2User rc2User) {
      injectRC2User(rc2User);
    }

    /**
     * Every model injected by one component receives the same DaoManager and UserPreferences,
     * because both come from the cached providers.
     */
    private RC2Event injectRC2Event(RC2Event instance) {
      Model_MembersInjector.injectDaoManager(instance, providesDaoManagerProvider.get());
      Model_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }

    private RC2Evaluation injectRC2Evaluation(RC2Evaluation instance) {
      Model_MembersInjector.injectDaoManager(instance, providesDaoManagerProvider.get());
      Model_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }

    private RC2Task injectRC2Task(RC2Task instance) {
      Model_MembersInjector.injectDaoManager(instance, providesDaoManagerProvider.get());
      Model_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }

    private RC2User injectRC2User(RC2User instance) {
      Model_MembersInjector.injectDaoManager(instance, providesDaoManagerProvider.get());
      Model_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }
  }
}
