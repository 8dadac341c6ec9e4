/*
 * A phone question that adds no behaviour beyond the MainField marker.
 */
package co.mimelix.yellorecruiter.forms

import co.mimelix.yelloforms.models.PhoneQuestion
import co.mimelix.yelloforms.models.QuestionDetails

class MainPhoneField(details: QuestionDetails) : PhoneQuestion(details), MainField
