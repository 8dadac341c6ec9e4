/*
 * Extends the selection-list dialog view for RC2Answer items with saveAnswers, which takes a
 * question, the chosen answers and an int position.
 */
package co.mimelix.yellorecruiter.forms.selection;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogView;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;

import java.util.Set;

@CreateViewState
public interface AnswerSelectionListView extends SelectionListDialogView<RC2Answer> {
    void saveAnswers(FormQuestion question, Set<RC2Answer> selected, int preferencePosition);
}
