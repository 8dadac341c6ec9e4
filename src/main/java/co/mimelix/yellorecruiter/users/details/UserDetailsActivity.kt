/*
 * Shows a candidate's profile under a redux-style presenter. render draws each UserDetailsState,
 * while the one-off calls show dialogs, web pages and navigation. Edit taps go to the presenter;
 * goToEdit starts the edit form for a result, and an edited candidate coming back is passed to
 * userUpdated. Back presses also go to the presenter, and exit(user) returns the current candidate
 * to the caller under OverviewFragment.EXTRA_CANDIDATE.
 */
package co.mimelix.yellorecruiter.users.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityUserDetailsBinding
import co.mimelix.yellorecruiter.users.contact.UserProfileContactBottomSheetDialogFragment
import co.mimelix.yellorecruiter.users.overview.OverviewFragment
import co.mimelix.yellorecruiter.utils.SnackbarOption
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

/**
 * All of a candidate's details: the fixed profile fields and every custom answer. With an event
 * and edit rights, the edit action opens the candidate's collect form.
 */
class UserDetailsActivity : BaseActivity<UserDetailsView, UserDetailsPresenter>(), UserDetailsView {

    companion object {
        private const val EXTRA_USER = "user"
        private const val EXTRA_EVENT = "event"
        private const val EXTRA_CAN_EDIT = "can_edit"
        /**
         * Request code matched in onActivityResult to pick out the edit form's result.
         */
        private const val REQUEST_EDIT = 4511

        @JvmStatic
        fun getStartIntent(context: Context, user: RC2User, event: RC2Event?, canEdit: Boolean): Intent =
            Intent(context, UserDetailsActivity::class.java)
                .putExtra(EXTRA_USER, user)
                .putExtra(EXTRA_EVENT, event)
                .putExtra(EXTRA_CAN_EDIT, canEdit)

        /**
         * Overload for callers with no event; the event extra is then null.
         */
        @JvmStatic
        fun getStartIntent(context: Context, user: RC2User, canEdit: Boolean): Intent =
            getStartIntent(context, user, null, canEdit)
    }

    private lateinit var binding: ActivityUserDetailsBinding
    /**
     * Last menu visibility seen by render; onPrepareOptionsMenu reads it, and comparing against it
     * limits invalidateOptionsMenu to real changes.
     */
    private var menuVisible = false
    /**
     * Set once custom tabs are enabled, so the base-class setup runs a single time however often
     * render is called.
     */
    private var customTabsEnabled = false

    override fun getContentView(): View {
        binding = ActivityUserDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white)
        binding.defaultProfileView.setOnChildQuestionClick { answer, isContact, isUrl ->
            presenter.onChildQuestionClick(answer, isUrl, isContact)
        }
    }

    /**
     * The user extra is required and throws if absent; the event may be null and edit rights
     * default to false.
     */
    override fun createPresenter(): UserDetailsPresenter = UserDetailsPresenter(
        intent.getParcelableExtra(EXTRA_USER)!!,
        intent.getParcelableExtra(EXTRA_EVENT),
        intent.getBooleanExtra(EXTRA_CAN_EDIT, false)
    )

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_details, menu)
        presenter.optionsMenuCreated()
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_edit)?.isVisible = menuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            presenter.editActionClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back does not finish directly; the presenter decides, and exit(user) is where this screen
     * sets its result and closes.
     */
    override fun onBackPressed() {
        presenter.exit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, or a result without a candidate, changes nothing.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<RC2User>(EditCandidateFormActivity.EXTRA_USER)?.let { presenter.userUpdated(it) }
        }
    }

    override fun render(newState: UserDetailsState) {
        supportActionBar?.title = newState.userFullName
        // Example: menuVisible going from false to true stores the new value and invalidates the
        // menu, so onPrepareOptionsMenu runs again and shows the edit item; an unchanged value
        // skips both.
        if (newState.menuVisible != menuVisible) {
            menuVisible = newState.menuVisible
            invalidateOptionsMenu()
        }
        if (newState.customTabsEnabled && !customTabsEnabled) {
            customTabsEnabled = true
            enableChromeCustomTab()
        }
        binding.layoutLoading.visibility = if (newState.loading) View.VISIBLE else View.GONE
        binding.layoutContent.visibility = if (newState.showingContent) View.VISIBLE else View.GONE
        binding.textLoading.text = newState.userFullName

        // The profile view is rebuilt on each content render: clearFields comes first so repeated
        // renders don't stack duplicate rows, and the email and phone rows appear only when their
        // flags are set.
        if (newState.showingContent) {
            // The names are read from the presenter's user rather than from the state.
            val user = presenter.user
            with(binding.defaultProfileView) {
                clearFields()
                addFirstName(user.firstName)
                addLastName(user.lastName)
                if (newState.hasEmail) addEmailAddress(newState.userEmail, true)
                if (newState.hasPhone) addPhoneNumber(newState.userPhone)
                newState.customAnswers.values.forEach { addCustomField(it, true) }
            }
        }
    }

    override fun showWebPage(url: String) {
        // Opens the url in a custom tab tied to the base class's chromeSession.
        CustomTabsIntent.Builder(chromeSession).build().launchUrl(this, Uri.parse(url))
    }

    override fun showWebPageOffline() {
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error).show(supportFragmentManager, null)
    }

    override fun showContactBottomSheet(user: RC2User, event: RC2Event?) {
        UserProfileContactBottomSheetDialogFragment.getInstance(event, user).show(supportFragmentManager, null)
    }

    override fun showOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error).show(supportFragmentManager, null)
    }

    override fun showError() {
        AlertDialogFragment.getApiErrorInstance(R.string.refresh_api_error).show(supportFragmentManager, null)
    }

    override fun showErrorDialogNeedCollectForm() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.add_candidate_error_need_collect_form_title),
            getString(R.string.add_candidate_error_need_collect_form_message),
            getString(R.string.btn_ok),
            null
        ).show(supportFragmentManager, null)
    }

    override fun goToEdit(user: RC2User, eventId: Int) {
        // Started for a result under REQUEST_EDIT so the edited candidate comes back to
        // onActivityResult.
        startActivityForResult(EditCandidateFormActivity.getStartIntent(this, user, eventId), REQUEST_EDIT)
    }

    override fun showUpdateDetailsSuccess(firstName: String) {
        SnackbarOption.getStringOption(R.string.candidate_details_updated, firstName).showSnackbar(binding.toolbar, resources)
    }

    override fun exit(user: RC2User) {
        // The result is always RESULT_OK and carries the presenter's current candidate.
        setResult(Activity.RESULT_OK, Intent().putExtra(OverviewFragment.EXTRA_CANDIDATE, user))
        finish()
    }
}
