/*
 * Registers the GraphQL UUID custom scalar and maps it to the UUIDScalar class name.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class UUID {
	companion object {
		val type: CustomScalarType = CustomScalarType(
			name = "UUID",
			className = "com.pridenor.rc2module.models.graphqlmodels.UUIDScalar",
		)
	}
}
