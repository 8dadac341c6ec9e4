/*
 * Declares what the task dependency component offers: inject methods that fill the fields of
 * TaskWrapper and the three login tasks, and getters that hand out the login client, the REST
 * client and user preferences directly. BaseTask uses it to inject each TaskWrapper.
 */
package com.pridenor.rc2module.tasks;

import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.tasks.login.AdminLoginTask;
import com.pridenor.rc2module.tasks.login.GetClientConfigurationsForClientTokenTask;
import com.pridenor.rc2module.tasks.login.LoginTask;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

public interface TasksComponent {
    void inject(TaskWrapper taskWrapper);

    RC2LoginClient getLoginClient();
    RC2RestClient getRestClient();
    UserPreferences getUserPreferences();

    void inject(LoginTask loginTask);

    void inject(GetClientConfigurationsForClientTokenTask getClientConfigurationsForClientTokenTask);

    void inject(AdminLoginTask adminLoginTask);
}
