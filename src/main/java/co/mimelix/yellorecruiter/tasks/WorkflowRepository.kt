/*
 * Declares the workflow operations as Rx streams. Reasons and paged activities arrive as lists,
 * while completing an action only reports success or failure.
 */
package co.mimelix.yellorecruiter.tasks

import com.pridenor.rc2module.models.RC2CompleteAction
import com.pridenor.rc2module.models.RC2Reason
import com.pridenor.rc2module.models.RC2Task
import io.reactivex.Completable
import io.reactivex.Observable

interface WorkflowRepository {
    /**
     * Fetch all reasons
     */
    fun getReasons(): Observable<List<RC2Reason>>

    /**
     * Fetch a page of the user's activities
     */
    fun getMyActivities(userId: Int, pageSize: Int, pageNumber: Int): Observable<List<RC2Task>>

    /**
     * Both overloads send requestBody. This one names the action with an RC2CompleteAction object.
     */
    fun postCompleteAction(completeAction: RC2CompleteAction, requestBody: Map<String, Any>): Completable

    /**
     * This overload names the action with separate action, activity and task ids.
     */
    fun postCompleteAction(actionId: Int, activityId: Int, taskId: Int, requestBody: Map<String, Any>): Completable
}
