/*
 * Wraps a RecyclerView in a layout that switches among loading, content and empty states, and adds
 * pull-to-refresh and two scroll callbacks. The constructor reads an empty text and a load
 * threshold from XML. init then inflates the layout, binds the child views, installs a vertical
 * LinearLayoutManager and attaches two scroll listeners. Callers move between states with
 * showLoading, showContent and showEmptyView, which change the visibility of the loading layout,
 * the refresh layout and the empty view. Scroll events pass from the inner listener classes
 * through scrolledToBottom and isScrolling to whichever listener is registered, and are dropped
 * while none is set.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;

import com.pridenor.rc2module.views.MultiSwipeRefreshLayout;

public class LCERecyclerView extends RelativeLayout {
    /**
     * The child view fields below are filled by ButterKnife.bind in init, and they stay null in
     * edit mode, where binding is skipped.
     */
    @BindView(android.R.id.list) protected EmptyRecyclerView recyclerView;
    @BindView(R.id.lce_layout_loading) protected ScrollView loadingLayout;
    @BindView(R.id.text_loading_header) protected TextView loadingHeader;
    @BindView(R.id.text_loading_body) protected TextView loadingBody;
    @BindView(R.id.refresh) protected MultiSwipeRefreshLayout refreshLayout;
    @BindView(R.id.text_empty_date) protected TextView emptyTextView;
    @BindView(R.id.layout_custom_empty_view) FrameLayout customEmptyViewLayout;

    /**
     * Both listeners stay null until registered, and the dispatch methods check for null, so
     * events before then are simply dropped.
     */
    private BottomScrollListener bottomScrollListener;
    private SearchScrollListener searchScrollListener;
    /**
     * setLinearLayoutManager replaces this on each call, and OnBottomScrollListener reads the
     * field on every scroll, so it always uses the current manager.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Starts as the layout's android.R.id.empty view and is replaced by setCustomEmptyView;
     * showLoading and showEmptyView change the visibility of whatever it holds.
     */
    private View emptyView;

    public interface BottomScrollListener {
        void scrolledToBottom ();
    }

    public interface SearchScrollListener {
        void isScrolling ();
    }

    /* CONTSTRUCTORS
     --------------------------------------------------------------------------------*/

    public LCERecyclerView (Context context) {
        this(context, null);
    }

    public LCERecyclerView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCERecyclerView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These are the defaults when the attributes are absent, and also in the layout editor,
        // where styled attributes are not read: no empty text and a threshold of -1.
        // OnBottomScrollListener turns -1 into its built-in 5.
        String emptyText = null;
        int loadThreshold = -1;
        if (!isInEditMode()) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LCERecyclerView, 0, 0);
            try {
                emptyText = a.getString(R.styleable.LCERecyclerView_lce_emptyText);
                loadThreshold = a.getInt(R.styleable.LCERecyclerView_lce_loadThreshold, -1);
            } finally {
                // Recycling in finally hands the TypedArray back even if reading an attribute
                // throws.
                a.recycle();
            }
        }
        // init must run before setEmptyText, because init inflates and binds the emptyTextView
        // that setEmptyText writes to.
        init(loadThreshold);
        setEmptyText(emptyText);
    }

    // PUBLIC
    // ==============================================================================================

    public void showLoading (boolean showLoader) {
        // With showLoader false, the full-page loading layout replaces the list and the empty
        // view. With true, only the pull-to-refresh spinner starts, and visibility is left as it
        // is.
        if (!showLoader) {
            loadingLayout.setVisibility(VISIBLE);
            refreshLayout.setVisibility(GONE);
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
        } else {
            refreshLayout.setRefreshing(true);
        }
    }

    public void showContent () {
        showContent(true);
    }

    public void showContent (boolean animate) {
        // The spinner stops first in every branch. If the refresh layout is already visible, only
        // the loading layout needs hiding. Otherwise it is brought in with FadeTransition, or
        // switched at once when animate is false.
        refreshLayout.setRefreshing(false);
        if (refreshLayout.getVisibility() == VISIBLE) {
            loadingLayout.setVisibility(GONE);
        } else {
            if (animate) {
                FadeTransition.from(this)
                        .fadeIn(refreshLayout)
                        .fadeOut(loadingLayout)
                        .start();
            } else {
                refreshLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
            }
        }
    }

    public void setEmptyText (String emptyText) {
        emptyTextView.setText(emptyText);
        // Both setEmptyText overloads show the text view and hide the custom empty-view container,
        // which undoes an earlier setEmptyView.
        emptyTextView.setVisibility(VISIBLE);
        customEmptyViewLayout.setVisibility(GONE);
    }

    public void setEmptyText (@StringRes int emptyTextId) {
        emptyTextView.setText(emptyTextId);
        emptyTextView.setVisibility(VISIBLE);
        customEmptyViewLayout.setVisibility(GONE);
    }

    public TextView getEmptyTextView () {
        return emptyTextView;
    }

    public void showEmptyView () {
        // emptyView can be null after setCustomEmptyView(null); the list and loading layouts are
        // hidden either way.
        if(emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
        refreshLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
    }

    public void setLoadingText (String loadingHeaderText, String loadingBodyText) {
        loadingHeader.setText(loadingHeaderText);
        loadingBody.setText(loadingBodyText);
    }

    public void setAdapter (RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public MultiSwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Deprecated
    public void setCustomEmptyView (View view) {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        emptyView = view;
        recyclerView.setEmptyView(emptyView);
        if (view != null) {
            refreshLayout.setSwipeableChildren(android.R.id.list, emptyView.getId());
        } else {
            refreshLayout.setSwipeableChildren(android.R.id.list);
        }
    }

    public void setEmptyView (View view) {
        // Clears the container first so it holds only one custom empty view. view must be
        // non-null, because its id is also read for the swipeable children.
        customEmptyViewLayout.removeAllViews();
        customEmptyViewLayout.addView(view);
        customEmptyViewLayout.setVisibility(VISIBLE);
        emptyTextView.setVisibility(GONE);

        refreshLayout.setSwipeableChildren(android.R.id.list, view.getId());
    }

    public void setBottomScrollListener (BottomScrollListener listener) {
        bottomScrollListener = listener;
    }

    public void setSearchScrollListener (SearchScrollListener listener) {
        searchScrollListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * OnBottomScrollListener calls this and OnSearchScrollListener calls isScrolling; each
     * forwards only when a listener is registered.
     */
    public void scrolledToBottom () {
        if (bottomScrollListener != null) {
            bottomScrollListener.scrolledToBottom();
        }
    }

    public void isScrolling() {
        if (searchScrollListener != null) {
            searchScrollListener.isScrolling();
        }
    }

    public void setPullToRefresh(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public ScrollView getLoadingLayout() {
        return loadingLayout;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    // PRIVATE
    // ==============================================================================================

    private void init(int threshold) {
        // Inflation has to come before ButterKnife.bind and findViewById, which look up the
        // children just added to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_lce, this, true);
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            emptyView = findViewById(android.R.id.empty);
            recyclerView.setEmptyView(emptyView);
            // The layout manager is installed before the scroll listeners are added, because
            // OnBottomScrollListener reads linearLayoutManager on every scroll.
            setLinearLayoutManager(RecyclerView.VERTICAL);
            // Both the list and the default empty view can start a pull-to-refresh.
            refreshLayout.setSwipeableChildren(android.R.id.list, android.R.id.empty);
            refreshLayout.setColorSchemeResources(R.color.colorPrimary);
            recyclerView.addOnScrollListener(new OnBottomScrollListener(threshold));
            recyclerView.addOnScrollListener(new OnSearchScrollListener());
        }
    }

    public void setLinearLayoutManager(int orientation) {
        setLinearLayoutManager(orientation, false);
    }

    public void setLinearLayoutManager(int orientation, boolean reverseLayout) {
        // Each call creates a new manager and stores it in the field, so OnBottomScrollListener
        // and getLinearLayoutManager both use it.
        linearLayoutManager = new LinearLayoutManager(getContext(), orientation, reverseLayout);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /* INNER CLASS
     --------------------------------------------------------------------------------*/

    private class OnBottomScrollListener extends RecyclerView.OnScrollListener {
        /**
         * How many items from the end scrolledToBottom starts firing; it stays 5 unless a positive
         * threshold is passed.
         */
        private int visibleThreshold = 5;
        int totalItemCount;
        int lastVisiblePosition;

        OnBottomScrollListener(int threshold) {
            if (threshold > 0) {
                visibleThreshold = threshold;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls count. With the default of 5, 20 items and a last visible
            // position of 15 give 20 - 5 = 15 <= 15, so it fires; at position 14 it does not. It
            // fires again on every further downward scroll event within that range.
            if (dy > 0) { //check for scroll down
                totalItemCount = recyclerView.getAdapter().getItemCount();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                if ((totalItemCount - visibleThreshold) <= lastVisiblePosition) {
                    scrolledToBottom();
                }
            }
        }
    }

    private class OnSearchScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged (RecyclerView recyclerView, int newState) {
            // Fires once each time the user starts dragging the list, not for flings that settle
            // or for scrolls made in code.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isScrolling();
            }
        }
    }
}
