/*
 * Contract for turning any Candidate into a value of type T.
 */
package com.pridenor.rc2module.models

public interface BaseCandidateUserBuilder<T> {
  public fun build(candidate: Candidate): T
}
