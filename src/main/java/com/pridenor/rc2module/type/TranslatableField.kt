/*
 * Declares the GraphQL object type named TranslatableField for Apollo's type metadata.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class TranslatableField {
	companion object {
		val type: ObjectType = ObjectType.Builder("TranslatableField").build()
	}
}
