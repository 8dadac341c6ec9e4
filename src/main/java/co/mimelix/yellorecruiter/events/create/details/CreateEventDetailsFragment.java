/*
 * Form page for a new event. The presenter is built from the NewEvent argument, and showForm adds
 * an evaluation check box and a summary text below the questions. Check box changes go to the
 * presenter, which can answer with showEvaluationDialog, showNoEvaluationsDialog or
 * showSelectEvaluationsError. The picker's result returns through onItemsSaved, and a finished
 * submission opens the event details and closes this screen.
 */
package co.mimelix.yellorecruiter.events.create.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.forms.BaseFormFragment;
import co.mimelix.yellorecruiter.models.NewEvent;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Form;

import java.util.List;
import java.util.Set;

/**
 * Second page of creating an event: the event fields, plus a check box to attach evaluation forms
 * to the new event. A created event opens in the event details screen.
 */
public class CreateEventDetailsFragment extends BaseFormFragment<CreateEventDetailsView, CreateEventDetailsPresenter>
        implements CreateEventDetailsView, SelectionListDialogFragment.OnItemsSavedListener<RC2Form> {

    static final String ARGUMENT_NEW_EVENT = "new_event";
    /**
     * Request code of the evaluation picker; onItemsSaved ignores results that carry any other
     * code.
     */
    static final int DIALOG_EVALUATIONS = 9001;

    /**
     * Implemented by the host, whose submit button is disabled while a submission is checked.
     */
    public interface OnSubmitButtonEnabled {
        void onSubmitButtonEnabled();
    }

    private OnSubmitButtonEnabled onSubmitButtonEnabled;
    private CheckBox evaluationCheckbox;
    private TextView selectedEvaluationsText;
    /** Set while the code changes the check box, so the change is not taken as a tap. */
    private boolean settingCheckbox;

    public static CreateEventDetailsFragment getInstance(NewEvent newEvent) {
        CreateEventDetailsFragment fragment = new CreateEventDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_NEW_EVENT, newEvent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host implementing OnSubmitButtonEnabled gets enableSubmitButton calls; for any
        // other host those calls do nothing.
        if (context instanceof OnSubmitButtonEnabled) {
            onSubmitButtonEnabled = (OnSubmitButtonEnabled) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSubmitButtonEnabled = null;
    }

    @Override
    public CreateEventDetailsPresenter createPresenter() {
        // Needs the arguments from getInstance; without them getArguments() is null and this
        // throws.
        return new CreateEventDetailsPresenter(getArguments().getParcelable(ARGUMENT_NEW_EVENT));
    }

    public void submit() {
        getPresenter().submit();
    }

    /**
     * The evaluation check box and the picked forms follow the event fields.
     */
    @Override
    public void showForm(Form form, FormResponses formResponses, boolean viewOnly) {
        super.showForm(form, formResponses, viewOnly);
        // The check box and summary are made in code and appended after super has built the
        // questions, so they sit below the form fields.
        evaluationCheckbox = new CheckBox(getContext());
        evaluationCheckbox.setText(R.string.create_event_attach_evaluations);
        evaluationCheckbox.setOnCheckedChangeListener((button, checked) -> {
            // Changes made by restoreCheckboxState are skipped here, so only user taps reach the
            // presenter.
            if (!settingCheckbox) {
                getPresenter().evaluationCheckboxChanged(checked);
            }
        });
        selectedEvaluationsText = new TextView(getContext());
        selectedEvaluationsText.setVisibility(View.GONE);
        // Tapping the summary follows the same path as checking the box again, which lets the user
        // change the picked forms.
        selectedEvaluationsText.setOnClickListener(v -> getPresenter().evaluationCheckboxChanged(true));
        getQuestionLayout().addView(evaluationCheckbox);
        getQuestionLayout().addView(selectedEvaluationsText);
    }

    @Override
    public void onItemsSaved(int requestCode, Set<RC2Form> selectedItems) {
        if (requestCode == DIALOG_EVALUATIONS) {
            getPresenter().evaluationsSelected(selectedItems);
        }
    }

    // region CreateEventDetailsView

    @Override
    public void showEvaluationDialog(List<RC2Form> evaluationForms, Set<RC2Form> selectedEvaluationForms) {
        // Shown in the child fragment manager so that the dialog's onAttach finds this fragment as
        // its parent listener. true turns on multi-select, so the picks are saved only by the
        // positive button.
        SelectionListDialogFragment.getInstance(DIALOG_EVALUATIONS, getString(R.string.create_event_attach_evaluations),
                evaluationForms, selectedEvaluationForms, true)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showSelectedEvaluations(String selectedItemsString) {
        // May be called before showForm has created the text, and then it does nothing.
        if (selectedEvaluationsText == null) {
            return;
        }
        selectedEvaluationsText.setText(selectedItemsString);
        // An empty summary hides the text, so no blank row is left under the check box.
        selectedEvaluationsText.setVisibility(TextUtils.isEmpty(selectedItemsString) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNoEvaluationsDialog() {
        AlertDialogFragment.getInstance(-1, getString(R.string.create_event_attach_evaluations),
                getString(R.string.create_event_no_evaluations), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showSelectEvaluationsError() {
        AlertDialogFragment.getInstance(-1, getString(R.string.missing_selection_requirement_error_title),
                getString(R.string.create_event_select_evaluations_error), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showNetworkError() {
        AlertDialogFragment.getOfflineInstance(R.string.create_event_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showGenericError() {
        AlertDialogFragment.getGenericApiErrorInstance().show(getChildFragmentManager(), null);
    }

    @Override
    public void showCompletion(Integer eventId, String eventName) {
        // The creation screen is finished after the details start, so pressing back from the
        // details does not return to it.
        startActivity(EventDetailsActivity.getStartIntent(requireContext(), eventId, eventName, false));
        requireActivity().finish();
    }

    @Override
    public void restoreCheckboxState(boolean evaluationCheckboxChecked) {
        if (evaluationCheckbox != null) {
            // setChecked fires the change listener at once, so the flag must be raised before the
            // call and lowered after it; without it a restore would reach the presenter as a tap.
            settingCheckbox = true;
            evaluationCheckbox.setChecked(evaluationCheckboxChecked);
            settingCheckbox = false;
        }
    }

    @Override
    public void enableSubmitButton() {
        // Nothing happens when the host does not listen, for example after onDetach has cleared
        // the reference.
        if (onSubmitButtonEnabled != null) {
            onSubmitButtonEnabled.onSubmitButtonEnabled();
        }
    }

    // endregion
}
