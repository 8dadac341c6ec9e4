/*
 * A parent row in the filter list whose display text is a form question's label, with formatting
 * left to the TextFormatter passed to ParentItem. The question is kept and exposed through
 * getFormQuestion.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter;

import com.pridenor.rc2module.models.FormQuestion;

/**
 * Parent item showing the label of a form question.
 */
public class FormQuestionItem extends ParentItem {

    private final FormQuestion formQuestion;

    public FormQuestionItem(FormQuestion formQuestion, TextFormatter textFormatter) {
        super(textFormatter);
        this.formQuestion = formQuestion;
    }

    public FormQuestion getFormQuestion() {
        return formQuestion;
    }

    @Override
    public String getDisplayText() {
        return formQuestion.getLabel();
    }
}
