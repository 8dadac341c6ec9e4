/*
 * Checks form validation on one form: a header, then a required short text, an optional phone, an
 * optional URL, and a preference question with 3 slots of which 2 are required. Each test builds
 * FormResponses with the responses helper. It then compares the result of validate,
 * getValidationErrors or getRequiredErrorIds with the expected error values.
 */
package co.mimelix.yelloforms.validation

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.Form
import co.mimelix.yelloforms.models.FormResponses
import co.mimelix.yelloforms.models.Header
import co.mimelix.yelloforms.models.Option
import co.mimelix.yelloforms.models.PhoneNumberAnswer
import co.mimelix.yelloforms.models.PhoneQuestion
import co.mimelix.yelloforms.models.PreferenceAnswer
import co.mimelix.yelloforms.models.PreferenceQuestion
import co.mimelix.yelloforms.models.QuestionDetails
import co.mimelix.yelloforms.models.ShortTextQuestion
import co.mimelix.yelloforms.models.TextAnswer
import co.mimelix.yelloforms.models.URLQuestion
import org.junit.Assert.assertEquals
import org.junit.Test

class FormValidationTest {

    private val form = Form(listOf(
        Header("h", "About you"),
        ShortTextQuestion(QuestionDetails("name", "Name", isRequired = true)),
        PhoneQuestion(QuestionDetails("phone", "Phone")),
        URLQuestion(QuestionDetails("site", "Website")),
        PreferenceQuestion("pref", "Locations", totalPrefCount = 3, requiredPrefCount = 2)))

    /**
     * Stores each answer under its question id, in the order given.
     */
    private fun responses(vararg answers: Pair<String, Answer>) =
        FormResponses().apply { answers.forEach { (id, answer) -> set(id, answer) } }

    @Test
    fun missingRequiredAnswersAndIncompletePreferencesAreRequiredErrors() {
        // Fills only slot 1, while 2 slots are required, so the preference question stays
        // incomplete.
        val oneChoice = PreferenceAnswer(mapOf(1 to Option(7, "Boston")))

        val result = form.validate(responses("pref" to oneChoice))

        // Errors come in form order. A missing answer and an incomplete preference both count as
        // required errors.
        assertEquals(InvalidForm(RequiredError("name"), InvalidAnswer("pref", PreferencesNotCompleteError(1))), result)
        assertEquals(listOf("name", "pref"), form.getRequiredErrorIds(responses("pref" to oneChoice)))
    }

    @Test
    fun completeAnswersMakeAValidForm() {
        val result = form.validate(responses(
            "name" to TextAnswer("Ada"),
            "phone" to PhoneNumberAnswer("+44", "20 7946 0958"),
            "site" to TextAnswer("HTTPS://Example.com/jobs"),
            "pref" to PreferenceAnswer(mapOf(1 to Option(7, "Boston"), 2 to Option(8, "Austin")))))

        assertEquals(ValidForm, result)
    }

    @Test
    fun phoneRulesReportTheirOwnError() {
        // single() also asserts that each bad number gives exactly one error.
        fun phoneError(code: String, number: String) =
            form.getValidationErrors(responses("phone" to PhoneNumberAnswer(code, number))).single()

        // The cases are: a code without the plus sign, a number starting with a plus, three
        // digits, and seventeen digits.
        assertEquals(InvalidAnswer("phone", CountryCodeError), phoneError("44", "2079460958"))
        assertEquals(InvalidAnswer("phone", PhoneSpecialCharError), phoneError("+44", "+2079460958"))
        assertEquals(InvalidAnswer("phone", PhoneTooShortError), phoneError("+1", "555"))
        assertEquals(InvalidAnswer("phone", PhoneTooLongError), phoneError("+44", "20794609581234567"))
    }

    @Test
    fun anOptionalPhoneWithOnlyTheCountryCodeIsLeftUnanswered() {
        val codeOnly = responses("phone" to PhoneNumberAnswer("+44", ""))

        // A country code with an empty number is not an error for an optional question.
        assertEquals(emptyList<Invalid>(), form.getValidationErrors(codeOnly))
        // set keeps nothing for that answer, so the responses stay empty.
        assertEquals(0, codeOnly.size)
    }

    @Test
    fun urlWithoutSchemeIsInvalid() {
        val errors = form.getValidationErrors(responses("site" to TextAnswer("example.com")))

        // The URL error carries no specific error type, unlike the phone errors.
        assertEquals(listOf(InvalidAnswer("site")), errors)
    }
}
