/*
 * Carries each field error found; the vararg constructor wraps its arguments into a list.
 */
package co.mimelix.yelloforms.validation

data class InvalidForm(val errors: List<Invalid>) : FormValidationResult() {
    constructor(vararg values: Invalid) : this(values.asList())
}
