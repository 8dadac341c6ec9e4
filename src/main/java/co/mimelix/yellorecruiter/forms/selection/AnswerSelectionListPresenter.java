/*
 * Drives answer selection for one form question: saved field answers become the initial selection,
 * the question's answers are read from the answers DAO, and archived answers plus those outside
 * the optional allowed-id set are dropped before the list and preselection go to the view. For a
 * single-select preference question, answers already chosen for other slots are hidden and only
 * this slot's answer is preselected. The clear and confirm actions report back through the view's
 * saveAnswers.
 */
package co.mimelix.yellorecruiter.forms.selection;

import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.KioskLanguageCode;

import com.pridenor.rc2module.database.RC2AnswerDao;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class AnswerSelectionListPresenter extends SelectionListDialogPresenter<AnswerSelectionListView, RC2Answer> {

    private final FormQuestion question;
    private final int preferencePosition;
    /**
     * The saved answer at preferencePosition; null when the position is -1, out of range, or that
     * entry is null.
     */
    private RC2Answer selectedPreference;
    private final Set<Integer> restrictedAnswers;
    private final boolean withTranslations;

    AnswerSelectionListPresenter(FormQuestion question, List<RC2FieldAnswer> initialAnswers, int preferencePosition, Set<Integer> restrictedAnswers, boolean withTranslations) {
        this(question, initialAnswers, preferencePosition, restrictedAnswers, FormQuestion.AnswerType.MULTIPLE_SELECT.equals(question.getAnswerType()), withTranslations);
    }

    AnswerSelectionListPresenter(FormQuestion question, List<RC2FieldAnswer> initialAnswers, int preferencePosition, Set<Integer> restrictedAnswers, boolean multiSelect, boolean withTranslations) {
        super(-1, question.getLabel(), null, null, multiSelect);
        this.question = question;
        this.preferencePosition = preferencePosition;

        // LinkedHashSet keeps answers in the order they were added, so saved answers keep their
        // order.
        selectedItems = new LinkedHashSet<>();

        if(initialAnswers != null && !initialAnswers.isEmpty()) {
            RC2Answer.Builder answerBuilder = new RC2Answer.Builder();

            for(RC2FieldAnswer existingAnswer : initialAnswers) {
                if(existingAnswer != null) {
                    // Saved answers are matched against the allowed ids by option id, while loaded
                    // answers are matched by answer id.
                    if (restrictedAnswers == null || restrictedAnswers.contains(existingAnswer.getOptionId())) {
                        RC2Answer userAnswer = answerBuilder.build(existingAnswer);

                        selectedItems.add(userAnswer);
                    }
                }
            }

            // Example: with three saved answers and position 1, the second becomes
            // selectedPreference; position 3 is out of range and leaves it null.
            if(preferencePosition != -1 && initialAnswers.size() > preferencePosition && initialAnswers.get(preferencePosition) != null) {
                selectedPreference = answerBuilder.build(initialAnswers.get(preferencePosition));
            }
        }

        this.restrictedAnswers = restrictedAnswers;
        this.withTranslations = withTranslations;
    }

    @Override
    public void start() {
        super.start();
        // The positive button is shown only in multi-select mode.
        getViewState().showPositive(isMultiSelect());
    }

    public void loadAnswers() {
        observable = getAnswersList().toObservable();

        subscribe();
    }

    @Override
    protected String getSelectedLanguageCode() {
        // With translations on, answers are fetched in the kiosk's current language instead of the
        // base class's language.
        if(withTranslations) return KioskLanguageCode.getInstance().get();

        return super.getSelectedLanguageCode();
    }

    Single<List<RC2Answer>> getAnswersList() {
        // The DAO's single list is flattened to items, filtered, and collected back into a single
        // list.
        return ((RC2AnswerDao) getDaoManager().getDao("answers")).getAnswers(Integer.valueOf(question.getFieldId()), getSelectedLanguageCode())
                .flatMap(Observable::fromIterable)
                .filter(rc2Answer -> (restrictedAnswers == null || restrictedAnswers.contains(rc2Answer.getAnswerId())) && !rc2Answer.isArchived())
                .toList();
    }

    @Override
    protected void onNext(List<RC2Answer> result) {
        Set<RC2Answer> preselected = selectedItems;

        if(question.getAnswerType().equals(FormQuestion.AnswerType.PREFERENCE_SELECT) && !isMultiSelect()) {
            //Exclude all selected except for the selected preference
            List<RC2Answer> unselectedAnswers = new ArrayList<>(result);

            for(Iterator<RC2Answer> iterator = unselectedAnswers.iterator(); iterator.hasNext();) {
                RC2Answer answer = iterator.next();

                // Example: if slots hold answers A, B and C and this dialog edits B's slot, A and
                // C are removed from the offered list while B stays.
                if(selectedItems.contains(answer) && !answer.equals(selectedPreference)) iterator.remove();
            }

            result = unselectedAnswers;
            preselected = new HashSet<>();
            preselected.add(selectedPreference);
        }

        getViewState().showItems(result, preselected);
        // Search is shown once there are 25 or more answers.
        getViewState().showSearch(result.size() >= 25);

        // For a preference dialog the initial selection is emptied after display, so the other
        // slots' saved answers are not carried into saveAnswers.
        if(preferencePosition != -1) selectedItems.clear();
    }

    @Override
    public void clearButtonPressed() {
        if(!selectedItems.isEmpty()) {
            selectedItems.clear();

            // selectedItems has just been cleared, so an empty set is saved with position -1.
            getViewState().saveAnswers(question, selectedItems, -1);
        } else if(selectedPreference != null) {
            // Reached in a preference dialog after onNext emptied selectedItems; reports an empty
            // selection for this slot.
            getViewState().saveAnswers(question, new HashSet<>(), preferencePosition);
        } else {
            getViewState().exit();
        }
    }

    @Override
    protected void saveItemsAndExit() {
        // Passes the live selectedItems set itself, not a copy.
        getViewState().saveAnswers(question, selectedItems, preferencePosition);
    }
}
