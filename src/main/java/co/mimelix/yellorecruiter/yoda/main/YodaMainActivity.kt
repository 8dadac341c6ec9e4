/*
 * Shows one event's main screen: the event's name, host and date range at the top, with the team's
 * candidates listed below. onCreate wires the views and reads the event and team ids from the
 * launching intent. Only when an access token and both ids are present does it load the event and
 * then the candidate list; each request reuses one loading dialog with its own message. Every
 * subscription goes into one CompositeDisposable, which is disposed in onDestroy. Tapping a
 * candidate fetches their profile, stores it in YodaSingleton and opens CandidateProfile, while
 * the export icon, confirmation dialogs and the bottom sheet drive export, privacy policy and
 * logout.
 */
package co.mimelix.yellorecruiter.yoda.main

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityYodaMainBinding
import co.mimelix.yellorecruiter.login.SplashActivity
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.views.LoadingDialogSimple
import co.mimelix.yellorecruiter.yoda.BottomSheetClickListener
import co.mimelix.yellorecruiter.yoda.BottomSheetFragment
import co.mimelix.yellorecruiter.yoda.addcandidate.AddCandidateTabbed
import co.mimelix.yellorecruiter.yoda.addcandidate.YFSProfileLookupResponseObject
import co.mimelix.yellorecruiter.yoda.addcandidate.YodaCandidateResponse
import co.mimelix.yellorecruiter.yoda.networking.each
import co.mimelix.yellorecruiter.yoda.networking.thread
import co.mimelix.yellorecruiter.yoda.networking.YodaClient
import co.mimelix.yellorecruiter.yoda.profile.CandidateItem
import co.mimelix.yellorecruiter.yoda.profile.CandidateProfile
import co.mimelix.yellorecruiter.yoda.profile.YodaMainScreenCandidateItemClickListener
import co.mimelix.yellorecruiter.yoda.profile.YodaMainScreenCandidatesAdapter
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton
import co.mimelix.yellorecruiter.yoda.registration.masterevents.MasterEvent
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.RetrofitUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import kotlin.comparisons.compareBy

/**
 * Serves as the listener for both AlertDialogFragment buttons, telling dialogs apart by request
 * code, and for the bottom sheet's item callbacks.
 */
class YodaMainActivity : AppCompatActivity(), AlertDialogFragment.AlertDialogInterface, BottomSheetClickListener {

    /**
     * Assigned in onCreate before any view is touched; every other method reaches the views
     * through it.
     */
    private lateinit var binding: ActivityYodaMainBinding
    /**
     * One dialog is reused for every request: each caller sets its message first, and show/dismiss
     * check isShowing, so back-to-back requests never stack two dialogs.
     */
    private lateinit var progressDialog: LoadingDialogSimple
    /**
     * Created in setUpCandidatesList; its item count drives the empty-list view, the title count,
     * the export tint and whether export is offered at all.
     */
    private var candidatesAdapter: YodaMainScreenCandidatesAdapter<YodaCandidateResponse>? = null

    // IDs
    private var teamID = ""
    /**
     * Both ids stay empty unless getExtraData fills them; onCreate finishes the activity when
     * either is still empty.
     */
    private var eventID = ""

    // Variable to handle subscriptions
    private var disposables: CompositeDisposable = CompositeDisposable()

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYodaMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: progressDialog is lateinit and must exist before any request, and the
        // adapter must be created before modifyExportButton and handleCandidateListViews read its
        // count.
        setUpListeners()
        setUpSpinnerOnButton()
        setUpLoadingProgressDialog()
        // Fills teamID and eventID, which the check below depends on.
        getExtraData()
        setUpCandidatesList()
        modifyExportButton()
        handleCandidateListViews()
        // Do not proceed if authToken is missing
        val authToken = RetrofitUtils.getYodaAccessToken()
        // Any missing piece ends the activity before a request is made; the return keeps
        // downloadInfoForScreen from running after finish().
        if (authToken.isNullOrEmpty() || teamID.isEmpty() || eventID.isEmpty()) {
            finish()
            return
        }
        // false because the first load is not swipe-triggered, so there is no refresh spinner to
        // stop.
        downloadInfoForScreen(false)
    }

    override fun onResume() {
        super.onResume()
        // Show `Added Candidate` snackbar when addCandidate is completed and navigation is redirected to MyCandidates screen
        showRecentlyAddedSnackbar()
        // Refresh candidates list if it was edited
        if (YodaSingleton.shouldRefreshMyCandidatesList()) {
            // The flag is set elsewhere when the list needs reloading; fetchMyCandidates clears it
            // once its request ends, whether it succeeded or failed.
            fetchMyCandidates(false)
        }
    }

    override fun onDestroy() {
        // Disposing drops every pending subscription, so no success, error or doOnTerminate
        // callback from these requests runs after the activity is gone.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * super is not called, so back never closes this screen directly; the user leaves only by
     * confirming the logout dialog.
     */
    override fun onBackPressed() {
        // Back press shows the exit event dialog; exiting the event logs out
        exitEventClicked()
    }


    ///////////////////////////////////////////////////////////////////////////
    // Networking Calls
    ///////////////////////////////////////////////////////////////////////////

    private fun downloadInfoForScreen(refreshing: Boolean) {
        // Download event info, then the candidates list
        fetchSingleEventFromServerAndCandidates(eventID, refreshing)
    }


    ///////////////////////////////////////////////////////////////////////////
    // Async Tasks
    ///////////////////////////////////////////////////////////////////////////

    private fun fetchSingleEventFromServerAndCandidates(eventId: String?, refreshing: Boolean) {
        // A null id is handled like being offline: no request is made and the same offline error
        // is shown.
        if (eventId != null && NetworkUtils.isConnectedToInternet(this)) {

            // Show loading dialog
            setUpPDMessageForDownloadingEventInfo()
            // doOnTerminate runs on success and on error, so the candidate list is always
            // requested once the event call ends; the dialog is dismissed and then shown again
            // with the candidates message.
            showLoadingProgressDialog()

            // Initiate network call and fetch MasterEvent
            disposables.add(YodaClient.api.getSingleMasterEvent(eventId).thread().doOnTerminate {
                // Dismiss loading dialog
                dismissLoadingProgressDialog(refreshing)
                // Initiate network call and fetch Candidates
                fetchMyCandidates(refreshing)
            }.each { masterEvent ->
                displayMasterEventInformation(masterEvent)

            }.error {
                // The candidates fetch still follows this error, because it is started from
                // doOnTerminate.
                AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null)
            })
        } else {
            // Only a swipe-triggered load has a spinner to stop.
            if (refreshing) binding.yodaMainRootSwipeRefreshLayout.isRefreshing = false
            showOfflineSingleEventError()
        }
    }

    private fun fetchMyCandidates(refreshing: Boolean) {
        // Called both from the event fetch and from onResume when YodaSingleton asks for a
        // refresh.
        if (NetworkUtils.isConnectedToInternet(this)) {

            // Show loading dialog
            setUpPDMessageForDownloadingMyCandidatesList()
            showLoadingProgressDialog()

            // Initiate network call
            disposables.add(YodaClient.api.getMyCandidatesList(teamID).thread().doOnTerminate {
                // Dismiss loading dialog
                dismissLoadingProgressDialog(refreshing)
                // Handle candidate list view's visibility
                handleCandidateListViews()
                // Candidates refreshed => Reset need for refreshing
                YodaSingleton.setRefreshMyCandidatesList(false)

            }.each { candidates ->
                val sortedResponse = candidates?.sortedWith(
                        compareBy({ it.lastName }, { it.firstName }, { it.id })
                )
                // compareBy tries each key in turn and sorts null keys first. Example: Lee/Bo,
                // Lee/Ada and Kim/Zed come out as Kim Zed, Lee Ada, Lee Bo, and id breaks ties
                // between identical names.
                val items = ArrayList<CandidateItem<YodaCandidateResponse>>()
                sortedResponse?.forEach {
                    // The label is first name then last name, so a null part shows up as the text
                    // null.
                    items.add(CandidateItem("${it.firstName} ${it.lastName}", it.email, it))
                }
                // A null response leaves items empty, so the adapter is given an empty list.
                candidatesAdapter?.setItems(items)
                // Re-tints the export icon for the new count; the list/empty views and the title
                // are updated in doOnTerminate.
                modifyExportButton()

            }.error {
                AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null)
            })

        } else {
            // The offline path shows an error only and leaves the current list in place.
            showOfflineMyCandidatesFetchError()
        }
    }

    /**
     * The profile source depends on which ids the row carries, and the YFS source is tried first.
     */
    private fun fetchAndNavigateUserToSingleProfile(candidateResponse: YodaCandidateResponse?) {
        // Fetch the profile data and navigate user to profile screen
        // -- Check if user has internet connection
        if (NetworkUtils.isConnectedToInternet(this)) {

            // Show loading dialog
            setUpPDMessageForFetchingSingleProfile()
            showLoadingProgressDialog()

            // Network call for fetching single profile
            var observable: Observable<YFSProfileLookupResponseObject>? = null

            // If candidate has studentID & email, the profile can be fetched from YFS
            if (candidateResponse?.studentID != null && candidateResponse.email != null) {
                // The YFS lookup is keyed by email alone; studentID only decides that this path is
                // taken.
                observable = YodaClient.api.getYFSProfileByEmail(candidateResponse.email)
            }
            // If candidate has id & teamID, the profile can be fetched from Yoda via a different api
            else if (candidateResponse?.id != null && candidateResponse.teamID != null) {
                // The fallback lookup needs both the candidate id and the candidate's own teamID,
                // not the screen's teamID.
                observable = YodaClient.api.getBasicProfileByID(candidateResponse.id, candidateResponse.teamID)
            }

            // If neither pair of ids is present, observable stays null and no request is made.
            observable?.let { ob ->
                val disposable = ob.thread().doOnTerminate {
                    // Dismiss loading dialog
                    dismissLoadingProgressDialog(false)
                }.subscribe(
                        { profile ->
                            handleProfileLookupAndNavigateToDetailsView(profile)
                        },
                        {
                            // On error no navigation happens and the user stays on the list.
                            AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null)
                        }
                )
                // Add this disposable to the composite disposable
                disposables.add(disposable)
            }

        } else {
            // Show network alert
            NetworkUtils.showOfflineNetworkError(
                    R.string.yoda_main_offline_fetch_profile_info_error,
                    supportFragmentManager
            )
        }
    }

    // Call export endpoint in a network call
    private fun export() {
        // Reached only from the export confirmation dialog's positive button.
        if (NetworkUtils.isConnectedToInternet(this)) {

            // Set up loading dialog
            setUpPDMessageForExporting()
            showLoadingProgressDialog()

            // Initiate network call
            val disposable = YodaClient.api.exportCandidatesList(teamID).thread().doOnTerminate {
                dismissLoadingProgressDialog(false)
            }.subscribe(
                    {
                        // Closes the bottom sheet if one is open; findFragmentByTag returns null
                        // otherwise and nothing happens.
                        dismissBottomSheet()

                        // Display `Export Success` alert
                        AlertDialogFragment.getSuccessInstanceWithCustomTitleAndMessage(
                                getString(R.string.yoda_main_export_success_title),
                                getString(R.string.yoda_main_export_success_message)
                        ).show(supportFragmentManager, null)
                    },
                    {
                        AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null)
                    }
            )
            // Add this disposable to the composite disposable
            disposables.add(disposable)

        } else {
            // Offline export shows an error and makes no request.
            NetworkUtils.showOfflineNetworkError(R.string.yoda_main_offline_export_error, supportFragmentManager)
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Utility Methods
    ///////////////////////////////////////////////////////////////////////////
    private fun displayMasterEventInformation(masterEvent: MasterEvent) {
        binding.yodaMainEventName.text = masterEvent.name
        // Host
        binding.yodaMainHostName.text = masterEvent.host
        // Dates
        binding.yodaMainSmartDateRange.text = masterEvent.smartDateRange
    }

    private fun setUpCandidatesList() {
        // Clicks come back with the row's response object and start the profile fetch for that
        // candidate.
        candidatesAdapter = YodaMainScreenCandidatesAdapter<YodaCandidateResponse>(this, true).apply {
            setOnItemClickListener(
                    object : YodaMainScreenCandidateItemClickListener<YodaCandidateResponse> {
                        override fun onItemClick(response: YodaCandidateResponse?) {
                            fetchAndNavigateUserToSingleProfile(response)
                        }
                    }
            )
        }
        val lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.yodaMainCandidatesListRv.layoutManager = lm

        binding.yodaMainCandidatesListRv.adapter = candidatesAdapter
    }

    private fun handleCandidateListViews() {
        // Reads the count through the RecyclerView, whose adapter is candidatesAdapter once
        // setUpCandidatesList has run; a null or zero count is treated as empty.
        val candidatesListSize = binding.yodaMainCandidatesListRv.adapter?.itemCount
        var done = false
        if (candidatesListSize != null && candidatesListSize > 0) {
            binding.yodaMainCandidatesListRv.visibility = View.VISIBLE
            binding.yodaMainEmptyCandidatesListTv.visibility = View.GONE
            done = true
        } else {
            binding.yodaMainCandidatesListRv.visibility = View.GONE
            binding.yodaMainEmptyCandidatesListTv.visibility = View.VISIBLE
        }
        var title = getString(R.string.yoda_main_my_candidates)
        if (done) {
            // Example: with 3 candidates the title becomes the string resource followed by " (3)";
            // an empty list gets no count.
            title = "$title ($candidatesListSize)"
        }
        binding.yodaMainMyCandidatesListTitleTv.text = title
    }

    private fun getExtraData() {
        intent?.let {
            // start() always puts both extras; a launch without them fails at this cast because
            // getStringExtra returns null for a missing key.
            eventID = it.getStringExtra(EXTRA_EVENT_ID) as String
            teamID = it.getStringExtra(EXTRA_TEAM_ID) as String
        }
    }

    private fun setUpListeners() {
        // Add Candidate Button listener
        binding.yodaMainAddCandidateButton.setOnClickListener {
            // The add flow can set YodaSingleton's recently-added name and refresh flag, which
            // onResume reads when the user comes back.
            AddCandidateTabbed.start(this, teamID)
        }

        // Export Button / Icon Listener
        binding.yodaMainExportIv.setOnClickListener {
            // Checked on each click because a disabled tint only changes the icon's colour and
            // does not stop clicks.
            val listSize = candidatesAdapter?.itemCount ?: 0
            // Only show the `Export` alert if `My Candidates list` has atleast one candidate
            if (listSize > 0) {
                showExportDialog()
            }
        }

        // Burger Menu Button / Icon Listener
        binding.yodaMainMenu.setOnClickListener {
            showBottomSheet()
        }
        // Set Swipe Refresh Layout Listeners
        binding.yodaMainRootSwipeRefreshLayout.setSwipeableChildren(R.id.yoda_main_menu)
        binding.yodaMainRootSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.yodaMainRootSwipeRefreshLayout.isRefreshing = false
        binding.yodaMainRootSwipeRefreshLayout.setOnRefreshListener {
            // A pull reloads the event and then the candidates with refreshing=true, so the
            // spinner is stopped when those requests end.
            downloadInfoForScreen(true)
        }
    }

    private fun setUpLoadingProgressDialog() {
        progressDialog = LoadingDialogSimple(this)
    }

    private fun showLoadingProgressDialog() {
        // Guarded so that the event fetch and the candidates fetch chained after it can both call
        // this safely.
        if (!progressDialog.isShowing) progressDialog.show()
    }

    private fun dismissLoadingProgressDialog(refreshing: Boolean) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        if (refreshing) {
            // Stops the swipe spinner only for swipe-triggered loads, leaving it untouched for
            // dialog-only requests.
            if (binding.yodaMainRootSwipeRefreshLayout.isRefreshing) binding.yodaMainRootSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setUpPDMessageForDownloadingEventInfo() {
        // These setters change only the text of the shared dialog; they must run before
        // showLoadingProgressDialog so the right message is visible.
        progressDialog.setCustomMessage(getString(R.string.yoda_main_fetching_single_event))
    }

    private fun setUpPDMessageForDownloadingMyCandidatesList() {
        progressDialog.setCustomMessage(getString(R.string.yoda_main_fetching_my_candidates))
    }

    private fun setUpPDMessageForExporting() {
        progressDialog.setCustomMessage(getString(R.string.yoda_main_export_loading))
    }

    private fun setUpPDMessageForFetchingSingleProfile() {
        progressDialog.setCustomMessage(getString(R.string.yoda_main_fetching_single_profile))
    }

    private fun modifyExportButton() {
        val candidatesListSize = candidatesAdapter?.itemCount ?: 0

        // Example: 0 candidates gives the disabled tint and 1 or more the enabled tint; SRC_IN
        // replaces the icon's colour with the tint while keeping its shape.
        val colorID = if (candidatesListSize > 0) R.color.enabled_iv_tint_color else R.color.disabled_iv_tint_color
        val color = ContextCompat.getColor(this@YodaMainActivity, colorID)
        binding.yodaMainExportIv.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun setUpSpinnerOnButton() {
        ViewUtils.setUpSpinnerOnButton(this, binding.progressBarYodaMain)
    }

    private fun showBottomSheet() {
        val bottomSheetFragment = BottomSheetFragment()
        // The tag is what dismissBottomSheet uses to find this sheet again later.
        bottomSheetFragment.show(supportFragmentManager, YodaMainBottomSheetFragmentTag)
        // Clicks in the sheet call back into privacyPolicyClicked, exitEventClicked and cancel on
        // this activity.
        bottomSheetFragment.setOnBottomSheetClickListener(this)
    }

    private fun dismissBottomSheet() {
        // A cast to a nullable type, so a missing fragment gives null and nothing is dismissed.
        val fragment = supportFragmentManager.findFragmentByTag(YodaMainBottomSheetFragmentTag) as BottomSheetFragment?
        fragment?.dismiss()
    }

    private fun navigateUserToCandidateProfileScreen() {
        CandidateProfile.start(this)
    }

    /**
     * The profile is passed through YodaSingleton rather than the intent, so CandidateProfile
     * reads it from there.
     */
    private fun handleProfileLookupAndNavigateToDetailsView(yfsProfileLookupResponseObject: YFSProfileLookupResponseObject) {
        // Store the looked-up profile in YodaSingleton
        YodaSingleton.setYFSProfile(yfsProfileLookupResponseObject)
        // Navigate user to CandidateProfile screen
        navigateUserToCandidateProfileScreen()
    }

    private fun showRecentlyAddedSnackbar() {
        // The name is read and then cleared, so the snackbar appears only once per added
        // candidate, on the next resume.
        val candidateName = YodaSingleton.recentlyAddedCandidate
        if (candidateName != null) {
            ViewUtils.showSnackbarWithCustomization(
                    this,
                    binding.yodaMainCoordinatorLayout,
                    R.drawable.ic_check_mark_blue,
                    getString(R.string.add_candidate_recently_added, candidateName),
                    R.color.YP_Early_Nighttime,
                    android.R.color.white
            )
            YodaSingleton.clearRecentlyAddedCandidate()
        }
    }

    private fun logoutConfirmed() {
        // Tokens and singleton state are cleared before the splash screen starts, so that nothing
        // from this session is left behind for the next login.
        RetrofitUtils.clearYodaUserAuthTokens()
        YodaSingleton.clear()
        SplashActivity.start(this)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Dialog Related
    ///////////////////////////////////////////////////////////////////////////
    private fun showOfflineMyCandidatesFetchError() {
        NetworkUtils.showOfflineNetworkError(
                R.string.yoda_main_fetch_candidates_list_error,
                supportFragmentManager
        )
    }

    private fun showOfflineSingleEventError() {
        NetworkUtils.showOfflineNetworkError(
                R.string.single_event_fetch_offline_error,
                supportFragmentManager
        )
    }

    private fun showLogOutDialog() {
        // DIALOG_LOGOUT routes the "yes" button to logoutConfirmed through positiveButtonPressed.
        AlertDialogFragment.getInstance(
                DIALOG_LOGOUT,
                getString(R.string.settings_log_out_title),
                getString(R.string.settings_log_out_message),
                getString(R.string.btn_yes),
                getString(R.string.btn_no)
        ).show(supportFragmentManager, null)
    }

    override fun positiveButtonPressed(requestCode: Int, args: Bundle?) {
        // Unknown request codes fall through with no action.
        when (requestCode) {
            DIALOG_EXPORT -> {
                export()
            }
            DIALOG_LOGOUT -> {
                logoutConfirmed()
            }
        }
    }

    /**
     * Declining export or logout does nothing, so the screen stays as it is.
     */
    override fun negativeButtonPressed(requestCode: Int, args: Bundle?) {
    }

    private fun showExportDialog() {
        // DIALOG_EXPORT routes the confirm button to export() through positiveButtonPressed.
        AlertDialogFragment.getInstance(
                DIALOG_EXPORT,
                getString(R.string.yoda_main_pre_export_title),
                getString(R.string.yoda_main_pre_export_message),
                getString(R.string.yoda_main_pre_export_success_button),
                getString(R.string.cancel)
        ).show(supportFragmentManager, null)
    }

    ///////////////////////////////////////////////////////////////////////////
    // BottomSheet Interface Callbacks
    ///////////////////////////////////////////////////////////////////////////
    override fun privacyPolicyClicked() {
        // Open Privacy Policy
        val builder = CustomTabsIntent.Builder()
        // Opens the policy URL in a Custom Tab over this activity, then closes the sheet.
        builder.build().launchUrl(this, Uri.parse(getString(R.string.yello_privacy_policy_url)))
        dismissBottomSheet()
    }

    /**
     * Shared with onBackPressed, so both paths lead to the same logout confirmation.
     */
    override fun exitEventClicked() {
        // Same behavior as Android back button.
        // Log out alert => log out and redirection user to SplashActivity
        showLogOutDialog()
    }

    override fun cancel() {
        // Only closes the sheet; no other state changes.
        dismissBottomSheet()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Companion
    ///////////////////////////////////////////////////////////////////////////
    companion object {

        /**
         * The request codes only need to differ from each other, because positiveButtonPressed
         * matches on them.
         */
        private const val DIALOG_LOGOUT = 1829
        private const val DIALOG_EXPORT = 12827
        /**
         * Used both when showing and when finding the bottom sheet, so the two uses must stay in
         * step.
         */
        private const val YodaMainBottomSheetFragmentTag = "YodaMainBottomSheetFragment"

        /**
         * Keys shared by start() and getExtraData.
         */
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"

        fun start(context: Context, eventID: String, teamID: String) {
            val intent = Intent(context, YodaMainActivity::class.java)
            intent.putExtra(EXTRA_EVENT_ID, eventID)
            intent.putExtra(EXTRA_TEAM_ID, teamID)
            // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so
            // this screen becomes the root and back cannot return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
