/*
 * Contract for form question views, which hold a question and a callback, show an error message
 * and accept an answer.
 */
package co.mimelix.yellorecruiter.views.formviews

import co.mimelix.yelloforms.models.Answer
import com.pridenor.rc2module.models.FormQuestion

interface IQuestionView {

    var formQuestion: FormQuestion?

    var callback: KioskQuestionView.KioskQuestionCallback?

    fun showError(message: CharSequence?)

    fun setAnswer(answer: Answer)
}
