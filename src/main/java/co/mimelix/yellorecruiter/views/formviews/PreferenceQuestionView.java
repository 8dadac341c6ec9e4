/*
 * Shows a ranked-preference question as a label above one read-only row per preference slot, where
 * the slot count comes from the form question. Each row's tag holds a PreferenceRowViewHolder, and
 * a row's child index in preferenceContainer equals its slot position. Every lookup relies on
 * that, so rows must stay in insertion order. Tapping a row asks the callback to show a selection
 * screen for that slot. The chosen text comes back through setAnswer, either per slot or as a
 * whole PreferenceAnswer. inflate must run before setupPreferenceQuestion, which also needs the
 * form question to be set.
 */
package co.mimelix.yellorecruiter.views.formviews;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Option;
import co.mimelix.yelloforms.models.PreferenceAnswer;
import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.FormQuestion;

public class PreferenceQuestionView extends KioskQuestionView {

    private LinearLayout preferenceContainer;

    public PreferenceQuestionView(Context context) {
        super(context);
    }

    public PreferenceQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void inflate(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.kiosk_form_preference_row, this, true);
        preferenceContainer = findViewById(R.id.layout_preferences);
        questionView = findViewById(R.id.text_question);
    }

    /**
     * Appends one row per slot, tagging each with its 0-based position so getViewHolderForPosition
     * can find it by child index.
     */
    public void setupPreferenceQuestion() {

        String questionText = getFormQuestion().getLabel();
        questionView.setText(questionText);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (int i = 0; i < getFormQuestion().getPreferenceSelectNumber(); i ++) {
            View rowView = inflater.inflate(R.layout.kiosk_form_preference, this.preferenceContainer, false);
            rowView.setTag(new PreferenceRowViewHolder(rowView, i));
            this.preferenceContainer.addView(rowView);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Loops over the rows that exist, so before setupPreferenceQuestion only the parent view
        // changes state.
        int count = preferenceContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            getViewHolderForPosition(i).input.setEnabled(enabled);
        }
    }

    protected void displayQuestionOptions(FormQuestion question, int position) {
        getCallback().showSelectionView(question, position);
    }

    @Override
    public void setAnswer(Answer answer) {
        if (answer instanceof PreferenceAnswer) {
            PreferenceAnswer preferenceAnswer = ((PreferenceAnswer) answer);
            int count = preferenceContainer.getChildCount();
            // Selections are read by row index, so the list needs an entry for every row; a null
            // entry clears that row's text.
            for (int i = 0; i < count; i++) {
                Option selectedOption = preferenceAnswer.getSelections().get(i);
                if (selectedOption == null) {
                    getViewHolderForPosition(i).input.setText("");
                } else {
                    setAnswer(i, selectedOption.getDisplayText());
                }
            }
        } else {
            // Any answer that is not a PreferenceAnswer, including null, clears every row.
            int count = preferenceContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                getViewHolderForPosition(i).input.setText("");
            }
        }
    }

    /**
     * Holds one row's views and its slot index so that touch, hint, required state and errors can
     * be handled per slot.
     */
    private class PreferenceRowViewHolder {

        final int position;
        final EditText input;
        final TextView detail;

        public PreferenceRowViewHolder(View row, int position) {
            this.position = position;
            input = row.findViewById(R.id.text_input);
            // The container takes focus while the EditText cannot, so a tap never opens the
            // keyboard. Each holder sets the same listener on the container, and it hides the
            // keyboard whenever the container gains focus.
            PreferenceQuestionView.this.setFocusable(true);
            PreferenceQuestionView.this.setFocusableInTouchMode(true);
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
            PreferenceQuestionView.this.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
            detail = row.findViewById(R.id.text_detail);
            // Returning true consumes every touch, so the EditText never handles input. Only
            // ACTION_UP opens the option picker for this slot and then moves focus to the detail
            // view.
            input.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    displayQuestionOptions(getFormQuestion(), position);
                    detail.requestFocus();
                }

                return true;
            });
            setupLabel();
        }

        private void setupLabel() {
            // The hint uses 1-based numbering, so slot 0 shows placeholder number 1.
            input.setHint(getContext().getString(R.string.preference_field_placeholder, position + 1));
            if (isRequired()) {
                detail.setText(R.string.required_field_label);
            }
        }

        /**
         * A slot is required only if its index is below the required-preference count and the
         * question itself is required. For example, a required count of 2 makes slots 0 and 1
         * required.
         */
        private boolean isRequired() {
            return position < getFormQuestion().getPreferenceRequired()
                    && getFormQuestion().isRequired();
        }

        /**
         * Errors are shown only on required rows; optional slots ignore them.
         */
        public void showError(CharSequence error) {
            if (isRequired()) {
                PreferenceQuestionView.super.showError(error, detail, input);
            }
        }
    }

    public void setAnswer(int position, CharSequence answer) {

        PreferenceRowViewHolder viewHolder = getViewHolderForPosition(position);

        // A null or empty answer clears the row instead of showing a bare number prefix.
        if (TextUtils.isEmpty(answer)) {
            viewHolder.input.setText(null);
        } else {
            // For example, position 0 with answer "Nursing" gives "1: Nursing". The first span
            // runs from 0 to String.valueOf(0).length()+1 = 2, tinting "1:" half black. The second
            // span covers the last 7 characters, which is the answer, in black.
            SpannableString spannableString = new SpannableString(String.format("%s: %s", position + 1, answer));

            spannableString.setSpan(
                    new ForegroundColorSpan( ContextCompat.getColor(getContext(), R.color.half_black)),
                    0,
                    String.valueOf(position).length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLACK),
                    spannableString.length() - answer.length(),
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.input.setText(spannableString);
        }
    }

    private PreferenceRowViewHolder getViewHolderForPosition(int position) {
        // getChildAt returns null past the last row, so the position must be within the rows that
        // were added.
        return (PreferenceRowViewHolder)preferenceContainer.getChildAt(position).getTag();
    }

    @Override
    public void showError(CharSequence error) {
        // Loops up to the slot count from the question, so this assumes setupPreferenceQuestion
        // created that many rows.
        for (int i = 0; i < getFormQuestion().getPreferenceSelectNumber(); i ++) {
            getViewHolderForPosition(i).showError(error);
        }
    }
}
