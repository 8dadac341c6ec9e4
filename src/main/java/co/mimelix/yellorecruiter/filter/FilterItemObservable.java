/*
 * Turns a stream of filter sub items, grouped by question, into list items for an expandable
 * FastAdapter list, passing each child filter item it creates to a consumer. getInstance picks
 * load when the query is null and search otherwise. Both modes walk the groups with concatMap, so
 * each group's items finish before the next group starts. load emits one parent per question with
 * its children already attached. search emits either such a parent or, when the question label
 * does not match, an expanded parent followed by its children.
 */
package co.mimelix.yellorecruiter.filter;

import co.mimelix.yellorecruiter.filter.adapter.items.AnswerItem;
import co.mimelix.yellorecruiter.filter.adapter.items.DateItem;
import co.mimelix.yellorecruiter.filter.adapter.items.EvaluatorItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FormQuestionItem;
import co.mimelix.yellorecruiter.filter.adapter.items.NumberItem;
import co.mimelix.yellorecruiter.filter.adapter.items.ParentItem;
import co.mimelix.yellorecruiter.filter.adapter.items.PreferenceItem;
import co.mimelix.yellorecruiter.utils.FilterUtils;
import co.mimelix.yellorecruiter.utils.textformatter.ChildItemTextFormatter;
import co.mimelix.yellorecruiter.utils.textformatter.DefaultTextFormatter;
import co.mimelix.yellorecruiter.utils.textformatter.SearchResultTextFormatter;
import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.filter.FilterAnswer;
import com.pridenor.rc2module.models.filter.FilterSubItem;
import com.pridenor.rc2module.models.filter.FilterUser;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.GroupedObservable;

import java.util.Collections;

public class FilterItemObservable {
    /**
     * Receives each child filter item as it is built. For select questions this happens before
     * their parent is emitted.
     */
    private final Consumer<FilterItem<?, ?>> filterItemConsumer;
    private final Observable<GroupedObservable<FormQuestion, FilterSubItem>> questionAnswerObservable;

    public static Observable<IItem> getInstance(Consumer<FilterItem<?, ?>> filterItemConsumer, Observable<GroupedObservable<FormQuestion, FilterSubItem>> questionAnswerObservable, String query) {
        FilterItemObservable filterItemObservable = new FilterItemObservable(filterItemConsumer, questionAnswerObservable);

        if (query != null)
            return filterItemObservable.search(query);
        else
            return filterItemObservable.load();
    }

    /**
     * Only reachable through getInstance, which chooses the mode from the query.
     */
    private FilterItemObservable(Consumer<FilterItem<?, ?>> filterItemConsumer, Observable<GroupedObservable<FormQuestion, FilterSubItem>> questionAnswerObservable) {
        this.filterItemConsumer = filterItemConsumer;
        this.questionAnswerObservable = questionAnswerObservable;
    }

    /**
     * The casts widen each emitted ParentItem to IItem, the same element type that search returns.
     */
    private Observable<IItem> load() {
        return questionAnswerObservable
                .concatMap(questionListGroupedObservable ->
                        attachFilterItemToFormQuestion(questionListGroupedObservable, new DefaultTextFormatter()))

                .cast(AbstractExpandableItem.class)
                .cast(IItem.class);
    }

    /**
     * A question whose label matches goes through the shared attach path with the search
     * formatter. Any other question has its items shown expanded under it.
     */
    private Observable<IItem> search(String query) {
        return questionAnswerObservable
                .concatMap(questionWithAnswer -> {
                    //If the question matches the search query, show it with all of its answers
                    if (FilterUtils.lowerCaseContains(questionWithAnswer.getKey().getLabel(), query)) {
                        return attachFilterItemToFormQuestion(questionWithAnswer, new SearchResultTextFormatter(query));
                    } else {
                        return showExpandedQuestionWithAnswer(questionWithAnswer, query);
                    }
                });
    }

    private Observable<ParentItem> attachFilterItemToFormQuestion(GroupedObservable<FormQuestion, FilterSubItem> questionWithAnswer, TextFormatter textFormatter) {
        // A search formatter is reused for the children so they are also formatted against the
        // query. In load mode the parent keeps the given formatter and the children use
        // ChildItemTextFormatter.
        TextFormatter subItemTextFormatter = textFormatter;
        if (!(textFormatter instanceof SearchResultTextFormatter))
            subItemTextFormatter = new ChildItemTextFormatter();

        FormQuestion formQuestion = questionWithAnswer.getKey();
        ParentItem filterItem = new FormQuestionItem(formQuestion, textFormatter);

        // Each supported branch emits exactly one parent item, and its children are set before it
        // is emitted.
        switch (formQuestion.getAnswerType()) {
            case SINGLE_SELECT:
            case MULTIPLE_SELECT: {
                //Has to be effectively final for the lambda
                TextFormatter finalTextFormatter = subItemTextFormatter;
                // Every sub item here is cast to FilterAnswer. toList waits for the group to
                // complete, so the parent comes out only after every answer has become an
                // AnswerItem and reached the consumer.
                return questionWithAnswer
                        .map(filterSubItem -> ((FilterAnswer) filterSubItem).getAnswer())
                        .<FilterItem>map(answer -> new AnswerItem(formQuestion, answer, finalTextFormatter))
                        .doOnNext(notifyFilterItemListener())
                        .toList()
                        .map(answerItems -> {
                            filterItem.withSubItems(answerItems);
                            return filterItem;
                        })
                        .toObservable();
            }
            // Number, date and preference questions get one child built from the question alone,
            // and these branches do not read the group's sub items.
            case NUMBER:
                return Observable.just(formQuestion)
                        .map(NumberItem::new)
                        .doOnNext(notifyFilterItemListener())
                        .map(filterItemFinalItem -> {
                            filterItem.withSubItems(Collections.singletonList(filterItemFinalItem));
                            return filterItem;
                        });
            case DATE:
                return Observable.just(formQuestion)
                        .map(DateItem::new)
                        .doOnNext(notifyFilterItemListener())
                        .map(filterItemFinalItem -> {
                            filterItem.withSubItems(Collections.singletonList(filterItemFinalItem));
                            return filterItem;
                        });
            case PREFERENCE_SELECT:
                return Observable.just(formQuestion)
                        .map(PreferenceItem::new)
                        .doOnNext(notifyFilterItemListener())
                        .map(filterItemFinalItem -> {
                            filterItem.withSubItems(Collections.singletonList(filterItemFinalItem));
                            return filterItem;
                        });
            default:
                // The throw happens inside the concatMap mapper, so RxJava reports it as onError
                // on the returned stream rather than to the caller of getInstance.
                throw new UnsupportedOperationException("Cannot filter on " + formQuestion.getAnswerType().name());
        }
    }

    private Observable<IItem> showExpandedQuestionWithAnswer(GroupedObservable<FormQuestion, FilterSubItem> questionGroup, String query) {
        // The mapped items are used twice, once by toList to fill the parent and once by
        // concatWith to emit the children. cache replays the same item objects, so the children
        // that are emitted are the ones attached to the parent. The output is the expanded parent
        // first, then each child, which is passed to the consumer and given that parent.
        return questionGroup
                .map(filterSubItem -> {
                    FilterItem<?, ?> filterItem;

                    // Any sub item that is not a FilterUser is treated as a FilterAnswer and
                    // becomes an AnswerItem.
                    if (filterSubItem instanceof FilterUser)
                        filterItem = new EvaluatorItem(questionGroup.getKey(), ((FilterUser) filterSubItem).getUser(), new SearchResultTextFormatter(query));
                    else
                        filterItem = new AnswerItem(questionGroup.getKey(), ((FilterAnswer) filterSubItem).getAnswer(), new SearchResultTextFormatter(query));

                    return filterItem;
                })
                .cast(FilterItem.class)
                .cache() //Cache because we don't want to re-run the subscription
                .compose(answerItems -> answerItems
                        .toList()
                        .flatMap(filterItems ->
                                Single.just(questionGroup.getKey())
                                        .map(formQuestion -> new FormQuestionItem(formQuestion, new SearchResultTextFormatter(query)))
                                        .doOnSuccess(parentItem ->
                                                parentItem
                                                        .withSubItems(filterItems)
                                                        .withIsExpanded(true)))
                        .toObservable()
                        .flatMap(parentItem -> Observable.just(parentItem)
                                .<IItem>map(val -> val)
                                .concatWith(answerItems
                                        .doOnNext(notifyFilterItemListener())
                                        .doOnNext(subItem -> subItem.withParent(parentItem)))));
    }

    /**
     * Adapts the stored Consumer of FilterItem<?, ?> to the raw FilterItem type used by the
     * doOnNext calls above. Every call forwards to that same consumer.
     */
    private Consumer<FilterItem> notifyFilterItemListener() {
        return filterItemConsumer::accept;
    }
}
