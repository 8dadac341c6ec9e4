/*
 * Shows an event's candidate metrics. The RC2Event stored in the arguments is used to build the
 * presenter, which fetches the metrics and calls back into this view. Those callbacks show or
 * dismiss a loading dialog, report errors and render results. Rendering fills three count and
 * percentage rows, animates the total, and swaps in child fragments for top evaluators and
 * ratings, padding those lists with placeholders. fragmentSelected asks for an unforced fetch and
 * swipe-to-refresh asks for a forced one. onViewCreated must run before any loader callback,
 * because progressDialog is only initialised there.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseFragment
import co.mimelix.yellorecruiter.databinding.FragmentEventMetricsBinding
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.views.LoadingDialogSimple
import com.pridenor.rc2module.MetricsQuery
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.CustomEvaluatorRating
import com.pridenor.rc2module.models.CustomEvaluatorStaff
import com.pridenor.rc2module.models.NewMetric
import com.pridenor.rc2module.models.RC2Event

class EventMetricsFragment : BaseFragment<EventMetricsView, EventMetricsPresenter>(), EventMetricsView,
    EvaluationsByStaffFragment.OnFragmentInteractionListener,
    EvaluationsByRatingsFragment.OnFragmentInteractionListener {

    companion object {
        private const val ARG_EVENT = "ARG_EVENT"

        @JvmStatic
        fun newInstance(event: RC2Event): EventMetricsFragment {
            val fragment = EventMetricsFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_EVENT, event)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentEventMetricsBinding? = null
    /**
     * Non-null accessor over _binding, which onCreateView sets; reading it before then throws.
     */
    private val binding get() = _binding!!

    private lateinit var progressDialog: LoadingDialogSimple
    /**
     * Holds the last metric given to populateMetricsState; that method reads eventsDownloaded back
     * from it.
     */
    private lateinit var currentMetric: NewMetric

    override fun getLayoutRes(): Int {
        return R.layout.fragment_event_metrics
    }

    override fun createPresenter(): EventMetricsPresenter {
        // The non-null assertion throws if the fragment was created without an event under
        // ARG_EVENT, so newInstance is the expected way to build it.
        val event = requireArguments().getParcelable<RC2Event>(ARG_EVENT)!!
        return EventMetricsPresenter(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEventMetricsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpLoadingProgressDialog()
        setUpListeners()
    }

    /**
     * Passes forced=false, unlike the swipe-to-refresh listener, which passes true.
     */
    fun fragmentSelected() {
        presenter.fetchMetricsFromServer(false)
    }

    private fun setUpListeners() {

        binding.metricsSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Starts idle; dismissLoader turns the spinner off once a fetch completes.
        binding.metricsSwipeRefreshLayout.isRefreshing = false
        binding.metricsSwipeRefreshLayout.setOnRefreshListener {
            presenter.fetchMetricsFromServer(true)
        }
    }

    override fun showNetworkError() {
        AlertDialogFragment.getApiErrorInstance(R.string.fetching_metrics_error_dialog_message)
                .show(childFragmentManager, null)
    }

    override fun showNetworkOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.fetching_metrics_network_error_dialog_message)
                .show(childFragmentManager, null)
    }

    override fun showLoader() {
        showLoadingProgressDialog()
    }

    override fun dismissLoader() {
        dismissLoadingProgressDialog()

        // Clears the swipe spinner only when it is active, so one callback ends both the dialog
        // and a gesture-started refresh.
        if (binding.metricsSwipeRefreshLayout?.isRefreshing == true) {
            binding.metricsSwipeRefreshLayout?.isRefreshing = false
        }
    }

    override fun showMetrics(metric: NewMetric) {
        populateMetricsState(metric)
    }

    override fun showInitialEmptyState() {
        populateEmptyMetricsState()
    }

    override fun onViewAllStaffPressed(listOfTopEvaluators: List<CustomEvaluatorStaff>?) {
        val context = requireContext()
        EvaluationsByStaffActivity.start(context, listOfTopEvaluators)
    }

    override fun onViewAllRatingsPressed(listOfRatings: List<CustomEvaluatorRating>?, totalCount: Int) {
        val context = requireContext()
        EvaluationsByRatingsActivity.start(context, listOfRatings, totalCount)
    }

    /**
     * Required by the listener interfaces; does nothing here.
     */
    override fun onClosePressed() {
    }

    private fun populateEmptyMetricsState() {
        // Sets all four counts to zero, so every row shows 0 and each percentage call gets 0 for
        // both its values; any other NewMetric fields keep their defaults.
        val emptyMetric = NewMetric(
            totalCandidates = 0,
            candidatesCheckedInAtEvent = 0,
            candidatesEvaluated = 0,
            candidatesWithResume = 0
        )
        populateMetricsState(emptyMetric)
    }

    private fun populateMetricsState(metric: NewMetric) {

        currentMetric = metric

        // Phone layouts get no placeholder description, and other layouts get "candidates".
        val defaultPlaceholderCount = when (presenter.isPhone()) {
            true -> null
            false -> "candidates"
        }

        // apply starts the total animation as a side effect and still yields the raw Int? value
        // used for the percentages below.
        val totalCandidates = metric.totalCandidates.apply {
            setTotalCandidatesAnimationAndCount(this)
        }
        val candidatesCheckedInCount = metric.candidatesCheckedInAtEvent
        val candidatesEvaluatedCount = metric.candidatesEvaluated
        val candidatesWithResumeCount = metric.candidatesWithResume

        // Takes the longest digit count among the three counts, with null counting as 0, and
        // passes it to every row; for example 7, 120 and 45 give 3.
        val maxLength = intArrayOf(
                candidatesCheckedInCount?.toString()?.length ?: 0,
                candidatesEvaluatedCount?.toString()?.length ?: 0,
                candidatesWithResumeCount?.toString()?.length ?: 0
        ).maxOrNull() ?: 0

        val eventsDownloaded = currentMetric.eventsDownloaded

        binding.metricsCardLayoutCandidates?.metricsCardMiddleLayoutCandidates?.apply {
            candidatesCheckedInCmlv?.updateTotalCountAndDescription(
                candidatesCheckedInCount,
                defaultPlaceholderCount,
                maxLength
            )
            // The checked-in row is measured against total candidates, while the evaluated and
            // resume rows are measured against the checked-in count; for example, with 200 total,
            // 50 checked in and 25 evaluated, the checked-in row gets (200, 50) and the evaluated
            // row gets (50, 25).
            candidatesCheckedInCmlv?.calculatePercentageAndUpdate(
                totalCandidates,
                candidatesCheckedInCount
            )
            candidatesEvaluatedCmlv?.updateTotalCountAndDescription(
                candidatesEvaluatedCount,
                defaultPlaceholderCount,
                maxLength
            )
            candidatesEvaluatedCmlv?.calculatePercentageAndUpdate(
                candidatesCheckedInCount,
                candidatesEvaluatedCount
            )
            candidatesWithResumeCmlv?.updateTotalCountAndDescription(
                candidatesWithResumeCount,
                defaultPlaceholderCount,
                maxLength
            )
            candidatesWithResumeCmlv?.calculatePercentageAndUpdate(
                candidatesCheckedInCount,
                candidatesWithResumeCount
            )
        }

        // Computed before padding, so the staff fragment learns that the real list was empty even
        // though it receives five placeholders.
        val listOfTopEvaluatorsNullOrEmpty = metric.listOfTopEvaluators.isNullOrEmpty()

        val listOfTopEvaluators = metric.listOfTopEvaluators?.toMutableList() ?: mutableListOf()

        // Pad the list up to five entries with empty placeholder evaluators
        if (listOfTopEvaluators.size < 5) {
            // Two evaluators, for example, get three placeholders with empty strings and 0
            // appended; lists of five or more pass through unchanged.
            val count = 5 - listOfTopEvaluators.size
            repeat(count) {
                listOfTopEvaluators.add(CustomEvaluatorStaff(MetricsQuery.Node2("", "", 0), false))
            }
        }

        // commitNow replaces the child synchronously, so each render swaps the fragment in
        // container before continuing.
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.container,
                        EvaluationsByStaffFragment.newInstance(
                                true,
                                true,
                                listOfTopEvaluatorsNullOrEmpty,
                                listOfTopEvaluators,
                                true)
                )
                .commitNow()

        var isPlaceHolderItems = false

        // Placeholders are used only when ratings are null or empty and eventsDownloaded is true;
        // otherwise the original list, possibly null or empty, passes through.
        val listOfRatings = metric.listOfRatings.let {
            if (it.isNullOrEmpty()) {
                if (currentMetric.eventsDownloaded) {
                    isPlaceHolderItems = true
                    get3PlaceholderItemsForTopRatings()
                } else it
            } else {
                it
            }
        }

        // The first flag is true only for downloaded events with real ratings, and a null
        // completed-evaluation total becomes 0.
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.ratings_container,
                        EvaluationsByRatingsFragment.newInstance(
                                eventsDownloaded && !isPlaceHolderItems,
                                true,
                                listOfRatings,
                                metric.totalCountOfCompletedEvaluations ?: 0,
                                true)
                )
                .commitNow()
    }

    override fun updateLastMetricsTime(dateString: String) {
        // Hard-coded prefix concatenated with the time string formatted by the presenter.
        binding.lastUpdatedTv.text = "Last Updated: " + dateString
        binding.lastUpdatedTv.visibility = View.VISIBLE
    }

    private fun get3PlaceholderItemsForTopRatings(): List<CustomEvaluatorRating> {
        val placeholderItems = mutableListOf<CustomEvaluatorRating>()
        val ratings = arrayOf("Strongly recommend", "Recommend", "Do not recommend")
        repeat(3) {
            // With three labels and repeat(3), each index finds a label; each placeholder carries
            // zero evaluations and a false flag.
            val placeholderRating = ratings.getOrNull(it) ?: ""
            val newRating = CustomEvaluatorRating(
                MetricsQuery.Node1(placeholderRating, MetricsQuery.CandidateEvaluations(0)),
                0,
                false
            )
            placeholderItems.add(newRating)
        }

        return placeholderItems
    }


    private fun setUpPDMessageForDownloadingMetrics() {
        progressDialog.setCustomMessage(getString(R.string.fetching_metrics_loading_dialog))
    }

    private fun setUpLoadingProgressDialog() {
        // Created once per view creation with the fetching message; the show and dismiss helpers
        // check isShowing, so repeated calls do nothing.
        progressDialog = LoadingDialogSimple(requireContext())
        setUpPDMessageForDownloadingMetrics()
    }

    private fun showLoadingProgressDialog() {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    private fun dismissLoadingProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun setTotalCandidatesAnimationAndCount(totalCandidates: Int?) {
        // A null total animates to 0 instead.
        totalCandidates
                ?.let {
                    ViewUtils.setAnimationAndValue(
                            it,
                            binding.metricsCardLayoutCandidates?.metricsCardMiddleLayoutCandidates?.metricsTotalCandidatesNumberTv
                    )
                }
                ?: run {
                    ViewUtils.setAnimationAndValue(0, binding.metricsCardLayoutCandidates?.metricsCardMiddleLayoutCandidates?.metricsTotalCandidatesNumberTv)
                }
    }
}
