/*
 * Base screen for composing an email, shared by subclasses that supply the toolbar and home button
 * ids. onCreate hands the text listeners of the from-email, from-name, subject and message fields
 * to the presenter. The BaseEmailView callbacks then let the presenter fill those fields, flag
 * errors and open dialogs. After layout the recipient field is measured and shortened to at most
 * eight lines plus a label counting the hidden addresses, and the line count goes back to the
 * presenter. Back presses go to the presenter, while the sent and exit-confirmation dialogs finish
 * the activity when their positive button is pressed. HTML messages show in a WebView that blocks
 * all link navigation.
 */
package co.mimelix.yellorecruiter.base.email;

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
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.users.email.template.EmailTemplateDialogFragment;
import co.mimelix.yellorecruiter.utils.animation.transition.ToggleTransition;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.EmailErrorMessageFragment;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public abstract class BaseEmailActivity<V extends BaseEmailView, P extends BaseEmailPresenter<V>>
        extends BaseActivity<V, P> implements BaseEmailView,
        SelectionListDialogFragment.OnItemsSavedListener<RC2EmailTemplate> {

    /**
     * Id of the email-sent dialog; positiveButtonPressed finishes the activity for this id and for
     * EXIT_CONFIRMATION.
     */
    protected static final int DIALOG_CONFIRMATION = 1;
    public static final int EXIT_CONFIRMATION = 2;

    @BindView(R.id.text_to_email) public CustomEditText toEmailEditText;

    @BindView(R.id.text_from_email) public CustomEditText textFromEmail;

    @BindView(R.id.text_from_name) public CustomEditText textFromName;

    @BindView(R.id.text_subject) public CustomEditText textSubject;

    @BindView(R.id.text_message) public CustomEditText textMessage;

    @BindView(R.id.webview_message) public WebView webViewMessage;

    @BindView(R.id.text_template) TextView textEmailTemplate;

    /**
     * Captured in onCreate from the template label's initial text so setDefaultTextTemplate can
     * restore it later.
     */
    private String defaultTemplateText;

    protected abstract int getToolbarId();

    protected abstract int getHomeButtonId();

    protected abstract int getHomeButtonColorId();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setupToolbar(getToolbarId(), true);
        setHomeButtonImage(getHomeButtonId(), getHomeButtonColorId());

        // Read before any presenter callback can change the label, so it holds the layout's own
        // text.
        defaultTemplateText = textEmailTemplate.getText().toString();

        // The recipient field is not registered here; its text is set through setToEmails.
        getPresenter().registerEmailForm(
                textFromEmail.getTextListener(),
                textFromName.getTextListener(),
                textSubject.getTextListener(),
                textMessage.getTextListener());

        // Both overloads return true, which cancels every navigation from the message WebView, so
        // links inside loaded HTML never open; the string overload covers older API levels.
        webViewMessage.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
    }


    @Override
    public void setToEmails(String toEmails) {
        this.toEmailEditText.setText(toEmails);

        // The field's width is only known after layout, so fitting waits for the next global
        // layout; the listener removes itself so the fit runs once per call.
        toEmailEditText.getEditText().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            toEmailEditText.getEditText().getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            getPresenter().onToEmailsMeasured(fitToEmails(toEmails));
                        }
                    }
                );
    }

    /**
     * Tries to fit the to emails inside the editText and returns the amount of lines the emails need.
     *
     * @param emails string with all the emails
     * @return number of lines of the editText
     */
    private int fitToEmails(String emails) {
        // Measures with a copy of the field's Paint so the field's own Paint is not changed.
        Paint textPaint = new Paint(toEmailEditText.getEditText().getPaint());
        float width = textPaint.measureText(emails);
        float maxWidth = toEmailEditText.getEditText().getWidth();

        // Subtracted from the field width when measuring shortened text that carries the trailing
        // count label.
        int hiddenOffset = 32;

        // Count of the full list, kept so the label can report how many addresses were dropped.
        int originalEmailsCount = emails.split(",").length;

        int maxLines = 8;
        // Example: text 2000 px wide in a 200 px field needs 10 lines, which is over the limit of
        // 8, so shortening starts.
        int spannableLines = (int) Math.ceil(width / maxWidth);
        String formattedEmails = emails;
        // Each pass keeps one address fewer while the estimate is under 20 lines, or half the
        // addresses at 20 or more, then appends a label with the hidden count and re-measures.
        // Example: 10 addresses needing 10 lines keep 9 plus a label for 1, and this repeats until
        // the result fits in 8 lines. emails keeps only real addresses, so later passes never
        // split the label.
        while (spannableLines > maxLines) {
            String[] splittedEmails = emails.split(", ");

            // the estimation of how many emails we keep plays a key role
            // in how fast the process is.
            int emailsToKeep = spannableLines < 20 ?
                    splittedEmails.length - 1
                    :
                    splittedEmails.length / 2;
            String[] restEmails = Arrays.copyOf(splittedEmails, emailsToKeep);

            String betterEmails = TextUtils.join(", ", restEmails);
            String newEmails = String.format(Locale.getDefault(), "%s, %s",
                    betterEmails,
                    getString(R.string.batch_email_expand_to_field,
                            originalEmailsCount - restEmails.length));
            float newWidth = textPaint.measureText(newEmails);
            spannableLines = (int) Math.ceil(newWidth / (maxWidth - hiddenOffset));
            formattedEmails = newEmails;
            emails = betterEmails;
        }

        // The field text is replaced only when the field has a width and needs more than one line;
        // otherwise one line is reported.
        if (maxWidth > 0 && spannableLines > 1) {// the view has been measured
            toEmailEditText.setText(formattedEmails);
            return spannableLines;
        }

        return 1;
    }

    @Override
    public void showExpandableToEmails() {
        this.toEmailEditText.setOnClickListener(imageView -> getPresenter().toggleToEmailsClicked());
    }

    @Override
    public void expandToEmail() {
        // Expanding lets the recipient field grow to 15 lines; collapseToEmail returns it to one
        // line.
        ToggleTransition.from((ViewGroup) toEmailEditText.getParent(), toEmailEditText.getEditText())
                .expand(charSequence -> toEmailEditText.setMaxLines(15)).start();
    }

    @Override
    public void collapseToEmail() {
        ToggleTransition.from((ViewGroup) toEmailEditText.getParent(), toEmailEditText.getEditText())
                .collapse(charSequence -> toEmailEditText.setMaxLines(1)).start();
    }

    @Override
    public void setFromEmail(String text, boolean active) {
        textFromEmail.setText(text);
        textFromEmail.setEnabled(active);
    }

    @Override
    public void setFromName(String text, boolean active) {
        textFromName.setText(text);
        textFromName.setEnabled(active);
    }

    @Override
    public void setEmailSubject(String text, boolean isActive) {
        textSubject.setText(text);
        textSubject.setEnabled(isActive);
        textSubject.setEmailTemplate(true);
        // A disabled subject opens EmailErrorMessageFragment with the template message when
        // tapped; an enabled subject clears that listener so taps edit normally.
        if (!isActive) {
            String toastMessage = getResources().getString(R.string.email_template_message);
            textSubject.setOnClickListener(view
                    -> EmailErrorMessageFragment.getInstance(toastMessage)
                    .show(getSupportFragmentManager(), null));
        } else {
            textSubject.setOnClickListener(null);
        }
    }

    @Override
    public void setEmailMessage(String text, boolean isActive, boolean isHtml) {

        // Plain text goes in the message field and respects isActive; HTML is loaded into the
        // WebView with no base URL, and isActive is not applied.
        if (!isHtml) {
            textMessage.setText(text);
            textMessage.setEnabled(isActive);
            textMessage.setVisibility(View.VISIBLE);
            webViewMessage.setVisibility(View.GONE);
        } else {
            webViewMessage.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
            textMessage.setVisibility(View.GONE);
            webViewMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTextTemplate(String text) {
        textEmailTemplate.setText(text);
    }

    @Override
    public void setFromNameImeNext(boolean tabToNext) {
        // Chooses whether the keyboard action on from-name moves to the next field or closes with
        // Done.
        textFromName.setImeOptions(tabToNext ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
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

    private void showError(CustomEditText editText, boolean error) {
        if (error) {
            editText.showError();
        } else {
            editText.hideError();
        }
    }

    @Override
    public void exitScreen() {
        finish();
    }

    @Override
    public void showErrorMessage(int quantity) {
        // Id -1 and no button labels; quantity both selects the plural form and fills its count.
        AlertDialogFragment.getInstance(-1,
                getString(R.string.required_field_error_title),
                getResources().
                        getQuantityString(R.plurals.send_email_required_field_error, quantity, quantity),
                null, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onItemsSaved(int fragmentId, Set<RC2EmailTemplate> emailTemplateSelected) {
        getPresenter().templateSelected(emailTemplateSelected);
    }

    @Override
    public void showEmailTemplateDialog(RC2EmailTemplate template, boolean showButton) {
        EmailTemplateDialogFragment.getInstance(template, showButton)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showEmailSent(int quantity, String to) {
        hideKeyboard();
        // quantity selects the plural form, while the recipient string to is the format argument.
        AlertDialogFragment.getInstance(DIALOG_CONFIRMATION,
                getString(R.string.success_title),
                getResources()
                    .getQuantityString(R.plurals.email_candidate_success_message, quantity,
                    to), null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void positiveButtonPressed(int id, Bundle arguments) {
        // Both ids close the screen; any other id goes to BaseActivity.
        switch(id) {
            case DIALOG_CONFIRMATION:
            case EXIT_CONFIRMATION:
                finish();
                break;
            default:
                super.positiveButtonPressed(id, arguments);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity does not finish here; leaving happens through exitScreen or the
        // confirmation dialogs.
        getPresenter().onBackPressed();
    }

    @Override
    public void sendEmailError() {
        AlertDialogFragment.getApiErrorInstance(R.string.sending_email_api_error)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.sending_email_offline_error)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showExitConfirmation() {
        AlertDialogFragment.getInstance(EXIT_CONFIRMATION,
                getString(R.string.cancel_action_with_changes_title),
                getString(R.string.base_email_exit_message),
                getString(R.string.confirm_leave_button),
                getString(R.string.cancel))
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Deliberately empty, because onCreate already sets up the toolbar from getToolbarId.
     */
    @Override
    public void setupToolbar(boolean isSelectionMode, RC2Event toolbarEvent) {
        // Toolbar is set up in onCreate.
    }

    @Override
    public void setDefaultTextTemplate() {
        textEmailTemplate.setText(defaultTemplateText);
    }

    @Override
    public void showEmailTemplateOfflineError() {
        AlertDialogFragment.getOfflineInstance(
                R.string.email_templates_load_offline_error)
                .show(getSupportFragmentManager(), null);
    }
}
