/*
 * Dialog that lists collect forms for picking one, with an optional check box for using the pick
 * as an event default. The factory methods store the event id, an optional preselected form and
 * two flags in the fragment arguments. createPresenter reads those back and uses the check box
 * flag to choose between the plain presenter and the add-candidate presenter. onCreateView binds
 * the list widgets, hides the check box, and sends its changes to the presenter, which can later
 * show or set it through the view methods.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.databinding.FragmentCollectFormSelectionListBinding;

import com.pridenor.rc2module.models.RC2Form;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Dialog to pick the collect form. From the add-candidate screen it also offers to keep the pick
 * as the event's default collect form.
 */
public class CollectFormSelectionDialogFragment
        extends SelectionListDialogFragment<RC2Form, CollectFormSelectionView, CollectFormSelectionPresenter>
        implements CollectFormSelectionView {

    /**
     * Argument keys written by getInstance and read back in createPresenter.
     */
    private static final String ARGUMENT_EVENT_ID = "event_id";
    private static final String ARGUMENT_SELECTED_FORM = "selected_form";
    private static final String ARGUMENT_EVENT_VISIBLE = "event_visible";
    private static final String ARGUMENT_DEFAULT_CHECKBOX = "default_checkbox";

    /**
     * Hidden when the view is created; only showCheckbox makes it visible.
     */
    private CheckBox defaultCollectFormCheckbox;

    public static CollectFormSelectionDialogFragment getInstance(int eventId, @Nullable RC2Form selectedForm, boolean isEventVisible) {
        // Plain variant: no default check box. The event id is still stored but is only read when
        // the check box flag is set.
        return getInstance(eventId, selectedForm, isEventVisible, false);
    }

    /**
     * The add-candidate screen's variant, with the default collect form check box.
     */
    public static CollectFormSelectionDialogFragment getAddCandidateInstance(int eventId, @Nullable RC2Form selectedForm) {
        // Passes isEventVisible as false, so the plain presenter's new-information warning does
        // not apply to this variant.
        return getInstance(eventId, selectedForm, false, true);
    }

    private static CollectFormSelectionDialogFragment getInstance(int eventId, @Nullable RC2Form selectedForm,
                                                                  boolean isEventVisible, boolean withDefaultCheckbox) {
        CollectFormSelectionDialogFragment fragment = new CollectFormSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_EVENT_ID, eventId);
        // The form key is written only when a form is given; createPresenter reads a missing key
        // as null and starts with no selection.
        if (selectedForm != null) {
            args.putParcelable(ARGUMENT_SELECTED_FORM, selectedForm);
        }
        args.putBoolean(ARGUMENT_EVENT_VISIBLE, isEventVisible);
        args.putBoolean(ARGUMENT_DEFAULT_CHECKBOX, withDefaultCheckbox);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public CollectFormSelectionPresenter createPresenter() {
        Bundle args = requireArguments();
        RC2Form selectedForm = args.getParcelable(ARGUMENT_SELECTED_FORM);
        // Example: with form F preselected the presenter starts with the one-element set {F}; with
        // none it starts with an empty HashSet.
        Set<RC2Form> selected = selectedForm == null ? new HashSet<>() : Collections.singleton(selectedForm);
        boolean isEventVisible = args.getBoolean(ARGUMENT_EVENT_VISIBLE);
        // The check box flag alone picks the presenter class; only that branch reads the event id.
        if (args.getBoolean(ARGUMENT_DEFAULT_CHECKBOX)) {
            return new AddCandidateDefaultCollectFormSelectionPresenter(args.getInt(ARGUMENT_EVENT_ID), selected, isEventVisible);
        }
        return new CollectFormSelectionPresenter(selected, isEventVisible);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentCollectFormSelectionListBinding binding = FragmentCollectFormSelectionListBinding.inflate(inflater, container, false);
        // These fields are inherited from SelectionListDialogFragment and must be bound here
        // before the base class uses them.
        textTitle = binding.textTitle;
        textPositive = binding.textPositive;
        textNegative = binding.textNegative;
        textClear = binding.textClear;
        search = binding.search;
        emptySearchView = binding.layoutEmpty;
        list = binding.lcerecyclerview;
        defaultCollectFormCheckbox = binding.checkboxDefaultCollectForm;
        // Starts hidden so the plain variant never shows it; showCheckbox reveals it when the
        // presenter asks.
        defaultCollectFormCheckbox.setVisibility(View.GONE);
        // Every check change, whether from the user or from setCheckboxDefault, goes to the
        // presenter's checkboxChanged.
        defaultCollectFormCheckbox.setOnCheckedChangeListener((button, checked) -> getPresenter().checkboxChanged(checked));
        return binding.getRoot();
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        setDialogTitle(getString(R.string.collect_form_selection_title));
    }

    @Override
    public void showNewInformationWarningMessage() {
        Toast.makeText(requireContext(), R.string.collect_form_selection_new_information_warning, Toast.LENGTH_LONG).show();
    }

    @Override
    public void reselectPreviousForm(RC2Form selectedForm) {
        // Puts the adapter's selection back on the given form.
        adapter.setSelected(selectedForm);
    }

    @Override
    public void showCheckbox() {
        defaultCollectFormCheckbox.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCheckboxDefault(boolean synced) {
        // Android's setChecked fires the change listener when the state actually changes, so the
        // presenter's checkbox state follows this call too.
        defaultCollectFormCheckbox.setChecked(synced);
    }
}
