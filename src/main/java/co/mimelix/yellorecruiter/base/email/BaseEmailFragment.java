/*
 * Runs the shared email compose screen as the passive view of a presenter. It binds the recipient,
 * sender, subject and message fields, hands their text streams to the presenter when the view is
 * created, and then applies whatever values, enabled states and error markers the presenter pushes
 * back. HTML template bodies are shown in a WebView that blocks link navigation, in place of the
 * message field. The recipient line is measured after layout and shortened to fit, and its line
 * count is reported back so the presenter can make it expandable. Errors and template choices
 * appear as dialogs in the child fragment manager.
 */
package co.mimelix.yellorecruiter.base.email;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.users.email.template.EmailTemplateDialogFragment;
import co.mimelix.yellorecruiter.utils.animation.transition.ToggleTransition;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.EmailErrorMessageFragment;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2EmailTemplate;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public abstract class BaseEmailFragment<V extends BaseEmailView, P extends BaseEmailPresenter<V>> extends BaseFragment<V, P> implements
        BaseEmailView,
        SelectionListDialogFragment.OnItemsSavedListener<RC2EmailTemplate> {

    /**
     * Tag under which the template dialog is added to the child fragment manager.
     */
    private static final String EMAIL_TEMPLATE_DIALOG_TAG = "template_dialog_tag";

    public static final int EXIT_CONFIRMATION = 2;
    protected static final int DIALOG_CONFIRMATION = 1;

    @BindView(R.id.text_to_email)
    public CustomEditText toEmailEditText;
    @BindView(R.id.text_from_email)
    public CustomEditText textFromEmail;
    @BindView(R.id.text_from_name)
    public CustomEditText textFromName;
    @BindView(R.id.text_subject)
    public CustomEditText textSubject;
    @BindView(R.id.text_message)
    public CustomEditText textMessage;
    @BindView(R.id.webview_message)
    public WebView webViewMessage;

    @BindView(R.id.text_template)
    TextView textEmailTemplate;

    /**
     * Holds the template label text from the layout, so setDefaultTextTemplate can restore it
     * after a template name has replaced it.
     */
    private String defaultTemplateText;

    /**
     * Last body passed to setEmailMessage, which may be null. It is kept because an HTML body
     * lives only in the WebView, where it cannot be read back as field text.
     */
    private String message;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured before the presenter can overwrite the label with a template name.
        defaultTemplateText = textEmailTemplate.getText().toString();
        // The presenter stores each field's latest text from these streams, so it reads the form
        // from them rather than from the views.
        getPresenter().registerEmailForm(textFromEmail.getTextListener(), textFromName.getTextListener(),
                textSubject.getTextListener(), textMessage.getTextListener());

        // Set once per created view, so every later loadDataWithBaseURL call stays inside the
        // preview.
        webViewMessage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //block any navigation from the message preview
                return  true;
            }

            @Override
            @Deprecated
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //same for the older callback
                return true;
            }
        });
    }

    @Override
    public void setFromEmail(String fromEmail, boolean enabled) {
        textFromEmail.setText(fromEmail);
        textFromEmail.setEnabled(enabled);
    }

    @Override
    public void setFromName(String fromName, boolean enabled) {
        textFromName.setText(fromName);
        textFromName.setEnabled(enabled);
    }

    @Override
    public void setEmailSubject(String subject, boolean enabled) {
        textSubject.setText(subject);
        textSubject.setEnabled(enabled);
        // Marks the subject field as template-driven on every call, whether or not it is enabled.
        textSubject.setEmailTemplate(true);

        // An editable subject has any earlier tap handler cleared. A locked one explains itself in
        // a message dialog when tapped.
        if (enabled) {
            textSubject.setOnClickListener(null);
        } else {
            textSubject.setOnClickListener(view -> EmailErrorMessageFragment
                    .getInstance(getResources().getString(R.string.email_template_message))
                    .show(getChildFragmentManager(), null));
        }
    }

    @Override
    public void setEmailMessage(String message, boolean enabled, boolean isHTML) {
        this.message = message;
        // Plain text goes into the editable field and hides the WebView. HTML goes the other way,
        // and the edit text's enabled state is left as it was.
        if (!isHTML) {
            textMessage.setText(message);
            textMessage.setEnabled(enabled);
            textMessage.setVisibility(View.VISIBLE);
            webViewMessage.setVisibility(View.GONE);
        } else {
            textMessage.setVisibility(View.GONE);
            // Wide viewport plus overview mode scale the HTML page down to the WebView's width
            // instead of showing it at full size.
            webViewMessage.getSettings().setUseWideViewPort(true);
            webViewMessage.getSettings().setLoadWithOverviewMode(true);
            webViewMessage.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
            webViewMessage.setMinimumHeight(100);
            webViewMessage.setMinimumWidth(600);
            webViewMessage.setVisibility(View.VISIBLE);
        }
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void setTextTemplate(String textTemplate) {
        textEmailTemplate.setText(textTemplate);
    }

    @Override
    public void setFromNameImeNext(boolean next) {
        textFromName.setImeOptions(next ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public void showErrorMessage(int errorCount) {
        Resources res = getResources();
        String title = getString(R.string.required_field_error_title);
        // The count both picks the plural form and fills the placeholder, so 1 and 3 empty fields
        // get different wording.
        String message = res.getQuantityString(R.plurals.send_email_required_field_error, errorCount, errorCount);
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(-1, title, message, null, null);
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onItemsSaved(int requestCode, Set<RC2EmailTemplate> output) {
        getPresenter().templateSelected(output);
    }

    @Override
    public void showEmailTemplateDialog(RC2EmailTemplate template, boolean emailModified) {
        EmailTemplateDialogFragment fragment = EmailTemplateDialogFragment.getInstance(template, emailModified, true, true);
        fragment.show(getChildFragmentManager(), EMAIL_TEMPLATE_DIALOG_TAG);
    }

    @Override
    public void setDefaultTextTemplate() {
        textEmailTemplate.setText(defaultTemplateText);
    }

    @Override
    public void showEmailTemplateOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.email_templates_load_offline_error)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void setToEmails(String emails) {
        toEmailEditText.setText(emails);
        // Before layout the edit text has no width to measure against. The listener removes itself
        // first, so fitting and reporting happen only once per call.
        toEmailEditText.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toEmailEditText.getEditText().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getPresenter().onToEmailsMeasured(fitToEmails(emails));
            }
        });
    }

    // Shortens the recipient list with a "more" suffix until it fits the line limit; returns the lines it takes.
    private int fitToEmails(String toEmails) {
        // Width-to-text ratio gives the lines used. While that is above 8, recipients are dropped
        // and a "more" suffix with the hidden count is appended, then the result is re-measured
        // against the width less 32. Example: 12 recipients measuring 25 lines is at least 20, so
        // 6 are kept and 6 reported hidden. If that text measures 5 lines, the loop ends, the
        // field shows it and 5 is returned. Below 20 lines, one recipient is dropped per pass.
        final int lineLimit = 8;
        int linesOccupied;
        String emails = toEmails;
        String shownText = toEmails;
        String[] emailsArray;
        Paint paint = new Paint(toEmailEditText.getEditText().getPaint());
        float textWidth = paint.measureText(emails);
        float availableWidth = toEmailEditText.getEditText().getWidth();
        // Counted once from the full list, so the hidden count stays right even as emails shrinks
        // on each pass.
        int allRecipients = emails.split(",").length;
        float emailLines = textWidth / availableWidth;
        linesOccupied = (int) Math.ceil(emailLines);
        while (linesOccupied > lineLimit) {
            emailsArray = emails.split(", ");
            int maxShownRecipients = linesOccupied >= 20 ? emailsArray.length / 2 : emailsArray.length - 1;
            String[] shownEmails = Arrays.copyOf(emailsArray, maxShownRecipients);
            String joinedEmails = TextUtils.join(", ", shownEmails);
            shownText = String.format(Locale.getDefault(), "%s, %s", joinedEmails,
                    getString(R.string.batch_email_expand_to_field, allRecipients - maxShownRecipients));

            float linesAvailable = paint.measureText(shownText) / (availableWidth - 32);
            linesOccupied = (int) Math.ceil(linesAvailable);
            // The next pass splits only the recipients still shown.
            emails = joinedEmails;
        }
        // A single line, or a zero width, leaves the field text untouched and reports 1, which the
        // presenter treats as not expandable.
        if (availableWidth > 0 && linesOccupied > 1) {
            toEmailEditText.setText(shownText);
            return linesOccupied;
        } else {
            return 1;
        }
    }

    @Override
    public void showExpandableToEmails() {
        // Each tap goes to the presenter, which tracks the collapsed state and calls expandToEmail
        // or collapseToEmail.
        toEmailEditText.setOnClickListener(view -> getPresenter().toggleToEmailsClicked());
    }

    @Override
    public void expandToEmail() {
        // Animates the parent layout while the line limit changes: 15 lines when expanded, 1 when
        // collapsed.
        ToggleTransition.from((ViewGroup) toEmailEditText.getParent(), toEmailEditText.getEditText())
                .expand(view -> toEmailEditText.setMaxLines(15)).start();
    }

    @Override
    public void collapseToEmail() {
        ToggleTransition.from((ViewGroup) toEmailEditText.getParent(), toEmailEditText.getEditText())
                .collapse(view -> toEmailEditText.setMaxLines(1)).start();
    }

    @Override
    public void showInvalidFromEmail() {
        AlertDialogFragment.getInstance(-1, getString(R.string.workflow_email_invalid_field),
                getString(R.string.invalid_email_error), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void setToEmailError(boolean error) {
        showError(toEmailEditText, error);
    }

    @Override
    public void setFromEmailError(boolean error) {
        showError(textFromEmail, error);
    }

    @Override
    public void setFromNameError(boolean error) {
        showError(textFromName, error);
    }

    @Override
    public void setEmailSubjectError(boolean error) {
        showError(textSubject, error);
    }

    @Override
    public void setEmailMessageError(boolean error) {
        showError(textMessage, error);
    }

    /**
     * Shared by the five error setters, so every field shows or hides its marker the same way.
     */
    private void showError(CustomEditText customEditText, boolean error) {
        if (error) {
            customEditText.showError();
        } else {
            customEditText.hideError();
        }
    }
}
