package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.UpdateEventObservable;
import co.mimelix.yellorecruiter.events.usecases.LoadEventByIdUseCase;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Steps the candidate tests share: log in, open an event and a candidate's profile, tap a text. */
final class UserSteps {

    static final String EVENT = "Fall Career Fair";

    private UserSteps() {
    }

    /** A recruiter of the seeded company whose e-mail the app accepts (its check allows top-level domains of 2 to 6 letters). */
    static final String RECRUITER = "riley@acme.test";

    static Activity home() {
        try {
            if (AppHost.backend().data.findUser(BackendData.DOMAIN, RECRUITER) == null) {
                LoginSteps.addUser(BackendData.DOMAIN, RECRUITER);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        Activity login = LoginSteps.lookUpDomain(RECRUITER);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);
        Activity loading = next(login);
        return next(loading);
    }

    /**
     * The profile of the seeded event's candidate, opened with its intent after logging in: the
     * app's own use case, tasks and repository load the event, its attendees, its evaluation fields, their options and forms, as the event screen does.
     */
    static UserProfileActivity profile(String candidate) {
        return profile(candidate, EVENT);
    }

    /** The profile of a candidate of the named seeded event, opened as {@link #profile(String)} does. */
    static UserProfileActivity profile(String candidate, String eventName) {
        Activity home = home();
        JSONObject eventJson = AppHost.backend().data.find("events", "name", eventName);
        int eventId = eventJson.optInt("id");
        RC2Event event = await(LoadEventByIdUseCase.getInstance(eventId, true, true).execute()).get();
        await(UpdateEventObservable.getCompletable(event)
                .andThen(new TaskRepositoryImpl().downloadEventFields(eventId, "evaluations", true, true, false))
                .andThen(new TaskRepositoryImpl().downloadEventFieldAnswers(eventId, "evaluations", true, false))
                .andThen(new TaskRepositoryImpl().downloadEvaluationFormsByEvent(eventId, false, true))
                .toSingleDefault(true));
        String[] name = candidate.split(" ");
        int userId = AppHost.backend().data.list("users", u -> u.optString("first_name").equals(name[0])
                && u.optString("last_name").equals(name[1])).get(0).optInt("id");
        RC2User user = await(((RC2UserDao) DaoManager.getDaoManager().getDao(DaoManager.USERS))
                .getEventAttendeeById(eventId, userId)).get();
        UserProfileActivity profile = start(UserProfileActivity.getStartIntent(home, user, event));
        waitUntil(() -> texts(profile).contains(candidate));
        return profile;
    }

    /** The candidate's editor, opened from the profile's details card and the details screen's edit action. */
    static Activity editDetails(Activity profile) {
        // the details card takes taps once it shows the answers
        waitUntil(() -> texts(profile).contains("School"));
        profile.findViewById(R.id.view_details).findViewById(R.id.view_content).performClick();
        Activity details = next(profile);
        waitUntil(() -> texts(details).contains("State University"));
        shadowOf(details).clickMenuItem(R.id.action_edit);
        return next(details);
    }

    /** The named seeded event's screen, opened after logging in as the event list does, once it lists the candidate. */
    static Activity eventDetails(String eventName, String candidate) {
        Activity home = home();
        Activity eventDetails = start(EventDetailsActivity.getStartIntent(home,
                AppHost.backend().data.find("events", "name", eventName).optInt("id"), eventName, false));
        EventSteps.waitForTexts(eventDetails, candidate);
        return eventDetails;
    }

    /** Runs the app's data call off the main thread while the main looper keeps running. */
    static <T> T await(Single<T> single) {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribeOn(Schedulers.io()).subscribe(result::set, result::set);
        waitUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
