/*
 * Produces at most one filter entry: a parent item that holds a single resume sub-item built from
 * a synthetic form question labelled with the resume string. The entry appears only when
 * FilterUtils.lowerCaseContains accepts that label against the search query. The sub-item is
 * passed to the config's filter consumer before it is wrapped.
 */
package co.mimelix.yellorecruiter.filter.delegates.details.parent

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.filter.adapter.items.ResumeItem
import co.mimelix.yellorecruiter.filter.adapter.items.SimpleParentItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import co.mimelix.yellorecruiter.utils.FilterUtils

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable

internal class CandidateResumeAttachedFilterDelegate(
    override val filterConfig: FilterConfig,
    override val stringLoader: StringLoader
) : FilterDelegate {
    /**
     * Loaded on first use, then reused by the synthetic question, the query check and the parent
     * item's title.
     */
    private val resumeAttached by lazy { stringLoader.getString(R.string.filter_subcategory_candidate_resume) }

    /**
     * If the query check rejects the item, the list is empty and the last filter drops it, so the
     * stream completes without emitting rather than emitting an empty parent.
     */
    override fun execute() = Observable
        .just(getResumeAttachedFormQuestion())
        .map { formQuestion: FormQuestion -> ResumeItem(formQuestion) }
        .filter { searchQueryInResumeAttached }
        .map { filterSubItem -> filterSubItem as FilterItem<*, *> }
        .doOnNext(filterConfig.filterConsumer)
        .toList()
        .toObservable()
        .filter { formQuestions: MutableList<FilterItem<*, *>> -> formQuestions.isNotEmpty() }
        .map { formQuestions -> parentItem.withSubItems(formQuestions) as IItem<*, *> }

    // Synthetic text question that stands for the "resume attached" filter entry
    private fun getResumeAttachedFormQuestion() = FormQuestion("text", -1, resumeAttached, -343)

    private val searchQueryInResumeAttached
        get() = FilterUtils.lowerCaseContains(resumeAttached, filterConfig.searchQuery)

    /**
     * Being a getter, each access builds a new SimpleParentItem with the config's parent text
     * formatter.
     */
    private val parentItem: SimpleParentItem
        get() = SimpleParentItem(filterConfig.parentTextFormatter, resumeAttached)
}
