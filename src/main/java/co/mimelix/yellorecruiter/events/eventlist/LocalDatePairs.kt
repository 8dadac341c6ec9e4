package co.mimelix.yellorecruiter.events.eventlist

import co.mimelix.yellorecruiter.utils.LocalDatePair

import org.joda.time.LocalDate

/**
 * Whether the date falls on or between the pair's first and second dates.
 */
fun LocalDatePair.isDateBetweenPair(date: LocalDate): Boolean = !date.isBefore(first) && !date.isAfter(second)
