/*
 * Each of the three pages is a DayPage stored in pages by position and reused. A page shows the
 * date that lies its offset from CENTER away from selectedDate. setData groups events by local
 * date into eventsByDate, and each page's EventListAdapter reads them back through getEvents. A
 * page creates its adapter only once a listener is set, so no list shows until setListener has
 * been called. After a user swipe settles on a side page, the listener is told. resetDate then
 * rebinds every page around the new day and jumps back to the centre, and scrolledByCode keeps
 * moves made in code from being reported as swipes.
 */
package co.mimelix.yellorecruiter.events.eventlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import co.mimelix.yellorecruiter.databinding.LayoutEmptyEventListCreateEventBinding
import co.mimelix.yellorecruiter.databinding.LayoutEventListBinding
import co.mimelix.yellorecruiter.models.widgets.EventsWidget
import co.mimelix.yellorecruiter.models.widgets.WidgetClick

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.utils.StringLoaderImpl

import org.joda.time.LocalDate

/**
 * Day pager of the event list: three pages (the day before, the selected day, the day after), kept
 * centred on the selected day. A swipe to a side page is reported to the listener, which answers
 * with resetDate for the new day.
 */
class EventViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs), EventListAdapter.EventListAdapterInterface {

    enum class Direction {
        LEFT,
        RIGHT
    }

    interface EventViewPagerInterface : WidgetClick.ClickListener {
        fun swipeDetected(direction: Direction)
        fun onCreateEventClicked()
        fun loadData(isSwipeToRefresh: Boolean)
    }

    private var listener: EventViewPagerInterface? = null
    /**
     * Defaults to today until resetDate is called.
     */
    private var selectedDate: LocalDate = LocalDate()
    /**
     * Keyed by each event's local date. A date with no key has no events, and its page shows the
     * empty view.
     */
    private var eventsByDate: Map<LocalDate, List<EventsWidget>> = emptyMap()
    /**
     * Replaced by the with-button texts in enableCreateEventIndexButton.
     */
    private var stringResource: EventListLayoutStringResource =
            WithoutCreateEventButtonStringResource(StringLoaderImpl(context))
    private var showCreateEventButton = false
    /**
     * Indexed by pager position and filled lazily in instantiateItem. destroyItem does not clear
     * it, so each DayPage is built once and reused.
     */
    private val pages = arrayOfNulls<DayPage>(PAGE_COUNT)
    /**
     * Raised before a move made in code, so the settle that follows is not reported to the
     * listener as a swipe.
     */
    private var scrolledByCode = false

    init {
        adapter = DayPagerAdapter()
        // The limit counts pages on each side of the current one. A value of 3 is more than the
        // two side pages need, so all pages stay alive.
        offscreenPageLimit = PAGE_COUNT
        setCurrentItem(CENTER, false)
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a settled scroll that ends away from the centre matters. Settling on the
                // centre is the expected state after resetDate.
                if (state != SCROLL_STATE_IDLE || currentItem == CENTER) return
                // A move made in code lowers the flag here and is not reported.
                if (scrolledByCode) {
                    scrolledByCode = false
                    return
                }
                // Moving to the page on the right is a swipe to the left (the next day).
                listener?.swipeDetected(if (currentItem > CENTER) Direction.LEFT else Direction.RIGHT)
            }
        })
    }

    fun setListener(listener: EventViewPagerInterface) {
        this.listener = listener
        // Each page is rebound so that pages built before a listener existed create their adapters
        // now.
        pages.forEach { it?.bind() }
    }

    fun showLoading(isLoading: Boolean) {
        // The loading state is shown on every page, not only the visible one.
        pages.forEach { it?.binding?.lcerecyclerviewEventList?.showLoading(isLoading) }
    }

    fun showContent() {
        pages.forEach { it?.showContent() }
    }

    fun setData(events: List<RC2Event>) {
        // Events that share a date keep their input order inside the group. The pages are rebound
        // so their empty views follow the new data.
        eventsByDate = events.groupBy({ it.localDate }, { EventsWidget(it) })
        pages.forEach { it?.bind() }
        showContent()
    }

    fun resetDate(date: LocalDate) {
        selectedDate = date
        pages.forEach { it?.bind() }
        // The flag is raised only when the pager is actually off centre. It is lowered right after
        // the jump, so the next user swipe is still reported.
        scrolledByCode = currentItem != CENTER
        setCurrentItem(CENTER, false)
        scrolledByCode = false
    }

    fun enableCreateEventIndexButton() {
        showCreateEventButton = true
        stringResource = WithCreateEventButtonStringResource(StringLoaderImpl(context))
        pages.forEach { it?.bind() }
    }

    /**
     * Here LEFT selects page 0, the day before, and RIGHT selects page 2. A detected swipe reports
     * LEFT for page 2. The flag stays raised until the scroll listener sees the pager settle off
     * centre.
     */
    fun setCurrentItem(direction: Direction, smoothScroll: Boolean) {
        scrolledByCode = true
        setCurrentItem(if (direction == Direction.LEFT) CENTER - 1 else CENTER + 1, smoothScroll)
    }

    /**
     * Returns null for a date with no events.
     */
    override fun getEvents(date: LocalDate): List<EventsWidget?>? = eventsByDate[date]

    /**
     * Position 0 gives the day before selectedDate, 1 gives selectedDate and 2 gives the day
     * after.
     */
    private fun dateOfPage(position: Int): LocalDate = selectedDate.plusDays(position - CENTER)

    private inner class DayPage(val position: Int) {
        val root = FrameLayout(context)
        // Inflated into root and attached to it, so root is the view the pager adds and removes.
        val binding = LayoutEventListBinding.inflate(LayoutInflater.from(context), root)
        // Inflated without a parent because it is handed to the list as its empty view.
        private val emptyBinding = LayoutEmptyEventListCreateEventBinding.inflate(
                LayoutInflater.from(context), null, false)
        private var adapter: EventListAdapter? = null

        init {
            binding.lcerecyclerviewEventList.setLinearLayoutManager(LinearLayoutManager.VERTICAL)
            binding.lcerecyclerviewEventList.setEmptyView(emptyBinding.root)
            binding.lcerecyclerviewEventList.refreshLayout.setOnRefreshListener {
                // Pull-to-refresh asks the listener to reload, with true marking it as a swipe
                // refresh.
                listener?.loadData(true)
            }
            emptyBinding.buttonEmptyEventListCreateEvent.setOnClickListener {
                listener?.onCreateEventClicked()
            }
            // Binding in init gives the page its date and empty text at once. The adapter is
            // created here only if a listener is already set.
            bind()
        }

        fun bind() {
            val date = dateOfPage(position)
            // The adapter is created once per page, on the first bind that has a listener. Later
            // binds only change its date.
            if (adapter == null) {
                listener?.let {
                    adapter = EventListAdapter(context, it, this@EventViewPager)
                    binding.lcerecyclerviewEventList.setAdapter(adapter)
                }
            }
            adapter?.selectedDate = date
            // Today is read at bind time, so the texts follow the current date whenever the page
            // is rebound.
            emptyBinding.textEmptyEventList.text = if (date == LocalDate())
                stringResource.emptyListTodayText else stringResource.emptyListOtherDayText
            emptyBinding.buttonEmptyEventListCreateEvent.visibility =
                    if (showCreateEventButton) View.VISIBLE else View.GONE
            // The empty view shows when the date has no key or an empty list.
            emptyBinding.root.visibility =
                    if (eventsByDate[date].isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        fun showContent() {
            binding.lcerecyclerviewEventList.showContent()
        }
    }

    private inner class DayPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = PAGE_COUNT

        /**
         * A page is matched by the identity of its root view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === (`object` as DayPage).root

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A page object that already exists is reused. Otherwise a new one is created and
            // stored.
            val page = pages[position] ?: DayPage(position).also { pages[position] = it }
            container.addView(page.root)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only the view is detached. The DayPage stays in pages for the next instantiateItem.
            container.removeView((`object` as DayPage).root)
        }
    }

    companion object {
        private const val PAGE_COUNT = 3
        /**
         * Index of the middle page. PAGE_COUNT and CENTER together fix the one-day-before,
         * one-day-after layout.
         */
        private const val CENTER = 1
    }
}
