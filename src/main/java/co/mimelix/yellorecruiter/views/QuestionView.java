/*
 * Shows a question label above a clickable answer text, and colours the answer by its kind. Each
 * of the three public init overloads maps its inputs to the private init with a fixed set of
 * flags. Plain-text answers pad empty values with a space, answer lists can show an unanswered
 * label and mark video, and form fields show the label and mark URL answers. The private init sets
 * the text, colour, click handler and content description in one pass, and clicks go to the
 * listener set through setOnQuestionClick.
 */
package co.mimelix.yellorecruiter.views;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;

import java.util.List;

/**
 * Used to question, and answer views combined.
 */

public class QuestionView extends LinearLayout {

    private final static String PREFERENCE_COLOR = "#A4A4A4";

    public interface OnQuestionClick  {
        void onQuestionClick (String selectedAnswer, boolean isUrl, boolean isVideo);
    }

    @BindView(R.id.text_ellipsize) TextView elip;
    @BindView(R.id.text_question_detail) ExpandableTextView question;
    @BindView(R.id.text_input) TextView answer;
    private OnQuestionClick onQuestionClick;

    public static QuestionView getView (Context context) {
        return new QuestionView(context);
    }

    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.view_question, this, true);

        setOrientation(VERTICAL);

        ButterKnife.bind(this);
    }

    public void init (Activity owner, String questionTxt, CharSequence answerText, boolean link, boolean showEllipsis, String fieldName) {
        // Plain-text form: an empty answer becomes a single space, no unanswered label is shown,
        // and a link answer turns blue.
        init(owner, questionTxt, answerText, true, false, link, false, true, showEllipsis, fieldName);
    }

    public void init (Activity owner, String questionTxt, List<RC2FieldAnswer> answers, boolean video, boolean showUnanswered,  boolean showEllipsis, int fieldId) {
        CharSequence answerText = RC2FieldAnswerUtils.mapAnswerListToString( answers,PREFERENCE_COLOR, false);

        // List form: the caller decides whether the unanswered label is shown, and a video answer
        // turns blue.
        init(owner, questionTxt, answerText, false, false, false, video, showUnanswered, showEllipsis, String.valueOf(fieldId));
    }

    public void init(Activity owner, FormQuestion finalField, List<RC2FieldAnswer> answers, boolean shouldEllipsize) {
        CharSequence answerText = RC2FieldAnswerUtils.mapAnswerListToString( answers,PREFERENCE_COLOR, false);
        boolean link = finalField.getAnswerType().equals(FormQuestion.AnswerType.URL);

        // The numeric field id is turned into a string only for the content description.
        String val = String.valueOf(finalField.getFieldId());

        // Form-field form: empty answers show the "unanswered" label. URL-type fields set the
        // link flag, and links are not coloured.
        init(owner, finalField.getLabel(), answerText, false, true, link, false, false, shouldEllipsize, val);
    }

    public void setOnQuestionClick (OnQuestionClick onQuestionClick) {
        this.onQuestionClick = onQuestionClick;
    }

    private void init(Activity owner, String questionTxt, CharSequence answerText, boolean showSpaceIfNullOrEmpty, boolean showUnanswered, boolean link, boolean video, boolean colourLinks, boolean showEllipsis, String fieldId) {
        question.setEllipsize(showEllipsis);
        question.setText(questionTxt);

        // A single space is not empty, so when this padding applies the unanswered check below can
        // never trigger; no caller sets both flags.
        CharSequence input = (showSpaceIfNullOrEmpty && TextUtils.isEmpty(answerText)) ? new SpannableString(" ") : answerText;

        // An unanswered label gets third_black. Otherwise a link or video answer turns blue, but
        // only when colourLinks is set, and everything else stays black. For example, the
        // form-field overload with an empty URL answer shows the label in third_black, not blue.
        int colour = android.R.color.black;
        if (showUnanswered && TextUtils.isEmpty(input)) {
            input = owner.getString(R.string.form_field_unanswered_label);
            colour = R.color.third_black;
        } else if (colourLinks) {
            if (link || video) {
                colour = R.color.yello_blue;
            }
        }

        answer.setText(input, TextView.BufferType.SPANNABLE);
        answer.setTextColor(ContextCompat.getColor(owner, colour));
        // The listener is read at click time, so one set later still receives clicks. It gets the
        // text on screen, which may be the unanswered label.
        answer.setOnClickListener(v -> {
                if (onQuestionClick != null) {
                    onQuestionClick.onQuestionClick(answer.getText().toString(), link, video);
                }
            }
        );
        // A field id of 42 gives "form_question-42".
        answer.setContentDescription("form_question-" + fieldId);
    }
}
