/*
 * Maps disclaimers between yelloforms Disclaimer fields and RC2Disclaimer objects in both
 * directions. It also maps the checkbox state to and from the Answer model. Outgoing ids are
 * parsed from the "rc2dis:" form, and incoming ids are rebuilt with toDisclaimerId.
 */
@file:JvmName("DisclaimerConverters")

package co.mimelix.yellorecruiter.forms.extensions

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.Disclaimer
import co.mimelix.yelloforms.models.DisclaimerComplete
import co.mimelix.yelloforms.models.Form
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.QuestionDetails

import com.pridenor.rc2module.models.RC2Disclaimer
import com.pridenor.rc2module.utils.forms.toDisclaimerId

/**
 * "rc2dis:5" gives 5, a bare "7" also gives 7, and any non-numeric remainder gives Int.MIN_VALUE.
 */
fun String.toRC2DisclaimerId() = removePrefix("rc2dis:").toIntOrNull() ?: Int.MIN_VALUE

fun Form.toDisclaimersList() = filterIsInstance<Disclaimer>().map { it.toRC2Disclaimer() }

/**
 * Every disclaimer built here is marked required, whatever the source says.
 */
fun RC2Disclaimer.toDisclaimer() = Disclaimer(
    QuestionDetails(
        id = disclaimerId.toDisclaimerId(),
        label = title,
        isRequired = true
    ),
    body = body,
    checkboxText = checkboxVerbiage,
    isCheckedByDefault = defaultCheckboxState
)

/**
 * Only DisclaimerComplete checks the box, and every other answer clears it.
 */
fun RC2Disclaimer.setAnswer(answer: Answer) {
    isChecked = answer == DisclaimerComplete
}

fun RC2Disclaimer.toAnswer(): Answer = if (isChecked) DisclaimerComplete else NotAnswered

fun Disclaimer.toRC2Disclaimer() = RC2Disclaimer(
    disclaimerId = id.toRC2DisclaimerId(),
    title = label,
    body = body,
    checkboxVerbiage = checkboxText,
    defaultCheckboxState = isCheckedByDefault
)
