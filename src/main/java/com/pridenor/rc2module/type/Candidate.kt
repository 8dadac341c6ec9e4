/*
 * Apollo ObjectType descriptor for Candidate, which declares that it implements UserInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Candidate {
  companion object {
    val type: ObjectType = ObjectType.Builder("Candidate").interfaces(listOf(UserInterface.type)).build()
  }
}
