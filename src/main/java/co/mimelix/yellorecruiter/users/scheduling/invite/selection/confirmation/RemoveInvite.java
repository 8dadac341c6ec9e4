/*
 * Removes one schedule item from a list in two steps: apply records a position and asks the
 * callback for confirmation, then applyConfirmed removes that index and passes the shortened list
 * back. The last remaining item is never removed.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

class RemoveInvite {
    private final List<ScheduleItem> scheduleItems;
    private final RemoveInviteCallback removeInviteCallback;

    /**
     * -1 means no removal is pending; applyConfirmed throws IllegalStateException in that state,
     * so it must follow a successful apply.
     */
    private int selectedPosition = -1;

    RemoveInvite(List<ScheduleItem> scheduleItems, RemoveInviteCallback removeInviteCallback) {
        this.scheduleItems = scheduleItems;
        this.removeInviteCallback = removeInviteCallback;
    }

    void apply(int position) {
        // Don't allow removal of the last selected schedule.
        if (scheduleItems.size() > 1) {
            selectedPosition = position;

            removeInviteCallback.confirmScheduleItemRemoval();
        }
        else {
            resetSelectedPosition();

            removeInviteCallback.lastScheduleRemovalAttempted();
        }
    }

    void applyConfirmed() {
        if (selectedPosition > -1) {
            // Removes by index from the given list in place; an out-of-range position throws
            // IndexOutOfBoundsException here.
            scheduleItems.remove(selectedPosition);
            resetSelectedPosition();

            removeInviteCallback.scheduleItemRemoved(scheduleItems);
        }
        else
            throw new IllegalStateException("You must first invoke apply and provide a position greater" +
                    " than -1 before calling apply.");
    }

    private void resetSelectedPosition() {
        selectedPosition = -1;
    }

    interface RemoveInviteCallback {
        void scheduleItemRemoved(List<ScheduleItem> scheduleItems);
        void confirmScheduleItemRemoval();
        void lastScheduleRemovalAttempted();
    }
}
