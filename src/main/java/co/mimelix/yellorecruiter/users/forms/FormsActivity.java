/*
 * Shows one candidate's forms at an event in two sections: the user's own reviews and other
 * people's reviews. FormsPresenter decides what each section gets and calls back through
 * FormsView. Each section either fills its LinearLayout with one inflated row per evaluation or
 * swaps to an empty view. A tap on a row or on the add button goes back to the presenter, which
 * answers with the EvaluationProcess for the next screen. The evaluation process and an optional
 * snackbar arrive as intent extras and are handed to the presenter when it is created.
 */
package co.mimelix.yellorecruiter.users.forms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityFormsBinding;
import co.mimelix.yellorecruiter.databinding.ItemFormBinding;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.users.forms.formselection.FormSelectionActivity;
import co.mimelix.yellorecruiter.users.forms.viewform.ViewFormActivity;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Evaluation;

import java.util.List;

/**
 * Lists a candidate's forms at an event: the user's own reviews, with a button to add one, and
 * other people's reviews. A tap opens the form.
 */
public class FormsActivity extends BaseActivity<FormsView, FormsPresenter> implements FormsView {

    /**
     * Extra keys written by getStartIntent and read back only in createPresenter; the two must
     * stay in step.
     */
    private static final String EXTRA_EVALUATION_PROCESS = "evaluation_process";
    private static final String EXTRA_SNACKBAR_OPTION = "snackbar_option";

    private ActivityFormsBinding binding;

    /**
     * Opens the list with no snackbar; the presenter gets null for it and shows nothing.
     */
    public static Intent getStartIntent(Context context, EvaluationProcess evaluationProcess) {
        return getStartIntent(context, evaluationProcess, null);
    }

    public static Intent getStartIntent(Context context, EvaluationProcess evaluationProcess, SnackbarOption snackbarOption) {
        Intent intent = new Intent(context, FormsActivity.class);
        intent.putExtra(EXTRA_EVALUATION_PROCESS, evaluationProcess);
        intent.putExtra(EXTRA_SNACKBAR_OPTION, snackbarOption);
        // Returning here after a submitted form replaces the list that started it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * binding is assigned only here, yet onCreate sets the add button's click listener through it
     * right after super.onCreate, so the base class must have asked for the content view by then.
     */
    @Override
    protected View getContentView() {
        binding = ActivityFormsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white);
        binding.textAddForm.setOnClickListener(v -> getPresenter().addFormClicked());
    }

    /**
     * Both extras are Parcelables; a missing snackbar extra comes back as null, which the
     * presenter treats as "no message".
     */
    @Override
    public FormsPresenter createPresenter() {
        EvaluationProcess process = getIntent().getParcelableExtra(EXTRA_EVALUATION_PROCESS);
        SnackbarOption snackbarOption = getIntent().getParcelableExtra(EXTRA_SNACKBAR_OPTION);
        return new FormsPresenter(process, snackbarOption);
    }

    /**
     * Rebuilds one section from scratch. It clears old rows first, so a reload cannot stack
     * duplicates. It makes the layout visible again, undoing the GONE that an earlier empty state
     * may have set. Each row is inflated straight into the layout, because attachToParent is true.
     * The "updated" or "created" label is picked by isUpdated, and both labels format the same
     * timestamp.
     */
    private void addForms(LinearLayout layout, List<RC2Evaluation> evaluations) {
        layout.removeAllViews();
        layout.setVisibility(View.VISIBLE);
        for (RC2Evaluation evaluation : evaluations) {
            ItemFormBinding item = ItemFormBinding.inflate(LayoutInflater.from(this), layout, true);
            item.textEvaluationName.setText(evaluation.getFormName());
            item.textEvaluationEvent.setText(getString(R.string.forms_event_name_detail, evaluation.getEventName()));
            item.textEvaluationAuthor.setText(evaluation.getFormattedEvaluatorString(this, R.string.name_me, R.string.forms_author));
            item.textEvaluationUpdated.setText(getString(evaluation.isUpdated() ? R.string.forms_updated_date : R.string.forms_created_date,
                    evaluation.getUpdateAtFormattedString()));
            // The lambda captures this row's evaluation, so the tap always reports the evaluation
            // the row was built for.
            item.getRoot().setOnClickListener(v -> getPresenter().formClicked(evaluation));
        }
    }

    @Override
    public void showMyForms(List<RC2Evaluation> rc2Evaluations) {
        binding.viewEmptyMyReviews.setVisibility(View.GONE);
        addForms(binding.layoutMyForms, rc2Evaluations);
    }

    @Override
    public void showMyFormsEmpty(boolean showAddEvaluation) {
        binding.layoutMyForms.setVisibility(View.GONE);
        binding.viewEmptyMyReviews.setVisibility(View.VISIBLE);
        binding.textAddForm.setVisibility(showAddEvaluation ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOtherForms(List<RC2Evaluation> rc2Evaluations) {
        binding.viewEmptyOtherReviews.setVisibility(View.GONE);
        addForms(binding.layoutOtherForms, rc2Evaluations);
    }

    @Override
    public void showOtherFormsEmpty() {
        binding.layoutOtherForms.setVisibility(View.GONE);
        binding.viewEmptyOtherReviews.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToAddForm(EvaluationProcess evaluationProcess) {
        startActivity(FormSelectionActivity.getStartIntent(this, evaluationProcess));
    }

    /**
     * The action bar is null-checked because getSupportActionBar can return null when no toolbar
     * has been set up.
     */
    @Override
    public void setHeader(String fullName) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(fullName);
        }
    }

    /**
     * The toolbar is passed as the view the snackbar attaches to.
     */
    @Override
    public void showSnackbar(SnackbarOption snackbarOption) {
        snackbarOption.showSnackbar(binding.toolbar, getResources());
    }

    @Override
    public void goToViewForm(EvaluationProcess evaluationProcess) {
        startActivity(ViewFormActivity.getStartIntent(this, evaluationProcess));
    }

    /**
     * Hides the whole other-reviews section together with the border above it, not just its list.
     */
    @Override
    public void hideOtherReviews() {
        binding.layoutOtherReviews.setVisibility(View.GONE);
        binding.borderView.setVisibility(View.GONE);
    }

    @Override
    public void setEvaluationEmptyText(String emptyText) {
        binding.textEmptyMyReviews.setText(emptyText);
    }
}
