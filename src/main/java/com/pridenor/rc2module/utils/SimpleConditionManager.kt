/*
 * An IConditionManager that keeps every default, returning empty sets and null.
 */
package com.pridenor.rc2module.utils

object SimpleConditionManager: IConditionManager
