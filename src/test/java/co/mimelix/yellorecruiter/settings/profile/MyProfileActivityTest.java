/*
 * Logs in, steps past two screens, starts settings and opens my profile from its profile row. Once
 * the form shows the seeded first name, an invalid address is submitted with the bottom bar's
 * primary button and must leave an error on the address layout. A new first name and address are
 * then submitted. The test waits for both to appear on the user's record in the fake backend, and
 * for a dialog with the success text.
 */
package co.mimelix.yellorecruiter.settings.profile;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.settings.SettingsActivity;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My profile, opened from settings: an invalid e-mail address is refused; edited details are saved to my user record. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        email = LoginSteps.addCompany("profileco");
    }

    @Test
    public void refusesAnInvalidAddressAndSavesEditedDetails() {
        Activity login = LoginSteps.lookUpDomain(email);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);
        AppHost.next(AppHost.next(login));
        FragmentActivity settings = start(SettingsActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication()));
        settings.findViewById(R.id.layout_profile).performClick();
        MyProfileActivity profile = (MyProfileActivity) AppHost.next(settings);
        TextView firstName = profile.findViewById(R.id.text_first_name);
        TextView emailAddress = profile.findViewById(R.id.text_email_address);
        // Waits for the profile details to fill the form before editing it.
        waitUntil(() -> "Robin".equals(firstName.getText().toString()));
        // The wait below re-reads this same object, so it relies on the fake backend updating the
        // record in place.
        JSONObject me = AppHost.backend().data.find("users", "email_address", email);

        emailAddress.setText("not an address");
        profile.onBottomBarButtonClicked(BottomBar.BUTTON_PRIMARY);
        // getError is non-null only when the field was rejected; it is checked at once, with no
        // wait.
        assertNotNull(((TextInputLayout) profile.findViewById(R.id.layout_email_address)).getError());

        firstName.setText("Rae");
        emailAddress.setText("rae.recruiter@profileco.test");
        profile.onBottomBarButtonClicked(BottomBar.BUTTON_PRIMARY);
        // Both fields are checked on the backend record, so the save is confirmed end to end.
        waitUntil(() -> "Rae".equals(me.optString("first_name")) && "rae.recruiter@profileco.test".equals(me.optString("email_address")));
        // The success dialog is awaited only after the backend shows the saved values.
        waitUntil(() -> dialog(profile) != null && AppHost.texts(profile).contains(profile.getString(R.string.success)));
    }
}
