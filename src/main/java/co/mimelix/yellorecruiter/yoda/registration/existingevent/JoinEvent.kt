/*
 * Activity where a user types an event code to join an existing event. Tapping the join button or
 * the keyboard's done action runs joinExistingEvent, which checks connectivity, validates the
 * trimmed code, saves it to YodaSingleton and posts it to the server while the button shows a
 * spinner. A reply carrying an access token, event ID and team ID saves the token and opens
 * YodaMainActivity, finishing this screen; HTTP 404 and 422 failures show invalid and expired code
 * messages, and other failures show a generic error. Pending requests are held in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package co.mimelix.yellorecruiter.yoda.registration.existingevent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityJoinEventBinding
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.yoda.main.YodaMainActivity
import co.mimelix.yellorecruiter.yoda.networking.each
import co.mimelix.yellorecruiter.yoda.networking.thread
import co.mimelix.yellorecruiter.yoda.networking.YodaClient
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton
import co.mimelix.yellorecruiter.yoda.registration.registration.YodaRegistration
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.RetrofitUtils
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.net.HttpURLConnection
import androidx.appcompat.app.AppCompatActivity

class JoinEvent : AppCompatActivity() {

    private lateinit var binding: ActivityJoinEventBinding
    /**
     * Collects the join request subscription so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = ActivityJoinEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window, true)

        setUpSpinnerOnButton()
        binding.joinEventJoinButton.setOnClickListener { joinExistingEvent() }

        // Returning true only for IME_ACTION_DONE consumes that action; other actions fall through
        // to default handling.
        binding.joinEventEventCode.setOnEditorActionListener { _, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                joinExistingEvent()
                true
            } else {
                false
            }
        }

        binding.joinEventNoEventCode.setOnClickListener {
            YodaRegistration.start(this)
        }

        // Prefills the code last stored by joinExistingEvent, so returning to this screen shows
        // what was typed before.
        binding.joinEventEventCode.setText(YodaSingleton.eventCode)
    }

    private fun getInputError(): JoinEventInputError {
        // Trims before checking, so a code of only spaces counts as empty and yields
        // BAD_EVENT_CODE.
        val eventCodeText: String? = binding.joinEventEventCode.text?.toString()?.trim()

        return if (eventCodeText.isNullOrEmpty()){
            JoinEventInputError.BAD_EVENT_CODE
        }else {
            JoinEventInputError.NO_ERROR
        }
    }

    private fun joinExistingEvent() {
        // Connectivity is checked before input, so offline users get the offline message even with
        // an empty field.
        if (NetworkUtils.isConnectedToInternet(this)) {
            val inputError: JoinEventInputError = getInputError()
            when (inputError) {
                JoinEventInputError.NO_ERROR -> {
                    val eventCodeText: String? = binding.joinEventEventCode.text?.toString()?.trim()
                    // Stored before the request is made, so the code is kept whether or not the
                    // join succeeds.
                    YodaSingleton.eventCode = eventCodeText

                    // Not null here, since NO_ERROR means the trimmed text was non-empty.
                    eventCodeText?.let {
                        submitEventCodeToServerForJoining(eventCodeText)
                    }
                }
                else -> AlertDialogFragment.getGenericErrorInstance(getString(inputError.errorString))
                    .show(supportFragmentManager, null)
            }
        } else {
            showOfflineNetworkError()
        }
    }

    private fun submitEventCodeToServerForJoining(eventCode: String) {
        showLoading()
        // doOnTerminate dismisses the spinner once the request completes or fails.
        disposables.add(YodaClient.api.joinExistingEvent(eventCode)
                .thread()
                .doOnTerminate { finishedSubmittingEventCodeToServer() }
                .each {
                    val accessToken = it.accessToken
                    val eventId = it.team?.eventID
                    val teamId = it.team?.id

                    // All three values are required; the token is saved only when the main screen
                    // can also be opened.
                    if (accessToken != null && eventId != null && teamId != null) {
                        RetrofitUtils.saveYodaAccessToken(accessToken)

                        YodaMainActivity.start(this, eventId, teamId)
                        finish()
                    } else {
                        // Thrown when any of the token, event ID or team ID is null.
                        throw MissingEventIDorTeamIDException()
                    }
                }.error {
                    if (it is HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        invalidEventCodeResponseFromServer()
                    } else if (it is HttpException && it.code() == 422) {
                        expiredEventCodeResponseFromServer()
                    } else {
                        AlertDialogFragment.getGenericApiErrorInstance()
                                .show(supportFragmentManager, null)
                    }
                })
    }

    private fun invalidEventCodeResponseFromServer() {
        AlertDialogFragment.getApiErrorInstance(R.string.join_event_invalid_event_code)
                .show(supportFragmentManager, null)
    }

    private fun expiredEventCodeResponseFromServer(){
        AlertDialogFragment.getApiErrorInstance(R.string.join_event_expired_event_code)
                .show(supportFragmentManager, null)
    }

    private fun finishedSubmittingEventCodeToServer() = dismissLoading()

    private fun showLoading() {
        ViewUtils.showLoadingButtonSpinner(
            this,
            binding.joinEventJoinButton,
            binding.progressBarJoinEvent,
            R.string.join_event_join_event_button_loading,
            isFinishing
        )
    }

    private fun dismissLoading() {
        ViewUtils.dismissLoadingButtonSpinner(
            this,
            binding.joinEventJoinButton,
            binding.progressBarJoinEvent,
            R.string.join_event_join_event_button
        )
    }

    private fun setUpSpinnerOnButton() {
        ViewUtils.setUpSpinnerOnButton(this, binding.progressBarJoinEvent)
    }

    private fun showOfflineNetworkError() {
        NetworkUtils.showOfflineNetworkError(R.string.join_event_offline_error, supportFragmentManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            // Routes the toolbar's up button through onBackPressed so the task-root check below
            // applies.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposes the pending join request so its callbacks do not touch a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, as after startJoinEventAsClearTop, back
        // starts the domain login screen instead of running the default back handling.
        if(isTaskRoot) {
            startActivity(DomainLoginActivity.getStartIntent(this, null))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without adding items, so the toolbar menu is shown but empty.
        return true
    }

    companion object {

        fun start(context: Context) {
            val joinEventIntent = Intent(context, JoinEvent::class.java)
            context.startActivity(joinEventIntent)
        }

        fun startJoinEventAsClearTop(context: Context) {
            val joinEventIntent = Intent(context, JoinEvent::class.java)
            // CLEAR_TASK with NEW_TASK empties the existing task, leaving this activity as its
            // root.
            joinEventIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(joinEventIntent)
        }
    }
}
