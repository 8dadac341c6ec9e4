/*
 * Empty spacer row with its own view type and layout. Its holder is an anonymous subclass because
 * RecyclerView.ViewHolder is abstract and the row has nothing to bind.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;

import com.mikepenz.fastadapter.items.AbstractItem;

public class BlankItem extends AbstractItem<BlankItem, RecyclerView.ViewHolder> {

    @Override
    public int getType() {
        return R.id.adapter_item_blank;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_blank;
    }
}
