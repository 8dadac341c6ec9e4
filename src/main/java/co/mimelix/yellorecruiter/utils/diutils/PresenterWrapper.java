/*
 * Gathers the dependencies a presenter needs and hands them out through getters. A new instance
 * from getPresenterWrapper has null fields until PresenterInjector passes it to the app component.
 * After injection, every field but analytics holds a Lazy that supplies its object on the first
 * get. Several getters return an interface while the field holds an implementation, so callers
 * only see the interface types.
 */
package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.login.LoginTaskRepository;
import co.mimelix.yellorecruiter.tasks.AppEnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.tasks.UserRepositoryImpl;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManager;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.StringLoader;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * Holds the shared dependencies of a presenter; the app component fills the fields through
 * PresenterInjector.
 */
public class PresenterWrapper {

    /**
     * The fields are package-private because the injector in this package assigns them directly.
     */
    @Inject Lazy<UserPreferences> userPreferences;
    @Inject Lazy<FingerprintInterface> fingerprintInterface;
    @Inject Lazy<DaoManager> daoManager;
    @Inject Lazy<StringLoader> stringLoader;
    @Inject Lazy<FeatureFlagManager> featureFlagManager;
    @Inject Lazy<TaskRepositoryImpl> taskManager;
    @Inject Lazy<AppEnvironmentRepository> environmentRepository;
    @Inject Lazy<LoginTaskRepository> authRepository;
    @Inject Lazy<UserRepositoryImpl> userRepository;
    /**
     * Not lazy, so the analytics object is obtained at injection time.
     */
    @Inject Analytics analytics;

    public static PresenterWrapper getPresenterWrapper() {
        // A plain constructor: until injection, any getter throws a NullPointerException on its
        // null field.
        return new PresenterWrapper();
    }

    public UserPreferences getUserPreferences() {
        // After the first call, get returns the same object again, because the injector wraps each
        // provider with DoubleCheck.lazy.
        return userPreferences.get();
    }

    public FingerprintInterface getFingerprintInterface() {
        return fingerprintInterface.get();
    }

    public DaoManager getDaoManager() {
        return daoManager.get();
    }

    public StringLoader getStringLoader() {
        return stringLoader.get();
    }

    public FeatureFlagManager getFeatureFlagManager() {
        return featureFlagManager.get();
    }

    public TaskRepository getTaskManager() {
        // Exposes the TaskRepositoryImpl held in the field as the TaskRepository interface.
        return taskManager.get();
    }

    public EnvironmentRepository getEnvironmentRepository() {
        return environmentRepository.get();
    }

    public AuthRepository getAuthRepository() {
        // Exposes the LoginTaskRepository held in the field as an AuthRepository.
        return authRepository.get();
    }

    public UserRepository getUserRepository() {
        return userRepository.get();
    }

    public Analytics getAnalytics() {
        return analytics;
    }
}
