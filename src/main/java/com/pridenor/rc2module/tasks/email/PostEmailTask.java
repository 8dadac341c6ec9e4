/*
 * Sends an email for an event to a set of users, using the given sender, subject, message, copy
 * lists and attached document ids. The factory builds the task and returns its Completable. The
 * constructor only stores its arguments, and getNetworkTask passes them to the email endpoint.
 */
package com.pridenor.rc2module.tasks.email;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.utils.StringUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class PostEmailTask extends BaseCompletableTask {

    /**
     * Assigning the Integer argument to this int unboxes it, so a null eventId throws a
     * NullPointerException in the constructor.
     */
    private int eventId;
    private Set<Integer> userIds;
    private String emailAddress;
    private String fromName;
    private String subject;
    private String message;
    private String cc;
    private String bcc;
    private String scc;
    private List<Integer> documentIds;

    public static Completable getInstance(Integer eventId, Set<Integer> userIds, String emailAddress, String fromName,
                                          String subject, String message, String cc, String bcc, String scc,
                                          List<Integer> documentIds) {
        return new PostEmailTask(eventId, userIds, emailAddress, fromName, subject, message, cc, bcc, scc, documentIds)
                .getCompletable();
    }

    private PostEmailTask(Integer eventId, Set<Integer> userIds, String emailAddress, String fromName, String subject,
                          String message, String cc, String bcc, String scc, List<Integer> documentIds) {
        super(true, false, false);
        this.eventId = eventId;
        this.userIds = userIds;
        this.emailAddress = emailAddress;
        this.fromName = fromName;
        this.subject = subject;
        this.message = message;
        this.cc = cc;
        this.bcc = bcc;
        this.scc = scc;
        this.documentIds = documentIds;
        // No request parameters are passed; everything the request needs lives in the fields.
        createCompletable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient service, Integer requestQueue,
                                                 Integer opTasksSize, String cursor) {
        // Only cc, bcc and scc are converted to lists through StringUtils.toList; userIds and
        // documentIds are sent as given.
        return service.sendEmailFromTemplate(eventId, userIds, emailAddress, fromName, subject, message,
                StringUtils.toList(cc), StringUtils.toList(bcc), StringUtils.toList(scc), documentIds);
    }

    @Override
    protected String getLabel() {
        return "PostEmailTask";
    }
}
