/*
 * Holds lazily resolved handles to the REST client, the login client and the DaoManager for a
 * task. The fields are set only by injection, so any getter called before the component injects
 * the wrapper throws NullPointerException.
 */
package com.pridenor.rc2module.tasks;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;

import dagger.Lazy;

public final class TaskWrapper {
    protected Lazy<RC2RestClient> restClient;
    protected Lazy<RC2LoginClient> loginClient;
    protected Lazy<DaoManager> daoManager;

    public static TaskWrapper getTaskWrapper() {
        return new TaskWrapper();
    }

    private TaskWrapper() {}

    public RC2RestClient getRestClient() {
        return restClient.get();
    }

    public RC2LoginClient getLoginClient() {
        return loginClient.get();
    }

    public DaoManager getDaoManager() {
        return daoManager.get();
    }
}
