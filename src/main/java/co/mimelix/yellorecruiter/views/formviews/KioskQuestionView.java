/*
 * Renders one form question as a row with a label, a detail line used for the required flag and
 * errors, and a text input, and reports answer changes through a callback. The static getView
 * factory picks a preference view, a phone number view or this class by answer type and main field
 * type. It then sets the question and tags the view with the field id. For this class,
 * setupDefaultQuestion sets the hint, input type and listeners from the question; fields displayed
 * as buttons become tap targets that ask the callback for a selection or date view instead of
 * taking typed text. setAnswer writes an answer back into the input, which the text watcher then
 * reports.
 */
package co.mimelix.yellorecruiter.views.formviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.AnswersKt;
import co.mimelix.yelloforms.models.MultiSelectAnswer;
import co.mimelix.yelloforms.models.NotAnswered;
import co.mimelix.yelloforms.models.SingleSelectAnswer;
import co.mimelix.yelloforms.models.TextAnswer;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.forms.extensions.AnswerModelConverters;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;

import java.util.List;

public class KioskQuestionView extends LinearLayout implements IQuestionView {

    protected TextView questionView;
    private TextView detailView;
    private EditText textInput;
    private KioskQuestionCallback callback;
    private FormQuestion formQuestion;

    public static IQuestionView getView(Context context, FormQuestion formQuestion) {

        ViewGroup view;
        IQuestionView questionView;

        // Preference select is checked first, so a preference question whose main field is a phone
        // number still gets the preference view.
        if (formQuestion.getAnswerType().equals(FormQuestion.AnswerType.PREFERENCE_SELECT)) {
            PreferenceQuestionView preferenceQuestionView = new PreferenceQuestionView(context);
            view = preferenceQuestionView;
            questionView = preferenceQuestionView;
            // Each branch sets the question before any setup call, because setup reads it.
            questionView.setFormQuestion(formQuestion);
            preferenceQuestionView.setupPreferenceQuestion();
        } else if (FormQuestion.MainFieldType.PHONE_NUMBER.equals(formQuestion.getMainFieldType())) {
            PhoneNumberView phoneNumberView = new PhoneNumberView(context);
            view = phoneNumberView;
            questionView = phoneNumberView;
            questionView.setFormQuestion(formQuestion);
        } else {
            KioskQuestionView kioskQuestionView = new KioskQuestionView(context);
            view = kioskQuestionView;
            questionView = kioskQuestionView;
            questionView.setFormQuestion(formQuestion);
            kioskQuestionView.setupDefaultQuestion();
        }

        // The tag lets a caller find the row for a question by its field id.
        view.setTag(formQuestion.getFieldId());
        return questionView;
    }

    public KioskQuestionView(Context context) {
        super(context);
        inflate(context);
    }

    public KioskQuestionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context);
    }

    void inflate(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.kiosk_form_text_row, this, true);

        textInput = findViewById(R.id.text_input);
        // Fails at once if the inflated layout lacks the input, because the rest of the class uses
        // it without null checks.
        if (textInput == null) {
            throw new IllegalStateException("Layout provided does not have an input field");
        }
        questionView = findViewById(R.id.text_question);
        detailView = findViewById(R.id.text_detail);

        // The row itself is not focusable by default; only button-style questions make it
        // focusable in setupDefaultQuestion.
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
    }

    public void setCallback(KioskQuestionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Guards against calls made before inflate has assigned the input.
        if (this.textInput != null) {
            this.textInput.setEnabled(enabled);
        }
    }

    private void setupDefaultQuestion() {
        questionView.setText(formQuestion.getLabel());
        setRequiredFlag(detailView);

        String placeholderText;
        switch(formQuestion.getAnswerType()) {
            case SINGLE_SELECT:
                placeholderText = getContext().getString(R.string.selection_input_field_placeholder);
                break;
            case MULTIPLE_SELECT:
                placeholderText = getContext().getString(R.string.selection_input_field_placeholder);
                break;
            case DATE:
                placeholderText = getContext().getString(R.string.date_selection_placeholder);
                break;
            default:
                placeholderText = getContext().getString(R.string.input_field_placeholder);
        }
        textInput.setHint(placeholderText);

        // Button-style questions move focus from the input to the row. The input cannot be typed
        // into, and a focused row hides the soft keyboard.
        if (formQuestion.getDisplayType().equals(FormQuestion.DisplayType.BUTTON)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_dropdown_gray_24dp);
            textInput.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            textInput.setFocusableInTouchMode(false);
            textInput.setFocusable(false);
            this.setOnFocusChangeListener((v, hasFocus) -> {
                //prevent displaying keyboard on focus
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
            // Returning true consumes every touch, so the input never gets focus or a text
            // selection of its own. Only the release opens options, and only for select and date
            // types.
            textInput.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    FormQuestion.AnswerType type = formQuestion.getAnswerType();
                    if (type == FormQuestion.AnswerType.MULTIPLE_SELECT
                            || type == FormQuestion.AnswerType.SINGLE_SELECT
                            || type == FormQuestion.AnswerType.DATE) {
                        displayQuestionOptions(formQuestion);
                    }
                    textInput.clearFocus();
                }
                return true;
            });
        }

        textInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // For NUMBER questions any non-digit is stripped, so pasting "12a3" sets
                        // "123". That setText calls this watcher again, but the second pass sees
                        // only digits and stops.
                        if (formQuestion.getAnswerType().equals(FormQuestion.AnswerType.NUMBER)) {
                            if (!TextUtils.isDigitsOnly(s)) {
                                // prevent non-numeric characters from modifying edit text
                                String digits = s.toString().replaceAll("\\D", "");
                                textInput.setText(digits);
                                if (textInput.hasFocus()) {
                                    // position cursor at end of edit text
                                    textInput.setSelection(textInput.length());
                                }
                            }
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (callback != null) {
                            // An empty input reports NotAnswered rather than an empty text answer.
                            Answer answer = NotAnswered.INSTANCE;
                            if (!s.toString().isEmpty()) {
                                answer = new TextAnswer(s);
                            }
                            callback.onAnswerChanged(formQuestion.getFieldId(), answer);
                        }
                    }
                });

        if (formQuestion.getAnswerType().equals(FormQuestion.AnswerType.LONG_TEXT)) {
            textInput.setHorizontallyScrolling(false);
            textInput.setMaxLines(Integer.MAX_VALUE);
        }

        // Attached for every answer type; urlFocusListener itself does nothing unless the question
        // is a URL.
        textInput.setOnFocusChangeListener((v, hasFocus) -> urlFocusListener(hasFocus));

        // The main field type check below runs after this, so for a known main field its input
        // type replaces the numeric one.
        if (formQuestion.getAnswerType().equals(FormQuestion.AnswerType.NUMBER)) {
            textInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Questions with a known main field get a type-specific keyboard and a Next action. Email
        // and phone get matching input types, and any other known field gets text with sentence
        // capitalization.
        if (formQuestion.getMainFieldType() != FormQuestion.MainFieldType.UNKNOWN) {
            if (formQuestion.getMainFieldType() == FormQuestion.MainFieldType.EMAIL_ADDRESS) {
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (formQuestion.getMainFieldType().equals(FormQuestion.MainFieldType.PHONE_NUMBER)) {
                textInput.setInputType(InputType.TYPE_CLASS_PHONE);
            } else {
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            }
            textInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    private void urlFocusListener(boolean hasFocus) {
        if (formQuestion.getAnswerType().equals(FormQuestion.AnswerType.URL)) {
            if (!hasFocus) {
                String inputString = textInput.getText().toString();
                if (!inputString.contains(":") && inputString.length() > 0) {
                    textInput.setText(String.format("http://%s", inputString));
                }
            }
        }
    }

    protected void displayQuestionOptions(FormQuestion question) {
        if (question.getAnswerType().equals(FormQuestion.AnswerType.DATE)) {
            showDateDialog();
        } else {
            // The last position is passed as -1. The callback must be set here, because this path
            // has no null check.
            callback.showSelectionView(question, -1);
        }
    }

    private void showDateDialog() {
        callback.showDateSelectionView(formQuestion.getFieldId());
    }

    private void setRequiredFlag(TextView view) {
        // Non-required questions keep whatever text the detail view already holds.
        if (formQuestion.isRequired()) {
            view.setText(R.string.required_field_label);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.yello_grey_700));
        }
    }

    @Override
    public void showError(final CharSequence text) {
        showError(text, detailView, textInput);
    }

    protected void showError(final CharSequence text, final TextView errorTextView, final EditText targetEditText) {
        // An empty message clears the error text and icon, restores the normal underline and
        // reapplies the required flag. A non-empty message is shown in the warning color with the
        // error underline.
        if (TextUtils.isEmpty(text)) {
            errorTextView.setText("");
            errorTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            targetEditText.setBackgroundResource(R.drawable.edit_text_line_normal);
            setRequiredFlag(errorTextView);
        } else {
            errorTextView.setText(text);
            errorTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.warning_color));
            targetEditText.setBackgroundResource(R.drawable.edit_text_line_error);
        }
    }

    @Override
    public void setAnswer(Answer answer) {
        // Select answers are converted to an answer list and joined into display text; any other
        // answer uses its plain value.
        if (answer instanceof SingleSelectAnswer || answer instanceof MultiSelectAnswer) {
            final List<RC2FieldAnswer> answerList = AnswerModelConverters.toRC2AnswerList(answer, null, -1);
            // Setting the text fires the text watcher, so the callback gets onAnswerChanged with
            // the displayed text as a TextAnswer, or NotAnswered if it is empty.
            textInput.setText(RC2FieldAnswerUtils.mapAnswerListToString(answerList, null, true));
        } else {
            textInput.setText(AnswersKt.toValue(answer));
        }
    }

    @Override
    public FormQuestion getFormQuestion() {
        return formQuestion;
    }

    @Override
    public KioskQuestionCallback getCallback() {
        return this.callback;
    }

    @Override
    public void setFormQuestion(FormQuestion question) {
        this.formQuestion = question;
    }


    /**
     * Supplied by the host: it receives answer changes from the text watcher and opens the
     * selection and date pickers requested by button-style questions.
     */
    public interface KioskQuestionCallback {
        void onAnswerChanged(Integer fieldId, Answer answer);
        void showSelectionView(FormQuestion formQuestion, int lastPosition);
        void showDateSelectionView(int fieldId);
        void showCountryCodeSelectionView();
    }
}
