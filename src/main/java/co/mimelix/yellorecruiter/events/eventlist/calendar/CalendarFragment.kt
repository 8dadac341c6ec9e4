/*
 * getInstance stores the selected date, the set of event days and the downloaded date ranges as
 * arguments. The ranges are kept as two parallel lists of start and end dates, and createPresenter
 * zips them back into pairs for the presenter. Day clicks and month scrolls on the calendar widget
 * go to the presenter, which answers through the CalendarView methods. The host context is the
 * listener only when it implements CalendarListener, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package co.mimelix.yellorecruiter.events.eventlist.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseDialogFragment2
import co.mimelix.yellorecruiter.databinding.FragmentCalendarBinding
import co.mimelix.yellorecruiter.utils.LocalDatePair

import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.DateUtils

import java.util.Date

import org.joda.time.LocalDate

/**
 * Month calendar dialog of the event list. Days with events carry a marker; a picked day is
 * handed to the host's [CalendarListener] and the dialog closes.
 */
class CalendarFragment : BaseDialogFragment2<CalendarView, CalendarPresenter>(), CalendarView {

    interface CalendarListener {
        fun calendarDateSelected(selectedDate: LocalDate)
    }

    private var _binding: FragmentCalendarBinding? = null
    /**
     * Throws if read outside the view's lifetime, when _binding is null.
     */
    private val binding get() = _binding!!

    private var calendarListener: CalendarListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host does not implement the interface, a picked day still closes the dialog but
        // reaches no one.
        if (context is CalendarListener) {
            calendarListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to a detached host.
        calendarListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.calendar.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                // The Date is turned into a Joda LocalDate in the default time zone before it
                // reaches the presenter.
                presenter.daySelected(LocalDate(dateClicked))
            }

            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                presenter.monthScrolled(LocalDate(firstDayOfNewMonth))
            }
        })
        binding.imageLeft.setOnClickListener { binding.calendar.showPreviousMonth() }
        binding.imageRight.setOnClickListener { binding.calendar.showNextMonth() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the views are not kept after the view is destroyed, while the fragment may
        // live on.
        _binding = null
    }

    override fun createPresenter(): CalendarPresenter {
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val starts = args.getSerializable(ARGUMENT_RANGE_STARTS) as ArrayList<LocalDate>
        @Suppress("UNCHECKED_CAST")
        val ends = args.getSerializable(ARGUMENT_RANGE_ENDS) as ArrayList<LocalDate>
        @Suppress("UNCHECKED_CAST")
        return CalendarPresenter(
                args.getSerializable(ARGUMENT_SELECTED_DATE) as LocalDate,
                args.getSerializable(ARGUMENT_EVENT_DAYS) as HashSet<LocalDate>,
                starts.zip(ends) { start, end -> LocalDatePair(start, end) },
                ContextCompat.getColor(requireContext(), R.color.yello_blue))
    }

    // MARK: CalendarView //

    override fun setupInterface(selectedDate: LocalDate) {
        // Weeks start on Sunday, and day names use three-letter abbreviations.
        binding.calendar.setShouldShowMondayAsFirstDay(false)
        binding.calendar.setUseThreeLetterAbbreviation(true)
        updateCalendar(selectedDate)
    }

    override fun updateCalendar(selectedDate: LocalDate) {
        binding.calendar.setCurrentDate(selectedDate.toDate())
        binding.textDateCalendarItem.text = DateUtils.getReadableDateFromObject(selectedDate, true, true)
    }

    override fun updateHeader(selectedDate: LocalDate) {
        // The full month name and the four-digit year go into separate views.
        binding.textMonthYear.text = selectedDate.toString("MMMM")
        binding.textYear.text = selectedDate.toString("yyyy")
    }

    override fun showEvents(calendarDayEvents: List<CalendarDayEvent>) {
        // Old markers are removed before the new ones are added, so repeated calls replace the
        // markers instead of stacking them.
        binding.calendar.removeAllEvents()
        binding.calendar.addEvents(calendarDayEvents)
    }

    override fun changeDate(selectedDate: LocalDate) {
        calendarListener?.calendarDateSelected(selectedDate)
        // The host is told about the date before the dialog closes.
        dismiss()
    }

    override fun showOfflineError() {
        // Shown through the parent fragment manager, not this dialog's child manager.
        AlertDialogFragment.getOfflineInstance(R.string.events_view_offline_error)
                .show(parentFragmentManager, null)
    }

    companion object {
        private const val ARGUMENT_SELECTED_DATE = "selected_date"
        private const val ARGUMENT_EVENT_DAYS = "event_days"
        private const val ARGUMENT_RANGE_STARTS = "range_starts"
        private const val ARGUMENT_RANGE_ENDS = "range_ends"

        @JvmStatic
        fun getInstance(selectedDate: LocalDate, eventDays: HashSet<LocalDate>,
                        downloadedDates: List<LocalDatePair>): CalendarFragment {
            return CalendarFragment().apply {
                arguments = bundleOf(
                        ARGUMENT_SELECTED_DATE to selectedDate,
                        ARGUMENT_EVENT_DAYS to eventDays,
                        ARGUMENT_RANGE_STARTS to ArrayList(downloadedDates.map { it.first }),
                        ARGUMENT_RANGE_ENDS to ArrayList(downloadedDates.map { it.second }))
            }
        }
    }
}
