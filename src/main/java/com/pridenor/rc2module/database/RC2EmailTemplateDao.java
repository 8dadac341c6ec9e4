/*
 * Stores email templates and reads them back with the ids of their linked documents. Both readers
 * join emailtemplatedocument and group by template id, so group_concat folds each template's
 * document ids into one comma-separated documentids value. For example, documents 5 and 8 give
 * "5,8", and a template with no documents gives null. getEmailTemplates and getEmailTemplatesCount
 * share one query, so the count is taken over the same rows the list would return. An optional
 * type narrows that query, and it narrows clearEmailTemplates the same way.
 */
package com.pridenor.rc2module.database;

import android.database.DatabaseUtils;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2EmailTemplateDao extends Dao<RC2EmailTemplate> {
    public static final String TABLE_NAME = "emailtemplates";
    public static final String LABEL = TABLE_NAME;
    public static final String TEMPLATE_ID = "templateid";
    public static final String TEMPLATE_NAME = "templatename";
    public static final String TEMPLATE_TYPE = "template_type";
    public static final String FROM_NAME = "fromname";
    public static final String FROM_EMAIL = "fromemail";
    public static final String SUBJECT = "subject";
    public static final String MESSAGE = "message";
    public static final String BCC = "bcc";
    public static final String CC = "cc";
    public static final String SCC = "scc";
    /**
     * This is not a table column but the alias for the group_concat result that the readers add to
     * each row.
     */
    public static final String DOCUMENT_IDS = "documentids";

    public RC2EmailTemplateDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // templateid is UNIQUE NOT NULL, so each id names at most one template row.
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + TEMPLATE_ID + " INTEGER UNIQUE NOT NULL," +
                TEMPLATE_NAME + " TEXT, " +
                TEMPLATE_TYPE + " TEXT, " +
                FROM_NAME + " TEXT, " +
                FROM_EMAIL +" TEXT, " +
                SUBJECT + " TEXT, " +
                MESSAGE + " TEXT, " +
                BCC + " TEXT, " +
                CC + " TEXT, " +
                SCC + " TEXT" +
                ")");
    }

    public Observable<List<RC2EmailTemplate>> getEmailTemplates(String type) {
        return getList(getEmailTemplatesQuery(type), new RC2EmailTemplate.Builder());
    }

    public Single<Integer> getEmailTemplatesCount(String type) {
        return getCount(getEmailTemplatesQuery(type));
    }

    /**
     * A null type deletes every template; otherwise only rows of that type are deleted, with the
     * type quoted by sqlEscapeString.
     */
    public void clearEmailTemplates(String type) {
        String query = String.format("DELETE FROM %s", TABLE_NAME);
        if (type != null){
            query += String.format(" WHERE %s = %s", TEMPLATE_TYPE, DatabaseUtils.sqlEscapeString(type));
        }
        execSQL(query);
    }

    private String getEmailTemplatesQuery(String type) {
        // The table alias equals the table name, so columns can be qualified as
        // emailtemplates.column. The LEFT JOIN keeps templates that have no linked documents.
        String query = String.format("SELECT %s.*, group_concat(%s.%s) AS %s ",
                RC2EmailTemplateDao.TABLE_NAME,
                "emailtemplatedocument",
                "documentid",
                RC2EmailTemplateDao.DOCUMENT_IDS) +
                String.format("FROM %s %s ", RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TABLE_NAME) +
                String.format("LEFT JOIN %s %s ON %s.%s = %s.%s ",
                        "emailtemplatedocument", "emailtemplatedocument",
                        "emailtemplatedocument", "templateid",
                        RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TEMPLATE_ID);

        // The WHERE must be appended before GROUP BY and ORDER BY, because SQL requires the
        // clauses in that order.
        if (type != null) {
            query += String.format("WHERE %s.%s = %s ", RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TEMPLATE_TYPE, DatabaseUtils.sqlEscapeString(type));
        }
        query += String.format("GROUP BY %s.%s ", RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TEMPLATE_ID);
        // COLLATE NOCASE ignores ASCII case, so "alpha" and "Beta" sort before "gamma".
        query += String.format("ORDER BY %s.%s COLLATE NOCASE ", RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TEMPLATE_NAME);
        return query;
    }

    public Observable<Optional<RC2EmailTemplate>> getEmailTemplate(Integer id) {
        // Uses the same join as the list query but filters to one template id, with Locale.US
        // keeping the digits in ASCII.
        String query = String.format("SELECT %s.*, group_concat(%s.%s) AS %s ",
                RC2EmailTemplateDao.TABLE_NAME,
                "emailtemplatedocument",
                "documentid",
                RC2EmailTemplateDao.DOCUMENT_IDS) +
                String.format("FROM %s %s ", RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TABLE_NAME) +
                String.format("LEFT JOIN %s %s ON %s.%s = %s.%s ",
                        "emailtemplatedocument", "emailtemplatedocument",
                        "emailtemplatedocument", "templateid",
                        RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TEMPLATE_ID) +
                String.format(Locale.US, "WHERE %s.%s = %d ",
                        RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TEMPLATE_ID, id
                );

        // GROUP BY collapses the joined rows back into one per template. It also makes the query
        // return no row, rather than one row of nulls from group_concat, when no template has the
        // id.
        query += String.format("GROUP BY %s.%s ", RC2EmailTemplateDao.TABLE_NAME, RC2EmailTemplateDao.TEMPLATE_ID);
        return getSingle(query, new RC2EmailTemplate.Builder());
    }
}
