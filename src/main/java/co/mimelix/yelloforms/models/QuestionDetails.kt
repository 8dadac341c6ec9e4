/*
 * Holds a question's id, label, required flag and optional metadata.
 */
package co.mimelix.yelloforms.models

data class QuestionDetails @JvmOverloads constructor(
    val id: String,
    val label: String,
    val isRequired: Boolean = false,
    val metadata: Any? = null
)
