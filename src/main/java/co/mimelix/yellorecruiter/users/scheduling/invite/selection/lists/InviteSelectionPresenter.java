/*
 * Adds invite rules to the shared selection presenter: a selection is refused when the item cannot
 * take the invite, and submitting opens the email template dialog. Once one template is chosen, a
 * new SchedulingManager carrying it goes to the confirmation screen.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.SchedulingSelectionPresenter;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.Set;

public class InviteSelectionPresenter extends SchedulingSelectionPresenter<InviteSelectionView> {

    public InviteSelectionPresenter(SchedulingManager schedulingManager) {
        super(schedulingManager);
    }

    @Override
    public void itemSelected(ScheduleItem item, boolean select) {
        // Deselection always passes through; a refused selection tells the view to undo it instead
        // of reaching the base presenter.
        if (select && !canSelectItem(item))
            getViewState().deselectItem(item);
        else
            super.itemSelected(item, select);
    }

    /**
     * Used to prevent selection based on availability and started status.
     * @param item The item being selected.
     * @return Whether the item may be selected.
     */
    boolean canSelectItem(ScheduleItem item) {
        boolean canSelect = false;
        // Linked groups are judged by their first interview; checks stop at the first failure,
        // past before no open future slots.
        if (item instanceof RC2Interview || item instanceof LinkedInterviews) {
            RC2Interview interview = item instanceof RC2Interview ? (RC2Interview) item : ((LinkedInterviews) item).getFirstInterview();
            if (interview.isPast())
                getViewState().showInterviewPast();
            else if (!interview.hasOpenSlotsInFuture())
                getViewState().showSlotsFull();
            else
                canSelect = true;
        } else if (item instanceof RC2Session) {
            RC2Session session = (RC2Session) item;
            // Session checks also stop at the first failure; an already invited or attached user
            // is refused without a dialog, while past and full sessions show one. Items that are
            // neither interviews nor sessions are always allowed.
            if (session.isPast())
                getViewState().showSessionPast();
            else if (session.isSelectedUserInvited()) {
                // Do nothing.
            } else if (!session.hasOpenCandidateSlots())
                getViewState().showSessionFull();
            else if (session.isSelectedUserAttached()) {
                // Do nothing.
            } else
                canSelect = true;
        } else
            canSelect = true;

        return canSelect;
    }

    @Override
    protected void submitClicked() {
        if (!isConnectedToInternet())
            getViewState().showOfflineError();
        else
            getViewState().showEmailTemplateDialog();
    }

    void onEmailTemplateSelected(Set<RC2EmailTemplate> emailTemplateSet) {
        // Anything but exactly one template, none included, throws IllegalStateException.
        if (emailTemplateSet.size() != 1)
            throw new IllegalStateException("Must select only 1 email template.");

        // Connectivity is checked again here, apart from submitClicked, before the confirmation
        // screen opens.
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        // The template is selected on a new manager built from the current one, not on this
        // presenter's own, and that new manager goes to showConfirmation.
        SchedulingManager schedulingManager = new SchedulingManager(this.schedulingManager);
        schedulingManager.selectEmailTemplate(emailTemplateSet.iterator().next());
        getViewState().showConfirmation(schedulingManager);
    }
}
