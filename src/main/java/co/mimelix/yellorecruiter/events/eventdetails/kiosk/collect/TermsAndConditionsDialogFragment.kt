/*
 * Shows the privacy policy in an alert dialog and fills in the message text once the dialog has
 * started. It reads the text from a raw resource on the IO dispatcher and sets it on the main
 * thread. If the parent fragment implements TermsAndConditionsTouchListener, it is captured on
 * attach and told when the message text is pressed. All loading runs in one scope tied to a Job
 * that is cancelled on detach.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import co.mimelix.yellorecruiter.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TermsAndConditionsDialogFragment : DialogFragment() {

    private val job = Job()
    /**
     * The Main dispatcher lets the loaded text be assigned to the view on the UI thread. The
     * shared job lets onDetach cancel a load that is still running.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)
    var listener: TermsAndConditionsTouchListener? = null

    companion object {

        fun newInstance(): TermsAndConditionsDialogFragment = TermsAndConditionsDialogFragment()
    }

    interface TermsAndConditionsTouchListener {

        fun onTermsAndConditionsTouched()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, not the activity. If it does not implement the
        // interface, the listener becomes null and touches are ignored.
        listener = parentFragment as? TermsAndConditionsTouchListener

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).run {
            setTitle(R.string.yello_privacy_policy)
            setMessage("")
            setPositiveButton(R.string.close) { dialog, _ ->
                dialog?.dismiss()
            }
        }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()

        (dialog?.findViewById(android.R.id.message) as TextView?).let { message ->
            scope.launch {
                message?.text = loadPrivacyPolicy()
            }
            // Dialog buttons exist only once the dialog is shown, which is why styling happens in
            // onStart. The cast relies on onCreateDialog returning an AlertDialog.
            val positiveButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.kiosk_dialog_submit_button_text
                )
            )

            (message as View).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    listener?.onTermsAndConditionsTouched()
                }
                // Returning true consumes every touch event, so the text view gets no default
                // touch handling; only ACTION_DOWN notifies the listener.
                true
            }
        }
    }

    /**
     * Cancels the coroutines started by this dialog.
     * */
    override fun onDetach() {
        super.onDetach()

        // Cancelling the job stops a pending policy load, so it cannot write into the view after
        // detach.
        job.cancel()
    }

    private suspend fun loadPrivacyPolicy(): String = withContext(Dispatchers.IO) {
        // use closes the raw resource stream even if reading throws.
        resources.openRawResource(R.raw.candidate_privacy_policy).use { stream ->
            stream.bufferedReader().readText()
        }
    }
}
