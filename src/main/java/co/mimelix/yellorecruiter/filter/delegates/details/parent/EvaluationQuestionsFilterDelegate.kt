/*
 * Builds filter list items for the evaluation-form questions of the configured event. The question
 * lists are flattened into single questions, which are collected into one map keyed by field id.
 * That map goes to the answer function, which groups sub-items per question, and the resulting
 * groups go to the item function, which turns them into adapter items using the configured search
 * query and consumer. The DAO and both functions are defaults, so a caller can pass other sources.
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

class EvaluationQuestionsFilterDelegate(
        override val filterConfig: FilterConfig,
        override val stringLoader: StringLoader,
        private val evaluationFormQuestionsForFilter: Observable<List<FormQuestion>> =
                (DaoManager.getDaoManager().getDao("FormQuestion") as FormQuestionDao)
                        .getEvaluationFormQuestionsForFilter(filterConfig.eventId),

        private val filterAnswersFunction: (Map<Int, FormQuestion>) -> Observable<GroupedObservable<FormQuestion, FilterSubItem>> =
                { answerMap ->
                    FilterAnswersObservable.getInstance(
                            filterConfig.searchQuery,
                            answerMap,
                            true
                    )
                },

        private val filterItemFunction: (Observable<GroupedObservable<FormQuestion, FilterSubItem>>) -> Observable<IItem<*, *>> =
                { groupedObservable ->
                    FilterItemObservable.getInstance(
                            filterConfig.filterConsumer,
                            groupedObservable,
                            filterConfig.searchQuery
                    )
                }
) : FilterDelegate {

    // collect emits only after the source completes, so the map reaches the answer function once,
    // and an empty source still sends an empty map on. The LinkedHashMap keeps first-seen order,
    // and a repeated fieldId replaces the value but keeps its slot: for fieldIds 5, 7, 5 the order
    // is 5, 7, holding the second question for 5.
    override fun execute(): Observable<IItem<*, *>> =
            evaluationFormQuestionsForFilter.concatMap { Observable.fromIterable(it) }
                    .collect({ LinkedHashMap<Int, FormQuestion>() }) { answerMap, formQuestion ->
                        answerMap[formQuestion.fieldId] = formQuestion
                    }
                    .flatMapObservable(filterAnswersFunction)
                    .compose(filterItemFunction)
}
