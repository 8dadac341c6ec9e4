/*
 * A group row in the filter list that expands to show FilterItem children and sits under a
 * HeaderItem. It tracks which children are selected and reports upward: each updateSelected call
 * adds or removes one child, then tells the parent whether this group still has any selection.
 * bindView formats the label from getDisplayText, expands or collapses the holder to match
 * isExpanded, and shows the selection indicator when any child is selected.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.adapter.FilterAdapter;
import co.mimelix.yellorecruiter.utils.FilterUtils;
import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter;

import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ParentItem extends AbstractExpandableItem<HeaderItem, ParentItem.FormQuestionViewHolder, FilterItem> {

    /**
     * Being a set, reporting the same child selected twice counts it once, and removing an absent
     * child does nothing.
     */
    private Set<FilterItem> selectedSubItems = new HashSet<>();
    private final TextFormatter textFormatter;

    public ParentItem(TextFormatter textFormatter) {
        super();
        this.textFormatter = textFormatter;

        FilterUtils.assignUniqueIdentifier(this);
    }

    public abstract String getDisplayText();

    @Override
    public int getType() {
        return R.id.adapter_item_filter_group;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_group;
    }

    @Override
    public FormQuestionViewHolder getViewHolder(View v) {
        return new FormQuestionViewHolder(v);
    }

    @Override
    public void bindView(FormQuestionViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        textFormatter.formatText(holder.formQuestionLabel, getDisplayText());
        if (isExpanded()) {
            holder.expand();
        } else {
            holder.collapse();
        }

        holder.selectedFilterVisibility(!selectedSubItems.isEmpty());
    }


    public void updateSelected(boolean isSelected, FilterItem item) {
        if (isSelected) {
            selectedSubItems.add(item);
        } else {
            selectedSubItems.remove(item);
        }
        if (getParent() != null) {
            // The parent is told on every call, even when this group's overall state did not
            // change.
            getParent().updateSelected(!selectedSubItems.isEmpty(), this);
        }
    }

    public void resetSelected() {
        // Clears only this group's record; the parent is not told, and the row shows the change
        // only on its next bind.
        selectedSubItems.clear();
    }

    public class FormQuestionViewHolder extends FilterAdapter.ExpandableViewHolder {
        @BindView(R.id.text_label)
        TextView formQuestionLabel;

        FormQuestionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
