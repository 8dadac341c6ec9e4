/*
 * Checks that an event search reaches the local backend and lands in the database. It starts a
 * seeded backend and opens the data layer against its URL with the events and users modules. It
 * then logs in as the seeded recruiter, runs the search for "Career" and reads the result back
 * through the events DAO.
 */
package com.pridenor.rc2module.tasks.events;

import static org.junit.Assert.assertEquals;

import backend.BackendData;
import backend.BackendServer;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.tasks.login.LoginTask;
import com.pridenor.rc2module.testing.DataLayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A task through the network layer: after a login, the event search against the backend stand-in
 * writes the matching event into the database, where the DAO finds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GetEventsByQueryTaskTest {

    @Test
    public void searchedEventIsStoredFromTheServer() throws Exception {
        BackendServer backend = BackendServer.startSeeded();
        DaoManager daoManager = DataLayer.open(RuntimeEnvironment.getApplication(), backend.url(), DaoManager.EVENTS, DaoManager.USERS);
        // blockingFirst holds the test until login emits, so the search below starts only after
        // the login has finished.
        LoginTask.getInstance(BackendData.DOMAIN, BackendData.RECRUITER_EMAIL, BackendData.RECRUITER_PASSWORD).blockingFirst();

        // blockingAwait returns once the task completes, so the DAO read below sees whatever the
        // task stored.
        GetEventsByQueryTask.getInstance("Career", false).blockingAwait();

        List<RC2Event> events = ((RC2EventDao) daoManager.getDao("events")).getEventBySearchWithOccurrences("Career", false).blockingFirst();
        // Of the two events BackendData seeds, only "Fall Career Fair" has "Career" in its name,
        // so it is the one expected.
        assertEquals("Fall Career Fair", events.get(0).getEventName());
        assertEquals("Main Hall", events.get(0).getLocation());
        backend.shutdown();
    }
}
