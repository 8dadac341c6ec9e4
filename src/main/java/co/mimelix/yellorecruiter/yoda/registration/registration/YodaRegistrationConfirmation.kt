/*
 * Shows the event name held in YodaSingleton and, on confirm, submits the registration request
 * that YodaSingleton builds. A successful response stores its access token and starts the domain
 * login workflow with the team's event ID and id. The confirm button shows a spinner from submit
 * until the request ends, on success or failure. Because start writes the company and department
 * into YodaSingleton before it launches this screen, the request built here includes them.
 * Subscriptions live in disposables, which onDestroy clears.
 */
package co.mimelix.yellorecruiter.yoda.registration.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityPartnerEventConfirmationBinding
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.yoda.networking.YodaClient
import co.mimelix.yellorecruiter.yoda.networking.thread
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton
import co.mimelix.yellorecruiter.yoda.registration.existingevent.RegisterOrJoinExistingEventResponse
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.RetrofitUtils
import io.reactivex.disposables.CompositeDisposable

class YodaRegistrationConfirmation : AppCompatActivity() {

    private lateinit var binding : ActivityPartnerEventConfirmationBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnerEventConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The spinner must be prepared before a click can call showLoading.
        setUpSpinnerOnButton()
        binding.partnerEventConfirmationConfirmButton.setOnClickListener {
            if (NetworkUtils.isConnectedToInternet(this)) {
                submitPartnerEventConfirmation()
            } else {
                showOfflineError()
            }
        }
        // Shows whatever event name YodaSingleton holds when the screen is created.
        binding.partnerEventConfirmationEventTitle.setText(YodaSingleton.eventName)
    }

    private fun setUpSpinnerOnButton() {
        ViewUtils.setUpSpinnerOnButton(this, binding.progressBarEventConfirmation)
    }

    private fun submitPartnerEventConfirmation() {
        showLoading()
        // doOnTerminate runs after both success and error, so the spinner is dismissed on either
        // path.
        val obs = YodaClient.api.submitPartnerEventRegistration(YodaSingleton.getYodaRegistrationRequestObj()).thread().doOnTerminate {
            finishedSubmittingEventConfirmation()
        }
        val disposable = obs.subscribe(
                { response: RegisterOrJoinExistingEventResponse? ->
                    val accessToken = response?.accessToken
                    val eventID = response?.team?.eventID
                    val id = response?.team?.id
                    // All three values are required. If any is null, nothing happens apart from
                    // the spinner being dismissed, and no error is shown.
                    if (accessToken != null && eventID != null && id != null) {
                        // The token is stored before the workflow screen is started.
                        RetrofitUtils.saveYodaAccessToken(accessToken)
                        DomainLoginActivity.startYodaWorkflow(this, eventID, id)
                    }
                },
                {
                    // Any error emitted by the request ends here and gets the same generic API
                    // error dialog.
                    AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null)
                })
        // Held in disposables, which onDestroy clears, so a pending request cannot call back
        // after the activity is gone.
        disposables.add(disposable)
    }

    private fun finishedSubmittingEventConfirmation() {
        dismissLoading()
    }

    private fun showLoading() {
        // isFinishing is passed along with the button, the spinner and the loading text.
        ViewUtils.showLoadingButtonSpinner(this, binding.partnerEventConfirmationConfirmButton, binding.progressBarEventConfirmation, R.string.partner_event_confirmation_confirm_button_text_loading, isFinishing)
    }

    private fun dismissLoading() {
        ViewUtils.dismissLoadingButtonSpinner(this, binding.partnerEventConfirmationConfirmButton, binding.progressBarEventConfirmation, R.string.partner_event_confirmation_confirm_button_text)
    }

    private fun showOfflineError() {
        NetworkUtils.showOfflineNetworkError(R.string.partner_event_confirmation_offline_error, supportFragmentManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean = true

    override fun onDestroy() {
        // clear disposes each held subscription but leaves the composite open, unlike dispose.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, company: String?, department: String?) {
            // The values go into YodaSingleton before the activity starts, because the request is
            // built from the singleton only when the user confirms.
            YodaSingleton.setEventInformation(company, department)
            val intent = Intent(context, YodaRegistrationConfirmation::class.java)
            context.startActivity(intent)
        }
    }
}
