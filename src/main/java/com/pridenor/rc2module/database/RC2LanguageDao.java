/*
 * Creates the languages table and looks up enabled languages, either one by its code or all of
 * them sorted by name. Both lookups build SQL text and pass it, with a new language builder, to
 * the inherited getSingle or getList. The resulting Observable is then turned into a Single with
 * singleOrError, which errors unless exactly one item is emitted.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Language;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2LanguageDao extends Dao<RC2Language> {

    public static final String LABEL = "languages";
    public static final String TABLE_NAME = LABEL;

    public static final String LANGUAGE_ID = "languageid";
    public static final String NAME = "name";
    public static final String ENABLED = "enabled";
    public static final String CODE = "code";
    public static final String LOCALIZED_NAME = "localized_name";

    public RC2LanguageDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                                    + LANGUAGE_ID + " INTEGER UNIQUE NOT NULL, "
                                    + NAME + " TEXT, "
                                    + ENABLED + " INTEGER, "
                                    + CODE + " TEXT, "
                                    + LOCALIZED_NAME + " TEXT"
                                    + ")";
        database.execSQL(createTableQuery);
    }

    public Single<RC2Language> getEnabledLanguageByCode(String code) {
        // Double single quotes so the code cannot break out of the string literal
        String escapedCode = code == null ? null : code.replace("'", "''");
        String query = String.format(Locale.US, "SELECT * FROM %s ", TABLE_NAME);
        // For code pt'BR the clause becomes WHERE code = 'pt''BR'. A null code is formatted as the
        // text null and compared as the string 'null'.
        query += String.format(Locale.US,"WHERE %s = '%s' ", CODE, escapedCode);
        query += String.format(Locale.US,"AND %s = 1 ", ENABLED);
        // getSingle yields an Optional, and map unwraps it with get. singleOrError then fails the
        // Single if nothing, or more than one value, is emitted.
        return getSingle(query, new RC2Language.Builder()).map(Optional::get).singleOrError();
    }

    public Single<List<RC2Language>> getEnabledLanguagesOrderedByName() {
        // %S upper-cases the table name to LANGUAGES. SQLite matches table names regardless of
        // case, so the same table is read, and only rows whose enabled value is stored as 1 pass.
        String query = String.format(Locale.US, "SELECT * FROM %S ", TABLE_NAME);
        query += String.format(Locale.US, "WHERE %s = 1 ", ENABLED);
        query += String.format(Locale.US, "ORDER BY %s ", NAME);
        return getList(query, new RC2Language.Builder()).singleOrError();
    }
}
