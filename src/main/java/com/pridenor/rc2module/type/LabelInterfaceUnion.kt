/*
 * Apollo UnionType for LabelInterfaceUnion, which lists eleven possible member object types.
 * Reading its type also initializes the companion descriptor of each listed member.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.UnionType

class LabelInterfaceUnion {
  companion object {
    val type: UnionType = UnionType("LabelInterfaceUnion", PhoneNumberType.type, Video.type, Url.type,
        Text.type, LongText.type, Percentage.type, Number.type, Date.type, SingleSelect.type,
        MultipleSelect.type, PreferenceSelect.type)
  }
}
