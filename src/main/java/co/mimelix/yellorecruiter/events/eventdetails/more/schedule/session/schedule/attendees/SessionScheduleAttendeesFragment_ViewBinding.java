/*
 * Connects the fragment's empty-state text and list wrapper to views found by id in the fragment
 * layout. On unbind it clears both fields so the fragment no longer holds the views after they are
 * released.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class SessionScheduleAttendeesFragment_ViewBinding implements Unbinder {
  private SessionScheduleAttendeesFragment target;

  public SessionScheduleAttendeesFragment_ViewBinding(SessionScheduleAttendeesFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type.
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'emptyTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lcerecyclerview, "field 'recyclerView'", LCERecyclerView.class);
  }

  @Override
  public void unbind() {
    SessionScheduleAttendeesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTextView = null;
    target.recyclerView = null;
  }
}
