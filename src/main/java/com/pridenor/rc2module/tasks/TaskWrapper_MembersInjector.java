/*
 * Fills the three Lazy fields of a TaskWrapper from providers. injectMembers wraps each provider
 * in DoubleCheck.lazy, so each dependency is looked up at most once per wrapper, on its first get.
 * The static inject methods each set a single field, and the task component calls them directly.
 */
package com.pridenor.rc2module.tasks;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TaskWrapper_MembersInjector implements MembersInjector<TaskWrapper> {
  private final Provider<RC2RestClient> restClientProvider;

  private final Provider<RC2LoginClient> loginClientProvider;

  private final Provider<DaoManager> daoManagerProvider;

  public TaskWrapper_MembersInjector(
      Provider<RC2RestClient> restClientProvider,
      Provider<RC2LoginClient> loginClientProvider,
      Provider<DaoManager> daoManagerProvider) {
    this.restClientProvider = restClientProvider;
    this.loginClientProvider = loginClientProvider;
    this.daoManagerProvider = daoManagerProvider;
  }

  public static MembersInjector<TaskWrapper> create(
      Provider<RC2RestClient> restClientProvider,
      Provider<RC2LoginClient> loginClientProvider,
      Provider<DaoManager> daoManagerProvider) {
    return new TaskWrapper_MembersInjector(restClientProvider, loginClientProvider, daoManagerProvider);
  }

  @Override
  public void injectMembers(TaskWrapper instance) {
    // Whether separate wrappers share an instance depends on the provider passed in, not on this
    // method.
    injectRestClient(instance, DoubleCheck.lazy(restClientProvider));
    injectLoginClient(instance, DoubleCheck.lazy(loginClientProvider));
    injectDaoManager(instance, DoubleCheck.lazy(daoManagerProvider));
  }

  public static void injectRestClient(TaskWrapper instance, Lazy<RC2RestClient> restClient) {
    // Writes the protected field directly, which works because this class is in the same package
    // as TaskWrapper.
    instance.restClient = restClient;
  }

  public static void injectLoginClient(TaskWrapper instance, Lazy<RC2LoginClient> loginClient) {
    instance.loginClient = loginClient;
  }

  public static void injectDaoManager(TaskWrapper instance, Lazy<DaoManager> daoManager) {
    instance.daoManager = daoManager;
  }
}
