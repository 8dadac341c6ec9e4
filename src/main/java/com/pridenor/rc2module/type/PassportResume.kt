/*
 * Apollo ObjectType descriptor for PassportResume, which declares that it implements
 * DocumentInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class PassportResume {
  companion object {
    val type: ObjectType = ObjectType.Builder("PassportResume").interfaces(listOf(DocumentInterface.type)).build()
  }
}
