/*
 * An email question that adds no behaviour beyond the MainField marker.
 */
package co.mimelix.yellorecruiter.forms

import co.mimelix.yelloforms.models.EmailQuestion
import co.mimelix.yelloforms.models.QuestionDetails

class MainEmailField(details: QuestionDetails) : EmailQuestion(details), MainField
