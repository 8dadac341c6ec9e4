package co.mimelix.yellorecruiter.login.domain.domainlist;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendData;
import backend.BackendServer;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.login.LoginActivity;

import com.pridenor.rc2module.utils.login.Domain;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick one of several domains the e-mail belongs to. */
@RunWith(RobolectricTestRunner.class)
public class DomainListActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startSeeded().applySettings();
        // The recruiter also works for a second company.
        backend.data.put("domains", new JSONObject().put("domain_name", "globex").put("display_name", "Globex")
                .put("logo", JSONObject.NULL).put("api_url", backend.url()).put("site_url", backend.url())
                .put("mobile_sso_enabled", false).put("_config", new JSONObject().put("client_name", "Globex")));
        backend.data.put("users", new JSONObject().put("first_name", "Riley").put("last_name", "Recruiter")
                .put("email_address", BackendData.RECRUITER_EMAIL).put("user_type", "admin")
                .put("_password", "Globex123!").put("_domain", "globex"));
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }

    @Test
    public void opensTheLoginOfTheChosenDomain() {
        Activity domainList = LoginSteps.lookUpDomain(BackendData.RECRUITER_EMAIL);
        assertTrue(domainList instanceof DomainListActivity);

        RecyclerView list = domainList.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 2);
        // Sorted by name: Acme Corp, Globex.
        list.getChildAt(1).performClick();
        domainList.findViewById(R.id.button_continue).performClick();

        Activity login = next(domainList);
        Domain domain = (Domain) login.getIntent().getSerializableExtra(LoginActivity.EXTRA_DOMAIN);
        assertEquals("globex", domain.getDomainName());
    }
}
