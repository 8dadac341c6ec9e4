/*
 * Apollo InterfaceType descriptor for DocumentInterface, which PassportResume declares that it
 * implements.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.InterfaceType

class DocumentInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("DocumentInterface").build()
  }
}
