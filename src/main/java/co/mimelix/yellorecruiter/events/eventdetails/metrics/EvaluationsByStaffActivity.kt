/*
 * Shows the evaluations-by-staff fragment as a full-screen activity. start() hands the evaluator
 * list to EvaluationsByStaffFragment.setListOfEvaluators and launches an Intent with no extras.
 * onCreate resizes the window and places the fragment only on first creation, and a close press is
 * handled as a back press.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.utils.ViewUtils

import com.pridenor.rc2module.models.CustomEvaluatorStaff

/**
 * This is used to show a full screen Evaluations By Staff Fragment
 */
class EvaluationsByStaffActivity : FragmentActivity(), EvaluationsByStaffFragment.OnFragmentInteractionListener {

    companion object {
        fun start(context: Context, listOfEvaluators: List<CustomEvaluatorStaff>?) {
            val intent = Intent(context, EvaluationsByStaffActivity::class.java)
            // The Intent carries nothing, so the list has to be handed to the fragment class
            // before startActivity.
            EvaluationsByStaffFragment.setListOfEvaluators(listOfEvaluators)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluations_by_staff)
        ViewUtils.resizeLayoutToFitPercentageOfScreen(resources, window)

        // On recreation the fragment manager restores the existing fragment, so it is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, EvaluationsByStaffFragment
                            .newInstance( false, false, false, false))
                    .commitNow()
        }

    }

    /**
     * OnFragmentInteractionListener
     */
    override fun onViewAllStaffPressed(list: List<CustomEvaluatorStaff>?) {
    }

    /**
     * The fragment is not on a back stack, so this finishes the activity.
     */
    override fun onClosePressed() {
        onBackPressed()
    }
}
