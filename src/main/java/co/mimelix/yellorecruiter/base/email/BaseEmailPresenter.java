/*
 * Holds the compose form's state for a set of recipients and validates it on send. Field text
 * reaches it through the observables passed to registerEmailForm, and the view is driven only
 * through its view-state calls. A selected template fills and locks the subject and HTML body,
 * while none-selected clears and unlocks everything. sendPressed checks for empty fields and a
 * valid sender address before handing off to the subclass's postEmailTask. It also tracks whether
 * the recipient line is collapsed, so an expanded line is re-expanded when a view is restored.
 */
package co.mimelix.yellorecruiter.base.email;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.FieldUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Set;

import timber.log.Timber;

public abstract class BaseEmailPresenter<V extends BaseEmailView> extends RxPresenter<V, Boolean> {

    protected final Set<RC2User> users;
    /**
     * Starts as a built template, not null. The none-selected check looks at null or template id
     * -1.
     */
    protected RC2EmailTemplate emailTemplate;
    protected String fromEmail;
    private String fromName;
    private String emailSubject;
    private String emailMessage;

    /**
     * Kept so a later registerEmailForm call can clear subscriptions bound to an old view.
     */
    private CompositeDisposable formSubscription;
    /**
     * True means the recipient line shows one line. It starts collapsed.
     */
    private boolean collapsed = true;

    protected BaseEmailPresenter(Set<RC2User> users) {
        this.emailTemplate = new RC2EmailTemplate.Builder().build("");
        this.users = users;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        // Recipient addresses are joined in set iteration order with ", ". Two users give their
        // two addresses as one comma-separated string.
        Observable.fromIterable(users)
                .collect(ArrayList::new, (list, user) -> list.add(user.getEmailAddress()))
                .map(emailList -> TextUtils.join(", ", emailList))
                .subscribe(getViewState()::setToEmails);
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        // Forcing collapsed to true makes the toggle call expandToEmail and flip back to false,
        // which re-applies the expansion to the new view.
        if (!collapsed) {
            collapsed = true;
            toggleToEmailsClicked();
        }
    }

    public boolean isEdited() {
        // With no template, any non-empty field counts as an edit. With a template, only the
        // sender fields are compared, because subject and body are locked to the template's
        // values.
        if (isNoneSelectedEmailTemplate()) {
            return !TextUtils.isEmpty(emailMessage) || !TextUtils.isEmpty(emailSubject)
                    || !TextUtils.isEmpty(fromEmail) || !TextUtils.isEmpty(fromName);
        } else {
            return !fromEmail.equals(emailTemplate.getEmail()) || !fromName.equals(emailTemplate.getName());
        }
    }

    public Boolean sendPressed() {
        getViewState().setFromEmailError(false);

        // Blocks sending only when offline and a subclass's offlineError reports it. The default
        // false lets sending proceed.
        if (!isConnectedToInternet() && offlineError()) {
            return false;
        }
        // A template's body sits in the WebView, not the edit text, so the stored field text is
        // replaced by the template's message.
        if (!isNoneSelectedEmailTemplate()) {
            emailMessage = emailTemplate.getMessage();
        }

        // Each empty or null field scores 1, so errorCount is the number of empty fields, from 0
        // to 4. An empty subject and name give 2, and the dialog wording uses that number.
        int message = hasError(emailMessage);
        int subject = hasError(emailSubject);
        int fromName = hasError(this.fromName);
        int fromEmail = hasError(this.fromEmail);

        getViewState().setFromEmailError(isFieldError(fromEmail));
        getViewState().setEmailMessageError(isFieldError(message));
        getViewState().setEmailSubjectError(isFieldError(subject));
        getViewState().setFromNameError(isFieldError(fromName));

        int errorCount = 0;
        errorCount += message + subject + fromName + fromEmail;

        if (errorCount > 0) {
            getViewState().showErrorMessage(errorCount);
            return false;
        }

        // The address format is checked only after all four fields are non-empty.
        if (!FieldUtils.isValidEmail(this.fromEmail)) {
            getViewState().showInvalidFromEmail();
            getViewState().setFromEmailError(true);
            return false;
        }

        postEmailTask(emailMessage, emailSubject, this.fromEmail, this.fromName);
        return true;
    }

    public void templateSelected(Set<RC2EmailTemplate> selectedItems) {
        // Only the first item is used. A null or empty set becomes null, which counts as no
        // template and clears the form.
        RC2EmailTemplate emailTemplate = selectedItems != null && !selectedItems.isEmpty()
                ? selectedItems.iterator().next()
                : null;
        templateSelected(emailTemplate);
    }

    public void templateSelected(RC2EmailTemplate emailTemplate) {
        this.emailTemplate = emailTemplate;
        if (isNoneSelectedEmailTemplate()) {
            fillInEmptyTemplate();
        } else {
            fillInTemplate(this.emailTemplate);
        }

        // Error markers from an earlier failed send are cleared once the form has been refilled.
        getViewState().setEmailMessageError(false);
        getViewState().setEmailSubjectError(false);
        getViewState().setFromNameError(false);
        getViewState().setFromEmailError(false);
    }

    public void onBackPressed() {
        // A selected template always triggers the confirmation, even if nothing was changed.
        if (isEdited() || !isNoneSelectedEmailTemplate()) {
            getViewState().showExitConfirmation();
        } else {
            getViewState().exitScreen();
        }
    }

    @Override
    protected final void onError(Throwable throwable) {
        super.onError(throwable);
        showError(throwable);
    }

    protected void showError(Throwable throwable) {
        Timber.e(throwable);
        getViewState().sendEmailError();
    }

    public void showEmailTemplateDialog(boolean emailModified) {
        getViewState().showEmailTemplateDialog(emailTemplate, emailModified);
    }

    public boolean isNoneSelectedEmailTemplate() {
        return emailTemplate == null || emailTemplate.getTemplateId() == -1;
    }

    protected void fillInEmptyTemplate() {
        getViewState().setDefaultTextTemplate();
        // Blank, editable fields. The name field's keyboard action moves to the next field.
        getViewState().setEmailMessage(null, true, false);
        getViewState().setEmailSubject(null, true);
        getViewState().setFromEmail(null, true);
        getViewState().setFromName(null, true);
        getViewState().setFromNameImeNext(true);
    }

    public void fillInTemplate(RC2EmailTemplate template) {
        getViewState().setTextTemplate(template.getTemplateName());
        // The body is shown as HTML and locked, the subject is locked, and the sender fields stay
        // editable. The name field's keyboard action becomes done.
        getViewState().setEmailMessage(template.getMessage(), false, true);
        getViewState().setEmailSubject(template.getSubject(), false);
        getViewState().setFromEmail(template.getEmail(), true);
        getViewState().setFromName(template.getName(), true);
        getViewState().setFromNameImeNext(false);
    }

    protected void setEmailTemplate(RC2EmailTemplate emailTemplate) {
        this.emailTemplate = emailTemplate;
    }

    protected boolean offlineError() {
        return false;
    }

    void registerEmailForm(InitialValueObservable<CharSequence> fromEmail,
                           InitialValueObservable<CharSequence> fromName,
                           InitialValueObservable<CharSequence> subject,
                           InitialValueObservable<CharSequence> message) {
        // Clears subscriptions tied to a previous view's fields before new ones are added.
        if (formSubscription != null) {
            formSubscription.clear();
        }

        formSubscription = new CompositeDisposable();
        // InitialValueObservable emits the current text on subscribe, so these fields are filled
        // at once, not only after the first edit.
        formSubscription.add(fromEmail.subscribe(text -> this.fromEmail = text.toString()));
        formSubscription.add(fromName.subscribe(text -> this.fromName = text.toString()));
        formSubscription.add(subject.subscribe(text -> this.emailSubject = text.toString()));
        formSubscription.add(message.subscribe(text -> this.emailMessage = text.toString()));
        addSubscription(formSubscription);
    }

    protected abstract void postEmailTask(String message, String subject, String fromEmail, String fromName);

    private int hasError(String source) {
        if (TextUtils.isEmpty(source)) {
            return 1;
        }
        return 0;
    }

    void onToEmailsMeasured(int numTextLines) {
        // Only a recipient line longer than one line is made expandable. The measuring code
        // reports 1 when it could not measure.
        if (numTextLines > 1) {
            getViewState().showExpandableToEmails();
        }
    }

    void toggleToEmailsClicked() {
        if (collapsed) {
            getViewState().expandToEmail();
        } else {
            getViewState().collapseToEmail();
        }
        // Flipped after the view call, so collapsed always matches what the view was last told.
        collapsed = !collapsed;
    }

    private boolean isFieldError(int field) {
        return field != 0;
    }
}
