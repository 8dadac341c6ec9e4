/*
 * Holds per-question settings that toFormQuestion copies when a field's metadata has this type.
 */
package co.mimelix.yellorecruiter.forms.extensions

data class FormQuestionMetaData(
    val isPrivate: Boolean,
    val ownerType: String,
    val isDisplayedByDefault: Boolean
)
