/*
 * Maps concrete classes to the interfaces callers use. events takes a TaskRepository, which
 * already extends EventRepository, instead of a separate implementation.
 */
package co.mimelix.yellorecruiter.tasks

import co.mimelix.yellorecruiter.login.LoginTaskRepository

interface RepositoryModule {
    fun env(appEnvironmentRepository: AppEnvironmentRepository): EnvironmentRepository

    fun authRepository(loginTaskRepository: LoginTaskRepository): AuthRepository

    fun provideTaskRepository(taskRepositoryImpl: TaskRepositoryImpl): TaskRepository

    fun events(taskRepository: TaskRepository): EventRepository

    fun workflows(workflowRepositoryImpl: WorkflowRepositoryImpl): WorkflowRepository

    fun users(userRepositoryImpl: UserRepositoryImpl): UserRepository
}
