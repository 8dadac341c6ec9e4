/*
 * Mutable builder used by FormQuestion.formQuestion's DSL block. The block sets any of these vars,
 * then build passes them positionally, in constructor order, to FormQuestion.
 */
package com.pridenor.rc2module.models

import com.pridenor.rc2module.models.FormQuestion.AnswerType
import com.pridenor.rc2module.models.FormQuestion.MainFieldType

class FormQuestionBuilder {
    var label: String = ""
    var fieldId: Int = FormQuestion.INVALID_ID
    var mainFieldType: MainFieldType = MainFieldType.UNKNOWN
    var answerType: AnswerType = AnswerType.UNKNOWN
    var ownerType: String = ""
    var preferenceSelectNumber : Int = 0
    var preferenceRequired: Int = 0
    /**
     * Defaults to true, unlike the FormQuestion constructor's false, so questions built with the
     * DSL are displayed by default unless the block says otherwise.
     */
    var isDisplayByDefault: Boolean = true
    var isPrivate: Boolean = false
    var isRequired: Boolean = false
    var isHeader: Boolean = false
    var headerText: String = ""
    var sortOrder: Int? = null

    fun build(): FormQuestion = FormQuestion(
            label,
            fieldId,
            mainFieldType,
            answerType,
            ownerType,
            preferenceSelectNumber,
            preferenceRequired,
            isDisplayByDefault,
            isPrivate,
            isRequired,
            isHeader,
            headerText,
            sortOrder
    )
}
