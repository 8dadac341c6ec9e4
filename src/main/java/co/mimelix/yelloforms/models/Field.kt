/*
 * Sealed base for form fields, each with an id, a label and optional untyped metadata.
 */
package co.mimelix.yelloforms.models

sealed class Field(val id: String, val label: String, val metadata: Any? = null)
