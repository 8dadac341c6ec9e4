/*
 * Drives the filter list. It wraps a multi-select FastAdapter, passes taps on expandable rows to
 * FilterAdapterClickHandler, and keeps parent, header and sticky-header selection markers in step
 * when a child row is selected. The click handler calls back through the
 * FilterAdapterClickHandlerListener methods below. Those calls become FastAdapter expand and
 * collapse calls, followed by an onItemsUpdated report to the FilterAdapterListener. Selection
 * changes arrive through the selection listener, go through answerItemSelected for child rows, and
 * then reach onFilterCountUpdated.
 */
package co.mimelix.yellorecruiter.filter.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.FilterHeaderListener;
import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.filter.adapter.items.HeaderItem;
import co.mimelix.yellorecruiter.filter.adapter.items.ParentItem;
import co.mimelix.yellorecruiter.utils.ClearItems;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;

import java.util.List;

public class FilterAdapter extends HeaderAdapter<IItem> implements StickyHeaderHandler, ClearItems,
        FilterAdapterClickHandler.FilterAdapterClickHandlerListener {

    private final FilterAdapterListener listener;
    private final FilterAdapterClickHandler clickHandler;
    /**
     * Optional and may stay null; while it is null, answerItemSelected leaves the pinned header's
     * marker alone.
     */
    private FilterHeaderListener.StickyExpandableHolder stickyExpandableHolder;

    public FilterAdapter(FilterAdapterListener listener) {
        super();

        this.listener = listener;
        clickHandler = new FilterAdapterClickHandler(this);

        // Selection and expansion state are kept on the items, not by position. The pre-click
        // listener returns the handler's result, which is always true, so FastAdapter treats the
        // click as consumed and skips its own default handling.
        wrap(new FastAdapter<IItem>()
                .withMultiSelect(true)
                .withPositionBasedStateManagement(false)
                .withOnPreClickListener((v, adapter, item, position) -> clickHandler.onItemClick(item, position))
                .withEventHook(new ChildItem.ChildItemClickEvent())
                .withEventHook(new ChildItem.ChildItemCheckBoxClickEvent())
                .withSelectionListener((item, selected) -> {
                    // Only ChildItem selections update parent and header rows, but every selection
                    // change, child or not, is reported to the listener.
                    if (item instanceof ChildItem) {
                        answerItemSelected((ChildItem) item, selected);
                    }

                    listener.onFilterCountUpdated(item, selected);
                }));
    }

    /**
     * Stores the new state on the model and lets its ParentItem update itself from that change. It
     * then refreshes the parent row, the model row and, when there is one, the grandparent header
     * row, each found by indexOf over the current adapter items.
     */
    public void answerItemSelected(FilterItem model, boolean checked) {
        model.withSetSelected(checked);

        ParentItem parent = model.getParent();
        parent.updateSelected(checked, model);
        notifyItemChanged(getAdapterItems().indexOf(parent));
        notifyItemChanged(getAdapterItems().indexOf(model));

        HeaderItem headerItem = parent.getParent();
        if (headerItem != null) {
            notifyItemChanged(getAdapterItems().indexOf(headerItem));

            // Only the pinned header copy that shows this same header, matched by label, gets its
            // selected marker refreshed.
            if (stickyExpandableHolder != null &&
                    headerItem.getLabel() == stickyExpandableHolder.getLabelRes()) {
                stickyExpandableHolder.selectedFilterVisibility(headerItem.hasSelectedSubItems());
            }
        }
    }

    public void setStickyExpandableHolder(FilterHeaderListener.StickyExpandableHolder stickyExpandableHolder) {
        this.stickyExpandableHolder = stickyExpandableHolder;
    }

    /**
     * Lets outside code run the same expand and collapse logic as a tap; the handler's boolean
     * result is dropped here.
     */
    public void onItemClick(IItem item, int position) {
        clickHandler.onItemClick(item, position);
    }

    /**
     * With single expand on, opening a header or form question closes the previously opened one of
     * the same kind.
     */
    public void setSingleExpand(boolean singleExpand) {
        clickHandler.setSingleExpand(singleExpand);
    }

    @Override
    public void notifyListenerItemsUpdated() {
        listener.onItemsUpdated(getAdapterItems());
    }

    @Override
    public void collapseItem(IItem item) {
        // The item's position is looked up at call time, so a stored item reference is resolved to
        // its current row.
        collapseItem(getFastAdapter().getPosition(item));
    }

    @Override
    public void collapseItem(int position) {
        getFastAdapter().collapse(position, true);
    }

    @Override
    public void expandItem(int position) {
        getFastAdapter().expand(position, true);
    }

    @Override
    public List<?> getAdapterData() {
        return getAdapterItems();
    }

    @Override
    public void clearItems() {
        // The backing list is emptied in place, and the full data-set notification is what makes
        // the RecyclerView drop the removed rows.
        getAdapterItems().clear();
        getFastAdapter().notifyAdapterDataSetChanged();
    }

    public interface FilterAdapterListener {
        void onItemsUpdated(List<IItem> items);
        void onFilterCountUpdated(IItem item, boolean selected);
    }

    /**
     * Holder for expandable rows. Expand and collapse only swap the dropdown icon; the item's own
     * expanded state is left as it is.
     */
    public static class ExpandableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_dropdown) AppCompatImageView dropDownImageView;

        @BindView(R.id.image_filter_selected) View filterSelectedView;

        public ExpandableViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        public void expand() {
            dropDownImageView.setImageResource(R.drawable.ic_collapse_24dp_grey);
        }

        public void collapse() {
            dropDownImageView.setImageResource(R.drawable.ic_expand_24dp_grey);
        }

        public void selectedFilterVisibility(boolean visible) {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift when it toggles.
            filterSelectedView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
