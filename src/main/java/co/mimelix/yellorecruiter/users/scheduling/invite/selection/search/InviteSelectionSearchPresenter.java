/*
 * Presenter for the invite search screen. Submit checks connectivity and asks the view for the
 * email template picker. The picked template is then set on a new SchedulingManager built from the
 * current one, and the view opens confirmation with that manager.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.search;

import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.selection.search.SchedulingSelectionSearchPresenter;

import com.pridenor.rc2module.models.RC2EmailTemplate;

import java.util.Set;

public class InviteSelectionSearchPresenter extends SchedulingSelectionSearchPresenter<InviteSelectionSearchView>
{
    InviteSelectionSearchPresenter(SchedulingManager schedulingManager)
    {
        super(schedulingManager);
    }

    void onEmailTemplateSelected(Set<RC2EmailTemplate> selectedTemplates)
    {
        // An empty set and a set of two templates both throw; the picker must return exactly one.
        if (selectedTemplates.size() != 1)
            throw new IllegalStateException("Must select only 1 email template.");

        // Checked again because the connection can drop while the template dialog is open.
        if (!isConnectedToInternet())
        {
            getViewState().showOfflineError();
            return;
        }

        SchedulingManager schedulingManager = new SchedulingManager(this.schedulingManager);
        schedulingManager.selectEmailTemplate(selectedTemplates.iterator().next());

        getViewState().showConfirmation(schedulingManager);
    }

    @Override
    public void submitClicked()
    {
        if (!isConnectedToInternet())
        {
            getViewState().showOfflineError();
            return;
        }

        getViewState().showEmailTemplateDialog();
    }
}
