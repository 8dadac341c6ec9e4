/*
 * A toolbar view with a title, a clear-filters text, back and close images, and a container into
 * which a search view is added when needed. The search view is created only on the first
 * showSearchView, so every other method that uses it checks it for null first. setListener stores
 * a Listener that gets the click and keyboard callbacks and is also passed on to the search view.
 * This works whether it is set before the search view exists (createSearchView passes it on) or
 * after (setListener does). hideSearchView fades the container out and clears the query but keeps
 * the search view for reuse.
 */
package co.mimelix.yellorecruiter.filter.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.KeyboardListener;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;

import io.reactivex.Observable;

public class FilterToolbar extends FrameLayout {

    @BindView(R.id.layout_search)
    ViewGroup searchLayout;
    @BindView(R.id.text_title)
    TextView titleTextView;
    @BindView(R.id.text_clear)
    View clearTextView;

    /**
     * Null until the first showSearchView, then reused for every later show.
     */
    private ClearToggleSearchView searchView;
    /**
     * May be null; each use checks it first.
     */
    private Listener listener;

    //<editor-fold desc="Constructors">
    public FilterToolbar(Context context) {
        this(context, null);
    }

    public FilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    //</editor-fold>

    private void init() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // ButterKnife.bind(this) can find their ids.
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_toolbar, this, true);

        // In the layout editor binding is skipped, so the bound fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;

        // A search view that already exists also needs the new listener; otherwise
        // createSearchView passes it on when the view is made.
        if (searchView != null) {
            searchView.setListener(listener);
        }
    }

    public void toggleSearchCloseButton(boolean visibility) {
        if (searchView != null) {
            searchView.toggleSearchCloseButton(visibility);
        }
    }

    public void setSearchQuery(CharSequence searchQuery) {
        if (searchView != null) {
            searchView.setSearchQueryText(searchQuery);
        }
    }

    public void setClearFilterVisibility(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden clear text takes no space in the layout.
        if (visibility) {
            clearTextView.setVisibility(View.VISIBLE);
        } else {
            clearTextView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    //<editor-fold desc="Search">
    public void showSearchView() {
        if (searchView == null) {
            searchView = createSearchView();
        }
        // The search view is reused, so after a hide it is still in searchLayout.
        // ViewGroup.addView throws if the child already has a parent, so it has to be removed
        // first.
        if (searchView.getParent() != null) {
            // Detach from any previous parent before adding it again
            ViewGroup viewGroup = (ViewGroup) searchView.getParent();
            viewGroup.removeView(searchView);
        }
        searchLayout.addView(searchView);
        // Focus moves to the search field before the listener is asked to show the keyboard.
        searchView.requestFocus();

        if (listener != null) {
            listener.showKeyboard();
        }

        FadeTransition.from(this)
                      .fadeIn(searchLayout)
                      .start();
    }

    private ClearToggleSearchView createSearchView() {
        ClearToggleSearchView searchView = new ClearToggleSearchView(getContext());
        if (listener != null) {
            searchView.setListener(listener);
        }
        // Not iconified, so the search field is expanded and ready for text as soon as it is
        // added.
        searchView.setIconified(false);
        return searchView;
    }

    public void hideSearchView() {
        if (searchView != null) {
            // Clears the text without submitting it. The view itself stays in searchLayout, and
            // only the container fades out.
            searchView.setQuery("", false);
        }
        if (listener != null) {
            listener.hideKeyboard();
        }
        FadeTransition.from(this)
                      .fadeOut(searchLayout)
                      .start();
    }

    public Observable<GenericSearchViewQueryTextEvent> getQueryTextChangeEvents() {
        if (searchView != null) {
            // Before the first showSearchView this returns an empty observable that completes at
            // once. A subscriber that subscribes too early therefore never sees typing.
            return GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView);
        } else {
            return Observable.empty();
        }
    }
    //</editor-fold>

    //<editor-fold desc="View Overrides">
    @Override
    public void clearFocus() {
        // The search view is cleared as well, so focus leaves the search field too.
        super.clearFocus();

        if (searchView != null) {
            searchView.clearFocus();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Click Listeners">
    @OnClick(R.id.image_back)
    void onSearchBackClicked() {
        if (listener != null) {
            listener.onSearchBackClicked();
        }
    }

    @OnClick(R.id.image_close)
    void onCloseClicked() {
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    @OnClick(R.id.text_clear)
    void onClearFiltersClicked() {
        if (listener != null) {
            listener.onClearFiltersClicked();
        }
    }
    //</editor-fold>

    public interface Listener extends ClearToggleSearchView.ClearToggleListener, KeyboardListener {
        public void onSearchBackClicked();
        public void onCloseClicked();
        public void onClearFiltersClicked();
    }
}
