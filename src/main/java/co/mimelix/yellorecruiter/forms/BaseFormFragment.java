/*
 * Renders a form as one vertical list of question views inside a single LinearLayout built in
 * code, and passes the user's input back to the presenter. showForm clears the layout and rebuilds
 * it from the form's fields and saved responses, choosing editable kiosk views or read-only
 * QuestionViews. Later presenter calls find a question view with findViewWithTag using its field
 * id, then show errors, set answers, change visibility or move focus. Selection-list and
 * date-picker dialogs report back through the implemented callbacks, which forward to the
 * presenter. getUser and getEventId read the arguments that getBaseBundle builds, so those
 * arguments must be set before they are called.
 */
package co.mimelix.yellorecruiter.forms;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.models.Header;
import co.mimelix.yelloforms.models.NotAnswered;
import co.mimelix.yelloforms.models.TextAnswer;
import co.mimelix.yelloforms.models.URLQuestion;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.base.BaseSimpleDialogFragment;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCodeListAdapter;
import co.mimelix.yellorecruiter.forms.extensions.AnswerModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormConverters;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.forms.selection.AnswerSelectionListDialogFragment;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.utils.customtabs.CustomTabActivityHelper;
import co.mimelix.yellorecruiter.views.LoadingDialog;
import co.mimelix.yellorecruiter.views.QuestionView;
import co.mimelix.yellorecruiter.views.formviews.IQuestionView;
import co.mimelix.yellorecruiter.views.formviews.KioskQuestionView;
import co.mimelix.yellorecruiter.views.formviews.PreferenceQuestionView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.fragments.DatePickerDialogFragment;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.StringUtils;
import com.pridenor.rc2module.utils.forms.FormIdConverters;

import java.util.List;
import java.util.Set;

/**
 * Subclasses supply the concrete view and presenter types; the fragment itself acts as the
 * callback target for kiosk question views, the selection dialog, the date picker and the country
 * code list.
 */
public abstract class BaseFormFragment<V extends BaseFormView, P extends BaseFormPresenter<V>>
        extends BaseFragment<V, P>

        implements BaseFormView,
        KioskQuestionView.KioskQuestionCallback,
        AnswerSelectionListDialogFragment.SelectionListDialogInterface,
        DatePickerDialogFragment.DatePickerInterface,
        CountryCodeListAdapter.CountryCodeSelected {



    /**
     * Bundle keys written by getBaseBundle and read back by getEventId and getUser.
     */
    protected static final String ARGUMENT_EVENT_ID = "eventid";
    protected static final String ARGUMENT_USER = "user";

    /**
     * A literal id rather than a resource id, which is why onCreateView suppresses the
     * ResourceType lint check; a fixed id lets the view system match the layout's saved state on
     * restore.
     */
    private static final int QUESTION_LAYOUT_ID = 1337133769;
    protected static final String TAG_SUBMITTING_DIALOG = "submittingdialog";

    /**
     * Reach this through getSubmittingDialog, which creates it on first use; it stays null until
     * then.
     */
    protected BaseSimpleDialogFragment submittingDialog;

    /**
     * Holds one child per header, question and trailing spacer; the presenter-driven methods below
     * search its direct children or tags.
     */
    protected ViewGroup questionLayout;

    /**
     * Stays null unless a read-only URL question has been shown; onStop unbinds it when present.
     */
    private CustomTabActivityHelper customTabActivityHelper; // chrome tabs helper


    /**
     * eventId is unboxed by putInt, so passing null throws a NullPointerException.
     */
    public static Bundle getBaseBundle(RC2User user, Integer eventId) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_USER, user);
        bundle.putInt(ARGUMENT_EVENT_ID, eventId);

        return bundle;
    }

    /**
     * The layout is created only once and the same instance is returned each time the view is
     * recreated. It is focusable so removeFocus can pull focus off any input, and the
     * LayoutTransition animates children shown or hidden by setFieldVisibility.
     */
    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (questionLayout == null) {

            questionLayout = new LinearLayout(getActivity());
            LinearLayout questionLl = (LinearLayout) questionLayout;
            questionLl.setOrientation(LinearLayout.VERTICAL);
            questionLayout.setBackgroundColor(Color.WHITE);
            questionLayout.setLayoutTransition(new LayoutTransition());

            questionLayout.setFocusable(true);
            questionLayout.setFocusableInTouchMode(true);
            questionLayout.setId(QUESTION_LAYOUT_ID);
        }

        return questionLayout;
    }

    public void loadForm(Integer formId) {

        getPresenter().loadForm(formId);
    }

    public ViewGroup getQuestionLayout() {

        return questionLayout;
    }

    /**
     * Answers are looked up by field id, so a field with no response gets whatever formResponses
     * returns for a missing key. Example: a header plus two standard questions yields three
     * children, then the spacer makes four; fields that isNonStandardFormQuestion rejects add
     * nothing.
     */
    @Override
    public void showForm(Form form, FormResponses formResponses, boolean viewOnly) {

        getQuestionLayout().removeAllViews();

        for (Field field : form) {

            Answer answer = formResponses.get(field.getId());

            if (field instanceof Header) {

                addHeader((Header) field);

            } else {

                if (!viewOnly) {
                    addQuestionView(field, answer);

                } else {
                    addViewOnlyQuestion(field, answer);
                }
            }

        }

        // The spacer is skipped for an empty form, leaving no children at all.
        if (!form.isEmpty()) {
            Space space = new Space(getContext());
            space.setLayoutParams(new ViewGroup.LayoutParams(0,
                    (int) getResources().getDimension(R.dimen.component_keyline_x1_5)));
            questionLayout.addView(space);
        }

        // Runs last because it reads the layout params that the parent has already assigned to the
        // layout.
        fixLayoutParams();
    }

    /**
     * Subclasses may override this to change the bottom margin that fixLayoutParams applies.
     */
    protected int getBottomPadding() {

        return (int) getResources().getDimension(R.dimen.complete_evaluation_form_bottom_padding);
    }

    /**
     * The cast assumes the layout sits inside a FrameLayout and already has params; otherwise it
     * throws. Only the existing top margin is kept, while the width becomes full, the height wraps
     * the content and the bottom margin comes from getBottomPadding.
     */
    protected void fixLayoutParams() {

        FrameLayout.LayoutParams containerParams =
                (FrameLayout.LayoutParams) questionLayout.getLayoutParams();
        FrameLayout.LayoutParams layoutParamsNew = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParamsNew.setMargins(0, containerParams.topMargin, 0, getBottomPadding());

        questionLayout.setLayoutParams(layoutParamsNew);
        questionLayout.setElevation(Util.dpToPx(getContext(), 2));
    }

    /**
     * HTML is converted to text, then trailing newlines are stripped so the header has no blank
     * space below it, for example "Title\n\n" becomes "Title". Every occurrence of
     * Util.objString() is also removed.
     */
    protected void addHeader(Header header) {

        View headerView = View.inflate(getActivity(), R.layout.kiosk_form_header, null);

        final TextView headerTv = headerView.findViewById(R.id.header_text);
        headerTv.setText(StringUtils.fromHtml(header.getLabel()).toString().replaceAll("(\\n)+$",
                "").replace(Util.objString(), ""));

        getQuestionLayout().addView(headerView);
    }

    /**
     * setCallback(this) routes the view's answer changes and its selection or date requests to
     * this fragment's callback methods.
     */
    protected void addQuestionView(Field field, Answer answer) {

        if (FormConverters.isNonStandardFormQuestion(field)) {
            return;
        }

        FormQuestion question = FormConverters.toFormQuestion(field);

        IQuestionView questionView = KioskQuestionView.getView(getContext(), question);
        questionView.setCallback(this);
        questionView.setAnswer(answer);

        getQuestionLayout().addView((View) questionView);
    }

    /**
     * When there is no user, the answer list is built with user id 0.
     */
    protected void addViewOnlyQuestion(Field field, Answer answer) {

        if (FormConverters.isNonStandardFormQuestion(field)) {
            return;
        }

        // Binds the Custom Tabs service once, the first time a URL question is shown read-only.
        if (field instanceof URLQuestion) {
            enableChromeCustomTab();
        }

        QuestionView questionView = QuestionView.getView(getContext());
        Integer userId = getUser() == null ? 0 : getUser().getUserId().intValue();

        FormQuestion question = FormConverters.toFormQuestion(field);
        List<RC2FieldAnswer> answers = AnswerModelConverters.toRC2AnswerList(answer, userId,
                question.getFieldId());

        questionView.init(getActivity(), question, answers, false);

        getQuestionLayout().addView(questionView);

        // addView has already assigned LinearLayout params to the view, which is why this cast is
        // valid; the margins are changed on those params and then applied again.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) questionView.getLayoutParams();
        params.bottomMargin = (int) getResources().getDimension(R.dimen.component_keyline_x3);
        params.setMarginStart((int) getResources().getDimension(R.dimen.component_keyline_x2_5));
        params.setMarginEnd((int) getResources().getDimension(R.dimen.component_keyline_x2_5));

        questionView.setLayoutParams(params);
    }

    /**
     * numErrors picks the plural form and also fills in the count, for example 1 gives the
     * singular message.
     */
    @Override
    public void showRequirementError(int numErrors) {

        AlertDialogFragment
                .getInstance(
                        -1,
                        getString(R.string.required_field_error_title),
                        getResources().getQuantityString(
                                R.plurals.submit_form_required_field_error,
                                numErrors,
                                numErrors),
                        null,
                        null)
                .show(getChildFragmentManager(), null);
    }

    /**
     * Every question child is either given the required label or cleared with null, so errors from
     * an earlier pass disappear. contains relies on equals, so a tag must be an Integer equal to
     * the id to match. Headers and the spacer are skipped.
     */
    @Override
    public void highlightFieldErrors(List<Integer> fieldIds) {

        View view;
        IQuestionView questionView;

        int childCount = getQuestionLayout().getChildCount();
        for (int i = 0; i < childCount; i++) {

            view = getQuestionLayout().getChildAt(i);

            if (view instanceof IQuestionView) {

                questionView = (IQuestionView) view;

                if (fieldIds.contains(view.getTag())) {

                    questionView.showError(getString(R.string.required_field_label));

                } else {

                    questionView.showError(null);
                }
            }
        }
    }

    /**
     * Does nothing when no view carries the tag.
     */
    @Override
    public void scrollToField(Integer fieldId) {

        ViewGroup parentLayout = getQuestionLayout();
        View view = parentLayout.findViewWithTag(fieldId);

        if (view != null) {
            view.requestFocus();
        }
    }

    /**
     * Only editable kiosk views are reset; read-only QuestionViews keep their answers.
     */
    @Override
    public void clearAnswers(List<Integer> fieldIds) {

        int childCount = getQuestionLayout().getChildCount();
        for (int i = 0; i < childCount; i++) {

            View view = getQuestionLayout().getChildAt(i);

            if (view instanceof KioskQuestionView && fieldIds.contains(view.getTag())) {

                KioskQuestionView questionView = (KioskQuestionView) view;
                questionView.setAnswer(NotAnswered.INSTANCE);
            }
        }
    }

    @Override
    public void showUrlError(String url) {

        String message = getString(R.string.invalid_url_message, url);
        AlertDialogFragment.getInstance(-1, getString(R.string.invalid_field_title), message, null, null)
                .show(getChildFragmentManager(), null);
    }

    /**
     * Only a kiosk view shows this error; any other view or a missing tag is ignored.
     */
    @Override
    public void showUrlFieldInvalid(Integer fieldId) {

        View view = getQuestionLayout().findViewWithTag(fieldId);

        if (view instanceof KioskQuestionView) {
            KioskQuestionView kioskQuestionView = (KioskQuestionView) view;
            kioskQuestionView.showError(getString(R.string.invalid_field_title));
        }
    }

    /**
     * Unlike addViewOnlyQuestion, the answer list here is built with a null user id.
     */
    @Override
    public void showSelectionDialog(Field field, int maxSelections, Answer answer, Set<Integer> selectedFields) {

        FormQuestion question = FormConverters.toFormQuestion(field);

        List<RC2FieldAnswer> answers = AnswerModelConverters
                .toRC2AnswerList(answer, null, question.getFieldId());

        AnswerSelectionListDialogFragment
                .getInstance(question, answers, maxSelections, selectedFields)
                .show(getChildFragmentManager(), null);
    }

    /**
     * Called by the selection dialog when the user confirms; the presenter receives the chosen
     * answers together with the limit.
     */
    @Override
    public void answersSelected(FormQuestion question, Set<RC2Answer> answers, int maxSelections) {

        getPresenter().listItemsSelected(question, answers, maxSelections);
    }

    /**
     * The picker cannot be cancelled, so it must close through its own buttons; key comes back as
     * fieldId in dateSelected.
     */
    @Override
    public void showDatePicker(String key, String selectedDate) {

        DialogFragment dialogFragment =
                DatePickerDialogFragment.getInstance(key, selectedDate);

        dialogFragment.setCancelable(false);

        dialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * The presenter records the date first, then the matching view is updated, because the picker
     * result arrives outside the question view.
     */
    @Override
    public void dateSelected(String fieldId, String date) {

        Answer textAnswer = new TextAnswer(date);

        getPresenter().answerChanged(fieldId, textAnswer);

        // refresh view with new date
        setFieldAnswer(fieldId, textAnswer);
    }

    /**
     * The string question id is converted to the integer that the views carry as their tag.
     */
    @Override
    public void setFieldAnswer(String fieldId, Answer answer) {

        Integer convertedFieldId = RC2FormModelConverters.toFormQuestionId(fieldId);
        View view = getQuestionLayout().findViewWithTag(convertedFieldId);

        if (view instanceof IQuestionView) {
            ((IQuestionView) view).setAnswer(answer);
        }
    }

    @Override
    public void setPreferenceFieldAnswer(int fieldId, int responseId, CharSequence label) {

        View view = getQuestionLayout().findViewWithTag(fieldId);

        if (view instanceof PreferenceQuestionView) {
            ((PreferenceQuestionView) view).setAnswer(responseId, label);
        }
    }

    /**
     * GONE removes the view from the layout rather than leaving a gap. The answer is cleared only
     * when the view is hidden and clearField is set, and only for kiosk views.
     */
    @Override
    public void setFieldVisibility(Integer fieldId, boolean show, boolean clearField) {

        View view = getQuestionLayout().findViewWithTag(fieldId);

        if (view != null) {
            int visibility = (show) ? View.VISIBLE : View.GONE;

            view.setVisibility(visibility);

            // reset's the hidden view's answer if requested
            if (!show && clearField && view instanceof KioskQuestionView) {
                ((KioskQuestionView) view).setAnswer(NotAnswered.INSTANCE);
            }
        }
    }

    /**
     * Requests that arrive while the fragment is not resumed are dropped, not queued; the two
     * methods below use the same guard.
     */
    @Override
    public void showSelectionView(FormQuestion question, int max) {

        if (isResumed()) {

            getPresenter().showSelectionView(question, max);
        }
    }

    /**
     * The view reports an integer field id, and the presenter expects the converted question id
     * string.
     */
    @Override
    public void showDateSelectionView(int fieldId) {

        if (isResumed()) {
            getPresenter()
                    .showDateSelection(FormIdConverters.toQuestionId(fieldId));
        }
    }

    @Override
    public void onAnswerChanged(Integer fieldId, Answer answer) {

        if (isResumed()) {
            P presenter = getPresenter();
            String questionId = FormIdConverters.toQuestionId(fieldId);
            presenter.answerChanged(questionId, answer);
        }
    }

    /**
     * getArguments returns null if no arguments were set, and then this call throws.
     */
    public RC2User getUser() {
        return getArguments().getParcelable(ARGUMENT_USER);
    }

    /**
     * getInt returns 0 when the key is missing.
     */
    public Integer getEventId() {
        return getArguments().getInt(ARGUMENT_EVENT_ID);
    }

    @Override
    public void removeFocus() {

        getQuestionLayout().requestFocus();
    }

    /**
     * No layout resource is supplied because onCreateView builds the view in code.
     */
    @Override
    protected int getLayoutRes() {

        return -1;
    }

    /**
     * The isAdded check avoids dismissing a dialog that is not showing.
     */
    @Override
    public void hideSubmitting() {

        if (getSubmittingDialog().isAdded()) {
            getSubmittingDialog().dismiss();
        }
    }

    @Override
    public void showSubmitting() {

        // executePendingTransactions commits the show at once, so isAdded is already true if this
        // method is called again straight away and the dialog is not shown twice.
        if (!getSubmittingDialog().isAdded()) {
            getSubmittingDialog().show(getChildFragmentManager(), TAG_SUBMITTING_DIALOG);
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Created once and then reused, so showSubmitting and hideSubmitting always act on the same
     * dialog instance.
     */
    protected BaseSimpleDialogFragment getSubmittingDialog() {

        if(submittingDialog == null) {
            submittingDialog = LoadingDialog.getInstance(getString(R.string.submitting_form),
                    null, false);
        }
        return submittingDialog;
    }

    @Override
    public void showEmptyForm() {

        AlertDialogFragment.getInstance(-1,
                getString(R.string.form_fields_empty_title),
                getString(R.string.form_fields_empty_message),
                null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showCountryCodeSelectionView() {

    }

    /**
     * Unbinds the service that enableChromeCustomTab bound; the helper itself is kept.
     */
    @Override
    public void onStop() {

        super.onStop();

        if (customTabActivityHelper != null) {
            customTabActivityHelper.unbindCustomTabsService(getActivity());
        }
    }

    /**
     * The null check makes binding happen at most once, however many URL questions are rendered.
     */
    private void enableChromeCustomTab() {
        if (customTabActivityHelper == null) {
            customTabActivityHelper = new CustomTabActivityHelper();
            customTabActivityHelper.bindCustomTabsService(getActivity());
        }
    }

    @Override
    public void codeSelected(CountryCode countryCode) {

    }
}
