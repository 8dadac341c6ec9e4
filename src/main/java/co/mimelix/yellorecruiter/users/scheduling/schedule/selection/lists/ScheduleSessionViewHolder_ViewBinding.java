/*
 * Connects a ScheduleSessionViewHolder to its row view. It looks up both required views by id and
 * stores them in the holder's fields. On unbind it clears those fields and its own reference
 * again.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

public class ScheduleSessionViewHolder_ViewBinding implements Unbinder {
  private ScheduleSessionViewHolder target;

  public ScheduleSessionViewHolder_ViewBinding(ScheduleSessionViewHolder target, View source) {
    this.target = target;

    target.sessionSchedulingView = Utils.findRequiredViewAsType(source, R.id.view_schedule_session, "field 'sessionSchedulingView'", SchedulingView.class);
    target.scheduleSlotButton = Utils.findRequiredViewAsType(source, R.id.button_session_slot, "field 'scheduleSlotButton'", Button.class);
  }

  @Override
  public void unbind() {
    ScheduleSessionViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so any later unbind fails fast.
    this.target = null;

    target.sessionSchedulingView = null;
    target.scheduleSlotButton = null;
  }
}
