/*
 * Compares a typed passcode with the expected passport code, sends the screen's outcomes to
 * analytics, and runs a 45-second inactivity timer that makes the view time out.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.promptpasscode

import co.mimelix.yellorecruiter.base.RxPresenter
import co.mimelix.yellorecruiter.utils.Analytics
import android.os.Handler
import android.os.Looper
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class PromptPasscodePresenter : RxPresenter<PromptPasscodeView, Void>() {

    private var passportCodeToConfirm:String? = null

    private var promptTimer :Timer? = null

    init {
        analytics.setUserProperty("Event ID", null)
        analytics.setUserProperty("Event Name", Analytics.ACTION.KIOSK_VERIFY_PASSPORT_CODE.toString())
    }

    /**
     * The comparison ignores case, so "ab12cd" matches "AB12CD" and calls onSuccess; if the
     * expected code is null, the comparison is false and the result is INVALID.
     */
    fun checkPassportCodeIsValid(currentPasscodeEnteredByUser: String) {
        if (currentPasscodeEnteredByUser.equals(passportCodeToConfirm, true)) {
            viewState.onSuccess()
        } else {
            viewState.onError(PromptPasscodeError.INVALID)
        }
    }

    fun startTimer(){
        // The task cancels itself, so the timeout fires only once
        promptTimer = fixedRateTimer(TIME_OUT_NAME, false, TIME_PROMPT, TIME_PROMPT) {
            this.cancel()
            // The timer task runs on the Timer's own thread, so timeOut is posted to the main
            // looper to reach the view on the UI thread.
            Handler(Looper.getMainLooper()).post { viewState.timeOut() }
        }
    }

    fun restartTimer(){
        stopTimer()
        startTimer()
    }

    /**
     * Cancel and purge end the current Timer; startTimer always builds a new one, so a cancelled
     * Timer is never scheduled again.
     */
    fun stopTimer(){
        promptTimer?.cancel()
        promptTimer?.purge()
    }

    fun onSkippedValidation() {
        analytics.trackPromptPasscode("Skipped Validation")
    }

    fun onVerifedCode() {
        analytics.trackPromptPasscode("Verified Code")
    }

    fun onWentBack() {
        analytics.trackPromptPasscode("Went Back")
    }

    fun setPassportCodeToConfirm(passportCode: String?){
        this.passportCodeToConfirm = passportCode
    }
}

private const val TIME_OUT_NAME = "prompt_time_out"
private const val TIME_PROMPT = 45_000L
