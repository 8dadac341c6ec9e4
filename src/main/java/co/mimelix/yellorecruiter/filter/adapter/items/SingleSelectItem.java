/*
 * A filter row that stores one of three states in an int: 0 for none, 1 for the yes box and 2 for
 * the no box. The holder turns checkbox changes into setSelection calls, then redraws both boxes
 * from the stored value, which keeps at most one box checked. setSelection notifies the filter
 * only when the value changes.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;

import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;
import com.pridenor.rc2module.models.FormQuestion;

import java.util.List;

public abstract class SingleSelectItem<I extends AbstractExpandableItem, V extends SingleSelectItem.SingleSelectItemViewHolder> extends FilterItem<I, V> {

    /**
     * 0 means nothing is chosen; the holder only ever writes 0, 1 or 2.
     */
    private int selection = 0;

    public SingleSelectItem(FormQuestion formQuestion) {
        super(formQuestion);
    }

    /**
     * Setting the same index again, for example 1 after 1, sends no filter update.
     */
    public void setSelection(final int index) {
        final boolean selectionChanged = selection != index;

        selection = index;

        if (selectionChanged) {
            notifyFilterUpdated();
        }
    }

    public int getSelection() {
        return selection;
    }

    public boolean hasSelection() {
        return selection != 0;
    }

    public void clearSelected() {
        setSelection(0);
    }

    @Override
    public void bindView(V viewHolder, final List<Object> payloads) {
        super.bindView(viewHolder, payloads);

        viewHolder.setSingleSelectItem(this);
    }

    @Override
    public V getViewHolder(View v) {
        return (V) new SingleSelectItem.SingleSelectItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_resume;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_single_select;
    }

    static class SingleSelectItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_label_yes)
        public TextView yesLabel;

        @BindView(R.id.checkbox_yes)
        CheckBox yesCheckBox;

        @BindView(R.id.text_label_no)
        public TextView noLabel;

        @BindView(R.id.checkbox_no)
        CheckBox noCheckBox;

        private SingleSelectItem singleSelectItem;

        SingleSelectItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.yes)
        void onYesClicked() {
            yesCheckBox.toggle();
        }

        @OnClick(R.id.no)
        void onNoClicked() {
            noCheckBox.toggle();
        }

        @OnCheckedChanged({R.id.checkbox_yes, R.id.checkbox_no})
        void onCheckedChangedYes(final CompoundButton compoundButton, final boolean checked) {
            // Any button other than the yes box counts as the no box, index 2.
            final int selectedIndex = compoundButton.equals(yesCheckBox) ? 1 : 2;

            // Example: checking yes while no is checked calls setState(1), and the redraw unchecks
            // no. The callback for no then sees selection 1 rather than 2, so it changes nothing.
            // Unchecking the selected box resets the selection to 0; unchecking the other box
            // changes nothing.
            if (checked) {
                setState(selectedIndex);
            } else if (singleSelectItem.getSelection() == selectedIndex) {
                setState(0);
            }
        }

        void setState(final int index) {
            singleSelectItem.setSelection(index);
            updateUI();
        }

        void updateUI() {
            yesCheckBox.setChecked(isFirstSelected());
            noCheckBox.setChecked(isSecondSelected());
        }

        /**
         * The item is assigned before updateUI, so callbacks raised while a recycled holder's
         * boxes are redrawn compare against the new item's selection. Because the boxes only
         * change to match that selection, the callbacks leave it unchanged and send no update.
         */
        void setSingleSelectItem(SingleSelectItem singleSelectItem) {
            this.singleSelectItem = singleSelectItem;

            updateUI();
        }

        private boolean isFirstSelected() {
            return singleSelectItem.selection == 1;
        }

        private boolean isSecondSelected() {
            return singleSelectItem.selection == 2;
        }
    }
}
