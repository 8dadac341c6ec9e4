/*
 * Drives the event-information form: view clicks open pickers seeded from the current state, and
 * picker results and typed text become actions reduced into that state. After each reduce the
 * presenter reads stateReducer.state, and submitForm validates it into a NewEvent or null. A
 * separate formHasChanges flag is set by selections and by text edits after the initial emissions,
 * so callers can ask whether the form is still untouched. The default state holds the
 * constructor's date and a start time of DEFAULT_START_TIME formatted with "hh:mm aa", for example
 * "08:00 AM".
 */
package co.mimelix.yellorecruiter.events.create.information

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ReduxPresenter
import co.mimelix.yellorecruiter.base.state.rx.RxStateReducer
import co.mimelix.yellorecruiter.models.NewEvent
import co.mimelix.yellorecruiter.utils.Analytics
import com.pridenor.rc2module.models.RC2EventType
import com.pridenor.rc2module.models.RC2TimeZone
import com.pridenor.rc2module.utils.DateUtils
import com.pridenor.rc2module.utils.SelectionInterface
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.joda.time.LocalTime

@Suppress("TooManyFunctions")
open class CreateEventInformationPresenter @JvmOverloads constructor(
        val eventTypes: List<RC2EventType>,
        protected val timeZones: List<RC2TimeZone>,
        defaultEventDate: String,
        stateReducer: RxStateReducer<CreateEventInformationState, in CreateEventInformationAction> =
        RxStateReducer(
                CreateEventInformationState(
                        dateSelected = defaultEventDate,
                        startTimeSelected = LocalTime(DEFAULT_START_TIME, 0, 0).toString("hh:mm aa")
                ),
                CreateEventInformationReducer()
        )
) : ReduxPresenter<CreateEventInformationView, Void, CreateEventInformationState, CreateEventInformationAction>(stateReducer) {

    /**
     * Wraps the inherited extension so the subscriptions made in registerTextViews are tied to the
     * view's disposable, and gives this wrapper its own JVM name apart from that extension.
     */
    @JvmName("addDisposableToView")
    private fun addToViewDisposable(disposable: Disposable) = disposable.addToViewDisposable()

    /**
     * Starts false; it is written only through markChanged and read only through formHasNoChanges.
     */
    private var formHasChanges = false // keeps track of pristine form state

    companion object {
        private const val DEFAULT_START_TIME = 8 // 8 AM
    }

    /**
     * RestoringView re-enables the continue button, which Submitting disables, and invalidates the
     * state so the restored view renders again.
     */
    override fun onRestoredViewState() {
        super.onRestoredViewState()
        stateReducer.reduce(CreateEventInformationAction.RestoringView)
    }

    fun eventTypeClicked() {
        // The current selection is passed as a one-element set, which may hold null when no type
        // has been chosen yet.
        view?.showEventTypePicker(eventTypes, setOf(stateReducer.state.selectedEventType))
    }

    fun eventDateClicked() {
        view?.showDatePicker(stateReducer.state.dateSelected)
    }

    fun eventStartTimeClicked() {
        // Id 2 is the one timeSelected treats as the start time; the end-time picker's id 3 goes
        // through its else branch.
        view?.showTimePicker(2, stateReducer.state.startTimeSelected)
    }

    fun eventEndTimeClicked() {
        view?.showTimePicker(3, stateReducer.state.endTimeSelected)
    }

    fun eventTimeZoneClicked() {
        view?.showTimeZonePicker(timeZones, setOf(stateReducer.state.selectedTimeZone))
    }

    fun onItemsSaved(dialogId: Int, selectedItems: Set<SelectionInterface>){
        // Picker ids 1 and 4 belong to the event type and time zone dialogs; any other id throws
        // UnsupportedOperationException.
        when(dialogId) {
            1 -> eventTypeSelected(selectedItems)
            4 -> timezoneSelected(selectedItems)
            else -> throw UnsupportedOperationException("Unknown dialog id: $dialogId")
        }
    }
    open fun eventTypeSelected(selectedItems: Set<SelectionInterface>) {
        // Only the last item counts; an empty set yields null, which is still reduced and clears
        // the selection but leaves the change flag alone.
        val selectedEventType = selectedItems.lastOrNull() as RC2EventType?
        stateReducer.reduce(CreateEventInformationAction.SelectedEventType(selectedEventType))
        if (selectedEventType != null) markChanged(true)
    }

    open fun timezoneSelected(selectedItems: Set<SelectionInterface>) {
        val selectedTimeZone = selectedItems.lastOrNull() as RC2TimeZone?
        stateReducer.reduce(CreateEventInformationAction.SelectedTimeZone(selectedTimeZone))
        if (selectedTimeZone != null) markChanged(true)
    }

    fun dateSelected(dateSelected: String) {
        // Analytics fires only when the date really differs, but the form is marked changed either
        // way.
        if (dateSelected != stateReducer.state.dateSelected) {
            analytics.trackAction(Analytics.ACTION.CREATE_EVENT_DATE_CHANGE)
        }
        stateReducer.reduce(CreateEventInformationAction.SelectedDate(dateSelected))
        markChanged(true)
    }

    fun timeSelected(timeId: Int, timeSelected: String) {
        // Any id other than 2 sets the end time.
        if (timeId == 2) {
            stateReducer.reduce(CreateEventInformationAction.SelectedStartTime(timeSelected))
        } else {
            stateReducer.reduce(CreateEventInformationAction.SelectedEndTime(timeSelected))
        }
        markChanged(true)
    }

    fun submitForm(): NewEvent? {
        // Submitting clears old field errors and disables continue before checks; each failure
        // path re-enables it via ShowingFieldErrors, while success leaves it disabled.
        stateReducer.reduce(CreateEventInformationAction.Submitting)
        val state = stateReducer.state

        // Required fields are checked first, so time order is compared only once both times are
        // non-empty.
        val fieldErrors = getFieldErrors(state)
        if (fieldErrors.isNotEmpty()) {
            view?.showFieldErrorDialog(fieldErrors.size)
            stateReducer.reduce(CreateEventInformationAction.ShowingFieldErrors(fieldErrors))
            return null
        }

        // Flag both time fields and show an error if the start time
        // is not before the end time
        if (!areTimeFieldsValid(state)) {
            stateReducer.reduce(
                    CreateEventInformationAction.ShowingFieldErrors(listOf(
                            R.id.text_event_start_time,
                            R.id.text_event_end_time)))
            view?.showStartTimeError()
            return null
        }
        return NewEvent(state.eventName,
                state.eventLocation,
                state.selectedEventType,
                state.dateSelected,
                state.startTimeSelected,
                state.endTimeSelected,
                state.selectedTimeZone
        )
    }

    /**
     * Returns view ids of failing fields in form order. Name and location are trimmed first, so "
     * " fails, while date and time strings are checked without trimming.
     */
    open fun getFieldErrors(state: CreateEventInformationState): List<Int> {
        return mutableListOf<Int>().also {
            if (state.eventName.trim().isEmpty()) {
                it.add(R.id.text_event_name)
            }
            if (state.eventLocation.trim().isEmpty()) {
                it.add(R.id.text_event_location)
            }
            if (state.selectedEventType == null) {
                it.add(R.id.text_event_type)
            }
            if (state.dateSelected.isEmpty()) {
                it.add(R.id.text_event_date)
            }
            if (state.startTimeSelected.isEmpty()) {
                it.add(R.id.text_event_start_time)
            }
            if (state.endTimeSelected.isEmpty()) {
                it.add(R.id.text_event_end_time)
            }
            if (state.selectedTimeZone == null) {
                it.add(R.id.text_event_timezone)
            }
        }
    }

    /**
     * Validates whether startTimeSelected is before endTimeSelected.
     * @return true if startTimeSelected is before the endTimeSelected, false if not.
     */
    open fun areTimeFieldsValid(state: CreateEventInformationState): Boolean {
        // Equal times fail the check: start "08:00 AM" and end "08:00 AM" give false.
        return DateUtils.fromReadableTimeToObject(state.startTimeSelected)
                .isBefore(DateUtils.fromReadableTimeToObject(state.endTimeSelected))
    }

    fun formHasNoChanges(): Boolean {
        return !formHasChanges
    }

    /**
     * Every selection and text edit passes true; nothing shown here passes false.
     */
    fun markChanged(formHasChanges: Boolean) {
        this.formHasChanges = formHasChanges
    }

    fun registerTextViews(eventNameViewTextListener: Observable<CharSequence>, eventLocationViewTextListener: Observable<CharSequence>) {
        addToViewDisposable(eventNameViewTextListener
                .skip(1) // Skip initial empty string
                .subscribe {
                    // The name is stored untrimmed; trimming happens only in getFieldErrors.
                    stateReducer.reduce(CreateEventInformationAction.EnteredEventName(it.toString()))
                })
        addToViewDisposable(eventLocationViewTextListener
                .skip(1) // Skip initial empty string
                .subscribe {
                    stateReducer.reduce(CreateEventInformationAction.EnteredEventLocation(it.toString()))
                })

        // The merged stream drops one initial emission per field, two in all, so the first real
        // edit in either field marks the form changed.
        addToViewDisposable(Observable.merge(eventNameViewTextListener, eventLocationViewTextListener)
                .skip(2) // Skip the initial empty string of both fields
                .subscribe {
                    markChanged(true)
                })
    }
}
