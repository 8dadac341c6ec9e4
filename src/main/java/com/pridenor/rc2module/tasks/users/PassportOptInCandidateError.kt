/*
 * Throwable carrying the message of a failed passport opt-in mutation.
 */
package com.pridenor.rc2module.tasks.users

internal class PassportOptInCandidateError(message: String?) : Throwable(message)
