/*
 * Fulfils WorkflowRepository by returning rc2module task streams straight from their getInstance
 * factories, without adding state, caching or error handling. Each call returns whatever stream
 * the task's factory produces.
 */
package co.mimelix.yellorecruiter.tasks

import com.pridenor.rc2module.models.RC2CompleteAction
import com.pridenor.rc2module.models.RC2Reason
import com.pridenor.rc2module.models.RC2Task
import com.pridenor.rc2module.tasks.workflows.GetMyActivitiesTask
import com.pridenor.rc2module.tasks.workflows.GetReasonsTask
import com.pridenor.rc2module.tasks.workflows.PostCompleteActionTask
import io.reactivex.Completable
import io.reactivex.Observable

class WorkflowRepositoryImpl : WorkflowRepository {

    override fun postCompleteAction(completeAction: RC2CompleteAction, requestBody: Map<String, Any>): Completable {
        return PostCompleteActionTask.getInstance(completeAction, requestBody)
    }

    override fun postCompleteAction(actionId: Int, activityId: Int, taskId: Int, requestBody: Map<String, Any>): Completable {
        // The same task factory is used as for the object overload, called with the ids instead.
        return PostCompleteActionTask.getInstance(actionId, activityId, taskId, requestBody)
    }

    override fun getReasons(): Observable<List<RC2Reason>> {
        return GetReasonsTask.getInstance()
    }

    override fun getMyActivities(userId: Int, pageSize: Int, pageNumber: Int): Observable<List<RC2Task>> {
        // The fourth argument is always true, so callers cannot turn off that task option through
        // this repository.
        return GetMyActivitiesTask.getInstance(userId, pageSize, pageNumber, true)
    }
}
