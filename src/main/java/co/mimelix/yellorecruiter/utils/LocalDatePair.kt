package co.mimelix.yellorecruiter.utils

import org.joda.time.LocalDate

/**
 * A start and end date: first is the start, second the end.
 */
typealias LocalDatePair = Pair<LocalDate, LocalDate>
