/*
 * Shows evaluator ratings as a list and as an animated donut chart around a total count. The
 * boolean flags and the count come in through the arguments Bundle built by newInstance and are
 * read in onCreate. The ratings list itself goes through MetricsSingleton via setListOfRatings,
 * and onCreateView reads it back. onCreateView first finds the views, then
 * setUpEvaluatorsByRatingsSection fills the RecyclerView and draws the donut. Clicks are forwarded
 * to an OnFragmentInteractionListener, which onAttach takes from the host activity or parent
 * fragment.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.views.CircleView
import co.mimelix.yellorecruiter.views.CircleViewAnimation

import com.pridenor.rc2module.models.CustomEvaluatorRating

private const val ARG_LIMITED_RATINGS = "ARG_LIMITED_RATINGS"
private const val ARG_SHOW_VIEW_ALL_RATINGS = "ARG_SHOW_VIEW_ALL_RATINGS"
private const val ARG_TOTAL_COUNT_OF_COMPLETED_EVALUATIONS = "ARG_TOTAL_COUNT_OF_COMPLETED_EVALUATIONS"
private const val ARG_SINGLE_LINE_TITLE = "ARG_SINGLE_LINE_TITLE"

class EvaluationsByRatingsFragment : Fragment() {


    /**
     * These defaults stay in effect when there are no arguments or a key is missing;
     * singleLineTitle defaults to true, as it does in newInstance.
     */
    private var showViewAllRatings: Boolean = false
    private var limitedRatings: Boolean = false
    private var totalCountOfCompletedEvals: Int = 0
    private var singleLineTitle: Boolean = true

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each getBoolean or getInt passes the field's current value as its default, so a missing
        // key leaves that field unchanged.
        arguments?.let {
            showViewAllRatings = it.getBoolean(ARG_SHOW_VIEW_ALL_RATINGS, showViewAllRatings)
            limitedRatings = it.getBoolean(ARG_LIMITED_RATINGS, limitedRatings)
            totalCountOfCompletedEvals = it.getInt(ARG_TOTAL_COUNT_OF_COMPLETED_EVALUATIONS, totalCountOfCompletedEvals)
            singleLineTitle = it.getBoolean(ARG_SINGLE_LINE_TITLE, singleLineTitle)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_evaluations_by_ratings, container, false)

        val backButton: ImageView = rootView.findViewById(R.id.close)
        val ratingsBottomSection: LinearLayout = rootView.findViewById(R.id.ratings_bottom_section)

        // These assignments must come before setUpEvaluatorsByRatingsSection, which reads
        // recyclerView, totalDonutNumberTV and donutRL; if any of them is null, the ?. calls skip
        // it.
        rootMiddleLayoutLL = rootView.findViewById(R.id.middleLayout)
        recyclerView = rootView.findViewById(R.id.evaluations_by_ratings_rv)
        totalDonutNumberTV = rootView.findViewById(R.id.evaluations_by_ratings_total_donut_number)
        donutRL = rootView.findViewById(R.id.evaluations_by_ratings_donut_rl)

        rootMiddleLayoutLL?.contentDescription = "evaluations_by_rating_middle_layout"

        setUpEvaluatorsByRatingsSection()

        // The bottom "view all" section and the close button are exclusive: exactly one is
        // visible, depending on showViewAllRatings.
        ratingsBottomSection.visibility = if (showViewAllRatings) View.VISIBLE else View.GONE
        backButton.visibility = if (!showViewAllRatings) View.VISIBLE else View.GONE
        backButton.setOnClickListener {
            listener?.onClosePressed()
        }
        // This passes the full list from MetricsSingleton, not the list the adapter shows, which
        // may be cut to three items.
        ratingsBottomSection.setOnClickListener {
            listener?.onViewAllRatingsPressed(
                    MetricsSingleton.getListOfRatings(),
                    totalCountOfCompletedEvals
            )
        }
        return rootView
    }


    /**
     * These view references are filled in onCreateView and then used by the setup and donut
     * methods.
     */
    private var ratingsAdapter: EvaluatorRatingsAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var rootMiddleLayoutLL: LinearLayout? = null
    private var totalDonutNumberTV: TextView? = null
    private var donutRL: RelativeLayout? = null

    private fun setUpEvaluatorsByRatingsSection() {
        // Populate Recycler View
        val dataSource = getDataSource(limitedRatings)
        ratingsAdapter = EvaluatorRatingsAdapter(requireContext(), singleLineTitle)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = ratingsAdapter

        ratingsAdapter?.setItems(dataSource)
        ViewUtils.setAnimationAndValue(totalCountOfCompletedEvals, totalDonutNumberTV)
        // The donut always uses the untruncated list, so its slices cover every rating even when
        // the RecyclerView shows only three.
        calculateAndShowDonutGraph(getDataSource(false))
    }

    /**
     * The host activity is checked first; if both the activity and the parent fragment implement
     * the interface, the activity wins. If neither does, listener stays null and clicks do
     * nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else if (parentFragment is OnFragmentInteractionListener) {
            listener = parentFragment as OnFragmentInteractionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * For example, five ratings with limited=true give the first three; a shorter list is returned
     * whole, and a null list stays null.
     */
    private fun getDataSource(limited: Boolean) = if (limited) MetricsSingleton.getListOfRatings()?.take(3) else MetricsSingleton.getListOfRatings()

    /**
     * Methods Related to Calculating and Showing the Donut Graph
     * ----------------------------------------------------------------------------
     */
    private fun calculateAndShowDonutGraph(orderedListOfRatings: List<CustomEvaluatorRating>?) {
        val listOfRatingsPercentages = ArrayList<Double>()

        // A null list leaves the percentages empty, so only the placeholder ring is drawn.
        orderedListOfRatings?.forEach { rating ->
            listOfRatingsPercentages.add(rating.getPercentageDouble())
        }
        // The full grey ring is added first, so the coloured slice views added after it are
        // layered above it.
        drawDonutGraph(
                listOfRatingsPercentages = listOf(100.00), placeHolder = true
        )

        drawDonutGraph(
                listOfRatingsPercentages = listOfRatingsPercentages
        )
    }

    private fun drawDonutGraph(
            listOfRatingsPercentages: List<Double>,
            placeHolder: Boolean = false
    ) {
        var startAngle = 270f//12:00 O'clock
        // The slice colour comes from its index, so colours follow the order of the list.
        listOfRatingsPercentages.indices.forEach {
            val totalAngle = 360 // Total possible angle in a circle.
            // For example, 25.0% gives 25 / 100 * 360 = 90f; starting at 270f, the next slice
            // begins at 360f.
            val sweepAngle = (listOfRatingsPercentages[it] / 100 * totalAngle).toFloat()
            val circleColor = if (placeHolder)
                R.color.YP_Smog
            else
                ViewUtils.getMetricsColorAtPosition(it)
            val circleView = CircleView(
                    requireContext(),
                    strokeWidth = 12f,
                    color = circleColor,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle
            )

            // Angles add up, so each slice starts where the previous one ended.
            startAngle += sweepAngle
            circleView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            donutRL?.addView(circleView)

            // Each slice animates toward its own sweep angle over 480 ms.
            val animation = CircleViewAnimation(circleView, sweepAngle).apply {
                duration = 480
            }
            circleView.startAnimation(animation)
        }
    }


    /**
     * OnFragmentInteractionListener
     */
    interface OnFragmentInteractionListener {
        /**
         * ratingsList is the full list from MetricsSingleton, and totalCountOfCompletedEvals is
         * the count from the arguments.
         */
        fun onViewAllRatingsPressed(ratingsList: List<CustomEvaluatorRating>?, totalCountOfCompletedEvals: Int)
        fun onClosePressed()
    }

    companion object {
        /**
         * This overload stores the list first and then builds the Bundle. The list is not part of
         * the arguments; the fragment reads it from MetricsSingleton in onCreateView.
         */
        @JvmStatic
        fun newInstance(showViewAllRatings: Boolean, limitedRatings: Boolean, listOfRatings: List<CustomEvaluatorRating>?, totalCountOfCompletedEvals: Int, singleLineTitle: Boolean): EvaluationsByRatingsFragment {
            setListOfRatings(listOfRatings)
            return newInstance(
                    showViewAllRatings,
                    limitedRatings,
                    totalCountOfCompletedEvals,
                    singleLineTitle
            )
        }

        /**
         * Only the flags and the count go into the Bundle, so the fragment can rebuild them from
         * its arguments.
         */
        @JvmStatic
        fun newInstance(showViewAllRatings: Boolean, limitedRatings: Boolean, totalCountOfCompletedEvals: Int, singleLineTitle: Boolean = true) =
                EvaluationsByRatingsFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(ARG_SHOW_VIEW_ALL_RATINGS, showViewAllRatings)
                        putBoolean(ARG_LIMITED_RATINGS, limitedRatings)
                        putInt(ARG_TOTAL_COUNT_OF_COMPLETED_EVALUATIONS, totalCountOfCompletedEvals)
                        putBoolean(ARG_SINGLE_LINE_TITLE, singleLineTitle)
                    }
                }

        /**
         * EvaluationsByRatingsActivity.start also uses this to pass the list before launching.
         */
        @JvmStatic
        fun setListOfRatings(reportList: List<CustomEvaluatorRating>?) {
            MetricsSingleton.setListOfRatings(reportList)
        }
    }
}
