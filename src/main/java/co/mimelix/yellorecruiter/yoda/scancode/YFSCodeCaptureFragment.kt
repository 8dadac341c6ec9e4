/*
 * Text reads from the preview reach codeRead only between onResume and onPause, because the
 * listener is set and cleared there. codeRead passes a trimmed code to the base fragment's lookup
 * only when it matches CODE, a team id is present and no lookup is running. The retry, offline and
 * API-error callbacks clear lookingUp again, while success finishes the activity.
 */
package co.mimelix.yellorecruiter.yoda.scancode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.mimelix.yellorecruiter.databinding.ActivityYfscodeCaptureBinding
import co.mimelix.yellorecruiter.yoda.addcandidate.yfs.AddCandidateBaseFragment

/**
 * Scan tab: reads a six-character student code from the camera picture and looks it up for the
 * team, like the type-code tab does with the typed code.
 */
class YFSCodeCaptureFragment : AddCandidateBaseFragment() {

    private var binding: ActivityYfscodeCaptureBinding? = null
    private var teamID: String? = null

    /**
     * While a code is being looked up, further reads are ignored.
     */
    private var lookingUp = false

    companion object {
        private const val TEAM_ID = "TEAM_ID"
        /**
         * For example, a read of ab12CD with spaces around it trims to ab12CD and matches, while
         * ab12C or ab-12C are dropped.
         */
        private val CODE = Regex("^[A-Za-z0-9]{6}$")

        @JvmStatic
        fun newInstance(teamID: String?) = YFSCodeCaptureFragment().apply { arguments = Bundle().apply { putString(TEAM_ID, teamID) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teamID = arguments?.getString(TEAM_ID)
    }

    override fun getProvidedFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ActivityYfscodeCaptureBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        binding?.preview?.start { text -> codeRead(text) }
    }

    override fun onPause() {
        binding?.preview?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        // The binding is cleared so it does not outlive the view; the preview calls above use safe
        // calls for this reason.
        binding = null
        super.onDestroyView()
    }

    private fun codeRead(text: String) {
        val code = text.trim()
        val team = teamID
        if (lookingUp || !CODE.matches(code) || team.isNullOrEmpty()) {
            return
        }
        // The flag is set before the request starts, so reads that arrive while it runs are
        // ignored.
        lookingUp = true
        contactServerAndLookupYFSByCode(code, team)
    }

    override fun postYFSCodeSuccessBehavior() {
        requireActivity().finish()
    }

    override fun postYFSCodeRetryBehavior() {
        lookingUp = false
    }

    override fun postOfflineDialogBehavior() {
        lookingUp = false
    }

    override fun postAPIErrorDialogBehavior() {
        lookingUp = false
    }
}
