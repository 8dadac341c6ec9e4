package co.mimelix.yellorecruiter.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.utils.ClearItems;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * List adapter holding its items, a text filter over them and a set of selected items. Positions
 * always refer to the filtered list.
 */
public abstract class BaseRecyclerAdapter<M, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V>
        implements ClearItems {

    protected final LayoutInflater layoutInflater;

    private final List<M> items = new ArrayList<>();
    private final List<M> filteredItems = new ArrayList<>();
    /**
     * Insertion-ordered, so getSelected iterates in the order items were picked; it can hold items
     * that the current filter hides or that setItems dropped.
     */
    private final Set<M> selected = new LinkedHashSet<>();
    private boolean multiSelect;
    /**
     * Null until filter is called; a null or empty query shows every item.
     */
    private String query;

    public BaseRecyclerAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * Position indexes the filtered list; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public M get(int position) {
        return filteredItems.get(position);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public void setItems(List<M> newItems) {
        items.clear();
        items.addAll(newItems);
        applyFilter();
    }

    public void addItems(List<M> newItems) {
        items.addAll(newItems);
        applyFilter();
    }

    @Override
    public void clearItems() {
        items.clear();
        applyFilter();
    }

    /**
     * Keeps only the items the predicate accepts for the lower-cased query; an empty query keeps
     * them all.
     */
    public void filter(String query) {
        this.query = query;
        applyFilter();
    }

    protected Boolean filterPredicate(String query, M item) {
        return true;
    }

    private void applyFilter() {
        filteredItems.clear();
        if (TextUtils.isEmpty(query)) {
            filteredItems.addAll(items);
        } else {
            // Lower-cased with the default locale, so filterPredicate must lower-case the item's
            // text the same way to match.
            String lowerCaseQuery = query.toLowerCase(Locale.getDefault());
            for (M item : items) {
                if (filterPredicate(lowerCaseQuery, item)) {
                    filteredItems.add(item);
                }
            }
        }
        // All rows are reloaded because the filtered list may change at any position.
        notifyDataSetChanged();
    }

    public List<M> getFilteredItems() {
        // Returns the adapter's own list, which is rebuilt on every refilter.
        return filteredItems;
    }

    public void removeItem(int position) {
        // Removes by filtered position, then drops that same object from items (its first equal
        // match there).
        items.remove(filteredItems.remove(position));
        notifyItemRemoved(position);
    }

    public int findItemPosition(M item) {
        // Returns -1 when the item is absent or hidden by the filter.
        return filteredItems.indexOf(item);
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public Set<M> getSelected() {
        return selected;
    }

    public boolean isSelected(M item) {
        return selected.contains(item);
    }

    public void setSelected(Set<M> items) {
        selected.clear();
        selected.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelected(M item) {
        setSelected(item, false);
    }

    /**
     * Removes the item from the selection when deselect is true, otherwise selects it; without
     * multi-select it replaces any earlier selection.
     */
    public void setSelected(M item, boolean deselect) {
        if (deselect) {
            selected.remove(item);
        } else {
            if (!multiSelect) {
                selected.clear();
            }
            selected.add(item);
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the selection without refreshing the rows; callers refresh when it suits them.
     */
    public void deselectItems() {
        selected.clear();
    }
}
