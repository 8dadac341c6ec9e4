/*
 * Throwable that carries the message from a failed candidate check-in.
 */
package com.pridenor.rc2module.tasks.users

class CheckInCandidateError(message: String?) : Throwable(message)
