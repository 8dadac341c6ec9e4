/*
 * Drives the event-details step of creating an event: a form for name, location, event type, date,
 * start time, end time and time zone. Fragment arguments carry the event type list, the time zone
 * list and a default date into the presenter. onResume connects text listeners and picker clicks
 * to the presenter, which calls back through the show methods to open dialogs. Dialog results
 * return through onItemsSaved, dateSelected and timeSelected. render copies an invalidated state
 * into the views, updates the field error markers and notifies the host activity when continuing
 * is allowed.
 */
package co.mimelix.yellorecruiter.events.create.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.models.NewEvent;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.CustomSelectText;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.fragments.DatePickerDialogFragment;
import com.pridenor.rc2module.fragments.TimePickerDialogFragment;
import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.models.RC2TimeZone;
import com.pridenor.rc2module.utils.SelectionInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CreateEventInformationFragment extends BaseFragment<CreateEventInformationView, CreateEventInformationPresenter> implements CreateEventInformationView, SelectionListDialogFragment.OnItemsSavedListener<SelectionInterface>, DatePickerDialogFragment.DatePickerInterface, TimePickerDialogFragment.TimePickerInterface {

    /**
     * Bundle keys that getInstance writes and createPresenter reads back; both sides must use the
     * same constant.
     */
    protected static final String ARGUMENT_EVENT_TYPES = "eventtypes";
    protected static final String ARGUMENT_TIME_ZONES = "timezones";
    protected static final String ARGUMENT_DEFAULT_EVENT_DATE = "defaulteventdate";

    /**
     * Layout ids used as the BindView targets below; showFieldErrors finds views by whatever ids
     * the state lists.
     */
    protected static final int FIELD_ID_NAME = R.id.text_event_name;
    protected static final int FIELD_ID_LOCATION = R.id.text_event_location;
    protected static final int FIELD_ID_EVENT_TYPE = R.id.text_event_type;
    protected static final int FIELD_ID_EVENT_DATE = R.id.text_event_date;
    protected static final int FIELD_ID_EVENT_START_TIME = R.id.text_event_start_time;
    protected static final int FIELD_ID_EVENT_END_TIME = R.id.text_event_end_time;
    protected static final int FIELD_ID_EVENT_TIME_ZONE = R.id.text_event_timezone;

    /**
     * Request codes given to SelectionListDialogFragment and returned in onItemsSaved, which
     * passes them on so the presenter can tell an event type result from a time zone result.
     */
    protected static final int DIALOG_EVENT_TYPE = 1;
    protected static final int DIALOG_EVENT_START_TIME = 2;
    protected static final int DIALOG_EVENT_END_TIME = 3;
    protected static final int DIALOG_EVENT_TIME_ZONE = 4;

    /**
     * Container that showFieldErrors searches for the views named in the state's error list.
     */
    @BindView(R.id.layout_event_information) View eventInformationLayout;

    @BindView(FIELD_ID_NAME) CustomEditText eventNameView;
    @BindView(FIELD_ID_LOCATION) CustomEditText eventLocationView;
    @BindView(FIELD_ID_EVENT_TYPE) CustomSelectText eventTypeView;
    @BindView(FIELD_ID_EVENT_DATE) CustomSelectText eventDateView;
    @BindView(FIELD_ID_EVENT_START_TIME) CustomSelectText eventStartTimeView;
    @BindView(FIELD_ID_EVENT_END_TIME) CustomSelectText eventEndTimeView;
    @BindView(FIELD_ID_EVENT_TIME_ZONE) CustomSelectText eventTimeZoneView;

    /**
     * Host activity callback; it is set in onAttach only when the activity implements the
     * interface and is cleared in onDetach, so render checks it for null.
     */
    private OnContinueButtonEnabled onContinueButtonEnabled;

    /**
     * ArrayList copies are made because putParcelableArrayList accepts only ArrayList; a null list
     * throws NullPointerException in the ArrayList constructor.
     */
    public static CreateEventInformationFragment getInstance(List<RC2EventType> eventTypes, List<RC2TimeZone> timeZones, String defaultEventDate) {
        CreateEventInformationFragment fragment = new CreateEventInformationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(ARGUMENT_EVENT_TYPES, new ArrayList<>(eventTypes));
        arguments.putParcelableArrayList(ARGUMENT_TIME_ZONES, new ArrayList<>(timeZones));
        arguments.putString(ARGUMENT_DEFAULT_EVENT_DATE, defaultEventDate);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CreateEventInformationPresenter createPresenter() {
        // Reads the three arguments stored by getInstance; a fragment built some other way has no
        // arguments bundle.
        return new CreateEventInformationPresenter(getArguments().getParcelableArrayList(ARGUMENT_EVENT_TYPES),
                getArguments().getParcelableArrayList(ARGUMENT_TIME_ZONES),
                getArguments().getString(ARGUMENT_DEFAULT_EVENT_DATE));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_create_event_information;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement OnContinueButtonEnabled leaves the field null, and
        // continue notifications from render are silently dropped.
        if (activity instanceof OnContinueButtonEnabled) {
            this.onContinueButtonEnabled = (OnContinueButtonEnabled) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.onContinueButtonEnabled = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The text listeners and click handlers are registered again on every resume, and each
        // method reference is bound to the presenter that getPresenter returns at that moment.
        getPresenter().registerTextViews(eventNameView.getTextListener(), eventLocationView.getTextListener());
        eventTypeView.setOnSelectClickListener(getPresenter()::eventTypeClicked);
        eventDateView.setOnSelectClickListener(getPresenter()::eventDateClicked);
        eventStartTimeView.setOnSelectClickListener(getPresenter()::eventStartTimeClicked);
        eventEndTimeView.setOnSelectClickListener(getPresenter()::eventEndTimeClicked);
        eventTimeZoneView.setOnSelectClickListener(getPresenter()::eventTimeZoneClicked);
    }

    @Override
    public void showEventTypePicker(List<RC2EventType> eventTypeList, Set<RC2EventType> selectedEventTypes) {
        // Shown in the child fragment manager; the chosen items come back through onItemsSaved
        // with request code DIALOG_EVENT_TYPE.
        SelectionListDialogFragment.getInstance(DIALOG_EVENT_TYPE, getString(R.string.create_event_type), eventTypeList, selectedEventTypes, false).show(getChildFragmentManager(), null);
    }

    @Override
    public void onItemsSaved(int requestCode, Set<SelectionInterface> selectedItems) {
        // The request code is passed through unchanged so the presenter can decide which selection
        // changed.
        getPresenter().onItemsSaved(requestCode, selectedItems);
    }

    @Override
    public void showDatePicker(String selectedDate) {
        // The empty tag does not matter, because dateSelected ignores its tag argument.
        DatePickerDialogFragment.getInstance("", selectedDate, true).show(getChildFragmentManager(), null);
    }

    @Override
    public void dateSelected(String tag, String date) {
        // Only the date string reaches the presenter; the tag is dropped.
        getPresenter().dateSelected(date);
    }

    @Override
    public void showTimePicker(int selectedTime, String timeString) {
        // Start time and end time share this picker, and timeSelected carries no request code, so
        // matching the result to a field is left to the presenter.
        TimePickerDialogFragment.getInstance(selectedTime, timeString, true).show(getChildFragmentManager(), null);
    }

    @Override
    public void showTimeZonePicker(List<RC2TimeZone> timeZoneList, Set<RC2TimeZone> selectedTimeZones) {
        SelectionListDialogFragment.getInstance(DIALOG_EVENT_TIME_ZONE, getString(R.string.create_event_timezone), timeZoneList, selectedTimeZones, false).show(getChildFragmentManager(), null);
    }

    @Override
    public void timeSelected(int selectedTime, String timeString) {
        getPresenter().timeSelected(selectedTime, timeString);
    }

    /**
     * The returned event comes entirely from the presenter.
     */
    public NewEvent submitForm() {
       return getPresenter().submitForm();
    }

    @Override
    public void showFieldErrorDialog(int errorCount) {
        // errorCount picks the plural form and also fills its placeholder, so 1 shows the singular
        // message and 3 shows the plural message with 3 in it; -1 and the nulls are the request
        // code and listeners.
        AlertDialogFragment.getInstance(-1, getString(R.string.required_field_error_title), getResources().getQuantityString(R.plurals.required_error, errorCount, errorCount), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showStartTimeError() {
        AlertDialogFragment.getInstance(-1, getString(R.string.create_event_time_conflict_error_title), getString(R.string.create_event_time_conflict_error_message), null, null).show(getChildFragmentManager(), null);
    }

    /**
     * Returns true when the presenter reports no changes to the form.
     */
    public boolean isSaved() {
        return getPresenter().formHasNoChanges();
    }

    @Override
    public void render(CreateEventInformationState state) {
        // A state not marked invalidated leaves every view alone, including error markers and the
        // continue notification.
        if (state.isInvalidated()) {
            eventNameView.setText(state.getEventName());
            eventLocationView.setText(state.getEventLocation());
            RC2EventType eventType =  state.getSelectedEventType();
            // When nothing is selected the field shows an empty string.
            eventTypeView.setText(eventType != null ? eventType.getItemText() : "");
            eventDateView.setText(state.getDateSelected());
            eventStartTimeView.setText(state.getStartTimeSelected());
            eventEndTimeView.setText(state.getEndTimeSelected());
            RC2TimeZone timeZone = state.getSelectedTimeZone();
            eventTimeZoneView.setText(timeZone != null ? timeZone.getItemText() : "");

            // An empty error list clears all seven fields; a non-empty list only marks the listed
            // fields.
            if (state.getFieldErrors().isEmpty()) {
                clearErrors();
            } else {
                showFieldErrors(state.getFieldErrors());
            }

            // This only ever signals that continuing is enabled; no call here reports it being
            // disabled again.
            if (state.getContinueButtonEnabled() && onContinueButtonEnabled != null) {
                onContinueButtonEnabled.onContinueButtonEnabled();
            }
        }
    }

    private void clearErrors() {
        eventNameView.hideError();
        eventLocationView.hideError();
        eventTypeView.hideError();
        eventDateView.hideError();
        eventStartTimeView.hideError();
        eventEndTimeView.hideError();
        eventTimeZoneView.hideError();
    }

    /**
     * Each id is cast to CustomEditText before its error is shown; fields not in the list keep
     * whatever error marker they already had.
     */
    private void showFieldErrors(List<Integer> viewIds) {
        for (Integer id : viewIds) {
            ((CustomEditText) eventInformationLayout.findViewById(id)).showError();
        }
    }

    /**
     * Implemented by the host activity to hear from render that the form allows continuing.
     */
    public interface OnContinueButtonEnabled {
        void onContinueButtonEnabled();
    }
}
