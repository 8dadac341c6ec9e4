/*
 * Stores disclaimers with their default checkbox state and loads them, joined to their
 * translations, for a comma-separated id string and one language code. The id string goes through
 * toSqlList, which quotes each piece, so the IN clause is built from escaped literals.
 */
package com.pridenor.rc2module.database;

import android.database.DatabaseUtils;

import com.pridenor.rc2module.models.RC2Disclaimer;

import io.reactivex.Observable;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2DisclaimerDao extends Dao<RC2Disclaimer> {
    public static final String TABLE_NAME = "disclaimers";
    public static final String LABEL = TABLE_NAME;
    public static final String DISCLAIMER_ID = "disclaimerid";
    public static final String DEFAULT_CHECKBOX_STATE = "default_checkbox_state";

    public RC2DisclaimerDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + DISCLAIMER_ID + " INTEGER UNIQUE NOT NULL, " +
                DEFAULT_CHECKBOX_STATE + " INTEGER" +
                ")");
    }

    public Observable<List<RC2Disclaimer>> getDisclaimersByDisclaimerIds(
            String disclaimerIds,
            String languageCode
    ){
        // Joins each disclaimer to its disclaimertranslations rows, and the WHERE keeps only rows
        // whose languagecode equals the given code. String.valueOf turns a null code into the text
        // "null", which is then quoted and compared as that literal.
        String query = String.format("SELECT * from %s disclaimers ",
                RC2DisclaimerDao.TABLE_NAME) +
                String.format("LEFT JOIN %s AS disclaimertranslations ON disclaimertranslations.%s = disclaimers.%s ",
                        "disclaimertranslations",
                        "disclaimerid",
                        DISCLAIMER_ID
                );
        query += String.format("WHERE disclaimers.%s IN (%s) AND disclaimertranslations.%s = %s",
                DISCLAIMER_ID, toSqlList(disclaimerIds),
                "languagecode", DatabaseUtils.sqlEscapeString(String.valueOf(languageCode))
        );
        return getList(query, new RC2Disclaimer.Builder());
    }

    /**
     * Splits on commas, trims each piece and single-quotes it, so "4, 9" becomes '4', '9'. A null
     * input yields NULL, and "IN (NULL)" matches no row.
     */
    private static String toSqlList(String values) {
        if (values == null) {
            return "NULL";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values.split(",")) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(DatabaseUtils.sqlEscapeString(value.trim()));
        }
        return builder.toString();
    }
}
