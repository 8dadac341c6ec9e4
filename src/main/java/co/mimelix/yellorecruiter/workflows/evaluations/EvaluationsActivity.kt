/*
 * Hosts the evaluations screen: it takes its presenter from dependency injection, places a single
 * EvaluationsActivityFragment in the frame layout, and asks that fragment to reload its activity
 * list when the activity is reached again through an intent carrying FLAG_ACTIVITY_CLEAR_TOP.
 * Calling getStartIntent with FLAG_ACTION_COMPLETE is the path in this class that builds such an
 * intent.
 */
package co.mimelix.yellorecruiter.workflows.evaluations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.databinding.ActivityEvaluationsBinding
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.EvaluationsActivityFragment
import dagger.android.AndroidInjection
import javax.inject.Inject

class EvaluationsActivity : NavigationActivity<EvaluationsView, EvaluationsPresenter>(), EvaluationsView {
    override fun getActionItem(): Int = 3

    override fun hasTabs() = false

    private var evaluationsActivityFragment: EvaluationsActivityFragment? = null

    @Inject
    lateinit var evaluationsPresenter: EvaluationsPresenter

    override fun createPresenter(): EvaluationsPresenter {
        return evaluationsPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the lateinit evaluationsPresenter is set
        // before createPresenter can be reached; reading it earlier throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the tagged fragment, so it is reused here
        // rather than placing a second copy in the frame layout.
        val root = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT)

        evaluationsActivityFragment = if (root is EvaluationsActivityFragment) {
            root
        } else {
            val frag = EvaluationsActivityFragment.getInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.framelayout, frag, TAG_FRAGMENT)
                    .commit()
            frag
        }
    }

    /**
     * The test below is bitwise, so any incoming intent with FLAG_ACTIVITY_CLEAR_TOP set triggers
     * the reload, whether or not getStartIntent built it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Started with FLAG_ACTION_COMPLETE: refresh the activity list
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            evaluationsActivityFragment?.reloadActivityList()
        }
    }

    override fun getContentView(): View = ActivityEvaluationsBinding.inflate(layoutInflater).root

    companion object {
        private const val TAG_FRAGMENT = "fragment"
        /**
         * An app-level code, not an Intent flag: getStartIntent turns the value 1 into
         * FLAG_ACTIVITY_CLEAR_TOP, while any other value, such as 2, gives an intent with no flags
         * added.
         */
        const val FLAG_ACTION_COMPLETE = 1

        fun getStartIntent(context: Context): Intent {
            return Intent(context, EvaluationsActivity::class.java)
        }

        fun getStartIntent(context: Context, flag: Int): Intent {
            val intent = Intent(context, EvaluationsActivity::class.java)
            if (flag == FLAG_ACTION_COMPLETE) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }
    }
}
