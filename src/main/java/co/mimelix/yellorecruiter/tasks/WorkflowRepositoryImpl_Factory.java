/*
 * Supplies WorkflowRepositoryImpl, which needs no dependencies, so one stateless factory is shared
 * while get still builds a new repository per call.
 */
package co.mimelix.yellorecruiter.tasks;

import dagger.internal.Factory;

public final class WorkflowRepositoryImpl_Factory implements Factory<WorkflowRepositoryImpl> {
  @Override
  public WorkflowRepositoryImpl get() {
    return newInstance();
  }

  public static WorkflowRepositoryImpl_Factory create() {
    // The JVM initializes the nested holder class on first access, so the shared factory is
    // created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static WorkflowRepositoryImpl newInstance() {
    return new WorkflowRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final WorkflowRepositoryImpl_Factory INSTANCE = new WorkflowRepositoryImpl_Factory();
  }
}
