/*
 * Walks an invitation from a candidate's profile opened within the named event. The invite screen
 * must list the event, and tapping it offers inviting to a session. On the session screen Resume
 * Workshop is selected and one selection must show. Confirming opens a dialog whose Thank you
 * template is tapped. The confirmation screen lists the session once its collapsed section is
 * expanded, and its primary button must create an invite for the candidate in the fake backend.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.users.scheduling.invite.InviteActivity;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Inviting a candidate from their profile: the event, a session of it, the invitation sent by the backend. */
@RunWith(RobolectricTestRunner.class)
public class CandidateActionsTest {

    /**
     * Used both to open the profile within this event and to check that the invite screen lists
     * it.
     */
    private static final String EVENT = "Engineering Info Session";

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void candidateIsInvitedToASession() {
        Activity profile = UserSteps.profile("Eve Evans", EVENT);
        profile.findViewById(R.id.invite_button).performClick();
        Activity invite = next(profile);
        assertTrue(invite instanceof InviteActivity);
        waitUntil(() -> texts(invite).contains(EVENT));
        invite.findViewById(R.id.view_event).performClick();
        String toSession = invite.getString(R.string.schedule_options_invite_to_session);
        waitUntil(() -> texts(invite).contains(toSession));
        EventSteps.tap(invite, toSession);
        Activity selection = next(invite);
        waitUntil(() -> texts(selection).contains("Resume Workshop"));
        EventSteps.tap(selection, "Resume Workshop");
        // count_selected formatted with 1 must show, so exactly one session is selected.
        waitUntil(() -> texts(selection).contains(selection.getString(R.string.count_selected, 1)));
        selection.findViewById(R.id.button_bottom_bar_primary).performClick();
        // ShadowDialog reports the most recent platform dialog; the template list is picked from
        // it once it shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the invitation's e-mail template, from the list the dialog loads
        waitUntil(() -> {
            try {
                // WorkflowSteps.tap throws AssertionError while the template is not listed yet;
                // catching it turns the tap into a condition that waitUntil retries until it
                // succeeds.
                WorkflowSteps.tap(selection, "Thank you");
                return true;
            } catch (AssertionError notYetListed) {
                return false;
            }
        });
        Activity confirmation = next(selection);
        // the chosen sessions are listed once their collapsed list is opened
        waitUntil(() -> confirmation.findViewById(R.id.text_expand_collapse).isShown());
        // The sessions show only after expanding, so the toggle must be visible and clicked first.
        confirmation.findViewById(R.id.text_expand_collapse).performClick();
        waitUntil(() -> texts(confirmation).contains("Resume Workshop"));
        // The candidate's id is read before submitting so that new invites can be matched by
        // invited_id.
        int eveId = AppHost.backend().data.find("users", "first_name", "Eve").optInt("id");
        confirmation.findViewById(R.id.button_bottom_bar_primary).performClick();
        // The wait ends once at least one invite names the candidate as invited.
        waitUntil(() -> !AppHost.backend().data.list("invites", i -> i.optInt("invited_id") == eveId).isEmpty());
    }
}
