/*
 * Screen for choosing the slots to invite candidates to. It plugs invite-specific titles and the
 * list fragment into BaseSchedulingSelectionActivity, which owns the layout and the presenter.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists.InviteSelectionFragment;
import co.mimelix.yellorecruiter.users.scheduling.selection.BaseSchedulingSelectionActivity;
import co.mimelix.yellorecruiter.users.scheduling.selection.SchedulingSelectionPresenter;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.BaseSchedulingSelectionFragment;

public class InviteSelectionActivity extends BaseSchedulingSelectionActivity<SchedulingSelectionPresenter> {

    @NonNull
    public static Intent getStartIntent(Context context, SchedulingManager schedulingManager) {
        Intent intent = new Intent(context, InviteSelectionActivity.class);
        // The base class writes the scheduling manager into the intent extras, so launching
        // through this method gives the base class the state it reads back.
        BaseSchedulingSelectionActivity.attachIntentExtras(intent, schedulingManager);
        return intent;
    }

    @Override
    protected String getTitleString(String eventName) {
        // The single-candidate title puts the event name into the invite title string.
        return getString(R.string.invite_title, eventName);
    }

    @Override
    protected String getBatchTitleString(int size) {
        // The batch title uses the number of candidates being invited.
        return getString(R.string.batch_action_inviting_page_title, size);
    }

    @NonNull
    @Override
    protected BaseSchedulingSelectionFragment createSchedulingSelectionFragment(SchedulingManager schedulingManager) {
        // Supplies the invite-specific list fragment, built from the same scheduling manager.
        return InviteSelectionFragment.getInstance(schedulingManager);
    }
}
