/*
 * Apollo ObjectType descriptor for AttachedStaffConnection, which is built with no implemented
 * interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class AttachedStaffConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("AttachedStaffConnection").build()
  }
}
