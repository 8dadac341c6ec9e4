/*
 * Declares the GraphQL interface type SelectableInterface, which SingleSelect lists among its
 * interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.InterfaceType

class SelectableInterface {
	companion object {
		val type: InterfaceType = InterfaceType.Builder("SelectableInterface")
			.build()
	}
}
