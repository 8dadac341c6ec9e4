/*
 * Declares the fixed selection tree that the Apollo runtime uses to read this fragment's data. The
 * root requests the connection field "fields" with answeredOnly set to true. Each node always
 * carries __typename, which decides which inline fragments apply: a label-bearing node adds its id
 * and English label, an answerable node adds its open answer text, and a selectable node adds each
 * chosen option's id and English label. Each list must be declared above the list that nests it,
 * because object properties are initialised in declaration order.
 */
package com.pridenor.rc2module.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pridenor.rc2module.type.FieldOption
import com.pridenor.rc2module.type.GraphQLString
import com.pridenor.rc2module.type.LabelInterfaceConnection
import com.pridenor.rc2module.type.LabelInterfaceUnion
import com.pridenor.rc2module.type.OpenAnswer
import com.pridenor.rc2module.type.ReferenceAnswer
import com.pridenor.rc2module.type.TranslatableField
import com.pridenor.rc2module.type.UUID

public object fieldAnswersSelections {
  /**
   * Only the English text is requested, and it may be null even though the label object itself is
   * non-null.
   */
  private val __label: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "en",
      type = GraphQLString.type
    ).build()
  )

  private val __onLabelInterface: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
      CompiledField.Builder(
      name = "label",
      type = TranslatableField.type.notNull()
    ).selections(__label)
    .build()
  )

  private val __answer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "answer",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The answer object may be null, for example when the node has not been answered; when it is
   * present, its inner answer string is non-null.
   */
  private val __onAnswerableInterface: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "answer",
      type = OpenAnswer.type
    ).selections(__answer)
    .build()
  )

  /**
   * This list has the same content as __label but is kept as its own list for the selected
   * option's label.
   */
  private val __label1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "en",
      type = GraphQLString.type
    ).build()
  )

  private val __selectedOption: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
      CompiledField.Builder(
      name = "label",
      type = TranslatableField.type.notNull()
    ).selections(__label1)
    .build()
  )

  private val __selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "selectedOption",
      type = FieldOption.type.notNull()
    ).selections(__selectedOption)
    .build()
  )

  /**
   * The selections list and each entry in it are non-null, so a selectable node always yields a
   * list, possibly empty, and each entry has a selectedOption.
   */
  private val __onSelectableInterface: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledField.Builder(
      name = "selections",
      type = ReferenceAnswer.type.notNull().list().notNull()
    ).selections(__selections)
    .build()
  )

  /**
   * A node gets a fragment's fields only when its __typename is in that fragment's possibleTypes.
   * For example, "MultipleSelect" is in all three lists, so it gets id, label, answer and
   * selections; "Header" and "FieldOption" are only in the LabelInterface list, so they get just
   * id and label.
   */
  private val __nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
      typeCondition = "LabelInterface",
      possibleTypes = listOf("Address", "Date", "Education", "FieldOption",
        "Header", "Location", "LongText", "MultipleSelect", "Number", "Percentage", "PhoneNumberType",
        "PreferenceSelect", "ProfileHeader", "ProfilePicture", "RadioSelect", "SingleSelect",
        "StaffSingleSelect", "Text", "Url", "Video")
    ).selections(__onLabelInterface)
    .build(),
      CompiledFragment.Builder(
      typeCondition = "AnswerableInterface",
      possibleTypes = listOf("Address", "Date", "Education", "Location", "LongText",
        "MultipleSelect", "Number", "Percentage", "PhoneNumberType", "PreferenceSelect",
        "ProfilePicture", "RadioSelect", "SingleSelect", "StaffSingleSelect", "Text", "Url", "Video")
    ).selections(__onAnswerableInterface)
    .build(),
      CompiledFragment.Builder(
      typeCondition = "SelectableInterface",
      possibleTypes = listOf("MultipleSelect", "PreferenceSelect", "RadioSelect",
        "SingleSelect")
    ).selections(__onSelectableInterface)
    .build()
  )

  /**
   * Both the nodes list and its elements are nullable here, so readers must handle a missing list
   * and null entries.
   */
  private val __fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "nodes",
      type = LabelInterfaceUnion.type.list()
    ).selections(__nodes)
    .build()
  )

  /**
   * This public entry is the list that the fragment's adapter or cache reads; the answeredOnly
   * argument is fixed at true and is not a variable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "fields",
      type = LabelInterfaceConnection.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder("answeredOnly", true)
        .build()
      ))
    .selections(__fields)
    .build()
  )
}
