/*
 * Builds AppEnvironmentRepository instances for Dagger from two providers: an Android Context and
 * an Observable stream of NetworkStatusReceiver.NetworkStatus values. The generated graph calls
 * create once to wrap the providers. Each later get call reads both providers and passes the
 * results to newInstance, which can also be called directly with ready values.
 */
package co.mimelix.yellorecruiter.tasks;

import android.content.Context;

import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AppEnvironmentRepository_Factory implements Factory<AppEnvironmentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Observable<NetworkStatusReceiver.NetworkStatus>> networkChangesProvider;

  public AppEnvironmentRepository_Factory(Provider<Context> contextProvider,
      Provider<Observable<NetworkStatusReceiver.NetworkStatus>> networkChangesProvider) {
    this.contextProvider = contextProvider;
    this.networkChangesProvider = networkChangesProvider;
  }

  @Override
  public AppEnvironmentRepository get() {
    // Both providers are read again on every call, in constructor order, and a new repository is
    // constructed each time because this factory keeps no cached instance.
    return newInstance(contextProvider.get(), networkChangesProvider.get());
  }

  public static AppEnvironmentRepository_Factory create(Provider<Context> contextProvider,
      Provider<Observable<NetworkStatusReceiver.NetworkStatus>> networkChangesProvider) {
    return new AppEnvironmentRepository_Factory(contextProvider, networkChangesProvider);
  }

  public static AppEnvironmentRepository newInstance(Context context,
      Observable<NetworkStatusReceiver.NetworkStatus> networkChanges) {
    return new AppEnvironmentRepository(context, networkChanges);
  }
}
