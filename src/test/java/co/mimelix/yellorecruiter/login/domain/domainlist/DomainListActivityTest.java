/*
 * Robolectric test that gives one e-mail address accounts in two domains and looks it up,
 * expecting the domain list. It waits for both rows, picks the second and continues. It then
 * checks that the login screen's intent carries the Domain named initech.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendData;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.login.LoginActivity;

import com.pridenor.rc2module.utils.login.Domain;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick one of several domains the e-mail belongs to. */
@RunWith(RobolectricTestRunner.class)
public class DomainListActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompanies() throws Exception {
        // A recruiter of two companies.
        email = LoginSteps.addCompany("initech");
        // Adding a second user with the same e-mail in BackendData.DOMAIN makes the lookup find
        // two domains.
        LoginSteps.addUser(BackendData.DOMAIN, email);
    }

    @Test
    public void opensTheLoginOfTheChosenDomain() {
        Activity domainList = LoginSteps.lookUpDomain(email);
        assertTrue(domainList instanceof DomainListActivity);

        RecyclerView list = domainList.findViewById(android.R.id.list);
        // Exactly two rows: one for each domain the e-mail belongs to.
        waitUntil(() -> list.getChildCount() == 2);
        // Sorted by name: Acme Corp, initech.
        list.getChildAt(1).performClick();
        // Continue is pressed after the pick, so the selected row's domain is the one handed on.
        domainList.findViewById(R.id.button_continue).performClick();

        Activity login = next(domainList);
        // The chosen domain reaches the login screen as a Serializable intent extra.
        Domain domain = (Domain) login.getIntent().getSerializableExtra(LoginActivity.EXTRA_DOMAIN);
        assertEquals("initech", domain.getDomainName());
    }
}
