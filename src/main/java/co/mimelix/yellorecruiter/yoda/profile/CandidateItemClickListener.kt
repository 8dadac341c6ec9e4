/*
 * Callback that receives the generic item of a tapped CandidatesAdapter row, which may be null.
 */
package co.mimelix.yellorecruiter.yoda.profile

interface CandidateItemClickListener<T> {
    fun onItemClick(item: T?)
}
