/*
 * A sealed base class for questions that adds a required flag. Two questions are equal when their
 * ids match and their runtime classes are the same.
 */
package co.mimelix.yelloforms.models

sealed class Question(id: String, label: String, val isRequired: Boolean, metadata: Any? = null) : Field(id, label, metadata) {

  constructor(details: QuestionDetails): this(details.id,
    details.label,
    details.isRequired,
    details.metadata)

  override fun equals(other: Any?) =
    other is Question && (id == other.id && this::class.java == other::class.java)

  override fun hashCode() = id.hashCode()

}
