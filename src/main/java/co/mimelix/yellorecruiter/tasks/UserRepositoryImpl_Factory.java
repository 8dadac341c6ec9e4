/*
 * Supplies UserRepositoryImpl for Dagger, built around an ApolloClient taken from the wrapped
 * provider. create only wraps the provider, and newInstance builds the repository from a client
 * the caller already holds.
 */
package co.mimelix.yellorecruiter.tasks;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  public UserRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call reads the client provider again and constructs a new repository.
    return newInstance(apolloClientProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new UserRepositoryImpl_Factory(apolloClientProvider);
  }

  public static UserRepositoryImpl newInstance(ApolloClient apolloClient) {
    return new UserRepositoryImpl(apolloClient);
  }
}
