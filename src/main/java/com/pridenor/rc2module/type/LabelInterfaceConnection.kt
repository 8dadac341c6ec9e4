/*
 * Apollo ObjectType descriptor for LabelInterfaceConnection, which is built with no implemented
 * interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class LabelInterfaceConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("LabelInterfaceConnection").build()
  }
}
