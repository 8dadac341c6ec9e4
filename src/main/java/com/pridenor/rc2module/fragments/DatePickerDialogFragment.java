/*
 * Shows a modal date picker for one question, starting from a date passed in the arguments or else
 * today. It returns the choice as "MM/dd/yyyy" text, or as an empty string when the clear button
 * is used, through a DatePickerInterface found at attach time.
 */
package com.pridenor.rc2module.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.pridenor.rc2module.R;
import com.pridenor.rc2module.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.LocalDate;

public class DatePickerDialogFragment extends DialogFragment {

    private DatePickerInterface listener;

    private static final String QUESTION = "question", DATE = "date", ARGUMENT_HIDE_CLEAR = "hide_clear";

    private String questionId;

    public DatePickerDialogFragment() {
        // Required empty public constructor.
    }

    public static DatePickerDialogFragment getInstance(String questionId, String formattedDate) {
        return getInstance(questionId, formattedDate, false);
    }

    public static DatePickerDialogFragment getInstance(String questionId, String formattedDate, boolean hideClear) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();

        // Setting the arguments for this instance
        Bundle args = new Bundle();
        args.putString(QUESTION, questionId);
        // An empty or null date is left out of the arguments, so onCreateDialog falls back to the
        // current date.
        if(!TextUtils.isEmpty(formattedDate)) {
            args.putString(DATE, formattedDate);
        }
        args.putBoolean(ARGUMENT_HIDE_CLEAR, hideClear);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getString(QUESTION);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar calendar = Calendar.getInstance();

        if(getArguments() != null && getArguments().containsKey(DATE)) {
            // DateUtils converts the passed date from the API form to the database form and then
            // to a LocalDate.
            LocalDate dateTime = DateUtils.getObjectFromDatabaseDate(DateUtils.fromApiDateToDatabaseDate(getArguments().getString(DATE)));
            // Joda months run from 1 to 12 while Calendar months run from 0 to 11, so a LocalDate
            // month of 3 is set as Calendar month 2.
            calendar.set(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        }

        // The dialog gets no date-set listener; the positive button is replaced below, so the
        // selection is read from the picker directly.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), null,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        // Prevent the Keyboard to show when the keys are pressed.
        datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        // Disabling touch events outside of the Dialog to make the Dialog Modal
        datePickerDialog.setCanceledOnTouchOutside(false);

        if(!getArguments().getBoolean(ARGUMENT_HIDE_CLEAR, false)) {
            // Clearing reports an empty string instead of a date; with hideClear true there is no
            // negative button at all.
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear_answer_button), (dialog, which) -> listener.dateSelected(questionId, ""));
        }

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_ok), (dialog, which) -> {
            datePickerDialog.getDatePicker().getYear();

            calendar.set(Calendar.YEAR, datePickerDialog.getDatePicker().getYear());
            calendar.set(Calendar.MONTH, datePickerDialog.getDatePicker().getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, datePickerDialog.getDatePicker().getDayOfMonth());

            // The picker's getMonth is zero-based like Calendar, so picker month 0 ends up written
            // as "01" in the MM field.
            String selectedDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(calendar.getTime());

            listener.dateSelected(questionId, selectedDate);
        });

        // Disabling touch events outside of the Dialog and canceling scape functionality to make the Dialog Modal
        setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(false);

        return datePickerDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A parent fragment that implements the interface takes precedence over the activity.
        if (getParentFragment() != null && getParentFragment() instanceof DatePickerInterface) {
            this.listener = (DatePickerInterface) getParentFragment();
        } else if (activity instanceof DatePickerInterface) {
            this.listener = (DatePickerInterface) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * questionId is the value given to getInstance, so the host can route the result to the
     * matching question.
     */
    public interface DatePickerInterface {
        void dateSelected(String questionId, String formattedDate);
    }
}
