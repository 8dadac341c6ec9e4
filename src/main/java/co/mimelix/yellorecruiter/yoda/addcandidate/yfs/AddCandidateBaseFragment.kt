/*
 * Runs a two-step flow for adding a candidate by student code: a lookup request, a confirmation
 * dialog, then an attach request. contactServerAndLookupYFSByCode normalises the code, calls
 * lookupYFSByCode, and on success stores the team ID, code and response in fields before showing a
 * Yes/Retry dialog. The dialog callbacks send Yes to the attach request, which reads those same
 * fields. Subclasses supply the view and react to success, retry, offline and API-error outcomes
 * through the abstract hooks. Both requests share one loading dialog, created in onCreate, and one
 * CompositeDisposable, cleared in onDestroy.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate.yfs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.views.LoadingDialogSimple
import co.mimelix.yellorecruiter.yoda.addcandidate.YFSProfileLookupResponseObject
import co.mimelix.yellorecruiter.yoda.addcandidate.manual.YodaCandidate
import co.mimelix.yellorecruiter.yoda.networking.each
import co.mimelix.yellorecruiter.yoda.networking.thread
import co.mimelix.yellorecruiter.yoda.networking.YodaClient
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton

import com.pridenor.rc2module.fragments.AlertDialogFragment

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import retrofit2.HttpException

/**
 * Implements AlertDialogInterface so the button callbacks can be routed by request code to the
 * lookup and attach steps.
 */
abstract class AddCandidateBaseFragment : Fragment(), AlertDialogFragment.AlertDialogInterface {

    /**
     * Assigned in onCreate; any message, show or dismiss call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: LoadingDialogSimple
    /**
     * These three fields hold the result of the latest successful lookup and stay null until one
     * succeeds; a failed lookup leaves earlier values in place.
     */
    private var studentCode: String? = null
    private var teamID: String? = null
    private var responseObj: YFSProfileLookupResponseObject? = null
    /**
     * Every lookup and attach subscription is added here so onDestroy can drop them all at once.
     */
    private val disposables = CompositeDisposable()

    // Being overridden by subclasses.
    protected abstract fun postYFSCodeSuccessBehavior()
    protected abstract fun postYFSCodeRetryBehavior()
    protected abstract fun postOfflineDialogBehavior()
    protected abstract fun postAPIErrorDialogBehavior()
    protected abstract fun getProvidedFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built from requireContext(), so this must run only once the fragment is
        // attached.
        setUpLoadingProgressDialog()
    }

    override fun onDestroy() {
        // clear() disposes pending requests so their success or error callbacks cannot touch
        // dialogs after the fragment is destroyed, while leaving the container usable.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getProvidedFragmentView(inflater, container, savedInstanceState)
    }

    /**
     * Any other code is ignored.
     */
    override fun positiveButtonPressed(requestCode: Int, data: Bundle?) {
        when (requestCode) {
            // Yes on the candidate-found dialog starts the attach step using the stored lookup
            // result.
            DIALOG_CANDIDATE_FOUND -> contactServerAndAttachYFSByCode()
            AlertDialogFragment.ERROR_DIALOG -> postAPIErrorDialogBehavior()
            AlertDialogFragment.OFFLINE_DIALOG -> postOfflineDialogBehavior()
        }
    }

    override fun negativeButtonPressed(requestCode: Int, data: Bundle?) {
        when (requestCode) {
            // Retry hands control back to the subclass, and nothing is sent to the server.
            DIALOG_CANDIDATE_FOUND -> postYFSCodeRetryBehavior()
        }
    }

    private fun contactServerAndAttachYFSByCode() {
        // When offline, an offline dialog is shown and no request or singleton update happens.
        if (NetworkUtils.isConnectedToInternet(requireContext())) {
            setUpLoadingMessageForAttachingYFS()
            showLoading()
            // The singleton is updated before the request, so these values remain set even if the
            // attach then fails.
            YodaSingleton.setStudentCode(studentCode)
            responseObj?.let {
                YodaSingleton.setYFSProfile(it)
            }
            // Every candidate field comes from the stored lookup response through safe calls; with
            // no response, each argument is null.
            disposables.add(YodaClient.api.attachCandidate(teamID, YodaCandidate(responseObj?.firstName, responseObj?.lastName, responseObj?.email, responseObj?.phone, responseObj?.id))
                    .thread()
                    .doOnTerminate { dismissLoading() }
                    .each {
                        // The refresh flag is set before the success hook runs, so whatever the
                        // hook opens can see it.
                        YodaSingleton.setRefreshMyCandidatesList(true)
                        doneAttachingYFSByCode()
                    }.error {
                // A 409 takes the same success path as a normal attach, while any other failure
                // shows the generic API error dialog.
                when (it) {
                    is HttpException -> {
                        // Candidate already on the account (409)
                        if(it.code() == 409){
                            // Treated as a successful attach.
                            doneAttachingYFSByCode()
                        } else {
                            AlertDialogFragment.getGenericApiErrorInstance()
                                .show(childFragmentManager, null)
                        }
                    }
                    else -> {
                        AlertDialogFragment.getGenericApiErrorInstance()
                                .show(childFragmentManager, null)
                    }
                }
            })
        } else {
            showOfflineAddStudentCodeError()
        }
    }

    fun contactServerAndLookupYFSByCode(studentCode: String?, teamID: String) {
        // A null code returns at once, with no dialog or feedback.
        if (studentCode != null) {
            // Trims the code and upper-cases it, so " ab12 " becomes "AB12". Locale.US keeps the
            // case mapping the same on every device locale.
            val formattedStudentCode = studentCode.trim().toUpperCase(Locale.US)
            if (NetworkUtils.isConnectedToInternet(requireContext())) {
                setUpLoadingMessageForLookingUpCode()
                showLoading()
               disposables.add(YodaClient.api.lookupYFSByCode(formattedStudentCode)
                        .thread()
                        .doOnTerminate { dismissLoading() }
                        .each {
                            // These fields are written only on success, and the raw studentCode
                            // argument is kept rather than the formatted one.
                            this.teamID = teamID
                            this.studentCode = studentCode
                            responseObj = it
                            showCandidateFoundDialog(it.firstName, it.lastName)
                        }.error {
                            when (it) {
                                is HttpException -> {
                                    // Yello For School Student not found (404)
                                    if(it.code() == 404){
                                        // A 404 means the code matched no student, so the
                                        // invalid-code message is shown instead of the generic
                                        // error.
                                        invalidStudentCodeResponseFromServer()
                                    } else {
                                        AlertDialogFragment.getGenericApiErrorInstance()
                                                .show(childFragmentManager, null)
                                    }
                                }
                                else -> {
                                    AlertDialogFragment.getGenericApiErrorInstance()
                                            .show(childFragmentManager, null)
                                }
                            }
                        })

            } else {
                showOfflineLookupCodeError()
            }
        }
    }

    private fun showOfflineLookupCodeError() {
        NetworkUtils.showOfflineNetworkError(R.string.lookup_candidate_code_offline_error, childFragmentManager)
    }

    private fun showOfflineAddStudentCodeError() {
        NetworkUtils.showOfflineNetworkError(R.string.add_candidate_offline_error, childFragmentManager)
    }

    private fun showCandidateFoundDialog(firstName: String?, lastName: String?) {
        // Uses DIALOG_CANDIDATE_FOUND as its request code so that positiveButtonPressed and
        // negativeButtonPressed can recognise its buttons.
        AlertDialogFragment.getInstance(DIALOG_CANDIDATE_FOUND,
                getString(R.string.add_candidate_yfs_candidate_found_title),
                getString(R.string.add_candidate_yfs_candidate_found_message,"$firstName $lastName"),
                "Yes",
                "Retry")
                .show(childFragmentManager, null)
    }

    private fun invalidStudentCodeResponseFromServer() {
        AlertDialogFragment.getApiErrorInstance(R.string.add_candidate_yfs_invalid_event_code)
                .show(childFragmentManager, null)
    }


    //<editor-fold desc="Progress Dialog">
    private fun showLoading() {
        showLoadingProgressDialog()
    }

    private fun dismissLoading() {
        dismissLoadingProgressDialog()
    }

    private fun setUpLoadingProgressDialog() {
        progressDialog = LoadingDialogSimple(requireContext())
    }

    private fun setUpLoadingMessageForLookingUpCode() {
        progressDialog.setCustomMessage(getString(R.string.add_candidate_yfs_text_loading))
    }

    private fun setUpLoadingMessageForAttachingYFS() {
        progressDialog.setCustomMessage(getString(R.string.add_candidate_yfs_text_adding))
    }

    /**
     * Records the stored lookup name before the subclass hook, so the hook can read it from the
     * singleton.
     */
    private fun doneAttachingYFSByCode() {
        YodaSingleton.setRecentlyAddedCandidate(responseObj?.firstName, responseObj?.lastName)
        postYFSCodeSuccessBehavior()
    }

    private fun showLoadingProgressDialog() {
        // isShowing is checked on the calling thread, but show() is posted to the UI thread, and
        // nothing is shown if the fragment has no activity.
        if (!progressDialog.isShowing) {
            activity?.runOnUiThread {
                progressDialog.show()
            }
        }
    }

    private fun dismissLoadingProgressDialog() {
        if (progressDialog.isShowing) {
            activity?.runOnUiThread {
                progressDialog.dismiss()
            }
        }
    }
    //</editor-fold>


    companion object {
        /**
         * The request code that marks the candidate-found dialog in the button callbacks.
         */
        private const val DIALOG_CANDIDATE_FOUND = 12840
    }
}
