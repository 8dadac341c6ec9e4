/*
 * Supplies the Intent for the domain-list screen. get() takes the current DomainListActivity from
 * its provider and hands it to DomainListModule.intent through the static helper, which rejects a
 * null result.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainListModule_IntentFactory implements Factory<Intent> {
  private final DomainListModule module;

  private final Provider<DomainListActivity> activityProvider;

  public DomainListModule_IntentFactory(
      DomainListModule module, Provider<DomainListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return intent(module, activityProvider.get());
  }

  public static DomainListModule_IntentFactory create(
      DomainListModule module, Provider<DomainListActivity> activityProvider) {
    return new DomainListModule_IntentFactory(module, activityProvider);
  }

  public static Intent intent(DomainListModule instance, DomainListActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so any
    // consumer of this binding never receives a null Intent.
    return Preconditions.checkNotNullFromProvides(instance.intent(activity));
  }
}
