/*
 * Full-screen host for one evaluation form. The start intent carries an EvaluationProcess, which
 * onCreate reads to title the toolbar with the subject's name and to build the form fragment. The
 * bottom bar's submit and draft buttons, and the back key, are all forwarded to that one fragment.
 * The fragment is looked up by tag before a new one is created, so it is added only once, and
 * after a configuration change the restored instance is the one that receives the forwarded calls.
 */
package co.mimelix.yellorecruiter.forms.evaluations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.databinding.ActivityEvaluationsFormBinding;
import co.mimelix.yellorecruiter.forms.evaluations.form.EvaluationsFormFragment;
import co.mimelix.yellorecruiter.views.BottomBar;

/**
 * Hosts the evaluation form for the process's subject and chosen form: the bottom bar submits it
 * or saves it as a draft, and back is handed to the form.
 */
public class EvaluationsFormActivity extends BaseActivity<BaseView, EvaluationsFormActivity.EvaluationsFormActivityPresenter>
        implements BaseView, BottomBar.OnBottomBarButtonClicked {

    private static final String EXTRA_EVALUATION_PROCESS = "evaluation_process";
    private static final String TAG_EVALUATION_FRAGMENT = "evaluationfragment";

    /**
     * The screen itself has no logic of its own; the form fragment's presenter does the work.
     */
    static class EvaluationsFormActivityPresenter extends RxPresenter<BaseView, Void> {
    }

    private ActivityEvaluationsFormBinding binding;
    private EvaluationsFormFragment evaluationsFormFragment;

    /**
     * The process goes in as a Parcelable, so EvaluationProcess.writeToParcel and its CREATOR
     * carry the subject, evaluator, event, chosen form and any opened evaluation across to
     * onCreate.
     */
    public static Intent getStartIntent(Context context, EvaluationProcess evaluationProcess) {
        Intent intent = new Intent(context, EvaluationsFormActivity.class);
        intent.putExtra(EXTRA_EVALUATION_PROCESS, evaluationProcess);
        return intent;
    }

    @Override
    protected View getContentView() {
        binding = ActivityEvaluationsFormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);

        // The process is read from the start intent on every creation, not from saved state;
        // Android hands the same intent back when the activity is recreated.
        EvaluationProcess evaluationProcess = getIntent().getParcelableExtra(EXTRA_EVALUATION_PROCESS);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(evaluationProcess.getSubject().getFullName());
        }
        binding.layoutEvaluationHeader.setVisibility(View.GONE);

        binding.bottomBar.setPrimaryButtonText(R.string.btn_submit);
        binding.bottomBar.setSecondaryButtonText(R.string.forms_save_draft_button);
        binding.bottomBar.addOnBottomBarButtonClickedListener(this);

        // After a configuration change the fragment manager has already re-added the fragment
        // under this tag, so reusing it avoids stacking a second form in the frame. The field must
        // be set on both paths, because the button and back handlers call it.
        evaluationsFormFragment = (EvaluationsFormFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_EVALUATION_FRAGMENT);
        if (evaluationsFormFragment == null) {
            evaluationsFormFragment = EvaluationsFormFragment.getInstance(evaluationProcess);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, evaluationsFormFragment, TAG_EVALUATION_FRAGMENT).commit();
        }
    }

    @Override
    public EvaluationsFormActivityPresenter createPresenter() {
        return new EvaluationsFormActivityPresenter();
    }

    @Override
    public void onBottomBarButtonClicked(int buttonId) {
        // Primary is submit and secondary is save-draft, matching the texts set in onCreate; any
        // other id is ignored.
        if (buttonId == BottomBar.BUTTON_PRIMARY) {
            evaluationsFormFragment.submit();
        } else if (buttonId == BottomBar.BUTTON_SECONDARY) {
            evaluationsFormFragment.saveDraft();
        }
    }

    /**
     * Back is not passed to super, so the activity never closes on its own here; whether and when
     * it finishes is left to the fragment.
     */
    @Override
    public void onBackPressed() {
        evaluationsFormFragment.onBackPressed();
    }
}
