/*
 * Fetches one email template by id and merges it, together with its attached documents, into the
 * local cache. The factory builds the task and returns its Completable. getNetworkTask requests
 * the template, and the handler writes the "email_templates" array with a rule that also writes
 * each template's nested "documents" and the rows linking them.
 */
package com.pridenor.rc2module.tasks.email;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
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

public class GetEmailTemplateTask extends BaseCompletableTask {

    private Integer templateId;

    private final ResponseHandler responseHandler;

    public static Completable getInstance(Integer templateId) {
        return new GetEmailTemplateTask(templateId).getCompletable();
    }

    private GetEmailTemplateTask(Integer templateId) {
        // Unlike the document tasks, this passes false as the first base flag.
        super(false, false, false);
        this.responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase database, String json) throws JSONException {
                JSONObject response = new JSONObject(json);
                JSONArray jsonEmailTemplates = response.getJSONArray("email_templates");
                // The fetched template is merged into the cached templates, so other cached
                // templates remain; linked documents are merged, not dropped.
                WonderfulWriterRule writerRule = new WonderfulWriterRule(
                        RC2EmailTemplate.objectMapping())
                        .unionExisting()
                        .createLinkingTable("emailtemplatedocument", "documents");
                // The nested rule is set up on the same writerRule before apply, so templates,
                // their documents and the linking rows are all written by the single apply call
                // below.
                writerRule.writeNested("documents", RC2Document.Companion.objectMapping())
                        .unionExisting();
                writerRule.apply(jsonEmailTemplates);
            }
        };
        // The handler does not read templateId; only getNetworkTask uses it, after construction.
        this.templateId = templateId;
        this.handler = responseHandler;
        List<Object> parameters = new ArrayList<>();
        parameters.add(templateId);
        createCompletable(parameters);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient service, Integer requestQueue,
                                                 Integer opSize, String cursor) {
        return service.getEmailTemplate(templateId);
    }

    @Override
    protected String getLabel() {
        return "GetEmailTemplateTask";
    }
}
