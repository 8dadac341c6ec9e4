/*
 * Declares the GraphQL object type SingleSelect, implementing the answerable, label and selectable
 * interfaces together.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class SingleSelect {
	companion object {
		val type: ObjectType = ObjectType.Builder("SingleSelect")
			.interfaces(listOf(AnswerableInterface.type, LabelInterface.type, SelectableInterface.type))
			.build()
	}
}
