/*
 * Declares the GraphQL object type Text, implementing both AnswerableInterface and LabelInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Text {
	companion object {
		val type: ObjectType = ObjectType.Builder("Text")
			.interfaces(listOf(AnswerableInterface.type, LabelInterface.type))
			.build()
	}
}
