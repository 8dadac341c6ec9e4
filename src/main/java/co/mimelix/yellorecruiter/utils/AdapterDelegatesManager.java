/*
 * Routes RecyclerView adapter callbacks to AdapterDelegates registered by view type.
 * getItemViewType asks each delegate in turn whether it handles a position and returns the first
 * match's type. onCreateViewHolder, onBindViewHolder and onViewRecycled then look the delegate up
 * by that type. The click listener and the header and footer flags are shared state handed to
 * every created or bound holder, so they should be set before the list is shown.
 */
package co.mimelix.yellorecruiter.utils;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.models.widgets.WidgetClick;

import java.util.List;

@SuppressWarnings({"NullableProblems"})
public class AdapterDelegatesManager<T extends List<?>> {
    /**
     * Map for ViewType to AdapterDelegate
     */
    SparseArrayCompat<AdapterDelegate<T>> delegates =
            new SparseArrayCompat<>();
    private static final String NO_APP_DELEGATE_ADDED_FOR_TYPE
            = "No AdapterDelegate added for ViewType ";
    WidgetClick.ClickListener listener;

    // Both flags start false and are only ever set to true here, so once hidden they stay hidden
    // for this manager's lifetime.
    boolean hideHeader, hideFooter;

    public void setListener(WidgetClick.ClickListener listener) {
        this.listener = listener;
    }

    public void hideHeader() {
        this.hideHeader = true;
    }

    public void hideFooter() {
        this.hideFooter = true;
    }


    /**
     * Adds an AdapterDelegate
     *
     * @param delegate the AdapterDelegate to be added
     * @return self
     */
    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        return addDelegate(delegate, false);
    }

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate,
                                                  boolean allowReplacingDelegate) {
        if(delegate == null) {
            throw new NullPointerException("AdapterDelegate is null!");
        }
        int viewType = delegate.getItemViewType();

        // Each view type maps to exactly one delegate. For example, adding a second delegate whose
        // getItemViewType also returns 5 throws unless replacement is allowed.
        if(!allowReplacingDelegate && delegates.get(viewType) != null) {
            throw new IllegalArgumentException(
                    "An AdapterDelegate is already registered for the viewType = "
                            + viewType
                            + ". Already registered AdapterDelegate is "
                            + delegates.get(viewType));
        }

        delegates.put(viewType, delegate);

        return this;
    }

    public AdapterDelegatesManager<T> removeDelegate(AdapterDelegate<T> delegate) {
        if(delegate == null) {
            throw new NullPointerException("AdapterDelegate is null");
        }

        // The identity comparison means only this exact instance is removed; a different delegate
        // registered under the same view type stays in place.
        AdapterDelegate retrieved = delegates.get(delegate.getItemViewType());
        if(retrieved == delegate) {
            delegates.remove(delegate.getItemViewType());
        }
        return this;
    }

    public AdapterDelegatesManager<T> removeDelegate(int viewType) {
        // Removing a view type that was never registered changes nothing.
        delegates.remove(viewType);
        return this;
    }

    /**
     * Returns the viewType of the first delegate that handles the given position
     * @return the internally used viewType, identifying the matching delegate.
     */
    public int getItemViewType(T items, int position) {
        if(items == null) {
            throw new NullPointerException("Items datasource is null!");
        }

        int delegatesCount = delegates.size();
        // The first delegate that accepts the position wins. If delegates for types 1 and 2 both
        // accept it, 1 is returned because it is visited first.
        for(int i = 0; i < delegatesCount; i++) {
            AdapterDelegate<T> delegate = delegates.valueAt(i);

            if(delegate.isForViewType(items, position)) {
                return delegate.getItemViewType();
            }
        }

        // A position that no delegate accepts fails loudly instead of falling back to a default
        // type.
        throw new IllegalArgumentException(
                "No AdapterDelegate added that matches position=" + position + " in data source");
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate<T> delegate = delegates.get(viewType);
        if(delegate == null) {
            throw new NullPointerException(NO_APP_DELEGATE_ADDED_FOR_TYPE + viewType);
        }
        // The listener is passed as is and stays null if setListener was never called.
        RecyclerView.ViewHolder vh = delegate.onCreateViewHolder(parent, listener);

        if(vh == null) {
            throw new NullPointerException("ViewHolder returned from AdapterDelegate " + delegate
                    + " for ViewType =" + viewType + " is null!");
        }
        return vh;
    }

    public void onBindViewHolder(T items, int position,
                                 RecyclerView.ViewHolder viewHolder) {
        // RecyclerView stamps each holder with the type returned by getItemViewType, so the lookup
        // finds the delegate that created it.
        AdapterDelegate<T> delegate = delegates.get(viewHolder.getItemViewType());
        if(delegate == null) {
            throw new NullPointerException(NO_APP_DELEGATE_ADDED_FOR_TYPE + viewHolder.getItemViewType());
        }

        delegate.onBindViewHolder(items, position, viewHolder, hideHeader, hideFooter);
    }

    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate<T> delegate = delegates.get(viewHolder.getItemViewType());
        if(delegate == null) {
            throw new NullPointerException(NO_APP_DELEGATE_ADDED_FOR_TYPE + viewHolder.getItemViewType());
        }

        delegate.onViewRecycled(viewHolder);
    }
}
