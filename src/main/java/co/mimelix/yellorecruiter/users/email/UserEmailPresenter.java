/*
 * Holds the state behind the user email screen. The admin flag comes from the first user and the
 * optional event is kept for the toolbar and the send request. Sending collects every user id into
 * one PostEmailTask and subscribes through the base class; on completion the view gets the count
 * and, for one recipient, a first name. A template chosen over unsaved edits is held until the
 * view's confirmation calls changeTemplate or cancelTemplateChange.
 */
package co.mimelix.yellorecruiter.users.email;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.yellorecruiter.base.email.BaseEmailPresenter;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.email.PostEmailTask;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public class UserEmailPresenter extends BaseEmailPresenter<UserEmailView>
{
    private final boolean isAdmin;
    private final RC2Event rc2Event;
    /**
     * Templates waiting for the user's confirmation; null when no confirmation is pending.
     */
    private Set<RC2EmailTemplate> selectedTemplates;

    UserEmailPresenter(Set<RC2User> users, @Nullable RC2Event rc2Event)
    {
        super(users);
        // An empty set gives false; otherwise only the first user returned by the set's iterator
        // decides.
        this.isAdmin = users.size() > 0 && users.iterator().next().isAdminType();
        this.rc2Event = rc2Event;
    }

    @Override
    public void onNewViewStateInstance()
    {
        super.onNewViewStateInstance();
        // Each new view state gets the toolbar set up with the admin flag and event.
        getViewState().setupToolbar(isAdmin, rc2Event);
    }

    protected void showEmailTemplateDialog()
    {
        showEmailTemplateDialog(isAdmin);
    }


    @Override
    protected void onCompleted()
    {
        super.onCompleted();
        int numUsers = users.size();
        // A first name is passed only for exactly one recipient, e.g. 1 user gives their first
        // name and 3 users give null.
        String name = numUsers == 1 ? users.iterator().next().getFirstName() : null;
        getViewState().showEmailSent(numUsers, name);
    }

    @Override
    protected void postEmailTask(String subject,
                                 String body,
                                 String fromName,
                                 String fromEmail)
    {
        // User ids go into a HashSet, so duplicate ids collapse, and one request is posted for all
        // users; the cc, bcc, scc and document ids come from the current template.
        // toSingleDefault(true) turns the completion into a single true item for the observable
        // the base class expects.
        observable = Observable.fromIterable(users)
                               .collect(HashSet<Integer>::new, (set, user) -> set.add(user.getUserId()))
                               .flatMapCompletable(userIdSet -> PostEmailTask.getInstance(rc2Event.getEventId(),
                                                                                          userIdSet,
                                                                                          fromName,
                                                                                          fromEmail,
                                                                                          body,
                                                                                          subject,
                                                                                          emailTemplate.getCc(),
                                                                                          emailTemplate.getBcc(),
                                                                                          emailTemplate.getScc(),
                                                                                          emailTemplate.getDocumentIds()))
                               .toSingleDefault(true)
                               .toObservable();

        // Nothing is sent until subscribe runs the observable built above.
        subscribe();
    }

    @Override
    public void fillInTemplate(@NonNull RC2EmailTemplate emailTemplate)
    {
        super.fillInTemplate(emailTemplate);
        // After the base class fills in the fields, the view also shows the template's name.
        getViewState().setTextTemplate(emailTemplate.getTemplateName());
    }

    @Override
    protected boolean offlineError()
    {
        getViewState().showOfflineError();
        // Shows the offline error on the view and returns true.
        return true;
    }

    @Override
    public void templateSelected(Set<RC2EmailTemplate> rc2EmailTemplates)
    {
        // With unsaved edits the choice is stored and the view asks first; without edits the
        // template applies at once.
        if (isEdited())
        {
            getViewState().showChangeTemplatesWithEditDialog();
            this.selectedTemplates = rc2EmailTemplates;
        }
        else
        {
            super.templateSelected(rc2EmailTemplates);
        }
    }

    void changeTemplate()
    {
        // Applies the stored templates after a "yes" in the confirmation dialog.
        super.templateSelected(selectedTemplates);
        // Cleared so a later confirmation cannot reapply an old choice.
        this.selectedTemplates = null;
    }

    void cancelTemplateChange()
    {
        this.selectedTemplates = null;
    }
}
