/*
 * Declares the GraphQL object type Resume as an implementation of DocumentInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Resume {
	companion object {
		val type: ObjectType = ObjectType.Builder("Resume")
			.interfaces(listOf(DocumentInterface.type))
			.build()
	}
}
