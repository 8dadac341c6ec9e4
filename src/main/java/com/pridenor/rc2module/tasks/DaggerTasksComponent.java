/*
 * Builds the dependency graph for tasks: a Builder collects the two modules, and
 * TasksComponentImpl wires factory providers for the OkHttp client, Gson, the REST and login
 * clients, user preferences and the DaoManager. Each provider is wrapped in DoubleCheck, so within
 * one component every binding is created once, on first request, and then shared. The inject
 * methods write these into TaskWrapper and the three login tasks, either as Lazy handles resolved
 * on first use or as instances fetched at injection time.
 */
package com.pridenor.rc2module.tasks;

import com.google.gson.Gson;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.ModelsModule;
import com.pridenor.rc2module.models.ModelsModule_ProvideUserPreferencesFactory;
import com.pridenor.rc2module.models.ModelsModule_ProvidesDaoManagerFactory;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.NetworkModule_GetClientFactory;
import com.pridenor.rc2module.network.NetworkModule_GetGsonFactory;
import com.pridenor.rc2module.network.NetworkModule_GetLoginRestClientFactory;
import com.pridenor.rc2module.network.NetworkModule_GetRC2ClientFactory;
import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.tasks.login.AdminLoginTask;
import com.pridenor.rc2module.tasks.login.AdminLoginTask_MembersInjector;
import com.pridenor.rc2module.tasks.login.GetClientConfigurationsForClientTokenTask;
import com.pridenor.rc2module.tasks.login.GetClientConfigurationsForClientTokenTask_MembersInjector;
import com.pridenor.rc2module.tasks.login.LoginTask;
import com.pridenor.rc2module.tasks.login.LoginTask_MembersInjector;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerTasksComponent {
  private DaggerTasksComponent() {
  }

  /**
   * Both constructors are private, so build() on the returned Builder is the only way to get a
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class TasksComponentImpl implements TasksComponent {
    private final TasksComponentImpl tasksComponentImpl = this;

    private Provider<OkHttpClient> getClientProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<RC2RestClient> getRC2ClientProvider;

    private Provider<RC2LoginClient> getLoginRestClientProvider;

    private Provider<UserPreferences> provideUserPreferencesProvider;

    private Provider<DaoManager> providesDaoManagerProvider;

    private TasksComponentImpl(NetworkModule networkModuleParam, ModelsModule modelsModuleParam) {
      initialize(networkModuleParam ,modelsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam, final ModelsModule modelsModuleParam) {
      // The OkHttp client and Gson providers are set up first because the two client factories
      // below take them, so both clients share the same single OkHttpClient and Gson.
      this.getClientProvider = DoubleCheck.provider((Provider) NetworkModule_GetClientFactory.create(networkModuleParam));
      this.getGsonProvider = DoubleCheck.provider((Provider) NetworkModule_GetGsonFactory.create(networkModuleParam));
      this.getRC2ClientProvider = DoubleCheck.provider((Provider) NetworkModule_GetRC2ClientFactory.create(networkModuleParam, getClientProvider, getGsonProvider));
      this.getLoginRestClientProvider = DoubleCheck.provider((Provider) NetworkModule_GetLoginRestClientFactory.create(networkModuleParam, getClientProvider, getGsonProvider));
      this.provideUserPreferencesProvider = DoubleCheck.provider((Provider) ModelsModule_ProvideUserPreferencesFactory.create(modelsModuleParam));
      this.providesDaoManagerProvider = DoubleCheck.provider((Provider) ModelsModule_ProvidesDaoManagerFactory.create(modelsModuleParam));
    }

    @Override
    public RC2RestClient getRestClient() {
      // Returns the same client instance on every call for the life of this component.
      return getRC2ClientProvider.get();
    }

    @Override
    public RC2LoginClient getLoginClient() {
      return getLoginRestClientProvider.get();
    }

    @Override
    public UserPreferences getUserPreferences() {
      return provideUserPreferencesProvider.get();
    }

    @Override
    public void inject(TaskWrapper taskWrapper) {
      injectTaskWrapper(taskWrapper);
    }

    @Override
    public void inject(LoginTask loginTask) {
      injectLoginTask(loginTask);
    }

    @Override
    public void inject(GetClientConfigurationsForClientTokenTask getClientConfigurationsForClientTokenTask) {
      injectGetClientConfigurationsForClientTokenTask(getClientConfigurationsForClientTokenTask);
    }

    @Override
    public void inject(AdminLoginTask adminLoginTask) {
      injectAdminLoginTask(adminLoginTask);
    }

    /**
     * TaskWrapper receives Lazy handles, so building a task does not create the REST client, the
     * login client or the DaoManager; each is resolved on the first getter call, and because the
     * providers are scoped, every wrapper from this component gets the same instances.
     */
    private TaskWrapper injectTaskWrapper(TaskWrapper instance) {
      TaskWrapper_MembersInjector.injectRestClient(instance, DoubleCheck.lazy(getRC2ClientProvider));
      TaskWrapper_MembersInjector.injectLoginClient(instance, DoubleCheck.lazy(getLoginRestClientProvider));
      TaskWrapper_MembersInjector.injectDaoManager(instance, DoubleCheck.lazy(providesDaoManagerProvider));
      return instance;
    }

    private LoginTask injectLoginTask(LoginTask instance) {
      // Unlike TaskWrapper, LoginTask gets the login client and user preferences immediately,
      // creating them if needed, while its REST client stays lazy.
      LoginTask_MembersInjector.injectLoginClient(instance, getLoginRestClientProvider.get());
      LoginTask_MembersInjector.injectRestClient(instance, DoubleCheck.lazy(getRC2ClientProvider));
      LoginTask_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }

    private GetClientConfigurationsForClientTokenTask injectGetClientConfigurationsForClientTokenTask(GetClientConfigurationsForClientTokenTask instance) {
      // This task gets the REST client eagerly, so injecting it creates the client if it does not
      // exist yet.
      GetClientConfigurationsForClientTokenTask_MembersInjector.injectRestClient(instance, getRC2ClientProvider.get());
      return instance;
    }

    private AdminLoginTask injectAdminLoginTask(AdminLoginTask instance) {
      // Same wiring as LoginTask: the login client and preferences are eager, and the REST client
      // is lazy.
      AdminLoginTask_MembersInjector.injectLoginClient(instance, getLoginRestClientProvider.get());
      AdminLoginTask_MembersInjector.injectRestClient(instance, DoubleCheck.lazy(getRC2ClientProvider));
      AdminLoginTask_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ModelsModule modelsModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // checkNotNull throws NullPointerException on null, so a module cannot be cleared by passing
      // null.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder modelsModule(ModelsModule modelsModule) {
      this.modelsModule = Preconditions.checkNotNull(modelsModule);
      return this;
    }

    public TasksComponent build() {
      // ModelsModule is required, and build() throws IllegalStateException without it;
      // NetworkModule falls back to a default instance created here.
      Preconditions.checkBuilderRequirement(modelsModule, ModelsModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new TasksComponentImpl(networkModule, modelsModule);
    }
  }
}
