/*
 * Turns a passport resume from either lookup query into a PassportDocumentAnswer labelled
 * "Resume", or into NotAnswered when there is none.
 */
package com.pridenor.rc2module.models.graphqlmodels

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.NotAnswered

import com.pridenor.rc2module.EmailLookUpQuery
import com.pridenor.rc2module.PassportCodeLookupQuery
import com.pridenor.rc2module.models.PassportDocumentAnswer

/**
 * A resume without a title is given "No title"; the two overloads are the same because the query
 * types are separate.
 */
fun PassportCodeLookupQuery.PassportResume?.toPassportDocumentAnswer(): Answer =
    if (this != null) PassportDocumentAnswer(uuid, title ?: "No title", "Resume") else NotAnswered

fun EmailLookUpQuery.PassportResume?.toPassportDocumentAnswer(): Answer =
    if (this != null) PassportDocumentAnswer(uuid, title ?: "No title", "Resume") else NotAnswered
