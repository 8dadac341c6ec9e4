package com.pridenor.rc2module.utils.forms

/**
 * The forms library keys questions, disclaimers and form documents by strings; an RC2 id gets the
 * prefix of its kind, so 12 becomes "rc2fq:12", "rc2dis:12" or "rc2fdoc:12". The app's
 * converters strip these prefixes again.
 */
object FormIdConverters {
    @JvmStatic
    fun toQuestionId(id: Int): String = "rc2fq:$id"

    @JvmStatic
    fun toDisclaimerId(id: Int): String = "rc2dis:$id"

    @JvmStatic
    fun toRC2FormDocumentId(id: Int): String = "rc2fdoc:$id"
}

fun Int.toQuestionId(): String = FormIdConverters.toQuestionId(this)

fun Int.toDisclaimerId(): String = FormIdConverters.toDisclaimerId(this)

fun Int.toRC2FormDocumentId(): String = FormIdConverters.toRC2FormDocumentId(this)
