/*
 * Shows the evaluations-by-ratings fragment as a full-screen activity. start() does not put the
 * ratings list in the Intent: it hands the list to EvaluationsByRatingsFragment.setListOfRatings,
 * and only the completed-evaluation count travels as an extra. onCreate reads that count back and
 * places one fragment with the view-all section hidden and the full list shown. Close presses from
 * the fragment come back through onClosePressed.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.utils.ViewUtils

import com.pridenor.rc2module.models.CustomEvaluatorRating

/**
 * This is used to show a full screen Evaluations By Ratings Fragment
 */
class EvaluationsByRatingsActivity : FragmentActivity(), EvaluationsByRatingsFragment.OnFragmentInteractionListener {
    companion object {
        fun start(context: Context, reportList: List<CustomEvaluatorRating>?, totalCountOfCompletedEvals: Int) {
            // The list must be stored before the activity launches, because the fragment reads it
            // back through MetricsSingleton.getListOfRatings when it builds its views.
            EvaluationsByRatingsFragment.setListOfRatings(reportList)
            val intent = Intent(context, EvaluationsByRatingsActivity::class.java)
            // Only the count is an extra; onCreate reads it with a default of 0 if it is missing.
            intent.putExtra(ARG_TOTAL_COUNT_OF_COMP_EVALS, totalCountOfCompletedEvals)
            context.startActivity(intent)
        }

        private const val ARG_TOTAL_COUNT_OF_COMP_EVALS = "ARG_TOTAL_COUNT_OF_COMP_EVALS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluations_by_ratings)
        ViewUtils.resizeLayoutToFitPercentageOfScreen(resources, window)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            // showViewAllRatings=false hides the bottom section and shows the close button, and
            // limitedRatings=false lists every rating; commitNow attaches the fragment before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, EvaluationsByRatingsFragment
                            .newInstance(
                                    showViewAllRatings = false,
                                    limitedRatings = false,
                                    totalCountOfCompletedEvals = intent
                                            .getIntExtra(ARG_TOTAL_COUNT_OF_COMP_EVALS, 0)))
                    .commitNow()
        }
    }

    /**
     * OnFragmentInteractionListener
     */
    override fun onViewAllRatingsPressed(list: List<CustomEvaluatorRating>?, totalCount: Int) {
    }

    /**
     * Called from the fragment's close button; the fragment is not on a back stack, so this
     * finishes the activity.
     */
    override fun onClosePressed() {
        onBackPressed()
    }
}
