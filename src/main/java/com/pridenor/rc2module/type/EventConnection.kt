/*
 * Apollo ObjectType descriptor for EventConnection, which is built with no implemented interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class EventConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("EventConnection").build()
  }
}
