/*
 * Fetches all email templates of a given type and replaces the cached templates of that type. Both
 * factories create the task through the two-argument constructor; the one-argument factory passes
 * false for reloadCache. The handler first clears the cached templates of the type through the
 * DAO. It then applies the templates, their nested documents and linking rows inside a database
 * transaction.
 */
package com.pridenor.rc2module.tasks.email;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.RC2EmailTemplateDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import timber.log.Timber;

public class GetEmailTemplatesTask extends BaseCompletableTask {

    private String type;

    private final ResponseHandler emailHandler;

    /**
     * Defaults reloadCache to false.
     */
    public static Completable getInstance(String type) {
        return getInstance(type, false);
    }

    /**
     * The boolean is boxed to match the Boolean constructor, which forwards it to the base class
     * as its first flag.
     */
    public static Completable getInstance(String type, boolean reloadCache) {
        return new GetEmailTemplatesTask(type, reloadCache).getCompletable();
    }

    /**
     * Builds the same handler as the two-argument constructor, but always passes false as the
     * first base flag.
     */
    private GetEmailTemplatesTask(String type) {
        super(false, false, false);
        this.emailHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase database, String json) throws JSONException {
                JSONObject emailResponse = new JSONObject(json);
                JSONArray jsonEmails = emailResponse.getJSONArray("email_templates");
                // The clear runs before beginTransaction, outside the transaction that wraps the
                // insert below.
                getDaoManager()
                        .<RC2EmailTemplateDao>getDao("emailtemplates")
                        .clearEmailTemplates(GetEmailTemplatesTask.this.type);
                WonderfulWriterRule writerRule = new WonderfulWriterRule(
                        RC2EmailTemplate.objectMapping())
                        .unionExisting()
                        .createLinkingTable("emailtemplatedocument", "documents");

                writerRule.writeNested("documents", RC2Document.Companion.objectMapping())
                        .unionExisting();

                // setTransactionSuccessful is reached only if apply returns normally. Otherwise
                // endTransaction ends the transaction without marking it successful, so the
                // template writes are not committed.
                try {
                    database.beginTransaction();
                    insertEmailTemplates(writerRule, jsonEmails);
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    // The exception is logged and not rethrown, so execute returns normally even
                    // when the insert fails.
                    Timber.e(e);
                } finally {
                    database.endTransaction();
                }
            }

            // These empty overrides mean no base-class work runs before or after each page.
            @Override
            protected void prePage(String cursor) {

            }

            @Override
            public void postPage(String cursor) {

            }
        };
        this.type = type;
        this.handler = emailHandler;
        List<Object> parameters = new ArrayList<>();
        parameters.add(type);
        createCompletable(parameters);
    }

    private GetEmailTemplatesTask(String type, Boolean reloadCache) {
        // reloadCache is a Boolean here and is unboxed for the base constructor, so a null value
        // would throw a NullPointerException.
        super(reloadCache, false, false);
        this.emailHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase database, String json) throws JSONException {
                JSONObject emailResponse = new JSONObject(json);
                JSONArray jsonEmails = emailResponse.getJSONArray("email_templates");
                // The handler reads type through GetEmailTemplatesTask.this, which is assigned
                // after the handler is built but before it can run.
                getDaoManager()
                        .<RC2EmailTemplateDao>getDao("emailtemplates")
                        .clearEmailTemplates(GetEmailTemplatesTask.this.type);
                WonderfulWriterRule writerRule = new WonderfulWriterRule(
                        RC2EmailTemplate.objectMapping())
                        .unionExisting()
                        .createLinkingTable("emailtemplatedocument", "documents");

                writerRule.writeNested("documents", RC2Document.Companion.objectMapping())
                        .unionExisting();

                try {
                    database.beginTransaction();
                    insertEmailTemplates(writerRule, jsonEmails);
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Timber.e(e);
                } finally {
                    database.endTransaction();
                }
            }

            // As in the other constructor, there is no per-page work.
            @Override
            protected void prePage(String cursor) {

            }

            @Override
            public void postPage(String cursor) {

            }
        };
        this.type = type;
        this.handler = emailHandler;
        List<Object> parameters = new ArrayList<>();
        parameters.add(type);
        createCompletable(parameters);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient service, Integer requestQueue,
                                                 Integer opTasksSize, String cursor) {
        // The type is the only filter sent; the server returns every template of that type.
        return service.getEmailTemplates(type);
    }

    /**
     * The tracing annotation reports this method's time as a database metric. This is why the
     * apply call sits in its own method.
     */
    @Trace(category = MetricCategory.DATABASE)
    private void insertEmailTemplates(WonderfulWriterRule writerRule, JSONArray jsonEmails) {
        writerRule.apply(jsonEmails);
    }

    @Override
    protected String getLabel() {
        return "GetEmailTemplatesTask";
    }
}
