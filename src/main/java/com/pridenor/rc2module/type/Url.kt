/*
 * Declares the GraphQL object type Url, implementing both AnswerableInterface and LabelInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Url {
	companion object {
		val type: ObjectType = ObjectType.Builder("Url")
			.interfaces(listOf(AnswerableInterface.type, LabelInterface.type))
			.build()
	}
}
