/*
 * Adapts a list of selectable models to rows that carry a check box in multi-select mode or a
 * radio button in single-select mode, plus a text label. A row click is routed to whichever
 * control is active, that control's change listener updates the selection held by the base
 * adapter, and an optional listener hears each change. Binding reads the checked state back from
 * that selection. Filtering matches item text without regard to case.
 */
package co.mimelix.yellorecruiter.base.selectionlist;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;

import com.pridenor.rc2module.utils.SelectionInterface;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SelectionListAdapter<M extends SelectionInterface, V extends SelectionListAdapterViewHolder> extends BaseRecyclerAdapter<M, V> {
    private ItemSelectedListener<M> itemSelectedListener;


    public static <O extends SelectionInterface> SelectionListAdapter<O, SelectionListAdapterViewHolder> getAdapter(final Context context,
                                                                                                                    final boolean multiSelect) {
        return new SelectionListAdapter<O, SelectionListAdapterViewHolder>(context, multiSelect);
    }

    public interface ItemSelectedListener<M>{
        void itemSelected(M object, boolean isSelected);
    }

    public SelectionListAdapter(Context context, boolean multiSelect) {
        super(context);
        // Stable ids come from each model's getItemId, so those ids must be distinct and must not
        // change while the item is shown.
        setHasStableIds(true);
        setMultiSelect(multiSelect);
    }

    @Override
    public long getItemId(int position) {
        return get(position).getItemId();
    }

    public String getItemText(int position) {
        return get(position).getItemText();
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        final V viewHolder = getViewHolder(parent, viewType);
        // Listeners are attached once per holder and read the holder's current position when they
        // fire, so recycled rows need no rewiring.
        viewHolder.getItemView().setOnClickListener(v -> viewHolderClicked(viewHolder));
        if (isMultiSelect() && viewHolder.getCheckBox() != null) {
            viewHolder.getCheckBox().setOnCheckedChangeListener(
                    (buttonView, isChecked) -> checkChanged(buttonView, isChecked, viewHolder));
        } else if (viewHolder.getRadioButton() != null) {
            viewHolder.getRadioButton().setOnCheckedChangeListener(
                    (buttonView, isChecked) -> checkChanged(buttonView, isChecked, viewHolder));
        }
        return viewHolder;
    }

    void checkChanged(CompoundButton buttonView, boolean isChecked, V viewHolder) {
        // Only pressed changes count. setChecked in onBindViewHolder also fires this listener, and
        // without this test, binding a row would alter the selection.
        if (buttonView.isPressed()) {
            setSelected(viewHolder, isChecked);
        }
    }

    void viewHolderClicked(V viewHolder) {
        if (isMultiSelect() && viewHolder.getCheckBox() != null && viewHolder.getCheckBox().isEnabled()) {
            // Pressed is raised around performClick so that the toggle it causes passes the
            // isPressed test in checkChanged. A disabled control skips this branch.
            viewHolder.getCheckBox().setPressed(true);
            viewHolder.getCheckBox().performClick();
            viewHolder.getCheckBox().setPressed(false);
        } else if (viewHolder.getRadioButton() != null && viewHolder.getRadioButton().isEnabled()) {
            viewHolder.getRadioButton().setPressed(true);
            viewHolder.getRadioButton().performClick();
            viewHolder.getRadioButton().setPressed(false);
        }
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        final M item = get(position);
        if (holder.getTextView() != null) {
            holder.getTextView().setText(getItemText(position));
            holder.setContentDescriptions(position);
        }

        if (isMultiSelect()) {
            if (holder.getRadioButton() != null) {
                holder.getRadioButton().setVisibility(View.GONE);
            }

            if (holder.getCheckBox() != null) {
                // Membership is tested with contains, so the model's equals and hashCode decide
                // which rows show as checked.
                holder.getCheckBox().setChecked(getSelected().contains(item));
            }
        } else {
            if (holder.getCheckBox() != null) {
                holder.getCheckBox().setVisibility(View.GONE);
            }

            if (holder.getRadioButton() != null) {
                holder.getRadioButton().setChecked(getSelected().contains(item));
            }
        }
    }

    @Override
    protected Boolean filterPredicate(final String query, final M filterModel) {
        // Both sides are lower-cased in the default locale, so the query "ann" matches "Joanna",
        // and an empty query matches every item.
        return filterModel.getItemText()
                .toLowerCase(Locale.getDefault())
                .contains(query.toLowerCase(Locale.getDefault()));
    }

    /**
     * Selects all the filtered items in the list.
     */
    public void selectAllItems() {
        // Items hidden by the current filter keep their present selection state.
        getSelected().addAll(getFilteredItems());
        notifyDataSetChanged();
    }

    @Override
    public void deselectItems() {
        super.deselectItems();
        // The refresh is posted to the calling thread's looper and runs after the current callback
        // returns, not at once. The no-argument Handler needs a looper on that thread.
        new Handler().post(this::notifyDataSetChanged);
    }

    public void setItemSelectedListener(ItemSelectedListener<M> itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setItems(List<M> items, Set<M> selectedSet) {
        // The selection is replaced before the items, so rows bound for the new list read the new
        // selection.
        setSelected(selectedSet);
        super.setItems(items);
    }


    protected V getViewHolder(final ViewGroup parent, final int viewType) {
        final View view = getLayoutInflater().inflate(R.layout.item_selection_list, parent, false);
        // The cast is unchecked. A subclass whose V is another holder type must override this
        // method to return that type.
        return (V) new SelectionListAdapterViewHolder(view);
    }

    protected void setSelected(SelectionListAdapterViewHolder viewHolder, boolean isChecked) {
        final int position = viewHolder.getAdapterPosition();
        // A holder that was removed or is not yet laid out reports NO_POSITION, and the event is
        // then dropped.
        if (position != RecyclerView.NO_POSITION) {
            final M item = get(position);
            // setSelected takes a deselect flag, so the negation of isChecked is passed on
            boolean isSelected = !isChecked;
            setSelected(item, isSelected);
            if (itemSelectedListener != null) {
                // The listener gets the item's membership after the update, not the raw isChecked
                // value.
                itemSelectedListener.itemSelected(item, getSelected().contains(item));
            }
        }
    }
}
