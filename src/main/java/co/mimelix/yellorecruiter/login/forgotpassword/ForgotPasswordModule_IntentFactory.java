/*
 * Supplies an android Intent for Dagger by passing the ForgotPasswordActivity from a provider to
 * ForgotPasswordModule.intent. The domain and email factories in this package each take a Provider
 * of Intent, so they can read from the value supplied here.
 */
package co.mimelix.yellorecruiter.login.forgotpassword;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_IntentFactory implements Factory<Intent> {
  private final ForgotPasswordModule module;

  private final Provider<ForgotPasswordActivity> activityProvider;

  public ForgotPasswordModule_IntentFactory(ForgotPasswordModule module,
      Provider<ForgotPasswordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return intent(module, activityProvider.get());
  }

  public static ForgotPasswordModule_IntentFactory create(ForgotPasswordModule module,
      Provider<ForgotPasswordActivity> activityProvider) {
    return new ForgotPasswordModule_IntentFactory(module, activityProvider);
  }

  public static Intent intent(ForgotPasswordModule instance, ForgotPasswordActivity activity) {
    // A null result from the module throws a NullPointerException instead of reaching consumers of
    // the Intent.
    return Preconditions.checkNotNullFromProvides(instance.intent(activity));
  }
}
