/*
 * Sends invitation emails for an event to a set of candidates and occurrences, and reports
 * completion as true. getInstance passes every value straight to the constructor, which stores
 * them for getNetworkTask. That method turns the cc, bcc and scc strings into lists with
 * StringUtils.toList at request time and forwards everything to sendCandidateInvites. Unlike the
 * other tasks here, the constructor assigns no handler. getDatabaseObservable just emits true.
 */
package com.pridenor.rc2module.tasks.users;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.utils.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PostCandidateInvitesTask extends BaseTask<Boolean> {
    private final int eventId;
    private final List<Integer> userIds;
    private final List<Integer> occurrenceIds;
    private final String itemType;
    private final String fromName;
    private final String fromAddress;
    private final String subject;
    private final String message;
    private final String cc;
    private final String bcc;
    private final String scc;
    private final List<Integer> documents;

    public static Observable<Boolean> getInstance(Integer eventId,
                                                  List<Integer> userIds,
                                                  List<Integer> occurrenceIds,
                                                  String itemType,
                                                  String fromName,
                                                  String fromAddress,
                                                  String subject,
                                                  String message,
                                                  String cc,
                                                  String bcc,
                                                  String scc,
                                                  List<Integer> documents) {
        // eventId is an Integer here but an int in the constructor, so a null eventId throws
        // NullPointerException when it is unboxed in this call.
        return new PostCandidateInvitesTask(eventId,userIds,occurrenceIds,itemType,fromName,fromAddress,subject,message,cc,bcc,scc,documents).observable;
    }

    private PostCandidateInvitesTask(int eventId,
                                     List<Integer> userIds,
                                     List<Integer> occurrenceIds,
                                     String itemType,
                                     String fromName,
                                     String fromAddress,
                                     String subject,
                                     String message,
                                     String cc,
                                     String bcc,
                                     String scc,
                                     List<Integer> documents) {
        super(true, false, false, false);
        this.eventId = eventId;
        this.userIds = userIds;
        this.occurrenceIds = occurrenceIds;
        this.itemType = itemType;
        this.fromName = fromName;
        this.fromAddress = fromAddress;
        this.subject = subject;
        this.message = message;
        this.cc = cc;
        this.bcc = bcc;
        this.scc = scc;
        this.documents = documents;

        // An empty list is passed to createObservable; none of the stored values are included.
        createObservable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient networkTask,
                                                 Integer eventId,
                                                 Integer userId,
                                                 String userType) {
        // The method's parameters are ignored; only the stored fields are sent. fromAddress is
        // passed before fromName, the reverse of the constructor's order, so keep this order
        // matched to sendCandidateInvites when changing either.
        return networkTask.sendCandidateInvites(this.eventId,
                userIds,
                occurrenceIds,
                itemType,
                fromAddress,
                fromName,
                subject,
                message,
                StringUtils.toList(cc),
                StringUtils.toList(bcc),
                StringUtils.toList(scc),
                documents);
    }

    @Override
    protected Observable<Boolean> getDatabaseObservable(DaoManager daoManager) {
        // Emits true without reading anything from the database.
        return Observable.just(true);
    }

    @Override
    protected String getLabel() {
        return "PostCandidateInvitesTask";
    }
}
