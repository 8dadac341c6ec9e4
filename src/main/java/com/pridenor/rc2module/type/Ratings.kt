/*
 * Declares the GraphQL object type named Ratings for Apollo's type metadata.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Ratings {
	companion object {
		val type: ObjectType = ObjectType.Builder("Ratings").build()
	}
}
