/*
 * Supplies TaskRepositoryImpl for Dagger by reading a WorkflowRepository provider and handing the
 * result to the constructor through newInstance. newInstance can also be called directly with a
 * dependency the caller already holds.
 */
package co.mimelix.yellorecruiter.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<WorkflowRepository> workflowRepositoryProvider;

  public TaskRepositoryImpl_Factory(Provider<WorkflowRepository> workflowRepositoryProvider) {
    this.workflowRepositoryProvider = workflowRepositoryProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    // The provider is read anew on each get, so every call builds a separate TaskRepositoryImpl.
    return newInstance(workflowRepositoryProvider.get());
  }

  public static TaskRepositoryImpl_Factory create(
      Provider<WorkflowRepository> workflowRepositoryProvider) {
    return new TaskRepositoryImpl_Factory(workflowRepositoryProvider);
  }

  public static TaskRepositoryImpl newInstance(WorkflowRepository workflowRepository) {
    return new TaskRepositoryImpl(workflowRepository);
  }
}
