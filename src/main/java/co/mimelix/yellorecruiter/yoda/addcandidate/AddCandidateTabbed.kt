/*
 * Screen for adding a candidate to a team. It reads the team ID passed in by start and builds a
 * tab pager whose pages come from AddCandidateSectionsPagerAdapter. The adapter also gets the team
 * ID and whether Google Play services are available, and the tab strip is shown only when the
 * adapter yields more than one page. A separate button for manual entry checks connectivity first,
 * then either hands the team ID to AddCandidateManualActivity and closes this screen, or shows an
 * offline error.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityAddCandidateTabbedBinding
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.utils.Util
import co.mimelix.yellorecruiter.yoda.addcandidate.manual.AddCandidateManualActivity
import co.mimelix.yellorecruiter.yoda.addcandidate.ui.main.AddCandidateSectionsPagerAdapter
import com.google.android.material.tabs.TabLayout

class AddCandidateTabbed : AppCompatActivity() {
    companion object {
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"

        /**
         * Launching through here puts the team ID under EXTRA_TEAM_ID, the key that both onCreate
         * and startAddCandidateActivity read back.
         */
        fun start(context: Context, teamID: String) {
            val intent = Intent(context, AddCandidateTabbed::class.java)
            intent.putExtra(EXTRA_TEAM_ID, teamID)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before setUpClickListeners uses it; reading it earlier throws.
     */
    private lateinit var binding: ActivityAddCandidateTabbedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddCandidateTabbedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, this.window, false, "Add candidate", false)

        // This is null if the activity was started without the extra, and the nullable value goes
        // to the adapter as is.
        val teamID = intent.getStringExtra(EXTRA_TEAM_ID)

        val supportFragmentManager: FragmentManager = supportFragmentManager
        val googlePlayServicesAvailable = Util.isGooglePlayServicesAvailable(this)

        val sectionsPagerAdapter = AddCandidateSectionsPagerAdapter(this, supportFragmentManager, teamID, googlePlayServicesAvailable)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)

        // With one page (count 1) the tab strip is removed from layout; with 2 or more pages it is
        // shown.
        tabs.visibility = if (sectionsPagerAdapter.count > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.manualAddCandidateEnterManuallyButton.setOnClickListener {
            if (NetworkUtils.isConnectedToInternet(this)) {
                startAddCandidateActivity()
            } else {
                showOfflineAddCandidateError()
            }
        }
    }

    private fun showOfflineAddCandidateError() {
        val supportFragmentManager = supportFragmentManager
        NetworkUtils.showOfflineNetworkError(R.string.add_candidate_offline_error, supportFragmentManager)
    }

    private fun startAddCandidateActivity() {
        // A missing extra becomes an empty string, so the manual screen never receives null.
        val teamID = intent.getStringExtra(EXTRA_TEAM_ID) ?: ""
        AddCandidateManualActivity.start(this, teamID)
        // Finishing drops this screen from the back stack, so backing out of manual entry does not
        // come back to the tabs.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // No items are added; returning true only lets the framework display the empty menu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
