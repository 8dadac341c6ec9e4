/*
 * Shows a candidate's resumes by reusing the shared user-documents screen, with a presenter built
 * from the user passed in the start intent. When no documents come back, the inline empty layout
 * is hidden and a dialog is shown instead. Confirming that dialog, or the shared error dialog,
 * closes the activity.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.resumes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.users.documents.UserDocumentsActivity
import co.mimelix.yellorecruiter.users.documents.UserDocumentsPresenter
import co.mimelix.yellorecruiter.users.documents.UserDocumentsView
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2User

class ViewResumeActivity : UserDocumentsActivity<UserDocumentsPresenter<UserDocumentsView>, UserDocumentsView>() {

    companion object {
        private const val EXTRA_USER = "user"
        /**
         * Dialog id checked in positiveButtonPressed to recognise that the no-resume dialog was
         * confirmed.
         */
        private const val DIALOG_NO_RESUME = 32

        fun getStartIntent(context: Context, user: RC2User): Intent {
            val intent = Intent(context, ViewResumeActivity::class.java)
            intent.putExtra(EXTRA_USER, user)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white)
    }

    override fun createPresenter(): UserDocumentsPresenter<UserDocumentsView> {
        // Reads the user stored under EXTRA_USER, so the activity must be started with the intent
        // from getStartIntent.
        return ViewResumePresenter(intent.getParcelableExtra<RC2User>(EXTRA_USER))
    }

    override fun showEmptyView(firstName: String) {
        super.showEmptyView(firstName)
        // The base call shows its empty layout first. Hiding it right after leaves the dialog as
        // the only empty-state cue.
        documentsEmptyLayout.visibility = View.GONE
        AlertDialogFragment.getInstance(
            DIALOG_NO_RESUME,
            getString(R.string.candidate_resumes_empty_title),
            getString(R.string.documents_none_body, firstName), null, null
        ).show(supportFragmentManager, null)
    }

    override fun positiveButtonPressed(id: Int, data: Bundle?) {
        when (id) {
            DIALOG_NO_RESUME, AlertDialogFragment.ERROR_DIALOG -> finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without calling super or inflating anything, so no menu items are added
        // here.
        return true
    }
}
