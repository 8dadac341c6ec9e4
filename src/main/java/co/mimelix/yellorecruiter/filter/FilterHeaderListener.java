/*
 * Binds the list item at a sticky header's adapter position onto that header view. On attach, any
 * StickyItem supplies its label and icon to the holder it creates. Expandable items with
 * expandable holders also get the selected-filter marker and the expanded state, and the holder is
 * registered with the FilterAdapter. On detach the click listener and that registration are
 * cleared, so the adapter never keeps a holder for a header that is gone.
 */
package co.mimelix.yellorecruiter.filter;

import android.view.View;

import co.mimelix.yellorecruiter.filter.adapter.FilterAdapter;
import co.mimelix.yellorecruiter.filter.adapter.items.HeaderItem;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;
import com.mikepenz.fastadapter.IItem;

public class FilterHeaderListener implements StickyHeaderListener {
    /**
     * A header item exposes int values for its label and icon and creates the holder that puts
     * them onto the header view.
     */
    public interface StickyItem extends StickyHeader {
        int getLabel();

        int getIcon();

        StickyHolder getHolder(View view);
    }

    public interface StickyHolder {
        void setLabel(int val);

        void setIcon(int icon);
    }

    public interface StickyExpandableItem extends StickyItem {
        boolean hasSelectedSubItems();

        boolean isExpanded();
    }

    public interface StickyExpandableHolder extends StickyHolder {
        void expand();

        void collapse();

        void selectedFilterVisibility(boolean visibility);

        void toggle();

        int getLabelRes();
    }

    private final FilterAdapter filterAdapter;

    public FilterHeaderListener(FilterAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
    }

    @Override
    public void headerAttached(View headerView, int adapterPosition) {
        IItem item = filterAdapter.getItem(adapterPosition);

        // A header whose item is not a StickyItem is left unbound.
        if (!(item instanceof StickyItem))
            return;

        StickyItem stickyItem = (StickyItem) item;
        StickyHolder stickyHolder = stickyItem.getHolder(headerView);
        stickyHolder.setLabel(stickyItem.getLabel());
        stickyHolder.setIcon(stickyItem.getIcon());

        if (!(stickyItem instanceof StickyExpandableItem))
            return;

        // The item and its holder must both be the expandable kinds; otherwise only the label and
        // icon are bound.
        if (!(stickyHolder instanceof StickyExpandableHolder))
            return;

        StickyExpandableItem stickyExpandableItem = (StickyExpandableItem) stickyItem;
        StickyExpandableHolder stickyExpandableHolder = (StickyExpandableHolder) stickyHolder;
        stickyExpandableHolder.selectedFilterVisibility(stickyExpandableItem.hasSelectedSubItems());

        // Sets the holder to the item's own expansion state on every attach, so the header matches
        // the item it now shows.
        if (stickyExpandableItem.isExpanded())
            stickyExpandableHolder.expand();
        else
            stickyExpandableHolder.collapse();

        filterAdapter.setStickyExpandableHolder(stickyExpandableHolder);

        // Only HeaderItem headers get a click listener from this class.
        if (item instanceof HeaderItem)
            headerView.setOnClickListener(initializeOnClickListener(item, stickyExpandableHolder, adapterPosition));
    }

    @Override
    public void headerDetached(View headerView, int adapterPosition) {
        headerView.setOnClickListener(null);
        filterAdapter.setStickyExpandableHolder(null);
    }

    /**
     * The item and position are captured when the header attaches. A click first reports them to
     * the adapter and then toggles the holder's expanded look.
     */
    private View.OnClickListener initializeOnClickListener(IItem item, StickyExpandableHolder holder, int position) {
        return view -> {
            filterAdapter.onItemClick(item, position);
            holder.toggle();
        };
    }
}
