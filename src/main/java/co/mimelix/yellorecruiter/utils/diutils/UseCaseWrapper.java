/*
 * Gives use cases lazy access to the DAO manager and the task and user repositories. The three
 * Lazy fields stay null until UseCaseInjector.inject runs on the instance, so a wrapper must be
 * injected before any getter is called.
 */
package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.tasks.UserRepositoryImpl;

import com.pridenor.rc2module.database.DaoManager;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * Holds the shared dependencies of a use case; the app component fills the fields through
 * UseCaseInjector.
 */
public class UseCaseWrapper {

    @Inject Lazy<DaoManager> daoManager;
    @Inject Lazy<TaskRepositoryImpl> taskManager;
    @Inject Lazy<UserRepositoryImpl> userRepository;

    /**
     * Returns a new, uninjected wrapper each call. Its getters only work after the wrapper has
     * been injected.
     */
    public static UseCaseWrapper getUseCaseWrapper() {
        return new UseCaseWrapper();
    }

    public DaoManager getDaoManager() {
        return daoManager.get();
    }

    public TaskRepository getTaskManager() {
        return taskManager.get();
    }

    public UserRepository getUserRepository() {
        return userRepository.get();
    }
}
