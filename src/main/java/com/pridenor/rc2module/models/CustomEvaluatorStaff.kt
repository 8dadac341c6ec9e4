/*
 * Pairs a metrics staff node with an active flag that defaults to true.
 */
package com.pridenor.rc2module.models

import com.pridenor.rc2module.MetricsQuery

public data class CustomEvaluatorStaff(
  public val base: MetricsQuery.Node2,
  public val isActive: Boolean = true
)
