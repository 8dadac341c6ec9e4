/*
 * Posts a list of interviewer user ids into a slot of a schedule occurrence for an event. Unlike
 * the candidate task, it keeps the handler that PostUserScheduleTask assigns, so the response is
 * written with the base class's invite mapping.
 */
package com.pridenor.rc2module.tasks.events;

import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PostInterviewerScheduleTask extends PostUserScheduleTask
{
    /**
     * Package-private and not final, unlike the inherited ids; it is passed as is to
     * postInterviewerSchedule.
     */
    List<Integer> userIds;

    private PostInterviewerScheduleTask(int eventId, int sessionId, int occurrenceId, List<Integer> userIds, int slotId) {
        // The superclass stores sessionId as scheduleId, which is the name getNetworkTask reads.
        super(eventId, sessionId, occurrenceId, slotId);
        this.userIds = userIds;
        createCompletable(new ArrayList<>());
    }

    public static Completable getInstance(int eventId, int sessionId, int occurrenceId, List<Integer> userIds, int slotId) {
        return new PostInterviewerScheduleTask(eventId, sessionId, occurrenceId, userIds, slotId).getCompletable();
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer unusedArg0, Integer unusedArg1, String unusedArg2) {
        return client.postInterviewerSchedule(eventId, scheduleId, occurrenceId, userIds, slotId);
    }

    @Override
    protected String getLabel() {
        return "PostInterviewerScheduleTask";
    }
}
