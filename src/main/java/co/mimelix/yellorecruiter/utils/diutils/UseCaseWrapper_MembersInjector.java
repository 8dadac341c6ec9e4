/*
 * Fills UseCaseWrapper's three Lazy fields from the component's providers. create or the
 * constructor stores the providers, and injectMembers wraps each one and passes it to the matching
 * static setter. Each setter writes the package-visible field directly, so those fields must not
 * become private.
 */
package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl;
import co.mimelix.yellorecruiter.tasks.UserRepositoryImpl;
import com.pridenor.rc2module.database.DaoManager;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseWrapper_MembersInjector implements MembersInjector<UseCaseWrapper> {
  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<TaskRepositoryImpl> taskManagerProvider;

  private final Provider<UserRepositoryImpl> userRepositoryProvider;

  public UseCaseWrapper_MembersInjector(Provider<DaoManager> daoManagerProvider,
      Provider<TaskRepositoryImpl> taskManagerProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider) {
    this.daoManagerProvider = daoManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UseCaseWrapper> create(Provider<DaoManager> daoManagerProvider,
      Provider<TaskRepositoryImpl> taskManagerProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider) {
    return new UseCaseWrapper_MembersInjector(daoManagerProvider, taskManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UseCaseWrapper instance) {
    // DoubleCheck.lazy calls the provider on the first get() and returns the cached instance after
    // that. Each wrapper therefore builds a dependency at most once, and only if its getter is
    // used. A fresh Lazy is made on every injectMembers call, so two wrappers share an object only
    // when the provider itself returns one.
    injectDaoManager(instance, DoubleCheck.lazy(daoManagerProvider));
    injectTaskManager(instance, DoubleCheck.lazy(taskManagerProvider));
    injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
  }

  public static void injectDaoManager(UseCaseWrapper instance, Lazy<DaoManager> daoManager) {
    instance.daoManager = daoManager;
  }

  public static void injectTaskManager(UseCaseWrapper instance, Lazy<TaskRepositoryImpl> taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectUserRepository(UseCaseWrapper instance, Lazy<UserRepositoryImpl> userRepository) {
    instance.userRepository = userRepository;
  }
}
