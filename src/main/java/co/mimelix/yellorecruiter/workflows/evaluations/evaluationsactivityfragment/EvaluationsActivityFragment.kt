/*
 * Drives a paged, pull-to-refresh list through a private adapter that holds the loaded tasks and
 * an optional trailing spinner row. Scrolling to the bottom, pulling to refresh and tapping a row
 * are all forwarded to the presenter. The View methods below are how the list changes: pages are
 * appended, the spinner is toggled, the list is cleared, and errors are shown as alert dialogs in
 * the child fragment manager.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.DaggerMVPFragment
import co.mimelix.yellorecruiter.databinding.FragmentEvaluationsActivityBinding
import co.mimelix.yellorecruiter.databinding.ItemEvaluationActivityBinding
import co.mimelix.yellorecruiter.databinding.ItemEvaluationActivityLoadingBinding
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.activitydetails.ActivityDetailsActivity
import co.mimelix.yellorecruiter.views.LCERecyclerView
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Task

/**
 * The list of the user's workflow tasks inside EvaluationsActivity; a tap opens the task details.
 */
class EvaluationsActivityFragment : DaggerMVPFragment<EvaluationsActivityView, EvaluationsActivityPresenter>(),
    EvaluationsActivityView, LCERecyclerView.BottomScrollListener {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * view calls that touch it must not arrive after the view is destroyed.
     */
    private var _binding: FragmentEvaluationsActivityBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by EvaluationsActivityFragment_MembersInjector when the fragment attaches.
     */
    lateinit var evaluationsActivityPresenter: EvaluationsActivityPresenter

    /**
     * Created with the fragment, so it and its loaded tasks outlive the view. Each setUpLayout
     * call attaches it to the current list.
     */
    private val adapter = ActivitiesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEvaluationsActivityBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root

    /**
     * Returns the injected presenter; reading it before injection throws because it is lateinit.
     */
    override fun createPresenter() = evaluationsActivityPresenter

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun reloadActivityList() {
        presenter.reloadActivityList()
    }

    override fun scrolledToBottom() {
        presenter.scrolledToBottom()
    }

    // region View implementation

    override fun setUpLayout() {
        binding.lcerecyclerview.setLinearLayoutManager(RecyclerView.VERTICAL)
        binding.lcerecyclerview.setAdapter(adapter)
        binding.lcerecyclerview.setBottomScrollListener(this)
        binding.lcerecyclerview.refreshLayout.setOnRefreshListener { presenter.pullToRefresh() }
        binding.lcerecyclerview.showLoading(false)
    }

    override fun addActivities(activities: List<RC2Task>) {
        adapter.addTasks(activities)
        // Any page, even an empty one, takes the list out of its loading state.
        binding.lcerecyclerview.showContent()
    }

    override fun resetAdapter() {
        adapter.clear()
    }

    override fun addLoadingItem() {
        adapter.showLoadingItem(true)
    }

    override fun removeLoadingItem() {
        adapter.showLoadingItem(false)
    }

    override fun goToActivityDetails(task: RC2Task) {
        startActivity(ActivityDetailsActivity.getStartIntent(requireContext(), task))
    }

    override fun showOfflineRefreshError() {
        // Returns the list to its content state before the alert. The offline-selection and
        // pagination errors leave the list state alone.
        binding.lcerecyclerview.showContent()
        AlertDialogFragment.getOfflineInstance(R.string.load_activity_page_offline_error).show(childFragmentManager, null)
    }

    override fun showLoadingError() {
        binding.lcerecyclerview.showContent()
        AlertDialogFragment.getApiErrorInstance(R.string.load_activity_page_api_error).show(childFragmentManager, null)
    }

    override fun showOfflineTaskSelected() {
        AlertDialogFragment.getOfflineInstance(R.string.load_activity_details_offline_error).show(childFragmentManager, null)
    }

    override fun showPullToRefreshError() {
        binding.lcerecyclerview.showContent()
        AlertDialogFragment.getApiErrorInstance(R.string.load_activity_page_api_error).show(childFragmentManager, null)
    }

    override fun showOfflinePaginationError() {
        AlertDialogFragment.getOfflineInstance(R.string.load_activity_page_offline_error).show(childFragmentManager, null)
    }

    override fun exit() {
        // activity is null once the fragment is detached, in which case nothing happens.
        activity?.finish()
    }

    // endregion

    /**
     * Task rows, followed by a spinner row while the next page loads.
     */
    private inner class ActivitiesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val tasks = ArrayList<RC2Task>()
        private var loadingItem = false

        fun addTasks(newTasks: List<RC2Task>) {
            tasks.addAll(newTasks)
            notifyDataSetChanged()
        }

        fun clear() {
            tasks.clear()
            loadingItem = false
            notifyDataSetChanged()
        }

        /**
         * The spinner is always the last row, after every task, and toggling it redraws the whole
         * list.
         */
        fun showLoadingItem(show: Boolean) {
            loadingItem = show
            notifyDataSetChanged()
        }

        /**
         * Example: 20 tasks with the spinner shown give 21 rows, and position 20 gets
         * TYPE_LOADING.
         */
        override fun getItemCount() = tasks.size + if (loadingItem) 1 else 0

        override fun getItemViewType(position: Int) = if (position < tasks.size) TYPE_TASK else TYPE_LOADING

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_TASK) {
                TaskViewHolder(ItemEvaluationActivityBinding.inflate(inflater, parent, false))
            } else {
                // The loading row has no data to bind, so an anonymous holder just wraps the
                // inflated root.
                object : RecyclerView.ViewHolder(ItemEvaluationActivityLoadingBinding.inflate(inflater, parent, false).root) {}
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only task rows are bound; the spinner row is left as inflated.
            if (holder is TaskViewHolder) {
                holder.bind(tasks[position])
            }
        }
    }

    /**
     * Inner, so bind can reach the fragment's getString, requireContext and presenter.
     * requireContext throws if a bind runs while the fragment is detached.
     */
    private inner class TaskViewHolder(private val item: ItemEvaluationActivityBinding) : RecyclerView.ViewHolder(item.root) {
        fun bind(task: RC2Task) {
            item.textName.text = task.subjectName
            item.textStatus.text = task.status
            item.textAssignedDate.text = getString(R.string.workflow_details_assigned_date, task.formattedAssignedDate)
            item.textDueDate.text = task.getFormattedDueDate(requireContext())
            item.viewColor.setBackgroundColor(task.color)
            // The listener is set again on every bind, so a recycled row always reports the task
            // it now shows.
            item.root.setOnClickListener { presenter.taskSelected(task) }
        }
    }

    companion object {
        /**
         * View types returned by getItemViewType and used in onCreateViewHolder to choose the row
         * layout.
         */
        private const val TYPE_TASK = 0
        private const val TYPE_LOADING = 1

        @JvmStatic
        fun getInstance() = EvaluationsActivityFragment()
    }
}
