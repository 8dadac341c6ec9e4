/*
 * Declares the GraphQL object type named Query for Apollo's type metadata.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Query {
	companion object {
		val type: ObjectType = ObjectType.Builder("Query").build()
	}
}
