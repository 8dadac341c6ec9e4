/*
 * Supplies the Intent for the domain-login screen. get() takes the current DomainLoginActivity
 * from its provider and asks DomainLoginModule.intent to return it, through a static helper that
 * rejects null.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainLoginModule_IntentFactory implements Factory<Intent> {
  private final DomainLoginModule module;

  private final Provider<DomainLoginActivity> activityProvider;

  public DomainLoginModule_IntentFactory(
      DomainLoginModule module, Provider<DomainLoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return intent(module, activityProvider.get());
  }

  public static DomainLoginModule_IntentFactory create(
      DomainLoginModule module, Provider<DomainLoginActivity> activityProvider) {
    return new DomainLoginModule_IntentFactory(module, activityProvider);
  }

  public static Intent intent(DomainLoginModule instance, DomainLoginActivity activity) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null Intent never reaches code that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.intent(activity));
  }
}
