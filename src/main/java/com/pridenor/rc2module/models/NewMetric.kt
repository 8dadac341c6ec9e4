/*
 * Immutable holder of event and candidate counts plus evaluator and rating lists; every field
 * defaults to false or null, so callers pass only the values they know.
 */
package com.pridenor.rc2module.models

class NewMetric(
        val eventsDownloaded: Boolean = false,
        val totalCandidates: Int? = null,
        val totalCountOfCompletedEvaluations: Int? = null,
        val candidatesCheckedInAtEvent: Int? = null,
        val candidatesEvaluated: Int? = null,
        val candidatesWithResume: Int? = null,
        val listOfTopEvaluators: List<CustomEvaluatorStaff>? = null,
        val listOfRatings: List<CustomEvaluatorRating>? = null
)
