/*
 * Question asking for a document, holding only the shared details.
 */
package co.mimelix.yelloforms.models

class Document(
    details: QuestionDetails
) : Question(details)
