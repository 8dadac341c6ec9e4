package com.pridenor.rc2module.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.pridenor.rc2module.R;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Modal 12-hour time picker. It reports the time as an "h:mm aa" string, or an empty string when
 * the answer is cleared.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private TimePickerInterface mListener;

    private static final String QUESTION = "question", TIME = "time", ARGUMENT_HIDE_CLEAR = "hide_clear";

    private int mQuestionId;

    public TimePickerDialogFragment() {
        // Required empty public constructor.
    }

    public static TimePickerDialogFragment getInstance(int questionId, String formattedTime, boolean hideClear) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();

        // Setting the arguments for this instance
        Bundle args = new Bundle();
        args.putInt(QUESTION, questionId);
        // An empty or null time is left out, so the picker opens on the current time.
        if(!TextUtils.isEmpty(formattedTime)) {
            args.putString(TIME, formattedTime);
        }
        args.putBoolean(ARGUMENT_HIDE_CLEAR, hideClear);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQuestionId = getArguments().getInt(QUESTION);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();

        if(getArguments() != null && getArguments().containsKey(TIME)) {
            DateTime dateTime = fromReadableTimeToDate(getArguments().getString(TIME));
            // Only the hour and minute are used. The date part (year 1, month index 1) does not
            // matter for the picker.
            calendar.set(1, 1, 1, dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
        }

        // The last argument, false, makes the picker use a 12-hour clock, matching the "h:mm aa"
        // format.
        final TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
        );

        // Disabling touch events outside of the Dialog to make the Dialog Modal
        timePickerDialog.setCanceledOnTouchOutside(false);

        // The clear button sends an empty string. Like onTimeSet, it assumes a listener is
        // attached.
        if(!getArguments().getBoolean(ARGUMENT_HIDE_CLEAR, false)) {
            timePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.clear_answer_button), (dialog, which) -> mListener.timeSelected(mQuestionId, ""));
        }

        // Disabling touch events outside of the Dialog and canceling scape functionality to make the Dialog Modal
        setCancelable(false);
        timePickerDialog.setCanceledOnTouchOutside(false);

        return timePickerDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A parent fragment that implements the interface wins over the activity.
        if (getParentFragment() != null && getParentFragment() instanceof TimePickerInterface) {
            this.mListener = (TimePickerInterface) getParentFragment();
        } else if (activity instanceof TimePickerInterface) {
            this.mListener = (TimePickerInterface) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute are kept. The date is fixed at year 1, January 1 because it is
        // thrown away when formatting.
        DateTime joinedDateTime = new DateTime(1, 1, 1, hourOfDay, minute);

        mListener.timeSelected(mQuestionId, fromDateToReadableTime(joinedDateTime));
    }

    /**
     * Get a DateTime object from a user readable time string. Ej. 11:45 AM
     * @param userReadableTimeString time in "h:mm aa" format
     * @return the parsed DateTime
     */
    private DateTime fromReadableTimeToDate(String userReadableTimeString) {
        // The parse uses Joda's default locale for the AM/PM text, and throws if the string does
        // not match the pattern.
        return DateTimeFormat.forPattern("h:mm aa").parseDateTime(userReadableTimeString);
    }

    /**
     * Get a user readable time string. Ej. 11:45 AM from a DateTime object.
     * @param dateTime the time to format
     * @return the time in "h:mm aa" format
     */
    private String fromDateToReadableTime(DateTime dateTime) {
        return dateTime.toString(DateTimeFormat.forPattern("h:mm aa"));
    }

    public interface TimePickerInterface {
        void timeSelected(int questionId, String formattedTime);
    }
}
