/*
 * Gives DefaultPagingDelegate a filter-specific name; both names denote one type.
 */
package co.mimelix.yellorecruiter.filter

typealias FilterProgressDelegate = DefaultPagingDelegate
