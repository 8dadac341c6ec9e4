/*
 * This dialog collects recipient addresses and export options for a chosen set of candidates at
 * one event, then hands them to ExportPresenter. getInstance stores the event and candidates in
 * the fragment arguments, and createPresenter reads them back out. Once the presenter calls
 * setEmail and setupLayout, the bottom-bar buttons and the keyboard Done action both feed the
 * current field and checkbox values into the presenter. The presenter answers through view
 * callbacks that swap between the form and loading layouts or show alerts. A finished export is
 * reported to the host activity when that activity implements ExportInterface.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseDialogFragment;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.google.android.material.textfield.TextInputEditText;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ExportDialogFragment extends BaseDialogFragment<ExportView, ExportPresenter>
        implements ExportView, AlertDialogFragment.AlertDialogInterface
{
    /**
     * This request code is given to the staff-email alert so positiveButtonPressed can tell it
     * apart from the error and offline alerts.
     */
    private static final int DIALOG_STAFF_EMAIL = 10;

    /**
     * These keys are shared by getInstance and createPresenter, so renaming one without the other
     * loses the data.
     */
    protected static final String ARGUMENT_EVENT = "event";
    protected static final String ARGUMENT_USERS = "users";

    @BindView(R.id.layout_root) ViewGroup rootLayout;
    @BindView(R.id.layout_form) View formLayout;
    @BindView(R.id.text_email) TextInputEditText emailEditText;
    @BindView(R.id.checkbox_include_evaluations) CheckBox includeEvaluationsCheckbox;
    @BindView(R.id.checkbox_resume_book) CheckBox resumeBookCheckbox;
    @BindView(R.id.bottom_bar) BottomBar bottomBar;
    @BindView(R.id.layout_loading) View loadingLayout;

    /**
     * This is set only while the fragment is attached, and only when the activity implements the
     * interface; otherwise it stays null.
     */
    private ExportInterface exportInterface;

    public interface ExportInterface
    {
        void exportSent();
    }

    /**
     * Returns an instance of the {@link ExportDialogFragment}.
     */
    public static ExportDialogFragment getInstance(RC2Event event, Set<RC2User> candidates)
    {
        ExportDialogFragment exportDialogFragment = new ExportDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_EVENT, event);
        // A Set cannot go into a Bundle directly, so the candidates are copied into an ArrayList.
        // createPresenter turns that list back into a HashSet.
        args.putParcelableArrayList(ARGUMENT_USERS, new ArrayList<>(candidates));
        exportDialogFragment.setArguments(args);

        return exportDialogFragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // A host that does not implement ExportInterface is allowed; the export still runs but no
        // one is notified.
        if(activity instanceof ExportInterface)
        {
            exportInterface = (ExportInterface) activity;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        exportInterface = null;
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_export_dialog;
    }

    @Override
    public ExportPresenter createPresenter()
    {
        // This reads the arguments that getInstance wrote, so the fragment must be created through
        // getInstance; with no arguments, getArguments() is null and this line throws.
        return new ExportPresenter(getArguments().getParcelable(ARGUMENT_EVENT),
                                   new HashSet<>(getArguments().getParcelableArrayList(ARGUMENT_USERS)));
    }

    @Override
    public void setupLayout()
    {
        // Every button id is forwarded along with the current email text and checkbox states; the
        // presenter decides whether that id means send or close.
        bottomBar.addOnBottomBarButtonClickedListener(buttonId ->
                getPresenter().bottomBarClicked(
                        buttonId, getActivity().getExternalCacheDir(),
                        emailEditText.getText().toString(), resumeBookCheckbox.isChecked(),
                        includeEvaluationsCheckbox.isChecked()
                ));
    }

    @Override
    public void setEmail(String email)
    {
        emailEditText.setText(email);
        emailEditText.setSelection(email.length());
        emailEditText.setOnEditorActionListener((textView, actionId, keyEvent) ->
        {
            // Done triggers the same send path as the primary button. Returning true consumes the
            // event, while any other action falls through to default handling.
            if(actionId == EditorInfo.IME_ACTION_DONE)
            {
                getPresenter().sendExport(getActivity().getExternalCacheDir(),
                                          emailEditText.getText().toString(),
                                          resumeBookCheckbox.isChecked(),
                                          includeEvaluationsCheckbox.isChecked());
                return true;
            }
            return false;
        });
        emailEditText.setOnFocusChangeListener((view, hasFocus) ->
        {
            // getWindow() can be null, so it is checked first. While the email field has focus,
            // the soft keyboard is kept visible.
            if(hasFocus && getDialog().getWindow() != null)
            {
                getDialog().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
    }

    @Override
    public void showLoading()
    {
        // This hides the form and shows the spinner. Confirming the staff-email alert runs the
        // reverse transition.
        FadeTransition.from(rootLayout)
                .fadeOut(formLayout)
                .fadeIn(loadingLayout)
                .fadeOutToInvisible()
                .start();
    }

    @Override
    public void exportSent()
    {
        if(exportInterface != null)
        {
            exportInterface.exportSent();
        }
    }

    @Override
    public void close()
    {
        dismiss();
    }

    @Override
    public void showMissingEmail()
    {
        // Request code -1 matches no case in positiveButtonPressed, so confirming only closes the
        // alert. The form is still showing, because the presenter reports a missing email before
        // it calls showLoading.
        AlertDialogFragment
                .getInstance(-1, getString(R.string.export_csv_missing_email_title),
                             getString(R.string.export_csv_missing_email_body), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showError()
    {
        AlertDialogFragment.getApiErrorInstance(R.string.batch_export_data_api_error)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showOfflineError()
    {
        AlertDialogFragment.getOfflineInstance(R.string.batch_export_data_offline_error)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showEmailError()
    {
        AlertDialogFragment
                .getInstance(-1, getString(R.string.invalid_field_title),
                             getString(R.string.invalid_email_message), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showStaffEmailError()
    {
        // Confirming this alert fades the loading layout back to the form, so the user can change
        // the rejected address.
        AlertDialogFragment
                .getInstance(DIALOG_STAFF_EMAIL, getString(R.string.batch_export_unauthorized_email_title),
                             getString(R.string.batch_export_unauthorized_email), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showIncludeEvaluationDetails(boolean includeDetails)
    {
        // GONE also removes the checkbox's space from the layout. If the box is hidden but still
        // checked, the presenter's permission check ignores it.
        includeEvaluationsCheckbox.setVisibility(includeDetails ? View.VISIBLE : View.GONE);
    }

    /**
     * Declining any alert leaves the dialog in whatever state it was in.
     */
    @Override
    public void negativeButtonPressed(int requestCode, Bundle extras)
    {

    }

    @Override
    public void positiveButtonPressed(int requestCode, Bundle extras)
    {
        // There is no default branch, so alerts with other request codes, such as -1, cause no
        // action here.
        switch(requestCode)
        {
            // These dismiss the whole export dialog when their alert is confirmed.
            case AlertDialogFragment.ERROR_DIALOG:
            case AlertDialogFragment.OFFLINE_DIALOG:
                dismiss();
                break;
            case DIALOG_STAFF_EMAIL:
                FadeTransition
                        .from(rootLayout)
                        .fadeOut(loadingLayout)
                        .fadeIn(formLayout)
                        .fadeOutToInvisible()
                        .start();
                break;
        }
    }
}
