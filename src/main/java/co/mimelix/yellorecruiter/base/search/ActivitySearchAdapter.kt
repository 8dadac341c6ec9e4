/*
 * Connects a searchable activity to a search view in its options menu and to a list with an
 * empty-search layout. The activity, list and empty view are held through weak references, so once
 * any of them is collected, the calls that need it do nothing. Setting listAdapter wires the
 * adapter, empty view and scroll listener into the list. onCreateOptionsMenu then inflates the
 * search menu, keeps its search view and lets the activity restore its query. Methods that use the
 * search view have an effect only after the menu was created.
 */
package co.mimelix.yellorecruiter.base.search

import android.app.Activity
import android.view.Menu
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.utils.ClearItems
import co.mimelix.yellorecruiter.utils.KeyboardListener
import co.mimelix.yellorecruiter.views.ClearToggleSearchView
import co.mimelix.yellorecruiter.views.EmptySearchView
import co.mimelix.yellorecruiter.views.LCERecyclerView
import java.lang.ref.WeakReference

/**
 * The main goal of the ActivitySearchAdapter is to eliminate the glue coupling with the searchables activities
 */
class ActivitySearchAdapter<out A, I>(
    activity: A,
    recyclerView: LCERecyclerView,
    emptySearchView: EmptySearchView?,
) : LCERecyclerView.SearchScrollListener
    where A : Activity,
          A : ActivitySearchAdapter.SearchableActivity,
          A : KeyboardListener,
          I : ClearItems {
    private var searchView: ClearToggleSearchView? = null
    private val activity: WeakReference<A> = WeakReference(activity)
    private val recyclerView: WeakReference<LCERecyclerView> = WeakReference(recyclerView)
    private val emptySearchView: WeakReference<EmptySearchView?> = WeakReference(emptySearchView)

    var listAdapter: I? = null
        set(value) {
            field = value
            recyclerView.get()?.apply {
                // The assigned value must also be a RecyclerView.Adapter; a null or a value of
                // another type fails this cast.
                setAdapter(value as RecyclerView.Adapter<*>)
                setCustomEmptyView(emptySearchView.get())
                setSearchScrollListener(this@ActivitySearchAdapter)
                setPullToRefresh(false)
            }
        }

    // Reports true even when the activity is gone, so the menu is always treated as handled.
    fun onCreateOptionsMenu(menu: Menu): Boolean =
        activity.get()?.run {
            menuInflater.inflate(R.menu.menu_event_search, menu)
            with(menu) {
                findItem(R.id.action_search)?.actionView?.let { view ->
                    (view as ClearToggleSearchView)
                        .also { this@ActivitySearchAdapter.searchView = it }
                        .apply {
                            // Opens the search view already expanded, with a width limit so large
                            // that it never caps the view in practice.
                            isIconified = false
                            maxWidth = MAX_SEARCH_VIEW
                        }
                        .also { searchView ->
                            (this@run as SearchableActivity).run {
                                restoreSearchQuery()
                                onSearchViewCreated(searchView)
                            }
                        }
                }
            }

            true
        } ?: true

    // Called by the list while it scrolls, so scrolling hides the keyboard.
    override fun isScrolling() {
        activity.get()?.run {
            (this as KeyboardListener).hideKeyboard()
        }
    }

    fun showCloseButton(showButton: Boolean) {
        searchView?.toggleSearchCloseButton(showButton)
    }

    fun showEmptyLayout() {
        // The empty view takes the activity's default text before the list switches to it.
        activity.get()?.let { searchableActivity ->

            emptySearchView.get()?.setSearchInfoText((searchableActivity as SearchableActivity).defaultEmptyText)

        }

        recyclerView.get()?.showEmptyView()
    }

    fun setSearchQuery(lastQuery: CharSequence) {
        searchView?.setSearchQueryText(lastQuery)
    }

    fun clearFocus() {
        searchView?.clearFocus()
    }

    interface SearchableActivity {

        val defaultEmptyText: Int

        fun onSearchViewCreated(searchView: ClearToggleSearchView)

        fun restoreSearchQuery()
    }

    companion object {
        private const val MAX_SEARCH_VIEW = 100000
    }
}
