/*
 * Writes one event and one user from JSON strings through WonderfulWriter rules that merge into
 * existing rows. Each is then read back by id through its DAO from the database DaoManager opened.
 * The test checks that JSON keys land on the matching getters.
 */
package com.pridenor.rc2module.database;

import static org.junit.Assert.assertEquals;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.testing.DataLayer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * An event and a user from server JSON go through WonderfulWriter into the database DaoManager
 * opens, and come back through their DAOs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoManagerRoundTripTest {

    @Test
    public void eventAndUserWrittenFromJsonAreReadBack() throws Exception {
        // Opens the data layer with the events and users DAOs registered; both rules below write
        // into this database.
        DaoManager daoManager = DataLayer.open(RuntimeEnvironment.getApplication(), "http://127.0.0.1/", DaoManager.EVENTS, DaoManager.USERS);

        // Event 7 is written with unionExisting; its name key is read back through getEventName.
        new WonderfulWriterRule(RC2Event.objectMapping()).unionExisting()
                .apply(new JSONArray("[{\"id\": 7, \"name\": \"Career Fair\", \"location\": \"Hall A\"}]"));
        // User 12 has no last name in the JSON; its email_address key is read back through
        // getEmailAddress.
        new WonderfulWriterRule(RC2User.objectMapping()).unionExisting()
                .apply(new JSONArray("[{\"id\": 12, \"first_name\": \"Ada\", \"email_address\": \"ada@example.com\"}]"));

        // Each DAO is fetched by table name and cast; blockingFirst waits for the first value its
        // query emits.
        RC2Event event = ((RC2EventDao) daoManager.getDao("events")).getEvent(7).blockingFirst().get();
        assertEquals("Career Fair", event.getEventName());
        assertEquals("Hall A", event.getLocation());
        // The user is read by the same id 12 the JSON gave.
        RC2User user = ((RC2UserDao) daoManager.getDao("users")).getUserById(12).blockingFirst().get();
        assertEquals("Ada", user.getFirstName());
        assertEquals("ada@example.com", user.getEmailAddress());
    }
}
