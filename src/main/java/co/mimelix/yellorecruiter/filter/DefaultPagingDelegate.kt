package co.mimelix.yellorecruiter.filter

/**
 * The default paging and progress behaviour of a filter list. Only the type alias
 * FilterProgressDelegate names it, and no list calls any member of it.
 */
class DefaultPagingDelegate
