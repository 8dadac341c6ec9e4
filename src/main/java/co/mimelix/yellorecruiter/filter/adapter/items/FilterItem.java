/*
 * Base class for expandable filter-list rows that stand for one form question, each with a
 * ParentItem as parent. Every instance gets an identifier from FilterUtils during construction.
 * Subclasses call notifyFilterUpdated when their selection changes, which forwards the item to the
 * single registered OnFilterItemUpdated, if one is set. Equality and hashing cover the base item
 * state, the form question and the listener.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.utils.FilterUtils;

import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;
import com.pridenor.rc2module.models.FormQuestion;

public abstract class FilterItem<I extends AbstractExpandableItem, V extends RecyclerView.ViewHolder> extends
        AbstractExpandableItem<ParentItem, V, I> {
    private final FormQuestion formQuestion;
    private OnFilterItemUpdated onFilterItemUpdated;

    protected FilterItem(FormQuestion formQuestion) {
        this.formQuestion = formQuestion;
        // This runs in the base constructor, before any subclass constructor body has set its own
        // fields.
        FilterUtils.assignUniqueIdentifier(this);
    }

    public void setOnFilterItemUpdated(OnFilterItemUpdated onFilterItemUpdated) {
        this.onFilterItemUpdated = onFilterItemUpdated;
    }

    public FormQuestion getFormQuestion() {
        return formQuestion;
    }

    /**
     * This throws NullPointerException when formQuestion is null, as it is for EmptyChildItem.
     */
    public Integer getFieldId() {
        return formQuestion.getFieldId();
    }

    void notifyFilterUpdated() {
        // Without a registered listener, changes are not reported anywhere.
        if (onFilterItemUpdated != null) {
            onFilterItemUpdated.onFilterItemChanged(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        FilterItem that = (FilterItem) o;

        // The listener takes part in equals and hashCode, so set it before the item is put in a
        // hashed collection such as HeaderItem's selectedSubItems; otherwise a later remove may
        // not find the item.
        if (formQuestion != null ? !formQuestion.equals(that.formQuestion) : that.formQuestion != null) return false;
        return
                onFilterItemUpdated != null ? onFilterItemUpdated.equals(that.onFilterItemUpdated) : that.onFilterItemUpdated ==
                        null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (formQuestion != null ? formQuestion.hashCode() : 0);
        result = 31 * result + (onFilterItemUpdated != null ? onFilterItemUpdated.hashCode() : 0);
        return result;
    }

    @Override
    public abstract int getType();

    @Override
    public abstract int getLayoutRes();

    @Override
    public ParentItem getParent() {
        return (ParentItem) super.getParent();
    }

    public interface OnFilterItemUpdated {
        void onFilterItemChanged(FilterItem filterItem);
    }
}
