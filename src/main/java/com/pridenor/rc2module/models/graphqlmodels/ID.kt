/*
 * Parsed form of a UUID scalar: a numeric RC2 id, a string graph id, or invalid.
 */
package com.pridenor.rc2module.models.graphqlmodels

sealed class ID {
    data class RC2(val id: Int): ID()
    data class GRAPH(val id: String): ID()
    object INVALID: ID()
}
