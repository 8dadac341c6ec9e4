/*
 * Supplies LoginTaskRepository objects to Dagger without any dependencies; create() hands out one
 * shared factory, while get() builds a new repository on every call.
 */
package co.mimelix.yellorecruiter.login;

import dagger.internal.Factory;

public final class LoginTaskRepository_Factory implements Factory<LoginTaskRepository> {
  @Override
  public LoginTaskRepository get() {
    return newInstance();
  }

  public static LoginTaskRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginTaskRepository newInstance() {
    return new LoginTaskRepository();
  }

  private static final class InstanceHolder {
    private static final LoginTaskRepository_Factory INSTANCE = new LoginTaskRepository_Factory();
  }
}
