package co.mimelix.yelloforms.models

/**
 * A section heading inside a form; it is shown, never answered, and its label is the header text.
 */
class Header(id: String, label: String) : Field(id, label)
