package co.mimelix.yelloforms.models

/**
 * Read-only list of fields that adds lookup by id and by field subtype.
 */
data class Form(
    private val fields: List<Field>
) : List<Field> by fields {

    /**
     * Returns the first field with the id, or null; any later duplicates are never reached.
     */
    fun findById(id: String) = fields.find { it.id == id }

    inline fun <reified T : Field> find() = filterIsInstance<T>()

    inline fun <reified T : Field> findFirst() = firstOrNull { it is T }

}
