/*
 * Shows the forms of an event that the current user can still fill in for one subject, and sends
 * the user to the chosen form or to a search screen, or closes when nothing is left to pick. The
 * activity builds a FormSelectionPresenter from the EvaluationProcess in its start intent and
 * forwards list taps and search clicks to it. The presenter answers through the FormSelectionView
 * calls, which fill the list, open a dialog or start another activity. Both dialogs that this
 * activity opens end it when their positive button is pressed.
 */
package co.mimelix.yellorecruiter.users.forms.formselection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.databinding.ActivityFormSelectionBinding;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationsFormActivity;
import co.mimelix.yellorecruiter.users.forms.formselection.search.FormSelectionSearchActivity;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Form;

import java.util.List;

public class FormSelectionActivity extends BaseActivity<FormSelectionView, FormSelectionPresenter> implements
        FormSelectionView, SelectionListAdapter.ItemSelectedListener<RC2Form> {

    /**
     * Request codes for the two alert dialogs; positiveButtonPressed matches on them to tell which
     * dialog was answered, so they must stay distinct from codes the base class handles.
     */
    static final int DIALOG_NO_FORMS = 34;
    static final int DIALOG_ALL_COMPLETE = 43;

    private static final String EXTRA_EVALUATION_PROCESS = "evaluation_process";

    /**
     * Callers should start the screen through this intent, because createPresenter reads the
     * process back from the same extra and the presenter reads the subject and event ids from it
     * as soon as it loads forms.
     */
    public static Intent getStartIntent(Context context, EvaluationProcess evaluationProcess) {
        Intent intent = new Intent(context, FormSelectionActivity.class);
        intent.putExtra(EXTRA_EVALUATION_PROCESS, evaluationProcess);

        return intent;
    }

    @BindView(R.id.frame_text_search)
    FrameLayout searchView;

    @BindView(R.id.text_search)
    TextView searchViewTextView;

    @BindView(R.id.lcerecyclerview)
    LCERecyclerView list;

    SelectionListAdapter<RC2Form, ?> formSelectionListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list setup below reads the bound fields, so it has to follow this call.
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);
        list.getRefreshLayout().setEnabled(false); // No pull to refresh.
        list.setEmptyText(R.string.no_forms_in_event_message);
        // One adapter lives for the whole activity: showForms only replaces its items, and taps
        // come back through itemSelected.
        formSelectionListAdapter = SelectionListAdapter.getAdapter(this, false);
        formSelectionListAdapter.setItemSelectedListener(this);
        list.setAdapter(formSelectionListAdapter);
    }

    @Override
    protected View getContentView() {
        return ActivityFormSelectionBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public FormSelectionPresenter createPresenter() {
        // If the activity was started without this extra, null is handed to the presenter.
        EvaluationProcess evaluationProcess = getIntent().getParcelableExtra(EXTRA_EVALUATION_PROCESS);
        return new FormSelectionPresenter(evaluationProcess);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is null once the bindings are cleared, so the fade runs only while the view is
        // bound; it brings back the text that showSearch faded out before leaving.
        if (searchViewTextView != null) {
            FadeInAnimation.start(searchViewTextView);
        }
    }

    @OnClick(R.id.text_search)
    public void searchClicked() {
        getPresenter().showSearch();
    }

    @Override
    public void showForms(List<RC2Form> data) {
        formSelectionListAdapter.setItems(data);
    }

    @Override
    public void showAllFormsCompleted() {
        AlertDialogFragment.getInstance(
                DIALOG_ALL_COMPLETE,
                getString(R.string.forms_all_complete),
                getString(R.string.event_forms_completed),
                null,
                null
        ).show(getSupportFragmentManager(), null);
    }

    @Override
    public void itemSelected(RC2Form item, boolean selected) {
        getPresenter().setSelected(item);
    }

    @Override
    public void goToForm(EvaluationProcess process) {
        startActivity(EvaluationsFormActivity.getStartIntent(this, process));
    }

    @Override
    public void showSearch(EvaluationProcess process, List<RC2Form> forms) {
        Intent intent = FormSelectionSearchActivity.getStartIntent(this, process, forms);
        // FLAG_ACTIVITY_FORWARD_RESULT sends the search activity's result back to whoever started
        // this activity, not to this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // The search activity starts only after the text has faded out, with the search frame as
        // the shared element.
        FadeOutAnimation.start(searchViewTextView, () -> SharedElementTransitionCompat.startActivity(this, intent, searchView));
    }

    @Override
    public void showNoForms() {
        AlertDialogFragment.getInstance(
                DIALOG_NO_FORMS,
                getString(R.string.no_forms_in_event_title),
                getString(R.string.no_forms_in_event_message),
                null,
                null
        ).show(getSupportFragmentManager(), null);
    }



    @Override
    public void positiveButtonPressed(int requestCode, Bundle args) {
        // Both local dialogs finish the activity because there is no form left to pick; any other
        // request code is left to the base class.
        switch(requestCode){
            case DIALOG_ALL_COMPLETE:
            case DIALOG_NO_FORMS:
                finish();
                break;
            default:
                super.positiveButtonPressed(requestCode, args);
        }
    }
}
