package co.mimelix.yellorecruiter.yoda.registration;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.yoda.YodaSteps;
import co.mimelix.yellorecruiter.yoda.main.YodaMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A partner without a code registers a new team for an event and lands on the team's screen. */
@RunWith(RobolectricTestRunner.class)
public class YodaRegistrationTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void registersANewTeamForAnEvent() {
        // The domain screen sends an unknown e-mail here only when its on-demand switch is on
        // (DomainLoginPresenter.yelloOnDemandFlow, off in the app); it keeps the e-mail as the captain's.
        YodaSingleton.INSTANCE.setCaptainEmail("pat@partner.test");
        Activity join = YodaSteps.joinEvent();
        join.findViewById(R.id.join_event_no_event_code).performClick();
        Activity registration = next(join);
        LoginSteps.type(registration, R.id.partner_event_registration_company, "Globex");
        LoginSteps.type(registration, R.id.partner_event_registration_department, "Research");
        registration.findViewById(R.id.partner_event_registration_next_button).performClick();

        Activity events = next(registration);
        // The event list fills in after the screen opens, so the tap waits for the event to show.
        waitUntil(() -> shows(events, "Spring Expo"));
        tap(events, "Spring Expo");
        Activity confirmation = next(events);
        confirmation.findViewById(R.id.partner_event_confirmation_confirm_button).performClick();

        // Confirming passes through one more activity before the team's screen, hence the two next
        // calls.
        Activity main = next(next(confirmation));
        assertTrue(main instanceof YodaMainActivity);
        // The new team is found by the company typed on the registration screen.
        assertTrue(AppHost.backend().data.find("teams", "company", "Globex") != null);
    }
}
