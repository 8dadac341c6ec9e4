/*
 * Logs in with the password and follows the screens: the one after login must be the loading
 * screen and the one after that home. It then polls the WorkManager unique work registered under
 * the loader's name until its first entry reports SUCCEEDED. preload turns the blocking future
 * into that state, or into null while nothing is queued, so the wait keeps going.
 */
package co.mimelix.yellorecruiter.login.loading;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import co.mimelix.yellorecruiter.background.LoadGenericEventDetailsWorkManager;
import co.mimelix.yellorecruiter.home.HomeActivity;
import co.mimelix.yellorecruiter.login.LoginSteps;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loading screen after login: preloads the event details in the background, then opens home. */
@RunWith(RobolectricTestRunner.class)
public class LoginLoadingActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        email = LoginSteps.addCompany("loadingco", "translations", "0");
    }

    @Test
    public void preloadsEventDetailsAndOpensHome() {
        Activity login = LoginSteps.lookUpDomain(email);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);
        Activity loading = next(login);
        assertTrue(loading instanceof LoginLoadingActivity);

        assertTrue(next(loading) instanceof HomeActivity);
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // Home may open before the background load ends, so the work state is awaited after the
        // screen check.
        waitUntil(() -> preload(workManager) == WorkInfo.State.SUCCEEDED);
    }

    /**
     * Blocks on the future that getWorkInfosForUniqueWork returns and gives the state of the first
     * entry.
     */
    private static WorkInfo.State preload(WorkManager workManager) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(
                    LoadGenericEventDetailsWorkManager.loadGenericEventDetails).get();
            // An empty list means the unique work is not queued yet; null never equals SUCCEEDED,
            // so waitUntil keeps polling.
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            // Wraps the checked exceptions from get() so the lambda needs no throws clause, and
            // any of them fails the test.
            throw new AssertionError(e);
        }
    }
}
