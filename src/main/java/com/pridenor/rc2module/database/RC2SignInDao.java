/*
 * Stores sign-ins of users into targets identified by signedintotype plus signedintoid, and
 * supports recording them while offline. An offline sign-in gets an id from
 * Utils.generateRandomNegative and signinoffline = 1, and is then read back by that id through
 * getSignIn. Removal is either a flag set by markSignInsAsDeleted and read by
 * getOfflineDeletedSigninsForUser, or a row delete through deleteSignInEntry. onUpgrade adds the
 * deleted flag column to older databases.
 */
package com.pridenor.rc2module.database;

import android.annotation.SuppressLint;
import android.database.DatabaseUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2SignIn;
import com.pridenor.rc2module.utils.Optional;
import com.pridenor.rc2module.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

@SuppressLint("DefaultLocale")
public class RC2SignInDao extends Dao<RC2SignIn> {

    public static final String LABEL = "signins";

    public static final String TABLE_NAME = "signins";

    public static final String SIGN_IN_ID = "signinid";
    public static final String USER_ID = "userid";
    public static final String SIGNED_INTO_TYPE = "signedintotype";
    public static final String SIGNED_INTO_ID = "signedintoid";
    public static final String SIGNED_INTO_TIME = "signedintotime";
    public static final String SIGN_IN_OFFLINE = "signinoffline";
    public static final String DELETED = "deleted";

    public RC2SignInDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // _id is the INTEGER PRIMARY KEY, but the lookups, updates and deletes in this class all
        // key on the separate unique signinid.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
            "_id" + " INTEGER PRIMARY KEY," +
            SIGN_IN_ID + " INTEGER UNIQUE NOT NULL, " +
            USER_ID + " INTEGER, " +
            SIGNED_INTO_TYPE + " TEXT, " +
            SIGNED_INTO_ID + " INTEGER, " +
            SIGNED_INTO_TIME + " TEXT, " +
            SIGN_IN_OFFLINE + " INTEGER, " +
            DELETED + " INTEGER" +
            ")"
        );
    }

    /**
     * Cases 1 through 16 fall through to one ALTER TABLE, so the column is added once whichever of
     * them the database starts from; 0 and 17 or above take the default and change nothing, and
     * newVersion is not read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Versions before 17 lack the deleted column
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                db.execSQL(String.format("ALTER TABLE %s ADD %s INTEGER",
                        TABLE_NAME, DELETED));
                break;
            default:
                break;
        }
    }

    public Observable<List<RC2SignIn>> getSignInsByEvent(Integer eventId) {
        // Shorthand for sign-ins into an event, passing the literal type event.
        return getSignIns(eventId, "event");
    }

    /**
     * The type is escaped as an SQL string literal; the id is formatted with Locale.US,
     * which gives ASCII digits.
     */
    public Observable<List<RC2SignIn>> getSignIns(Integer signedIntoId, String signedIntoType) {
        // For example, getSignIns(7, "event") produces WHERE signins.signedintoid = 7 AND
        // signins.signedintotype = 'event'.
        return getList(String.format(Locale.US,
                "SELECT * FROM %s signins WHERE signins.%s = %d " +
                        "AND signins.%s = %s ",
                RC2SignInDao.TABLE_NAME,
                RC2SignInDao.SIGNED_INTO_ID,
                signedIntoId,
                RC2SignInDao.SIGNED_INTO_TYPE,
                DatabaseUtils.sqlEscapeString(signedIntoType)), new RC2SignIn.Builder());
    }

    /**
     * The eventId parameter is compared against signedintoid, and the type is escaped as a
     * literal, so all three of user, target id and type must match.
     */
    public Observable<Optional<RC2SignIn>> getSignIn(Integer userId, Integer eventId, String signedIntoType) {
        return getSingle(String.format(
            Locale.US, "SELECT * FROM %s WHERE %s = %d AND %s = %d AND %s = %s",
            TABLE_NAME,
            USER_ID, userId,
            SIGNED_INTO_ID, eventId,
            SIGNED_INTO_TYPE, DatabaseUtils.sqlEscapeString(signedIntoType)), new RC2SignIn.Builder());
    }

    /**
     * Looks up by signinid, not by _id; insertOfflineSignIn relies on this to return the row it
     * has just written.
     */
    public Observable<Optional<RC2SignIn>> getSignIn(Integer signInId) {
        return getSingle(String.format(
                Locale.US, "SELECT * FROM %s WHERE %s = %d",
                TABLE_NAME,
                SIGN_IN_ID, signInId), new RC2SignIn.Builder());
    }

    /**
     * Values are bound as parameters rather than formatted into the SQL; a null userId or eventId
     * throws NullPointerException when unboxed for bindLong, before anything is written.
     */
    public Observable<Optional<RC2SignIn>> insertOfflineSignIn(Integer userId, Integer eventId, String signedIntoType, String signedintotime) {
        Integer signInId = Utils.generateRandomNegative();
        final SupportSQLiteStatement statement = prepareStatement(
            String.format("INSERT INTO %s (%s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?)",
                RC2SignInDao.TABLE_NAME,
                RC2SignInDao.SIGN_IN_ID,
                RC2SignInDao.USER_ID,
                RC2SignInDao.SIGNED_INTO_TYPE,
                RC2SignInDao.SIGNED_INTO_ID,
                RC2SignInDao.SIGNED_INTO_TIME,
                RC2SignInDao.SIGN_IN_OFFLINE));
        statement.bindLong(1, signInId);
        statement.bindLong(2, userId);
        statement.bindString(3, signedIntoType);
        statement.bindLong(4, eventId);
        statement.bindString(5, signedintotime);
        // A value of 1 marks the row as created offline.
        statement.bindLong(6, 1);
        // The insert runs synchronously when this method is called, before anything subscribes to
        // the Observable that is returned.
        statement.execute();
        return getSignIn(signInId);
    }


    /**
     * Sets deleted to 1 for true or 0 for false on the row with this signinid; the id is formatted
     * into the SQL while the flag is bound.
     */
    public void markSignInsAsDeleted(int id, boolean b) {

        final SupportSQLiteStatement statement = prepareStatement(
         String.format(Locale.US, "UPDATE %s SET %s = ? WHERE %s = %d",
                 RC2SignInDao.TABLE_NAME,
                 RC2SignInDao.DELETED,
                 RC2SignInDao.SIGN_IN_ID,
                 id));

        statement.bindLong(1, b ? 1 :0);
        statement.executeUpdateDelete();
    }

    /**
     * Returns the user's sign-ins into eventId whose deleted flag is 1; rows holding 0, or NULL as
     * left by the upgrade on older rows, are excluded.
     */
    public Observable<List<RC2SignIn>> getOfflineDeletedSigninsForUser (
            int userId, int eventId) {

        return getList(String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d" +
                " AND %s = %d AND %s = %d",
                RC2SignInDao.TABLE_NAME,
                RC2SignInDao.USER_ID,
                userId,
                RC2SignInDao.SIGNED_INTO_ID,
                eventId,
                RC2SignInDao.DELETED,
                1), new RC2SignIn.Builder());
    }

    /**
     * Deletes Local SignIn Entry
     */
    public Boolean deleteSignInEntry (Integer signInId) {
        final SupportSQLiteStatement statement = prepareStatement(String.format("DELETE FROM %s WHERE %s = ?",
                RC2SignInDao.TABLE_NAME,
                RC2SignInDao.SIGN_IN_ID));
        statement.bindLong(1, signInId);
        // True only if at least one row was removed, so an unknown id gives false rather than an
        // error.
        return statement.executeUpdateDelete() > 0;
    }

    /**
     * Wraps deleteSignInEntry in an Observable
     */
    public Observable<Boolean> deleteSignIn(Integer signInId) {
        // fromCallable defers the delete until subscription and runs it again on each new
        // subscription; an exception from it reaches the subscriber as onError.
        return Observable.fromCallable(() -> deleteSignInEntry(signInId));
    }


    /**
     * Unlike getSignIn, this does not filter on signedintotype, so a sign-in of any type whose
     * signedintoid equals eventId can match. firstOrError fails with NoSuchElementException if the
     * Observable completes without emitting.
     */
    public Single<Optional<RC2SignIn>> getCandidateEventSignIn(int userId,
                                                               int eventId) {

        return getSingle(String.format(
                Locale.US, " SELECT * FROM %s WHERE %s = %d AND %s = %d ",
                RC2SignInDao.TABLE_NAME,
                RC2SignInDao.USER_ID,
                userId,
                RC2SignInDao.SIGNED_INTO_ID,
                eventId), new RC2SignIn.Builder()).firstOrError();
    }
}
