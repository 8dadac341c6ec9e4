/*
 * Base for checkbox rows under a filter question, each wrapping a model value of type M and
 * sharing one row type, layout and holder. bindView sets the checkbox from the item's selection
 * state, and subclasses add the label after calling it. Two click hooks attach to the checkbox and
 * to the whole row. Both toggle FastAdapter selection at the clicked position and redraw that row.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.pridenor.rc2module.models.FormQuestion;

import java.util.List;

public abstract class ChildItem<M> extends FilterItem<ChildItem, ChildItem.ChildItemViewHolder> {

    final TextFormatter textFormatter;
    /**
     * The model value shown by the row; subclasses read it for the row's id and label.
     */
    protected final M item;

    public ChildItem(FormQuestion formQuestion, M item, TextFormatter textFormatter) {
        super(formQuestion);

        this.textFormatter = textFormatter;
        this.item = item;
    }

    /**
     * Each subclass supplies an id from its model; AnswerItem uses the answer id.
     */
    public abstract Integer getItemId();

    public TextFormatter getTextFormatter() {
        return textFormatter;
    }

    public M getItem() {
        return item;
    }

    @Override
    public int getType() {
        // All subclasses share this view type unless they override it, so they reuse the same
        // holders when rows are recycled.
        return R.id.adapter_item_filter_child;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_child;
    }

    @Override
    public ChildItemViewHolder getViewHolder(View view) {
        return new ChildItemViewHolder(view);
    }

    @Override
    public void bindView(ChildItemViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Every bind resets the checkbox from isSelected, so a recycled holder never keeps the
        // previous row's tick.
        holder.checkBox.setChecked(isSelected());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so two different subclasses holding an equal model are
        // not equal; after that, the model and the formatter decide.
        if (o == null || getClass() != o.getClass()) return false;

        ChildItem that = (ChildItem) o;

        return item.equals(that.item) && textFormatter.equals(that.textFormatter);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + item.hashCode();
        result = 31 * result + textFormatter.hashCode();
        return result;
    }

    public static class ChildItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root) ViewGroup root;
        @BindView(R.id.checkbox) CheckBox checkBox;
        @BindView(R.id.text_label) TextView label;

        /**
         * Taken from the row view so that subclasses' holders can reach resources.
         */
        protected final Context context;

        ChildItemViewHolder(View view) {
            super(view);

            context = view.getContext();

            // The @BindView fields stay null until this call fills them.
            ButterKnife.bind(this, view);
        }
    }

    public static class ChildItemCheckBoxClickEvent extends ClickEventHook<IItem> {

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Returning null for any other holder means the hook attaches to nothing in those
            // rows.
            View viewToBind = null;
            if (viewHolder instanceof ChildItem.ChildItemViewHolder) {
                viewToBind = ((ChildItem.ChildItemViewHolder) viewHolder).checkBox;
            }
            return viewToBind;
        }

        @Override
        public void onClick(View view,
                            int position,
                            FastAdapter<IItem> fastAdapter,
                            IItem item) {
            if (item instanceof ChildItem) {
                // Flips the item's selection in FastAdapter, then redraws the row so bindView
                // reads isSelected again and the checkbox matches.
                fastAdapter.toggleSelection(position);

                fastAdapter.notifyItemChanged(position);
            }
        }
    }

    public static class ChildItemClickEvent extends ClickEventHook<IItem> {

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            View viewToBind = null;
            if (viewHolder instanceof ChildItem.ChildItemViewHolder) {
                // itemView is the whole row, so a tap anywhere on it toggles selection just as a
                // tap on the checkbox does.
                viewToBind = ((ChildItem.ChildItemViewHolder) viewHolder).itemView;
            }
            return viewToBind;
        }

        @Override
        public void onClick(View view,
                            int position,
                            FastAdapter<IItem> fastAdapter,
                            IItem item) {
            if (item instanceof ChildItem) {
                fastAdapter.toggleSelection(position);

                fastAdapter.notifyItemChanged(position);
            }
        }
    }
}
