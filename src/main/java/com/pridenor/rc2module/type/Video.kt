/*
 * Declares the GraphQL object type Video, implementing both AnswerableInterface and
 * LabelInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Video {
	companion object {
		val type: ObjectType = ObjectType.Builder("Video")
			.interfaces(listOf(AnswerableInterface.type, LabelInterface.type))
			.build()
	}
}
