/*
 * Screen that shows one user's profile. Its presenter is built from intent extras, and the screen
 * hosts an OverviewFragment below a toolbar that can show the event. A redux-style presenter
 * pushes UserProfileState into render. Snackbar options travel in the intent and are shown on
 * resume, and onNewIntent swaps in the latest intent so these reads see it.
 */
package co.mimelix.yellorecruiter.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityUserProfileBinding
import co.mimelix.yellorecruiter.users.overview.AppBarFadeAnimator
import co.mimelix.yellorecruiter.users.overview.OverviewFragment
import co.mimelix.yellorecruiter.utils.SnackbarOption
import com.google.android.material.snackbar.Snackbar
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

class UserProfileActivity : BaseActivity<UserProfileView, UserProfilePresenter>(), UserProfileView, AppBarFadeAnimator.AppBarFadeAnimatorListener {

    companion object {
        const val FRAGMENT_OVERVIEW = "overviewfragment"
        const val RESULT_SHOW_EVALUATION_DRAFT_SAVED = 2435
        const val EXTRA_USER = "user"
        const val EXTRA_EVENT = "event"
        const val EXTRA_SNACKBAR_OPTIONS = "snackbaroptions"
        const val EXTRA_SHOW_SCHEDULING = "show_scheduling"


        /**
         * JvmOverloads produces Java overloads for the optional snackbar and scheduling
         * parameters. By default the snackbar option is a short string option and scheduling is
         * shown.
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(context: Context, user: RC2User, event: RC2Event?, option: SnackbarOption? = SnackbarOption.getStringOption(Snackbar.LENGTH_SHORT), showScheduling : Boolean = true): Intent {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra(EXTRA_USER, user)
            if (event != null) {
                intent.putExtra(EXTRA_EVENT, event)
            }
            intent.putExtra(EXTRA_SNACKBAR_OPTIONS, option)
            intent.putExtra(EXTRA_SHOW_SCHEDULING, showScheduling)
            // CLEAR_TOP removes activities above an existing instance of this screen when the
            // intent is launched.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        @JvmStatic
        fun getStartIntent(context: Context, user: RC2User, event: RC2Event?, showScheduling : Boolean): Intent {
            // Keeps the default short snackbar option and lets only the scheduling flag change.
            return getStartIntent(context, user, event, option = SnackbarOption.getStringOption(Snackbar.LENGTH_SHORT), showScheduling = showScheduling)
        }
    }

    private lateinit var binding: ActivityUserProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate because getContentView reads this
        // lateinit, which throws if it is not yet set.
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white)
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The snackbar options are consumed once. Replacing the intent with an empty one means
        // later resumes no longer find the extra and do not show it again.
        if (intent != null && intent.hasExtra(UserProfileActivity.EXTRA_SNACKBAR_OPTIONS)) {
            presenter.runSnackbar(intent.getParcelableExtra(UserProfileActivity.EXTRA_SNACKBAR_OPTIONS))
            intent = Intent()
        }
    }

    override fun createPresenter(): UserProfilePresenter {
        // The user extra is required, and !! throws if it is missing. The event may be null.
        val user = intent.getParcelableExtra<RC2User>(EXTRA_USER)!!
        val event = intent.getParcelableExtra<RC2Event>(EXTRA_EVENT)
        val snackbar = intent.getParcelableExtra<SnackbarOption>(EXTRA_SNACKBAR_OPTIONS)
        // Scheduling defaults to shown when the extra is absent.
        val showScheduling = intent.getBooleanExtra(EXTRA_SHOW_SCHEDULING, true)
        return UserProfilePresenter(user, event, snackbar, showScheduling)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Saves the new intent so that onResume reads its snackbar extra, not the old one.
        this.intent = intent
    }

    override fun render(state: UserProfileState) {
        // Nothing is redrawn unless the state is flagged as invalidated.
        if (state.isInvalidated) {
            if (state.event != null) {
                binding.toolbar.addEvent(this, state.event, true)
            }
            this.supportActionBar?.title = state.user.fullName

            // An existing fragment found under the tag is reused. A new one is created from the
            // state only when none exists.
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_OVERVIEW) as? OverviewFragment
                            ?: OverviewFragment.getInstance(state.user, state.event, state.showScheduling)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.framelayout, fragment, FRAGMENT_OVERVIEW)
                    .commit()
        }
    }

    override fun runSnackbar(snackbarOptions: SnackbarOption) {
        snackbarOptions.showSnackbar(binding.toolbar, resources)
    }

    override fun getTitleView(): TextView? {
        // The title is taken as the toolbar's second child. This gives null if the child is
        // missing or is not a TextView.
        return binding.toolbar?.toolbar?.getChildAt(1) as? TextView
    }
}
