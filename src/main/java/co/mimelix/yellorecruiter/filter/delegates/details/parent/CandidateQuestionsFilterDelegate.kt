/*
 * Turns the candidate form questions offered for filtering into adapter items for the filter list.
 * The question-list stream is flattened and collected into a map keyed by field id. That map goes
 * to the answers function, which yields sub-items grouped by their question, and the grouped
 * stream then goes to the item function, which produces the displayed items. All three stages are
 * constructor parameters whose defaults come from the DAO manager and the filter config, so each
 * can be replaced by passing another.
 */
package co.mimelix.yellorecruiter.filter.delegates.details.parent

import co.mimelix.yellorecruiter.filter.FilterAnswersObservable
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.FilterItemObservable
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.FormQuestionDao
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.filter.FilterSubItem
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable
import io.reactivex.observables.GroupedObservable

import java.util.LinkedHashMap

internal class CandidateQuestionsFilterDelegate(
    override val filterConfig: FilterConfig,
    override val stringLoader: StringLoader,
    private val candidateFormQuestions: Observable<List<FormQuestion>> = (DaoManager.getDaoManager().getDao("FormQuestion") as FormQuestionDao).candidateFormQuestionsForFilter,
    private val filterAnswersFunction: (Map<Int, FormQuestion>) -> Observable<GroupedObservable<FormQuestion, FilterSubItem>> = { formQuestionMap: Map<Int, FormQuestion> -> FilterAnswersObservable.getInstance(filterConfig.searchQuery, formQuestionMap, false) },
    private val filterItemFunction: (Observable<GroupedObservable<FormQuestion, FilterSubItem>>) -> Observable<IItem<*, *>> = filterConfig.let { filterConfig ->
        { filterSubItemObservable: Observable<GroupedObservable<FormQuestion, FilterSubItem>> -> FilterItemObservable.getInstance(filterConfig.filterConsumer, filterSubItemObservable, filterConfig.searchQuery) }
    }
) : FilterDelegate {

    // A later question with the same fieldId overwrites an earlier one, but the LinkedHashMap
    // keeps the key's first position: for ids 3, 7, 3 the map holds keys 3 then 7, with the last
    // id-3 question. collect emits only when the source completes, so nothing reaches the later
    // stages until the DAO observable finishes.
    override fun execute() = candidateFormQuestions
            .concatMap { formQuestions: List<FormQuestion> -> Observable.fromIterable(formQuestions) }
            .collect({ LinkedHashMap<Int, FormQuestion>() }, { map, question -> map[question.fieldId] = question })
            .flatMapObservable(filterAnswersFunction)
            .compose(filterItemFunction)
}
