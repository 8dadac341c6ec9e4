/*
 * Defines the base Candidate type and extension helpers that branch on its concrete subtype to
 * convert it, classify it, and read its ids and passport document. Most helpers return a neutral
 * value, such as null, false, an empty string, 0 or NotAnswered, for any subtype they do not name.
 */
package com.pridenor.rc2module.models

import android.os.Parcelable
import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.isAnswered

/**
 * A person found by a lookup: an RC2 user, an enterprise or passport profile, or NoCandidate.
 * Only profiles with a passport carry a passport code; the other fields are empty by default.
 */
abstract class Candidate(open val passportCode: String? = null) : Parcelable {
  open val firstName: String = ""
  open val lastName: String = ""
  open val phoneNumber: String = ""
  open val emailAddress: String = ""
}

/**
 * A null user maps to the NoCandidate object rather than to null, so callers always get a
 * Candidate.
 */
public fun RC2User?.toRC2Candidate(): Candidate =
    if (this == null) {
      NoCandidate
    } else {
      RC2Candidate(this)
    }

public fun Candidate.toRC2User(): RC2User? =
    when (this) {
      is RC2Candidate -> this.user
      else -> null
    }

/**
 * Unlike toRC2User, this never returns null: any non-RC2 candidate is passed to
 * BuilderWithCandidate to produce a user.
 */
public fun Candidate.toRC2(): RC2User =
    when (this) {
      is RC2Candidate -> this.user
      else -> RC2User.BuilderWithCandidate().build(this)
    }

/**
 * A YECandidate counts only when passportID is not blank, so "  " gives false.
 */
public fun Candidate.isPassportCandidate(): Boolean =
    when (this) {
      is PassportCandidate -> true
      is YECandidate -> passportID.isNotBlank()
      else -> false
    }

public fun Candidate.hasProfileOnYE(): Boolean =
    when (this) {
      is RC2Candidate -> true
      is YECandidate -> true
      else -> false
    }

public fun Candidate.isPassportResumeIncluded(): Boolean =
    when (this) {
      is PassportCandidate -> passportDocumentAnswer.isAnswered
      is YECandidate -> documentAnswer.isAnswered
      else -> false
    }

public fun Candidate.getPassportId(): String =
    when (this) {
      is PassportCandidate -> this.id
      is YECandidate -> this.passportID
      else -> ""
    }

public fun Candidate.getYECandidateId(): Int =
    when (this) {
      is YECandidate -> this.id
      is RC2Candidate -> this.id
      else -> 0
    }

/**
 * Because of this guard, a YECandidate with a blank passportID yields NotAnswered even when
 * documentAnswer is set, whereas isPassportResumeIncluded checks documentAnswer regardless.
 */
public fun Candidate.getPassportDocument(): Answer {
  if (!this.isPassportCandidate()) {
    return NotAnswered
  }
  return when (this) {
    is YECandidate -> this.documentAnswer
    is PassportCandidate -> this.passportDocumentAnswer
    else -> NotAnswered
  }
}
