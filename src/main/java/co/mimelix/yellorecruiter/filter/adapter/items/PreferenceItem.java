/*
 * A filter row for a preference question with two answer fields, first choice and any choice, each
 * backed by a list of selected answers. A touch on either field marks that field as the active one
 * and reports the item to the click listener. The answers chosen afterwards are passed to
 * answersSelected, which writes them into the active list and notifies the filter. Unchecking a
 * field's toggle empties its list, redraws its text and reports the removal. bindView hands the
 * item to its holder, which fills both texts from the lists and checks each toggle only when its
 * list is non-empty.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.ToggleEditText;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PreferenceItem extends FilterItem<PreferenceItem, PreferenceItem.PreferenceViewHolder> {

    private PreferenceItemClicked preferenceItemClicked;
    private PreferenceItemAnswerRemoved preferenceItemAnswerRemoved;

    /**
     * A touch sets at most one of these true, since both are assigned from the touched view's id.
     * They decide which list getExistingAnswers and answersSelected use.
     */
    private boolean firstChoiceAnswerClicked;
    private boolean anyChoiceAnswerClicked;

    /**
     * Final, and the getters return these fields themselves, so callers see and can change the
     * live lists.
     */
    private final List<RC2FieldAnswer> firstChoiceAnswers;
    private final List<RC2FieldAnswer> anyChoiceAnswers;

    public PreferenceItem(FormQuestion formQuestion) {
        super(formQuestion);

        firstChoiceAnswerClicked = false;
        anyChoiceAnswerClicked = false;

        firstChoiceAnswers = new ArrayList<>();
        anyChoiceAnswers = new ArrayList<>();
    }

    public void setPreferenceItemClicked(PreferenceItemClicked preferenceItemClicked) {
        this.preferenceItemClicked = preferenceItemClicked;
    }

    public void setPreferenceItemAnswerRemoved(PreferenceItemAnswerRemoved preferenceItemAnswerRemoved) {
        this.preferenceItemAnswerRemoved = preferenceItemAnswerRemoved;
    }

    public List<RC2FieldAnswer> getFirstChoiceAnswers() {
        return firstChoiceAnswers;
    }

    public List<RC2FieldAnswer> getAnyChoiceAnswers() {
        return anyChoiceAnswers;
    }

    /**
     * First choice wins if both flags are set. With neither flag set, the caller gets an immutable
     * empty list.
     */
    public List<RC2FieldAnswer> getExistingAnswers() {
        if (firstChoiceAnswerClicked) {
            return firstChoiceAnswers;
        }
        if (anyChoiceAnswerClicked) {
            return anyChoiceAnswers;
        }
        return Collections.emptyList();
    }

    /**
     * With no field active, the selection is dropped. Otherwise the set replaces the whole list,
     * in the set's iteration order.
     */
    public void answersSelected(final Set<RC2FieldAnswer> rc2FieldAnswers) {
        if (firstChoiceAnswerClicked) {
            setFirstChoiceAnswers(rc2FieldAnswers);
        } else if (anyChoiceAnswerClicked) {
            setAnyChoiceAnswers(rc2FieldAnswers);
        }
    }

    /**
     * Empties both lists and notifies the filter once, whatever field is active.
     */
    public void clearAnswers() {
        anyChoiceAnswers.clear();
        firstChoiceAnswers.clear();

        notifyFilterUpdated();
    }

    private void setAnyChoiceAnswers(final Set<RC2FieldAnswer> answers) {
        anyChoiceAnswers.clear();
        anyChoiceAnswers.addAll(answers);

        notifyFilterUpdated();
    }

    private void setFirstChoiceAnswers(final Set<RC2FieldAnswer> answers) {
        firstChoiceAnswers.clear();
        firstChoiceAnswers.addAll(answers);

        notifyFilterUpdated();
    }

    public void setAnyChoiceAnswersClicked(final boolean value) {
        anyChoiceAnswerClicked = value;
    }

    public void setFirstChoiceAnswersClicked(final boolean value) {
        firstChoiceAnswerClicked = value;
    }

    @Override
    public void bindView(PreferenceViewHolder viewHolder, final List<Object> payloads) {
        super.bindView(viewHolder, payloads);

        viewHolder.setPreferenceItem(this);
    }

    @Override
    public PreferenceViewHolder getViewHolder(View v) {
        return new PreferenceViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_preference;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_filter_preference;
    }

    public interface PreferenceItemClicked {
        void onPreferenceItemClicked(PreferenceItem preferenceItem);
    }

    public interface PreferenceItemAnswerRemoved {
        void onPreferenceItemAnswerRemoved(PreferenceItem preferenceItem);
    }

    /**
     * Non-static, so the click and removal listeners it calls belong to the item that created the
     * holder. The item passed to those listeners is the one last bound through setPreferenceItem.
     */
    class PreferenceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.any_choice_text)
        ToggleEditText anyChoiceText;

        @BindView(R.id.first_choice_text)
        ToggleEditText firstChoiceText;

        @BindView(R.id.layout_root)
        ViewGroup layoutRoot;

        private PreferenceItem preferenceItem;

        PreferenceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The toggles act only on being unchecked; checking one does nothing until its text
            // field is touched.
            firstChoiceText.setOnCheckedChangeListener((text, checked) -> firstChoiceTextCheckedChange(checked));
            anyChoiceText.setOnCheckedChangeListener((text, checked) -> anyChoiceTextCheckedChange(checked));

            firstChoiceText.setOnInputTouchListener(this::onEditTextTouched);
            anyChoiceText.setOnInputTouchListener(this::onEditTextTouched);
        }

        /**
         * The item is stored before the toggles are set, so any change callback they raise works
         * on the new item. A toggle is unchecked here only when its list is empty, and the
         * unchecked handlers treat an empty list as nothing to clear, so rebinding never wipes
         * answers.
         */
        void setPreferenceItem(PreferenceItem preferenceItem) {
            this.preferenceItem = preferenceItem;

            setFirstChoiceEditText(preferenceItem);
            setAnyChoiceEditText(preferenceItem);

            setFirstChoiceCheckBox(preferenceItem);
            setAnyChoiceCheckBox(preferenceItem);
        }

        private void setAnyChoiceCheckBox(PreferenceItem item) {
            anyChoiceText.setChecked(!item.getAnyChoiceAnswers().isEmpty());
        }

        private void setFirstChoiceCheckBox(PreferenceItem item) {
            firstChoiceText.setChecked(!item.getFirstChoiceAnswers().isEmpty());
        }

        private void setFirstChoiceEditText(final PreferenceItem item) {
            if (!item.getFirstChoiceAnswers().isEmpty()) {
                // Joins each answer's string form with a comma and a space; for example, two
                // answers A and B show as "A, B".
                firstChoiceText.setText(TextUtils.join(", ", item.getFirstChoiceAnswers()));
            } else {
                firstChoiceText.setText("");
            }
        }

        private void setAnyChoiceEditText(final PreferenceItem item) {
            if (!item.getAnyChoiceAnswers().isEmpty()) {
                anyChoiceText.setText(TextUtils.join(", ", item.getAnyChoiceAnswers()));
            } else {
                anyChoiceText.setText("");
            }
        }

        boolean onEditTextTouched(View v, MotionEvent event) {
            // Only ACTION_UP does anything, but the method returns true for every event. The focus
            // moves to the root so neither text field keeps it.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                layoutRoot.requestFocus();

                // For the two known ids this sets exactly one flag; for example, touching
                // first_choice_text gives first true and any false.
                preferenceItem.setAnyChoiceAnswersClicked(v.getId() == R.id.any_choice_text);
                preferenceItem.setFirstChoiceAnswersClicked(v.getId() == R.id.first_choice_text);

                if (preferenceItemClicked != null) {
                    preferenceItemClicked.onPreferenceItemClicked(preferenceItem);
                }
            }

            return true;
        }

        private void firstChoiceTextCheckedChange(final boolean checked) {
            if (!checked) {
                // Only a non-empty list is cleared, so unchecking while the list is already empty
                // sends no removal callback.
                if (!preferenceItem.getFirstChoiceAnswers().isEmpty()) {
                    // Goes through the private setter, which also notifies the filter, before the
                    // text is redrawn and the removal listener is told.
                    preferenceItem.setFirstChoiceAnswers(Collections.emptySet());
                    setFirstChoiceEditText(preferenceItem);
                    notifyAnswerRemoved();
                }
            }
        }

        private void anyChoiceTextCheckedChange(final boolean checked) {
            if (!checked) {
                if (!preferenceItem.getAnyChoiceAnswers().isEmpty()) {
                    preferenceItem.setAnyChoiceAnswers(Collections.emptySet());
                    setAnyChoiceEditText(preferenceItem);
                    notifyAnswerRemoved();
                }
            }
        }

        private void notifyAnswerRemoved() {
            if (preferenceItemAnswerRemoved != null) {
                preferenceItemAnswerRemoved.onPreferenceItemAnswerRemoved(preferenceItem);
            }
        }
    }
}
