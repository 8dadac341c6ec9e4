/*
 * Packs a form question, its saved answers, a preference slot, an optional set of allowed answer
 * ids and two flags into the fragment's arguments, then rebuilds the presenter from those
 * arguments in createPresenter. Once the layout is set up the presenter loads answers, and its
 * saveAnswers call is forwarded to whichever of the parent fragment or host activity implements
 * the callback interface before the dialog dismisses. Keeping inputs in arguments lets the
 * framework restore them when the fragment is re-created.
 */
package co.mimelix.yellorecruiter.forms.selection;

import android.app.Activity;
import android.os.Bundle;

import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment to allow selection of answers to question fields on a form
 */
public class AnswerSelectionListDialogFragment extends SelectionListDialogFragment<RC2Answer, AnswerSelectionListView, AnswerSelectionListPresenter> implements AnswerSelectionListView {

    private static final String ARGUMENT_QUESTION = "question";
    private static final String ARGUMENT_EXISTING_ANSWERS = "existing_answers";
    private static final String ARGUMENT_PREFERENCE_POSITION = "preferenceposition";
    private static final String ARGUMENT_RESTRICTED_ANSWERS = "restrictedanswers";
    private static final String ARGUMENT_WITH_TRANSLATIONS = "with_translations";
    private static final String ARGUMENT_FORCE_MULTI_SELECT = "force_multi_select";

    /**
     * Set in onAttach and cleared in onDetach; stays null when neither the parent fragment nor the
     * activity implements the interface, in which case saveAnswers only dismisses.
     */
    protected SelectionListDialogInterface selectionListDialogInterface;

    /**
     * Uses preference position -1 and no restriction, so no preference slot is tracked and every
     * non-archived answer is offered.
     */
    public static AnswerSelectionListDialogFragment getInstance(FormQuestion question, List<RC2FieldAnswer> existingAnswers) {
        return getInstance(question, existingAnswers, -1, null);
    }

    public static AnswerSelectionListDialogFragment getInstance(FormQuestion question, List<RC2FieldAnswer> existingAnswers, int preferencePosition, Set<Integer> restrictedAnswerIds) {
        return getInstance(question, existingAnswers, preferencePosition, restrictedAnswerIds, false);
    }

    public static AnswerSelectionListDialogFragment getInstance(FormQuestion question, List<RC2FieldAnswer> existingAnswers, int preferencePosition, Set<Integer> restrictedAnswerIds, boolean forceMultiSelect) {
        return getInstance(question, existingAnswers, preferencePosition, restrictedAnswerIds, forceMultiSelect, false);
    }

    public static AnswerSelectionListDialogFragment getInstance(FormQuestion question,
                                                                List<RC2FieldAnswer> existingAnswers,
                                                                int preferencePosition,
                                                                Set<Integer> restrictedAnswerIds,
                                                                boolean forceMultiSelect,
                                                                boolean withTranslations) {
        AnswerSelectionListDialogFragment answerSelectionListDialogFragment = new AnswerSelectionListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_QUESTION, question);
        // Copied into an ArrayList because putParcelableArrayList takes that type; a null list is
        // stored as an empty list rather than left out.
        ArrayList<RC2FieldAnswer> existingAnswersToSave = new ArrayList();

        if(existingAnswers != null) existingAnswersToSave.addAll(existingAnswers);
        bundle.putParcelableArrayList(ARGUMENT_EXISTING_ANSWERS, existingAnswersToSave);

        bundle.putInt(ARGUMENT_PREFERENCE_POSITION, preferencePosition);

        // The key is written only when a set is given, and createPresenter checks for the key, so
        // an absent key means no restriction while an empty set would allow nothing.
        if(restrictedAnswerIds != null) {
            // Copied into a HashSet because putSerializable needs a Serializable type and the Set
            // interface is not one.
            bundle.putSerializable(ARGUMENT_RESTRICTED_ANSWERS, new HashSet<Integer>(restrictedAnswerIds));
        }

        bundle.putBoolean(ARGUMENT_WITH_TRANSLATIONS, withTranslations);
        bundle.putBoolean(ARGUMENT_FORCE_MULTI_SELECT, forceMultiSelect);

        answerSelectionListDialogFragment.setArguments(bundle);

        return answerSelectionListDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AnswerSelectionListPresenter createPresenter() {
        Set<Integer> restrictedAnswers = getArguments().containsKey(ARGUMENT_RESTRICTED_ANSWERS) ? (Set<Integer>) getArguments().getSerializable(ARGUMENT_RESTRICTED_ANSWERS) : null;
        FormQuestion question = getArguments().getParcelable(ARGUMENT_QUESTION);
        ArrayList<RC2FieldAnswer> existingAnswers = getArguments().getParcelableArrayList(ARGUMENT_EXISTING_ANSWERS);
        int preferencePosition = getArguments().getInt(ARGUMENT_PREFERENCE_POSITION, -1);
        boolean forceMultiSelect = getArguments().getBoolean(ARGUMENT_FORCE_MULTI_SELECT, false);
        boolean withTranslations = getArguments().getBoolean(ARGUMENT_WITH_TRANSLATIONS, false);

        // When forced, multi-select is passed as true; otherwise the shorter constructor turns it
        // on only for a MULTIPLE_SELECT answer type.
        return forceMultiSelect ? new AnswerSelectionListPresenter(question, existingAnswers, preferencePosition, restrictedAnswers, true, withTranslations) : new AnswerSelectionListPresenter(question, existingAnswers, preferencePosition, restrictedAnswers, withTranslations);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment is checked first, so a dialog nested in a fragment reports there
        // even when the activity also implements the interface.
        if(getParentFragment() instanceof SelectionListDialogInterface) {
            selectionListDialogInterface = (SelectionListDialogInterface) getParentFragment();
        } else if(activity instanceof SelectionListDialogInterface) {
            selectionListDialogInterface = (SelectionListDialogInterface) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        selectionListDialogInterface = null;
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        // Starts the answer query each time the layout is set up; results reach the view through
        // the presenter's onNext.
        getPresenter().loadAnswers();
    }

    @Override
    public void saveAnswers(FormQuestion question, Set<RC2Answer> answers, int preferencePosition) {
        // The callback runs only when one is attached, but the dialog is dismissed either way.
        if(selectionListDialogInterface != null) selectionListDialogInterface.answersSelected(question, answers, preferencePosition);

        dismiss();
    }

    /**
     * Callback interface
     */
    public interface SelectionListDialogInterface {

        /**
         * preferencePosition is the slot from the arguments, or -1 when clearing removed a
         * non-preference selection.
         */
        void answersSelected(FormQuestion question, Set<RC2Answer> answers, int preferencePosition);

    }
}
