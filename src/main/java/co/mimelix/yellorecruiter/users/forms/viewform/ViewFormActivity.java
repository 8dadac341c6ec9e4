/*
 * Shows a saved evaluation's answers read-only and switches to an edit fragment on demand, acting
 * as the passive view for ViewFormPresenter. The presenter is built from the EvaluationProcess
 * extra and fills the toolbar, header and question list. Bottom-bar clicks, menu items and dialog
 * confirmations go back to it, and it calls this activity to switch modes. View mode shows
 * evaluationsViewLayout; edit mode shows evaluationsLayout with an EvaluationsFormFragment tagged
 * TAG_EVALUATION_FRAGMENT. Deleting a draft passes through two dialogs, and the second one
 * finishes the screen with RESULT_FORM_DELETED.
 */
package co.mimelix.yellorecruiter.users.forms.viewform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.models.Header;
import co.mimelix.yelloforms.models.URLQuestion;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityViewFormBinding;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.forms.evaluations.form.EvaluationsFormFragment;
import co.mimelix.yellorecruiter.forms.extensions.AnswerModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormConverters;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.users.details.UserDetailsActivity;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.QuestionView;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.resumes.ViewResumeActivity;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.StringUtils;

import java.util.List;
import java.util.Set;

public class ViewFormActivity extends BaseActivity<ViewFormView, ViewFormPresenter>
    implements ViewFormView, EvaluationsFormFragment.EvaluationSubmissionListener,
    EvaluationsFormFragment.OnEvaluationExit, BottomBar.OnBottomBarButtonClicked {

  /**
   * Request codes given to AlertDialogFragment so positiveButtonPressed can tell the delete
   * confirmation from the success dialog shown after deletion; dialogs built with -1 match neither
   * and go to the base handler.
   */
  static final int DIALOG_DELETE = 3423;
  static final int DIALOG_EXIT = 3424;
  static final String TAG_EVALUATION_FRAGMENT = "evaluationfragment";
  /**
   * Result code set when a draft was deleted, so the launching screen can tell from its activity
   * result that the evaluation it listed is gone.
   */
  public static final int RESULT_FORM_DELETED = 325;

  private static final String EXTRA_EVALUATION_PROCESS = "evaluation_process";
  /**
   * Message for each callback of the shared form view interface that this screen does not serve;
   * each of those methods throws UnsupportedOperationException with it.
   */
  private static final String EXCEPTION = "Should not be used in view only";

  @BindView(R.id.bottom_bar) BottomBar bottomBar;
  @BindView(R.id.text_evaluation_name) TextView evaluationName;
  @BindView(R.id.text_evaluation_author) TextView evaluationAuthor;
  @BindView(R.id.layout_evaluations_wrapper) ViewGroup evaluationsWrapperLayout;
  @BindView(R.id.layout_evaluations_view) View evaluationsViewLayout;
  @BindView(R.id.layout_evaluations_questions) LinearLayout evaluationsQuestionsLayout;
  @BindView(R.id.layout_evaluations) View evaluationsLayout;
  @BindView(R.id.toolbar) BrandedToolbar toolbar;

  /**
   * Set only while edit mode is showing and nulled when it is left, so onBackPressed can use null
   * to mean view mode.
   */
  EvaluationsFormFragment evaluationsFormFragment;

  /**
   * The EvaluationProcess travels as a parcelable extra under EXTRA_EVALUATION_PROCESS, which is
   * where createPresenter reads it back from.
   */
  public static Intent getStartIntent(final Context context, final EvaluationProcess evaluationProcess) {
    final Intent intent = new Intent(context, ViewFormActivity.class);
    intent.putExtra(EXTRA_EVALUATION_PROCESS, evaluationProcess);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar(R.id.toolbar, true);
    setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_event_evaluation, menu);
    // Runs after inflation so the presenter's permission checks can find the resume and profile
    // items they hide.
    getPresenter().menuCreated();

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.view_resume:
        getPresenter().goToViewResume();
        return true;
      case R.id.view_profile:
        getPresenter().goToUserProfile();
        return true;
      case android.R.id.home:
        // Implementation of back button from UpButton/back arrow.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }

  }


  @Override
  protected View getContentView() {
    final ActivityViewFormBinding binding = ActivityViewFormBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public ViewFormPresenter createPresenter() {
    // Reads back the process stored by getStartIntent and hands it to the presenter, which keeps
    // it for every later load and action.
    final EvaluationProcess process = getIntent().getParcelableExtra(EXTRA_EVALUATION_PROCESS);
    return new ViewFormPresenter(process);
  }

  @Override
  public void setupToolbar(final RC2User user) {
    // Title is the subject's full name and subtitle marks view mode; nothing happens when the
    // activity has no action bar.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(user.getFullName());
      getSupportActionBar().setSubtitle(R.string.evaluation_form_view);
    }
  }

  @Override
  public void setupHeader(final RC2Evaluation evaluation) {
    evaluationName.setText(evaluation.getFormName());
    evaluationAuthor.setText(evaluation.getFormattedEvaluatorString(this, R.string.name_me, R.string.forms_author));
    // The edit area starts hidden; goToEditEvaluationPage reveals it.
    evaluationsLayout.setVisibility(View.GONE);
  }

  @Override
  public void showForm(Form form, FormResponses responses, boolean readonly) {
    // Clears any earlier render so a reload, such as the one after submitSuccessfully, does not
    // duplicate questions.
    getQuestionLayout().removeAllViews();
    for (Field field : form) {
      // Headers become plain text rows, fields that FormConverters marks non-standard are skipped,
      // and every other field becomes a QuestionView.
      if (field instanceof Header) {
        final View view = View.inflate(this, R.layout.kiosk_form_header, null);
        final TextView textView = view.findViewById(R.id.header_text);
        // The HTML label is turned into text, any run of trailing newlines is trimmed (a label
        // ending in three line breaks loses all three), and each occurrence of Util.objString() is
        // removed.
        final String label = StringUtils.fromHtml(field.getLabel()).toString().replaceAll("(\\n)+$", "")
            .replace(Util.objString(), "");
        textView.setText(label);
        getQuestionLayout().addView(view);
      } else if (FormConverters.isNonStandardFormQuestion(field)) {
        continue;
      } else {
        // A URL question turns on the base activity's custom tab support before its view is built.
        if (field instanceof URLQuestion) {
          enableChromeCustomTab();
        }

        final QuestionView view = QuestionView.getView(this);
        // The converted id serves as the owner id when answers are converted and as the view tag
        // that setFieldVisibility searches for, while responses are looked up by the field's own
        // id.
        final Integer fieldId = RC2FormModelConverters.toFormQuestionId(field.getId());
        view.init(ViewFormActivity.this, FormConverters.toFormQuestion(field),
            AnswerModelConverters.toRC2AnswerList(responses.get(field.getId()), null, fieldId), false);
        int padding = getResources().getDimensionPixelSize(R.dimen.component_keyline_x2_5);
        view.setPadding(padding, 0, padding, 0);
        view.setTag(fieldId);
        addView(view);
      }
    }
  }

  /**
   * Adding first makes the LinearLayout assign or convert the child's params to
   * LinearLayout.LayoutParams, so the cast holds. getDimension returns a float that the cast
   * truncates, so a 20.75 px keyline becomes a 20 px margin.
   */
  private void addView(QuestionView qv) {
    getQuestionLayout().addView(qv);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qv.getLayoutParams();
    params.bottomMargin = (int) getResources().getDimension(R.dimen.component_keyline_x2);
    qv.setLayoutParams(params);
  }

  @Override
  public void setFieldVisibility(final Integer fieldId, final boolean isVisible, final boolean withAnimation) {
    // findViewWithTag compares tags with equals, so any Integer of the same value matches. An id
    // with no tagged view, such as a skipped non-standard field, is ignored.
    final View view = getQuestionLayout().findViewWithTag(fieldId);
    if (view != null) {
      final int visibility = isVisible ? View.VISIBLE : View.GONE;
      view.setVisibility(visibility);
    }
  }

  @Override
  public void showDeleteDraftDialog() {
    // Confirming this dialog calls positiveButtonPressed with DIALOG_DELETE.
    AlertDialogFragment.getInstance(DIALOG_DELETE, getString(R.string.delete_evaluation_title),
        getString(R.string.delete_evaluation_message),
        getString(R.string.delete_confirm_action),
        getString(R.string.cancel))
        .show(getSupportFragmentManager(), null);
  }

  @Override
  public void positiveButtonPressed(final int requestCode, final Bundle results) {
    if (requestCode == DIALOG_DELETE) {
      // User chose to delete the draft
      getPresenter().deleteDraft();
    } else if (requestCode == DIALOG_EXIT) {
      // The draft was deleted, report it to the caller and close.
      setResult(RESULT_FORM_DELETED);
      finish();
    } else {
      super.positiveButtonPressed(requestCode, results);
    }
  }

  @Override
  public void goToEditEvaluationPage(EvaluationProcess evaluationProcess) {
    // Switches to edit mode: the read-only layout is hidden, the fragment container is shown, and
    // the bottom bar labels become submit and save draft, which is what the presenter routes those
    // buttons to while inEditMode is true.
    evaluationsViewLayout.setVisibility(View.GONE);
    evaluationsLayout.setVisibility(View.VISIBLE);
    evaluationsLayout.setPaddingRelative(evaluationsLayout.getPaddingStart(), evaluationsLayout.getPaddingTop(),
        evaluationsLayout.getPaddingEnd(), evaluationsLayout.getPaddingBottom());
    if (getSupportActionBar() != null) {
      getSupportActionBar().setSubtitle(R.string.editing_review_page_subtitle);
    }
    //Set the Bottom Bar Title to "Submit"
    bottomBar.setPrimaryButtonText(R.string.submit_action);

    // set the secondary button
    bottomBar.setSecondaryButtonText(R.string.forms_save_draft_button);

    // Looks up by tag first so a fragment the fragment manager already holds, such as one restored
    // with the activity, is reused instead of a second one being added.
    evaluationsFormFragment = (EvaluationsFormFragment) getSupportFragmentManager()
        .findFragmentByTag(TAG_EVALUATION_FRAGMENT);

    if (evaluationsFormFragment == null) {
      evaluationsFormFragment = EvaluationsFormFragment.getInstance(evaluationProcess);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.framelayout, evaluationsFormFragment, TAG_EVALUATION_FRAGMENT).commit();
    }
  }

  @Override
  public void goToViewEvaluationPage(final boolean isDraft) {

    // Incase user re-load this form, remove the fragment
    evaluationsFormFragment = (EvaluationsFormFragment) getSupportFragmentManager()
        .findFragmentByTag(TAG_EVALUATION_FRAGMENT);

    // Removing the fragment and nulling the field returns back handling to finish().
    if (evaluationsFormFragment != null) {
      getSupportFragmentManager().beginTransaction().remove(evaluationsFormFragment).commit();
      evaluationsFormFragment = null;
    }

    //change bottom bar primary button text to "Edit Evaluation"
    bottomBar.setPrimaryButtonText(R.string.editing_review_page_subtitle);
    //Set the Secondary button Text to "Delete Evaluation"
    if (isDraft) {
      bottomBar.setSecondaryButtonText(R.string.delete);
    } else {
      bottomBar.setSecondaryButtonText(null);
    }

    evaluationsLayout.setVisibility(View.GONE);
    evaluationsViewLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void saveEvaluation() {
    // Reached only through performPrimaryAction while inEditMode is true, which happens after
    // goToEditEvaluationPage has set the fragment.
    evaluationsFormFragment.submit();
  }

  @Override
  public void saveAsDraft() {
    // Reached only while the presenter is in edit mode, so the fragment is set.
    evaluationsFormFragment.saveDraft();
  }

  @Override
  public void hideEditEvaluation() {
    bottomBar.setVisibility(View.GONE);
  }

  @Override
  public void showEditEvaluation() {
    bottomBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideResumeOption() {
    // Items come from menu_event_evaluation, so this needs onCreateOptionsMenu to have inflated it
    // first; menuCreated is called from there.
    toolbar.getToolbar().getMenu().findItem(R.id.view_resume).setVisible(false);
  }

  @Override
  public void hideProfileOption() {
    toolbar.getToolbar().getMenu().findItem(R.id.view_profile).setVisible(false);

  }

  @Override
  public void goToResumes(final RC2User user) {
    startActivity(ViewResumeActivity.Companion.getStartIntent(this, user));
  }

  @Override
  public void goToProfile(final RC2User user) {
    final Intent startIntent = UserDetailsActivity.getStartIntent(this, user, Boolean.FALSE);
    startActivity(startIntent);
  }

  @Override
  public void showDeleteButton() {
    bottomBar.setSecondaryButtonText(R.string.delete);
  }

  @Override
  public void hideDeleteButton() {
    bottomBar.setSecondaryButtonText(null);
  }

  /**
   * The editing callbacks of the shared form view are not served on this screen, and each one
   * below throws with EXCEPTION. showEmptyForm is the only exception among them.
   */
  @Override
  public void showRequirementError(final int requirementCount) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void highlightFieldErrors(final List<Integer> erroredFields) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void showUrlError(final String message) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void showUrlFieldInvalid(Integer formFieldId) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void scrollToField(Integer formFieldId) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void showDatePicker(String initalDate, String formQuestionId) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void setFieldAnswer(final String qId, final Answer answer) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void showSelectionDialog(final Field field, final int id, final Answer answer, final Set<Integer> selectedIds) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void setPreferenceFieldAnswer(final int qId, final int optionId, final CharSequence preferenceText) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void removeFocus() {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void showSubmitting() {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void hideSubmitting() {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void showEmptyForm() {
    // Request code -1 matches neither dialog constant and the button labels are null, so
    // confirming has no effect here beyond the base handler.
    AlertDialogFragment.getInstance(-1, getString(R.string.form_fields_empty_title),
        getString(R.string.form_fields_empty_message), null, null)
        .show(getSupportFragmentManager(), null);
  }

  @Override
  public void clearAnswers(final List<Integer> fieldsToReset) {
    throw new UnsupportedOperationException(EXCEPTION);
  }

  @Override
  public void showFormDeletedSuccess() {
    // Tagged DIALOG_EXIT so confirming it sets RESULT_FORM_DELETED and finishes.
    AlertDialogFragment.getInstance(DIALOG_EXIT, getString(R.string.success_title),
        getString(R.string.delete_evaluation_success_message),
        null, null)
        .show(getSupportFragmentManager(), null);
  }

  @Override
  public void showFormDeleteError() {
    AlertDialogFragment.getInstance(-1, getString(R.string.evaluation_form_delete_error_title),
        getString(R.string.evaluation_form_delete_error_message), null, null)
        .show(getSupportFragmentManager(), null);
  }

  @Override
  public void onEvaluationExit() {
    // Called by the fragment when the user leaves editing; the presenter clears inEditMode and
    // calls goToViewEvaluationPage.
    getPresenter().exitingEvaluationForm();
  }

  /**
   * The single accessor for the question container used by showForm, addView, setFieldVisibility
   * and submitSuccessfully; overriding it redirects all of them.
   */
  protected LinearLayout getQuestionLayout() {
    return evaluationsQuestionsLayout;
  }


  @Override
  public void onBackPressed() {
    // While the edit fragment is present, back goes to it so it can handle leaving the editor; in
    // view mode back closes the screen.
    if (evaluationsFormFragment != null) {
      evaluationsFormFragment.onBackPressed();
    } else {
      finish();
    }
  }

  @Override
  public void submitSuccessfully() {
    // If the form was submitted we need to hide the fragment and go back to view-mode
    evaluationsViewLayout.setVisibility(View.VISIBLE);
    evaluationsLayout.setVisibility(View.GONE);

    //change bottom bar primary button text to "Edit Evaluation"
    bottomBar.setPrimaryButtonText(R.string.editing_review_page_subtitle);
    // Clear the secondary button
    bottomBar.setSecondaryButtonText(null);

    // The fragment and the old answers are removed before the reload, so the reloaded answers are
    // not stacked on the previous ones.
    getSupportFragmentManager().beginTransaction().remove(evaluationsFormFragment).commit();
    evaluationsFormFragment = null;
    getQuestionLayout().removeAllViews();

    // Marks the evaluation as no longer a draft before reloading, so the presenter's showForm
    // hides the delete button for it.
    getPresenter().setIsDraft(false);

    // Reload the form and answers in the view layout to show the values we just submitted
    getPresenter().loadForm();
  }

  @Override
  public void onBottomBarButtonClicked(final int buttonId) {
    // Button ids are passed through unchanged; the presenter acts only on the primary and
    // secondary ids.
    getPresenter().bottomButtonClicked(buttonId);
  }
}
