/*
 * Hosts the candidate search screen and acts as the view that its presenter drives. Query-text
 * events from the toolbar search view go to the presenter, which answers through the view methods
 * here to fill the attendee list or show the empty layout. A tapped attendee goes back to the
 * presenter, and selectUser then shows that profile. Wide layouts with a details pane show it in
 * an embedded fragment. Otherwise the screen opens a separate profile activity and closes itself.
 * ActivitySearchAdapter ties together the list, the empty layout and the menu search view, so it
 * must exist before any of these callbacks run.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.Toolbar

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter
import co.mimelix.yellorecruiter.databinding.ActivityCandidateSearchBinding
import co.mimelix.yellorecruiter.events.attendees.AttendeeListAdapter
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsFragmentInterface
import co.mimelix.yellorecruiter.users.UserProfileActivity
import co.mimelix.yellorecruiter.users.overview.OverviewFragment
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation
import co.mimelix.yellorecruiter.views.ClearToggleSearchView

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

import io.reactivex.Observable

class CandidateSearchActivity : BaseActivity2<CandidateSearchView, CandidateSearchPresenter>(),
        CandidateSearchView,
        AttendeeListAdapter.AttendeeListAdapterInterface,
        EventDetailsFragmentInterface,
        ActivitySearchAdapter.SearchableActivity {

    companion object {

        const val EXTRA_EVENT = "event"
        /**
         * Tag for the embedded overview fragment, so each new selection replaces the one already
         * shown.
         */
        const val TAG_OVERVIEW_FRAGMENT = "overview_fragment"

        @JvmStatic
        fun getStartIntent(context: Context, event: RC2Event) : Intent {
            val intent = Intent(context, CandidateSearchActivity::class.java)
            intent.putExtra(EXTRA_EVENT, event)
            return intent
        }
    }

    /**
     * Returned as-is by createPresenter, so it must be assigned before that call or lateinit
     * access throws.
     */
    lateinit var candidateSearchPresenter: CandidateSearchPresenter

    private lateinit var binding: ActivityCandidateSearchBinding

    private lateinit var activitySearchAdapter: ActivitySearchAdapter<CandidateSearchActivity, AttendeeListAdapter>

    private lateinit var toolbar: Toolbar

    override val defaultEmptyText = R.string.candidate_search_background

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCandidateSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = ActivityHelpers.setupToolbar(this, R.id.toolbar, true)

        FadeInAnimation.start(toolbar)

        // Created before the menu is built because onCreateOptionsMenu and every view callback
        // dereference this lateinit field.
        activitySearchAdapter = ActivitySearchAdapter(this, binding.lceview, binding.layoutEmpty)

        val adapter = AttendeeListAdapter.getAdapter(this)
        activitySearchAdapter.listAdapter = adapter

        // Checkboxes are hidden and row events are routed to this activity's onAttendeeClick and
        // onAttendeeLongPress.
        adapter.setShowCheckbox(false)
        adapter.setListener(this)
        // The screen starts on its empty view until the first query returns results.
        binding.lceview.showEmptyView()
    }

    override fun createPresenter(): CandidateSearchPresenter {
        return candidateSearchPresenter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The super call runs first for its side effects, but the search adapter's result decides
        // whether the menu is shown.
        return activitySearchAdapter.onCreateOptionsMenu(menu)
    }

    override fun onSearchViewCreated(searchView: ClearToggleSearchView) {
        // Each search view text change becomes part of a stream that the presenter subscribes to.
        presenter.subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView))
    }

    override fun restoreSearchQuery() {
        presenter.restoreSearchQuery()
    }

    /**
     * Finishing is deferred until the toolbar fade-out completes, so the exit transition follows
     * the animation.
     */
    override fun onBackPressed() = FadeOutAnimation.start(toolbar) { supportFinishAfterTransition() }

    override fun restoreQuery(query: String) {
        activitySearchAdapter.setSearchQuery(query)
    }

    override fun onAttendeeClick(attendee: RC2User) {
        presenter.attendeeSelected(attendee)
    }

    override fun onAttendeeLongPress(attendee: RC2User) {
        // Long presses are ignored here.
    }

    override fun toggleCloseButton(visible: Boolean) = activitySearchAdapter.showCloseButton(visible)

    /**
     * The items are replaced and the list is forced visible, which undoes any earlier no-results
     * state.
     */
    override fun showCandidates(candidates: List<RC2User>) {
        val listAdapter = activitySearchAdapter.listAdapter
        listAdapter?.setItems(candidates)

        binding.lceview.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE

    }

    override fun showContent() = binding.lceview.showContent()

    override fun showNoResults() = with (binding) {
        // INVISIBLE keeps the list's layout space, unlike GONE.
        lceview.visibility = View.INVISIBLE
        layoutEmpty.visibility = View.VISIBLE
        layoutEmpty.setSearchInfoText(R.string.attendee_search_empty)
    }

    /**
     * Unlike showNoResults, this leaves the list's visibility unchanged.
     */
    override fun showNoResultsOffline() = with (binding) {
        layoutEmpty.visibility = View.VISIBLE
        // Builds a single message from the generic empty text plus the offline hint, joined by a
        // space.
        layoutEmpty.setSearchInfoText("${getString(R.string.attendee_search_empty)} ${getString(R.string.candidate_search_offline_empty)}")
    }

    /**
     * The profile is shown first, then the user is marked in the list and scrolled to. The
     * position comes from filteredItems, the list currently displayed.
     */
    override fun selectUser(selectedUser: RC2User, event: RC2Event) { with(binding) {
        showAttendeeProfile(selectedUser, event)

        val listAdapter = activitySearchAdapter.listAdapter
        listAdapter?.setSelected(selectedUser, false)
        val position = listAdapter?.filteredItems?.indexOf(selectedUser)
        position?.let {
            lceview.recyclerView.scrollToPosition(it)
        }

    } }

    override fun deselectUser() {
        // viewCandidateDetails is null in layouts without a details pane, in which case only the
        // list selection is cleared.
        binding.viewCandidateDetails?.visibility = View.GONE

        val listAdapter = activitySearchAdapter.listAdapter
        listAdapter?.deselectItems()
        // The whole list is redrawn so that selection highlights disappear from every row.
        listAdapter?.notifyDataSetChanged()
    }

    override fun setSelectable(selectable: Boolean) {
        val listAdapter = activitySearchAdapter.listAdapter
        listAdapter?.setSelectable(selectable)
    }

    private fun showAttendeeProfile(user: RC2User, event: RC2Event) = with(binding) {
        layoutEmpty.visibility = View.GONE
        // A details pane exists only in some layouts. Without one, the profile opens in its own
        // activity and this screen finishes, so Back does not return to the search.
        if (viewCandidateDetails != null) {
            viewCandidateDetails?.visibility = View.VISIBLE
            setCandidateDetailsFragment(user, event)

        } else {
            startActivity(UserProfileActivity.getStartIntent(this@CandidateSearchActivity, user, event))
            finish()
        }
    }

    private fun setCandidateDetailsFragment(user: RC2User, event: RC2Event) {
        // Using replace instead of add keeps only one overview fragment in the pane across
        // repeated selections.
        val overviewFragment = OverviewFragment.getInstance(user, event, true)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.view_candidate_details, overviewFragment, TAG_OVERVIEW_FRAGMENT)
                .commit()
    }
}
