/*
 * Declares the GraphQL interface type named UserInterface for Apollo's type metadata.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.InterfaceType

class UserInterface {
	companion object {
		val type: InterfaceType = InterfaceType.Builder("UserInterface").build()
	}
}
