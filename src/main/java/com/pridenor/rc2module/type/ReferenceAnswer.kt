/*
 * Declares the GraphQL object type ReferenceAnswer, which implements AnswerInterface, for Apollo
 * metadata.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class ReferenceAnswer {
	companion object {
		val type: ObjectType = ObjectType.Builder("ReferenceAnswer")
			.interfaces(listOf(AnswerInterface.type))
			.build()
	}
}
