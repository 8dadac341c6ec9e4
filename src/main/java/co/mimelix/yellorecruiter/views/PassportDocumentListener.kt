/*
 * Callbacks for a passport document view's remove and attach buttons.
 */
package co.mimelix.yellorecruiter.views

interface PassportDocumentListener {
    fun removePassportDocumentAnswer()
    fun attachPassportDocument()
}
