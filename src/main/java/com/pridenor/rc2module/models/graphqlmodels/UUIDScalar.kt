package com.pridenor.rc2module.models.graphqlmodels

/**
 * The id is parsed lazily once, on first access.
 */
data class UUIDScalar(val uuid: String? = "") {
    val yelloEnterpriseId: ID by lazy {
        when {
            uuid.isNullOrBlank() -> ID.INVALID
            uuid.contains("-")-> {
                // The segment after the last dash holds the numeric RC2 id
                val enterpriseId = uuid.split("-").last()
                // A trailing dash leaves an empty last segment, so the whole string is kept as a
                // graph id; e.g. "ab-12" gives RC2(12), and a segment that is not an int is also
                // kept as a graph id.
                if (enterpriseId.isBlank()) ID.GRAPH(uuid)
                else enterpriseId.toIntOrNull()?.let { ID.RC2(it) } ?: ID.GRAPH(uuid)
            }
            else -> ID.GRAPH(uuid)
        }
    }
}
