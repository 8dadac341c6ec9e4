/*
 * Converts one GraphQL fragment result between JSON and Kotlin objects: a "fields" object holding
 * an optional list of optional nodes, each with a __typename and up to three optional
 * inline-fragment parts. Each nested adapter object reads by looping selectName over its
 * RESPONSE_NAMES, keeping matched values in local vars, and then builds the model. Each toJson
 * writes the same names in a fixed order. Node is the branch point: it reads __typename first,
 * then rewinds and re-reads the same JSON object once for each inline fragment whose type list
 * contains that typename. UUID values go through whatever adapter the passed CustomScalarAdapters
 * returns for UUID.type.
 */
package com.pridenor.rc2module.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.type.UUID

/**
 * The nested adapters hold no state besides their constant RESPONSE_NAMES lists, so their
 * singletons can be shared across calls.
 */
object FieldAnswersImpl_ResponseAdapter {
  object FieldAnswers : Adapter<com.pridenor.rc2module.fragment.FieldAnswers> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pridenor.rc2module.fragment.FieldAnswers {
      // The value stays null if the "fields" key never appears, and then the !! below throws a
      // NullPointerException, so "fields" is required.
      var _fields: com.pridenor.rc2module.fragment.FieldAnswers.Fields? = null
      while (true) {
        // selectName gives the position of the next matching key in RESPONSE_NAMES; any result
        // without a branch ends the loop, which is how the object's end is detected.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Fields so the begin and end of the nested JSON object are consumed around
          // Fields.fromJson.
          0 -> _fields = Fields.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pridenor.rc2module.fragment.FieldAnswers(
        fields = _fields!!
      )
    }

    /**
     * Only the name and value are written here; opening and closing the surrounding object is left
     * to whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pridenor.rc2module.fragment.FieldAnswers) {
      writer.name("fields")
      Fields.obj().toJson(writer, customScalarAdapters, value.fields)
    }

    /**
     * The index of each name in this list is the number matched in the when branches of fromJson,
     * so reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("fields")
  }

  object Fields : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.Fields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pridenor.rc2module.fragment.FieldAnswers.Fields {
      var _nodes: List<com.pridenor.rc2module.fragment.FieldAnswers.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads inside out: Node.obj(true) reads one buffered element object, the inner
          // nullable() allows null elements, list() reads the array, and the outer nullable()
          // allows "nodes" itself to be null. For example, "nodes": [null, {...}] gives a
          // two-element list whose first entry is null.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike "fields" above, "nodes" is optional: a missing key and a JSON null both leave it
      // null.
      return com.pridenor.rc2module.fragment.FieldAnswers.Fields(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pridenor.rc2module.fragment.FieldAnswers.Fields) {
      writer.name("nodes")
      // This must use the same adapter chain as fromJson, so that a written value reads back to
      // the same shape.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  object Node : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pridenor.rc2module.fragment.FieldAnswers.Node {
      var onLabelInterface: com.pridenor.rc2module.fragment.FieldAnswers.OnLabelInterface? = null
      var onAnswerableInterface: com.pridenor.rc2module.fragment.FieldAnswers.OnAnswerableInterface? = null
      var onSelectableInterface: com.pridenor.rc2module.fragment.FieldAnswers.OnSelectableInterface? = null
      // Only __typename is matched in this first pass; selectName skips the other keys and leaves
      // them for the fragment adapters after the rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node with no __typename fails here with an IllegalStateException carrying this message,
      // before any fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment is read again from the start when the typename is one of its possible types
      if (possibleTypes("Address", "Date", "Education", "FieldOption", "Header", "Location", "LongText", "MultipleSelect", "Number", "Percentage", "PhoneNumberType", "PreferenceSelect", "ProfileHeader", "ProfilePicture", "RadioSelect", "SingleSelect", "StaffSingleSelect", "Text", "Url", "Video").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The rewind relies on Fields reading each node through Node.obj(true), which buffers the
        // object so it can be read more than once.
        reader.rewind()
        onLabelInterface = OnLabelInterface.fromJson(reader, customScalarAdapters)
      }
      // This list equals the one above minus FieldOption, Header and ProfileHeader, so every
      // answerable type also gets a label part.
      if (possibleTypes("Address", "Date", "Education", "Location", "LongText", "MultipleSelect", "Number", "Percentage", "PhoneNumberType", "PreferenceSelect", "ProfilePicture", "RadioSelect", "SingleSelect", "StaffSingleSelect", "Text", "Url", "Video").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAnswerableInterface = OnAnswerableInterface.fromJson(reader, customScalarAdapters)
      }
      // All four selectable types also appear in both lists above, so a node that gets this part
      // always has the other two as well.
      if (possibleTypes("MultipleSelect", "PreferenceSelect", "RadioSelect", "SingleSelect").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSelectableInterface = OnSelectableInterface.fromJson(reader, customScalarAdapters)
      }
      // The three checks are independent, not else-if. "RadioSelect" is in all three lists and
      // fills every part. "Header" is only in the first, so only onLabelInterface is set. A
      // typename in none of the lists leaves all three parts null.
      return com.pridenor.rc2module.fragment.FieldAnswers.Node(
        __typename = __typename,
        onLabelInterface = onLabelInterface,
        onAnswerableInterface = onAnswerableInterface,
        onSelectableInterface = onSelectableInterface
      )
    }

    /**
     * Every non-null part writes its keys straight into the node's own object rather than under a
     * nested name, matching how fromJson read them from that one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pridenor.rc2module.fragment.FieldAnswers.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A part is written only when it is non-null, so a round trip keeps exactly the parts that
      // the typename checks filled in.
      if (value.onLabelInterface != null) {
        OnLabelInterface.toJson(writer, customScalarAdapters, value.onLabelInterface)
      }
      if (value.onAnswerableInterface != null) {
        OnAnswerableInterface.toJson(writer, customScalarAdapters, value.onAnswerableInterface)
      }
      if (value.onSelectableInterface != null) {
        OnSelectableInterface.toJson(writer, customScalarAdapters, value.onSelectableInterface)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnLabelInterface : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.OnLabelInterface> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pridenor.rc2module.fragment.FieldAnswers.OnLabelInterface {
      var _id: UUIDScalar? = null
      var _label: com.pridenor.rc2module.fragment.FieldAnswers.Label? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id goes through the adapter that customScalarAdapters returns for UUID.type,
          // giving a UUIDScalar.
          0 -> _id = customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).fromJson(reader, customScalarAdapters)
          1 -> _label = Label.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and label are required: if either key is missing, its !! throws a
      // NullPointerException.
      return com.pridenor.rc2module.fragment.FieldAnswers.OnLabelInterface(
        id = _id!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.pridenor.rc2module.fragment.FieldAnswers.OnLabelInterface) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).toJson(writer, customScalarAdapters,
          value.id)

      writer.name("label")
      Label.obj().toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Position 0 is id and position 1 is label, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "label")
  }

  object Label : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pridenor.rc2module.fragment.FieldAnswers.Label {
      var _en: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // en is optional; a missing key and a JSON null both give null.
          0 -> _en = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pridenor.rc2module.fragment.FieldAnswers.Label(
        en = _en
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pridenor.rc2module.fragment.FieldAnswers.Label) {
      writer.name("en")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.en)
    }

    val RESPONSE_NAMES: List<String> = listOf("en")
  }

  object OnAnswerableInterface : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.OnAnswerableInterface> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pridenor.rc2module.fragment.FieldAnswers.OnAnswerableInterface {
      var _answer: com.pridenor.rc2module.fragment.FieldAnswers.Answer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null answer object. Once the object is present, its inner
          // "answer" string is required by the Answer adapter.
          0 -> _answer = Answer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pridenor.rc2module.fragment.FieldAnswers.OnAnswerableInterface(
        answer = _answer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.pridenor.rc2module.fragment.FieldAnswers.OnAnswerableInterface) {
      writer.name("answer")
      Answer.obj().nullable().toJson(writer, customScalarAdapters, value.answer)
    }

    val RESPONSE_NAMES: List<String> = listOf("answer")
  }

  object Answer : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.Answer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pridenor.rc2module.fragment.FieldAnswers.Answer {
      var _answer: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept a JSON null for this key. A missing key leaves the value
          // null, and the !! below then throws.
          0 -> _answer = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // answer is required inside this object even though the object itself is nullable in
      // OnAnswerableInterface.
      return com.pridenor.rc2module.fragment.FieldAnswers.Answer(
        answer = _answer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pridenor.rc2module.fragment.FieldAnswers.Answer) {
      writer.name("answer")
      StringAdapter.toJson(writer, customScalarAdapters, value.answer)
    }

    val RESPONSE_NAMES: List<String> = listOf("answer")
  }

  object OnSelectableInterface : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.OnSelectableInterface> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pridenor.rc2module.fragment.FieldAnswers.OnSelectableInterface {
      // __typename is read again here on the rewound object, because this part keeps its own copy
      // of the typename.
      var __typename: String? = null
      var _selections: List<com.pridenor.rc2module.fragment.FieldAnswers.Selection>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements are nullable. An empty array gives an empty list,
          // which is accepted. obj() is used without buffering because Selection never rewinds.
          1 -> _selections = Selection.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required; a missing __typename or selections throws at its !!.
      return com.pridenor.rc2module.fragment.FieldAnswers.OnSelectableInterface(
        __typename = __typename!!,
        selections = _selections!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.pridenor.rc2module.fragment.FieldAnswers.OnSelectableInterface) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("selections")
      Selection.obj().list().toJson(writer, customScalarAdapters, value.selections)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename", "selections")
  }

  object Selection : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.Selection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pridenor.rc2module.fragment.FieldAnswers.Selection {
      var _selectedOption: com.pridenor.rc2module.fragment.FieldAnswers.SelectedOption? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectedOption is required; if it is absent, the !! below throws.
          0 -> _selectedOption = SelectedOption.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pridenor.rc2module.fragment.FieldAnswers.Selection(
        selectedOption = _selectedOption!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.pridenor.rc2module.fragment.FieldAnswers.Selection) {
      writer.name("selectedOption")
      SelectedOption.obj().toJson(writer, customScalarAdapters, value.selectedOption)
    }

    val RESPONSE_NAMES: List<String> = listOf("selectedOption")
  }

  /**
   * This has the same shape as OnLabelInterface (required UUID id and required label), but builds
   * its label with Label1, so the two label types stay separate.
   */
  object SelectedOption : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.SelectedOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pridenor.rc2module.fragment.FieldAnswers.SelectedOption {
      var _id: UUIDScalar? = null
      var _label: com.pridenor.rc2module.fragment.FieldAnswers.Label1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id uses the same UUID.type adapter lookup as OnLabelInterface.
          0 -> _id = customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).fromJson(reader, customScalarAdapters)
          1 -> _label = Label1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pridenor.rc2module.fragment.FieldAnswers.SelectedOption(
        id = _id!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.pridenor.rc2module.fragment.FieldAnswers.SelectedOption) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).toJson(writer, customScalarAdapters,
          value.id)

      writer.name("label")
      Label1.obj().toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "label")
  }

  /**
   * This reads and writes the same single optional "en" key as Label, but for the label type
   * nested under a selected option.
   */
  object Label1 : Adapter<com.pridenor.rc2module.fragment.FieldAnswers.Label1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pridenor.rc2module.fragment.FieldAnswers.Label1 {
      var _en: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in Label, a missing key and a JSON null both leave en null.
          0 -> _en = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pridenor.rc2module.fragment.FieldAnswers.Label1(
        en = _en
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.pridenor.rc2module.fragment.FieldAnswers.Label1) {
      writer.name("en")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.en)
    }

    val RESPONSE_NAMES: List<String> = listOf("en")
  }
}
