/*
 * Declares the GraphQL object type named ResumeConnection for Apollo's type metadata.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class ResumeConnection {
	companion object {
		val type: ObjectType = ObjectType.Builder("ResumeConnection").build()
	}
}
