/*
 * Uploads a file as a user's resume and merges the document records returned by the server into
 * the local cache. The factory builds the task and returns its Completable. getNetworkTask builds
 * the multipart parts from the stored fields. The handler reads the "documents" array of the
 * response and applies it with unionExisting, so it adds to the cached documents instead of
 * replacing them.
 */
package com.pridenor.rc2module.tasks.documents;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UploadResumeTask extends BaseCompletableTask {

    private final Integer userId;
    private final File file;
    private final String filename;

    public static Completable getInstance(Integer userId, String filename, File file) {
        return new UploadResumeTask(userId, filename, file).getCompletable();
    }

    private ResponseHandler responseHandler;

    /**
     * The handler is created before the fields are set; the fields are read only later, in
     * getNetworkTask.
     */
    private UploadResumeTask(Integer userId, String filename, File file) {
        super(true, false, false);
        this.responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            public void execute(SQLiteDatabase database, String json) throws JSONException {
                JSONObject response = new JSONObject(json);
                JSONArray jsonDocuments = response.getJSONArray("documents");
                new WonderfulWriterRule(RC2Document.Companion.objectMapping())
                        .unionExisting()
                        .apply(jsonDocuments);
            }
        };
        this.handler = responseHandler;
        this.userId = userId;
        this.filename = filename;
        this.file = file;

        // No request parameters are passed; the upload data lives only in the fields.
        this.createCompletable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient service, Integer requestQueue,
                                                 Integer opTasksSize, String fields) {
        // The document type is always the fixed text "resume", sent as a plain-text form part.
        RequestBody document_type =
                RequestBody.create(MediaType.parse("text/plain"), "resume");

        // The local variable shadows the field, so this.filename is the caller's chosen name and
        // not the file's name on disk.
        RequestBody filename =
                RequestBody.create(MediaType.parse("text/plain"), this.filename);

        // The part is labelled application/pdf whatever the file actually contains.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/pdf"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("document", file.getName(), requestFile);

        // The user id goes with the three parts: type, chosen name, and the file part that carries
        // the on-disk name.
        return service.postResume(userId, document_type, filename, body);
    }

    @Override
    protected String getLabel() {
        return "UploadResumeTask";
    }
}
