/*
 * A placeholder filter row that shows a fixed message and has no form question behind it. Binding
 * sets the holder's single text view to that message. Its equality and hash extend FilterItem's
 * with the message text, so two placeholders with equal base state and equal text compare equal.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

import java.util.List;

/**
 * Child item to display instead of nothing or all options when no results available from search.
 */
public class EmptyChildItem extends FilterItem<EmptyChildItem,
        EmptyChildItem.EmptyChildItemViewHolder> {
    private final String emptyText;

    public String getEmptyText() {
        return emptyText;
    }

    public EmptyChildItem(String emptyText) {
        // The form question is null, so FilterItem.getFieldId must not be called on this item.
        super(null);
        this.emptyText = emptyText;
    }

    @Override
    public EmptyChildItemViewHolder getViewHolder(View v) {
        return new EmptyChildItemViewHolder(v);
    }

    @Override
    public void bindView(EmptyChildItemViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // The text is set on every bind, so a recycled holder always shows this item's message.
        viewHolder.emptyText.setText(emptyText);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        EmptyChildItem that = (EmptyChildItem) o;
        return emptyText != null ? emptyText.equals(that.emptyText) : that.emptyText == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The text's hash is mixed into the base hash with the multiplier 31, the same scheme
        // FilterItem uses.
        result = 31 * result + emptyText.hashCode();
        return result;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_empty_child;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_search_no_result;
    }

    static class EmptyChildItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_empty) TextView emptyText;

        EmptyChildItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
