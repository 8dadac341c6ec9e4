package com.pridenor.rc2module.utils

import com.pridenor.rc2module.models.RC2FieldAnswer

/**
 * Responsible for managing condition hiding or showing fields based on the specified conditions
 */
interface IConditionManager {

    /**
     * Returns a set of field ids which are currently hidden
     */
    fun getHiddenFields(): Set<Int> = setOf()

    /**
     * Returns a set of field ids which are currently shown
     */
    fun getShownFields(): Set<Int> = setOf()

    /**
     * Returns a set of given field ids that have been updated
     */
    fun runAllConditionChecks(givenFieldAnswers: @JvmSuppressWildcards Map<Int, List<RC2FieldAnswer>>): Set<Int> = setOf()

    /**
     * Returns null for every field id by default, including a null id.
     */
    fun getRestrictedAnswers(fieldId: Int?): Set<Int>? = null
}
