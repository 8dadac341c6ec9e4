/*
 * A support SearchView whose close button clears a non-empty query, hides that button and tells an
 * optional listener to clear its results. toggleSearchCloseButton enables or disables the button
 * and swaps its icon, creating the two drawables lazily and reusing them on later calls.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import co.mimelix.yellorecruiter.R;

@Keep
@SuppressWarnings("unused")
public class ClearToggleSearchView extends SearchView {
    @SuppressWarnings("WeakerAccess")
    ClearToggleListener listener;

    private Drawable invisibleDrawable;
    private Drawable defaultDrawable;
    ImageView searchClose;

    public ClearToggleSearchView(Context context) {
        this(context, null);
    }

    public ClearToggleSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearToggleSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // super inflates the SearchView layout, so the close button can be found here before init
        // wires its click handler.
        searchClose = findViewById(R.id.search_close_btn);
        init();
    }

    protected void init() {
        searchClose.setOnClickListener(view -> {
            // A tap with an empty query does nothing, and the listener is not called.
            if (!TextUtils.isEmpty(getQuery())) {
                // Passing false means the cleared query is not submitted.
                setQuery("", false);
                toggleSearchCloseButton(false);

                if (listener != null) listener.clearResults();
            }
        });
    }

    public void setSearchQueryText(CharSequence searchText) {
        setQuery(searchText, false);
    }

    @SuppressWarnings("unused")
    public void setListener(ClearToggleListener listener) {
        this.listener = listener;
    }

    public void toggleSearchCloseButton(boolean showClose) {
        searchClose.setEnabled(showClose);
        if (defaultDrawable == null)
            defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel_primary_24dp);
        Drawable selectedDrawable;
        if (showClose) {
            selectedDrawable = defaultDrawable;
        } else {
            if (invisibleDrawable == null)
                invisibleDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.search_toolbar_color));

            selectedDrawable = invisibleDrawable;
        }

        searchClose.setImageDrawable(selectedDrawable);
    }

    public interface ClearToggleListener {
        void clearResults();
    }
}
