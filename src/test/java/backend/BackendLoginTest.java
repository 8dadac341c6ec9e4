/*
 * Exercises LoginTask under Robolectric against a BackendServer that is started with seed data
 * before each test and shut down after it, with DataLayer opened on that server's URL and the
 * USERS database. The test expects a wrong password to fail with HTTP 401 and error type
 * invalid_credentials, then the seeded recruiter password to succeed and leave a logged-in user.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.tasks.login.LoginTask;
import com.pridenor.rc2module.testing.DataLayer;
import com.pridenor.rc2module.utils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

/** The app's password login (token, client configuration, profile, access level) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendLoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startSeeded();
        DataLayer.open(RuntimeEnvironment.getApplication(), server.url(), DaoManager.USERS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void rightPasswordIsAcceptedWrongOneRefused() {
        try {
            login("not-the-password");
            // fail throws an AssertionError, which the HttpException catch does not take, so an
            // accepted wrong password still ends the test as a failure.
            fail("a wrong password was accepted");
        } catch (HttpException e) {
            assertEquals(401, e.code());
            assertEquals("invalid_credentials", RetrofitUtils.getErrorType(e));
        }

        assertTrue(login(BackendData.RECRUITER_PASSWORD));
        assertTrue(RetrofitUtils.isUserLoggedIn());
    }

    private boolean login(String password) {
        // blockingFirst waits for the first value the task emits, which the test treats as the
        // login result.
        return LoginTask.getInstance(server.url(), BackendData.DOMAIN, BackendData.RECRUITER_EMAIL, password, false).blockingFirst();
    }
}
