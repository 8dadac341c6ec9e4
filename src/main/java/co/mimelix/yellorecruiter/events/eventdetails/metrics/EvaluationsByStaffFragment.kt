/*
 * Shows a list of staff evaluators in a RecyclerView, with a close button, a "view all" row and an
 * empty-state message. The evaluator list does not travel in the arguments bundle: callers store
 * it in MetricsSingleton, often through the five-argument newInstance, and onCreateView reads it
 * back from there. onCreate copies the four boolean flags from the arguments, and onCreateView
 * uses them to pick the rows, the subtitle and which controls are visible. Clicks go to whichever
 * host was found in onAttach.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import com.pridenor.rc2module.models.CustomEvaluatorStaff

/**
 * These are the argument keys for the four display flags; onCreate reads each one back with the
 * field's current value as the default, so a missing key leaves that flag false.
 */
private const val ARG_SHOW_VIEW_ALL_STAFF = "ARG_SHOW_VIEW_ALL_STAFF"
private const val ARG_LIMITED_STAFF = "ARG_LIMITED_STAFF"
private const val ARG_SHOW_EMPTY_STATE = "ARG_SHOW_EMPTY_STATE"
private const val ARG_SHOW_PLACEHOLDER_LIST_ITEMS = "ARG_SHOW_PLACEHOLDER_LIST_ITEMS"

class EvaluationsByStaffFragment : Fragment() {

    private var emptyViewTV: TextView? = null

    private var recyclerView: RecyclerView? = null

    private var listener: OnFragmentInteractionListener? = null

    private var showViewAllStaff: Boolean = false
    private var limitedStaff: Boolean = false
    private var showEmptyStateOfTopEvaluators: Boolean = false
    private var showPlaceholderListItems: Boolean = false

    private var staffEvaluatorsAdapter: StaffEvaluatorsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(
            showViewAllStaff: Boolean,
            limitedStaff: Boolean,
            showEmptyState: Boolean,
            showPlaceholderListItems: Boolean
        ): EvaluationsByStaffFragment {
            val fragment = EvaluationsByStaffFragment()
            val arguments = Bundle()
            arguments.putBoolean(ARG_SHOW_VIEW_ALL_STAFF, showViewAllStaff)
            arguments.putBoolean(ARG_LIMITED_STAFF, limitedStaff)
            arguments.putBoolean(ARG_SHOW_EMPTY_STATE, showEmptyState)
            arguments.putBoolean(ARG_SHOW_PLACEHOLDER_LIST_ITEMS, showPlaceholderListItems)
            fragment.arguments = arguments

            return fragment
        }

        /**
         * Writes the evaluator list into MetricsSingleton before the fragment is built, so the
         * list is held in that shared object and not in the arguments; onCreateView and the
         * view-all click later read it from there.
         */
        @JvmStatic
        fun newInstance(
            showViewAllStaff: Boolean,
            limitedStaff: Boolean,
            showEmptyState: Boolean,
            listOfEvaluators: MutableList<CustomEvaluatorStaff>?,
            showPlaceholderListItems: Boolean
        ): EvaluationsByStaffFragment {
            setListOfEvaluators(listOfEvaluators)
            return newInstance(showViewAllStaff, limitedStaff, showEmptyState, showPlaceholderListItems)
        }

        /**
         * Stores the list of evaluators in [MetricsSingleton].
         */
        @JvmStatic
        fun setListOfEvaluators(listOfEvaluators: List<CustomEvaluatorStaff>?) {
            MetricsSingleton.setListOfEvaluators(listOfEvaluators)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, all four flags stay false.
        arguments?.let {
            showViewAllStaff = it.getBoolean(ARG_SHOW_VIEW_ALL_STAFF, showViewAllStaff)
            limitedStaff = it.getBoolean(ARG_LIMITED_STAFF, limitedStaff)
            showEmptyStateOfTopEvaluators = it.getBoolean(ARG_SHOW_EMPTY_STATE, showEmptyStateOfTopEvaluators)
            showPlaceholderListItems = it.getBoolean(ARG_SHOW_PLACEHOLDER_LIST_ITEMS, showPlaceholderListItems)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_evaluations_by_staff, container, false
        )

        val closeButton = rootView.findViewById<ImageView>(R.id.close)
        val viewAllContainer = rootView.findViewById<LinearLayout>(R.id.staff_bottom_section)
        val fragmentSubtitle = rootView.findViewById<TextView>(R.id.sub_title)

        recyclerView = rootView.findViewById(R.id.evaluations_by_staff_rv)
        emptyViewTV = rootView.findViewById(R.id.metrics_card_middle_layout_staff_empty_view)

        // Runs after recyclerView is looked up, because the setup assigns the layout manager and
        // adapter to it; run earlier, the safe calls would skip both on a null view.
        setUpEvaluatorsByStaffSection()

        emptyViewTV?.visibility = if (showEmptyStateOfTopEvaluators) VISIBLE else GONE

        // The view-all row needs showViewAllStaff set and the empty state off: true/false shows it
        // and true/true hides it. The close button is the inverse of showViewAllStaff, so at most
        // one of the two is visible.
        viewAllContainer.visibility = if (showViewAllStaff && !showEmptyStateOfTopEvaluators) VISIBLE else GONE
        closeButton.visibility = if (showViewAllStaff) GONE else VISIBLE

        fragmentSubtitle.text = if (limitedStaff) "Top Evaluators" else "All Staff"

        closeButton.setOnClickListener {
            listener?.onClosePressed()
        }

        viewAllContainer.setOnClickListener {
            // Reads the list through the no-argument getter at click time, so the listener gets
            // whatever was stored in MetricsSingleton most recently.
            listener?.onViewAllStaffPressed(MetricsSingleton.getListOfEvaluators())
        }

        return rootView
    }

    private fun setUpEvaluatorsByStaffSection() {

        staffEvaluatorsAdapter = StaffEvaluatorsAdapter(requireContext())
        val layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )

        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = staffEvaluatorsAdapter

        // With limitedStaff set, only the first five evaluators are passed: a list of 8 gives 5
        // rows and a list of 3 gives all 3. A null list stays null through the safe call.
        staffEvaluatorsAdapter?.setItems(
            when (limitedStaff) {
                true -> (MetricsSingleton.getListOfEvaluators(showPlaceholderListItems)?.take(5))
                else -> MetricsSingleton.getListOfEvaluators(showPlaceholderListItems)
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is checked first, so a host that implements the interface wins over a
        // parent fragment. If neither does, listener stays null and both click handlers do
        // nothing.
        when {
            context is OnFragmentInteractionListener -> listener = context
            parentFragment is OnFragmentInteractionListener -> listener = parentFragment as OnFragmentInteractionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that clicks arriving after detach reach no old host.
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onClosePressed()
        fun onViewAllStaffPressed(listOfEvaluators: List<CustomEvaluatorStaff>?)
    }
}
