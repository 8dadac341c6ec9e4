/*
 * Pairs a metrics node with a total count, so that the node's evaluation count can be expressed
 * through UtilsKt as a rounded integer or double percentage.
 */
package com.pridenor.rc2module.models

import com.pridenor.rc2module.MetricsQuery
import com.pridenor.rc2module.utils.UtilsKt

public data class CustomEvaluatorRating(
  public val base: MetricsQuery.Node1,
  public val totalCountOfRatings: Int? = 0,
  public val isActive: Boolean = true
) {
  /**
   * totalCountOfRatings may be null or default to 0; the UtilsKt helpers receive it unchanged
   * together with this count.
   */
  public fun getRatingCount(): Int = this.base.candidateEvaluations.totalCount
  public fun getPercentageRoundedToInt(): Int =
      UtilsKt.calculatePercentageRoundToInt(totalCountOfRatings, getRatingCount())
  public fun getPercentageDouble(): Double =
      UtilsKt.calculatePercentageDouble(totalCountOfRatings, getRatingCount())
}
