package co.mimelix.yellorecruiter.yoda.profile

/**
 * Same contract as CandidateItemClickListener, kept as a separate type for the main-screen
 * adapter.
 */
interface YodaMainScreenCandidateItemClickListener<T> {
    fun onItemClick(item: T?)
}
