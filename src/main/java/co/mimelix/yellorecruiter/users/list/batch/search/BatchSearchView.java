/*
 * A search bar row that shows a hint until it is tapped, then lazily creates a
 * ClearToggleSearchView inside batchSearchLayout, focuses it and asks the host context to show the
 * keyboard. The search view is created once, on the first tap or restore, and only then are its
 * query-text events handed to the listener. So setListener has to run before that first tap for
 * the events to reach anyone. Cancel fades the hint back in, submits an empty query and hides the
 * keyboard. The close-button methods and clearResults do nothing until the search view exists.
 */
package co.mimelix.yellorecruiter.users.list.batch.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.KeyboardListener;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;

import io.reactivex.Observable;

public class BatchSearchView extends LinearLayout implements ClearToggleSearchView.ClearToggleListener {

    @BindView(R.id.layout_batch_search)
    FrameLayout batchSearchLayout;

    @BindView(R.id.text_search_hint)
    View searchHintView;

    @BindView(R.id.text_cancel)
    View cancelView;

    private Listener listener;
    /**
     * Null until the first onSearchClicked, so methods that use it check for null first.
     */
    private ClearToggleSearchView clearToggleSearchView;
    /**
     * Set only when the hosting context implements KeyboardListener; otherwise keyboard requests
     * are skipped.
     */
    private KeyboardListener keyboardListener;

    public interface Listener {
        void onSearchViewAdded(Observable<GenericSearchViewQueryTextEvent> queryEvents);
    }

    public BatchSearchView(Context context) {
        this(context, null);
    }

    public BatchSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_batch_search, this, true);
        // Binding is skipped in the layout editor preview, so the annotated fields stay null
        // there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        if (context instanceof KeyboardListener) {
            keyboardListener = (KeyboardListener) context;
        }

        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        setGravity(Gravity.CENTER_VERTICAL);
        // An elevation of 4 dp is converted to pixels for the current density.
        setElevation(Util.dpToPx(context, 4));
        setFocusable(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void restoreQuery(CharSequence query, boolean fireEvent) {
        // Opens the search first so the search view exists before the query is set; fireEvent
        // decides whether the restored text is sent out as an event.
        onSearchClicked();

        if (clearToggleSearchView != null) {
            clearToggleSearchView.setQuery(query, fireEvent);
        }
    }

    public void showCloseButton() {
        if (clearToggleSearchView != null) {
            clearToggleSearchView.toggleSearchCloseButton(true);
        }
    }

    public void hideCloseButton() {
        if (clearToggleSearchView != null) {
            clearToggleSearchView.toggleSearchCloseButton(false);
        }
    }

    @OnClick(R.id.text_search_hint)
    public void onSearchClicked() {
        // Created lazily, so repeated taps reuse the same view and its single event stream.
        if (clearToggleSearchView == null) {
            clearToggleSearchView = initializeClearToggleSearchView();
        }

        clearToggleSearchView.requestFocus();

        hideSearchHint();

        if (keyboardListener != null) {
            keyboardListener.showKeyboard();
        }
    }

    @OnClick(R.id.text_cancel)
    public void onCancelClicked() {
        showSearchHint();

        if (clearToggleSearchView != null) {
            // clear the query and submit the empty search
            clearToggleSearchView.setQuery("", true);
            clearToggleSearchView.toggleSearchCloseButton(false);
            clearToggleSearchView.clearFocus();
        }

        if (keyboardListener != null) {
            keyboardListener.hideKeyboard();
        }
    }

    private ClearToggleSearchView initializeClearToggleSearchView() {
        ClearToggleSearchView searchView = new ClearToggleSearchView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        searchView.setLayoutParams(layoutParams);
        searchView.setIconified(false);
        batchSearchLayout.addView(searchView);

        if (listener != null) {
            // This is the only point where the query stream is handed out; a listener set later
            // never receives it.
            listener.onSearchViewAdded(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView));
        }
        return searchView;
    }

    //region transitions
    private void showSearchHint() {
        // The parent is faded out to invisible while the hint returns and the cancel control and
        // search view fade out.
        FadeTransition.from(this)
                .fadeOutToInvisible()
                .fadeIn(searchHintView)
                .fadeOut(cancelView)
                .fadeOut(clearToggleSearchView)
                .start();
    }

    private void hideSearchHint() {
        FadeTransition.from(this)
                .fadeOutToInvisible()
                .fadeOut(searchHintView)
                .fadeIn(cancelView)
                .fadeIn(clearToggleSearchView)
                .start();
    }
    //endregion

    @Override
    public void clearResults() {
        if (clearToggleSearchView != null) {
            clearToggleSearchView.setQuery("", true);
        }
    }
}
