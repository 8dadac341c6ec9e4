/*
 * A top-level section header in the filter list, built from one FilterDetailsHeader and able to
 * expand to show its sub-items. It also acts as a sticky header source, supplying the label, the
 * icon and a fresh holder. selectedSubItems tracks which sub-items currently have a selection;
 * updateSelected adds or removes one. Whether that set is empty drives both the selected-filter
 * indicator on bind and hasSelectedSubItems. The holder keeps its own expanded flag, which toggle
 * reads, separate from the item's isExpanded.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.FilterHeaderListener;
import co.mimelix.yellorecruiter.filter.adapter.FilterAdapter;
import co.mimelix.yellorecruiter.utils.FilterUtils;

import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Item of Filter Details header.
 */
public class HeaderItem extends
        AbstractExpandableItem<HeaderItem, HeaderItem.HeaderViewHolder,
                AbstractExpandableItem> implements FilterHeaderListener.StickyExpandableItem {
    private final FilterDetailsHeader filterDetailsHeader;
    /**
     * This HashSet relies on the sub-items' equals and hashCode. Adding an item twice keeps one
     * entry, and removing an absent item does nothing.
     */
    private Set<AbstractExpandableItem> selectedSubItems = new HashSet<>();

    public HeaderItem(FilterDetailsHeader filterDetailsHeader) {
        this.filterDetailsHeader = filterDetailsHeader;
        FilterUtils.assignUniqueIdentifier(this);
    }

    @Override
    public HeaderViewHolder getViewHolder(View v) {
        return new HeaderViewHolder(v);
    }

    @Override
    public void bindView(HeaderViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.labelTextView.setText(filterDetailsHeader.titleRes);
        viewHolder.labelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(filterDetailsHeader.drawableRes,
                0, 0, 0);
        // Holders are recycled, so both branches are needed to overwrite whatever state a previous
        // row left behind.
        if (isExpanded()) {
            viewHolder.expand();
        } else {
            viewHolder.collapse();
        }

        // The indicator refreshes only on bind. updateSelected and resetSelected change the set
        // without redrawing.
        viewHolder.selectedFilterVisibility(!selectedSubItems.isEmpty());
    }

    void updateSelected(boolean selected, AbstractExpandableItem item) {
        if (selected) {
            selectedSubItems.add(item);
        } else {
            selectedSubItems.remove(item);
        }
    }

    public void resetSelected() {
        selectedSubItems.clear();
    }

    @Override
    public int getLabel() {
        return filterDetailsHeader.titleRes;
    }

    @Override
    public int getIcon() {
        return filterDetailsHeader.drawableRes;
    }

    @Override
    public boolean hasSelectedSubItems() {
        return !selectedSubItems.isEmpty();
    }

    /**
     * This creates a separate holder for the sticky view, apart from the holders the adapter
     * creates through getViewHolder.
     */
    @Override
    public FilterHeaderListener.StickyHolder getHolder(View v) {
        return new HeaderViewHolder(v);
    }

    @Override
    public int getType() {
        return R.id.adapter_item_filter_parent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_parent;
    }

    public class HeaderViewHolder extends FilterAdapter.ExpandableViewHolder implements
            FilterHeaderListener.StickyExpandableHolder {
        @BindView(R.id.text_label) TextView labelTextView;

        /**
         * Stays -1 until setLabel is called, and getLabelRes returns -1 until then.
         */
        private int labelRes = -1;
        /**
         * Starts false, so the first toggle always expands, whatever state the base holder is in.
         */
        private boolean expanded;

        HeaderViewHolder(View v) {
            super(v);
        }

        @Override
        public void setLabel(int label) {
            labelRes = label;
            labelTextView.setText(label);
        }

        @Override
        public void setIcon(int icon) {
            labelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        }

        @Override
        public void toggle() {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        }

        @Override
        public void expand() {
            // The flag is updated after the base expand, so it tracks the last call made through
            // this holder.
            super.expand();
            expanded = true;
        }

        @Override
        public void collapse() {
            super.collapse();
            expanded = false;
        }

        @Override
        public int getLabelRes() {
            return labelRes;
        }
    }
}
