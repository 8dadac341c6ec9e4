/*
 * Sends an email with a CSV attachment to a comma-separated list of recipients and can ask the
 * server to bundle the resumes of chosen users. The constructor only stores its arguments.
 * getNetworkTask reads the file and assembles a multipart form with the subject, message,
 * attachment, recipients and optional user ids, then posts it.
 */
package com.pridenor.rc2module.tasks.email;

import android.text.TextUtils;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;

import io.reactivex.Completable;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PostCSVTask extends BaseCompletableTask {

    private final String emailString;
    private final String subject;
    private final String body;
    private final File file;
    private final boolean resumeBookChecked;
    private final Set<RC2User> users;

    public static Completable getInstance(String emailString, String subject, String body, File file,
                                          Set<RC2User> users, boolean resumeBookChecked) {
        return new PostCSVTask(emailString, subject, body, file, users, resumeBookChecked).getCompletable();
    }

    private PostCSVTask(String emailString, String subject, String body, File file, Set<RC2User> users,
                        boolean resumeBookChecked) {
        super(true, false, false);
        this.emailString = emailString;
        this.subject = subject;
        this.body = body;
        this.file = file;
        this.users = users;
        this.resumeBookChecked = resumeBookChecked;
        // No request parameters are passed; the whole request is built from the fields.
        this.createCompletable(Collections.emptyList());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient service, Integer requestQueue,
                                                 Integer opTasksSize, String fields) {
        // The file is used as the request body with a text/csv type; its on-disk name becomes the
        // attachment name.
        RequestBody csvBody = RequestBody.create(MediaType.parse("text/csv"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("subject", subject)
                .addFormDataPart("message", body)
                .addFormDataPart("attachments[]", file.getName(), csvBody);
        // Each recipient is trimmed and blank entries are skipped. For example, "a, ,b" gives two
        // to_emails[] parts, "a" and "b".
        for (String email : emailString.split(",")) {
            if (!TextUtils.isEmpty(email.trim())) builder.addFormDataPart("to_emails[]", email.trim());
        }
        // users is read only when resumeBookChecked is true. Each user adds one user_ids[] part,
        // and an empty set still sends resume_bundle.
        if (resumeBookChecked) {
            // Boolean.TRUE.toString() gives "true".
            builder.addFormDataPart("resume_bundle", Boolean.TRUE.toString());
            for (RC2User user : users) {
                builder.addFormDataPart("user_ids[]", Integer.toString(user.getUserId()));
            }
        }
        MultipartBody requestBody = builder.build();
        return service.sendEmailWithCSV(requestBody);
    }

    @Override
    protected String getLabel() {
        // The label is "PostCSV", not the class name.
        return "PostCSV";
    }
}
