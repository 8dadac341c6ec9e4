/*
 * Builds one shared SQLCipher database used by a set of DAOs chosen from feature names, and passes
 * table-change notifications on to an updates delegate. initializeSharedDatabase loads the native
 * libraries and creates the singleton. The constructor first fills the label-to-DAO map, then
 * deletes the older database file, then opens the writable database through an inner open helper.
 * That helper's create and upgrade callbacks go to every registered DAO, and they iterate the map,
 * so registration must come before opening. Upgrades and resets both clear stored deltas, and a
 * reset drops and recreates every registered table.
 */
package com.pridenor.rc2module.database;

import android.content.Context;

import co.mimelix.wonderfulwriter.WonderfulInterface;
import co.mimelix.wonderfulwriter.WonderfulManager;

import com.pridenor.rc2module.database.updates.DaoUpdate;
import com.pridenor.rc2module.database.updates.DaoUpdatesObservable;
import com.pridenor.rc2module.database.updates.WonderfulDaoUpdatesObservable;
import com.pridenor.rc2module.utils.DeltaUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

import timber.log.Timber;

/**
 * Serves as the database provider through getSharedDatabase and doesTableExist, and as the source
 * of updates by handing updates and doOnUpdates to a delegate.
 */
public class DaoManager implements WonderfulInterface, DaoUpdatesObservable {
    /**
     * Feature names that registerModules checks for in the moduleNames set. Each name selects a
     * group of DAOs, and some groups are added by more than one name.
     */
    public static final String USERS = "users";
    public static final String INTERVIEWS = "interviews";
    public static final String SCHEDULES = "schedules";
    public static final String FORMS = "forms";
    public static final String DOCUMENTS = "documents";
    public static final String SESSIONS = "sessions";
    public static final String EVENTS = "events";
    public static final String EVALUATIONS = "evaluations";
    public static final String EMAIL = "email";
    public static final String CREATE_EVENT = "createevent";
    public static final String WORKFLOWS = "workflows";
    public static final String DISCLAIMERS = "disclaimers";
    public static final String LOOKUP = "lookupcode";



    // this is the new database, we need to delete the old one
    private static final String DATABASE_NAME = "NewRC2Dao.db";

    /**
     * The constructor deletes this file on every startup; Context.deleteDatabase on a missing file
     * only returns false.
     */
    private static final String OLD_DATABASE_NAME = "RC2Dao.db";
    private static final String DATABASE_P = "DATABASE_PASSWORD_PLACEHOLDER";
    /**
     * Set only by initializeSharedDatabase. It is null until that runs, and each later call
     * replaces it with a new instance.
     */
    private static DaoManager daoManager;

    /**
     * Maps each label to its DAO in insertion order, so table creation, upgrade and drop all
     * follow the order of registerModules.
     */
    private Map<String, Dao> modules;
    private SQLiteDatabase sharedDatabase;
    /**
     * Its stored deltas are cleared at the start of every upgrade and every reset.
     */
    private DeltaUtil deltaUtil;
    private final DaoUpdatesObservable daoUpdatesObservableDelegate;

    public static void initializeSharedDatabase(Context context, int databaseVersion, Set<String> moduleNames, boolean ignoreCheckDatabaseVersion) {
        // SQLCipher's native libraries have to be loaded before the constructor opens the
        // encrypted database.
        SQLiteDatabase.loadLibs(context);
        daoManager = new DaoManager(context, databaseVersion, moduleNames, ignoreCheckDatabaseVersion);
    }

    private DaoManager(Context context, int databaseVersion, Set<String> moduleNames,
                       boolean ignoreCheckDatabaseVersion){

        deltaUtil = new DeltaUtil(context);

        // Must run before the helper opens the database, because onCreate and onUpgrade iterate
        // modules and it would still be null.
        registerModules(moduleNames);
        // delete the old database
        context.deleteDatabase(OLD_DATABASE_NAME);
        // This is global handler of upgrade/create, upgrade/create all the dao
        SQLiteOpenHelper helper = new MyOpenHelper(context, DATABASE_NAME, null, databaseVersion);
        // Eventually call upgrade to have all the dao upgrade accordingly
        sharedDatabase = helper.getWritableDatabase(DATABASE_P);

        // Built once the database is open, from the bus returned when the manager is initialized
        // with this instance; updates and doOnUpdates both go through it.
        this.daoUpdatesObservableDelegate = WonderfulDaoUpdatesObservable.getInstance(
                WonderfulManager.init(this).getWonderfulBus());

        // When the version check is ignored, every registered table is dropped and recreated,
        // leaving it empty, even if the helper has just created or upgraded it.
        if (ignoreCheckDatabaseVersion) {
            // Drop and recreate all the tables
            SQLiteDatabase database = helper.getWritableDatabase(DATABASE_P);
            onReset(database);
        }
    }

    /**
     * Returns null until initializeSharedDatabase has been called.
     */
    public static DaoManager getDaoManager() {
        return daoManager;
    }

    @Override
    public SQLiteDatabase getSharedDatabase() {
        return sharedDatabase;
    }

    /**
     * Replaces the current map on each call rather than adding to it. A group can be added by
     * several names: for example, {EVALUATIONS} alone adds both the form group and the evaluation
     * group, and {FORMS} adds only the form group. An empty set leaves the map empty, so create,
     * upgrade and reset then do nothing.
     */
    public void registerModules(Set<String> moduleNames) {
        modules = new LinkedHashMap<>();

        if (moduleNames.contains(INTERVIEWS)) {

            modules.put("interviews", new RC2InterviewDao());
            modules.put("slotattendances", new RC2InterviewAttendanceDao());
            modules.put("interviewoccurrences", new RC2InterviewOccurrenceDao());
            modules.put("interviewslots", new RC2InterviewSlotDao());
            modules.put(EventSchedulesDao.LABEL, new EventSchedulesDao());
            modules.put("interviewschedulegroup", new RC2InterviewScheduleGroupDao());
        }
        if (moduleNames.contains(EVENTS)) {

            modules.put("events", new RC2EventDao());
            modules.put("eventoccurrences", new RC2EventOccurrenceDao());
            modules.put("signins", new RC2SignInDao());
            modules.put("languages", new RC2LanguageDao());
            modules.put("eventdefaultcollectform", new EventDefaultCollectFormDao());
            modules.put("eventsessiondeleted", new EventSessionDeletedDao());
        }
        if (moduleNames.contains(USERS)) {

            modules.put("users", new RC2UserDao());
            modules.put("attendees", new RC2AttendeeDao());
            modules.put("fieldanswers", new RC2FieldAnswerDao());
            modules.put("attendeegroups", new RC2AttendeeGroupDao());
            modules.put("recentattendees", new RecentAttendeeDao());
            modules.put("metadata", new RC2MetadataDao());
            modules.put("offlineuserform", new OfflineUserFormDao());
            modules.put("offlinedisclaimer", new OfflineDisclaimerDao());
        }
        if (moduleNames.contains(SESSIONS)) {

            modules.put("sessions", new RC2SessionDao());
            modules.put("sessionoccurrences", new RC2SessionOccurrenceDao());
            modules.put("sessionattendances", new RC2SessionAttendanceDao());
            modules.put(EventSessionsDao.LABEL, new EventSessionsDao());
            modules.put("sessionratings", new RC2SessionRatingDao());
        }
        if (moduleNames.contains(SESSIONS) || moduleNames.contains(DOCUMENTS)) {

            modules.put("documents", new RC2DocumentDao());
            modules.put("localdocument", new LocalDocumentDao());
            modules.put("invite_history", new InviteHistoryDao());
        }
        if (moduleNames.contains(FORMS) || moduleNames.contains(EVALUATIONS)) {

            modules.put("forms", new RC2FormDao());
            modules.put("fields", new RC2FieldDao());
            modules.put(FormFieldConditionDao.LABEL, new FormFieldConditionDao());
            modules.put("formfields", new RC2FormFieldDao());
            modules.put("answers", new RC2AnswerDao());
            modules.put("conditions", new RC2ConditionDao());
            modules.put("conditionfields", new RC2ConditionFieldDao());
            modules.put("FormQuestion", new FormQuestionDao());
            modules.put("disclaimers", new RC2DisclaimerDao());
            modules.put("formdocuments", new RC2FormDocumentDao());
            modules.put("answertranslations", new AnswerTranslationDao());
            modules.put(FieldTranslationDao.LABEL, new FieldTranslationDao());
            modules.put("disclaimertranslations", new DisclaimerTranslationDao());
            modules.put(FormFieldHeaderTranslationsDao.LABEL, new FormFieldHeaderTranslationsDao());
            modules.put("formdocumenttranslations", new FormDocumentTranslationsDao());
            modules.put("offlinefiles", new OfflineFilesDao());
        }
        if (moduleNames.contains(EVALUATIONS)) {

            modules.put("evaluations", new RC2EvaluationDao());
            modules.put("eventevals", new RC2EventEvalsDao());
        }
        if (moduleNames.contains(SCHEDULES) || moduleNames.contains(SESSIONS)) {

            modules.put("invites", new RC2InviteDao());
        }
        if (moduleNames.contains(EMAIL)) {

            modules.put("emailtemplates", new RC2EmailTemplateDao());
            modules.put(EmailTemplateDocumentDao.LABEL, new EmailTemplateDocumentDao());
        }
        if (moduleNames.contains(WORKFLOWS)) {

            modules.put("activities", new RC2ActivityDao());
            modules.put("tasks", new RC2TaskDao());
            modules.put("activitytasks", new ActivityTasksDao());
            modules.put("actions", new RC2ActionDao());
            modules.put("taskactions", new TaskActionsDao());
            modules.put("completeactions", new RC2CompleteActionDao());
            modules.put("completeactionassignees", new CompleteActionAssigneesDao());
            modules.put("reasons", new RC2ReasonDao());
            modules.put("completeactionreason", new CompleteActionReasonDao());
            modules.put("reviews", new RC2ReviewDao());
            modules.put("completeactionreviews", new CompleteActionReviewDao());
            modules.put("reviewreasons", new ReviewReasonDao());
        }
        if (moduleNames.contains(CREATE_EVENT)) {
            modules.put("eventtypes", new RC2EventTypesDao());
            modules.put("timezones", new RC2TimeZonesDao());
        }
        if (moduleNames.contains(LOOKUP)) {
            modules.put("lookupcodehistory", new LookupCodeDao());
        }

    }

    /**
     * Creates every registered table in registration order. The helper calls it for a new database
     * file, and onReset calls it after dropping the tables.
     */
    public void onCreate(SQLiteDatabase db){
        for(Dao dao: modules.values()){
            dao.createTable(db);
        }
    }

    /**
     * Passes SQLiteOpenHelper's create and upgrade callbacks to the outer manager, so the
     * registered DAOs handle them.
     */
    private class MyOpenHelper extends SQLiteOpenHelper {

        public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

            DaoManager.this.onCreate(sqLiteDatabase);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

            DaoManager.this.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        }
    }

    /**
     * Clears stored deltas, then lets each DAO migrate its own table. A SQLiteException from one
     * DAO is logged and swallowed so that the remaining DAOs still run their upgrade; other
     * exceptions propagate.
     */
    private void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        deltaUtil.clearDeltas();
        for(Dao dao : modules.values()) {
            try {
                dao.onUpgrade(db, oldVersion, newVersion);
            } catch (SQLiteException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public boolean doesTableExist(String table) {

        // Answers from the registered labels rather than from the database schema, so a label not
        // registered for the current feature set reports false.
        if (modules != null) {
            return modules.containsKey(table);
        }

        return false;
    }

    /**
     * Drops a table named after each registered label, then recreates them all through onCreate,
     * so their data is lost. For the DAOs in these files the label is also the table name.
     */
    public void onReset(SQLiteDatabase db){

        deltaUtil.clearDeltas();
        for(String label: modules.keySet()){

            db.execSQL("DROP TABLE IF EXISTS " + label);
        }

        onCreate(db);
    }

    /**
     * The caller chooses T and the cast is unchecked, so a mismatched type fails with
     * ClassCastException where the result is used. An unregistered label returns null.
     */
    public<T extends Dao<?>> T getDao(String label){

        return (T) modules.get(label);
    }

    /**
     * Resets the shared database that is already open rather than opening a new one.
     */
    public void resetDatabase(){

        onReset(sharedDatabase);
    }

    /**
     * Both update methods forward to the delegate built in the constructor.
     */
    @NonNull
    @Override
    public Observable<DaoUpdate> updates(@NonNull String... tables) {
        return daoUpdatesObservableDelegate.updates(tables);
    }

    @NonNull
    @Override
    public <T> Observable<T> doOnUpdates(@NonNull Single<T> upstream, @NonNull String... tables) {
        return daoUpdatesObservableDelegate.doOnUpdates(upstream, tables);
    }
}
