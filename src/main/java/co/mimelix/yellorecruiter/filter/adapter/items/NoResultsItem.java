/*
 * A fixed list row shown when a filter search finds nothing. It supplies only a view type and a
 * layout, and its holder keeps no view references, so the inflated layout is shown unchanged.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;

import com.mikepenz.fastadapter.items.AbstractItem;

public class NoResultsItem extends AbstractItem<NoResultsItem, NoResultsItem.NoResultsViewHolder> {
    @Override
    public int getType() {
        return R.id.adapter_item_filter_search_no_result;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_search_no_result;
    }

    @Override
    public NoResultsViewHolder getViewHolder(View v) {
        return new NoResultsViewHolder(v);
    }

    class NoResultsViewHolder extends RecyclerView.ViewHolder {
        NoResultsViewHolder(View itemView) {
            super(itemView);
        }
    }

}
