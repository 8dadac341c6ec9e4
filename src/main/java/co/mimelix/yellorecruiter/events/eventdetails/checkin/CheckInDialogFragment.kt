/*
 * Shows a frameless dialog that checks a set of selected candidates into an event, then closes the
 * host activity. getInstance packs the event and candidates into the arguments, and
 * createPresenter reads them back, stamps the current time and builds a CheckInPresenter, which
 * starts the request once its view state is created. The presenter answers through CheckInView. On
 * success, the count goes to the host through CheckInInterface and both the dialog and the
 * activity close. On failure, the progress bar hides and the dismiss group appears.
 */
package co.mimelix.yellorecruiter.events.eventdetails.checkin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseDialogFragment2
import co.mimelix.yellorecruiter.databinding.FragmentCheckInDialogBinding
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl
import co.mimelix.yellorecruiter.utils.RxTransformerImpl

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.utils.DateUtils

class CheckInDialogFragment : BaseDialogFragment2<CheckInView, CheckInPresenter>(), CheckInView {

    private var _binding: FragmentCheckInDialogBinding? = null
    /**
     * Only valid after onCreateView has set _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the host context does not implement CheckInInterface, and then the success
     * count is dropped.
     */
    private var checkInInterface: CheckInInterface? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is CheckInInterface) {
            checkInInterface = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STYLE_NO_FRAME removes the standard dialog frame, so the look comes from the
        // CheckInDialog style.
        setStyle(STYLE_NO_FRAME, R.style.CheckInDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckInDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clickDismiss.setOnClickListener {
            // Closes only the dialog and leaves the activity running, unlike closeDialog.
            dismiss()
        }
    }

    override fun createPresenter(): CheckInPresenter {
        val selectedCandidatesArgument =
            requireArguments().getParcelableArrayList<RC2User>(ARGUMENT_SELECTED_CANDIDATES)
        // A missing list becomes an empty set, and copying into a HashSet drops duplicate users by
        // equality.
        val selectedCandidates = if (selectedCandidatesArgument == null)
            HashSet()
        else
            HashSet(selectedCandidatesArgument)

        // The event argument must be present; the !! throws if the fragment was built without
        // getInstance.
        val event = requireArguments().getParcelable<RC2Event>(ARGUMENT_EVENT)!!
        // The time is captured once, here, and passed to the presenter as the sign-in time for
        // every candidate.
        val dateTime = DateUtils.getCurrentDateTimeForDatabase()

        return CheckInPresenter(
            event,
            selectedCandidates,
            dateTime,
            RxTransformerImpl.getInstance(),
            TaskRepositoryImpl()
        )
    }

    // MARK: CheckInView //

    override fun showNetworkRequestError() {
        binding.checkInProgressbar.visibility = View.INVISIBLE
        binding.checkInDismissGroup.visibility = View.VISIBLE
    }

    override fun closeDialog() {
        dismiss()
        // The safe call makes this a no-op when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun batchCheckInCandidates(numCandidates: Int) {
        checkInInterface?.batchCheckInCandidates(numCandidates)
    }

    // MARK: CheckInInterface //

    interface CheckInInterface {
        fun batchCheckInCandidates(numCandidates: Int)
    }

    /**
     * Companion to handle creating new CheckInDialogFragment
     */
    companion object {

        /**
         * The same keys are used to write the arguments in getInstance and to read them in
         * createPresenter.
         */
        const val ARGUMENT_EVENT = "event"
        const val ARGUMENT_SELECTED_CANDIDATES = "selected candidates"

        /**
         * Method to create a new DialogFragment
         *
         * @param event RC2Event to check into
         * @param selected Set of RC2User to check in
         * @return New DialogFragment
         */
        fun getInstance(event: RC2Event, selected: Set<RC2User>): CheckInDialogFragment {
            // Have to create an ArrayList to store our Selected Candidates
            val stableSelected = ArrayList<RC2User>()
            // map is used only for its side effect: it copies the set into an ArrayList so that
            // createPresenter can read it back with getParcelableArrayList.
            selected.map {
                stableSelected.add(it)
            }

            val fragment = CheckInDialogFragment()
            fragment.arguments = bundleOf(
                ARGUMENT_EVENT to event,
                ARGUMENT_SELECTED_CANDIDATES to stableSelected
            )

            return fragment
        }
    }
}
