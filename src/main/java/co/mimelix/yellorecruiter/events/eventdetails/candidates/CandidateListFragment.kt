/*
 * Shows an event's candidates in a paged, pull-to-refresh list and hands every tap, menu choice
 * and button press to CandidateListPresenter, which answers through the CandidateListView methods
 * here to draw users, sort state, sync progress and dialogs. The event travels in the arguments
 * bundle built by getInstance and is read once in createPresenter. A hosting activity that
 * implements UserListInterface is captured in onAttach and decides whether a tap selects a
 * candidate or opens a profile, and whether the filter screen may open. The view binding is set in
 * onCreateView and the adapter in onViewCreated, so view callbacks depend on both having run.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseFragment
import co.mimelix.yellorecruiter.databinding.FragmentCandidateListBinding
import co.mimelix.yellorecruiter.databinding.ViewAttendeeListHeaderBinding
import co.mimelix.yellorecruiter.events.attendees.AttendeeListAdapter
import co.mimelix.yellorecruiter.events.attendees.AttendeeListSortViewHolder
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchActivity
import co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates.OfflineCandidatesActivity
import co.mimelix.yellorecruiter.filter.fragment.FilterActivity
import co.mimelix.yellorecruiter.users.UserProfileActivity
import co.mimelix.yellorecruiter.users.list.batch.BatchUsersActivity
import co.mimelix.yellorecruiter.users.list.batch.transition.BatchUsersTransition
import co.mimelix.yellorecruiter.utils.Util
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat
import co.mimelix.yellorecruiter.views.AttendeeListHeaderView
import co.mimelix.yellorecruiter.views.LoadingDialog
import co.mimelix.yellorecruiter.views.SpacesItemDecoration
import co.mimelix.yellorecruiter.views.SushiMenu
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.utils.UserSortType

/**
 * RestrictedApi is suppressed because MenuBuilder and MenuPopupHelper, used for the header's
 * overflow menu, are restricted appcompat classes.
 */
@SuppressLint("RestrictedApi")
class CandidateListFragment : BaseFragment<CandidateListView, CandidateListPresenter>(), CandidateListView, MenuBuilder.Callback, AlertDialogFragment.AlertDialogInterface, BatchUsersTransition.StartTransition, AttendeeListAdapter.AttendeeListAdapterInterface, AttendeeListHeaderView.AttendeeListHeaderListener, AttendeeListSortViewHolder.SortTypeClickListener {

    /**
     * Nullable backing field for the view binding; the binding accessor below throws a
     * NullPointerException if it is read before onCreateView has filled this.
     */
    private var _binding: FragmentCandidateListBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * which is why updateCandidateSelectedStatus checks isInitialized first.
     */
    lateinit var adapter : AttendeeListAdapter
    /**
     * Stays null when the activity does not implement the interface; every use goes through a safe
     * call or null check, so with no host taps open profiles, the adapter is not selectable and
     * the filter never opens.
     */
    var userListInterface: UserListInterface? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_candidate_list
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing for an activity that does not implement
        // UserListInterface.
        this.userListInterface = activity as? UserListInterface
    }

    override fun onDetach() {
        super.onDetach()
        this.userListInterface = null
    }

    override fun createPresenter(): CandidateListPresenter {
        // requireArguments throws IllegalStateException when the fragment was not built through
        // getInstance; a missing event still reaches the presenter as null.
        val event: RC2Event? = requireArguments()
                .getParcelable(ARGUMENT_EVENT)
        return CandidateListPresenter(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCandidateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.candidateListRecyclerview.refreshLayout.setOnRefreshListener { presenter.pulledToRefresh() }
        binding.candidateListRecyclerview.setEmptyText(R.string.attendee_list_empty)
        val emptyTextView = binding.candidateListRecyclerview.emptyTextView
        val emptyTextViewLayoutParams = emptyTextView.layoutParams as LinearLayout.LayoutParams
        val spaceBetween = resources.getDimensionPixelOffset(R.dimen.component_keyline_x7)
        val searchFrameHeight = Util.dpToPx(context, 120)
        // A negative top margin equal to the search frame height pulls the empty-list message up
        // by that amount.
        emptyTextViewLayoutParams.topMargin = 0 - searchFrameHeight
        // Reassigning layoutParams is what makes the view apply the changed margin.
        emptyTextView.layoutParams = emptyTextViewLayoutParams

        binding.candidateListRecyclerview.recyclerView.addItemDecoration(SpacesItemDecoration(context, spaceBetween))

        val adapter: AttendeeListAdapter = AttendeeListAdapter.getAdapter(context)
        adapter.setShowCheckbox(false)
        adapter.setListener(this)
        // Null or false from the host both leave the adapter unselectable.
        adapter.setSelectable(if (userListInterface?.isUserAdapterSelectable() == true) true else false)
        this.adapter = adapter

        binding.candidateListRecyclerview.setAdapter(adapter)
        setUpLoadingLayout()

        binding.viewAttendeeListHeader.setAttendeeListHeaderListener(this)
        binding.viewAttendeeListHeader.setSortTypeClickListener(this)
        // The overflow menu is anchored to the header's menu icon, aligned to its end, and its
        // selections come back through onMenuItemSelected.
        val sushiMenu: SushiMenu = SushiMenu.getInstance(requireContext(), R.menu.menu_candidate_list)
        val headerBinding: ViewAttendeeListHeaderBinding = ViewAttendeeListHeaderBinding.bind(binding.viewAttendeeListHeader)
        val menuHelper: MenuPopupHelper = sushiMenu.attachMenuToView(headerBinding.imageSushiMenu, Gravity.END)
        sushiMenu.setMenuCallback(this)
        headerBinding.imageSushiMenu.setOnClickListener { view -> menuHelper.show() }
        binding.buttonViewOffline.setOnClickListener { view -> presenter.viewOfflineClicked() }
        binding.buttonSync.setOnClickListener { view -> presenter.syncClicked() }
    }

    /**
     * Keeps the loading ScrollView at its content height, lets children draw into the padding, and
     * pushes the loading content down by the form bottom padding.
     */
    private fun setUpLoadingLayout() {
        val scrollView: ScrollView = binding.candidateListRecyclerview.loadingLayout
        scrollView.isFillViewport = false
        scrollView.clipChildren = false
        scrollView.clipToPadding = false

        val topPadding: Int = scrollView.resources.getDimensionPixelSize(R.dimen.form_bottom_padding)
        scrollView.setPaddingRelative(0, topPadding, 0, 0)
        scrollView.requestLayout()
    }

    override fun onMenuModeChange(menu: MenuBuilder) {

    }

    /**
     * Only the select action is consumed; returning false for any other item leaves it to the
     * menu's default handling.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        var consumed = false
        if (item.itemId == R.id.action_select) {
            presenter.selectClicked()
            consumed = true
        }
        return consumed
    }

    /**
     * Each resume fades the search text back in, undoing the fade-out that startSearchActivity
     * runs before leaving.
     */
    override fun onResume() {
        super.onResume()
        val attendeeListHeaderView: AttendeeListHeaderView? = binding.viewAttendeeListHeader
        if (attendeeListHeaderView != null) {
            FadeInAnimation.start(attendeeListHeaderView.searchText)
        }
    }

    override fun showLoading(loading: Boolean) {
        binding.candidateListRecyclerview.showLoading(loading)
    }

    /**
     * Page 0 replaces the list and installs the bottom-scroll listener that asks for the next
     * page; later pages append, so 20 users on page 0 and 20 on page 1 give 40 rows.
     */
    override fun showUsers(users: List<RC2User>, page: Int) {
        if (page == 0) {
            adapter.setItems(users)
            binding.candidateListRecyclerview.setBottomScrollListener { presenter.loadMore() }
        } else {
            adapter.addItems(users)
        }
        binding.candidateListRecyclerview.showContent()
    }

    override fun showUserProfile(user: RC2User, event: RC2Event?) {
        startActivity(UserProfileActivity.getStartIntent(requireContext(), user, event))
    }

    override fun showSortMenu(sortType: UserSortType) {
        val attendeeListHeaderView: AttendeeListHeaderView? = binding.viewAttendeeListHeader
        if (attendeeListHeaderView != null) {
            attendeeListHeaderView.showPopup(sortType)
        }
    }

    override fun setSortType(sortType: UserSortType) {
        val attendeeListHeaderView: AttendeeListHeaderView? = binding.viewAttendeeListHeader
        if (attendeeListHeaderView != null) {
            attendeeListHeaderView.setSortType(sortType)
        }
    }

    override fun dismissPopupWindow() {
        val attendeeListHeaderView: AttendeeListHeaderView? = binding.viewAttendeeListHeader
        if (attendeeListHeaderView != null) {
            attendeeListHeaderView.dismissPopup()
        }
    }

    override fun startSearchActivity(event: RC2Event) {
        val intent = CandidateSearchActivity.getStartIntent(requireContext(), event)
        // The search activity starts only once the fade-out finishes, with the search frame as the
        // shared element of the transition.
        FadeOutAnimation.start(binding.viewAttendeeListHeader.searchText) { SharedElementTransitionCompat.startActivity(this, intent, binding.viewAttendeeListHeader.searchTextFrame) }
    }

    override fun onSearchClicked() {
        presenter.searchClicked()
    }

    override fun onSortClicked() {
        presenter.onSortClicked()
    }

    override fun onFilterClicked() {
        presenter.onFilterClicked()
    }

    override fun onSortTypeClicked(sortType: UserSortType) {
        presenter.onSortTypeClicked(sortType)
    }

    override fun showBatchActionScreen(event: RC2Event, user: RC2User?, sortType: UserSortType) {
        val intent = BatchUsersActivity.getStartIntent(activity, event, user, sortType)
        BatchUsersTransition.from(this).startActivity(intent)
    }

    override fun hideOffline() {
        adapter.setOffline(false)
    }

    override fun showOffline() {
        adapter.setOffline(true)
    }

    /**
     * The sync bar is shown only while the fragment is added to its activity.
     */
    override fun showSync() {
        if (isAdded) {
            binding.layoutSync.visibility = View.VISIBLE
        }
    }

    override fun hideSync() {
        binding.layoutSync.visibility = View.GONE
    }

    override fun startUnsyncedCandidates(event: RC2Event) {
        startActivity(OfflineCandidatesActivity.getStartIntent(context, event))
    }

    override fun syncingCandidateData() {
        // The dialog is tagged DIALOG_SYNCING so finishedSyncingCandidateData can find it in the
        // child fragment manager and dismiss it.
        LoadingDialog.getInstance(getString(R.string.syncing_candidate_data), null, false).show(childFragmentManager, DIALOG_SYNCING)
    }

    override fun finishedSyncingCandidateData() {
        // When no dialog carries the tag, the cast gives null and nothing is dismissed.
        val dialog: DialogFragment? = childFragmentManager.findFragmentByTag(DIALOG_SYNCING) as DialogFragment?
        dialog?.dismiss()
    }

    override fun candidateSyncingSuccessful() {
        // Its -1 id is not one that negativeButtonPressed accepts.
        AlertDialogFragment.getInstance(-1, getString(R.string.success_title), getString(R.string.syncing_candidate_data_success_message), null, null).show(childFragmentManager, null)
    }

    override fun syncFailedLostConnection(finishedCount: Int, finishedCandidates: String) {
        // The plural form is picked by finishedCount, which is also formatted into the message
        // with the names of the finished candidates; the negative button routes through
        // negativeButtonPressed to the offline candidates screen.
        AlertDialogFragment.getInstance(DIALOG_LOST_CONNECTION, getString(R.string.offline_error_title), resources.getQuantityString(R.plurals.syncing_candidate_data_offline_error_message, finishedCount, finishedCount, finishedCandidates), getString(R.string.btn_ok), getString(R.string.syncing_candidate_offline_view_candidates)).show(childFragmentManager, null)
    }

    override fun syncFailedApiError(finishedCount: Int, finishedCandidates: String) {
        AlertDialogFragment.getInstance(DIALOG_API_ERROR, getString(R.string.api_error_title), resources.getQuantityString(R.plurals.syncing_candidate_data_api_error_message, finishedCount, finishedCount, finishedCandidates), getString(R.string.btn_ok), getString(R.string.syncing_candidate_offline_view_candidates)).show(childFragmentManager, null)
    }

    override fun deselectUser() {
        if (userListInterface != null) {
            userListInterface?.userDeselected()
        }
        // The adapter selection is cleared whether or not a host is attached.
        adapter.clearSelected()
    }

    /**
     * Only a host returning true turns a tap into a selection; false or no host opens the
     * candidate's profile.
     */
    override fun onAttendeeClick(attendee: RC2User) {
        if (userListInterface?.userSelected(attendee) == true) {
            presenter.selectCandidate(attendee)
        } else {
            presenter.showCandidateProfile(attendee)
        }
    }

    override fun onAttendeeLongPress(attendee: RC2User) {
        presenter.candidateLongPressed(attendee)
    }

    /**
     * The presenter is told about the selection even when the list is empty; highlighting and
     * scrolling only happen once the adapter has items.
     */
    override fun setSelected(user: RC2User?) {
        this.presenter.selectCandidate(user)
        if (adapter.itemCount == 0) {
            return
        }
        adapter.setSelected(user, false)
        if (user != null) {
            scrollTo(user)
        }
    }

    /**
     * Updates the sign-in flag of the first user in the adapter's selection and redraws only that
     * row; with nothing selected it does nothing.
     */
    fun updateCandidateSelectedStatus(signedIn: Boolean) {
        if (!this::adapter.isInitialized) {
            return
        }
        if (adapter.selected.isNotEmpty()) {
            val selected: Set<RC2User> = adapter.selected
            val rc2User: RC2User = selected.first()
            val position: Int = adapter.findItemPosition(rc2User)
            adapter[position].isSignedIn = signedIn
            adapter.notifyItemChanged(position)
        }
    }

    override fun showFilter(event: RC2Event) {
        val listener = userListInterface
        // The filter screen opens only when a host exists and its filterSelected returns false; it
        // is started from the activity, so the activity receives the result.
        if (listener != null && !listener.filterSelected()) {
            // 87 is the filter request code handled by the hosting activity
            activity?.startActivityForResult(FilterActivity.getStartIntent(activity, event), 87)
        }
    }

    /**
     * Contract for the hosting activity: userSelected returns whether a tap counts as a selection,
     * and filterSelected returns true to stop the filter screen from opening.
     */
    interface UserListInterface {
        fun userSelected(user: RC2User): Boolean
        fun userDeselected()
        fun isUserAdapterSelectable(): Boolean
        fun filterSelected(): Boolean
    }

    /**
     * The positive button on the sync error dialogs is OK and needs no action.
     */
    override fun positiveButtonPressed(dialogId: Int, data: Bundle?) {

    }

    override fun negativeButtonPressed(dialogId: Int, data: Bundle?) {
        // Both sync failure dialogs offer viewing the offline candidates through their negative
        // button; any other dialog id throws.
        if (dialogId == DIALOG_LOST_CONNECTION || dialogId == DIALOG_API_ERROR) {
            presenter.viewOfflineClicked()
        } else {
            throw UnsupportedOperationException("Only support for dialog api error and dialog lost connection.")
        }
    }

    /**
     * Gives BatchUsersTransition the list it animates from when the batch screen opens.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding.candidateListRecyclerview.recyclerView
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Returns without scrolling when the layout manager is not a LinearLayoutManager.
     */
    internal fun scrollTo(candidate: RC2User) {
        val linearLayoutManager = binding.candidateListRecyclerview.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val position = adapter.filteredItems!!.indexOf(candidate)
        var item = position
        // When the candidate is at or below the first visible row, the loop picks the largest
        // offset that stays in range: with the candidate at 10 and 12 filtered items, offsets 4 to
        // 2 give 14, 13 and 12, all too large, and offset 1 gives 11. A candidate above the first
        // visible row is scrolled to directly.
        if (firstVisiblePosition > -1 && position >= firstVisiblePosition) {
            // scroll a few items past the candidate, as far as the list allows
            val itemCount = adapter.filteredItems.size
            for (offset in 4 downTo 0) {
                item = position + offset
                if (item < itemCount) {
                    break
                }
            }
        }
        binding.candidateListRecyclerview.recyclerView.scrollToPosition(item)
    }

    override fun toggleFilterVisibility(visibile: Boolean) {
        binding.viewAttendeeListHeader.setFilterVisible(visibile)
    }

    override fun updateSelectedFilterCount(count: Int) {
        binding.viewAttendeeListHeader.updateFilterCount(count)
    }

    override fun showOfflineRefreshError() {
        // The refresh spinner is stopped because no refresh will finish while offline.
        binding.candidateListRecyclerview.refreshLayout.isRefreshing = false
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error).show(childFragmentManager, null)
    }

    companion object {

        /**
         * Tag for the syncing LoadingDialog; the two ids that follow are the dialog ids
         * negativeButtonPressed handles.
         */
        const val DIALOG_SYNCING : String = "dialog_syncing"
        const val DIALOG_LOST_CONNECTION = 1
        const val DIALOG_API_ERROR = 2

        private const val ARGUMENT_EVENT = "event"
        /**
         * Builds the fragment with the event in its arguments, where createPresenter reads it
         * back.
         */
        fun getInstance(event: RC2Event): CandidateListFragment {
            val arguments = bundleOf(ARGUMENT_EVENT to event)
            val candidateListFragment = CandidateListFragment()
            candidateListFragment.arguments = arguments
            return candidateListFragment
        }
    }
}
