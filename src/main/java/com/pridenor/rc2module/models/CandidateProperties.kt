package com.pridenor.rc2module.models

import co.mimelix.yelloforms.models.Answer

/**
 * Property forms of isPassportCandidate() and getPassportDocument() for Kotlin callers.
 */
val Candidate.isPassportCandidate: Boolean
  get() = isPassportCandidate()

/**
 * The property type is non-null Answer, so callers assume a passport document exists.
 */
val Candidate.passportDocument: Answer
  get() = getPassportDocument()
