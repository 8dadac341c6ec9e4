/*
 * Pairs a staff name with a count of evaluations that can change.
 */
package com.pridenor.rc2module.models

class StaffMetric(val name: String, var numberOfEvaluations: Int)
