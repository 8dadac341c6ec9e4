/*
 * Keeps one shared pair of evaluator and rating lists in a Kotlin object; the setters store
 * copies, and one evaluator getter can filter to active staff.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import com.pridenor.rc2module.models.CustomEvaluatorRating
import com.pridenor.rc2module.models.CustomEvaluatorStaff

object MetricsSingleton {
    private var listOfTopEvaluators: List<CustomEvaluatorStaff>? = null
    private var listOfRatings: List<CustomEvaluatorRating>? = null

    /**
     * A null list is stored as empty, so the getters return null only before any setter has run.
     */
    fun setListOfEvaluators(list: List<CustomEvaluatorStaff>?) {
        listOfTopEvaluators = list?.toList() ?: emptyList()
    }

    fun setListOfRatings(list: List<CustomEvaluatorRating>?) {
        listOfRatings = list?.toList() ?: emptyList()
    }

    fun getListOfEvaluators(): List<CustomEvaluatorStaff>? = listOfTopEvaluators

    /**
     * true returns every evaluator; false keeps only those with isActive set.
     */
    fun getListOfEvaluators(isPrivateRoleAccess: Boolean): List<CustomEvaluatorStaff>? {
        if (isPrivateRoleAccess)
            return getListOfEvaluators()
        return getListOfEvaluators()?.filter { it.isActive }
    }

    fun getListOfRatings(): List<CustomEvaluatorRating>? = listOfRatings
}
