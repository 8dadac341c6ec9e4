@file:JvmName("EvaluatorRatingsAdapterKt")

package co.mimelix.yellorecruiter.events.eventdetails.metrics

/**
 * Default for EvaluatorRatingsAdapter's singleLineForTitle, so titles are truncated with an
 * ellipsis unless a caller opts out.
 */
const val SINGLE_LINE = true
