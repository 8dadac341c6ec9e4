/*
 * Declares the calls a form screen accepts: showing a form or an empty one, flagging missing or
 * invalid answers, scrolling, opening date and selection pickers, setting answers and field
 * visibility, and showing submit progress. @CreateViewState pairs it with BaseFormView$$State,
 * which records these calls and replays them onto views. Methods annotated with SkipStrategy use
 * SkipStrategy commands there, and unannotated ones use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.forms;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yellorecruiter.base.BaseView;

import java.util.List;
import java.util.Set;

@CreateViewState
public interface BaseFormView extends BaseView {

    @StateStrategyType(SkipStrategy.class)
    void showForm(Form formFields, FormResponses responses, boolean isViewOnly);

    @StateStrategyType(SkipStrategy.class)
    void showRequirementError(int missingRequiredCount);

    /**
     * Unannotated, like clearAnswers, showUrlError, showUrlFieldInvalid, scrollToField,
     * removeFocus and hideSubmitting; the state class gives each of them AddToEndStrategy.
     */
    void highlightFieldErrors(List<Integer> requiredFieldErrors);

    void clearAnswers(List<Integer> retakeFields);

    void showUrlError(String errorMessage);

    void showUrlFieldInvalid(Integer fieldId);

    void scrollToField(Integer fieldId);

    @StateStrategyType(SkipStrategy.class)
    void showDatePicker(String currentAnswer, String questionId);

    @StateStrategyType(SkipStrategy.class)
    void setFieldAnswer(String answerString, Answer singleAnswer);

    @StateStrategyType(SkipStrategy.class)
    void showSelectionDialog(Field question, int selectableCount, Answer selectedAnswer, Set<Integer> multiChoiceRestrictedAnswers);

    @StateStrategyType(SkipStrategy.class)
    void setPreferenceFieldAnswer(int answerId, int position, CharSequence preferenceText);

    @StateStrategyType(SkipStrategy.class)
    void setFieldVisibility(Integer answerId, boolean visibility, boolean removeAnswer);

    void removeFocus();

    @StateStrategyType(SkipStrategy.class)
    void showSubmitting();

    void hideSubmitting();

    @StateStrategyType(SkipStrategy.class)
    void showEmptyForm();
}
