/*
 * A short-text question that adds no behaviour beyond the MainField marker.
 */
package co.mimelix.yellorecruiter.forms

import co.mimelix.yelloforms.models.QuestionDetails
import co.mimelix.yelloforms.models.ShortTextQuestion

class FirstNameField(details: QuestionDetails) : ShortTextQuestion(details), MainField
