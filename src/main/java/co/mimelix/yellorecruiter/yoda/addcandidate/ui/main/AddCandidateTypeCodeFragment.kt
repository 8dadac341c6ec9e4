/*
 * Lets the user type a six-character code across six single-character entry views and, once all of
 * them are filled, sends the code with the team ID through the base fragment's
 * contactServerAndLookupYFSByCode. The team ID comes from the argument bundle built by newInstance
 * and is read in onCreate. The base fragment's post-behaviour hooks decide what follows the
 * lookup: success closes the activity, retry empties every entry, and the API-error and offline
 * hooks do nothing here.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.views.CharacterEntryEditText
import co.mimelix.yellorecruiter.yoda.addcandidate.yfs.AddCandidateBaseFragment

class AddCandidateTypeCodeFragment : AddCandidateBaseFragment(), CharacterEntryEditText.CharacterEntryEditTextInteractionListener {

    private var characterEntryOne: CharacterEntryEditText? = null
    private var characterEntryTwo: CharacterEntryEditText? = null
    private var characterEntryThree: CharacterEntryEditText? = null
    private var characterEntryFour: CharacterEntryEditText? = null
    private var characterEntryFive: CharacterEntryEditText? = null
    private var characterEntrySix: CharacterEntryEditText? = null

    /**
     * Stays null if the fragment was created without the TEAM_ID argument, and then no lookup is
     * ever sent.
     */
    private var teamID: String? = null

    companion object {
        private const val TEAM_ID = "TEAM_ID"
        @JvmStatic
        fun newInstance(teamID: String?) = AddCandidateTypeCodeFragment().apply { arguments = Bundle().apply { putString(TEAM_ID, teamID) } }
    }

    override fun getProvidedFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val layout = inflater.inflate(R.layout.fragment_add_candidate_type_code, container, false)

        characterEntryOne = layout.findViewById(R.id.char_entry_one)
        characterEntryTwo = layout.findViewById(R.id.char_entry_two)
        characterEntryThree = layout.findViewById(R.id.char_entry_three)
        characterEntryFour = layout.findViewById(R.id.char_entry_four)
        characterEntryFive = layout.findViewById(R.id.char_entry_five)
        characterEntrySix = layout.findViewById(R.id.char_entry_six)

        // The fragment listens to all six entries, so a change in any one of them rebuilds the
        // whole code.
        characterEntryOne?.setInteractionListener(this)
        characterEntryTwo?.setInteractionListener(this)
        characterEntryThree?.setInteractionListener(this)
        characterEntryFour?.setInteractionListener(this)
        characterEntryFive?.setInteractionListener(this)
        characterEntrySix?.setInteractionListener(this)

        return layout
    }

    override fun postYFSCodeSuccessBehavior() {
        requireActivity().finish()
    }

    override fun postAPIErrorDialogBehavior() {

    }

    override fun postOfflineDialogBehavior() {

    }

    /**
     * Clears every entry so that a new code can be typed from scratch.
     */
    override fun postYFSCodeRetryBehavior() {
        characterEntryOne?.clearText()
        characterEntryTwo?.clearText()
        characterEntryThree?.clearText()
        characterEntryFour?.clearText()
        characterEntryFive?.clearText()
        characterEntrySix?.clearText()
    }

    override fun onCharacterInteractionAfterTextChanged() {

        // Joins the entries in order from one to six; for example, entries A, B, C, 1, 2, 3 give
        // "ABC123".
        val codeString = StringBuilder()
                .append(characterEntryOne?.text())
                .append(characterEntryTwo?.text())
                .append(characterEntryThree?.text())
                .append(characterEntryFour?.text())
                .append(characterEntryFive?.text())
                .append(characterEntrySix?.text())
                .toString()

        // The length check gates the lookup: with five entries filled the length is 5 and nothing
        // is sent, and an empty team ID also blocks the call.
        if (codeString.isNotEmpty() && codeString.length == 6)
            teamID?.let {
                if (it.isNotEmpty()) contactServerAndLookupYFSByCode(codeString, it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teamID = arguments?.getString(TEAM_ID)
    }
}
