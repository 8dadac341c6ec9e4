/*
 * A list row that can also act as a sticky header, showing an icon and a title that both come as
 * resource ids from the FilterDetailsHeader passed in at construction. The adapter builds a
 * SearchViewHolder through getViewHolder and fills it in bindView. The sticky path builds a holder
 * through getHolder and fills it with setLabel and setIcon, using the values from getLabel and
 * getIcon. Both paths read the same two resource ids, so the sticky copy and the row show the same
 * text and image.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.FilterHeaderListener;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class HeaderSearchItem extends AbstractItem<HeaderSearchItem, HeaderSearchItem.SearchViewHolder>
        implements FilterHeaderListener.StickyItem {

    private final FilterDetailsHeader filterDetailsHeader;

    public HeaderSearchItem(FilterDetailsHeader filterDetailsHeader) {
        this.filterDetailsHeader = filterDetailsHeader;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_filter_parent_search;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_parent_search;
    }

    @Override
    public SearchViewHolder getViewHolder(View v) {
        return new SearchViewHolder(v);
    }

    @Override
    public void bindView(SearchViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.filterParentSearchText.setText(filterDetailsHeader.titleRes);

        Context context = holder.itemView.getContext();
        // ContextCompat resolves the drawable against the item view's context, so it uses that
        // context's theme and resources.
        holder.filterParentSearchImage.setImageDrawable(ContextCompat.getDrawable(context, filterDetailsHeader.drawableRes));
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
    public FilterHeaderListener.StickyHolder getHolder(View v) {
        return new SearchViewHolder(v);
    }

    class SearchViewHolder extends RecyclerView.ViewHolder implements FilterHeaderListener.StickyHolder {
        @BindView(R.id.image_filter_parent_search)
        ImageView filterParentSearchImage;
        @BindView(R.id.text_filter_parent_search)
        TextView filterParentSearchText;

        SearchViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here, so each later bind only sets content.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setLabel(int label) {
            filterParentSearchText.setText(label);
        }

        @Override
        public void setIcon(int icon) {
            filterParentSearchImage.setImageResource(icon);
        }
    }
}
